/*
 * Adapts Activity windows to display cutouts. On API 28 and later, it sets the short-edges cutout
 * mode through the standard LayoutParams. On API 26 and 27, for one matching brand, it reads a
 * system property by reflection and, if the property matches, reflectively calls a Window method
 * with combined layout flags. applyNotchSettings applies both steps to an Activity, and a status
 * bar height is cached for reuse.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 页面刘海屏适配
 */
public class WindowCutoutHelper {
    /**
     * These bit flags are combined with bitwise OR in applyBrandStatusBarFlags, giving 0x300.
     */
    public static final int LAYOUT_IN_SCREEN_FLAG = 0x00000100;
    public static final int LAYOUT_NO_LIMITS_FLAG = 0x00000200;
    public static final int FULLSCREEN_FLAG = 0x00000400;
    /**
     * -1 means not yet measured. The first non-null activity fills this static cache, and later
     * calls from any activity reuse the value.
     */
    private static int statusBarHeight = -1;

    public static void setShortEdgesCutoutMode(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older versions skip the change
        // entirely.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attrs);
        }
    }

    public static void setActivityShortEdgesCutoutMode(Activity activity) {
        setShortEdgesCutoutMode(activity.getWindow());
    }

    /**
     * Looks up the property accessor by reflection. Any failure, such as a missing class or
     * method, is printed and defaultValue is returned. The receiver passed to invoke is ignored
     * when the method is static.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class clz = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Method method = clz.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class, String.class);
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void applyNotchSettings(Activity activity) {
        setActivityShortEdgesCutoutMode(activity);
        applyActivityWindowFlags(activity);
    }

    public static void applyWindowFlags(Window window) {
        applyBrandStatusBarFlags(window);
    }

    public static void applyBrandStatusBarFlags(Window window) {
        if ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && Build.BRAND.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String displayStr = getSystemProperty(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (displayStr.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                try {
                    // Reflection keeps this call from failing on builds that lack the method: the
                    // exception is caught and printed, and the window is left unchanged.
                    Method mlayoutcutout = Window.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), int.class);
                    mlayoutcutout.invoke(window, 	LAYOUT_NO_LIMITS_FLAG | LAYOUT_IN_SCREEN_FLAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 without touching the cache.
        if (activity == null)
            return 0;
        if (statusBarHeight == -1) {
            statusBarHeight = DisplayUtils.getStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    public static boolean hasNotch(Activity activity) {
        return DisplayUtils.hasNotch(activity);
    }

    public static void applyActivityWindowFlags(Activity activity) {
        applyBrandStatusBarFlags(activity.getWindow());
    }
}
