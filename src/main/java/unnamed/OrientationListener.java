/*
 * Forwards device orientation readings to one registered callback, throttled so readings arriving
 * within 300 ms of the last forwarded one are dropped.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationListener extends OrientationEventListener {
    private OnOrientationChangeListener listener;
    private long lastChangeTime;

    public OrientationListener(Context context) {
        super(context);
    }

    public void setOnOrientationChangeListener(OnOrientationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {

        long currentTime = System.currentTimeMillis();
        // lastChangeTime starts at 0, so the first reading passes. If a reading is forwarded at
        // 1000, one at 1250 is dropped and one at 1300 passes.
        if (currentTime - lastChangeTime < 300) {
            return;
        }
        if (listener != null) {
            listener.onOrientationChanged2(orientation);
        }
        // The timestamp advances even when no listener is set, so the throttle still applies.
        lastChangeTime = currentTime;
    }

    public interface OnOrientationChangeListener {
        void onOrientationChanged2(int orientation);
    }
}
