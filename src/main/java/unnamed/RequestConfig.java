/*
 * Each callback goes first to its phase listener and then to the task, so the task sees an event
 * after the user-facing callback has run. Any target that is still null is skipped, so the setters
 * may be called in any order, or not at all, before events arrive.
 */
package unnamed;

import java.io.File;

/**
 * A RequestBuilder2's callbacks in one place: each check event goes to the update listener, each download
 * event to the download listener, and both to the restart task (PeriodicUpdateTask) that execute() sets.
 */
public class RequestConfig implements RequestCallback, DownloadListener {
    /**
     * Receives only the check-phase events (onStart2 through onCancel); when it is null, those
     * events reach only the task.
     */
    private RequestCallback updateListener;
    /**
     * Receives only the download-phase events (onStart through onError); when it is null, they
     * reach only the task.
     */
    private DownloadListener downloadListener;
    /**
     * Receives both phases, always after the matching listener, because every forwarder calls it
     * second.
     */
    private PeriodicUpdateTask task;

    public void setUpdateListener(RequestCallback updateListener) {
        this.updateListener = updateListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setTask(PeriodicUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onStart2() {
        // Each forwarder reads its field at call time, so a listener set partway through a request
        // receives events from the next one onward.
        if (updateListener != null) {
            updateListener.onStart2();
        }
        if (task != null) {
            task.onStart2();
        }
    }

    @Override
    public void onCacheHit(UpdateInfo verInfo) {
        if (updateListener != null) {
            updateListener.onCacheHit(verInfo);
        }
        if (task != null) {
            task.onCacheHit(verInfo);
        }
    }

    @Override
    public void onSuccess(UpdateInfo verInfo) {
        if (updateListener != null) {
            updateListener.onSuccess(verInfo);
        }
        if (task != null) {
            task.onSuccess(verInfo);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (updateListener != null) {
            updateListener.onFailure(throwable);
        }
        if (task != null) {
            task.onFailure(throwable);
        }
    }

    @Override
    public void onFinish() {
        if (updateListener != null) {
            updateListener.onFinish();
        }
        if (task != null) {
            task.onFinish();
        }
    }

    @Override
    public void onCancel() {
        if (updateListener != null) {
            updateListener.onCancel();
        }
        if (task != null) {
            task.onCancel();
        }
    }

    @Override
    public void onStart() {
        if (downloadListener != null) {
            downloadListener.onStart();
        }
        if (task != null) {
            task.onStart();
        }
    }

    @Override
    public void onProgress(long progress, long max) {
        if (downloadListener != null) {
            downloadListener.onProgress(progress, max);
        }
        if (task != null) {
            task.onProgress(progress, max);
        }
    }

    @Override
    public void onComplete(File file) {
        if (downloadListener != null) {
            downloadListener.onComplete(file);
        }
        if (task != null) {
            task.onComplete(file);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (downloadListener != null) {
            downloadListener.onError(e);
        }
        if (task != null) {
            task.onError(e);
        }
    }
}
