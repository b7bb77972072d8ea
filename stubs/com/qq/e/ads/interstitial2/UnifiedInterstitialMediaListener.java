// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    default void onVideoInit() { }
    default void onVideoLoading() { }
    default void onVideoReady(long duration) { }
    default void onVideoStart() { }
    default void onVideoPause() { }
    default void onVideoComplete() { }
    default void onVideoError(AdError error) { }
    default void onVideoPageOpen() { }
    default void onVideoPageClose() { }
}
