/*
 * Shows and dismisses a Dialog only while the Activity behind its context is still usable. It
 * finds that Activity by walking the dialog's context through any theme wrappers. show logs a
 * debug message instead of showing when the activity check fails. dismiss quietly does nothing
 * when no Activity is found or it is finishing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class DialogUtils {
    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            // A null from getActivity, meaning no Activity was found, is passed straight to
            // isActive, which then decides whether the dialog may be shown.
            if (!ActivityHandlers.isActive(getActivity(dialog))) {
                UpdatePluginLogger.logDebug("Dialog shown failed:%s", "The Dialog bind's Activity was recycled or finished!");
            } else {
                dialog.show();
            }
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Activity activity = getActivity(dialog);
            // Unlike show, this checks only isFinishing, so a dialog whose context holds no
            // Activity is left showing.
            if (activity != null && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }

    // Unwraps theme wrappers until the hosting Activity is found, or returns null.
    private static Activity getActivity(Dialog dialog) {
        Activity activity = null;
        Context context = dialog.getContext();
        while (true) {
            Context context2 = context;
            if (!(context2 instanceof Activity)) {
                if (!(context2 instanceof ContextThemeWrapper)) {
                    return null;
                }
                context = ((ContextThemeWrapper) context2).getBaseContext();
            } else {
                activity = (Activity) context2;
                break;
            }
        }
        return activity;
    }
}
