/*
 * Adapts download-listener events into calls on a DownloadHelper2, which keeps records, statuses
 * and progress keyed by task id. A connect event builds a record through the subclass's
 * createRecord and hands it to the helper. Progress and status changes are forwarded, and failed,
 * pending and retry events run the stored record's process step. Subclasses can override
 * shouldIgnore to drop every event for a task, and shouldSkip to stop the final record processing.
 */
package unnamed;

/**
 * 下载任务监听回调
 */
public abstract class TaskListenerAdapter extends DownloadListener2 {
    private final DownloadHelper2 helper;

    /**
     * The helper is required up front because the event handlers use it.
     */
    public TaskListenerAdapter(DownloadHelper2 helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    public abstract DownloadRecord createRecord(DownloadTask task);

    public void dispatchById(int taskId) {
        // An id of 0 is treated as no task and ignored.
        if (taskId == 0) {
            return;
        }

        DownloadTask.TaskHolder task = DownloadManager2.getInstance().getTask(taskId);
        if (task != null) {
            // Dispatches the holder's origin task, which goes through the same record creation as
            // a connect event but without the status update.
            dispatchTask(task.getOrigin());
        }
    }

    public void dispatchTask(DownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }

        //获取下载记录。
        DownloadRecord record = createRecord(task);
        // createRecord may return null, meaning nothing is handed to the helper for this task.
        if (record != null) {
            helper.processRecord(record);
        }
    }

    public DownloadHelper2 getHelper() {
        return helper;
    }

    public boolean shouldIgnore(DownloadTask task) {
        //为true，不管其他任何条件下不处理该消息，为false，则正常处理
        return false;

    }

    public boolean shouldSkip(DownloadTask task, DownloadRecord record) {
        //为true，不再处理该类消息，为false，则继续处理
        return false;
    }

    public void finishTask(DownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }

        //更新状态
        helper.setStatus(task.getId(), task.getStatus());

        //处理下载任务
        DownloadRecord record = helper.getRecord(task.getId());
        // shouldSkip runs before the null check, so overrides may receive a null record.
        if (shouldSkip(task, record)) {
            return;
        }

        if (record == null) {
            return;
        }

        record.process();
    }

    public void updateStatus(DownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }

        helper.setStatus(task.getId(), task.getStatus());
    }

    public void reportProgress(DownloadTask task, int soFarBytes, int totalBytes) {
        if (shouldIgnore(task)) {
            return;
        }

        // Uses the task's own small-file byte counts, not the soFarBytes and totalBytes passed in.
        helper.updateProgress(task.getId(),
                task.getSmallFileSoFarBytes(),
                task.getSmallFileTotalBytes()
        );
    }


    @Override
    public void onConnected(DownloadTask task, int soFarBytes, int totalBytes) {
        // The record is created and handed to the helper before the status is stored.
        dispatchTask(task);
        updateStatus(task);
    }

    @Override
    public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {
        reportProgress(task, soFarBytes, totalBytes);
    }

    @Override
    public void onError(DownloadTask task, Throwable e, int soFarBytes, int totalBytes) {
        super.onError(task, e, soFarBytes, totalBytes);
        updateStatus(task);
    }

    @Override
    public void onComplete(DownloadTask task) {
        super.onComplete(task);
        updateStatus(task);
    }

    @Override
    public void onPrepared(DownloadTask task) {
    }

    @Override
    public void onFailed(DownloadTask task, Throwable e) {
        finishTask(task);
    }

    @Override
    public void onPending(DownloadTask task) {
        finishTask(task);
    }

    @Override
    public void onPaused(DownloadTask task) {

    }

    @Override
    public void onRetry(DownloadTask task, int soFarBytes, int totalBytes) {
        finishTask(task);
    }

}
