/*
 * Debug-only logging. DEBUG is read once from DebugConfig when the class loads, and each method
 * does nothing when it is false.
 */
package unnamed;

import android.util.Log;

public class DebugLog3 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = DebugConfig.isDebug();

    public static void logVerbose(String msg) {
        if (DEBUG) {
            Logger.verbose(msg);
        }
    }

    public static void logDebug(String msg) {
        if (DEBUG) {
            Logger.debug(msg);
        }
    }

    public static void logInfo(String msg) {
        if (DEBUG) {
            Logger.info(msg);
        }
    }

    public static void logError(String msg) {
        if (DEBUG) {
            // Unlike the other levels, errors go straight to android.util.Log under TAG instead of
            // through Logger.
            Log.e(TAG, msg);
        }
    }
}
