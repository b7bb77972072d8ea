// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
// showFullScreenVideoAd shows a full-screen placeholder: video start and end, a tap → onAdClicked, closing →
// onPageDismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstandin.AdStandIn;

public class KsFullScreenVideoAd extends StandInAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        default void onAdClicked() { }
        default void onPageDismiss() { }
        default void onVideoPlayError(int code, int extra) { }
        default void onVideoPlayEnd() { }
        default void onVideoPlayStart() { }
        default void onSkippedVideo() { }
    }

    KsFullScreenVideoAd(Context context, KsScene scene) { super(context, scene); }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = listener != null ? listener : new FullScreenVideoAdInteractionListener() { };
        AdStandIn.fullScreen(activity, slot(), l::onVideoPlayStart, l::onAdClicked, l::onVideoPlayEnd, l::onPageDismiss);
    }
}
