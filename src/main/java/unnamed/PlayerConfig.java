/*
 * Immutable player settings assembled through the nested Builder, whose setters return the builder
 * so calls chain. build() hands the builder to the private constructor, which copies each value
 * through the builder's static getters. Builder defaults are true for playOnMobileNetwork,
 * enableAudioFocus and adaptCutout, false for the other booleans, 0 for screenScaleType and null
 * for the objects. A null player or render-view factory is replaced at build time by
 * AdLoaderFactory6.getDuration() or TextureRenderViewFactory.create(), while progressManager may
 * stay null.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 播放器配置
 */
public class PlayerConfig {

    //缩放模式
    public final int screenScaleType;
    //是否调整刘海屏模式
    public final boolean adaptCutout;
    public final boolean enableAudioFocus;
    public final boolean enableOrientation;
    public final boolean playOnMobileNetwork;
    public final boolean enableLog;
    /**
     * Kept exactly as set on the builder, so it is null unless setProgressManager was given an
     * object; there is no default.
     */
    public final TimingTracker progressManager;
    public final AdProvider2 playerFactory;//底层播放器
    public final ProviderBase renderViewFactory;//渲染View

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies values at build time, so later builder changes do not affect this config; object
     * fields share the same references as the builder.
     */
    private PlayerConfig(Builder builder) {
        enableAudioFocus = Builder.getEnableAudioFocus(builder);
        playOnMobileNetwork = Builder.getPlayOnMobileNetwork(builder);
        enableLog = Builder.getEnableLog(builder);
        enableOrientation = Builder.getEnableOrientation(builder);
        progressManager = Builder.getProgressManager(builder);
        screenScaleType = Builder.getScreenScaleType(builder);
        // The default player factory is fetched only when none was set, once per build.
        if (Builder.getPlayerFactory(builder) == null) {
            playerFactory = AdLoaderFactory6.getDuration();
        } else {
            playerFactory = Builder.getPlayerFactory(builder);
        }
        if (Builder.getRenderViewFactory(builder) == null) {
            // Calls create() for each build without a render-view factory, so each such config
            // holds its own call result.
            renderViewFactory = TextureRenderViewFactory.create();
        } else {
            renderViewFactory = Builder.getRenderViewFactory(builder);
        }
        adaptCutout = Builder.getAdaptCutout(builder);
    }


    /**
     * Mutable and reusable: build() may be called repeatedly, and each call snapshots the current
     * values into a new PlayerConfig.
     */
    public static final class Builder {
        private int screenScaleType;
        private boolean enableAudioFocus;
        private boolean enableOrientation;
        private boolean playOnMobileNetwork;
        private boolean enableLog;
        private boolean adaptCutout;
        private TimingTracker progressManager;
        private AdProvider2 playerFactory;
        private ProviderBase renderViewFactory;

        {
            // The instance initializer runs before the constructor body, so these three default to
            // true for every new Builder.
            playOnMobileNetwork = true;
            enableAudioFocus = true;
            adaptCutout = true;
        }

        public Builder() {
        }

        /**
         * 是否开启打印日志
         */
        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        /**
         * 是否监听音频焦点变化
         */
        public Builder setEnableAudioFocus(boolean enableAudioFocus) {
            this.enableAudioFocus = enableAudioFocus;
            return this;
        }

        /**
         * 是否监听设备方向
         */
        public Builder setEnableOrientation(boolean enableOrientation) {
            this.enableOrientation = enableOrientation;
            return this;
        }

        /**
         * 是否移动网络流量播放
         */
        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            this.playOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        /**
         * 是否调整刘海屏模式
         */
        public Builder setAdaptCutout(boolean adaptCutout) {
            this.adaptCutout = adaptCutout;
            return this;
        }

        /**
         * 设置视频进度管理器
         */
        public Builder setProgressManager(@Nullable TimingTracker progressManager) {
            // Passing null leaves the built config without a progress manager.
            this.progressManager = progressManager;
            return this;
        }

        /**
         * 设置player类型
         */
        public Builder setPlayerFactory(AdProvider2 playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        /**
         * 设置缩放模式
         */
        public Builder setScreenScaleType(int screenScaleType) {
            // Stored as given, with no range check.
            this.screenScaleType = screenScaleType;
            return this;
        }

        /**
         * 设置渲染View, 默认使用{@link TextureRenderViewFactory}
         */
        public Builder setRenderViewFactory(ProviderBase renderViewFactory) {
            this.renderViewFactory = renderViewFactory;
            return this;
        }

        /**
         * Create an instance by the builder
         */
        public PlayerConfig build() {
            return new PlayerConfig(this);
        }

        /**
         * Read-only static accessors used by PlayerConfig's constructor to pull each field out of
         * a builder.
         */
        public static boolean getEnableOrientation(Builder builder) {
            return builder.enableOrientation;
        }

        public static boolean getPlayOnMobileNetwork(Builder builder) {
            return builder.playOnMobileNetwork;
        }

        public static AdProvider2 getPlayerFactory(Builder builder) {
            return builder.playerFactory;
        }

        public static boolean getEnableLog(Builder builder) {
            return builder.enableLog;
        }

        public static TimingTracker getProgressManager(Builder builder) {
            return builder.progressManager;
        }

        public static int getScreenScaleType(Builder builder) {
            return builder.screenScaleType;
        }

        public static boolean getAdaptCutout(Builder builder) {
            return builder.adaptCutout;
        }

        public static ProviderBase getRenderViewFactory(Builder builder) {
            return builder.renderViewFactory;
        }

        public static boolean getEnableAudioFocus(Builder builder) {
            return builder.enableAudioFocus;
        }
    }
}
