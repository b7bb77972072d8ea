package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告模板视图的显示、隐藏和移除
 */
public class AdViewUtils {

    public static void removeFromParent(View view) {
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
            view.setVisibility(View.GONE);
        }
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void clear(View view) {
        show(view);
    }

    public static void onCountdownEnd(View view) {
        hide(view);
    }

    /** 跑马灯边框：关闭按钮显示时收起，否则显示 */
    public static void offsetForClose(View marqueeView) {
        hide(marqueeView);
    }

    public static void resetOffset(View marqueeView) {
        show(marqueeView);
    }

    public static void registerView(View marqueeView) {
        show(marqueeView);
    }

    public static void setup(View marqueeView) {
        show(marqueeView);
    }

    public static void updateView(View marqueeView) {
        refresh(marqueeView);
    }

    public static void refreshView(View marqueeView) {
        refresh(marqueeView);
    }

    public static void refresh(View marqueeView) {
        if (marqueeView != null) {
            marqueeView.invalidate();
        }
    }
}
