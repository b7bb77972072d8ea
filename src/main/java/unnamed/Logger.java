package unnamed;

import android.util.Log;

/**
 * Debug log lines under one tag (DebugLog3), or under the caller's tag (error).
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
