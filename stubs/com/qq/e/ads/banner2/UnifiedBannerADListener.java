// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    default void onNoAD(AdError error) { }
    default void onADReceive() { }
    default void onADExposure() { }
    default void onADClosed() { }
    default void onADClicked() { }
    default void onADLeftApplication() { }
}
