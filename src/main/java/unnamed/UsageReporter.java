/*
 * Runs a periodic report: startReporting schedules runReport first after five minutes and then
 * every 25 minutes, using a java.util.Timer on Android 12 and later and an AlarmScheduler
 * otherwise. Each run initialises AdLoadManager2, posts an empty JSON event through EventReporter4
 * and logs a timestamp. The timer and scheduler are kept in static fields, so a repeat call to
 * startReporting replaces the earlier schedule instead of adding another.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 定时上报
 */
public class UsageReporter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 1,500,000 ms is 25 minutes between runs; DELAY_MS of 300,000 ms puts the first run 5 minutes
     * after scheduling.
     */
    private static final int PERIOD_MS = 1500000;
    private static final int DELAY_MS = 300000;
    private static Timer timer;

    private static AlarmScheduler fallbackScheduler;

    private static void logMessage(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkBootstrap2.isDebug()) Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        // A missing app config counts as logging disabled, so the message then goes only to
        // Logcat, and only in debug builds.
        boolean isSample = SdkBootstrap2.getAppConfig() != null ? SdkBootstrap2.getAppConfig().isLogEnabled() : false;
        if (isSample) {
            LogUtil.forTag(TAG).log(msg);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235030L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();

        Date date = new Date();
        // A new formatter per call keeps the non-thread-safe SimpleDateFormat from being shared
        // with the timer thread.
        SimpleDateFormat f =
                new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String strDateTime = f.format(date);

        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235030L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strDateTime;
    }

    /**
     * Apart from timing its own empty body, this method does nothing with app.
     */
    private static void logAppInit(Context app) {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235030L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void startReporting() {
        long currentTimeMillis = System.currentTimeMillis();

        String timeStamp = getTimestamp();
        logMessage(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The application is read without a null check, so SdkBootstrap2 must already hold one;
        // both the app's target SDK and the device must be API 31 or later to take the Timer
        // branch.
        if (SdkBootstrap2.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (timer != null) {
                // Cancelling the old Timer discards its pending task and ends its thread, so
                // calling startReporting twice leaves one schedule.
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // Timer.schedule with a period uses fixed delay: each run starts 25 minutes after the
            // previous one actually began, on the Timer's single background thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();

                    runReport();

                    long cost = System.currentTimeMillis() - currentTimeMillis;
                    if (cost > 1703229235030L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, DELAY_MS, PERIOD_MS);
        } else {
            if (fallbackScheduler != null) {
                // Alarm id 4 is cancelled before it is scheduled again below; the scheduler is
                // fetched from CacheManager3 only on the first call and reused after that.
                fallbackScheduler.cancel(4);
            } else {
                CacheManager3 cacheManager = CacheManager3.getInstance(SdkBootstrap2.getApplication());
                fallbackScheduler = cacheManager.getCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            fallbackScheduler.scheduleRepeating(4, DELAY_MS, PERIOD_MS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int alarmId) {
                    long currentTimeMillis = System.currentTimeMillis();

                    runReport();

                    long cost = System.currentTimeMillis() - currentTimeMillis;
                    if (cost > 1703229235030L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235030L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runReport() {
        long currentTimeMillis = System.currentTimeMillis();

        Application app = SdkBootstrap2.getApplication();
        // Without an Application only the timestamp is logged.
        if (app != null) {
            AdLoadManager2.getInstance().initAll();
            // The event carries an empty JSONObject, so only the event name is posted.
            JSONObject prop = new JSONObject();
            EventReporter4.postJson(StringDecoder.decode(new byte[]{}, new byte[]{}), prop);

            logAppInit(app);
        }
        String timeStamp = getTimestamp();
        logMessage(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235030L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
