/*
 * Shows a notification through FileDownloader, directly when already on the main thread and
 * otherwise by posting to it, returning true only when it was shown synchronously.
 */
package unnamed;

import android.app.Notification;

public class NotificationPoster {
    public boolean postNotification(final int id, final Notification notification) {
        if (FileDownloader.getInstance().isMainThread()) {
            FileDownloader.getInstance().showNotification(id, notification);
            return true;
        }
        FileDownloader.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FileDownloader.getInstance().showNotification(id, notification);
            }
        });
        return false;
    }
}
