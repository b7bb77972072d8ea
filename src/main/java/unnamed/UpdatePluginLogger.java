/*
 * Logs errors and debug messages under one tag through android.util.Log, formatting each with
 * String.format, unless the static enabled flag is false.
 */
package unnamed;

import android.util.Log;

public final class UpdatePluginLogger {
    private static final String TAG = "UpdatePluginLog";
    public static boolean enabled = true;

    public static void logError(Throwable th, String str, Object... objArr) {
        if (enabled) {
            Log.e(TAG, String.format(str, objArr), th);
        }
    }

    public static void logDebug(String str, Object... objArr) {
        if (enabled) {
            Log.d(TAG, String.format(str, objArr));
        }
    }
}
