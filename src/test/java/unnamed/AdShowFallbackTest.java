package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import adstandin.AdStandIn;

/** The waterfall shows its first loaded ad, passing over one whose load failed; shown and closed reach the caller; nothing left to show is an error.
 * Loaders built by the network factories (whichever of their listeners they fire) reach the waterfall and the position's cache. */
@RunWith(RobolectricTestRunner.class)
public class AdShowFallbackTest {

    private static AdLoader load(Application app, WaterfallAdShow chain, String slot, boolean failing) {
        AdLoader loader = slot(app, chain, slot, 0);
        AdStandIn.fail("baidu", failing);
        try {
            loader.loadAd();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            AdStandIn.fail("baidu", false);
        }
        return loader;
    }

    private static AdLoader slot(Application app, WaterfallAdShow chain, String slot, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(slot);
        item.setThirdEcpm(ecpm);
        AdLoader loader = new RewardVideoLoader(app, new AdSdkInitializer(), item, null, new ViewState(), "req-" + slot);
        chain.appendLoader(loader);
        return loader;
    }

    private static WaterfallAdShow chain(Application app, String position, AdListener2 caller, int count) {
        ClientSettings settings = new ClientSettings();
        settings.setOptions(new AdLoadManager(app, new LabelHolder(position), new ViewState(), caller));
        settings.setLabel(position);
        settings.setContext(app);
        settings.setProvider(new ViewState());
        settings.setCallback(caller);
        settings.setSession(new ClientSettings.Lease());
        settings.setCount(count);
        return new WaterfallAdShow(settings);
    }

