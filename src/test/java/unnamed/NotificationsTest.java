package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** Notifications: AppUtils2 posts a notification; NotificationHelper's enabled checks and settings page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private final ShadowNotificationManager shadowManager = shadowOf(manager);

    @Test
    public void notificationIsPostedWithItsTitleAndText() {
        AppUtils2.showNotification(android.R.drawable.ic_dialog_info, app, "Reward", "You won 5 coins");

        Notification posted = shadowManager.getNotification(app.getString(R.string.app_name), 65670);
        assertNotNull(posted);
        assertEquals("Reward", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You won 5 coins", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void channelCountsAsEnabledOnlyWhenNotificationsAndTheChannelAreOn() {
        assertTrue(NotificationHelper.isChannelEnabled(app, "unknown"));
        manager.createNotificationChannel(new NotificationChannel("muted", "Muted", NotificationManager.IMPORTANCE_NONE));
        assertFalse(NotificationHelper.isChannelEnabled(app, "muted"));

        shadowManager.setNotificationsEnabled(false);
        assertFalse(NotificationHelper.isNotificationEnabled(app));
        assertFalse(NotificationHelper.isChannelEnabled(app, "unknown"));
    }

    @Test
    public void settingsPageIsOpened() {
        NotificationHelper.openNotificationSettings(app);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
