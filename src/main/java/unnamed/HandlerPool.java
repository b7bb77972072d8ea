/*
 * Spreads Runnables over two background HandlerThreads, each time choosing the handler with the
 * fewest messages queued but not yet dispatched. start must run before post, postDelayed or remove
 * is given a non-null task. Until then the slots are null, and dereferencing them throws.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int POOL_SIZE = 2;
    private final PendingHandler[] handlers = new PendingHandler[POOL_SIZE];

    /**
     * Keeps the first handler with the strictly smallest count, so ties go to the lower slot.
     * Counts {0,0} pick slot 0, and {3,1} pick slot 1.
     */
    private PendingHandler leastBusyHandler() {
        if (handlers.length > 0) {
            PendingHandler minPending = handlers[0];
            for (PendingHandler handler : handlers) {
                if (PendingHandler.pendingCountOf(handler) < PendingHandler.pendingCountOf(minPending)) {
                    minPending = handler;
                }
            }
            return minPending;
        }
        return null;
    }

    public void post(Runnable runnable) {
        postInternal(runnable, false);
    }

    /**
     * Removes the task from both handlers, since it may have been posted to either.
     */
    public void remove(Runnable runnable) {
        if (null == runnable) {
            return;
        }
        for (PendingHandler handler : handlers) {
            handler.removeCallbacks(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delay) {
        if (null == runnable) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (handler != null) {
            handler.postDelayed(runnable, delay);
        }
    }

    public void start() {
        for (int i = 0; i < POOL_SIZE; i++) {
            final HandlerThread thread = new HandlerThread(THREAD_NAME_PREFIX + i);
            // The thread is started before getLooper, which blocks until that thread's looper is
            // ready.
            thread.start();
            handlers[i] = new PendingHandler(thread.getLooper());
        }
    }

    public void postInternal(Runnable runnable, boolean immutable) {
        if (null == runnable) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (handler != null) {
            // When already on the chosen handler's thread and immutable is false, the task runs
            // inline at once. immutable forces it through the queue.
            if (Looper.myLooper() == handler.getLooper() && !immutable) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    /**
     * Every post variant reaches sendMessageAtTime, which counts up, and dispatchMessage counts
     * down once the message is handled. The count therefore covers waiting delayed tasks and the
     * task now running.
     */
    public static class PendingHandler extends Handler {

        private int pendingCount = 0;

        public static int pendingCountOf(PendingHandler handler) {
            return handler.pendingCount;
        }

        public PendingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
