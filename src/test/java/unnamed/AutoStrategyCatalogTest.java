/*
 * Checks three paths of the strategy code. AdStrategyConverter maps each field of a strategy
 * response onto the Catalog model. AdStrategyConverter.serialize writes a Catalog with no
 * strategies as "0". AdStrategyManager.resolveStrategies hands its input list back through the
 * callback when the raw strategy fetch fails. The methods share no state, but the third starts
 * SdkBootstrap2 and MMKV before it touches the loader or the manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Auto strategy job: a strategy response becomes the Catalog the waterfall reads (price bands, platforms, eCPM gaps).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutoStrategyCatalogTest {

    @Test
    public void strategyResponseBecomesCatalog() {
        // One strategy holding one price band, which holds one eCPM-gap detail; the same object is
        // added below as both strategy kinds, so both catalog lists get an entry.
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId("s1").setAdPositionType(3)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(2).setBidPriceHigh(500).setBidPriceLow(100).addAdPlatforms("csj")
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                .setEcpmGapHigh(50).setEcpmGapLow(10).setOrdinate(1).setProbability(0.5)))
                .build();

        // The mapping traced: id "s1" becomes the book title and position type 3 its index; each
        // table becomes a group and each detail a metrics entry.
        Catalog catalog = AdStrategyConverter.convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(strategy).addAutoV2Strategies(strategy).build());

        Catalog.Book book = catalog.getPrimaryItems().get(0);
        assertEquals("s1", book.getTitle());
        assertEquals(3, book.getIndex());
        Catalog.Group band = book.getGroups().get(0);
        // Abscissa 2 becomes offset, bidPriceHigh 500 becomes limit, bidPriceLow 100 becomes size,
        // and the platforms list becomes tags.
        assertEquals(2, band.getOffset());
        assertEquals(500, band.getLimit());
        assertEquals(100, band.getSize());
        assertEquals(Collections.singletonList("csj"), band.getTags());
        Catalog.Metrics gap = band.getMetrics().get(0);
        // EcpmGapHigh 50 becomes rank, ecpmGapLow 10 count, ordinate 1 index, and probability
        // weight; a delta of 0 works because 0.5 is exact in binary.
        assertEquals(50, gap.getRank());
        assertEquals(10, gap.getCount());
        assertEquals(1, gap.getIndex());
        assertEquals(0.5, gap.getWeight(), 0);
        // The V2 strategy lands in the secondary items.
        assertEquals("s1", catalog.getSecondaryItems().get(0).getTitle());
    }

    @Test
    public void aCatalogWithoutStrategiesIsWrittenOut() {
        // as the debug log writes a loaded catalog: no strategies of either kind, so a count of 0 and no titles
        Catalog catalog = new Catalog();
        // Only the primary list is set here.
        catalog.setPrimaryItems(new ArrayList<>());
        assertEquals("0", AdStrategyConverter.serialize(catalog));
    }

    @Test
    public void aStrategyWithoutRecordedBandsIsHandedOnOnce() {
        // SdkBootstrap2 and MMKV are both initialized before any loader or manager call in this
        // method.
        SdkBootstrap2.init(RuntimeEnvironment.getApplication(), new AdConfig3.Builder().build());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The loader is built and not kept; its override answers any raw-strategy fetch with a
        // failure, so no fetched strategy can arrive.
        new AutoStrategyLoader() {
            @Override
            public void fetchRawStrategy(String url, String strategyId, BidCallback<String> listener) {
                listener.onFailure("offline");
            }
        };
        Catalog.Book book = new Catalog.Book();
        book.setTitle("not-recorded");
        List<List<Catalog.Book>> answers = new ArrayList<>();

        // Each callback appends its list to answers, so the number of calls shows up in answers'
        // size.
        AdStrategyManager.getInstance().resolveStrategies(new ArrayList<>(Collections.singletonList(book)), answers::add);

        // Exactly one callback, carrying a list equal to the one passed in.
        assertEquals(Collections.singletonList(Collections.singletonList(book)), answers);
    }
}
