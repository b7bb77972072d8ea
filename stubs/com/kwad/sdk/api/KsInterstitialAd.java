// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
// showInterstitialAd shows a full-screen placeholder: shown, video played, a tap → onAdClicked, closing →
// onAdClosed and onPageDismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstandin.AdStandIn;

public class KsInterstitialAd extends StandInAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        default void onAdClicked() { }
        default void onAdShow() { }
        default void onAdClosed() { }
        default void onPageDismiss() { }
        default void onVideoPlayError(int code, int extra) { }
        default void onVideoPlayEnd() { }
        default void onVideoPlayStart() { }
        default void onSkippedAd() { }
    }

    KsInterstitialAd(Context context, KsScene scene) { super(context, scene); }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener != null ? listener : new AdInteractionListener() { };
        AdStandIn.fullScreen(activity, slot(), () -> { l.onAdShow(); l.onVideoPlayStart(); }, l::onAdClicked,
                l::onVideoPlayEnd, () -> { l.onAdClosed(); l.onPageDismiss(); });
    }
}
