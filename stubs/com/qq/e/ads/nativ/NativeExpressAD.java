// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
// loadAD answers onADLoaded with placeholder express views made from the position id, or onNoAD when
// adstandin.AdStandIn.fail("gdt", true) / the setting adstandin.gdt.fail.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdStandIn;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        default void onADLoaded(List<NativeExpressADView> views) { }
        default void onNoAD(AdError error) { }
        default void onRenderSuccess(NativeExpressADView view) { }
        default void onRenderFail(NativeExpressADView view) { }
        default void onADExposure(NativeExpressADView view) { }
        default void onADClicked(NativeExpressADView view) { }
        default void onADClosed(NativeExpressADView view) { }
        default void onADLeftApplication(NativeExpressADView view) { }
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) { }

    public void loadAD(int count) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("gdt")) { listener.onNoAD(new AdError(5004, "gdt stand-in: no ad")); return; }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) views.add(new NativeExpressADView(context, posId, listener));
            listener.onADLoaded(views);
        });
    }
}
