package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Counters: the request limiter (RateLimitedReporter), the frequency cap (FrequencyCapController, through TimedCalls)
 * and the per-type show counts (AdStatsCache).
 * AdRevenueStats keeps its snapshot under hidden keys ("") that other stores share, so its reading depends on what the
 * start wrote there first: not tested.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCountersAndRevenueTest {

    @Test
    public void limiterCountsPendingAndSentRequestsInItsWindow() {
        RateLimitedReporter limiter = new RateLimitedReporter();
        limiter.recordEvent("a", "", "");
        limiter.recordEvent("b", "", "");
        assertEquals(0, limiter.checkStatus("t", "", "", false, false)); // not configured: off

        limiter.configure(60, 2);
        limiter.recordEvent("a", "", "");
        limiter.recordEvent("b", "", "");
        assertEquals(6, limiter.checkStatus("t", "", "", false, false));
        assertEquals(0, limiter.checkStatus("t", "", "", true, false)); // video requests pass
        // a pending request that is sent still counts in the window
        limiter.recordLoad("a", "", "", 0, null);
        assertEquals(6, limiter.checkStatus("t", "", "", false, false));
        // once the window has passed, the sent one no longer counts
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(0, limiter.checkStatus("t", "", "", false, false));
        limiter.configure(0, 2);
        limiter.recordEvent("c", "", "");
        assertEquals(0, limiter.checkStatus("t", "", "", false, false));
    }

    @Test
    public void typeShowCountsTakeALoaderWithoutAdSource() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AdStatsCache stats = AdStatsCache.getInstance();
        AdLoader ad = new AdCacheBookkeepingTest.LoadedAd("CSJ", "p4");
        int today = stats.getTodayTypeShowCount(ad.getAdType());
        int filtered = stats.getTodayTypeShowCountExcludeBingomobi(ad.getAdType());
        stats.recordLoad(ad);
        assertEquals(today + 1, stats.getTodayTypeShowCount(ad.getAdType()));
        assertEquals(filtered + 1, stats.getTodayTypeShowCountExcludeBingomobi(ad.getAdType()));
    }

    @Test
    public void frequencyCapHitsTodaysTargetLoadsOnly() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            TimedCalls.forwardTimed(0, 0, 100, Collections.singletonList("p")); // the limiter off, the cap at 100 % for "p"
            TimedCalls.sendTimed("", "ad-1", "", 20001, ""); // a load of the target type is recorded
            assertEquals(5, TimedCalls.queryTimed("ad-1", "", "p", false, false));
            TimedCalls.sendTimed("", "ad-1", "", 1, ""); // a load of another type takes it out
            assertEquals(0, TimedCalls.queryTimed("ad-1", "", "p", false, false));
            TimedCalls.sendTimed("", "ad-1", "", 20001, "");
            // the next day (26 h ahead on the clock's zone) starts with nothing recorded
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
            assertEquals(0, TimedCalls.queryTimed("ad-1", "", "p", false, false));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
