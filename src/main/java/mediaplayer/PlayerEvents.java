/*
 * Declares one callback interface for each player event. Every callback receives the player typed
 * as PlayerEvents, so listeners do not depend on a concrete player. The error and info callbacks
 * return a boolean that the dispatcher passes back to MediaPlayer as "handled".
 */
package mediaplayer;

public interface PlayerEvents {
        static interface OnBufferingUpdateListener {
            void onBufferingUpdate(PlayerEvents player, int percent);
        }

        static interface OnCompletionListener {
            void onCompletion(PlayerEvents player);
        }

        static interface OnErrorListener {
            boolean onError(PlayerEvents player, int what, int extra);
        }

        static interface OnInfoListener {
            boolean onInfo(PlayerEvents player, int what, int extra);
        }

        static interface OnPreparedListener {
            void onPrepared(PlayerEvents player);
        }

        static interface OnSeekCompleteListener {
            void onSeekComplete(PlayerEvents player);
        }

        /**
         * VideoPlayer passes 1 for both num and den.
         */
        static interface OnVideoSizeChangedListener {
            void onVideoSizeChanged(PlayerEvents player, int width, int height, int num, int den);
        }
    }
