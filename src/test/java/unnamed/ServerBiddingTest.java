package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Server-side bidding: a CSJ and a Kuaishou loader's bid runs its bid-token request through the code's own
 * clients (BiddingClient, KuaiShouBidProvider). The bid servers' addresses are hidden strings and read from no setting, so the
 * request ends in the client's error and each loader fails with code 510 at its caller's listener, without loading an ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerBiddingTest {

    @Test
    public void bidRequestsToTheHiddenAddressEndInCode510() throws Exception {
        Application app = ModuleStart.start();
        AdConfig3 config = new AdConfig3.Builder().hostName("5001").backupUrl("ks-app").build();
        TTAdInitializer csj = new TTAdInitializer();
        csj.load(app, config, (ok, msg) -> { });
        KuaishouAdSdk ks = new KuaishouAdSdk();
        ks.doLoad(app, config);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        List<String> answers = new CopyOnWriteArrayList<>();
        AdListener listener = new AdListenerAdapter() {
            @Override public void onAdLoaded() { answers.add("loaded"); }
            @Override public void onAdFailed(String message) { answers.add(message); }
        };

        new RewardVideoAd2(app, csj, item, listener, new ViewState(), "req-csj").runBidding();
        new KsNativeAdLoader(app, ks, item, listener, new ViewState(), "req-ks").runBidding();
        for (int i = 0; i < 200 && answers.size() < 2; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(answers.toString(), 2, answers.size());
        for (String answer : answers) {
            assertTrue(answer, answer.startsWith("510"));
        }
    }
}
