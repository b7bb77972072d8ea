/*
 * Keeps MyVideoView instances by string key in insertion order, together with a process-wide
 * PlayerConfig that is created on first use. The config can be set once through initConfig. If
 * nothing is set before getConfig or getInstance, a default built config is used. The singleton
 * reads playOnMobileNetwork from that config when it is constructed, and setPlayOnMobileNetwork
 * can change it afterwards. Adding a view under an existing key releases the old view first;
 * release can either keep the entry or remove it.
 */
package unnamed;

import android.app.Application;

import java.util.LinkedHashMap;

import xyz.doikki.videoplayer.player.MyVideoView;

/**
 * 播放器管理类，按key保存播放器。
 */

public class VideoViewManager {
    /***
     * 正在播放视频的VideoView
     */
    private LinkedHashMap<String, MyVideoView> videoViews = new LinkedHashMap<>();

    /***
     * 是否可以移动网络播放
     */
    private boolean playOnMobileNetwork = getConfig().playOnMobileNetwork;

    /**
     * The field initializer runs here, so creating the singleton forces the config to exist.
     */
    private VideoViewManager() {

    }

    private static VideoViewManager instance;
    private static PlayerConfig config;

    /**
     * 初始化全局playerConfig
     */
    public static PlayerConfig getConfig() {
        if (config == null)
            initConfig(null);
        return config;
    }

    /**
     * 初始化配置文件
     */
    public static void initConfig(PlayerConfig playerConfig) {
        // Only the first call, or the first getConfig, fixes the config. Later calls, even with a
        // non-null argument, are ignored.
        if (config == null) {
            synchronized (PlayerConfig.class) {
                if (config == null) {
                    if (playerConfig == null) {
                        playerConfig = PlayerConfig.builder().build();
                    }
                    config = playerConfig;
                }
            }
        }
    }

    /**
     * 获取单例
     */

    public static VideoViewManager getInstance() {
        if (instance == null) {
            synchronized (VideoViewManager.class) {
                if (instance == null) {
                    instance = new VideoViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * 释放播放器
     */
    public void releaseAndRemove(String playKey) {
        release(playKey, true);
    }

    /**
     * 设置是否可以在移动网络播放
     *
     * @param playOnMobileNetwork 是否可以在移动网络播放
     */
    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }

    /**
     * 获取播放器
     */
    public MyVideoView getVideoView(String key) {
        return videoViews.get(key);
    }

    /**
     * 添加VideoView
     */
    public void putVideoView(MyVideoView videoView, String key) {
        // A context other than the Application one only gets a warning; the view is stored anyway.
        if (!(videoView.getContext() instanceof Application)) {
            DebugLog2.warn("The Context of this MyVideoView is not an Application Context,you must remove it after release,or it will lead to memory leek.");
        }
        MyVideoView old = getVideoView(key);
        // Releasing before replacing stops the old player from running on once nothing refers to
        // it.
        if (old != null) { //先释放掉已经存在的
            old.release();
            removeVideoView(key);
        }
        videoViews.put(key, videoView);
    }

    /**
     * 视频是否正在播放
     */
    public boolean isPlaying(String key) {
        MyVideoView videoView = getVideoView(key);
        // Gives false for an unknown key rather than failing.
        return videoView != null && videoView.isPlaying();
    }

    /**
     * 是否可以在移动网络播放
     */
    public boolean isPlayOnMobileNetwork() {
        return playOnMobileNetwork;
    }

    /**
     * 移除VideoView
     */
    public void removeVideoView(String key) {
        videoViews.remove(key);
    }

    /**
     * 释放播放器
     *
     * @param isRemoveVideoView 同时移除VideoView
     */
    public void release(String key, boolean isRemoveVideoView) {
        MyVideoView videoView = getVideoView(key);
        // An unknown key does nothing. When isRemoveVideoView is false, the released view stays
        // stored under its key.
        if (videoView != null) {
            videoView.release();
            if (isRemoveVideoView) removeVideoView(key);
        }
    }

    /**
     * 清空管理器
     */
    public void clear() {
        // Only empties the map; none of the stored views is released.
        videoViews.clear();
    }
}
