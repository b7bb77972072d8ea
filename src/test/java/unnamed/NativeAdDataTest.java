/*
 * Loads one native ad from each of three network SDKs (TTAdSdk, KsAdSDK and BaiduNativeManager)
 * through their load listeners. Each ad is wrapped in the app's BaseNativeAd subclass with one
 * shared AdListener. For every ad, binding a button as a click view and clicking it must produce a
 * show and then a click. The second test loads an ad through NativeUnifiedAD and expects that
 * binding an empty click-view list adds no child to the template. Loads arrive through callbacks,
 * so each test idles the main looper before reading what was collected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The networks' native ads, bound to a template's views, report their impression and clicks to the ad listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdDataTest {

    /**
     * Listener events in arrival order; the loop clears this before each ad, so each ad's list is
     * compared on its own.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Wrapped ads in the order their load callbacks add them; held as Object and cast where they
     * are used.
     */
    private final List<Object> loaded = new ArrayList<>();

    /**
     * Only onAdShow and onAdClicked record anything, so load, ready or close callbacks never show
     * up in events.
     */
    private final AdListener listener = new AdListener() {
        @Override public void onAdLoaded() { }
        @Override public void onAdFailed(String message) { }
        @Override public void onAdReady() { }
        @Override public void onAdClicked() { events.add("click"); }
        @Override public void onAdClosed() { }
        @Override public void onSkippedVideo() { }
        @Override public void onAdShow() { events.add("show"); }
    };

    @Test
    public void boundNativeAdsReportImpressionAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build());
        TTAdNative csj = TTAdSdk.getAdManager().createAdNative(activity);
        csj.loadNativeAd(new AdSlot.Builder().setCodeId("901").build(), new TTAdNative.NativeAdListener() {
            @Override public void onNativeAdLoad(List<TTNativeAd> ads) { loaded.add(new TtNativeAdWrapper(ads.get(0), listener, null)); }
        });
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("6001").build());
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(902).build(), new KsLoadManager.NativeAdListener() {
            @Override public void onNativeAdLoad(List<KsNativeAd> ads) { loaded.add(new KuaishouNativeAd(ads.get(0), listener)); }
        });
        new BaiduNativeManager(activity, "903").loadFeedAd(new RequestParameters.Builder().build(), new BaiduNativeManager.FeedAdListener() {
            @Override public void onNativeLoad(List<NativeResponse> ads) { loaded.add(new BaiduNativeAd4(activity, ads.get(0), listener)); }
        });
        // Runs the queued load callbacks; the size check below counts on all three having
        // delivered by now.
        shadowOf(Looper.getMainLooper()).idle();
        // One ad per network; a load whose callback never ran leaves this below three.
        assertEquals(3, loaded.size());

        for (Object o : loaded) {
            BaseNativeAd<?> ad = (BaseNativeAd<?>) o;
            events.clear();
            FrameLayout template = new FrameLayout(activity);
            Button cta = new Button(activity);
            template.addView(cta);
            // Setting the template as content attaches it to a window before the ad is bound to
            // it.
            activity.setContentView(template);
            ad.bindClickViews(template, Collections.<View>singletonList(cta));
            // Idling after the bind lets any posted impression report run before the click, which
            // keeps "show" ahead of "click" in the expected order.
            shadowOf(Looper.getMainLooper()).idle();
            cta.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The wrapper's simple class name is the failure message, so a failure names the
            // network whose wrapper broke.
            assertEquals(ad.getClass().getSimpleName(), List.of("show", "click"), events);
        }
    }

    @Test
    public void gdtNativeAdBoundWithNoClickViewsAndNoAdContainerBindsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new NativeUnifiedAD(activity, "904", new NativeADUnifiedListener() {
            @Override public void onADLoaded(List<NativeUnifiedADData> ads) { loaded.add(new NativeAdItem(ads.get(0), "904", "gdt", "req", listener)); }
        }).loadData(1);
        // Runs the loadData(1) callback, which wraps the first returned ad as a NativeAdItem.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout template = new FrameLayout(activity);
        ((NativeAdItem) loaded.get(0)).bindClickViews(template, Collections.<View>emptyList());
        // With no click views and no ad container, binding must leave the template with zero
        // children.
        assertEquals(0, template.getChildCount());
    }
}
