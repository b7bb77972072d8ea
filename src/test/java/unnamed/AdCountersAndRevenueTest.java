package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Counters: the request limiter (RateLimitedReporter). AdRevenueStats keeps its snapshot under hidden keys ("") that
 * other stores share, so its reading depends on what the start wrote there first: not tested.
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
}
