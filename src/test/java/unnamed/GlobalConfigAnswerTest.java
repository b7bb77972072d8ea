/*
 * Turns a serialized global answer into AdConfig7 and applies it to the FeatureFlags2 singleton
 * while this test is subscribed to the default EventBus. It then checks the resulting flags and
 * the ConfigHolder that each apply posts. A second apply with null shows the fallback state.
 * Unregistering sits in finally, so a failed assertion doesn't leave this object subscribed on the
 * shared bus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Global ad config: a GlobalConfigBeanPb answer, taken as FeatureFlags2's fetch takes it, sets its answers and posts ConfigHolder. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigAnswerTest {

    /**
     * Filled by onConfig in posting order: index 0 holds the apply with a config, index 1 the
     * apply with null.
     */
    private final List<ConfigHolder> posted = new ArrayList<>();

    @Subscribe
    public void onConfig(ConfigHolder holder) {
        posted.add(holder);
    }

    @Test
    public void answerSetsRatiosSourcesSlotsAndIsPosted() throws Exception {
        byte[] wire = GlobalConfigBeanPb.Resp.newBuilder()
                .setWiPrice(1.5).setFaPrice(2).setUploadRate(30).addUploadMissPosition("listed")
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder().setAdType("4").setOverTime(900))
                .setAdReqFreqConfigDto(GlobalConfigBeanPb.AdReqFreqConfigDto.newBuilder()
                        .addUnusedSharePoolPositionList("csj").setClientBid(true).setHighPriceUnshowRecycleStatus(1))
                .build().toByteArray();
        AdConfig7 config = GlobalConfigConverter.convertGlobalConfig(GlobalConfigBeanPb.Resp.parseFrom(wire));
        FeatureFlags2 flags = FeatureFlags2.getInstance();
        // Subscribers registered with a plain @Subscribe are called on the posting thread, so a
        // holder is already in posted when applyConfig returns.
        EventBus.getDefault().register(this);
        try {
            FeatureFlags2.applyConfig(flags, config);

            assertEquals(new BigDecimal("1.5"), flags.getMinRatio());
            // compareTo is used here because BigDecimal.equals also compares scale, while
            // compareTo compares only the value.
            assertEquals(0, new BigDecimal(2).compareTo(flags.getRatio()));
            assertEquals(30, flags.showRate);
            // Only "csj" was listed as an unused share-pool position, so "gdt" and the empty
            // string are refused.
            assertTrue(flags.isAllowedSource("csj"));
            assertFalse(flags.isAllowedSource("gdt"));
            assertFalse(flags.isAllowedSource(""));
            assertTrue(flags.isEnabled());
            assertEquals(900, flags.getSlotConfig(4).overTime);
            // The answer has no type config for ad type 9, so its slot takes the default overTime.
            assertEquals(AdConfig7.AdTypeConfig.createDefault().overTime, flags.getSlotConfig(9).overTime);
            // no bid cache limit in the answer: the default retry count
            assertEquals(3, flags.getRetryCount());
            assertSame(config, posted.get(0).getInfo());
            assertTrue(posted.get(0).isEnabled());

            // no config at all (fetch failed, nothing cached): every scene may show, and that too is posted
            FeatureFlags2.applyConfig(flags, null);
            // With no config, the allow list is empty and the show rate is 100.
            assertTrue(flags.allowList.isEmpty());
            assertEquals(100, flags.showRate);
            assertNull(posted.get(1).getInfo());
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // product -> position: a mapped product gets its position, an empty or unknown mapping keeps the product id
        FeatureFlags2.getProductPositionMap(flags).put("prod", "pos");
        // A product mapped to an empty string falls back to its own id, just as an unmapped one
        // does.
        FeatureFlags2.getProductPositionMap(flags).put("blank", "");
        assertEquals("pos", flags.getPositionId("prod"));
        assertEquals("blank", flags.getPositionId("blank"));
        assertEquals("other", flags.getPositionId("other"));
    }
}
