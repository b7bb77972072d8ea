package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Issue 5 job 2 from the app's start (QuizApplication): the base library's ad component API. The ad component service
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
}
