// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    default void onVideoInit() { }
    default void onVideoLoading() { }
    default void onVideoReady() { }
    default void onVideoLoaded(int duration) { }
    default void onVideoStart() { }
    default void onVideoPause() { }
    default void onVideoResume() { }
    default void onVideoCompleted() { }
    default void onVideoError(AdError error) { }
    default void onVideoClicked() { }
}
