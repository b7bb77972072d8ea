/*
 * Adapts Android's MediaPlayer to BasePlayer and forwards every player callback to
 * playerEventListener. initPlayer must run first: it creates the MediaPlayer and registers this
 * object as all six of its listeners. Control calls catch the player's exceptions and report them
 * through onError instead of throwing. onPrepared starts playback at once, the preparing flag lets
 * the rendering-start event through only once per prepare, and one is synthesized for media
 * without a video track. release detaches the listeners, nulls the field and frees the native
 * player on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

public class VideoPlayer2 extends BasePlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Null until initPlayer and again after release; most methods dereference it directly.
     */
    public MediaPlayer mediaPlayer;
    private Context appContext;
    /**
     * Last value from onBufferingUpdate; 0 until the first update arrives.
     */
    private int bufferPercent;
    /**
     * Set by prepareAsync and cleared when rendering start is forwarded in onInfo.
     */
    private boolean preparing;

    public VideoPlayer2(Context context) {
        // Keeps the application context rather than the caller's, so the player does not hold a
        // reference to an Activity.
        this.appContext = context.getApplicationContext();
    }

    // Track type 1 is a video track
    private boolean hasVideoTrack() {
        boolean flag = false;
        int i = 0;
        try {
            MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
            int length = trackInfo.length;
            while (i < length) {
                boolean z;
                if (trackInfo[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    z = true;
                } else {
                    z = false;
                }
                // ORs in each track's test, so a single video track anywhere makes the result
                // true.
                flag |= z;
                i++;
            }
        } catch (Exception e) {
        }
        // If getTrackInfo throws, the exception is swallowed and the result is false.
        return flag;
    }

    @Override
    public void seekTo(long time) {
        try {
            // The millisecond position is cast to int, so values above Integer.MAX_VALUE (about
            // 24.8 days) wrap around.
            this.mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        try {
            this.mediaPlayer.setDataSource(this.appContext, Uri.parse(url), headers);
        } catch (Exception e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public long getDuration() {
        return this.mediaPlayer.getDuration();
    }

    @Override
    public void setDataSourceAsset(AssetFileDescriptor assetFileDescriptor) {
        try {
            // The offset and length restrict playback to the asset's own slice of the descriptor's
            // file.
            this.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        } catch (Exception e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            this.mediaPlayer.setSurface(surface);
        } catch (Exception e) {
            // Reports the error without printing the stack trace, unlike the other setters.
            this.playerEventListener.onError();
        }
    }

    @Override
    public long getCurrentPosition() {
        return this.mediaPlayer.getCurrentPosition();
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        try {
            this.mediaPlayer.setDisplay(surfaceHolder);
        } catch (Exception e) {
            e.printStackTrace();
            this.playerEventListener.onError();
        }
    }

    @Override
    public boolean isPlaying() {
        return this.mediaPlayer.isPlaying();
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        this.mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void reset() {
        // stop catches its own IllegalStateException, so reset continues even from states where
        // stopping is not allowed.
        stop();
        this.mediaPlayer.reset();
        // Surface, display and volume go back to their defaults so the next source starts from a
        // clean output state.
        this.mediaPlayer.setSurface(null);
        this.mediaPlayer.setDisplay(null);
        this.mediaPlayer.setVolume(1.0f, 1.0f);
    }

    @Override
    public int getBufferedPercentage() {
        return this.bufferPercent;
    }

    @Override
    public void initPlayer() {
        // Listeners are registered right after creation, so no callback from the first data source
        // is missed.
        this.mediaPlayer = new MediaPlayer();
        setOptions();
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnInfoListener(this);
        this.mediaPlayer.setOnBufferingUpdateListener(this);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void start() {
        try {
            this.mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            this.playerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            // Set before the call so that the flag is already true when rendering start is
            // reported; it stays true if prepareAsync throws.
            this.preparing = true;
            this.mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            this.playerEventListener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            this.mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            this.playerEventListener.onError();
        }
    }

    @Override
    public void setLooping(boolean loop) {
        this.mediaPlayer.setLooping(loop);
    }

    @Override
    public void pause() {
        try {
            this.mediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            this.playerEventListener.onError();
        }
    }

    @Override
    public long getBufferedPosition() {
        // Always 0; buffering is only exposed as a percentage through getBufferedPercentage.
        return 0;
    }

    @Override
    public void setSpeed2(float speed) {
        // PlaybackParams need API 23, so on older versions the requested speed is ignored without
        // error.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                this.mediaPlayer.setPlaybackParams(this.mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                e.printStackTrace();
                this.playerEventListener.onError();
            }
        }
    }

    @Override
    public void release() {
        // Listeners are cleared before stop, so events the player raises while stopping no longer
        // reach playerEventListener through these callbacks.
        this.mediaPlayer.setOnErrorListener(null);
        this.mediaPlayer.setOnCompletionListener(null);
        this.mediaPlayer.setOnInfoListener(null);
        this.mediaPlayer.setOnBufferingUpdateListener(null);
        this.mediaPlayer.setOnPreparedListener(null);
        this.mediaPlayer.setOnVideoSizeChangedListener(null);
        stop();
        final MediaPlayer player = this.mediaPlayer;
        // Nulling the field before the thread starts leaves this object unable to reach a player
        // that is being released; only the local copy is released.
        this.mediaPlayer = null;
        // Release on a background thread
        new Thread() {
            @Override
            public void run() {
                try {
                    player.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public float getPlaybackSpeed() {
        if (Build.VERSION.SDK_INT < 23) {
            // Speed can't be changed below API 23, so normal speed is reported.
            return 1.0f;
        }
        try {
            return this.mediaPlayer.getPlaybackParams().getSpeed();
        } catch (Exception e) {
            e.printStackTrace();
            this.playerEventListener.onError();
            return 1.0f;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        this.bufferPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.playerEventListener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.playerEventListener.onError();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Rendering start (3) is reported only once per prepare
        if (what == VIDEO_RENDERING_START) {
            // Later rendering-start events are dropped until prepareAsync sets preparing again.
            if (this.preparing) {
                this.playerEventListener.onInfo(what, extra);
                this.preparing = false;
            }
        } else {
            this.playerEventListener.onInfo(what, extra);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The listener hears about preparation first, then playback starts on its own with no
        // separate start call.
        this.playerEventListener.onPrepared();
        start();
        // Audio-only media never produce a rendering-start event, so one is sent with extra 0 to
        // signal that playback has begun.
        if (!hasVideoTrack()) {
            this.playerEventListener.onInfo(VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // Dimensions are read back from the player, not from the parameters; a 0 in either one
        // suppresses the event.
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        if (videoWidth != 0 && videoHeight != 0) {
            this.playerEventListener.onVideoSizeChanged(videoWidth, videoHeight);
        }
    }
}
