/*
 * Abstract Drawable base holding one public fill Paint, anti-aliased and opaque gray by default,
 * for subclasses to draw with. Alpha and color filters go straight to that paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class SolidColorDrawable extends Drawable {

    public Paint paint;

    public SolidColorDrawable(){
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // 设置为抗锯齿
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever color or alpha is set, so the system never treats this
        // drawable as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
