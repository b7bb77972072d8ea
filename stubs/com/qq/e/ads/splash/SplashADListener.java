// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    default void onADLoaded(long expireTimestamp) { }
    default void onADPresent() { }
    default void onADExposure() { }
    default void onADClicked() { }
    default void onADTick(long millisUntilFinished) { }
    default void onADDismissed() { }
    default void onNoAD(AdError error) { }
}
