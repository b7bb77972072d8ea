// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
package com.kwad.sdk.api;

public class SdkConfig {
    public String appId, appName, appKey, appWebKey;
    public boolean debug;
    public KsCustomController customController;

    public static class Builder {
        private final SdkConfig c = new SdkConfig();

        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        public Builder appKey(String v) { c.appKey = v; return this; }
        public Builder appWebKey(String v) { c.appWebKey = v; return this; }
        public Builder showNotification(boolean v) { return this; }
        public Builder debug(boolean v) { c.debug = v; return this; }
        public Builder customController(KsCustomController v) { c.customController = v; return this; }
        public SdkConfig build() { return c; }
    }
}
