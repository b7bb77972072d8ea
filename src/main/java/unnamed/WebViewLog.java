/*
 * Sends debug messages to Logcat under the tag CacheWebView, optionally gated by a caller-supplied
 * flag.
 */
package unnamed;

import android.util.Log;

public class WebViewLog {
    private static final String TAG = "CacheWebView";

    public static void log(String s) {
        Log.d(TAG, s);
    }

    public static void logIf(String s, boolean enableLog) {
        if (enableLog) {
            log(s);
        }
    }

}
