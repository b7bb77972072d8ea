/*
 * Each call builds a fresh non-cancelable horizontal dialog on the given activity and returns a
 * listener that owns it through its closure: onStart shows it, onProgress moves the bar, and
 * either onComplete or onError dismisses it.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.File;

/**
 * UpdateConfig's default download notifier: a progress dialog over the activity while the apk downloads,
 * closed when the download ends.
 */
public class RedownloadDialog extends BaseNotifier {

    @Override
    public DownloadListener createCallback(UpdateInfo updateInfo, Activity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 makes the bar a percentage, matching the progress * 100 / max scaling
        // in onProgress.
        dialog.setMax(100);
        dialog.setCancelable(false);
        return new DownloadListener() {
            @Override
            public void onStart() {
                DialogUtils.show(dialog);
            }

            @Override
            public void onProgress(long progress, long max) {
                // A total of zero or less leaves the bar unchanged and avoids a division by zero;
                // e.g. 512 of 2048 bytes sets the bar to 25.
                if (max > 0) {
                    dialog.setProgress((int) (progress * 100 / max));
                }
            }

            @Override
            public void onComplete(File file) {
                DialogUtils.dismiss(dialog);
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismiss(dialog);
            }
        };
    }
}
