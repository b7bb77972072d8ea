package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintHelper {
    private static String navBarOverride = null;
    public static final int SHADE_COLOR = 0x99000000;
    public static String getNavBarOverride() {
        return navBarOverride;
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> reflectedClass = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
                Method lookupMethod = reflectedClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), String.class);
                lookupMethod.setAccessible(true);
                navBarOverride = (String) lookupMethod.invoke(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            } catch (Throwable e) {
                navBarOverride = null;
            }
        }
    }
    private final SystemBarConfig config;
    private boolean statusBarTranslucent;
    private boolean navBarTranslucent;
    private View statusBarView;
    private View navBarView;
    private boolean statusBarVisible;
    private boolean navBarVisible;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTintHelper(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup contentView = (ViewGroup) window.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray typedArray = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                statusBarTranslucent = typedArray.getBoolean(0, false);
                navBarTranslucent = typedArray.getBoolean(1, false);
            } finally {
                typedArray.recycle();
            }
            WindowManager.LayoutParams winAttrs = window.getAttributes();
            if ((winAttrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                statusBarTranslucent = true;
            }
            if ((winAttrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                navBarTranslucent = true;
            }
        }
        config = new SystemBarConfig(activity, statusBarTranslucent, navBarTranslucent);
        if (!config.hasNavBar()) {
            navBarTranslucent = false;
        }
        if (statusBarTranslucent) {
            addStatusBarView(activity, contentView);
        }
        if (navBarTranslucent) {
            addNavBarView(activity, contentView);
        }
    }

    private void addStatusBarView(Context context, ViewGroup contentView) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        lp.gravity = Gravity.TOP;
        if (navBarTranslucent && !config.isTablet()) {
            lp.rightMargin =  config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(SHADE_COLOR);
        statusBarView.setVisibility(View.GONE);
        contentView.addView(statusBarView);
    }

    private void addNavBarView(Context context, ViewGroup contentView) {
        // Add a semi-transparent view behind the nav bar, at the bottom or on the right side
        navBarView = new View(context);
        FrameLayout.LayoutParams lp;
        if (config.isTablet()) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            lp.gravity = Gravity.BOTTOM;
        } else {
            lp = new FrameLayout.LayoutParams(config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(lp);
        navBarView.setBackgroundColor(SHADE_COLOR);
        navBarView.setVisibility(View.GONE);
        contentView.addView(navBarView);
    }
    /**
     * Set background drawable of status bar.
     * @param drawable background drawable
     */
    public void setStatusBarDrawable(Drawable drawable) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }
    /**
     * Set background color of status bar.
     * @param color       background color
     */
    public void setStatusBarColor(int color) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundColor(color);
        }
    }
    /**
     * Set status bar alpha
     * @param alpha the alpha (0 to 1)
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        if (statusBarTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            statusBarView.setAlpha(alpha);
        }
    }
    /**
     * Set background resource of status bar.
     * @param res resource id
     */
    public void setStatusBarResource(int res) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundResource(res);
        }
    }



    /**
     * Set background drawable of navigation bar.
     * @param drawable background drawable of navigation bar
     */
    public void setNavBarDrawable(Drawable drawable) {
        if (navBarTranslucent) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }
    /**
     * Set background color of navigation bar.
     * @param color      background color
     */
    public void setNavBarColor(int color) {
        if (navBarTranslucent) {
            navBarView.setBackgroundColor(color);
        }
    }
    /**
     * Set navigation bar alpha
     * @param alpha the alpha (0 to 1)
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (navBarTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navBarView.setAlpha(alpha);
        }
    }
    /**
     * Set background resource of navigation bar.
     * @param res resource id
     */
    public void setNavBarResource(int res) {
        if (navBarTranslucent) {
            navBarView.setBackgroundResource(res);
        }
    }


    /**
     * Set background drawable of status bar and navigation bar.
     * @param drawable background drawable
     */
    public void setBarDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }
    /**
     * Set background color of status bar and navigation bar.
     * @param color      background color
     */
    public void setBarColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    /**
     * Set background resource of status bar and navigation bar.
     * @param res resource id
     */
    public void setBarResource(int res) {
        setStatusBarResource(res);
        setNavBarResource(res);
    }

    public void setTintAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * Set visibility of statusbar
     * @param visible visibility
     */
    public void setStatusBarVisible(boolean visible) {
        statusBarVisible = visible;
        if (statusBarTranslucent) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    public boolean isNavBarVisible() {
        return navBarVisible;
    }

    public void setNavBarVisible(boolean visible) {
        navBarVisible = visible;
        if (navBarTranslucent) {
            navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    public static class SystemBarConfig {

        private static final String SPARE_RES_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
        private static final String NAV_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
        private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
        private static final String NAV_BAR_WIDTH_RES_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
        private static final String SHOW_NAV_BAR_RES_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
        private final boolean hasNavBar;
        private final float smallestWidthDp;
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final int navBarHeight;
        private final int navBarWidth;
        private final boolean translucentStatus;
        private final boolean translucentNav;
        private final boolean portrait;
        private int getDimensionByName(Resources resources, String name) {
            int id = resources.getIdentifier(name, StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            return id > 0 ? resources.getDimensionPixelSize(id) : 0;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean checkHasNavBar(Context context) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(SHOW_NAV_BAR_RES_NAME, StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(SystemBarTintHelper.getNavBarOverride())) {
                    return false;
                } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(SystemBarTintHelper.getNavBarOverride())) {
                    return true;
                } else {
                    return hasNav;
                }
            } else {
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (checkHasNavBar(context)) {
                    String key = portrait ? NAV_BAR_HEIGHT_RES_NAME : NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME;
                    return getDimensionByName(res, key);
                }
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (checkHasNavBar(context)) {
                    return getDimensionByName(res, NAV_BAR_WIDTH_RES_NAME);
                }
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            float widthDp;
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            float widthDpi = metrics.widthPixels / metrics.density;
            float heightDpi = metrics.heightPixels / metrics.density;
            widthDp = Math.min(widthDpi, heightDpi);
            return widthDp;
        }

        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean translucentNavBar) {
            Resources res = activity.getResources();
            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = computeSmallestWidthDp(activity);
            statusBarHeight = getDimensionByName(res, StringDecoder.decode(new byte[]{},new byte[]{}));
            actionBarHeight = readActionBarHeight(activity);
            navBarHeight = readNavBarHeight(activity);
            navBarWidth = readNavBarWidth(activity);
            hasNavBar = (navBarHeight > 0);
            translucentStatus = translucentStatusBar;
            translucentNav = translucentNavBar;
        }

        /**
         * Get the width of the navigation bar when it is placed
         * vertically on the screen in pixels.
         * <p>
         * <p>
         * This will return 0 if there is no navigation bar present.
         *
         * @return int width in pixels of the system navigation
         * bar.
         */
        public int getNavBarWidth() {
            return navBarWidth;
        }

        /**
         * Get the height of the navigation bar when it is placed
         * horizontally on the screen in pixels.
         * <p>
         * <p>
         * This will return 0 if there is no navigation bar present.
         *
         * @return int height in pixels of the system navigation
         * bar.
         */
        public int getNavBarHeight() {
            return navBarHeight;
        }

        /**
         * Get the width of the translucent navigation bar when it sits at the side
         * of the screen, in pixels.
         * <p>
         * Returns 0 if the navigation bar is not translucent or sits at the bottom.
         *
         * @return int width in pixels of the system navigation
         * bar.
         */
        public int getPhoneNavBarInset() {
            if (!translucentNav || isTablet()) {
                return 0;
            }
            return navBarWidth;
        }

        /**
         * Get the height of the translucent navigation bar when it sits at the bottom
         * of the screen, in pixels.
         * <p>
         * Returns 0 if the navigation bar is not translucent or sits at the side.
         *
         * @return int height in pixels of the system navigation
         * bar.
         */
        public int getTabletNavBarInset() {
            if (!translucentNav || !isTablet()) {
                return 0;
            }
            return navBarHeight;
        }

        /**
         * Get the height of the system status bar in pixels.
         * <p>
         * This will return 0 if there is no status bar present
         *
         * @return int height in pixels of the status bar.
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * Get the height of the action bar in pixels.
         *
         * @return int height in pixels of the action bar.
         */
        public int getActionBarHeight() {
            return actionBarHeight;
        }

        /**
         * Does the device have a navigation bar present?
         *
         * @return boolean True if a navigation bar is present.
         */
        public boolean hasNavBar() {
            return hasNavBar;
        }

        /**
         * Is the navigation bar placed at the bottom of the screen rather than the side?
         * True for large screens and in portrait orientation.
         *
         * @return boolean True if the navigation bar is at the bottom.
         */
        public boolean isTablet() {
            return (smallestWidthDp >= 600) || portrait;
        }

        /**
         * Get the height of the window top padding: the status bar height if the status bar
         * is translucent, plus the action bar height if the action bar is showing.
         *
         * @return int height in pixels of the top padding
         */
        public int getTopInset(boolean actionBarShowing) {
            int insetHeight = 0;
            if (translucentStatus) {
                insetHeight += statusBarHeight;
            }
            if (actionBarShowing) {
                insetHeight += actionBarHeight;
            }
            return insetHeight;
        }
    }
}
