/*
 * Detects two ACTION_DOWN presses within one second and fires the callback. It counts presses and
 * keeps the first press time; a slow second press becomes the new first press.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DoubleClickListener implements View.OnTouchListener {
    private final int intervalMs = 1000;
    private int clickCount = 0;
    private long firstClickTime = 0L;
    private long lastClickTime = 0L;
    private OnDoubleClickListener listener;

    public DoubleClickListener(OnDoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                lastClickTime = System.currentTimeMillis();
                long duration = lastClickTime - firstClickTime;
                // The window is exclusive, so presses exactly 1000 ms apart do not fire.
                if (duration < intervalMs) {
                    if (listener != null) {
                        listener.onDoubleClick();
                    }
                    firstClickTime = 0L;
                    clickCount = 0;
                } else {
                    firstClickTime = lastClickTime;
                    clickCount = 1;
                }
                lastClickTime = 0L;
            }
        }
        // Returning true consumes every touch event, so the view's own touch and click handling
        // never runs.
        return true;
    }

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }
}
