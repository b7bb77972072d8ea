/*
 * Runnable that carries everything needed to finish one custom notification. When run, it starts a
 * Glide bitmap load of the image URL whose ImageLoadListener fills the image slot and posts the
 * notification. NotificationHelper2 builds the notification and RemoteViews first and hands them
 * here, so the notification is posted only after the load completes or fails.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

public class ImageLoadTask implements Runnable {
    public final Notification notification;
    public final Context context;
    public final String imageUrl;
    public final NotificationManager manager;
    public final RemoteViews views;
    /**
     * Id of the image view in views that receives the bitmap; the helper creates a task only when
     * this is non-zero.
     */
    public final int imageViewId;
    public final NotificationHelper2 helper;
    public final int notificationId;

    public ImageLoadTask(NotificationHelper2 helper, Context context, String imageUrl, NotificationManager manager, int notificationId, Notification notification, RemoteViews remoteViews, int ivSide) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.views = remoteViews;
        this.imageViewId = ivSide;
        this.notificationId = notificationId;
        this.notification = notification;
        this.helper = helper;
    }

    @Override
    public void run() {
        // The application context ties the request to the application rather than to any screen,
        // and submit() loads with no view target, so the listener alone applies the result.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new ImageLoadListener(this))
                .submit();
    }
}
