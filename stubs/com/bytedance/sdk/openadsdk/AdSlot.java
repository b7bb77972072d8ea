// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, bidAdm, userId, mediaExtra;
    int adCount = 1, width = 640, height = 320;

    public String getCodeId() { return codeId; }
    public String getBidAdm() { return bidAdm; }
    public int getAdCount() { return adCount; }

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String v) { s.codeId = v; return this; }
        public Builder setSupportDeepLink(boolean v) { return this; }
        public Builder setAdCount(int v) { s.adCount = v; return this; }
        public Builder setImageAcceptedSize(int w, int h) { s.width = w; s.height = h; return this; }
        /**
         * This stub ignores both sizes, unlike the CSJ SDK, whose AdSlot keeps them as the express
         * view's accepted width and height.
         */
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public Builder setUserID(String v) { s.userId = v; return this; }
        public Builder setMediaExtra(String v) { s.mediaExtra = v; return this; }
        public Builder setOrientation(int v) { return this; }
        public Builder setNativeAdType(int v) { return this; }
        public Builder supportRenderControl() { return this; }
        public Builder withBid(String adm) { s.bidAdm = adm; return this; }
        public Builder setPrimeRit(String v) { return this; }
        public Builder setAdloadSeq(int v) { return this; }
        public AdSlot build() { return s; }
    }
}
