/*
 * Keeps the activity's content view sized to the window's visible area. The constructor registers
 * a global layout listener on the first child of android.R.id.content. On every layout pass, that
 * listener compares the visible display frame height with the last seen value. When it changed and
 * the hidden part exceeds a quarter of the content frame, the child's height is cut to the visible
 * area; otherwise the full height is restored. release() removes the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 主要用来处理键盘出现时导致布局异常的问题
 *
 */
public class WindowResizeHelper {
    private final FrameLayout contentLayout;
    private int previousVisibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View contentChild;
    private FrameLayout.LayoutParams contentParams;

    public WindowResizeHelper(Activity activity) {

        // setContentView must already have run, or getChildAt(0) returns null and the listener
        // registration fails.
        contentLayout = activity.findViewById(android.R.id.content);
        contentChild = contentLayout.getChildAt(0);
        layoutListener = () -> {
            long startTime = System.currentTimeMillis();

            WindowResizeHelper.onLayoutChanged(this);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235003L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // This is the child's own LayoutParams object, so later writes to its height take effect
        // on the next requestLayout.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }


    private int computeVisibleHeight() {
        long startTime = System.currentTimeMillis();

        Rect rect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(rect);
        // The visible height is the window's visible frame, so it shrinks by the keyboard height
        // while a keyboard covers the window.
        int visibleHeight = rect.bottom - rect.top;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visibleHeight;
    }

    /**
     * 布局变化时调整内容高度
     *
     * @param helper
     */
    public static void onLayoutChanged(WindowResizeHelper helper) {
        long startTime = System.currentTimeMillis();

        helper.resizeContent();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resizeContent() {
        long startTime = System.currentTimeMillis();

        int visibleHeight = computeVisibleHeight();
        // previousVisibleHeight starts at 0, so the first layout pass always adjusts the height.
        if (visibleHeight != previousVisibleHeight) {
            // check if change was more than 1/4 of the screen, then we will assume keyboard is visible
            int heightDifference = contentLayout.getMeasuredHeight() - visibleHeight;
            int heightThreshold = contentLayout.getMeasuredHeight() / 4;
            // Example: measured height 2000 and visible height 1200 give a difference of 800,
            // which is over the threshold of 500. The child gets 1200 (plus the status bar on API
            // 19+). A visible height of 1900 gives a difference of 100, so the height goes back to
            // 2000.
            if (heightDifference > heightThreshold) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = contentLayout.getMeasuredHeight() - heightDifference + StatusBarUtils.getStatusBarHeight(contentLayout.getResources());
                } else {
                    contentParams.height = contentLayout.getMeasuredHeight() - heightDifference;
                }
            } else {
                contentParams.height = contentLayout.getMeasuredHeight();
            }
            // The new layout pass calls the listener again, but the visible height now equals the
            // stored value, so no further change is made.
            contentChild.requestLayout();
            previousVisibleHeight = visibleHeight;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        long startTime = System.currentTimeMillis();

        if (layoutListener != null && contentChild != null) {
            // The listener reference is cleared, so a second release() does nothing.
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
