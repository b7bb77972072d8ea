package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen as the device info sent to the server describes it (DeviceInfoHelper3). */
public class ScreenUtils3 {
    private static final ScreenUtils3 INSTANCE = new ScreenUtils3();

    public static ScreenUtils3 getInstance() {
        return INSTANCE;
    }

    /** Width x height in pixels, then the density in dpi. */
    public String getScreenInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + "," + metrics.densityDpi;
    }
}
