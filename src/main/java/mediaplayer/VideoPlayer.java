/*
 * Wraps an Android MediaPlayer and forwards its seven event callbacks to the listener fields
 * inherited from PlayerBase. It does this through a single PlayerListener that refers to this
 * wrapper only weakly. The constructor creates the MediaPlayer, and below API 28 tries to install
 * a SubtitleController through reflection. It then sets the music audio stream and attaches the
 * forwarder. setDataSource registers a MediaDataSource for the item in a shared map and a cache
 * before handing it to the player, seek maps a small integer mode to MediaPlayer seek modes, and
 * the surface is released when the wrapper is finalized.
 */
package mediaplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import cache.SourceCache;
import core.AppContext;
import media.MediaItem;
import mediasource.MediaDataSource;

public final class VideoPlayer extends PlayerBase {

    public final MediaPlayer player;
    public final PlayerListener listener;
    public final Object lock = new Object();
    public MediaDataSource dataSource;
    public Surface surface;
    public volatile boolean released;

    public VideoPlayer() {
        ready = false;
        synchronized (lock) {
            player = new MediaPlayer();
        }
        // Before Android P, give the player a SubtitleController through hidden APIs
        if (Build.VERSION.SDK_INT < 28) {
            // Builds a SubtitleController with the app context and a null time provider and
            // listener. It replaces the controller's private mHandler with a Handler on the
            // current thread's Looper, then passes the controller to the player's hidden
            // setSubtitleAnchor with a null anchor. If anything fails, including creating a
            // Handler on a thread without a Looper, the exception is swallowed and the player is
            // left without the controller.
            try {
                Class<?> mediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
                Class<?> subtitleController = Class.forName("android.media.SubtitleController");
                Class<?> subtitleAnchor = Class.forName("android.media.SubtitleController$Anchor");
                Class<?> subtitleListener = Class.forName("android.media.SubtitleController$Listener");
                Constructor<?> constructor = subtitleController.getConstructor(Context.class, mediaTimeProvider, subtitleListener);
                Object instance = constructor.newInstance(AppContext.context, null, null);
                Field mHandler = subtitleController.getDeclaredField("mHandler");
                mHandler.setAccessible(true);
                try {
                    mHandler.set(instance, new Handler());
                } finally {
                    // Accessibility is restored even when set throws.
                    mHandler.setAccessible(false);
                }
                Method method = player.getClass().getMethod("setSubtitleAnchor", subtitleController, subtitleAnchor);
                method.invoke(player, instance, null);
            } catch (Throwable ignored) {
            }
        }
        // A failure here is ignored so that construction still completes.
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Throwable ignored) {
        }
        // The forwarder must exist before attachListeners runs, because attachListeners registers
        // this field for every event.
        listener = new PlayerListener(this);
        attachListeners();
    }

    /**
     * The weak reference lets the wrapper be collected and finalized even while the MediaPlayer
     * still holds this forwarder. Once the wrapper is gone, events are dropped. Each callback
     * catches Throwable, so an exception from an app listener does not escape into MediaPlayer.
     */
    public static final class PlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
        public final WeakReference<VideoPlayer> playerRef;

        public PlayerListener(VideoPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public final void onPrepared(MediaPlayer player) {
            try {
                // The listener field is read into a local once, so that a clearListeners call
                // between the null check and the call cannot make it invoke null.
                PlayerBase p = playerRef.get();
                if (p != null) {
                    PlayerEvents.OnPreparedListener l = p.onPreparedListener;
                    if (l != null) l.onPrepared(p);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final void onBufferingUpdate(MediaPlayer player, int percent) {
            try {
                PlayerBase p = playerRef.get();
                if (p != null) {
                    PlayerEvents.OnBufferingUpdateListener l = p.onBufferingUpdateListener;
                    if (l != null) l.onBufferingUpdate(p, percent);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final void onCompletion(MediaPlayer player) {
            try {
                PlayerBase p = playerRef.get();
                if (p != null) {
                    PlayerEvents.OnCompletionListener l = p.onCompletionListener;
                    if (l != null) l.onCompletion(p);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final void onSeekComplete(MediaPlayer player) {
            try {
                PlayerBase p = playerRef.get();
                if (p != null) {
                    PlayerEvents.OnSeekCompleteListener l = p.onSeekCompleteListener;
                    if (l != null) l.onSeekComplete(p);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
            try {
                PlayerBase p = playerRef.get();
                if (p != null) {
                    PlayerEvents.OnVideoSizeChangedListener l = p.onVideoSizeChangedListener;
                    // MediaPlayer's callback carries only width and height, so 1 and 1 fill num
                    // and den.
                    if (l != null) l.onVideoSizeChanged(p, width, height, 1, 1);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final boolean onError(MediaPlayer player, int what, int extra) {
            try {
                PlayerBase p = playerRef.get();
                if (p != null) {
                    PlayerEvents.OnErrorListener l = p.onErrorListener;
                    if (l != null) {
                        return l.onError(p, what, extra);
                    }
                }
            } catch (Throwable ignored) {
            }
            // Returns false when the wrapper is gone, no listener is set, or the listener threw.
            // MediaPlayer treats false as unhandled and then calls onCompletion.
            return false;
        }

        @Override
        public final boolean onInfo(MediaPlayer player, int what, int extra) {
            try {
                PlayerBase p = playerRef.get();
                if (p != null) {
                    PlayerEvents.OnInfoListener l = p.onInfoListener;
                    if (l != null) {
                        return l.onInfo(p, what, extra);
                    }
                }
            } catch (Throwable ignored) {
            }
            // As with errors, returns false when the wrapper is gone, no listener is set, or the
            // listener threw.
            return false;
        }
    }

    /**
     * pos is in milliseconds and is narrowed to int, so only its low 32 bits are kept. On API 26
     * and later, type 0 to 3 selects previous sync, next sync, closest sync, or the exact closest
     * frame. Any other type, and every older API level, uses the plain seekTo.
     */
    public final void seek(long pos, int type) throws Throwable {
        if (Build.VERSION.SDK_INT >= 26) {
            switch (type) {
                case 0:
                    player.seekTo((int) pos, MediaPlayer.SEEK_PREVIOUS_SYNC);
                    break;
                case 1:
                    player.seekTo((int) pos, MediaPlayer.SEEK_NEXT_SYNC);
                    break;
                case 2:
                    player.seekTo((int) pos, MediaPlayer.SEEK_CLOSEST_SYNC);
                    break;
                case 3:
                    player.seekTo((int) pos, MediaPlayer.SEEK_CLOSEST);
                    break;
                default:
                    player.seekTo((int) pos);
                    break;
            }
        } else {
            player.seekTo((int) pos);
        }
    }

    /**
     * Synchronized on the wrapper itself, not on lock. The new source is registered under the
     * item's id in MediaDataSource.sources and the item is added to SourceCache before the player
     * receives the source. If player.setDataSource throws, both of those entries remain.
     */
    public final synchronized void setDataSource(MediaItem media) {
        Context context = AppContext.context;
        var source = new MediaDataSource(context, media);
        MediaDataSource.sources.put(media.getId(), source);
        dataSource = source;
        SourceCache.add(media);
        player.setDataSource(dataSource);
    }

    /**
     * Every event uses the same forwarder. clearListeners only empties the forwarding targets; the
     * MediaPlayer stays attached to the forwarder.
     */
    public final void attachListeners() {
        player.setOnPreparedListener(listener);
        player.setOnBufferingUpdateListener(listener);
        player.setOnCompletionListener(listener);
        player.setOnSeekCompleteListener(listener);
        player.setOnVideoSizeChangedListener(listener);
        player.setOnErrorListener(listener);
        player.setOnInfoListener(listener);
    }

    /**
     * The field is nulled after release, so a second call does nothing. Errors from release are
     * swallowed.
     */
    public final void releaseSurface() {
        try {
            if (surface != null) {
                surface.release();
                surface = null;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs when the collector reclaims the wrapper, which the weak reference in PlayerListener
     * allows. Only the surface is released here.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        releaseSurface();
    }
}
