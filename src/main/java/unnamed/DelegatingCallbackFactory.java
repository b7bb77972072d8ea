/*
 * Adapts one DownloadListener, given at construction, into the BaseNotifier callback factory.
 * Every listener that createCallback returns forwards onStart, onProgress, onComplete and onError
 * unchanged to that stored listener. It looks the stored listener up through the static accessor
 * each time an event fires.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class DelegatingCallbackFactory extends BaseNotifier {
    private DownloadListener callback;

    public DelegatingCallbackFactory(DownloadListener downloadListener) {
        this.callback = downloadListener;
    }

    /**
     * Static accessor the anonymous listener uses to reach the private field, so the forwarded
     * target is whatever the field holds when each event fires.
     */
    public static DownloadListener getCallback(DelegatingCallbackFactory delegatingCallbackFactory) {
        return delegatingCallbackFactory.callback;
    }

    @Override
    public DownloadListener createCallback(UpdateInfo updateInfo, Activity activity) {
        return new DownloadListener() {
            @Override
            public void onProgress(long progress, long total) {
                DownloadListener callback = DelegatingCallbackFactory.getCallback(DelegatingCallbackFactory.this);
                callback.onProgress(progress,total);
            }

            @Override
            public void onComplete(File file) {
                DownloadListener callback = DelegatingCallbackFactory.getCallback(DelegatingCallbackFactory.this);
                callback.onComplete(file);
            }

            @Override
            public void onStart() {
                DownloadListener callback = DelegatingCallbackFactory.getCallback(DelegatingCallbackFactory.this);
                callback.onStart();
            }

            @Override
            public void onError(Throwable t) {
                DownloadListener callback = DelegatingCallbackFactory.getCallback(DelegatingCallbackFactory.this);
                callback.onError(t);
            }
        };
    }
}
