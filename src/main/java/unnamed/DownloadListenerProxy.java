package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * A download's callbacks (TaskDispatcher.execute2 hands it to the DownloadTask2): each event goes to the builder's
 * listeners (RequestConfig) and, where the builder's AdListenerBase asks for it (isBlocked), to the progress
 * listener its BaseNotifier makes over the top activity. A downloaded, verified apk is installed at once where
 * the AdListenerBase says so (isReady) or no activity is up, else offered in the builder's AdDialogTask.
 */
public final class DownloadListenerProxy implements DownloadListener {
    private RequestBuilder2 request;
    private UpdateInfo task;
    private DownloadListener notifier;

    public void setRequest(RequestBuilder2 request) {
        this.request = request;
    }

    public void setTask(UpdateInfo task) {
        this.task = task;
    }

    @Override
    public void onStart() {
        try {
            request.getHeaderConfig().onStart();
            Activity activity = ActivityTracker.getInstance().getTopActivity();
            if (ActivityHandlers.isActive(activity) && request.getParser().isBlocked()) {
                notifier = request.getStorage().createCallback(task, activity);
            }
            if (notifier != null) {
                notifier.onStart();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onProgress(long progress, long max) {
        try {
            request.getHeaderConfig().onProgress(progress, max);
            if (notifier != null) {
                notifier.onProgress(progress, max);
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onComplete(File file) {
        try {
            request.getHeaderConfig().onComplete(file);
            if (notifier != null) {
                notifier.onComplete(file);
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            request.getHeaderConfig().onError(e);
            if (notifier != null) {
                notifier.onError(e);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void handleDownloadedFile(final File file) {
        ActivityHandlers.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity activity = ActivityTracker.getInstance().getTopActivity();
                    if (request.getParser().isReady() || !ActivityHandlers.isActive(activity)) {
                        request.getCallback().fetchId(ActivityTracker.getInstance().getContext(), file.getAbsolutePath(), task);
                        return;
                    }
                    AdDialogTask dialog = request.getListener();
                    dialog.setUpdateInfo(task);
                    dialog.setRequest(request);
                    dialog.setFile(file);
                    DialogUtils.show(dialog.createDialog(activity));
                } catch (Throwable t) {
                    onError(t);
                }
            }
        });
    }
}
