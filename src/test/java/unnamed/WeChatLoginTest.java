package unnamed;

import android.app.Application;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat login responses: WeChat opens the app's WXEntryActivity, which hands them to the ad SDK's WeChat module. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeChatLoginTest {

    @Test
    public void loginResponseReachesTheRegisteredListenerThroughWXEntryActivity() {
        ModuleStart.start();
        List<BaseResp> responses = new ArrayList<>();
        AdModuleRegistry.getInstance(OrderService.class).registerListener(new LoginListener() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp resp) {
                responses.add(resp);
            }

            @Override
            public void dispatch(Settings2 loginResult) {
            }
        });
        // the login source WeChatPayHandler.login sets for the ad SDK's own (default) listeners
        com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 2;
        com.veldezo.qtbl.wxapi.WXEntryActivity screen =
                Robolectric.buildActivity(com.veldezo.qtbl.wxapi.WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        screen.onResp(resp);
        assertSame(resp, responses.get(0));
        assertTrue(screen.isFinishing());
    }
}
