// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
// load answers onAdLoaded + onVideoDownloadSuccess, or onAdFailed when adstandin.AdStandIn.fail("baidu", true) /
// the setting adstandin.baidu.fail; show shows a full-screen placeholder on the context's activity.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adstandin.AdStandIn;

public class FullScreenVideoAd extends StandInAd {
    private final Context context;
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        default void onAdLoaded() { }
        default void onAdFailed(String message) { }
        default void onAdShow() { }
        default void onAdClick() { }
        default void onAdClose(float playScale) { }
        default void onAdSkip(float playScale) { }
        default void onVideoDownloadSuccess() { }
        default void onVideoDownloadFailed() { }
        default void playCompletion() { }
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this(context, adPlaceId, listener, false);
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void setAppSid(String sid) { }

    public void setRequestParameters(RequestParameters params) { }

    public void load() {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("baidu")) { listener.onAdFailed("baidu stand-in: no ad"); return; }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        AdStandIn.fullScreen(context, slotId, listener::onAdShow, listener::onAdClick, listener::playCompletion,
                () -> listener.onAdClose(1f));
    }
}
