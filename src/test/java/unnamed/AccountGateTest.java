package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad SDK's login switch and its server gates: the login session's answer (LaunchController.handleResponse, as
 * LoginManager hands it on) can close the account or mark the app unusable, which the next launch check
 * (LaunchController.handleLaunch; SessionManager2.handleLogout goes through it) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountGateTest {

    /** A new start of the app: the gates' singletons keep this start's closed account and preferences otherwise. */
    @After
    public void newProcess() throws ReflectiveOperationException {
        for (Class<?> singleton : new Class<?>[] {LaunchController.class, LoginManager.class, PrivacyManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void sessionAnswersMakeTheLaunchCheckOpenTheLogoutTipThenTheUnusableNotice() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a fresh install counts as logged in to the switch, so the ad sources wait for the session
        assertTrue(LoginManager.getInstance().isLoggedIn());

        // no network here (the connectivity lookup is hidden): the check does not wait for the session, it asks its
        // config server (hidden address) and nothing opens
        SessionManager2.getInstance(app).handleLogout(activity);
        assertNull(shadowOf(app).getNextStartedActivity());
        AppConfig5 closed = new AppConfig5();
        closed.code = 200;
        closed.closeHttp = true;
        LaunchController.getInstance().handleResponse(closed);
        assertNull(shadowOf(app).getNextStartedActivity());
        List<Boolean> blocked = new CopyOnWriteArrayList<>();
        LaunchController.getInstance().handleLaunch(blocked::add);
        assertEquals(LogoutTipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a later answer marks the app unusable: the next launch check opens the notice and holds the start
        AppConfig5 unusable = new AppConfig5();
        unusable.code = 200;
        unusable.appUnusable = true;
        LaunchController.getInstance().handleResponse(unusable);
        LaunchController.getInstance().handleLaunch(blocked::add);
        assertEquals(List.of(true, true), blocked);
        assertEquals(AppUnusableNoticeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
