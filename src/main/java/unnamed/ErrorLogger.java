/*
 * Writes errors to the Android log under one tag, either from a Throwable or from a printf-style
 * message whose arguments may include one.
 */
package unnamed;

import android.util.Log;

/** Logs caught errors (image post-processing, environment checks). */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    /**
     * Any argument that is a Throwable is attached to the log entry; if several are passed, the
     * last one wins. For example, log("failed %s", ex) formats the text with ex.toString() and
     * also logs ex's stack trace.
     */
    public static void log(String message, Object... args) {
        Throwable error = null;
        for (Object arg : args) {
            if (arg instanceof Throwable) error = (Throwable) arg;
        }
        // Formatting is skipped when there are no arguments or the message is empty, so a bare
        // message containing "%" is logged unchanged.
        String text = args.length == 0 || message.isEmpty() ? message : safeFormat(message, args);
        if (error != null) Log.e(TAG, text, error);
        else Log.e(TAG, text);
    }

    /**
     * If String.format rejects the pattern, for example "%d" given a string, the raw message is
     * logged instead of the error being thrown.
     */
    private static String safeFormat(String message, Object... args) {
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }
}
