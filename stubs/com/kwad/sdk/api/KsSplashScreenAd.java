// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
// getView gives a placeholder: shown → onAdShowStart, a tap → onAdClicked, after a 5 s countdown → onAdShowEnd.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.AdStandIn;

public class KsSplashScreenAd extends StandInAd {
    public interface SplashScreenAdInteractionListener {
        default void onAdClicked() { }
        default void onAdShowError(int code, String msg) { }
        default void onAdShowEnd() { }
        default void onAdShowStart() { }
        default void onSkippedAd() { }
        default void onDownloadTipsDialogShow() { }
        default void onDownloadTipsDialogDismiss() { }
        default void onDownloadTipsDialogCancel() { }
    }

    KsSplashScreenAd(Context context, KsScene scene) { super(context, scene); }

    public View getView(Context ctx, final SplashScreenAdInteractionListener l) {
        View v = AdStandIn.view(ctx, slot(), l::onAdClicked);
        AdStandIn.onAttached(v, () -> {
            l.onAdShowStart();
            AdStandIn.postDelayed(l::onAdShowEnd, 5000);
        });
        return v;
    }
}
