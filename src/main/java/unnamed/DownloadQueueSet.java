/*
 * Collects options for a group of FileDownloader tasks and applies them to every task when the
 * group is queued. Setters store values in boxed fields, where null means the task keeps its own
 * setting. One of the task setters must run first, because enqueue and start both iterate over the
 * task array. enqueue copies the settings onto each task, queues it under the shared target
 * listener, then starts the whole group serially or in parallel; start first resets every task.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {
    /**
     * Stays null until one of the set*Tasks or set*TaskArray methods is called; enqueue and start
     * iterate over it directly.
     */
    private BaseDownloadTask[] tasks;
    private boolean serial;
    private String path;
    private Object tag;
    private Boolean forceReDownload;
    private Boolean syncCallback;
    private Integer callbackProgressMinInterval;
    private Integer callbackProgressTimes;
    private Integer autoRetryTimes;
    private Boolean wifiRequired;
    private List<BaseDownloadTask.FinishListener> listeners;
    private FileDownloadListener target;

    public DownloadQueueSet(FileDownloadListener downloadListener2) {
        // Every task gets this listener in enqueue, and FileDownloader starts the group by it, so
        // a null target is rejected here.
        if (downloadListener2 == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }

        this.target = downloadListener2;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;

    }

    public DownloadQueueSet setSerialTasks(List<BaseDownloadTask> tasks) {
        this.serial = true;
        // The list is copied into a new array, whereas the varargs setters keep the exact array
        // they receive.
        this.tasks = new BaseDownloadTask[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setSyncCallback(boolean syncCallback) {
        this.syncCallback = syncCallback;
        return this;
    }

    /**
     * Stores 0 as the per-task progress callback count, while ignoreEachTaskInternalProgress
     * stores -1; either value is applied only later, in enqueue.
     */
    public DownloadQueueSet disableCallbackProgressTimes() {
        return setCallbackProgressTimes(0);
    }

    public DownloadQueueSet setTag(Object object) {
        this.tag = object;
        return this;
    }

    public DownloadQueueSet ignoreEachTaskInternalProgress() {
        return setCallbackProgressTimes(-1);
    }

    public DownloadQueueSet setCallbackProgressTimes(int callbackProgressTimes) {
        this.callbackProgressTimes = callbackProgressTimes;
        return this;
    }

    public DownloadQueueSet addListener(BaseDownloadTask.FinishListener sCallback) {
        if (listeners == null)
            listeners = new ArrayList<>();
        // Duplicates are kept, so adding the same listener twice attaches it twice to each task.
        listeners.add(sCallback);
        return this;
    }

    public DownloadQueueSet setParallelTasks(List<BaseDownloadTask> tasks) {
        this.serial = false;
        this.tasks = new BaseDownloadTask[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setParallelTaskArray(BaseDownloadTask... tasks) {
        this.serial = false;
        this.tasks = tasks;
        return this;
    }

    /**
     * 设置镜像链接失败重试次数
     */
    public DownloadQueueSet setRetryTimes(int times) {
        this.autoRetryTimes = times;
        return this;
    }

    public void enqueue() {
        for (final BaseDownloadTask task : this.tasks) {
            task.setListener(target);
            if (autoRetryTimes != null)
                task.setAutoRetryTimes(autoRetryTimes);
            if (forceReDownload != null)
                task.setForceReDownload(forceReDownload);
            if (syncCallback != null)
                task.setSyncCallback(syncCallback);
            if (callbackProgressTimes != null)
                task.setCallbackProgressTimes(callbackProgressTimes);
            if (callbackProgressMinInterval != null)
                task.setCallbackProgressMinInterval(callbackProgressMinInterval);
            if (tag != null)
                task.setTag(tag);
            if (listeners != null) {
                for (BaseDownloadTask.FinishListener listener : listeners)
                    task.addFinishListener(listener);
            }
            // The second argument makes FileDownloader treat the path as a directory rather than a
            // file path, and the same path is given to every task.
            if (path != null)
                task.setPath(path, true);
            if (wifiRequired != null)
                task.setWifiRequired(wifiRequired);
            /**
             * 运行重试队列
             */
            task.asInQueueTask().enqueue();
        }

        // Starts every queued task bound to target, one after another when serial is true and in
        // parallel otherwise.
        FileDownloader.getImpl().start(target, this.serial);
    }

    public DownloadQueueSet setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }

    public void start() {
        // 先重置每个任务，再整体入队
        for (BaseDownloadTask task : tasks) {
            // reuse resets each task's state so that tasks which have already run can be queued
            // again by enqueue.
            task.reuse();
        }
        enqueue();
    }

    public DownloadQueueSet setCallbackProgressMinInterval(int minIntervalMillis) {
        this.callbackProgressMinInterval = minIntervalMillis;
        return this;
    }

    public DownloadQueueSet setSerialTaskArray(BaseDownloadTask... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }
}
