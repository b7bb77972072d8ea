package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issue 3 job 1 from the app's start: AdLoadManager.startLoading -> position config -> loaders -> waterfall -> the caller hears the result. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadFromStartTest {

    @Test
    public void loadReachesTheCaller() throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        AdLoadManager manager = new AdLoadManager(RuntimeEnvironment.getApplication(), new LabelHolder("pos-1"), new ViewState(),
                new AdListenerAdapter() {
                    @Override public void onAdLoaded() { results.add("loaded"); }
                    @Override public void onAdFailed(String message) { results.add("failed:" + message); }
                });
        PositionConfigBean bean = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId("slot-1");
        item.setAdType(1);
        bean.setAdConfig(java.util.Collections.singletonList(item));
        AdPositionStore.savePositionConfigToStore("pos-1", bean);
        manager.startLoading();
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("RESULTS " + results);
        assertEquals(1, results.size());
    }
}
