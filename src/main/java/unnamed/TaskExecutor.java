/*
 * Offers one process-wide executor backed by an unbounded cached thread pool. executeTimed and
 * execute hand tasks straight to it, so each task runs on an idle pooled thread or a new one. The
 * instance is built lazily and thread-safely, because InstanceHolder's static field is initialised
 * only when getInstance first loads that class.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    /**
     * Pool threads idle for sixty seconds are ended, so quiet periods release them.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static void executeTimed(Runnable task) {
        long start = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(task);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235343L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TaskExecutor getInstance() {
        long start = System.currentTimeMillis();
        TaskExecutor taskExecutor = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235343L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskExecutor;
    }

    /**
     * Private, so the holder's field is the only instance.
     */
    private TaskExecutor() {
    }

    public void execute(Runnable runnable) {
        long start = System.currentTimeMillis();
        // A null runnable makes execute throw NullPointerException.
        executor.execute(runnable);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235343L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private InstanceHolder() {
        }

        public static TaskExecutor getInstance() {
            long start = System.currentTimeMillis();
            TaskExecutor taskExecutor = INSTANCE;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229235343L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return taskExecutor;
        }
    }
}
