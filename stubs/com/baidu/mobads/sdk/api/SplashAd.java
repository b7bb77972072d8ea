// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
// load answers onADLoaded + onAdCacheSuccess, or onAdFailed when adstandin.AdStandIn.fail("baidu", true) / the
// setting adstandin.baidu.fail; show puts a placeholder in the container: present, a tap → onAdClick, dismissed
// after a 5 s countdown.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstandin.AdStandIn;

public class SplashAd extends StandInAd {
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void setAppSid(String sid) { }

    public void load() {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("baidu")) { listener.onAdFailed("baidu stand-in: no ad"); return; }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        View v = AdStandIn.view(context, slotId, listener::onAdClick);
        AdStandIn.onAttached(v, () -> {
            listener.onAdPresent();
            AdStandIn.postDelayed(listener::onAdDismissed, 5000);
        });
        container.removeAllViews();
        container.addView(v);
    }

    public void destroy() { }
}
