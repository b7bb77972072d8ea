/*
 * Declares the playback operations a video player must offer: start, pause, stop, seek, looping,
 * speed, mute, scaling and rotation. It also declares queries for position, duration, buffering,
 * video size and prepared or completed state, plus frame capture as a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface PlayerControl {
    void start();

    void pause();

    boolean isPlaying();

    void seekTo(long time);

    void setScaleMode(int scaleMode);

    void setRotation(float rotation);

    long getCurrentPosition();

    long getDuration();

    boolean isCompleted();

    boolean isMute();

    void setMute(boolean isMute);

    int getBufferPercentage();

    long getBufferedPosition();

    void setAutoPlay(boolean autoPlay);

    void prepare();

    void release();

    void stop();

    int[] getVideoSize();

    void setSpeed(float speed);

    float getSpeed();

    Bitmap captureFrame();

    void setLooping(boolean looping);

    boolean isPrepared();

    void reset();
}
