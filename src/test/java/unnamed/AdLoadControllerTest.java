package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The bidding controller (AdLoadController2) picking what to show, and its load strategies. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadControllerTest {

    private static AdFallbackLoader controller(String pos, AdListener2 callback) {
        Application app = RuntimeEnvironment.getApplication();
        AdLoadManager manager = new AdLoadManager(app, new LabelHolder(pos), new ViewState(), new AdListenerAdapter());
        manager.adPosition = pos; // as the position's config sets it before its controllers are built
        ClientSettings settings = new ClientSettings();
        settings.setOptions(manager);
        settings.setLabel(pos);
        settings.setContext(app);
        settings.setProvider(new ViewState());
        settings.setCallback(callback == null ? manager.getListener() : callback);
        settings.setSession(new ClientSettings.Lease());
        return new AdFallbackLoader(settings);
    }

    /** Attached to a chain that has nothing yet and with nothing loaded itself, the controller starts its own load once
     * and waits, whether it picks by plain scheduling or in the background (bidder) pass. */
    @Test
    public void nothingLoadedWithAPendingReplacementStartsTheLoadOnce() {
        for (boolean bidder : new boolean[]{false, true}) {
            AdFallbackLoader controller = controller("pos-pending-" + bidder, null);
            controller.attached = true;
            controller.hasPendingReplacement = true;
            controller.hasBidder = bidder;
            if (bidder) {
                controller.initInBackground();
            } else {
                controller.scheduleLoad();
            }
            assertTrue(controller.isDestroyed);
        }
    }

    /** Once the controller has restarted its load (nothing was loaded yet), an ad of its own that loads afterwards is still
     * picked and reported loaded. */
    @Test
    public void afterTheRestartALoadedAdIsStillPicked() {
        List<String> events = new ArrayList<>();
        AdFallbackLoader controller = controller("pos-restart", new AdListenerAdapter() {
            @Override public void onAdLoaded() { events.add("loaded"); }
        });
        controller.setLoadStrategy(new AdLoadController3(controller));
        controller.attached = true;
        controller.hasPendingReplacement = true;
        controller.scheduleLoad();
        assertTrue(controller.isDestroyed);

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("slot-restart");
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, new ViewState(), "app") {
            @Override public void loadAd() { }
            @Override public void showAd(Activity activity) { }
        };
        loader.adListener.onAdLoaded();
        loader.prepareLoad();
        loader.reportEcpm(5.0);
        controller.appendLoader(loader);
        controller.scheduleLoad();
        assertSame(loader, controller.headLoader);
        assertEquals(Collections.singletonList("loaded"), events);
    }

    /** The position-config strategy (AdLoadTask2): a config request that times out is retried by its retry task, and the
     * retried request's own failure is reported too. */
    @Test
    public void aTimedOutConfigRequestIsRetried() {
        List<String> events = new ArrayList<>();
        AdFallbackLoader controller = controller("pos-config-retry", new AdListenerAdapter() {
            @Override public void onAdFailed(String msg) { events.add("failed"); }
        });
        AdLoadTask2 task = new AdLoadTask2(controller) {
            @Override public void dispatchRequest(Map<String, Double> priceMap, AdListener4 listener) { events.add("request"); }
        };
        task.load();
        ShadowLooper.idleMainLooper(AdLoadTask2.TIMEOUT_MS, TimeUnit.MILLISECONDS);
        task.getLoadTask().run();
        task.onError(-1, "no config");
        assertEquals(Arrays.asList("request", "failed", "request", "failed"), events);
    }

    /** A copy of a controller's settings equals them, the dispatcher's proxy mode (level) included. */
    @Test
    public void copiedSettingsKeepTheProxyMode() {
        ClientSettings settings = new ClientSettings();
        settings.setLabel("pos-copy");
        settings.setLevel(2);
        assertEquals(settings, settings.copy());
    }
}
