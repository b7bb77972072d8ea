// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
// showRewardVideoAd shows a full-screen placeholder: onAdShow, onVideoComplete, the reward (onRewardVerify,
// onRewardArrived), a tap → onAdVideoBarClick, closing it → onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import adstandin.AdStandIn;

public class TTRewardVideoAd extends StandInAd {
    private RewardAdInteractionListener listener;
    private final long expires = System.currentTimeMillis() + 3600_000L;

    public interface RewardAdInteractionListener {
        default void onAdShow() { }
        default void onAdVideoBarClick() { }
        default void onAdClose() { }
        default void onVideoComplete() { }
        default void onVideoError() { }
        default void onSkippedVideo() { }
        default void onRewardVerify(boolean verified, int amount, String name, int code, String message) { }
        default void onRewardArrived(boolean verified, int rewardType, Bundle bundle) { }
    }

    TTRewardVideoAd(Context context, AdSlot slot) { super(context, slot); }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    public long getExpirationTimestamp() { return expires; }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener != null ? listener : new RewardAdInteractionListener() { };
        AdStandIn.fullScreen(activity, slot.getCodeId(), l::onAdShow, l::onAdVideoBarClick, () -> {
            l.onVideoComplete();
            l.onRewardVerify(true, 1, "reward", 0, "");
            l.onRewardArrived(true, 0, new Bundle());
        }, l::onAdClose);
    }
}
