// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    default void onADReceive() { }
    default void onVideoCached() { }
    default void onNoAD(AdError error) { }
    default void onADOpened() { }
    default void onADExposure() { }
    default void onADClicked() { }
    default void onADLeftApplication() { }
    default void onADClosed() { }
    default void onRenderSuccess() { }
    default void onRenderFail() { }
}
