/*
 * Turns raw touch events into gesture callbacks on this same object through an Android
 * GestureDetector. Callers pass each MotionEvent to handleTouchEvent and get back the detector's
 * consumed result. Every callback here does nothing and the boolean ones return false, so gestures
 * only have an effect in subclasses that override them.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 提供手势监听
 */
public class TouchGestureHelper implements GestureDetector.OnGestureListener {
    private GestureDetector detector;

    /**
     * 创建一个新的 TouchGestureHelper
     * @param context 上下文
     */
    public TouchGestureHelper(Context context) {
        // Registers this object as the listener, so the detector's callbacks land on the methods
        // below.
        detector = new GestureDetector(context, this);
    }

    /**
     * 提供手势事件
     * @param ev 需要处理的手势事件
     * @return 是否被消费
     */
    public boolean handleTouchEvent(MotionEvent ev) {
        return detector.onTouchEvent(ev);
    }

    /**
     * Returning false means the down event is not claimed here.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
