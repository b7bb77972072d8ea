package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

/**
 * Window inset facts for DisplayUtils' usable screen size.
 */
public class ScreenUtils2 {

    /** The window reports its insets (display cutout included), Android 9 and later. */
    public static boolean isInsetInfoSupported(Activity activity) {
        return activity != null && isInsetInfoSupportedForView(activity.getWindow().getDecorView());
    }

    public static boolean isInsetInfoSupportedForView(View view) {
        return Build.VERSION.SDK_INT >= 28 && view != null && view.getRootWindowInsets() != null;
    }

    /** {height, width} of the navigation bar, in pixels. */
    public static int[] getNavigationBarSize(Context context) {
        return new int[]{dimen(context.getResources(), "navigation_bar_height"), dimen(context.getResources(), "navigation_bar_width")};
    }

    static int dimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
