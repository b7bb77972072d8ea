/*
 * Builds AdLoader instances that are already loaded without any ad source, puts them in
 * AdLoaderCache2's shared selector or ranker cache, and checks what later lookups return.
 * Robolectric's ShadowSystemClock moves time forward to pass a loader's cache timeout. Because the
 * caches are shared, each test uses its own keys so it does not see another test's entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Set;

/** Loaded-ad cache: a loaded ad put in the position's cache is handed, still showable, to the next request for it, and not once it has expired. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadedAdCacheTest {

    /**
     * The anonymous subclass does nothing on load or show and reports FEED; the platform "net" and
     * the given ad id are the only item fields set.
     */
    private static AdLoader loadedAd(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("net");
        item.setAdId(adId);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, new ViewState(), "app") {
            @Override public void loadAd() { }
            @Override public void showAd(Activity activity) { }
            @Override public AdSourceType getAdSourceType() { return AdSourceType.FEED; }
        };
        // Calling the loader's own listener with onAdLoaded leaves it in the loaded state a
        // successful load would, which the cache lookups below depend on.
        loader.adListener.onAdLoaded();
        return loader;
    }

    @Test
    public void cachedAdIsReusedUntilItExpires() {
        AdLoader fresh = loadedAd("fresh");
        AdLoaderCache2.defaultSelector().putLoader("pos-fresh", fresh);
        assertSame(fresh, AdLoaderCache2.defaultSelector().getLoader("pos-fresh"));
        assertTrue(fresh.isAvailable());

        AdLoader old = loadedAd("old");
        AdLoaderCache2.defaultSelector().putLoader("pos-old", old);
        // Moves the clock one minute past the loader's own timeout; for a 30-minute timeout it
        // advances 31 minutes.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(old.getCacheTimeoutMinutes() + 1));
        assertNull(AdLoaderCache2.defaultSelector().getLoader("pos-old"));
    }

    /** A request served from the high-price cache (kept by position type) keeps that cache's key as its slot. */
    @Test
    public void aRequestServedFromTheHighPriceCacheKeepsItsSlot() {
        AdLoadManager manager = new AdLoadManager(RuntimeEnvironment.getApplication(), new LabelHolder("pos-high"),
                new ViewState(), new AdListenerAdapter());
        // Position type 77 is the key the high-price ranker is searched by, as the string "77".
        AdLoadManager.setAdPositionType(manager, 77);
        AdLoader high = loadedAd("high");
        AdLoaderCache2.defaultRanker().putLoader("77", high);

        // The PositionConfigBean is empty, so the loader returned can only come from the ranker's
        // cache.
        assertSame(high, AdLoadManager.buildLoaderFor(manager, new PositionConfigBean()));
        // The manager's position changes from "pos-high" to the cache key "77".
        assertEquals("77", manager.getAdPosition());
    }

    /** The show of an ad loaded by a re-request at a cached ad's price (AdPreloadManager's) is recorded with that request's details. */
    @Test
    public void theShowOfAReRequestAtACachedAdsPriceIsRecorded() {
        AdLoadManager manager = new AdLoadManager(RuntimeEnvironment.getApplication(), new LabelHolder("pos-again"),
                new ViewState(), new AdListenerAdapter());
        manager.sessionId = "session-again"; // the caller's session, as the show handling reports it
        manager.setListener(new AdInfoBean());
        AdLoader again = loadedAd("again");
        // Starts the load with the already loaded loader "again" under position "pos-again", so
        // the show below concerns this loader.
        AdLoadManager.startLoad(manager, new PositionConfigBean(), again, "pos-again");

        manager.handleAdShow("pos-again");

        // The show records the loader's ad id "again" as the show source in its stat info.
        assertEquals("again", again.getStatInfo().getShowSourceAdId());
    }

    @Test
    public void aShownAdLeavesTheCacheBesideAnotherOfItsPrice() {
        // Runs the same check first for non-bidding and then for bidding loaders, with a separate
        // key for each round.
        for (boolean bidding : new boolean[]{false, true}) {
            AdLoader shown = loadedAd("shown");
            AdLoader waiting = loadedAd("waiting");
            if (bidding) {
                shown.markBidding();
                waiting.markBidding();
            }
            AdLoaderCache2.defaultSelector().putLoader("pos-pair-" + bidding, shown);
            AdLoaderCache2.defaultSelector().putLoader("pos-pair-" + bidding, waiting);
            // The first loader is marked shown only after both are in the cache.
            shown.shown = true;

            Set<AdCacheEntry> left = AdLoaderCache2.defaultSelector().getLoaders("pos-pair-" + bidding, true);

            // Exactly one entry remains, and it is the loader that was never shown.
            assertEquals(1, left.size());
            assertSame(waiting, left.iterator().next().loader);
        }
    }

    @Test
    public void theHighPriceCacheListsWhatItHolds() {
        AdLoader held = loadedAd("held");
        AdLoaderCache2.defaultRanker().putLoader("78", held);

        Set<AdCacheEntry> listed = AdLoaderCache2.defaultRanker().getLoaders("78", true);

        // The entry read back holds the same loader instance that was put under "78".
        assertSame(held, listed.iterator().next().loader);
    }
}
