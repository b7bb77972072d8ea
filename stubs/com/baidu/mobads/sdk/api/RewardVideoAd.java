// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
// load answers onAdLoaded + onVideoDownloadSuccess, or onAdFailed when adstandin.AdStandIn.fail("baidu", true) /
// the setting adstandin.baidu.fail; show shows a full-screen placeholder on the context's activity: shown,
// completed, rewarded (onRewardVerify), a tap → onAdClick, closing → onAdClose.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adstandin.AdStandIn;

public class RewardVideoAd extends StandInAd {
    private final Context context;
    private final RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        default void onAdLoaded() { }
        default void onAdFailed(String message) { }
        default void onAdShow() { }
        default void onAdClick() { }
        default void onAdClose(float playScale) { }
        default void onAdSkip(float playScale) { }
        default void onRewardVerify(boolean verified) { }
        default void onVideoDownloadSuccess() { }
        default void onVideoDownloadFailed() { }
        default void playCompletion() { }
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void setAppSid(String sid) { }
    public void setRequestParameters(RequestParameters params) { }
    public void setUserId(String userId) { }
    public void setExtraInfo(String extra) { }
    public void setDownloadAppConfirmPolicy(int policy) { }

    public void load() {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("baidu")) { listener.onAdFailed("baidu stand-in: no ad"); return; }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        AdStandIn.fullScreen(context, slotId, listener::onAdShow, listener::onAdClick,
                () -> { listener.playCompletion(); listener.onRewardVerify(true); }, () -> listener.onAdClose(1f));
    }
}
