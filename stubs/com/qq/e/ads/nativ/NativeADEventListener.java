// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    default void onADExposed() { }
    default void onADClicked() { }
    default void onADError(AdError error) { }
    default void onADStatusChanged() { }
}
