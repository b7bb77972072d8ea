/*
 * Runs a pausable countdown through an Android Handler, which binds to the Looper of the thread
 * that creates the timer. start takes a mark from SystemClock.elapsedRealtime and posts a tick
 * message. Each handled message adds the time since the previous mark to elapsedTime, then calls
 * onFinish once elapsedTime reaches millisInFuture, or otherwise calls onTick and schedules the
 * next message. pause sets a flag and removes queued ticks, and start resumes with a fresh mark.
 * stop removes pending ticks and reports the total through onTick. The instance methods and the
 * handler body all synchronize on the timer, and the handler reaches the private fields through
 * the static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class TickTimer {
    private static final int MSG_TICK = 1;
    private final long millisInFuture;
    private final long interval;
    /**
     * Mark for the segment being timed. Ticks, stop and start move it to the current
     * elapsedRealtime.
     */
    private long startTime;
    /**
     * Total counted time in ms. It grows only at handled ticks and at stop, and reset sets it back
     * to 0.
     */
    private long elapsedTime = 0;
    private boolean paused = false;

    public TickTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    /**
     * Static accessors give the anonymous Handler reads and writes on the given instance. This one
     * returns the new total.
     */
    public static long addElapsedTime(TickTimer instance, long increment) {
        long startTime = System.currentTimeMillis();
        long ret = instance.elapsedTime += increment;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234735L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static long getStartTime(TickTimer instance) {
        long startTime = System.currentTimeMillis();
        long ret = instance.startTime;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234735L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static boolean isPaused(TickTimer instance) {
        long startTime = System.currentTimeMillis();
        boolean ret = instance.paused;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234735L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns the value that was written, not the previous one.
     */
    public static long setStartTime(TickTimer instance, long time) {
        long startTime = System.currentTimeMillis();
        instance.startTime = time;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234735L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return time;
    }

    public static long getMillisInFuture(TickTimer instance) {
        long startTime = System.currentTimeMillis();
        long ret = instance.millisInFuture;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234735L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static long getAccumulatedTime(TickTimer instance) {
        long startTime = System.currentTimeMillis();
        long ret = instance.elapsedTime;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234735L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static long getInterval(TickTimer instance) {
        long startTime = System.currentTimeMillis();
        long ret = instance.interval;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234735L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        // Only the counters are cleared; queued tick messages and startTime stay as they are.
        elapsedTime = 0;
        paused = false;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234734L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract void onTick(long l);

    public abstract void onFinish(long l);

    // Stops pending ticks and reports the time accumulated so far.
    public synchronized TickTimer stop() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        long oldStartTime = TickTimer.this.startTime;
        TickTimer.this.startTime = SystemClock.elapsedRealtime();
        long segmentTime = TickTimer.this.startTime - oldStartTime;
        // The segment since the last mark is added before onTick reports it. paused is left
        // unchanged, so a later start resumes from this total.
        onTick(elapsedTime += segmentTime);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234734L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public synchronized TickTimer start() {
        long startTime = System.currentTimeMillis();
        paused = false;
        // If the total already reaches millisInFuture, onFinish is called at once and no tick is
        // posted; for example, millisInFuture 5000 with 5000 counted.
        if (millisInFuture <= elapsedTime) {
            onFinish(elapsedTime);
            long timeTaken = System.currentTimeMillis() - startTime;
            if (timeTaken > 1703229234734L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
        this.startTime = SystemClock.elapsedRealtime();
        // The first message is sent with no delay, so the first handled tick calls onTick almost
        // at once, with only the small gap since this mark added.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234735L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public final synchronized long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        // Adds the live segment since the last mark. pause does not move the mark, so this value
        // keeps growing while the timer is paused.
        long ret = elapsedTime + SystemClock.elapsedRealtime() - this.startTime;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234735L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public synchronized void pause() {
        long startTime = System.currentTimeMillis();
        // Time since the last handled tick is not added here, and the next start sets a new mark,
        // so that partial segment stays out of the total.
        paused = true;
        handler.removeMessages(MSG_TICK);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234734L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Adds the time since the last tick, then finishes or schedules the next tick aligned to the interval.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            try {
                // Holding the timer's lock keeps start, pause, stop and reset from changing the
                // fields between reading the mark and scheduling the next tick.
                synchronized (TickTimer.this) {
                    // Skips a message that is handled after pause has set the flag.
                    if (!isPaused(TickTimer.this)) {
                        long oldStartTime = getStartTime(TickTimer.this);
                        setStartTime(TickTimer.this, SystemClock.elapsedRealtime());
                        long segmentTime = getStartTime(TickTimer.this) - oldStartTime;
                        addElapsedTime(TickTimer.this, segmentTime);

                        if (getMillisInFuture(TickTimer.this) <= getAccumulatedTime(TickTimer.this)) {
                            onFinish(getAccumulatedTime(TickTimer.this));
                        } else {
                            onTick(getAccumulatedTime(TickTimer.this));
                            long delay = getMillisInFuture(TickTimer.this) - getAccumulatedTime(TickTimer.this);
                            if (delay > getInterval(TickTimer.this)) {
                                // Aligns the next tick to a multiple of interval. With interval
                                // 1000, 2300 counted and the clock 5 ms past the new mark, delay =
                                // 1000 - 5 - 300 = 695, so the tick lands near 3000. When no more
                                // than one interval remains, the plain remaining time is used
                                // instead, so the tick lands at the finish.
                                delay = getStartTime(TickTimer.this) + getInterval(TickTimer.this) - SystemClock.elapsedRealtime() - getAccumulatedTime(TickTimer.this) % getInterval(TickTimer.this);
                            }
                            while (delay < 0) delay += getInterval(TickTimer.this);
                            // A late handler can leave the delay negative, and the loop above then
                            // adds whole intervals; for example, -150 becomes 850.
                            sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                        }
                    }
                }
            } finally {
                long timeTaken = System.currentTimeMillis() - startTime;
                if (timeTaken > 1703229234734L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
}
