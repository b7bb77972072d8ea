package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the app's start (QuizApplication): the base library's ad component API. The ad component service
 * (ARouter route of AdComponentProvider) creates an AdSlotController for a request; its show loads the position through
 * AdController/AdLoadManager and the result reaches the request's callback. The config server's address is hidden and no
 * network is registered at start, so the load ends in the callback's onFailed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdComponentTest {

    @Test
    public void aComponentAdShowsThroughTheAdControllerAndReportsToItsCallback() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdUnitId("pos-component");
        AdWrapper ad = ComponentManager.getInstance().getAdProvider().createAd(request, new AdCallbackAdapter() {
            @Override public void onLoaded() { events.add("loaded"); }
            @Override public void onFailure(String message) { events.add("failed:" + message); }
        });

        ad.showAd();
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed:VolleyError"));
        assertTrue(!ad.isReady());
        assertNull(ad.getAdInfo().getSourceType());
    }

    /** The bidding controller (AdFallbackLoader) with nothing to show reports 500/509 through its chain's dispatchEvent;
     * it reaches the request's callback as onLoadError through AdController's proxy and AdSlotController's bridge. */
    @Test
    public void aBiddingShowWithNothingToShowReachesTheRequestsCallback() throws Exception {
        List<Integer> errors = new CopyOnWriteArrayList<>();
        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdUnitId("pos-bidding");
        AdWrapper ad = ComponentManager.getInstance().getAdProvider().createAd(request, new AdCallbackAdapter() {
            @Override public void onError(LabeledCount error) { errors.add(error.getCount()); }
        });
        Field controller = ad.getClass().getDeclaredField("adController");
        controller.setAccessible(true);
        AdLoadManager manager = AdController.getAdManager((AdController) controller.get(ad));
        ClientSettings settings = new ClientSettings();
        settings.setOptions(manager);
        settings.setLabel("pos-bidding");
        settings.setContext(RuntimeEnvironment.getApplication());
        settings.setProvider(manager.getStrategy());
        settings.setCallback(manager.getListener());
        settings.setSession(new ClientSettings.Lease());

        new AdFallbackLoader(settings).showAd(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        assertEquals(1, errors.size());
        assertTrue(String.valueOf(errors.get(0)), errors.get(0) == 500 || errors.get(0) == 509);
    }
}
