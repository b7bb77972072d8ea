// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public boolean landscape, soundEnable = true;

    public void setVideoSoundEnable(boolean on) { soundEnable = on; }

    public static class Builder {
        private final KsVideoPlayConfig c = new KsVideoPlayConfig();

        public Builder showLandscape(boolean v) { c.landscape = v; return this; }
        public KsVideoPlayConfig build() { return c; }
    }
}
