/*
 * Declares a view-backed display that takes a size, scale type and rotation, returns a bitmap,
 * binds to a BasePlayer and is released.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

public interface ThumbnailView {
    void setScaleType(int scaleType);

    void setOrientation(int degree);

    View getView();

    Bitmap getBitmap();

    void setSize(int width, int height);

    void setHolder(@NonNull BasePlayer player);

    void release();
}
