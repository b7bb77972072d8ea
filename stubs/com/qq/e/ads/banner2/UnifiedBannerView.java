// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
// loadAD answers onADReceive and shows a placeholder in the view, or onNoAD when adstandin.AdStandIn.fail("gdt",
// true) / the setting adstandin.gdt.fail; shown → onADExposure, a tap → onADClicked, a long press → onADClosed.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdStandIn;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final int price = AdStandIn.price("gdt");

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) { }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("gdt")) { listener.onNoAD(new AdError(5004, "gdt stand-in: no ad")); return; }
            removeAllViews();
            addView(AdStandIn.view(getContext(), posId, listener::onADClicked));
            getChildAt(0).setOnLongClickListener(x -> { listener.onADClosed(); return true; });
            listener.onADReceive();
            if (isAttachedToWindow()) listener.onADExposure(); else AdStandIn.onAttached(this, listener::onADExposure);
        });
    }

    public int getECPM() { return price; }

    public String getECPMLevel() { return String.valueOf(price); }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    @Override public void sendWinNotification(int p) { AdStandIn.notice("gdt", "win", p); }

    @Override public void sendLossNotification(int p, int reason, String winner) { AdStandIn.notice("gdt", "loss", p); }

    public void destroy() { removeAllViews(); }
}
