// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
// loadData answers onADLoaded with placeholder ads made from the position id, or onNoAD when
// adstandin.AdStandIn.fail("gdt", true) / the setting adstandin.gdt.fail.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdStandIn;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("gdt")) { listener.onNoAD(new AdError(5004, "gdt stand-in: no ad")); return; }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) ads.add(new NativeUnifiedADData(posId));
            listener.onADLoaded(ads);
        });
    }
}
