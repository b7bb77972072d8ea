// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
// showFullScreenVideoAd shows a full-screen placeholder: onAdShow, onVideoComplete, a tap → onAdVideoBarClick,
// closing it → onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import adstandin.AdStandIn;

public class TTFullScreenVideoAd extends StandInAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        default void onAdShow() { }
        default void onAdVideoBarClick() { }
        default void onAdClose() { }
        default void onVideoComplete() { }
        default void onSkippedVideo() { }
    }

    TTFullScreenVideoAd(Context context, AdSlot slot) { super(context, slot); }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener != null ? listener : new FullScreenVideoAdInteractionListener() { };
        AdStandIn.fullScreen(activity, slot.getCodeId(), l::onAdShow, l::onAdVideoBarClick, l::onVideoComplete, l::onAdClose);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}
