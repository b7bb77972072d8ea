package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

/** Alarms: CacheManager3 hands out one AlarmScheduler per key; its alarms fire the callback, repeat and cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmSchedulingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final List<Integer> fired = new ArrayList<>();

    private void fireNext() throws Exception {
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneShotAlarmFiresItsCallbackOnce() throws Exception {
        AlarmScheduler scheduler = CacheManager3.getInstance(app).getCache("usage");
        assertSame(scheduler, CacheManager3.getInstance(app).getCache("usage"));

        scheduler.schedule(7, 60_000L, true, fired::add);
        assertTrue(scheduler.isScheduled(7));
        fireNext();

        assertEquals(List.of(7), fired);
        assertFalse(scheduler.isScheduled(7));
    }

    @Test
    public void repeatingAlarmIsReArmedUntilCancelled() throws Exception {
        AlarmScheduler scheduler = CacheManager3.getInstance(app).getCache("report");
        scheduler.scheduleRepeating(3, 1_000L, 5_000L, false, fired::add);
        fireNext();
        assertEquals(List.of(3), fired);
        assertTrue(scheduler.isScheduled(3));
        assertEquals(1, alarms.getScheduledAlarms().size());

        scheduler.cancel(3);
        assertFalse(scheduler.isScheduled(3));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test(expected = IllegalArgumentException.class)
    public void schedulingWithoutCallbackIsRefused() {
        CacheManager3.getInstance(app).getCache("usage").schedule(1, 0L, true, null);
    }
}
