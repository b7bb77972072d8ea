package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's Alipay authorisation (AdConfigManager.startAlipayAuth -> LoginManager2 -> AlipayAuthHelper), under the app's own Application. */
@RunWith(RobolectricTestRunner.class)
public class AlipayLoginTest {

    @Test
    public void authorisationEndsInAnErrorWithoutTheAlipayAppOrTheAuthServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new CopyOnWriteArrayList<>();
        AuthCallback2 callback = new AuthCallback2() {
            @Override
            public void onSuccess(AlipayAuthBean authBean) {
                results.add("success");
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }

            @Override
            public void onError(String errorMsg) {
                results.add("error:" + errorMsg);
            }
        };

        // no Alipay app on the device: refused at once, before any request
        AdConfigManager.getInstance().startAlipayAuth(activity, callback);
        assertEquals(List.of("error:"), results);

        // with it, the signed auth-info request goes to the app server first; its failure ends the authorisation
        results.clear();
        AlipayAuthHelper.requestAuth(activity, callback);
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("error:"));
    }

    @Test
    public void anAuthAnswerWithoutItsResultPartIsRead() {
        // a status and a memo only (as when the user backs out): nothing to split, so no face id or verify code
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("memo", "auth cancelled");
        AdConfig9 read = new AdConfig9(answer, true);
        assertNull(read.getIconUrl());
        assertNull(read.getClickUrl());
    }
}
