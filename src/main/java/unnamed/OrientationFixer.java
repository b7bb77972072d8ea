/*
 * Clears an activity's requested screen orientation, but only on API 26 and only when a flag read
 * reflectively from the activity's styled attributes is true. fixOrientation checks both
 * conditions, shouldResetOrientation reads the flag, and clearScreenOrientation sets the
 * activity's ActivityInfo to SCREEN_ORIENTATION_UNSPECIFIED.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {

    // Reads a boolean flag from the activity's styled attributes through a reflective ActivityInfo call.
    private static boolean shouldResetOrientation(Activity activity) {
        // Any reflective failure leaves this false, so the orientation is then kept.
        boolean result = false;
        try {
            TypedArray typedArray = activity.obtainStyledAttributes(
                    (int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null));
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            result = (Boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void fixOrientation(Activity activity) {
        // Exact equality with O limits this to API 26, and the && skips the reflective check on
        // every other version.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && shouldResetOrientation(activity)) {
            clearScreenOrientation(activity);
        }
    }

    /**
     * Returns whether the write succeeded, but fixOrientation ignores the result. Any exception is
     * printed and gives false.
     */
    private static boolean clearScreenOrientation(Activity activity) {
        try {
            Field declaredField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) declaredField.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            declaredField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
