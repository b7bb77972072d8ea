/*
 * Checks the price ordering of the waterfall at three levels: AdLoaderPriceComparator on built
 * loaders, AdListLoader's candidate sort on config items, and LoaderWrapper.compareTo on two
 * loaders of equal price. The loader helper builds a PositionAdLoader2 from a config item and
 * reports a bid price only when one is given, so each loader ranks either by its bid or by its
 * configured eCPM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Waterfall rule: loaders rank by price, highest first; a loader without a bid price ranks by its configured eCPM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EcpmRankingTest {

    /**
     * A null bidPrice leaves the loader with no reported price, so only its configured eCPM can
     * rank it.
     */
    private static AdLoader loader(String adId, double configEcpm, Double bidPrice) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("net");
        item.setAdId(adId);
        item.setThirdEcpm(configEcpm);
        // The initializer and the listener are null, and no load is started, so construction alone
        // is exercised.
        AdLoader loader = new PositionAdLoader2(RuntimeEnvironment.getApplication(), null, item, null, new ViewState(), "pos");
        if (bidPrice != null) {
            loader.reportEcpm(bidPrice);
        }
        return loader;
    }

    @Test
    public void loadersRankByBidPriceElseConfiguredEcpm() {
        // Traced: high ranks by its bid of 30, configured by its eCPM of 20, low by its bid of 10,
        // so low comes last even though its configured eCPM is 50.
        AdLoader low = loader("low", 50, 10.0);
        AdLoader high = loader("high", 1, 30.0);
        AdLoader configured = loader("configured", 20, null);
        List<AdLoader> loaders = new ArrayList<>(Arrays.asList(low, configured, high));

        Collections.sort(loaders, new AdLoaderPriceComparator());

        assertEquals(Arrays.asList(high, configured, low), loaders);
    }

    @Test
    public void waterfallConfigSortsByPriceKeepingConfigOrderWithinAPrice() {
        List<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        // Thirty-two items alternate between eCPM 0 and 1, giving sixteen of each price.
        for (int i = 0; i < 32; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId(String.valueOf(i));
            item.setThirdEcpm(i % 2);
            items.add(item);
        }
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(items);
        AdListLoader listLoader = new AdListLoader(null, config, null, false);

        List<String> order = new ArrayList<>();
        for (AdCandidate candidate : listLoader.sortCandidates(listLoader.buildCandidates(), null)) {
            order.add(candidate.configItem.getAdId());
        }

        // Expected: the sixteen odd ids (price 1) in their config order, then the sixteen even ids
        // (price 0), which tests that equal prices keep config order.
        List<String> expected = new ArrayList<>();
        for (int i = 1; i < 32; i += 2) expected.add(String.valueOf(i));
        for (int i = 0; i < 32; i += 2) expected.add(String.valueOf(i));
        assertEquals(expected, order);
    }

    @Test
    public void twoLoadersOfOnePriceCompareAlikeBothWays() {
        LoaderWrapper a = new LoaderWrapper(loader("a", 20, null));
        LoaderWrapper b = new LoaderWrapper(loader("b", 20, null));
        // On a tie both comparisons must give 0, or else opposite signs; a one-sided result would
        // break the comparison contract of sorts that use it.
        assertEquals(-Integer.signum(b.compareTo(a)), Integer.signum(a.compareTo(b)));
    }
}
