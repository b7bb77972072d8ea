/*
 * Builds and shows Android toasts. It keeps one shared static Toast that showToast and
 * showToastWithDuration reuse. Both methods post their work to the main thread through
 * ThreadUtil.postToMain. They create the shared toast on first use, then set its duration and text
 * and show it, so each call changes the same toast rather than adding a new one. createToast and
 * makeToast instead build a separate toast per call and return it unshown. On API level 25, each
 * toast these methods create is passed to SafeToast2.hookHandler before it is used.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastHelper {
    /**
     * The shared toast that both show methods reuse. It is written only through setCurrentToast
     * and read through getCurrentToast.
     */
    private static Toast currentToast;
    public static Toast makeToast(Context context, @StringRes final int resId, final int duration) {
        long startTime =
                java.lang.System.currentTimeMillis();
        // The resource id is resolved to text through the context's resources. An id that does not
        // exist makes getText throw.
        Toast toast = createToast(
                context, context.getResources().getText(
                        resId),
                duration);
        long elapsed = java.lang.System.currentTimeMillis() -
                startTime;
        if (elapsed > 1703229235345L) {
            java.lang.System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
    public static Toast setCurrentToast(Toast toast) {
        long startTime =
                java.lang.System.currentTimeMillis();
        ToastHelper.currentToast = toast;
        long elapsed = java.lang.System.currentTimeMillis() -
                startTime;
        if (elapsed > 1703229235345L) {
            java.lang.System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
    public static Toast getCurrentToast() {
        long startTime =
                java.lang.System.currentTimeMillis();
        Toast toast = ToastHelper.currentToast;
        long elapsed = java.lang.System.currentTimeMillis() -
                startTime;
        if (elapsed > 1703229235345L) {
            java.lang.System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
    public static void showToast(final Context context, final String text) {
        long startTime =
                java.lang.System.currentTimeMillis();
        ThreadUtil.postToMain(new Runnable() {
            public void run() {
                long curTimeStamp = System.currentTimeMillis();
                // The check is repeated inside the lock, so two runs that both pass the first
                // check still create only one toast.
                if (ToastHelper.getCurrentToast() == null) {
                    synchronized (ToastHelper.class) {
                        if (ToastHelper.getCurrentToast() == null) {
                            // Built on the application context because the static toast outlives
                            // the caller. The text starts empty and is set just below.
                            ToastHelper.setCurrentToast( Toast.makeText(context.getApplicationContext(), "",
                                    Toast.LENGTH_LONG));
                            // Only toasts made on API level 25 go through SafeToast2.hookHandler.
                            // The same check appears in showToastWithDuration and createToast.
                            if (Build.VERSION.SDK_INT == 25) {
                                SafeToast2.hookHandler(ToastHelper.getCurrentToast());
                            }
                        }
                    }
                }
                // Set on every call because the shared toast may last have been shown short by
                // showToastWithDuration.
                ToastHelper.getCurrentToast().setDuration(Toast.LENGTH_LONG);
                ToastHelper.getCurrentToast().setText(text);
                ToastHelper.getCurrentToast().show();
                long runElapsed = System.currentTimeMillis() - curTimeStamp;
                if (runElapsed > 1703229235345L) {
                    System.out.println(runElapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = java.lang.System.currentTimeMillis() -
                startTime;
        if (elapsed > 1703229235345L) {
            java.lang.System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void showToastWithDuration(final Context context, final String text, final boolean longDuration) {
        long startTime =
                java.lang.System.currentTimeMillis();
        ThreadUtil.postToMain(new Runnable() {
            public void run() {
                long curTimeStamp = System.currentTimeMillis();
                if (ToastHelper.getCurrentToast() == null) {
                    synchronized (ToastHelper.class) {
                        if (ToastHelper.getCurrentToast() == null) {
                            // The first creation takes the requested length, and each later call
                            // resets it below.
                            ToastHelper.setCurrentToast( Toast.makeText(context.getApplicationContext(), "",
                                    longDuration?Toast.LENGTH_LONG:Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == 25) {
                                SafeToast2.hookHandler(ToastHelper.getCurrentToast());
                            }
                        }
                    }
                }
                // For example, showToastWithDuration(ctx, "Saved", false) after a long toast
                // switches the same toast to LENGTH_SHORT and then shows "Saved".
                ToastHelper.getCurrentToast().setDuration(longDuration?Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
                ToastHelper.getCurrentToast().setText(text);
                ToastHelper.getCurrentToast().show();
                long runElapsed = System.currentTimeMillis() - curTimeStamp;
                if (runElapsed > 1703229235345L) {
                    System.out.println(runElapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = java.lang.System.currentTimeMillis() -
                startTime;
        if (elapsed > 1703229235345L) {
            java.lang.System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static Toast createToast(Context context, CharSequence charSequence, int duration) {
        long startTime =
                java.lang.System.currentTimeMillis();
        // Unlike the show methods, this makes a new toast each time and leaves showing it to the
        // caller.
        Toast toast = Toast.makeText(context, charSequence, duration);
        if (Build.VERSION.SDK_INT == 25) {
            SafeToast2.hookHandler(toast);
        }
        long elapsed = java.lang.System.currentTimeMillis() -
                startTime;
        if (elapsed > 1703229235345L) {
            java.lang.System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * The overloads are chosen by argument type: an int is a string resource id and goes through
     * makeToast, while a CharSequence is used as given by createToast.
     */
    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        return makeToast(context, resId, duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return createToast(context, text, duration);
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }
}
