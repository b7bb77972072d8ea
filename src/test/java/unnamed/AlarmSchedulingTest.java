package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarms: CacheManager3 hands out one AlarmScheduler per key; its alarms fire the callback, repeat and cancel.
 * (CacheManager3 is a process-wide singleton, so the whole job runs in one test.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmSchedulingTest {

    @Test
    public void alarmsFireRepeatAndCancel() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.setCanScheduleExactAlarms(true); // the user allowed exact alarms
        List<Integer> fired = new ArrayList<>();
        AlarmScheduler scheduler = CacheManager3.getInstance(app).getCache("usage");
        assertSame(scheduler, CacheManager3.getInstance(app).getCache("usage"));

        scheduler.schedule(7, 60_000L, true, fired::add);
        assertTrue(scheduler.isScheduled(7));
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), fired);
        assertFalse(scheduler.isScheduled(7));

        scheduler.scheduleRepeating(3, 1_000L, 5_000L, false, fired::add);
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7, 3), fired);
        assertTrue(scheduler.isScheduled(3));
        assertEquals(1, alarms.getScheduledAlarms().size());

        scheduler.cancel(3);
        assertFalse(scheduler.isScheduled(3));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void schedulingWithoutCallbackIsRefused() {
        new AlarmScheduler(RuntimeEnvironment.getApplication(), "refused").schedule(1, 0L, true, null);
    }
}
