// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canUsePhoneState() { return true; }
    public boolean canUseOaid() { return true; }
    public boolean canReadInstalledPackages() { return true; }
    public String getImei() { return null; }
    public String getOaid() { return null; }
    public String getAndroidId() { return null; }
}
