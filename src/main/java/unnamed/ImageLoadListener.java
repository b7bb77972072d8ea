/*
 * Glide callback that finishes a notification whose image loads asynchronously. On success it puts
 * the bitmap into the task's RemoteViews slot and then posts the notification; on failure it posts
 * the notification without the image. Both paths take the manager, id and notification from the
 * same ImageLoadTask and report each post through PushAutoTrackHelper.onNotify. Nothing is posted
 * when the task's manager is null.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ImageLoadListener implements RequestListener<Bitmap> {
    public final ImageLoadTask task;

    public ImageLoadListener(ImageLoadTask imageLoadTask) {
        this.task = imageLoadTask;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        NotificationManager manager = this.task.manager;
        if (manager != null) {
            int notifyId = task.notificationId;
            Notification notification = this.task.notification;
            manager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(manager, notifyId, notification);
        }
        // Returning false lets Glide go on to pass the failure to the request's target as usual;
        // the notification has already been posted without its image.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap goes into the slot the helper made visible, and it must be set before notify
        // so that the posted views carry the image.
        this.task.views.setImageViewBitmap(this.task.imageViewId, resource);
        NotificationManager manager = this.task.manager;
        if (manager != null) {
            int notifyId = task.notificationId;
            Notification notification = this.task.notification;
            manager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(manager, notifyId, notification);
        }
        // Returning true tells Glide the listener has handled the resource, so the target's own
        // onResourceReady is not called.
        return true;
    }
}
