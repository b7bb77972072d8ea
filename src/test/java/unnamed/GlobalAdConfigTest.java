/*
 * Builds protobuf answers with the generated builders and passes them to GlobalConfigConverter.
 * The global answer is first serialized and parsed back, so the converter sees a message taken off
 * the wire. Assertions then check each field as AdConfig7 or PositionConfigBean keeps it,
 * including defaults for values the answer leaves out and the null case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Global and placement ad config: the servers' protobuf answers as the SDK keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlobalAdConfigTest {

    @Test
    public void globalConfigAnswerBecomesTheSnapshot() throws Exception {
        byte[] wire = GlobalConfigBeanPb.Resp.newBuilder()
                .setWiPrice(1.5).setFaPrice(2)
                .addAllClosePositionList(Arrays.asList("p1", "p2"))
                .setWaterfallParallelNum(GlobalConfigBeanPb.WaterfallParallel.newBuilder().setCsjParallelNum(3).setKsParallelNum(1))
                .addBasePoolConfigList(GlobalConfigBeanPb.PoolConfig.newBuilder().setPoolId("base").setAdType(2).addPositionId("p9"))
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder().setAdType("4").setOverTime(900))
                .setAdReqFreqConfigDto(GlobalConfigBeanPb.AdReqFreqConfigDto.newBuilder().setFreqTime(60).addFillAudience("new"))
                .build().toByteArray();

        // The Resp that parseFrom rebuilds from the bytes is what convertGlobalConfig turns into
        // the AdConfig7 snapshot.
        AdConfig7 config = GlobalConfigConverter.convertGlobalConfig(GlobalConfigBeanPb.Resp.parseFrom(wire));

        // The double 1.5 is kept as the string "1.5".
        assertEquals("1.5", config.wiPrice);
        assertEquals(Arrays.asList("p1", "p2"), config.closePositionList);
        // Going by these two assertions, the CSJ parallel number 3 lands in
        // cacheCounts.lockedCount and the KS parallel number 1 in failedCount.
        assertEquals(3, config.cacheCounts.lockedCount);
        assertEquals(1, config.cacheCounts.failedCount);
        assertEquals(Arrays.asList("p9"), config.basePoolConfigList.get(0).positionIds);
        assertEquals(60, config.adReqFreqConfig.freqTime);
        // a type config keeps the default expiry the answer leaves out
        AdConfig7.AdTypeConfig typeConfig = config.positionAdTypeConfigs.get(0);
        // The answer's string ad type "4" becomes the int 4, and overTime 900 carries over
        // unchanged.
        assertEquals(4, typeConfig.adType);
        assertEquals(900, typeConfig.overTime);
        assertEquals(AdConfig7.AdTypeConfig.createDefault().expireTime, typeConfig.expireTime);
        // A null answer converts to null, not to an empty snapshot.
        assertNull(GlobalConfigConverter.convertGlobalConfig(null));
    }

    @Test
    public void placementAnswerBecomesThePositionConfig() {
        AdConfigProto.AdConfigResp answer = AdConfigProto.AdConfigResp.newBuilder()
                .setStgId("s1").setFillAdTargetNum(0).setHighStatus(true)
                .addLimitAdId("a1")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("ad1").setEcpm(12.5).setOutSort(2).setInSort(7))
                .build();

        PositionConfigBean bean = GlobalConfigConverter.convertPositionConfig(answer);

        assertEquals("s1", bean.getStgId());
        // The answer set a fill target of 0, yet the bean holds 1, so a zero target comes out as
        // 1.
        assertEquals(1, bean.getFillAdTargetNum());
        assertEquals(Arrays.asList("a1"), bean.getLimitAdId());
        // The answer set no module id, so the bean's module id stays null.
        assertNull(bean.getModuleId());
        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        // Each rule config becomes an item: ecpm 12.5 goes to thirdEcpm, outSort 2 to priorityS
        // and inSort 7 to weightL.
        assertEquals(12.5, item.getThirdEcpm(), 0);
        assertEquals(2, item.getPriorityS());
        assertEquals(7, item.getWeightL());
    }
}
