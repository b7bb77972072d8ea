package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * An ad load from the app's start (QuizApplication): AdLoadManager.startLoading -> signed position-config request (Volley)
 * -> saved config as fallback -> AdLoadDispatcher builds loaders through the ad-source registry and factories -> the caller hears
 * onAdFailed. The config server's address is a hidden string, so the request always fails here; no network is registered
 * (platform names and keys are hidden), so no loader comes and the load ends in onAdFailed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadFromStartTest {

    private static String load(String position) throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        new AdLoadManager(RuntimeEnvironment.getApplication(), new LabelHolder(position), new ViewState(), new AdListenerAdapter() {
            @Override public void onAdLoaded() { results.add("loaded"); }
            @Override public void onAdFailed(String message) { results.add("failed:" + message); }
        }).startLoading();
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void aFailedLoadReachesTheCaller() throws Exception {
        // no saved config: the config request's own failure reaches the caller
        String noConfig = load("pos-none");
        assertTrue(noConfig, noConfig.startsWith("failed:VolleyError"));

        // a config saved by an earlier run (waterfall items only, as the server's converter gives them) is used when the
        // request fails; the sources start as after the login session (LoginManager.refreshIfNeeded)
        PositionConfigBean saved = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("net");
        item.setAdId("slot-1");
        saved.setAdConfig(Collections.singletonList(item));
        AdPositionStore.savePositionConfigToStore("pos-saved", saved);
        AdSourceManager.init(SdkBootstrap2.getAppConfig());
        assertEquals("failed:pos-savedpos-saved", load("pos-saved"));
    }

    @Test
    public void configsWithoutABidOrWaterfallListAreLoadedFrom() throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("net");
        item.setAdId("slot-1");
        AdSourceManager.init(SdkBootstrap2.getAppConfig());

        // a config whose bid list came as null (the dispatcher's own check allows it): it goes on to its waterfall items
        PositionConfigBean noBids = new PositionConfigBean();
        noBids.setBidConfigs(null);
        noBids.setAdConfig(Collections.singletonList(item));
        AdLoadDispatcher.RequestParams params = new AdLoadDispatcher.RequestParams();
        params.context = RuntimeEnvironment.getApplication();
        params.tag = new LabelHolder("pos-nobids");
        params.requestContext = new AdLoadManager(params.context, params.tag, new ViewState(), new AdListenerAdapter());
        params.positionConfig = noBids;
        assertNull(AdLoadDispatcher.loadPositionAds(params)); // no network registered, so no loader

        // a bid-strategy position saved with its bid items only: read back it has no waterfall list, and its bid items
        // are not bid on while the config is a saved one
        PositionConfigBean saved = new PositionConfigBean();
        saved.setBidStrategyType(1);
        saved.setBidConfigs(Collections.singletonList(item));
        AdPositionStore.savePositionConfigToStore("pos-bid", saved);
        assertEquals("failed:pos-bidpos-bid", load("pos-bid"));
    }

    /** A network's loader factory, registered under a plain key (the networks' own keys are hidden strings). */
    public static class PlainLoaderFactory implements AdLoaderFactory7 {
        @Override
        public AdLoader createLoader(Context context, AdLoaderBase2 source, PositionConfigBean.PositionConfigItem item,
                                     AdListener listener, ViewState viewState, String requestId) {
            return new AdLoader(context, source, item, listener, viewState, requestId) {
                @Override public void loadAd() { }
                @Override public void showAd(Activity activity) { }
            };
        }
    }

    /** A loader built for a waterfall item has the position's ad type (the type's expiry time is another setting). */
    @Test
    @SuppressWarnings("unchecked")
    public void aBuiltLoaderHasThePositionsAdType() throws Exception {
        AdSourceManager.init(SdkBootstrap2.getAppConfig());
        AdSourceEntry entry = new AdSourceEntry();
        entry.key = "net-typed";
        entry.loaderClass = PlainLoaderFactory.class;
        AdSourceManager.putConfig(entry);
        Field sources = AdSourceManager.class.getDeclaredField("sources");
        sources.setAccessible(true);
        ((Map<String, AdLoaderBase2>) sources.get(AdSourceManager.getInstance())).put("net-typed", new CustomFeatureSwitch("net-typed"));

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("net-typed");
        item.setAdId("slot-typed");
        item.setMaxShowCount(3);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPositionType(3);
        config.setAdConfig(Collections.singletonList(item));
        AdLoadDispatcher.RequestParams params = new AdLoadDispatcher.RequestParams();
        params.context = RuntimeEnvironment.getApplication();
        params.tag = new LabelHolder("pos-typed");
        params.requestContext = new AdLoadManager(params.context, params.tag, new ViewState(), new AdListenerAdapter());
        params.positionConfig = config;
        AdConfig7.AdTypeConfig typeConfig = new AdConfig7.AdTypeConfig();
        typeConfig.expireTime = 30;

        AdLoader loader = AdLoadDispatcher.loadSingleItem(params, item, typeConfig, null).loader;
        assertEquals(3, loader.getAdPositionType());
    }

    @Test
    public void theStrategyRequestReleasesTheLoadersWaiters() throws Exception {
        // as AdLoader2/AdRequestController wait; FeatureFlags2.scheduleLoad has no caller in the tree (see README)
        List<Boolean> ready = new CopyOnWriteArrayList<>();
        AutoStrategyLoader.getInstance().whenReady(ready::add);
        FeatureFlags2.getInstance().scheduleLoad();
        for (int i = 0; i < 200 && ready.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the hidden address fails: requestStrategy's error path marks the loader loaded (failed) and releases the waiter
        assertEquals(Collections.singletonList(false), ready);
        assertTrue(AutoStrategyLoader.getInstance().isLoaded());
    }
}
