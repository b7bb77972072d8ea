/*
 * Detects the on-screen keyboard height by comparing a window's visible display frame with a
 * screen height cached on the first measurement. A gap no larger than the status and navigation
 * bars is stored as a baseline and reported as zero, while larger gaps are reported minus that
 * baseline. addSoftInputListener registers a global-layout callback on the content view that
 * reports height changes and keeps the callback in a view tag so removeSoftInputListener can
 * detach it. The static fields are shared by every window that is measured.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 软键盘相关工具类
 */
public final class SoftInputUtils  {
    /**
     * Static-only helper, so construction is refused.
     */
    private SoftInputUtils() {
        throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
    }

    /**
     * Zero means not yet measured; the first getKeyboardHeight call fixes it for all later calls.
     */
    private static int screenHeight = 0;
    /**
     * Last bar-sized gap, subtracted from larger gaps so only the keyboard's own height is
     * reported.
     */
    private static int lastVisibleOffset = 0;
    private static final int listenerTagKey = -8;

    private static int getStatusBarHeight() {
        var resources = Utils.getApp().getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    /**
     * A resource ID of zero means the dimension does not exist, so the height falls back to 0.
     */
    private static int getNavigationBarHeight() {
        var resources = Utils.getApp().getResources();

        int resourceId = resources.getIdentifier(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return resourceId != 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Does nothing when there is no content view or the tag does not hold a layout listener, and
     * the removal runs only on API 16 and above.
     */
    public static void removeSoftInputListener(@NonNull Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        final Object tag = contentView.getTag(listenerTagKey);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            if (Build.VERSION.SDK_INT >= 16) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            }
        }
    }

    /**
     * Worked example: screenHeight 2000 and bars totalling 150 px; visible bottom 1900 gives a gap
     * of 100, which becomes the baseline and returns 0; visible bottom 1200 then gives a gap of
     * 800 and returns 800 - 100 = 700.
     */
    public static int getKeyboardHeight(@NonNull Window window) {
        final View decorView = window.getDecorView();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        if (screenHeight == 0) {
            screenHeight = Math.max(decorView.getBottom(), rect.bottom);
        }
        int diff = screenHeight - rect.bottom;
        // A gap no larger than the system bars is not the keyboard; keep it as the baseline
        if (diff <= getNavigationBarHeight() + getStatusBarHeight()) {
            lastVisibleOffset = diff;
            return 0;
        }
        return diff - lastVisibleOffset;
    }

    public static void addSoftInputListener(@NonNull Activity activity, @NonNull OnSoftInputChangedListener listener) {
        addSoftInputListener(activity.getWindow(), listener);
    }

    public static void addSoftInputListener(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the captured value, and it is
        // seeded now so an unchanged first layout does not fire the callback.
        final int[] lastKeyboardHeight = new int[]{getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                // The listener hears only changes, including the drop back to 0 when the keyboard
                // hides.
                if (lastKeyboardHeight[0] != height) {
                    listener.onSoftInputChanged(height);
                    lastKeyboardHeight[0] = height;
                }
            }
        };

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Kept on the view so removeSoftInputListener can find it
        contentView.setTag(listenerTagKey, onGlobalLayoutListener);
    }

    /**
     * Only a positive height counts as showing, because bar-sized gaps are reported as 0.
     */
    public static boolean isKeyboardShowing(@NonNull Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * Receives the new keyboard height in pixels, 0 when hidden.
     */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
