/*
 * Callbacks for a download's life: start, progress against a maximum, the finished file, or an
 * error.
 */
package unnamed;

import java.io.File;

public interface DownloadListener {
    void onStart();

    void onProgress(long progress, long max);

    void onComplete(File file);

    void onError(Throwable e);
}
