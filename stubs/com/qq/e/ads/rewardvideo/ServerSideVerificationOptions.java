// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public String userId, customData;

    public static class Builder {
        private final ServerSideVerificationOptions o = new ServerSideVerificationOptions();

        public Builder setUserId(String v) { o.userId = v; return this; }
        public Builder setCustomData(String v) { o.customData = v; return this; }
        public ServerSideVerificationOptions build() { return o; }
    }
}
