/*
 * Wraps a task so that any failure it throws is printed instead of propagating.
 */
package unnamed;

/**
 * 包装一个Runnable，执行成功后释放对它的引用，
 * 执行中抛出的异常（NoClassDefFoundError除外）只打印不抛出。
 */
public class SafeRunnable implements Runnable {
    private Runnable task;
    public long timestamp;

    public SafeRunnable(Runnable task, long timestamp) {
        this.task = task;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                // Cleared only after a normal return, so a task that threw stays held and runs
                // again if run is called again.
                task = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
