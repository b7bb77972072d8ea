package unnamed;

import android.os.Build;

/**
 * Maker-specific screen behaviour DisplayUtils allows for.
 */
public class DeviceQuirks {

    private static boolean makerIs(String... makers) {
        for (String maker : makers) {
            if (maker.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    /** The system lets the user hide the notch (then a secure setting says whether it shows). */
    public static boolean hasNotchSettingSwitch() {
        return makerIs("HUAWEI", "HONOR");
    }

    /** Bar sizes are read from the framework's dimension resources. */
    public static boolean usesSystemBarResources() {
        return true;
    }

    /** Notched phones from before Android 8 that leave the notch out of the screen size. */
    public static boolean needsLegacyCutoutInset() {
        return makerIs("vivo", "OPPO");
    }

    /** The navigation bar moves to the side in landscape. */
    public static boolean hasLandscapeNavBar() {
        return makerIs("HUAWEI", "HONOR");
    }
}
