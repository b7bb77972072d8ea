/*
 * Checks ad cache bookkeeping against a bare loader subclass that neither loads nor shows
 * anything. AdShowCounter keeps a count in MMKV that only shown ads raise, and the two default
 * loader caches start with no sets. AdCacheManager2 keeps a platform's ad valid only within the
 * impression limit's time, and only for ads that are not bidding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** Cache bookkeeping: show counts kept in MMKV, per-platform impression limits for cached ads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdCacheBookkeepingTest {

    /** A loaded platform ad as the caches see it. */
    static class LoadedAd extends AdLoader {
        /**
         * The other collaborators are null, so only the position item and ad type 3 describe the
         * ad; type 3 matches the impression limit's position type "3" below.
         */
        LoadedAd(String platform, String positionId) {
            super(RuntimeEnvironment.getApplication(), null, item(platform, positionId), null, null, "app");
            setAdType(3);
        }

        static PositionConfigBean.PositionConfigItem item(String platform, String positionId) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdPlatform(platform);
            item.setAdId(positionId);
            return item;
        }

        /**
         * These do nothing, so the caches read only the state the test sets.
         */
        @Override public void loadAd() { }
        @Override public void showAd(Activity activity) { }
        @Override public AdSourceType getAdSourceType() { return AdSourceType.FEED; }
    }

    @Test
    public void showCounterCountsShownAdsOnlyAndKeepsTheCount() {
        // MMKV must be initialized with a context before any store opens, and the show counter
        // keeps its counts there.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        List<String> counts = new ArrayList<>();
        LoadedAd ad = new LoadedAd("CSJ", "p1");

        // State 6 raises the count to 1, state 2 leaves it alone and state 4 raises it to 2, so
        // three loads give two callbacks.
        ad.setState(6);
        new AdShowCounter().load(ad, counts::add);
        ad.setState(2);
        new AdShowCounter().load(ad, counts::add);
        ad.setState(4);
        new AdShowCounter().load(ad, counts::add);

        // The callback gets the count as a string, and only when the count rises.
        assertEquals(List.of("1", "2"), counts);
    }

    @Test
    public void everyLoaderCacheListsItsSets() {
        // Both factories give caches that have no sets before anything is cached.
        assertTrue(AdLoaderCache2.defaultPolicy().getAllSets().isEmpty());
        assertTrue(AdLoaderCache2.defaultStrategy().getAllSets().isEmpty());
    }

    @Test
    public void impressionLimitKeepsAPlatformsAdCachedForItsLimitedTime() {
        // CSJ ads at position type 3 stay valid for 30 s after their load time is recorded.
        AdConfig7.PlatformLimit csj = new AdConfig7.PlatformLimit();
        csj.limitedPlatform = "CSJ";
        csj.limitedTime = 30;
        AdConfig7.ImpressionLimit limit = new AdConfig7.ImpressionLimit();
        limit.adPositionType = "3";
        limit.platformLimits = Collections.singletonList(csj);
        AdConfig7 config = new AdConfig7();
        config.impressionLimits = Collections.singletonList(limit);
        AdCacheManager2.updateConfig(config);

        LoadedAd ad = new LoadedAd("CSJ", "p2");
        LoadedAd bidding = new LoadedAd("CSJ", "p3");
        bidding.markBidding();
        assertFalse(AdCacheManager2.isCacheValid(ad)); // never loaded
        AdCacheManager2.recordLoadTime(ad);
        AdCacheManager2.recordLoadTime(bidding);

        // 1 s after loading is still inside the 30 s limit.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(AdCacheManager2.isCacheValid(ad));
        assertFalse(AdCacheManager2.isCacheValid(bidding)); // the limit does not cover bidding ads

        // 31 s in total passes the 30 s limit, so the plain ad is no longer valid.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        assertFalse(AdCacheManager2.isCacheValid(ad));
    }
}
