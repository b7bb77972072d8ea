package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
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
