/*
 * Drives one GDT reward video through load, show and close, with the SDK and MMKV started first
 * and a loader built for a single placement item. After each step the main looper is drained so
 * that callbacks posted there reach RecordingAdListener before its event list is read. Show is
 * called only once isLoaded has been confirmed, and the close is checked as the final event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A GDT reward video (RewardVideoAdSource2 over RewardVideoAdapter) loads through the SDK stand-in, shows, and its callbacks reach the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtRewardVideoTest {

    @Before
    public void startStorage() {
        // Runs before each test, so MMKV is initialized with the Robolectric application ahead of
        // the SDK setup inside the test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        SdkBootstrap2.init(app, new AdConfig3.Builder().imeiHash("g0a1").build());
        AdSourceConfigManager.initWithoutContext();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        RecordingAdListener listener = new RecordingAdListener();
        List<String> events = listener.events;
        RewardVideoAdSource2 loader = new RewardVideoAdSource2(activity, new GdtSdkInitializer(), item, listener, new ViewState(), "req-1");

        loader.loadAd();
        // Draining the main looper runs any callbacks the load posted to the main thread, so they
        // are recorded before the assertion below.
        shadowOf(Looper.getMainLooper()).idle();
        // Equality with a one-item list means loading recorded "loaded" and nothing else.
        assertEquals(Arrays.asList("loaded"), events);
        assertTrue(loader.isLoaded());

        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // containsAll does not fix the order of these three events, and the current list is
        // printed if one of them is missing.
        assertTrue(events.toString(), events.containsAll(Arrays.asList("shown", "complete", "rewarded")));
        assertTrue(loader.isShown());

        // Dismissing the latest dialog is what closes the ad, and "closed" must be the last
        // recorded event.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("closed", events.get(events.size() - 1));
    }
}
