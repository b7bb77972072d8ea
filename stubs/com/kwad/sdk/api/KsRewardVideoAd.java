// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
// showRewardVideoAd shows a full-screen placeholder: video start and end, the reward (onRewardVerify), a tap →
// onAdClicked, closing → onPageDismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstandin.AdStandIn;

public class KsRewardVideoAd extends StandInAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        default void onAdClicked() { }
        default void onPageDismiss() { }
        default void onVideoPlayError(int code, int extra) { }
        default void onVideoPlayEnd() { }
        default void onVideoSkipToEnd(long playDuration) { }
        default void onVideoPlayStart() { }
        default void onRewardVerify() { }
        default void onRewardStepVerify(int taskType, int currentTaskStatus) { }
        default void onExtraRewardVerify(int extraRewardType) { }
    }

    KsRewardVideoAd(Context context, KsScene scene) { super(context, scene); }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener != null ? listener : new RewardAdInteractionListener() { };
        AdStandIn.fullScreen(activity, slot(), l::onVideoPlayStart, l::onAdClicked,
                () -> { l.onVideoPlayEnd(); l.onRewardVerify(); }, l::onPageDismiss);
    }
}
