/*
 * Drives WeChat login responses through the app's WXEntryActivity. The first test registers a
 * listener on the OrderService module and hands a freshly built entry activity a cancelled
 * SendAuth response. It checks that the same response object reaches the listener and that the
 * activity finishes. The second test opens the app's login page twice, each time answered by a
 * cancel through a fresh entry activity, and checks that each callback hears exactly one cancel.
 * The user module is static and shared across tests, so its WeChat-bound flag is cleared by
 * reflection and restored in a finally block.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.lang.reflect.Field;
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
        // No looper runs in this test, so a response in the list shows onResp delivered it
        // synchronously; get(0) throws if nothing arrived.
        assertSame(resp, responses.get(0));
        assertTrue(screen.isFinishing());
    }

    /** The app's WeChat login (LoginManager2 -> LoginCallbackHelper -> WeChatPayHandler.login) cancelled in WeChat reaches
     * its callback once; the next login's answer does not reach the cancelled one's callback. */
    @Test
    public void aCancelledLoginIsAnsweredOnceAndNotAgainByTheNext() throws Exception {
        Application app = ModuleStart.start();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = ""; // WeChat's package name is hidden ("")
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // a WeChat-bound user that an earlier test left in the (static) user module would answer the login itself
        Field repository = TimedUserService.class.getDeclaredField("repository");
        repository.setAccessible(true);
        // The field is read from the registered UserInfoProvider, so that instance must be a
        // TimedUserService whose repository is a UserManager, or the reflective get calls throw.
        Object users = repository.get(AdModuleRegistry.getInstance(UserInfoProvider.class));
        Field bound = UserManager.class.getDeclaredField("bindWeixin");
        bound.setAccessible(true);
        Object wasBound = bound.get(users);
        bound.set(users, false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        try {
            // Both rounds run the same steps; a callback left over from the first round would add
            // a second cancel to first during the second round.
            for (List<String> answers : List.of(first, second)) {
                LoginManager2.getInstance().openLoginPage(activity, new DebugCallback() {
                    @Override public void onCancel() { answers.add("cancel"); }
                    @Override public void onError(String str) { answers.add("error"); }
                    @Override public void onSuccess(DebugResult result) { answers.add("success"); }
                });
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                Robolectric.buildActivity(com.veldezo.qtbl.wxapi.WXEntryActivity.class).create().get().onResp(resp);
                // Runs main-thread work the response posted, so callbacks delivered through the
                // looper land before the next round and before the checks.
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            bound.set(users, wasBound);
        }
        // first still holding one entry after the second round shows the second cancel did not
        // reach the earlier callback.
        assertEquals(List.of("cancel"), first);
        assertEquals(List.of("cancel"), second);
    }
}
