// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
}
