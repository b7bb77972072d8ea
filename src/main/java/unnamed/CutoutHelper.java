package unnamed;

import android.content.Context;

/**
 * Height of a notch on phones without the Android 8 cutout API: the status bar's height.
 */
public class CutoutHelper {

    public static int getCutoutSize(Context context) {
        return ScreenUtils2.dimen(context.getResources(), "status_bar_height");
    }
}
