/*
 * Routes Task objects to the caller's thread, a background executor or the main-thread Handler.
 * When delayMillis is above 0, main-thread tasks are queued and released in batches of up to
 * batchSize, each posted delayMillis late. The next batch is scheduled only after the previous one
 * has run, chaining until the queue is empty. One shared instance comes from InstanceHolder, and
 * the lock guards queue and pendingBatch together.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskDispatcher2 {

    /** 批量处理消息 */
    public static final int MSG_BATCH = 2;
    /** 单个任务消息 */
    public static final int MSG_SINGLE = 1;
    /** 默认批次大小 */
    public static final int DEFAULT_BATCH_SIZE = 5;
    /** 默认延迟时间（毫秒） */
    public static final int DEFAULT_DELAY = 10;

    /** 任务执行线程池 */
    private static final Executor executor = ExecutorFactory.newExecutor(DEFAULT_BATCH_SIZE, "BlockCompleted");
    /** 延迟时间配置 */
    public static int delayMillis = DEFAULT_DELAY;
    /** 批次大小配置 */
    public static int batchSize = DEFAULT_BATCH_SIZE;

    /**
     * The queue is thread-safe on its own, but the lock makes check-then-move steps across queue
     * and pendingBatch atomic.
     */
    private final Object lock = new Object();
    /**
     * The same list object is reused as the batch message payload; while it is non-empty, a batch
     * message is outstanding.
     */
    private final ArrayList<Task> pendingBatch = new ArrayList<>();
    /**
     * Built on the main looper, so MSG_SINGLE and MSG_BATCH tasks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new BatchCallback());
    private final LinkedBlockingQueue<Task> queue = new LinkedBlockingQueue<>();

    private TaskDispatcher2() {}

    /**
     * 获取单例实例
     * @return TaskDispatcher2实例
     */
    public static TaskDispatcher2 getInstance() {
        return InstanceHolder.get();
    }

    public static final class InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first initialized, and JVM class
         * initialization guarantees that happens once.
         */
        private static final TaskDispatcher2 INSTANCE = new TaskDispatcher2();

        private InstanceHolder() {}

        public static TaskDispatcher2 get() {
            return INSTANCE;
        }
    }

    /**
     * 分发任务
     * @param task 要分发的任务
     */
    public void submit(Task task) {
        // Passing false lets the task join a batch when batching is enabled.
        dispatch(task, false);
    }

    /**
     * 将任务加入队列
     * @param task 要加入队列的任务
     */
    private void enqueue(Task task) {
        synchronized (lock) {
            queue.offer(task);
        }
        // Called outside the lock; scheduleBatch takes the lock itself.
        scheduleBatch();
    }

    /**
     * 通过Handler处理任务
     * @param task 要处理的任务
     */
    private void postToHandler(Task task) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(MSG_SINGLE, task));
    }

    /**
     * 若任务需在后台执行则交给线程池
     * @param task 要执行的任务
     * @return 是否已交给线程池
     */
    private static boolean tryRunNow(Task task) {
        // When runsInBackground is true, the task goes to the executor and true tells the caller
        // not to run it again.
        boolean result = task.runsInBackground();
        if (result) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    task.execute();
                }
            });
        }
        return result;
    }

    /**
     * 若任务需在后台执行则交给线程池（静态方法）
     * @param task 要执行的任务
     * @return 是否已交给线程池
     */
    public static boolean tryExecute(Task task) {
        return tryRunNow(task);
    }

    public static boolean isBatchEnabled() {
        // A delay of zero or less turns batching off.
        return delayMillis > 0;
    }

    /**
     * 触发批量处理
     * @param dispatcher 调度器实例
     */
    public static void triggerBatch(TaskDispatcher2 dispatcher) {
        dispatcher.scheduleBatch();
    }

    /**
     * 调度批量处理
     */
    private void scheduleBatch() {
        int batchSize;
        synchronized (lock) {
            // Returning here keeps a second message from referencing the same list. The next batch
            // is started from handleMessage after runBatch clears it.
            if (!pendingBatch.isEmpty()) {
                return;
            }
            if (queue.isEmpty()) {
                return;
            }
            if (!isBatchEnabled()) {
                batchSize = 0;
                // With batching off, the whole queue moves at once and is sent with zero delay.
                queue.drainTo(pendingBatch);
            } else {
                // Despite its name, this local holds the delay in milliseconds; the count limit is
                // read as TaskDispatcher2.batchSize below.
                batchSize = delayMillis;
                // With 12 queued and batchSize 5, five tasks move now and seven wait for later
                // batches.
                int size = Math.min(queue.size(), TaskDispatcher2.batchSize);
                for (int i = 0; i < size; i++) {
                    pendingBatch.add(queue.remove());
                }
            }
        }
        Handler handler = this.handler;
        // The message carries pendingBatch itself, not a copy, and is sent after the lock is
        // released.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_BATCH, pendingBatch), batchSize);
    }

    /**
     * 消息处理回调
     */
    public static class BatchCallback implements Handler.Callback {

        private BatchCallback() {}

        private void runBatch(ArrayList<Task> taskList) {
            // Tasks that report runsInBackground go to the executor; the rest run inline on the
            // main thread.
            for (Task classRef : taskList) {
                boolean executed = tryExecute(classRef);
                if (!executed) {
                    classRef.execute();
                }
            }
            // Clearing the list lets the empty check in scheduleBatch pass, so the next batch can
            // be scheduled.
            taskList.clear();
        }



        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_SINGLE: {
                    Task clazz2 = (Task) message.obj;
                    clazz2.execute();
                    break;
                }
                case MSG_BATCH: {
                    ArrayList<Task> taskList = (ArrayList<Task>) message.obj;
                    runBatch(taskList);
                    // Schedules the next batch from whatever remains queued; the chain stops when
                    // the queue is empty.
                    triggerBatch(getInstance());
                    break;
                }
            }
            // Returns true for every message, including unknown what values.
            return true;
        }
    }

    public void dispatch(Task task, boolean skipBatch) {

        // Tasks marked to run directly execute on the caller's thread and skip both the executor
        // and the Handler.
        if (task.shouldRunDirectly()) {
            task.execute();
            return;
        }

        boolean result = tryRunNow(task);
        if (result) {
            return;
        }

        // If batching was turned off while tasks were still queued, they are posted as single
        // messages first, so they stay ahead of the new task. The unlocked emptiness check is
        // repeated under the lock.
        if (!isBatchEnabled() && !queue.isEmpty()) {
            synchronized (lock) {
                if (!queue.isEmpty()) {
                    for (Task classRef : queue) {
                        postToHandler(classRef);
                    }
                }
                queue.clear();
            }
        }

        // skipBatch true posts the task directly even when batching is on.
        if (isBatchEnabled() && !skipBatch) {
            enqueue(task);
        }
        else {
            postToHandler(task);
        }
    }

}
