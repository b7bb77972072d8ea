/*
 * Gates Android logcat output behind one static switch, so that every logging method forwards its
 * message under the shared tag only while the switch is on. The switch starts from the player
 * config's log flag, and setDebug can change it at runtime.
 */
package unnamed;

import android.util.Log;

public final class DebugLog2 {
    private static final String TAG = "";
    /**
     * This is read once, when the class is first initialised. Later changes to the config are not
     * picked up; only setDebug changes the switch after that.
     */
    private static boolean sDebug = VideoViewManager.getConfig().enableLog;

    private DebugLog2() {
    }

    /**
     * i级别日志
     */
    public static void info(String msg) {
        if (sDebug) {
            Log.i(TAG, msg);
        }
    }

    /**
     * e级别日志
     */
    public static void error(String msg) {
        if (sDebug) {
            Log.e(TAG, msg);
        }
    }

    /**
     * 调试日志
     */
    public static void debug(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }

    /**
     * warn级别日志
     */
    public static void warn(String msg) {
        if (sDebug) {
            Log.w(TAG, msg);
        }
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}
