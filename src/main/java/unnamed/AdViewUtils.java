/*
 * Static view helpers that each do nothing when given null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告模板视图的显示、隐藏和移除
 */
public class AdViewUtils {

    public static void removeFromParent(View view) {
        // Nothing happens when the parent is null or not a ViewGroup, since instanceof is false
        // for null.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }

    public static void refresh(View marqueeView) {
        if (marqueeView != null) {
            // Only marks the view for redraw; it does not request a new layout.
            marqueeView.invalidate();
        }
    }
}
