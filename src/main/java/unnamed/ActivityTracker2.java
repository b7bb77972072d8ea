/*
 * Routes analytics events through one process-wide tracker that forwards them to a TimedJsonStore
 * unless a JsonFilter rejects them. It also flushes that store when the app has no started
 * activities left. getInstance builds the single instance lazily. setFilter must run before track,
 * because track reads the filter without a null check, and setFilter is also where lifecycle
 * callbacks are registered on the Application taken from AdModuleRegistry. Those callbacks keep a
 * running count of started minus stopped activities. Every method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class ActivityTracker2 implements EventReporter3 {

    /**
     * Volatile so that the double-checked locking in getInstance hands a fully constructed object
     * to threads that read this field outside the lock.
     */
    private static volatile ActivityTracker2 instance;

    /**
     * The wrapped reporter that receives accepted events and flush calls; it is fixed at
     * construction.
     */
    private final EventReporter3 store;
    /**
     * Null until setFilter runs; track dereferences it, so calling track before setFilter throws
     * NullPointerException.
     */
    private JsonFilter filter;

    private ActivityTracker2(Context ctx) {
        this.store = new TimedJsonStore(ctx);
    }

    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing object and ignore their argument.
     */
    public static ActivityTracker2 getInstance(Context ctx) {

        long start = System.currentTimeMillis();

        try {
            if (instance == null) {
                synchronized (ActivityTracker2.class) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building an instance.
                    if (instance == null) {
                        instance = new ActivityTracker2(ctx);
                    }
                }
            }
        } catch (Throwable e) {
            // the timing report also runs when creation fails
            long time = System.currentTimeMillis() - start;
            // The elapsed time is printed only above this fixed threshold, and the same report
            // repeats in every method below.
            if (time > 1703229235367L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Rethrows the original error after the report, so callers still see the construction
            // failure, and instance stays null so a later call can try again.
            throw e;
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1703229235367L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Each call replaces the filter and also registers another callbacks object with its own
     * count, so the flush-on-idle check then runs once per registration.
     */
    public void setFilter(JsonFilter filter) {

        long start = System.currentTimeMillis();

        this.filter = filter;

        AdModuleRegistry.getInstance(AppConfig6.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Starts at zero when the callbacks are registered, so activities started before
            // setFilter are not counted; their later stops can push the count below zero, which
            // the <= check in flushIfIdle still treats as idle.
            private int activeCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {

                long start = System.currentTimeMillis();

                activeCount++;

                long time = System.currentTimeMillis() - start;
                if (time > 1703229235367L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onActivityStopped(Activity activity) {

                long start = System.currentTimeMillis();

                // The count drops before the idle check so that the last stop sees zero. With two
                // started activities, the first stop leaves 1 and does not flush, and the second
                // leaves 0 and flushes.
                activeCount--;
                flushIfIdle();

                long time = System.currentTimeMillis() - start;
                if (time > 1703229235367L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            private void flushIfIdle() {

                long start = System.currentTimeMillis();

                if (activeCount <= 0) {
                    // The qualified this reaches the outer tracker, whose flush forwards to the
                    // store.
                    ActivityTracker2.this.flush();
                }

                long time = System.currentTimeMillis() - start;
                if (time > 1703229235367L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // The remaining lifecycle events leave the count alone and only run the timing report.
            @Override
            public void onActivityCreated(Activity a, Bundle b) {

                long start = System.currentTimeMillis();

                long time = System.currentTimeMillis() - start;
                if (time > 1703229235367L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onActivityResumed(Activity a) {

                long start = System.currentTimeMillis();

                long time = System.currentTimeMillis() - start;
                if (time > 1703229235367L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onActivityPaused(Activity a) {

                long start = System.currentTimeMillis();

                long time = System.currentTimeMillis() - start;
                if (time > 1703229235367L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle o) {

                long start = System.currentTimeMillis();

                long time = System.currentTimeMillis() - start;
                if (time > 1703229235367L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onActivityDestroyed(Activity a) {

                long start = System.currentTimeMillis();

                long time = System.currentTimeMillis() - start;
                if (time > 1703229235367L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        });

        long time = System.currentTimeMillis() - start;
        if (time > 1703229235367L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void flush() {

        long start = System.currentTimeMillis();

        store.flush();

        long time = System.currentTimeMillis() - start;
        if (time > 1703229235367L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void track(String event, JSONObject p) {

        long start = System.currentTimeMillis();

        // When isFiltered returns true the event is dropped and only logged in chunks; when it
        // returns false, the event name and properties pass unchanged to the store.
        if (!filter.isFiltered(event, p)) {
            store.track(event, p);
        } else {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + event
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1703229235367L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