    @Test
    public void showPassesOverAFailedLoadAndReportsShowAndClose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the start's TongDun token is written off the main thread under the hidden key from which BidRecordCache (the first
        // Baidu load) reads its records (README: hidden keys collide): it is waited for and taken out first
        StartToken.await();
        MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).removeValueForKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<String> events = new ArrayList<>();
        AdListener2 caller = new AdListenerAdapter() {
            @Override public void onAdShow() { events.add("shown"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdError(TypedLabel error) { events.add("error"); }
        };
        WaterfallAdShow chain = chain(app, "pos-show", caller, 0);
        AdLoader failed = load(app, chain, "a", true);
        AdLoader ready = load(app, chain, "b", false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        chain.showAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("shown", "closed"), events);
        assertFalse(failed.isShown());
        chain.showAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the shown ad is not shown twice", Arrays.asList("shown", "closed", "error"), events);
    }

    @Test
    public void whenTheFirstSlotFailsTheChainReportsTheBestPaidAdLoadedMeanwhileStillWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartToken.await();
        MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).removeValueForKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WaterfallAdShow chain = chain(app, "pos-best", new AdListenerAdapter(), 2);
        List<AdLoader> reported = new ArrayList<>();
        chain.addObserver((observable, data) -> {
            if (((AdData3) data).adInfo != null) reported.add(((AdData3) data).adInfo.headLoader);
        });
        AdLoader waiting = slot(app, chain, "w", 30);
        AdLoader high = slot(app, chain, "h", 20);
        AdLoader low = slot(app, chain, "l", 10);
        for (AdLoader loader : Arrays.asList(high, low, waiting)) {
            AdStandIn.fail("baidu", loader == waiting);
            try {
                loader.loadAd();
                shadowOf(Looper.getMainLooper()).idle();
            } finally {
                AdStandIn.fail("baidu", false);
            }
        }
        assertFalse(high.destroyed || low.destroyed);
        assertEquals(Collections.singletonList(high), reported);
    }

    /** Three slots of one network's ad type, built by its factory and bound to the position's AdLoadManager as AdLoadDispatcher
     * builds them (the first slot's load fails), then three shows; gives the caller's events, after each show the slots shown. */
    private static List<String> loadAndShowThree(String net, AdLoaderFactory7 factory, AdLoaderBase2 source, int type, String slotPrefix) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pos = "pos-" + net;
        PositionConfigBean saved = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem savedItem = new PositionConfigBean.PositionConfigItem();
        savedItem.setAdPlatform(net);
        saved.setAdConfig(Collections.singletonList(savedItem));
        AdPositionStore.savePositionConfigToStore(pos, saved);
        AdSourceManager.init(SdkBootstrap2.getAppConfig());
        List<String> events = new CopyOnWriteArrayList<>();
        AdListener2 caller = new AdListenerAdapter() {
            @Override public void onAdFailed(String message) { events.add("failed"); }
            @Override public void onAdShow() { events.add("shown"); }
            @Override public void onAdError(TypedLabel error) { events.add("error " + error.getType()); }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ViewState viewState = new ViewState();
        viewState.setContainer(container);
        AdLoadManager manager = new AdLoadManager(app, new LabelHolder(pos), viewState, caller);
        // the saved config names the position's cache; no network is registered from the start, so this load fails
        manager.startLoading();
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ClientSettings settings = new ClientSettings();
        settings.setOptions(manager);
        settings.setLabel(pos);
        settings.setContext(app);
        settings.setProvider(viewState);
        // the position's listener, as AdLoadManager and AdLoadDispatcher hand it to their waterfalls
        settings.setCallback(manager.getListener());
        settings.setSession(new ClientSettings.Lease());
        WaterfallAdShow chain = new WaterfallAdShow(settings);
        List<AdLoader> loaders = new ArrayList<>();
        for (int slot = 1; slot <= 3; slot++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId(slotPrefix + slot);
            item.setAdType(type);
            AdLoader loader = factory.createLoader(activity, source, item, null, viewState, pos);
            loader.bindManager(manager, pos);
            chain.appendLoader(loader);
            AdStandIn.fail(net, slot == 1);
            try {
                loader.loadAd();
                shadowOf(Looper.getMainLooper()).idle();
            } finally {
                AdStandIn.fail(net, false);
            }
            loaders.add(loader);
        }
        Set<AdCacheEntry> cached = manager.getAdPool().getLoadersFor(pos);
        events.add("cached " + (cached == null ? 0 : cached.size()));
        // the config asks the position to keep its show results (AdPositionManager.onLoadSuccess / onAdLoadResult)
        SdkBootstrap2.getAppConfig().setIgnoreSsl(true);
        AdPositionManager position = AdLoadManager.getReporter2(manager);
        for (int show = 0; show < 3; show++) {
            position.markRequestStart(manager, pos, chain.getPlacementId()); // as AdLoadManager's show does first
            chain.showAd(activity, 0);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> shown = new ArrayList<>();
            for (AdLoader loader : loaders) if (loader.isShown()) shown.add(loader.getAdId());
            events.add(shown + " " + position.getPositionState().getSize());
        }
        return events;
    }

    /** A load failure that reaches the position without a label is still kept in its state as a failure. */
    @Test
    public void aFailureWithoutALabelIsRecordedAsAFailure() {
        Application app = RuntimeEnvironment.getApplication();
        AdLoadManager manager = new AdLoadManager(app, new LabelHolder("pos-unlabelled"), new ViewState(), new AdListenerAdapter());
        SdkBootstrap2.getAppConfig().setIgnoreSsl(true);
        AdPositionManager position = AdLoadManager.getReporter2(manager);
        position.markRequestStart(manager, "pos-unlabelled", "p");
        position.onLoadSuccess(manager, null);
        position.onAdLoadResult(manager, null, null);
        assertFalse(position.getPositionState().getVerified());
    }

    @Test
    public void factoryBuiltLoadersAreCachedAndShownInTurn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdConfig3 config = new AdConfig3.Builder().backupUrl("6001").imeiHash("b0a1").hostName("5001").fallbackUrl("1101").build();
        KuaishouAdSdk ks = new KuaishouAdSdk();
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        ks.doLoad(app, config);
        gdt.doLoad(app, config);
        shadowOf(Looper.getMainLooper()).idle();
        // the last loaded ad heads the chain; once it is shown, a show looks for another only in the chain's list and the shared
        // cache (first commit's WaterfallAdShow), answers 503, and takes the shown ad out, so the next show reaches the other;
        // the 503 goes through the position's show-failure handler (AdLoadManager.bindListener), which records it in its state
        assertEquals(Arrays.asList("failed", "failed", "cached 2", "shown", "[8803] 200", "error 503", "[8803] 503", "shown", "[8802, 8803] 200"),
                loadAndShowThree("ks", new PlatformAdLoaderFactory(), ks, 2, "880"));
        assertEquals(Arrays.asList("failed", "failed", "cached 2", "shown", "[g-83] 200", "error 503", "[g-83] 503", "shown", "[g-82, g-83] 200"),
                loadAndShowThree("gdt", new DefaultAdLoaderFactory(), gdt, 8, "g-8"));
    }

    @Test
    public void releasingTheChainSchedulesTheNextLoadOnlyWhileItsCountIsWithinTheLimit() {
        Application app = RuntimeEnvironment.getApplication();
        // one ad taken of a limit of two: the next load is scheduled on the chain's handler (a posted task is a message of what 0)
        WaterfallAdShow within = chain(app, "pos-release", new AdListenerAdapter(), 2);
        slot(app, within, "r", 0);
        within.sourceInfo.increment();
        within.loadChain();
        assertTrue(within.handler.hasMessages(0));
        // two ads taken of a limit of one: nothing more is loaded
        WaterfallAdShow over = chain(app, "pos-release-over", new AdListenerAdapter(), 1);
        slot(app, over, "o", 0);
        over.sourceInfo.increment();
        over.sourceInfo.increment();
        over.loadChain();
        assertFalse(over.handler.hasMessages(0));
    }
}
