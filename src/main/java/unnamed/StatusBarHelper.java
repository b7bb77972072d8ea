/*
 * Wraps StatusBarUtils and ScreenUtils2 in a thin static facade for status and navigation bar
 * sizing and styling. Each method forwards its arguments unchanged to one delegate and returns its
 * result, if any, so all behavior, including null handling and API-level checks, lives in the
 * delegates. Some public names differ from the delegate names: setFullScreen calls
 * makeStatusBarTransparent, while setWindowFullScreen calls StatusBarUtils.setFullScreen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarHelper {

    /**
     * Returns the delegate's height for the given Resources; getStatusBarHeightIfSupported decides
     * what is returned when the height is unsupported.
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        final int result = StatusBarUtils.getStatusBarHeightIfSupported(res);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235007L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the dimension resource named navigation_bar_height through ScreenUtils2.dimen.
     */
    public static int getNavigationBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        final int result = ScreenUtils2.dimen(res, "navigation_bar_height");
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235007L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Passes light through unchanged to choose the status bar light mode.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.setStatusBarLightMode(activity, light);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235007L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Delegates to setStatusBarIconDark rather than to a transparency helper.
     */
    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.setStatusBarIconDark(activity);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235007L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Passes alphaInt and red to setStatusBarColor unchanged, with no range check here.
     */
    public static void setStatusBarStyle(@NonNull final Activity activity,
                                         final boolean lightStatusBar,
                                         final int alphaInt,
                                         int red) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.setStatusBarColor(activity, lightStatusBar, alphaInt, red);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235007L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Acts on the Activity through makeStatusBarTransparent.
     */
    public static void setFullScreen(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.makeStatusBarTransparent(activity);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235007L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Takes a Window rather than an Activity and passes it to StatusBarUtils.setFullScreen.
     */
    public static void setWindowFullScreen(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.setFullScreen(window);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235007L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Delegates to applyStatusBarHeight, which receives the view to adjust.
     */
    public static void setStatusBarPadding(final Context context, final View view) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.applyStatusBarHeight(context, view);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235007L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }
}
