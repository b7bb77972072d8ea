package unnamed;

/**
 * AdSessionTracker's timer on the worker thread (ThreadUtil): schedule() runs the task after the delay and then
 * once a period, stopTicks() stops it, startOnce() runs it once more after the delay.
 */
public class PeriodicTask {
    private Runnable task;
    private long delayMs;
    private long periodMs;
    private boolean repeating;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            if (repeating) {
                ThreadUtil.postWorkerDelayed(this, periodMs);
            }
        }
    };

    public void schedule(Runnable task, long delayMs, long periodMs) {
        this.task = task;
        this.delayMs = delayMs;
        this.periodMs = periodMs;
        post(true);
    }

    public void startOnce() {
        post(false);
    }

    public void stopTicks() {
        ThreadUtil.removeWorkerCallbacks(tick);
    }

    private void post(boolean repeat) {
        stopTicks();
        repeating = repeat;
        ThreadUtil.postWorkerDelayed(tick, delayMs);
    }
}
