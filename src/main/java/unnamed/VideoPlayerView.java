/*
 * Contract for a video view that returns its View, is told about playback state, position, size
 * and mute changes, and is attached to a PlayerControlWrapper container.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 视频播放视图接口
 */
public interface VideoPlayerView {
    /**
     * 获取视频视图
     */
    @Nullable
    View getView();

    /**
     * 设置视频状态
     */
    void onPlayStateChanged(int state);

    /**
     * 设置视频容器
     */
    void setVideoContainer(@NonNull PlayerControlWrapper container);

    /**
     * 设置播放时间
     */
    void setCurrentPosition(int position);

    /**
     * 设置视频尺寸
     */
    void setVideoSize(int width, int height);

    /**
     * 设置静音
     */
    void setMuted(boolean muted);

    /**
     * Takes the target visibility together with an Animation; how the animation is applied is left
     * to implementations.
     */
    void setVisibleWithAnimation(boolean visible, Animation animation);
}
