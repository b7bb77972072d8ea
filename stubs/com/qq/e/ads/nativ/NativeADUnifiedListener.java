// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    default void onADLoaded(List<NativeUnifiedADData> ads) { }
    default void onNoAD(AdError error) { }
}
