/*
 * Drives RewardVideoLoader through loadAd and showAd, running the main looper after each call so
 * posted callbacks reach a RecordingAdListener, whose events list is read afterwards. The first
 * method checks a successful load, then the show-side events. The second switches AdStandIn's
 * "baidu" failure on, expects only "failed", and switches it back off in finally so the next
 * method loads normally. MMKV is initialized before every method.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import adstandin.AdStandIn;

import static org.robolectric.Shadows.shadowOf;

/** A Baidu reward video loads through the SDK stand-in, shows, and its callbacks reach the caller's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaiduRewardVideoTest {

    @Before
    public void startStorage() {
        // Runs before each method, so both methods start with MMKV ready.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        SdkBootstrap2.init(app, new AdConfig3.Builder().imeiHash("b0a1").build());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // This method sets an ad id on the placement item; the failure method leaves its item
        // empty.
        item.setAdId("7001");
        RecordingAdListener listener = new RecordingAdListener();
        List<String> events = listener.events;
        RewardVideoLoader loader = new RewardVideoLoader(app, new AdSdkInitializer(), item, listener, new ViewState(), "req-1");

        loader.loadAd();
        // Idling runs everything posted to the main looper, so load callbacks have arrived before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loaded", events.get(0));

        loader.showAd(null);
        shadowOf(Looper.getMainLooper()).idle();
        // ContainsAll checks membership, not order; passing the list as the message shows what did
        // arrive if it fails.
        assertTrue(events.toString(), events.containsAll(java.util.Arrays.asList("shown", "complete", "rewarded", "completed", "closed")));
    }

    @Test
    public void aFailedLoadReachesTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        SdkBootstrap2.init(app, new AdConfig3.Builder().imeiHash("b0a1").build());
        AdStandIn.fail("baidu", true);
        try {
            RecordingAdListener listener = new RecordingAdListener();
            RewardVideoLoader loader = new RewardVideoLoader(app, new AdSdkInitializer(),
                    new PositionConfigBean.PositionConfigItem(), listener, new ViewState(), "req-2");
            loader.loadAd();
            shadowOf(Looper.getMainLooper()).idle();
            // A failed load yields a single "failed" event and nothing else.
            assertEquals(java.util.Collections.singletonList("failed"), listener.events);
        } finally {
            // Restored even when an assertion throws, so the failure switch can't leak into other
            // methods.
            AdStandIn.fail("baidu", false);
        }
    }
}
