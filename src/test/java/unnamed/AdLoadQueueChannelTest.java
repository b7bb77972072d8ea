/*
 * Builds placeholder loaders for two platforms and drives an AdLoadQueue directly. One test checks
 * which channel a loader gets and how many loads a channel admits: it keeps adding loads until one
 * is refused, then frees a slot. The other starts two candidates, fails one at once and advances
 * the main looper's clock to the 3000 ms boundary to see which loader is flagged. Time moves only
 * through ShadowLooper, so the timeout check does not depend on real time.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waterfall job: the load queue loads in parallel per ad source, each source's channel admitting a bounded number of loads;
 * a started load that has not answered within the chain's load timeout is marked timed out, one that failed in time is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadQueueChannelTest {

    /**
     * Each loader gets its own new CustomFeatureSwitch named after the platform, and its ad id
     * doubles as the request id; the listener and view state are passed as null.
     */
    private static AdLoader loader(String platform, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdId(adId);
        return new AdPositionLoader2(RuntimeEnvironment.getApplication(), new CustomFeatureSwitch(platform), item, null, null, adId);
    }

    @Test
    public void eachSourceHasItsOwnBoundedChannel() {
        // A null chain is enough here, since this test only looks up channels and admits or
        // removes loads.
        AdLoadQueue queue = new AdLoadQueue(null);
        AdLoader first = loader("csj", "c0");
        ChannelAdapter csj = queue.getChannelFor(first);
        // Two csj loaders built with separate source objects share one channel, so lookup follows
        // the platform name rather than the source instance; gdt gets another.
        assertSame(csj, queue.getChannelFor(loader("csj", "c1")));
        assertNotSame(csj, queue.getChannelFor(loader("gdt", "g0")));

        assertTrue(csj.addLoader(first));
        // Together with first, 25 csj loads (c0 to c24) are admitted and the 26th, c25, is
        // refused, which pins the channel's bound at 25.
        for (int i = 1; i < 25; i++) {
            assertTrue(csj.addLoader(loader("csj", "c" + i)));
        }
        AdLoader waiting = loader("csj", "c25");
        assertFalse(csj.addLoader(waiting));

        // Removing one admitted loader frees a slot, so the refused loader now fits; the idle then
        // runs any main-looper work queued during the test.
        csj.removeLoader(first, true);
        assertTrue(csj.addLoader(waiting));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoadStillRunningAtTheChainsTimeoutIsMarkedTimedOut() {
        Application app = RuntimeEnvironment.getApplication();
        ClientSettings settings = new ClientSettings();
        settings.setOptions(new AdLoadManager(app, new LabelHolder("pos-queue"), new ViewState(), new AdListenerAdapter()));
        settings.setLabel("pos-queue");
        settings.setContext(app);
        settings.setProvider(new ViewState());
        settings.setSession(new ClientSettings.Lease());
        WaterfallAdShow chain = new WaterfallAdShow(settings);
        // The timeout is set on the chain the queue is built with, and the clock steps below
        // measure against this 3000 ms.
        chain.loadTimeout = 3000;
        AdLoadQueue queue = new AdLoadQueue(chain);
        AdCandidate silent = candidate(loader("csj", "c0"));
        AdCandidate failing = candidate(loader("gdt", "g0"));
        queue.setLoaders(new ArrayList<>(Arrays.asList(silent, failing)));

        // Both candidates were given level 1, and loadRange(1, 1) starts both, as the next assert
        // checks.
        queue.loadRange(1, 1);
        assertTrue(silent.started.get() && failing.started.get());
        // The gdt load fails right away, well inside the timeout, while the csj load never
        // answers.
        queue.onAdFailed(failing.loader, false);
        // At 2999 ms the silent load is not yet flagged; one more millisecond reaches 3000 and
        // flags it, while the failed one stays unflagged.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertFalse(silent.loader.isTimeout());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(silent.loader.isTimeout());
        assertFalse(failing.loader.isTimeout());
    }

    private static AdCandidate candidate(AdLoader loader) {
        AdCandidate candidate = new AdCandidate();
        candidate.loader = loader;
        candidate.level = 1;
        return candidate;
    }
}
