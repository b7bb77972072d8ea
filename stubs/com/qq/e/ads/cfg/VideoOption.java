// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.cfg;

public class VideoOption {
    public boolean autoPlayMuted = true, detailPageMuted;
    public int autoPlayPolicy;

    public static class Builder {
        private final VideoOption o = new VideoOption();

        public Builder setAutoPlayMuted(boolean v) { o.autoPlayMuted = v; return this; }
        public Builder setDetailPageMuted(boolean v) { o.detailPageMuted = v; return this; }
        public Builder setAutoPlayPolicy(int v) { o.autoPlayPolicy = v; return this; }
        public VideoOption build() { return o; }
    }
}
