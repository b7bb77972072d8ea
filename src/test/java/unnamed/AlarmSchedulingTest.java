package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * Alarms: CacheManager3 hands out one AlarmScheduler per key; the scheduler looks the alarm service up by a hidden name
 * (null here), so a schedule stops at setting the alarm and nothing is scheduled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmSchedulingTest {

    @Test
    public void schedulingStopsAtTheHiddenAlarmServiceLookup() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmScheduler scheduler = CacheManager3.getInstance(app).getCache("usage");
        assertSame(scheduler, CacheManager3.getInstance(app).getCache("usage"));

        scheduler.schedule(7, 60_000L, true, id -> { });
        scheduler.scheduleRepeating(3, 1_000L, 5_000L, false, id -> { });

        assertFalse(scheduler.isScheduled(7));
        assertFalse(scheduler.isScheduled(3));
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void schedulingWithoutCallbackIsRefused() {
        new AlarmScheduler(RuntimeEnvironment.getApplication(), "refused").schedule(1, 0L, true, null);
    }
}
