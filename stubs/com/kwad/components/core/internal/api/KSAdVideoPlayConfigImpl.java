// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public boolean soundEnable = true;

    public void setVideoSoundEnable(boolean on) { soundEnable = on; }
}
