package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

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
        assertNull(ConfigLookup.resolveResult(1, "s1", 3, 600, "csj").range);
        // a platform without a band of its own takes the default tag's band
        assertEquals(100, ConfigLookup.findResult(1, "s1", 3, 50, "gdt").range.getLimit(), 0);
        // type 5 finds the strategy by position type, not by name; an unknown type finds none
        assertTrue(ConfigLookup.hasResult(5, null, 3));
        assertFalse(ConfigLookup.hasResult(5, null, 7));
        assertFalse(ConfigLookup.hasResult(1, "other", 3));
    }
}
