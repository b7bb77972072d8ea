/*
 * Measures how long the app is used once a given activity has appeared, and reports each session's
 * length with a per-day session count. Activity lifecycle callbacks drive it: onActivityStarted
 * counts each start of the target and persists the count, onActivityResumed creates the timer on
 * the target's first resume and marks the session start, and onActivityStopped records the
 * duration and arms the timer. When the timer runs TimeoutTask, it first reports the session and
 * then posts the reset to the main thread. The count and its day of year survive restarts through
 * PrefsStore.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class AdSessionTracker {
    /**
     * Delay and period handed to the countdown timer when it is scheduled.
     */
    private static final int ONE_MINUTE_MS = 60 * 1000;
    private static final int THREE_MINUTES_MS = 3 * 60 * 1000;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Matched by substring against an activity's simple name; names containing any entry neither
     * open nor end a session.
     */
    public static final String[] excludedActivities = {};
    private PeriodicTask countdownTimer;
    private final String targetActivity;
    /**
     * Sessions counted for the day held in lastDayOfYear; saveCounters stores both together.
     */
    private int sessionCount;

    private PrefsStore prefs;
    private int lastDayOfYear;

    /**
     * Set when a tracked stop arms the timer; tells resetSession to start the next session from
     * scratch instead of from the current time.
     */
    private boolean sessionPending;
    /**
     * Time mark that durations are measured from; 0 means no session is open, which
     * onActivityResumed checks before measuring.
     */
    private long pausedAtMs;
    private final Runnable resetRunnable;
    /**
     * Latest duration measured from pausedAtMs, recomputed on each resume, stop and report.
     */
    private long sessionDurationMs;


    /**
     * Loads the stored counters right away, so prefs is set before any callback can reach
     * saveCounters.
     */
    public AdSessionTracker(String activityName) {
        this.targetActivity = activityName;
        this.resetRunnable = () -> onResetTimeout();
        this.pausedAtMs = 0;
        this.sessionDurationMs = 0;
        this.sessionPending = false;
        initCounters();
    }

    /**
     * Rolls the count over by day of year. On the same day it adds one only when asked; on a new
     * day it restarts at 1 whatever the flag, counting the session that crossed midnight.
     */
    private void updateDailyCount(boolean shouldIncrement) {
        long start = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        if (lastDayOfYear == currentDay) {
            if (shouldIncrement) {
                sessionCount++;
            }
        } else {
            sessionCount = 1;
            lastDayOfYear = currentDay;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 计算并上报会话数据
     * 包括会话时长和当天会话次数
     */
    private void reportSession() {
        long start = System.currentTimeMillis();
        // Duration is taken again here, so it runs up to when the task executes rather than to the
        // earlier stop.
        sessionDurationMs = getElapsedMs();
        // Passing false counts nothing on the same day but still moves the count to a new day,
        // starting it at 1.
        updateDailyCount(false);

        saveCounters();

        // Sent after the counters are saved, with the duration in milliseconds and the day's
        // count.
        TaskExecutor.executeTimed(new SessionEvent(sessionDurationMs, sessionCount));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化计数器，加载已保存的数据
     * 检查是否跨天，如果跨天则重置计数
     */
    private void initCounters() {
        long start = System.currentTimeMillis();
        sessionCount = (prefs = new PrefsStore(SdkBootstrap2.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A stored day other than today drops the old count to 0; the new values are written only
        // at the next saveCounters.
        if (lastDayOfYear != currentDay) {
            sessionCount = 0;
            lastDayOfYear = currentDay;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 保存计数器
     */
    private void saveCounters() {
        long start = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), lastDayOfYear);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 重置会话状态
     */
    private void resetSession() {
        long start = System.currentTimeMillis();
        // After a report that followed a stop, clear the mark so the next resume opens a fresh
        // session. After a report while still in the foreground, measure again from now.
        if (sessionPending) {
            sessionPending = false;
            pausedAtMs = 0;
        } else {
            pausedAtMs = System.currentTimeMillis();
        }
        sessionDurationMs = 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断Activity是否为目标Activity
     *
     * @param activity 要判断的Activity
     * @return 是否为目标Activity
     */
    private boolean isTargetActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Compares the canonical class name exactly, so only that one class matches, not a
        // subclass.
        boolean result = activity.getClass().getCanonicalName().equals(targetActivity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 判断Activity是否在排除列表中
     *
     * @param activityName Activity名称
     * @return 是否在排除列表中
     */
    private boolean isExcludedActivity(String activityName) {
        long start = System.currentTimeMillis();
        for (String excluded : excludedActivities) {
            if (activityName.contains(excluded)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * 获取经过的会话秒数
     *
     * @return 会话持续秒数
     */
    private int getSessionSeconds() {
        long start = System.currentTimeMillis();
        // Integer division truncates: 125999 ms gives 125 seconds.
        int result = (int) (sessionDurationMs / 1000);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取自记录的时间点到现在经过的时间
     *
     * @return 经过的毫秒数
     */
    private long getElapsedMs() {
        long start = System.currentTimeMillis();
        // With pausedAtMs still 0 this returns the whole current epoch time, not a session length.
        long result = System.currentTimeMillis() - pausedAtMs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Activity启动时调用
     * 更新当日计数并保存
     *
     * @param activity 启动的Activity
     */
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Counts this start of the target, then saves so the count survives a restart.
        updateDailyCount(true);
        saveCounters();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Activity恢复时调用
     * 处理会话恢复和计数
     *
     * @param activity 恢复的Activity
     */
    public void onActivityResumed(Activity activity, int activityCount) {
        long start = System.currentTimeMillis();
        // Created once, on the first resume of the target; hasTimer stays true from then on, since
        // nothing clears the field.
        if (countdownTimer == null && isTargetActivity(activity)) {
            countdownTimer = new PeriodicTask();
            countdownTimer.schedule(new TimeoutTask(), ONE_MINUTE_MS, THREE_MINUTES_MS);
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (hasTimer()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A session is already open, so only refresh its duration for the log.
            if (pausedAtMs != 0) {
                sessionDurationMs = getElapsedMs();
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String activityName = activity.getClass().getSimpleName();
                if (!isExcludedActivity(activityName)) {
                    // Opens the session here and calls stopTicks on the timer until the next stop
                    // arms it again.
                    pausedAtMs = System.currentTimeMillis();
                    if (countdownTimer != null) {
                        countdownTimer.stopTicks();
                    }
                    LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Activity停止时调用
     * 处理会话结束计时
     *
     * @param activity 停止的Activity
     */
    public void onActivityStopped(Activity activity, int changingConfigurations) {
        long start = System.currentTimeMillis();
        // Nothing is tracked until the target activity has resumed once.
        if (!hasTimer()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // For example, a resume followed by a stop five minutes later gives 300000 ms, logged as
        // 300 seconds.
        sessionDurationMs = getElapsedMs();
        // A nonzero value only logs the duration and leaves the session open.
        if (changingConfigurations == 0) {
            String activityName = activity.getClass().getSimpleName();
            if (isExcludedActivity(activityName)) {
                LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marks the session as ended before the timer fires, so the reset after the report
            // clears pausedAtMs.
            sessionPending = true;
            countdownTimer.startOnce();
        }
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 内部类 - 上报会话并在主线程重置会话状态的任务
     */
    public class TimeoutTask implements Runnable {
        @Override
        public void run() {
            long start = System.currentTimeMillis();
            // Report first, because the reset that follows zeroes sessionDurationMs and may clear
            // pausedAtMs. The reset is posted to the main thread through ThreadUtil.
            flushSession(AdSessionTracker.this);
            ThreadUtil.runOnMainThread(getResetRunnable(AdSessionTracker.this));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234717L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors give TimeoutTask a route to the tracker's private reset runnable and report
     * method.
     */
    public static Runnable getResetRunnable(AdSessionTracker self) {
        long start = System.currentTimeMillis();
        Runnable result = self.resetRunnable;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reports the given tracker's session; called by TimeoutTask.
     */
    public static void flushSession(AdSessionTracker self) {
        long start = System.currentTimeMillis();
        self.reportSession();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断计时器是否已创建
     *
     * @return 计时器是否存在
     */
    private boolean hasTimer() {
        long start = System.currentTimeMillis();
        boolean result = countdownTimer != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234720L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 处理会话超时的回调
     * 重置会话状态
     */
    private void onResetTimeout() {
        long start = System.currentTimeMillis();
        // Runs on the main thread through resetRunnable after each timer-driven report.
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSession();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
