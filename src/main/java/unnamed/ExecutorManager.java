/*
 * Lazily builds one shared task pool sized from the CPU count, held by a lazily created singleton,
 * and supplies the thread factory that the pool's executor uses. getInstance and getPool use
 * double-checked locking on volatile fields, the first on the class and the second on the lock
 * array, so concurrent first calls create only one object. The pool's ThreadPoolExecutor is
 * created on the first execute call under the TaskPool's monitor, which also guards remove. Most
 * methods also time themselves and print the elapsed time with a decoded string only past a fixed
 * threshold; both branches return the same value.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorManager {

    /**
     * Each thread's name is a decoded prefix followed by a counter starting at 1, so the first
     * three workers get suffixes 1, 2 and 3. The AtomicInteger keeps the numbers unique when
     * workers are created concurrently.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long currentTimeMillis = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703229235344L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return thread;
            }
            return thread;
        }
    };

    /**
     * Volatile is required for the double-checked locking below, so a thread that sees a non-null
     * instance also sees it fully constructed.
     */
    private static volatile ExecutorManager instance;

    private volatile TaskPool pool;

    /**
     * A zero-length array used only as the monitor for creating the pool, separate from the class
     * lock that getInstance uses.
     */
    private final Byte[] lock = new Byte[0];


    private ExecutorManager() {
    }

    public static ExecutorManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        ExecutorManager executorManager = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return executorManager;
        }
        return executorManager;
    }

    public static ThreadFactory getThreadFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadFactory threadFactory2 = threadFactory;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return threadFactory2;
        }
        return threadFactory2;
    }

    public TaskPool getPool() {
        long currentTimeMillis = System.currentTimeMillis();
        if(pool == null){
            synchronized (lock){
                if(pool == null){
                    // Example: with 4 CPUs the pool gets 5 core threads and at most 9 threads.
                    // Idle threads above the core count stop after 30,000 ms, because execute
                    // reads keepAliveTime in milliseconds.
                    int cpuCount = DeviceInfo2.getCpuCount();
                    pool = new TaskPool(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000);
                }
            }
        }
        TaskPool taskPool = pool;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return taskPool;
        }
        return taskPool;
    }

    /**
     * Holds the sizes until the first execute, which builds the executor from them; before that,
     * remove has nothing to act on.
     */
    public static class TaskPool{
        private int coreSize, maxSize;

        private long keepAliveTime;

        private volatile ThreadPoolExecutor executor;

        public TaskPool(int coreSize, int maxSize, long keepAliveTime) {
            this.coreSize = coreSize;
            this.maxSize = maxSize;
            this.keepAliveTime = keepAliveTime;
        }
        public synchronized void execute(Runnable r) {
            long currentTimeMillis = System.currentTimeMillis();
            if (executor == null) {
                // The queue holds at most 128 tasks. Once it is full and maxSize threads are busy,
                // DiscardOldestPolicy drops the oldest queued task without notice to admit the new
                // one.
                executor = new ThreadPoolExecutor(coreSize, maxSize, keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128), ExecutorManager.getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(r);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703229235344L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        public synchronized void remove(Runnable r) {
            long currentTimeMillis = System.currentTimeMillis();
            // There is nothing to remove when r is null, no executor has been built yet, or it has
            // been shut down.
            if(r == null || executor == null || executor.isShutdown() || executor.isTerminated()){
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235344L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // ThreadPoolExecutor.remove takes out only tasks still waiting in the queue; a task
            // already running is not affected.
            executor.remove(r);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703229235344L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
