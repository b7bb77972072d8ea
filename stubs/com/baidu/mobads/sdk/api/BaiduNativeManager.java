// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
// loadFeedAd / loadExpressAd answer onNativeLoad with a placeholder ad made from the ad place id, or onNoAd when
// adstandin.AdStandIn.fail("baidu", true) / the setting adstandin.baidu.fail.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adstandin.AdStandIn;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public interface FeedAdListener {
        default void onNativeLoad(List<NativeResponse> list) { }
        default void onNativeFail(int code, String message) { }
        default void onNoAd(int code, String message) { }
        default void onVideoDownloadSuccess() { }
        default void onVideoDownloadFailed() { }
        default void onLpClosed() { }
    }

    public interface ExpressAdListener {
        default void onNativeLoad(List<ExpressResponse> list) { }
        default void onNativeFail(int code, String message) { }
        default void onNoAd(int code, String message) { }
        default void onVideoDownloadSuccess() { }
        default void onVideoDownloadFailed() { }
        default void onLpClosed() { }
    }

    public BaiduNativeManager(Context context, String adPlaceId) { this(context, adPlaceId, false); }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String sid) { }

    public void loadFeedAd(RequestParameters params, FeedAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("baidu")) l.onNoAd(3040, "baidu stand-in: no ad");
            else l.onNativeLoad(Collections.singletonList(new XAdNativeResponse(adPlaceId)));
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("baidu")) l.onNoAd(3040, "baidu stand-in: no ad");
            else l.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
        });
    }
}
