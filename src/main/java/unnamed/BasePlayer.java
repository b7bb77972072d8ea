/*
 * Defines the contract that a concrete media player engine fills in, with one shared listener
 * field for reporting events back. The abstract methods cover setup (initPlayer, setOptions and a
 * data source given as a URL with headers or as an asset descriptor), asynchronous preparation,
 * playback control, position and buffering queries, the output surface, volume and speed. Events
 * reach callers only through PlayerEventListener.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

public abstract class BasePlayer {
    /**
     * Stays null until setPlayerEventListener is called, so subclasses see null before then.
     */
    public PlayerEventListener playerEventListener;
    /**
     * Codes for the what argument of onInfo. 701 and 702 bracket a buffering stall and 3 marks the
     * first rendered video frame, the same values Android's MediaPlayer uses.
     */
    public static final int BUFFERING_START = 701;
    public static final int BUFFERING_END = 702;
    public static final int VIDEO_RENDERING_START = 3;
    public static final int INFO_CUSTOM = 10001;

    public BasePlayer() {
    }

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        this.playerEventListener = playerEventListener;
    }

    public abstract void initPlayer();

    public abstract void setOptions();

    public abstract void setDataSource(String url, Map<String, String> headers);

    public abstract void setDataSourceAsset(AssetFileDescriptor afd);

    public abstract boolean isPlaying();

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract void release();

    public abstract void reset();

    public abstract void seekTo(long time);

    public abstract long getDuration();

    public abstract long getCurrentPosition();

    public abstract long getBufferedPosition();

    public abstract int getBufferedPercentage();

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder surfaceHolder);

    public abstract void setLooping(boolean loop);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setSpeed2(float speed);

    public abstract float getPlaybackSpeed();

    /**
     * Implementations raise these callbacks; onInfo carries a what code, such as the constants
     * above, plus an extra value.
     */
    public interface PlayerEventListener {
        void onPrepared();

        void onCompletion();

        void onError();

        void onVideoSizeChanged(int width, int height);

        void onInfo(int what, int extra);
    }
}
