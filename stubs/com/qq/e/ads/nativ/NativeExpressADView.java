// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
// A placeholder express ad view: render → onRenderSuccess, shown → onADExposure, a tap → onADClicked,
// a long press → onADClosed.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdStandIn;

public class NativeExpressADView extends FrameLayout implements IBidding, AdData {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final int price = AdStandIn.price("gdt");

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener l) {
        super(context);
        listener = l;
        addView(AdStandIn.view(context, posId, () -> l.onADClicked(this)));
        getChildAt(0).setOnLongClickListener(x -> { l.onADClosed(this); return true; });
        AdStandIn.onAttached(this, () -> l.onADExposure(this));
    }

    public void render() { AdStandIn.post(() -> listener.onRenderSuccess(this)); }

    public AdData getBoundData() { return this; }

    @Override public int getECPM() { return price; }

    @Override public String getECPMLevel() { return String.valueOf(price); }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    @Override public void sendWinNotification(int p) { AdStandIn.notice("gdt", "win", p); }

    @Override public void sendLossNotification(int p, int reason, String winner) { AdStandIn.notice("gdt", "loss", p); }

    public void destroy() { }
}
