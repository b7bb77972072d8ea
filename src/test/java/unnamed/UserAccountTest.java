package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.base.beans.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad SDK's user module as the Application registers it (UserInfoProvider = TimedUserService -> UserManager),
 * the Alipay login that reads it (AuthApi) and the login session it opens (LoginManager).
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    @Test
    public void keptUserIsUsedWhenTheServerFailsThenAlipayBindsAndTheOfflineSessionIsTheCachedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a user an earlier run kept, WeChat bound (UserManager's store and key are hidden strings: ""), written after
        // the start's TongDun token, which lands under the same key off the main thread
        StartToken.await();
        UserInfo kept = new UserInfo();
        kept.setUserId("u1");
        kept.setBindWeixinFlag(true);
        MmkvManager.getMmkv("").encode("", JSON.toJSONString(kept));

        UserInfoProvider users = AdModuleRegistry.getInstance(UserInfoProvider.class);
        AuthApi alipay = AdModuleRegistry.getInstance(AuthApi.class);
        List<Object> results = new CopyOnWriteArrayList<>();
        AuthCallback login = new AuthCallback() {
            @Override
            public void onSuccess(NameHolder info) {
                results.add("ali:" + info.getName());
            }

            @Override
            public void onError(String errorMessage) {
                results.add("error");
            }
        };

        // no Alipay account bound: the Alipay login asks the auth server, which can't be reached
        alipay.login(activity, false, login);
        waitFor(results, 1);
        assertEquals(List.of("error"), results);

        // the user server can't be reached either: the kept user is loaded
        results.clear();
        users.fetchUserInfo(results::add, results::add);
        waitFor(results, 1);
        UserInfo user = (UserInfo) results.get(0);
        assertEquals("u1", user.getUserId());
        assertSame(user, users.getUserInfo());
        assertTrue(users.isLoggedIn());
        assertFalse(users.isBindAli());

        // binding Alipay: the next Alipay login answers the bound account without asking
        results.clear();
        users.setUserId("2088");
        assertTrue(users.isBindAli());
        alipay.login(activity, false, login);
        assertEquals(List.of("ali:2088"), results);

        // the loaded user opens the login session: with no network (the connectivity lookup is hidden) a requested
        // session is the cached one, and none is cached: -1
        List<Integer> sessions = new CopyOnWriteArrayList<>();
        LoginManager.getInstance().requestSession(3, session -> sessions.add(session.statusCode));
        waitFor(sessions, 1);
        assertEquals(List.of(-1), sessions);
    }

    private static void waitFor(List<?> results, int count) throws InterruptedException {
        for (int i = 0; i < 250 && results.size() < count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
