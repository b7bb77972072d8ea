/*
 * Supplies Volley request queues and the executors behind them. getQueue lazily builds one shared
 * queue with threadCount network threads whose responses go through serialExecutor, while
 * getDefaultQueue lazily builds a separate queue sized from the CPU count with Volley's default
 * delivery. SerialExecutor hands its tasks one at a time, in order, to the shared thread pool, so
 * its tasks never overlap each other.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.DiskBasedCache;
import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueueManager {
    private static RequestQueue defaultQueue;
    private static final int ONE_VALUE = 1;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + ONE_VALUE;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + ONE_VALUE;


    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            long tt = System.currentTimeMillis();
            // Names are the decoded prefix plus a counter starting at 1, increasing by one per
            // thread.
            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            long spc = System.currentTimeMillis() - tt;
            if (spc >1703229235320L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return thread;
        }
    };

    /**
     * ThreadPoolExecutor adds threads beyond the core size only once these 128 slots are full; if
     * the maximum threads are also busy, the default policy throws RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);

    /**
     * Declared before threadPool, but it reaches the pool only through getThreadPool at execute
     * time, after class initialization has finished.
     */
    public static final Executor serialExecutor = new SerialExecutor();
    private static final Executor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, workQueue, threadFactory);
    private static RequestQueue sharedQueue;
    /**
     * Network thread count for sharedQueue, read only when that queue is first built.
     */
    private static int threadCount = 3;

    private RequestQueueManager() {
    }

    /**
     * The class-level lock makes concurrent first calls build a single queue; the context matters
     * only on that first call.
     */
    public static synchronized RequestQueue getQueue(Context context) {
        long tt = System.currentTimeMillis();
        if (sharedQueue == null) {
            sharedQueue = newQueue(context, threadCount);
        }
        RequestQueue rtv = sharedQueue;
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229235321L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rtv;
    }

    /**
     * Builds and starts a fresh queue on every call without caching it; i sets the network thread
     * count, and ExecutorDelivery on serialExecutor delivers responses one after another on pool
     * threads rather than the main thread.
     */
    public static RequestQueue newQueue(Context context, int i) {
        long tt = System.currentTimeMillis();
        File file = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        BasicNetwork basicNetwork = new BasicNetwork(new HurlStack());
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(file), basicNetwork, i, new ExecutorDelivery(serialExecutor));
        requestQueue.start();
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229235321L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return requestQueue;
    }

    // Toggles the marker file: deletes it if present, creates it otherwise.
    private static void resetMarkerFile(File file) {
        long tt = System.currentTimeMillis();
        // The check and delete-or-create run later on ThreadUtil.executeSerial, so the file may be
        // unchanged when this method returns; a failed createNewFile is only printed.
        ThreadUtil.executeSerial(() -> {
            long mmm = System.currentTimeMillis();
            File file2 = new File(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (file2.exists()) {
                file2.delete();
            } else {
                try {
                    file2.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long spc = System.currentTimeMillis() - mmm;
            if (spc >1703229235321L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229235321L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Executor getThreadPool() {
        long tt = System.currentTimeMillis();
        Executor rtv = threadPool;
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229235321L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rtv;
    }

    private static RequestQueue createDefaultQueue(Context context) {
        long tt = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        DiskBasedCache cache = new DiskBasedCache(new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The thread count is clamped to 4 through 6: with 4 processors, max(9, 4) = 9 and min(6,
        // 9) = 6; with 1 processor, max(3, 4) = 4.
        RequestQueue queue = new RequestQueue(cache, network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229235321L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return queue;
    }

    public static synchronized RequestQueue getDefaultQueue(Context mContext) {
        long tt = System.currentTimeMillis();
        // The same lazy, class-locked creation as getQueue, but kept in its own field, so the two
        // queues are distinct.
        if (defaultQueue == null) {
            defaultQueue = createDefaultQueue(mContext);
        }
        RequestQueue rtv = defaultQueue;
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229235321L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rtv;
    }

    /**
     * Runs submitted tasks in FIFO order and keeps at most one of its own tasks on the thread
     * pool; active is null while idle.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks;
        public Runnable active;

        private SerialExecutor() {
            this.tasks = new ArrayDeque<>();
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long tt = System.currentTimeMillis();
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long mmm = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        // Runs in finally so the next task starts even when command throws.
                        scheduleNext();
                        long spc = System.currentTimeMillis() - mmm;
                        if (spc >1703229235320L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Starts work only when idle; otherwise the running wrapper's finally picks this task
            // up.
            if (active == null) {
                scheduleNext();
            }
            long spc = System.currentTimeMillis() - tt;
            if (spc >1703229235321L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public synchronized void scheduleNext() {
            long tt = System.currentTimeMillis();
            // Stores the polled head in active, leaving it null when the deque is empty; both
            // methods lock the executor, so this stays consistent with execute.
            if ((active = tasks.poll()) != null) {
                RequestQueueManager.getThreadPool().execute(active);
            }
            long spc = System.currentTimeMillis() - tt;
            if (spc >1703229235321L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
