/*
 * Holds one optional callback per player event, plus a ready flag, for subclasses to dispatch to.
 * clearListeners nulls all seven callbacks, so later events reach no one. It leaves ready
 * unchanged.
 */
package mediaplayer;

public abstract class PlayerBase implements PlayerEvents {
        public PlayerEvents.OnPreparedListener onPreparedListener;
        public PlayerEvents.OnCompletionListener onCompletionListener;
        public PlayerEvents.OnBufferingUpdateListener onBufferingUpdateListener;
        public PlayerEvents.OnSeekCompleteListener onSeekCompleteListener;
        public PlayerEvents.OnVideoSizeChangedListener onVideoSizeChangedListener;
        public PlayerEvents.OnErrorListener onErrorListener;
        public PlayerEvents.OnInfoListener onInfoListener;
        public boolean ready;

        public final void clearListeners() {
            this.onPreparedListener = null;
            this.onBufferingUpdateListener = null;
            this.onCompletionListener = null;
            this.onSeekCompleteListener = null;
            this.onVideoSizeChangedListener = null;
            this.onErrorListener = null;
            this.onInfoListener = null;
        }
    }
