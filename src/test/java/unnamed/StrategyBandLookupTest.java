package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad strategy: the strategy answer, kept as FeatureFlags2.requestLoad keeps it, gives the waterfall its eCPM band (ConfigLookup). */
@RunWith(RobolectricTestRunner.class)
public class StrategyBandLookupTest {

    private static AdAutoStrategyProto.AdAutoStrategyTable.Builder band(int low, int high, String platform) {
        return AdAutoStrategyProto.AdAutoStrategyTable.newBuilder().setBidPriceLow(low).setBidPriceHigh(high).addAdPlatforms(platform)
                .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder().setEcpmGapLow(10).setEcpmGapHigh(50));
    }

    @Test
    public void bandByPlatformTagAndPriceElseTheDefaultTagsBand() {
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId("s1").setAdPositionType(3)
                .addAdAutoStrategyTables(band(100, 500, "csj"))
                .addAdAutoStrategyTables(band(0, 100, ""))
                .build();
        AdPositionStore.saveAdEvent(AdStrategyConverter.convertResponse(
                AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder().addAutoV2Strategies(strategy).build()));

        ConfigLookup.LookupResult csj = ConfigLookup.findResult(1, "s1", 3, 200, "csj");
        assertEquals(500, csj.range.getLimit(), 0);
        // the gap rows sit above the bid price: [200 + 10, 200 + 50)
        assertSame(csj.range.getMetrics().get(0), ConfigLookup.findEntry(215, csj));
        assertNull(ConfigLookup.findEntry(205, csj));
        // the platform has a band, but not at this price: no fallback
        assertNull(ConfigLookup.findResult(1, "s1", 3, 600, "csj"));
        ConfigLookup.LookupResult fallback = ConfigLookup.resolveResult(1, "s1", 3, 600, "csj");
        assertNull(fallback.range);
        assertTrue(fallback.describe().startsWith("600.0")); // its description names the price and no band
        // a platform without a band of its own takes the default tag's band
        assertEquals(100, ConfigLookup.findResult(1, "s1", 3, 50, "gdt").range.getLimit(), 0);
        // type 5 finds the strategy by position type, not by name; an unknown type finds none
        assertTrue(ConfigLookup.hasResult(5, null, 3));
        assertFalse(ConfigLookup.hasResult(5, null, 7));
        assertFalse(ConfigLookup.hasResult(1, "other", 3));
    }

    /** The kept answer goes to disk too: each strategy under its id, as the cache reads it back once the memory copy is gone. */
    @Test
    public void keptStrategiesAreWrittenToDisk() throws Exception {
        AdPositionStore.saveAdEvent(AdStrategyConverter.convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoV2Strategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("s2").addAdAutoStrategyTables(band(0, 100, "csj")))
                .build()));
        MMKV store = MmkvStore2.openStore(CacheManager.storeName);
        for (int i = 0; i < 100 && store.decodeString("s2") == null; i++) {
            Thread.sleep(20); // written off the main thread
        }
        Catalog.Book kept = JSON.parseObject(store.decodeString("s2"), Catalog.Book.class);
        assertNotNull(kept);
        assertEquals(100, kept.getGroups().get(0).getLimit(), 0);
    }
}
