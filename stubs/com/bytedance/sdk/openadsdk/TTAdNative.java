// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
// A load answers, on the main thread, with a placeholder ad made from the AdSlot, or an error when
// adstandin.AdStandIn.fail("csj", true) or the setting adstandin.csj.fail is on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adstandin.AdStandIn;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    public interface CSJSplashAdListener {
        default void onSplashLoadSuccess() { }
        default void onSplashLoadFail(CSJAdError error) { }
        default void onSplashRenderSuccess(CSJSplashAd ad) { }
        default void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) { }
    }

    public interface FullScreenVideoAdListener {
        default void onError(int code, String message) { }
        default void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) { }
        default void onFullScreenVideoCached() { }
        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) { }
    }

    public interface RewardVideoAdListener {
        default void onError(int code, String message) { }
        default void onRewardVideoAdLoad(TTRewardVideoAd ad) { }
        default void onRewardVideoCached() { }
        default void onRewardVideoCached(TTRewardVideoAd ad) { }
    }

    public interface NativeAdListener {
        default void onError(int code, String message) { }
        default void onNativeAdLoad(List<TTNativeAd> ads) { }
    }

    public interface FeedAdListener {
        default void onError(int code, String message) { }
        default void onFeedAdLoad(List<TTFeedAd> ads) { }
    }

    public interface DrawFeedAdListener {
        default void onError(int code, String message) { }
        default void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) { }
    }

    public interface NativeExpressAdListener {
        default void onError(int code, String message) { }
        default void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) { }
    }

    private static final int NO_AD = 20001;

    /**
     * This stub ignores the timeout; in the CSJ SDK it caps the splash load in milliseconds.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("csj")) { l.onSplashLoadFail(new CSJAdError(NO_AD, "csj stand-in: no ad")); return; }
            l.onSplashLoadSuccess();
            l.onSplashRenderSuccess(new CSJSplashAd(context, slot));
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("csj")) { l.onError(NO_AD, "csj stand-in: no ad"); return; }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(context, slot);
            l.onFullScreenVideoAdLoad(ad);
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("csj")) { l.onError(NO_AD, "csj stand-in: no ad"); return; }
            TTRewardVideoAd ad = new TTRewardVideoAd(context, slot);
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        });
    }

    /**
     * Here the load always gives a one-ad list whatever the AdSlot's ad count, while the CSJ SDK
     * may return up to that many. loadExpress below does honour the count.
     */
    public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("csj")) l.onError(NO_AD, "csj stand-in: no ad");
            else l.onNativeAdLoad(Collections.singletonList(new TTNativeAd(context, slot)));
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("csj")) l.onError(NO_AD, "csj stand-in: no ad");
            else l.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, slot)));
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("csj")) l.onError(NO_AD, "csj stand-in: no ad");
            else l.onDrawFeedAdLoad(Collections.singletonList(new TTDrawFeedAd(context, slot)));
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("csj")) { l.onError(NO_AD, "csj stand-in: no ad"); return; }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new TTNativeExpressAd(context, slot));
            l.onNativeExpressAdLoad(ads);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }
}
