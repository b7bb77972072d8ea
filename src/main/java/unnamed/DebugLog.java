/*
 * Writes debug messages to Android's Log under one shared tag, optionally gated by a
 * caller-supplied flag.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static void logIf(String msg, boolean isDebug) {
        if (isDebug) {
            log(msg);
        }
    }

    public static void log(String msg) {
        Log.d(tag, msg);
    }
}
