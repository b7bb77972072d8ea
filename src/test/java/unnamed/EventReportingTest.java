package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteException;
import android.os.Handler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Event reporting from the module start: EventReporter5.syncConfig sets ActivityTracker2's default filter; an event
 * that passes goes through EventTracker3 and the tracker's store (DelayedEventReporter) to StatHandler, one it filters
 * is dropped, and the app going to the background flushes the store. StatHandler's thread dies at its first message
 * (the start's cleanup) on StatDaoImpl's hidden SQL, so each event that reaches it fails there (README, Start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventReportingTest {

    private static final String PLATFORM = ""; // the filter's platform names are hidden strings ("")

    @Test
    public void eventsPassTheFilterToTheStatsHandlerAndFlushWhenTheAppLeavesTheForeground() throws Exception {
        Application app = ModuleStart.start();
        // the registry starts its modules once a JVM: hand this test's Application to the module that the tracker asks
        AdModuleRegistry.getInstance(AppConfig6.class).setApplication(app);
        EventReporter5 reporter = EventReporter5.getInstance(app);
        reporter.syncConfig();
        ActivityTracker2 tracker = ActivityTracker2.getInstance(app);
        Thread statThread = ((Handler) field(StatHandler.class, uploader(tracker), "handler")).getLooper().getThread();
        statThread.join(10_000);
        assertFalse("the stats thread dies on the start's cleanup (hidden SQL)", statThread.isAlive());
        BlockingQueue<Throwable> workerErrors = new LinkedBlockingQueue<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> workerErrors.add(e));

        tracker.track(PLATFORM, new JSONObject()); // code 0 on the platform: the default filter drops it
        assertReachedStatHandler(assertThrows(IllegalStateException.class,
                () -> tracker.track(PLATFORM, new JSONObject().put("", 1))), "enqueueStat");

        reporter.dispatchEvent(PLATFORM, new JSONObject().put("", 1)); // EventTracker3 on a worker thread
        assertReachedStatHandler(workerErrors.poll(10, TimeUnit.SECONDS), "enqueueStat");

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertReachedStatHandler(assertThrows(RuntimeException.class, () -> activity.pause().stop()), "requestFlush");
        assertTrue(workerErrors.isEmpty());
    }

    /** The event got to StatHandler's method, whose dead thread gives StatDaoImpl's failure on the hidden SQL. */
    private static void assertReachedStatHandler(Throwable thrown, String method) {
        Throwable cause = thrown;
        while (cause.getCause() != null) cause = cause.getCause();
        assertTrue(thrown.toString(), hasFrame(thrown, StatHandler.class, method));
        assertTrue(cause.toString(), cause instanceof SQLiteException && hasFrame(cause, StatDaoImpl.class, null));
    }

    private static boolean hasFrame(Throwable t, Class<?> type, String method) {
        for (StackTraceElement frame : t.getStackTrace()) {
            if (frame.getClassName().equals(type.getName()) && (method == null || frame.getMethodName().equals(method))) {
                return true;
            }
        }
        return false;
    }

    private static StatHandler uploader(ActivityTracker2 tracker) throws Exception {
        Object reporter = field(JsonStore.class, field(ActivityTracker2.class, tracker, "store"), "reporter");
        return (StatHandler) field(DelayedEventReporter.class, reporter, "uploader");
    }

    /** Each test starts a new tracker (the singletons outlive a Robolectric test) and leaves no live stats thread. */
    @Before
    @After
    public void dropTheTracker() throws Exception {
        ActivityTracker2 tracker = (ActivityTracker2) field(ActivityTracker2.class, null, "instance");
        if (tracker != null) {
            Object reporter = field(JsonStore.class, field(ActivityTracker2.class, tracker, "store"), "reporter");
            ((Handler) field(DelayedEventReporter.class, reporter, "handler")).getLooper().quit();
        }
        StatDatabase database = (StatDatabase) field(StatDatabase.class, null, "instance");
        if (database != null) database.close();
        for (Class<?> type : new Class<?>[] {ActivityTracker2.class, EventReporter5.class, StatDatabase.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
