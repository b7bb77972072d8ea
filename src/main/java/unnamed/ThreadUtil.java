package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Posts work to a worker thread, to the main thread, or hands it to
 * {@link TaskExecutor}. Handlers are created lazily.
 */
public class ThreadUtil {

    private static Handler workerHandler;
    private static HandlerThread workerThread;
    private static Handler mainHandler;

    private static void startWorkerThread() {
        final long t0 = System.currentTimeMillis();
        try {
            if (workerHandler == null) {
                synchronized (ThreadUtil.class) {
                    if (workerHandler == null) {
                        workerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        workerThread.start();
                        workerHandler = new Handler(workerThread.getLooper());
                    }
                }
            }
        } finally {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229235344L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the task to {@link TaskExecutor}.
     *
     * @param task Runnable to execute.
     */
    public static void executeSerial(Runnable task) {
        final long t0 = System.currentTimeMillis();
        try {
            if (task == null) return;
            TaskExecutor.executeTimed(task);
        } finally {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229235344L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts delayed work to the worker thread handler.
     *
     * @param task Runnable to execute later.
     * @param delayMs Delay in milliseconds.
     */
    public static void postWorkerDelayed(Runnable task, long delayMs) {
        final long t0 = System.currentTimeMillis();
        try {
            if (task == null) return;
            startWorkerThread();
            workerHandler.postDelayed(task, delayMs);
        } finally {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229235344L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeWorkerCallbacks(Runnable task) {
        final long t0 = System.currentTimeMillis();
        try {
            if (task != null && workerHandler != null) {
                workerHandler.removeCallbacks(task);
            }
        } finally {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229235344L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Lazily creates the main-thread handler. */
    private static synchronized void ensureMainHandler() {
        final long t0 = System.currentTimeMillis();
        try {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        } finally {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229235344L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts delayed work to the main-thread handler.
     *
     * @param task Runnable to execute later.
     * @param delayMs Delay in milliseconds.
     */
    public static void postMainDelayed(Runnable task, long delayMs) {
        final long t0 = System.currentTimeMillis();
        try {
            if (task == null) return;
            ensureMainHandler();
            mainHandler.postDelayed(task, delayMs);
        } finally {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229235344L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnMainThread(Runnable task) {
        final long t0 = System.currentTimeMillis();
        try {
            postToMain(task, true);
        } finally {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229235344L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Executes a task immediately if already on the main thread and posting is not
     * forced, otherwise posts it to the main handler.
     *
     * @param task Runnable to execute on the main thread.
     * @param forcePost If true, always posts even if on main thread.
     */
    public static void postToMain(Runnable task, boolean forcePost) {
        final long t0 = System.currentTimeMillis();
        try {
            if (task == null) return;
            if (mainHandler == null) {
                synchronized (ThreadUtil.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            }
            if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
                task.run();
            } else {
                mainHandler.post(task);
            }
        } finally {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229235344L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable task) {
        final long t0 = System.currentTimeMillis();
        try {
            if (task != null && mainHandler != null) {
                mainHandler.removeCallbacks(task);
            }
        } finally {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229235344L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Background work, in the forms the callers use (runAsync and the former TaskExecutor2). */
    public static void execute(Runnable task) {
        executeSerial(task);
    }

    public static void execute(Runnable task, boolean forcePost) {
        executeSerial(task);
    }

    public static void executeBackground(Runnable task) {
        executeSerial(task);
    }

    public static void runAsync(Runnable task, boolean forcePost) {
        executeSerial(task);
    }

    /** Main-thread work, in the forms the callers use. */
    public static void post(Runnable task) {
        postToMain(task, true);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        postMainDelayed(task, delayMs);
    }

    public static void schedule(Runnable task, long delayMs) {
        postMainDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        removeMainCallbacks(task);
    }

    public static void runOnUiThread(Runnable task) {
        postToMain(task, false);
    }

    public static void runInUiThread(Runnable task) {
        postToMain(task, false);
    }

    public static void runTask(Runnable task) {
        postToMain(task, false);
    }

    public static void runTask(Runnable task, boolean forcePost) {
        postToMain(task, forcePost);
    }
}
