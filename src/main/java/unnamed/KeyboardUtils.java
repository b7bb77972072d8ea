/*
 * Shows and hides the soft keyboard through an InputMethodManager fetched from the Context by a
 * decoded service name.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static boolean isKeyboardShown(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null manager counts as not shown. isActive reflects whether the input method is
        // active, which does not by itself prove the keyboard is visible.
        if (imm == null || !imm.isActive()) {
            return false;
        }
        return true;
    }

    public static void hideKeyboardIfShown(Context context, View view) {
        if (isKeyboardShown(context)) {
            hideKeyboard(context, view);
        }
    }

    /**
     * The view supplies the window token, so it should be attached to a window.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).showSoftInput(view, 0);
    }
}
