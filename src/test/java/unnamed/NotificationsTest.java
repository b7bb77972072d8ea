/*
 * Checks AppUtils2 and NotificationHelper against Robolectric's notification manager shadow.
 * Showing a notification leaves the manager with nothing posted. A channel check answers false
 * while notifications are disabled and throws NullPointerException once they are enabled. Opening
 * the notification settings starts an activity.
 */
package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Notifications: AppUtils2 and NotificationHelper look the notification service up by a hidden name (null here): a
 * notification is not posted, and a channel check stops there once notifications are on; the settings page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow lets the tests switch notifications on and off and read what was posted.
     */
    private final ShadowNotificationManager shadowManager = shadowOf(app.getSystemService(NotificationManager.class));

    @Test
    public void notificationStopsAtTheHiddenServiceLookup() {
        AppUtils2.showNotification(android.R.drawable.ic_dialog_info, app, "Reward", "You won 5 coins");

        // Nothing reached the real manager, since the lookup inside showNotification found no
        // service.
        assertTrue(shadowManager.getAllNotifications().isEmpty());
    }

    @Test
    public void channelIsOffWhenNotificationsAreOffAndOtherwiseStopsAtTheServiceLookup() {
        shadowManager.setNotificationsEnabled(false);
        assertFalse(NotificationHelper.isNotificationEnabled(app));
        assertFalse(NotificationHelper.isChannelEnabled(app, "unknown"));

        shadowManager.setNotificationsEnabled(true);
        // With notifications on, the check goes past the enabled test and fails on the null
        // service.
        assertThrows(NullPointerException.class, () -> NotificationHelper.isChannelEnabled(app, "unknown"));
    }

    @Test
    public void settingsPageIsOpened() {
        NotificationHelper.openNotificationSettings(app);
        // Only the fact that some activity was started is checked, not which one.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
