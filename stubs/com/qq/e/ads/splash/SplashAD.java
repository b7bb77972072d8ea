// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
// fetchAdOnly answers onADLoaded, or onNoAD when adstandin.AdStandIn.fail("gdt", true) / the setting
// adstandin.gdt.fail; showAd puts a placeholder in the container: present, exposure, a tap → onADClicked,
// dismissed after a 5 s countdown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import adstandin.AdStandIn;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this(context, posId, listener, timeout, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String token) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("gdt")) listener.onNoAD(new AdError(5004, "gdt stand-in: no ad"));
            else listener.onADLoaded(System.currentTimeMillis() + 1800_000L);
        });
    }

    public void showAd(ViewGroup container) {
        View v = AdStandIn.view(context, posId, listener::onADClicked);
        AdStandIn.onAttached(v, () -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(5000);
            AdStandIn.postDelayed(listener::onADDismissed, 5000);
        });
        container.removeAllViews();
        container.addView(v);
    }
}
