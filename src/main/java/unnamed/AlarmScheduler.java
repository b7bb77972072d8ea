/*
 * Schedules one-shot and repeating alarms through AlarmManager and routes each firing back to a
 * callback chosen by integer id. Every alarm is a broadcast PendingIntent that carries the id as
 * an extra and also uses it as its request code. The constructor registers an inner receiver for
 * the same action string. That receiver looks the id up in the SparseArray of tasks, which it
 * shares with the scheduling and cancel methods. One-shot entries leave the table when they fire,
 * while repeating entries stay until cancel or cancelAll removes them.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    public static final int NO_ID = -1;

    /**
     * Extra key under which schedule and scheduleRepeating put the alarm id into the broadcast
     * intent.
     */
    private static final String EXTRA_REQUEST_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AlarmManager alarmManager = null;
    private Context context = null;
    private AlarmReceiver receiver = null;
    /**
     * Live tasks keyed by alarm id; scheduling the same id again replaces its entry.
     */
    private SparseArray<ScheduledTask> tasks = new SparseArray<>();
    /**
     * Broadcast action used both for the alarm intents and for the receiver's filter, so all
     * alarms of one scheduler share it and are told apart only by the id extra.
     */
    private String action;


    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = action;
        // Registration comes last because the filter is built from action; if it ran before the
        // assignment, it would filter on a null action.
        registerReceiver();
    }

    /**
     * These static accessors let the inner AlarmReceiver read the enclosing scheduler's private
     * state; each one returns the field unchanged.
     */
    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        AlarmManager manager = scheduler.alarmManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public static SparseArray getTasks(AlarmScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        SparseArray<ScheduledTask> array = scheduler.tasks;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return array;
    }

    public static String getAction(AlarmScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String action = scheduler.action;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }

    private void registerReceiver() {
        long startTime = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(action);

        // Registered as not exported, so other apps cannot send broadcasts to this receiver
        // directly.
        ContextCompat.registerReceiver(this.context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Cancels each stored PendingIntent with the system before clearing the table, so alarms
     * already handed over stop firing.
     */
    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < tasks.size(); i++) {
            ScheduledTask task = tasks.valueAt(i);
            alarmManager.cancel(task.intent);
        }
        tasks.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * True from a successful schedule until a one-shot alarm fires or the id is cancelled;
     * repeating tasks stay true until cancelled.
     */
    public boolean isScheduled(int id) {
        long startTime = System.currentTimeMillis();
        boolean scheduled = tasks.get(id) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheduled;
    }

    /**
     * Arms a single alarm at wall-clock now plus delay, e.g. delay 5000 at time T fires near
     * T+5000, and changing the device clock moves it. A null callback throws; any other failure is
     * printed and swallowed and leaves no entry, so isScheduled reports the outcome.
     */
    public void schedule(int id, long delay, boolean wakeUp, AlarmCallback cb) {
        long startTime = System.currentTimeMillis();
        if (cb == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235029L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        try {
            Intent intent = new Intent(action);

            intent.putExtra(EXTRA_REQUEST_CODE, id);

            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Reusing id as the request code with FLAG_UPDATE_CURRENT makes a second schedule for
            // the same id yield the same PendingIntent, so the set below replaces the earlier
            // alarm instead of adding another one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);


            long when = System.currentTimeMillis() + delay;
            int type;

            // wakeUp picks RTC_WAKEUP, which wakes a sleeping device, over RTC, which delivers
            // only once the device is awake.
            if (wakeUp) {
                type = AlarmManager.RTC_WAKEUP;
            } else {
                type = AlarmManager.RTC;
            }

            alarmManager.set(type, when, pendingIntent);

            // Recorded only after set returns, since an exception above skips this put.
            tasks.put(id, new ScheduledTask(pendingIntent, cb, false, 0, 0L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Like schedule, but records the task as repeating so the receiver keeps it after each firing;
     * interval is the gap between firings in milliseconds.
     */
    public void scheduleRepeating(int id, long delay, long interval, boolean wakeUp, AlarmCallback cb) {
        long startTime = System.currentTimeMillis();
        if (cb == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235029L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        try {
            Intent intent = new Intent(action);

            intent.putExtra(EXTRA_REQUEST_CODE, id);

            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            long when = System.currentTimeMillis() + delay;
            int type;

            if (wakeUp) {
                type = AlarmManager.RTC_WAKEUP;
            } else {
                type = AlarmManager.RTC;
            }

            // The alarm itself is always scheduled as RTC_WAKEUP; the chosen type is only stored
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, when, interval, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when, interval, pendingIntent);
            }
            // The stored interval is what the receiver adds to the current time to re-arm the next
            // firing.
            tasks.put(id, new ScheduledTask(pendingIntent, cb, true, type, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An unknown id does nothing; a known id is cancelled with the system and dropped from the
     * table.
     */
    public void cancel(int id) {
        long startTime = System.currentTimeMillis();
        ScheduledTask task = tasks.get(id);

        if (task != null) {
            alarmManager.cancel(task.intent);
            tasks.remove(id);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the id that was passed to schedule or scheduleRepeating when that alarm fires.
     */
    public interface AlarmCallback {
        void onAlarm(int rid);
    }

    /**
     * Instance registered by the constructor; it dispatches each matching broadcast to the stored
     * task's callback.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();

            // Filters on the scheduler's action, so other broadcasts that reach this receiver are
            // ignored.
            if (getAction(AlarmScheduler.this).equals(action)) {
                // A missing extra reads as -1; an id with no stored task, such as one already
                // cancelled, passes through without a callback.
                int rid = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                ScheduledTask task = (ScheduledTask) getTasks(AlarmScheduler.this).get(rid);
                if (task != null) {
                    if (!task.repeating) {
                        // Removal comes before the callback, so a callback that reschedules the
                        // same id keeps its new entry.
                        getTasks(AlarmScheduler.this).remove(rid);
                    } else {
                        try {
                            // Exact alarms fire once, so a repeating task is re-armed here
                            if (Build.VERSION.SDK_INT >= 23) {
                                // The next firing is measured from delivery time, e.g. interval
                                // 60000 delivered at T gives T+60000, so delivery delays add up
                                // across firings. Errors here are swallowed and the callback still
                                // runs.
                                getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.interval, task.intent);
                            }
                        } catch (Throwable e) {
                        }
                    }
                    task.callback.onAlarm(rid);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235029L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Bookkeeping for one alarm: the PendingIntent needed to cancel it, the callback, and for
     * repeating tasks the stored type and interval; one-shot tasks hold zeros.
     */
    public class ScheduledTask {

        public PendingIntent intent;
        public AlarmCallback callback;
        public boolean repeating;
        public int type;
        public long interval;


        public ScheduledTask(PendingIntent op, AlarmCallback cb, boolean repeating, int type, long interval) {
            this.intent = op;
            this.callback = cb;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

}
