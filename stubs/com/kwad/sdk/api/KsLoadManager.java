// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
// Each load answers on the main thread with a placeholder ad made from the scene, or onError when
// adstandin.AdStandIn.fail("ks", true) / the setting adstandin.ks.fail.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adstandin.AdStandIn;

/**
 * Answers every load from local placeholders, where the real SDK requests ads from its server:
 * each callback runs through AdStandIn.post and gets either onError or the ads, never both. The
 * scene's width and bid response play no part in the result. Native loads give max(1, adNum) ads,
 * so an adNum of 0 still yields one, while every other kind always gives a single ad.
 */
public class KsLoadManager {
    private static final int NO_AD = 40003;
    private final Context context;

    KsLoadManager(Context context) { this.context = context; }

    public interface NativeAdListener {
        default void onError(int code, String msg) { }
        default void onNativeAdLoad(List<KsNativeAd> ads) { }
    }

    public interface FeedAdListener {
        default void onError(int code, String msg) { }
        default void onFeedAdLoad(List<KsFeedAd> ads) { }
    }

    public interface DrawAdListener {
        default void onError(int code, String msg) { }
        default void onDrawAdLoad(List<KsDrawAd> ads) { }
    }

    public interface InterstitialAdListener {
        default void onError(int code, String msg) { }
        default void onRequestResult(int count) { }
        default void onInterstitialAdLoad(List<KsInterstitialAd> ads) { }
    }

    public interface FullScreenVideoAdListener {
        default void onError(int code, String msg) { }
        default void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) { }
        default void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) { }
    }

    public interface RewardVideoAdListener {
        default void onError(int code, String msg) { }
        default void onRewardVideoResult(List<KsRewardVideoAd> ads) { }
        default void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) { }
    }

    public interface SplashScreenAdListener {
        default void onError(int code, String msg) { }
        default void onRequestResult(int count) { }
        default void onSplashScreenAdLoad(KsSplashScreenAd ad) { }
    }

    /** The token a server-side bid request carries. */
    public String getBidRequestToken(KsScene scene) { return "ks-token-" + scene.posId; }

    public void loadNativeAd(KsScene scene, NativeAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("ks")) { l.onError(NO_AD, "ks stand-in: no ad"); return; }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(new KsNativeAd(context, scene));
            l.onNativeAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("ks")) l.onError(NO_AD, "ks stand-in: no ad");
            else l.onFeedAdLoad(Collections.singletonList(new KsFeedAd(context, scene)));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("ks")) l.onError(NO_AD, "ks stand-in: no ad");
            else l.onDrawAdLoad(Collections.singletonList(new KsDrawAd(context, scene)));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("ks")) { l.onError(NO_AD, "ks stand-in: no ad"); return; }
            l.onRequestResult(1);
            l.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(context, scene)));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("ks")) { l.onError(NO_AD, "ks stand-in: no ad"); return; }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(context, scene));
            l.onFullScreenVideoResult(ads);
            l.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("ks")) { l.onError(NO_AD, "ks stand-in: no ad"); return; }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(context, scene));
            l.onRewardVideoResult(ads);
            l.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("ks")) { l.onError(NO_AD, "ks stand-in: no ad"); return; }
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(new KsSplashScreenAd(context, scene));
        });
    }
}
