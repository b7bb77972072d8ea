/*
 * Static helpers that read screen geometry, density, window flags and system settings from a
 * Context, and convert between dp, sp and pixels. Screen size comes from the default display's
 * metrics, which are then overridden by reflective Display getters and, on API 17+, by
 * getRealSize. The usable width and height methods trim that size by navigation bar or cutout
 * amounts, depending on orientation and device checks. Setting keys, resource names and service
 * names are built at run time through StringDecoder. The only mutable shared state is the cached
 * system feature result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    /**
     * Read from the system Resources once, when the class loads, so it ignores any per-Context
     * configuration. The static dp helpers use it, while the Context overloads read the Context's
     * own metrics.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until hasSystemFeatureFlag first runs, then holds its answer for the life of the
     * process. It is not synchronized, so concurrent first calls may each query the
     * PackageManager.
     */
    private static Boolean cachedFeatureFlag = null;
    private static final String reflectionTargetName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureGuardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A notch is reported only when the reflective cutout check returns true. On devices flagged
     * for a notch setting switch, the secure setting then decides; elsewhere the cutout alone is
     * enough.
     */
    public static boolean hasNotch(Context context) {
        if (!hasDisplayCutout()) {
            return false;
        }
        if (DeviceQuirks.hasNotchSettingSwitch()) {
            return isSecureSettingOn(context);
        }
        return true;
    }

    /**
     * Rounds half up by adding 0.5 and truncating: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     * The cast truncates toward zero, so negative values do not round symmetrically.
     */
    public static int dpToPxStatic(int dp) {
        return (int) ((((float) dp) * displayDensity) + 0.5f);
    }

    /**
     * Returns true for any non-Activity Context, because only an Activity window's flags can be
     * inspected.
     */
    public static boolean isNotFullscreen(Context context) {
        if ((context instanceof Activity) && (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return false;
        }
        return true;
    }

    public static int[] getScreenSize(Context context) {
        return getRealScreenSize(context);
    }

    /**
     * Flagged devices look up a named dimension resource and return 0 when the identifier is
     * missing. Other devices read the identifier from a reflected class field.
     */
    public static int getStatusBarHeight(Context context) {
        if (DeviceQuirks.usesSystemBarResources()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
            return 0;
        }
        // Fall back to reading the dimension id from an internal resource class via reflection
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Field.get is called on a fresh instance, and the value is stringified and parsed. A
            // non-numeric value or any reflection failure is printed and yields 0, the same as a
            // missing bar.
            Object instance = clazz.newInstance();
            int resourceId = Integer.parseInt(clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(instance).toString());
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getUsableHeightForActivity(Activity activity) {
        // Whether inset information is available decides if the full height is returned or trimmed
        // for cutouts.
        return getUsableHeight(activity, ScreenUtils2.isInsetInfoSupported(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenHeight(Context context) {
        int height = getDisplayMetrics2(context).heightPixels;
        // The navigation bar height is added only when both the device check and the global flag
        // hold. If that resource is missing, getNavigationBarHeight returns -1, which makes the
        // result one pixel smaller.
        return (DeviceQuirks.usesSystemBarResources() && isGlobalFlagSet(context)) ? height + getNavigationBarHeight(context) : height;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        // Checks only that an active network entry exists, not that it actually reaches anything.
        return ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo() != null;
    }

    @TargetApi(17)
    public static boolean isGlobalSettingOff(Context context) {
        // A missing setting reads as 0, so an absent setting counts as off.
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) == 0;
    }

    public static boolean isGlobalFlagSet(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingFlagKey, 0) != 0;
    }

    public static String getLocaleTag(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // API 24+ exposes a locale list whose first entry is the primary locale; older releases
        // have only the single field.
        Locale locale = Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
        // Joins the language and country with a decoded separator. An empty country leaves the
        // language followed by the separator.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    public static int toDp(float pixels) {
        // The inverse of dpToPxStatic: 28 px at density 2.75 gives 10.18 + 0.5, which truncates to
        // 10 dp.
        return (int) ((pixels / displayDensity) + 0.5f);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // An unknown package makes getPackageInfo throw NameNotFoundException, which is
            // swallowed and reported as false.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Returns 0 when the theme does not define the attribute. The complex dimension is
        // converted with the Context's own metrics.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // NO_LIMITS lets the window extend past screen decorations, and FULLSCREEN hides the
        // status bar. clearFullscreenFlags removes both.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // Returns -1 rather than 0 for a missing resource, so getBottomInset can tell absent from
        // zero and fall back to a size difference.
        return -1;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Sizes are tried in order, each overriding the previous on success: plain metrics, then two
     * reflected Display getters, then getRealSize on API 17+. Exceptions are ignored and keep the
     * earlier values, so the result is always width then height.
     */
    private static int[] getRealScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        try {
            w = ((Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display, new Object[0])).intValue();
            h = ((Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display, new Object[0])).intValue();
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Point.class}).invoke(display, new Object[]{realSize});
                w = realSize.x;
                h = realSize.y;
            } catch (Exception e2) {
            }
        }
        return new int[]{w, h};
    }

    public static int getUsableWidthForActivity(Activity activity) {
        return getUsableWidth(activity, ScreenUtils2.isInsetInfoSupported(activity));
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    // Queries a hidden system API via reflection
    private static boolean hasDisplayCutout() {
        // Stays false if any reflective step throws.
        boolean ret = false;
        try {
            Method getter = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getter.setAccessible(true);
            // Invoked with a null receiver, so the looked-up method must be static; otherwise the
            // call throws and the result stays false.
            Object instance = getter.invoke(null);
            Method check = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            check.setAccessible(true);
            // Unboxing throws if the call returns null, and that exception is also caught below.
            ret = (Boolean) check.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int spToPx(Context context, int sp) {
        // Uses scaledDensity so the result follows the user's font size: 14 sp at scaledDensity
        // 3.0 gives 42 px.
        return (int) (getScaledDensity(context) * sp + 0.5);
    }

    public static int pxToSp(Context context, int pixels) {
        return (int) (pixels / getScaledDensity(context) + 0.5);
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isSecureSettingOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKey, 0) != 0;
    }

    public static boolean hasMenuKey(Context c) {
        // Before API 11 a menu key is assumed, API 11 to 13 report none, and from API 14
        // ViewConfiguration answers.
        return Build.VERSION.SDK_INT < 11 ? true : Build.VERSION.SDK_INT >= 14 ? ViewConfiguration.get(c).hasPermanentMenuKey() : false;
    }

    public static int getUsableHeightForView(View view) {
        return getUsableHeight(view.getContext(), ScreenUtils2.isInsetInfoSupportedForView(view));
    }

    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Landscape, or any case with inset information, returns the full height. Only portrait on
     * flagged devices below API 26 subtracts the cutout twice: a 2340 px height with an 80 px
     * cutout gives 2180.
     */
    private static int getUsableHeight(Context context, boolean infoSupported) {
        int screenHeight = getScreenSize(context)[1];
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
        boolean portrait = context.getResources().getConfiguration().orientation == 1;
        if (infoSupported || !portrait) {
            return screenHeight;
        }
        if (DeviceQuirks.needsLegacyCutoutInset() && Build.VERSION.SDK_INT < 26) {
            screenHeight -= CutoutHelper.getCutoutSize(context) * 2;
        }
        return screenHeight;
    }

    public static int pxToDp(Context context, int pixels) {
        return (int) ((((float) pixels) / getDensity(context)) + 0.5d);
    }

    public static boolean isLocaleCountryMatch(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Compares the primary locale's country, ignoring case, with a decoded code.
        return (Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale).getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (getDensity(context) * dp + 0.5);
    }

    /**
     * With inset information, the second element of the navigation bar size is subtracted only in
     * landscape on devices flagged for a side bar, and only when the bar is not disabled. Without
     * inset information, landscape on flagged devices below API 26 subtracts the cutout twice.
     */
    public static int getUsableWidth(Context context, boolean infoSupported) {
        int screenWidth = getScreenSize(context)[0];
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
        boolean landscape = context.getResources().getConfiguration().orientation == 2;
        if (infoSupported) {
            return (landscape && DeviceQuirks.hasLandscapeNavBar() && !isNavBarDisabled(context)) ? screenWidth - ScreenUtils2.getNavigationBarSize(context)[1] : screenWidth;
        }
        if (landscape && DeviceQuirks.needsLegacyCutoutInset() && Build.VERSION.SDK_INT < 26) {
            screenWidth -= CutoutHelper.getCutoutSize(context) * 2;
        }
        return screenWidth;
    }

    public static int getUsableWidthForView(View view) {
        return getUsableWidth(view.getContext(), ScreenUtils2.isInsetInfoSupportedForView(view));
    }

    public static boolean isExternalStorageMounted() {
        // Calling equals on the decoded string means a null storage state simply yields false.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    /**
     * Returns 0 when hardware keys exist. Otherwise it uses the navigation bar resource height,
     * or, when that is missing, the real screen height minus getScreenHeight.
     */
    public static int getBottomInset(Context context) {
        if (!hasSoftNavigationBar(context)) {
            return 0;
        }
        int navBarHeight = getNavigationBarHeight(context);
        if (navBarHeight >= 0) {
            return navBarHeight;
        }
        return getScreenSize(context)[1] - getScreenHeight(context);
    }

    public static boolean isNavBarDisabled(Context context) {
        // A missing setting reads as 0, so it counts as disabled.
        if (Settings.Secure.getInt(context.getContentResolver(), secureGuardKey, 0) == 0) {
            return true;
        }
        return false;
    }

    public static boolean hasSoftNavigationBar(Context context) {
        // A hardware back key or a permanent menu key is taken to mean there is no on-screen
        // navigation bar.
        if (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) || ViewConfiguration.get(context).hasPermanentMenuKey()) {
            return false;
        }
        return true;
    }

    public static final boolean hasSystemFeatureFlag(Context context) {
        if (cachedFeatureFlag == null) {
            boolean hasFeature;
            PackageManager packageManager = context.getPackageManager();
            // Either of two decoded features is enough; the second is queried only when the first
            // is absent.
            if (!packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                hasFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                hasFeature = true;
            }
            cachedFeatureFlag = Boolean.valueOf(hasFeature);
        }
        return cachedFeatureFlag.booleanValue();
    }
}
