/*
 * Runs one download as a Runnable. run resolves the target file through the downloader's params,
 * lets its cache policy decide whether an existing file can be reused, and otherwise records the
 * file in a static map of active downloads and hands the URL to the subclass's writeFile.
 * Subclasses report through notifyProgress, notifySuccess and notifyFailure, which, like
 * notifyStart, post listener calls to the main handler. setDownloader and setDownloadRequest must
 * be called before run, which dereferences both.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask2 implements Runnable {
    /**
     * Shared by all tasks and keyed by task, so a task holds at most one file. Within this class,
     * entries are removed only by the posted success and failure callbacks.
     */
    private static Map<DownloadTask2, File> downloadingFiles = new HashMap<>();
    public RequestBuilder2 downloader;
    private DownloadListenerProxy listener;
    public UpdateInfo downloadRequest;

    @Override
    public final void run() {
        try {

            File file = downloader.getParams().resolveFile(downloadRequest, downloader);

            downloader.getCachePolicy().init(downloadRequest, file);

            // A cache hit is delivered on the running thread, with no start, progress or complete
            // callback and no entry in downloadingFiles.
            if (downloader.getCachePolicy().runIfFileExists()) {
                listener.handleDownloadedFile(file);
            } else {
                markDownloading(file);
                notifyStart();
                String url = downloadRequest.getUpdateUrl();
                // Parent directories are created here so writeFile can open the file directly.
                file.getParentFile().mkdirs();
                writeFile(url, file);
            }
        } catch (Throwable e) {

            // Any Throwable, including the duplicate-path exception from markDownloading, becomes
            // onError. In the duplicate case this task was never put in the map, so its later
            // remove leaves the other task's entry untouched.
            notifyFailure(e);
        }
    }

    private void markDownloading(File file) {
        // Uses File.equals, which compares path strings, so two File objects for the same path
        // collide, but a relative and an absolute path to one file do not.
        if (downloadingFiles.containsValue(file)) {
            throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", file.getAbsolutePath()));
        } else {
            downloadingFiles.put(this, file);
        }
    }

    public static Map getDownloadingFiles() {
        return downloadingFiles;
    }

    public final void setListener(DownloadListenerProxy listener) {
        this.listener = listener;
    }

    public abstract void writeFile(String url, File file) throws Exception;

    public final void notifyStart() {
        if (listener == null) {
            return;
        }
        ActivityHandlers.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Re-reads the listener when the runnable executes, because setListener may have
                // changed it after posting.
                if (getListener(DownloadTask2.this) == null) {
                    return;
                }
                getListener(DownloadTask2.this).onStart();
            }
        });
    }

    public static DownloadListenerProxy getListener(DownloadTask2 task) {
        return task.listener;
    }

    public final void notifyProgress(final long downloaded, final long total) {
        if (this.listener == null) {
            return;
        }
        ActivityHandlers.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) {
                    return;
                }
                getListener(DownloadTask2.this).onProgress(downloaded, total);
            }
        });
    }

    public final void notifySuccess(final File file) {
        try {
            // Cleanup runs on the calling thread before anything is posted; if it throws, the task
            // reports failure instead of success.
            downloader.getCachePolicy().cleanup();
        } catch (Exception e) {
            notifyFailure(e);
            return;
        }

        // With no listener nothing is posted, so this task's entry also stays in downloadingFiles.
        if (listener == null) {
            return;
        }
        ActivityHandlers.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) {
                    return;
                }
                getListener(DownloadTask2.this).onComplete(file);
                getListener(DownloadTask2.this).handleDownloadedFile(file);
                downloadingFiles.remove(DownloadTask2.this);
            }
        });
    }

    public final void notifyFailure(final Throwable error) {
        if (listener == null) {
            return;
        }

        ActivityHandlers.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) {
                    return;
                }
                getListener(DownloadTask2.this).onError(error);
                downloadingFiles.remove(DownloadTask2.this);
            }
        });
    }

    public final void setDownloadRequest(UpdateInfo downloadRequest) {
        this.downloadRequest = downloadRequest;
    }

    public final void setDownloader(RequestBuilder2 downloader) {
        this.downloader = downloader;
    }
}
