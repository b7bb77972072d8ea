package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {
    private BaseDownloadTask[] tasks;
    private boolean serial;
    private String path;
    private Object tag;
    private Boolean autoRetry;
    private Boolean callbackEnabled;
    private Integer priority;
    private Integer maxRetry;
    private Integer callbackInterval;
    private Boolean forceOverwrite;
    private List<BaseDownloadTask.FinishListener> listeners;
    private FileDownloadListener target;

    public DownloadQueueSet(FileDownloadListener downloadListener2) {
        if (downloadListener2 == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }

        this.target = downloadListener2;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;

    }

    public DownloadQueueSet setSerialTasks(List<BaseDownloadTask> tasks) {
        this.serial = true;
        this.tasks = new BaseDownloadTask[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setIgnoreCache(boolean ignoreCache) {
        this.callbackEnabled = ignoreCache;
        return this;
    }

    public DownloadQueueSet setDefaultPriority() {
        return setPriority(0);
    }

    public DownloadQueueSet setTag(Object object) {
        this.tag = object;
        return this;
    }

    public DownloadQueueSet setLowPriority() {
        return setPriority(-1);
    }

    public DownloadQueueSet setPriority(int priority) {
        this.maxRetry = priority;
        return this;
    }

    public DownloadQueueSet addListener(BaseDownloadTask.FinishListener sCallback) {
        if (listeners == null)
            listeners = new ArrayList<>();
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
        this.callbackInterval = times;
        return this;
    }

    public void enqueue() {
        for (final BaseDownloadTask task : this.tasks) {
            task.setListener(target);
            if (callbackInterval != null)
                task.setAutoRetryTimes(callbackInterval);
            if (autoRetry != null)
                task.setForceReDownload(autoRetry);
            if (callbackEnabled != null)
                task.setSyncCallback(callbackEnabled);
            if (maxRetry != null)
                task.setCallbackProgressTimes(maxRetry);
            if (priority != null)
                task.setCallbackProgressMinInterval(priority);
            if (tag != null)
                task.setTag(tag);
            if (listeners != null) {
                for (BaseDownloadTask.FinishListener listener : listeners)
                    task.addFinishListener(listener);
            }
            if (path != null)
                task.setPath(path, true);
            if (forceOverwrite != null)
                task.setWifiRequired(forceOverwrite);
            /**
             * 运行重试队列
             */
            task.asInQueueTask().enqueue();
        }

        FileDownloader.getImpl().start(target, this.serial);
    }

    public DownloadQueueSet setAsync(boolean forceOverwrite) {
        this.forceOverwrite = forceOverwrite;
        return this;
    }

    public void start() {
        // 先重置每个任务，再整体入队
        for (BaseDownloadTask task : tasks) {
            task.reuse();
        }
        enqueue();
    }

    public DownloadQueueSet setMinInterval(int maxThread) {
        this.priority = maxThread;
        return this;
    }

    public DownloadQueueSet setSerialTaskArray(BaseDownloadTask... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }
}
