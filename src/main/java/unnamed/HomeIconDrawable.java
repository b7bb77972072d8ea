/*
 * Draws a downward arrow filled with the inherited paint, and rebuilds its path only when the
 * bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class HomeIconDrawable extends SolidColorDrawable {

    /**
     * Last size the path was built for; starting at 0 forces a build on the first draw with
     * non-empty bounds.
     */
    private int cachedWidth = 0;

    private int cachedHeight = 0;

    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        if (cachedWidth != boundsWidth || cachedHeight != boundsHeight) {
            // Downward arrow: tip at the bottom centre, shaft up to the top edge
            int h = boundsWidth * 30 / 225;
            path.reset();
            // h is the shaft width, about 13% of the width; for width 225, h is 30, x3 = 30·sin45°
            // ≈ 21.2 and y3 = 30/sin45° ≈ 42.4, which give the thickness of the arrowhead edges.
            double b = h;
            float x3 = (float)(b * Math.sin(Math.PI / 4));
            float y3 = (float)(b / Math.sin(Math.PI / 4));
            path.moveTo(boundsWidth / 2, boundsHeight);
            int circleCenterXY = 2;
            // The head's outer corners sit at half height on the left and right edges, and the
            // shaft runs from there to y = 0, centred on width/2 ± h/2 with integer division.
            path.lineTo(0, boundsHeight / circleCenterXY);
            path.lineTo(x3, boundsHeight / circleCenterXY - x3);
            path.lineTo(boundsWidth / circleCenterXY - h / circleCenterXY, boundsHeight - y3 - h / circleCenterXY);
            path.lineTo(boundsWidth / circleCenterXY - h / circleCenterXY, 0);
            path.lineTo(boundsWidth / circleCenterXY + h / circleCenterXY, 0);
            path.lineTo(boundsWidth / circleCenterXY + h / circleCenterXY, boundsHeight - y3 - h / circleCenterXY);
            path.lineTo(boundsWidth - x3, boundsHeight / circleCenterXY - x3);
            path.lineTo(boundsWidth, boundsHeight / circleCenterXY);
            path.close();

            // Storing the size here means the path is rebuilt only after a resize, and later draws
            // reuse it.
            cachedWidth = boundsWidth;
            cachedHeight = boundsHeight;
        }
        canvas.drawPath(path, paint);
    }
}
