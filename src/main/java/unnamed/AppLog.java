/*
 * Routes calls to android.util.Log through a shared TierLimiter: each level method asks
 * config.allows with its level constant and only then writes, using a tag built by buildTag. The
 * plain variants pass a null instance, so the tag is a decoded lead string followed by the given
 * tag. The With variants also insert the instance's class name and the name of the method that
 * called them. isLoggable and stackTraceOf forward straight to Log without consulting config.
 */
package unnamed;

import android.util.Log;

public final class AppLog {
    /**
     * Single limiter read by every gated method; nothing here reassigns it, so all levels share
     * one policy.
     */
    private static TierLimiter config = new TierLimiter();
    /**
     * These values equal the android.util.Log priorities (VERBOSE 2 through ASSERT 7), so any of
     * them can be passed to println as its priority.
     */
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_WARN = 5;
    public static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean isSecureLogging() {
        return config.isEnabled();
    }

    /**
     * Returns the limiter's isRestricted result unchanged.
     */
    public static final boolean isLoggingEnabled() {
        return config.isRestricted();
    }

    // When an instance is given, the tag is prefixed with its class name and the calling method's name.
    private static final String buildTag(String tag, Object instance) {
        // Everything built below is appended to this decoded lead string.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (instance != null) {
                result = result + instance.getClass().getName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Frame 0 is buildTag itself and frame 1 is the With method that called it, so
                // index 2 names that method's caller; this holds only while buildTag is reached
                // through exactly one wrapper.
                result = result + new Exception().getStackTrace()[2].getMethodName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // If anything above throws, the catch returns the partial string and the given tag is
            // never appended; a null tag is appended as the text null.
            result = result + tag;
        } catch (Exception e) {
        }
        return result;
    }

    public static final void debug(String tag, String msg) {
        // Every level method has this shape: the limiter filters by level before the tag is built,
        // so a filtered call does no string building.
        if (config.allows(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    public static final void debugThrowable(String tag, String msg, Throwable tr) {
        if (config.allows(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg, tr);
        }
    }

    public static final void error(String tag, String msg) {
        if (config.allows(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    public static final void error(String tag, String msg, Throwable tr) {
        if (config.allows(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg, tr);
        }
    }

    public static final void info(String tag, String msg) {
        if (config.allows(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void infoThrowable(String tag, String msg, Throwable tr) {
        if (config.allows(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg, tr);
        }
    }

    /**
     * Asks the platform directly, applying neither the limiter nor buildTag, so the answer can
     * differ from whether debug or info would actually write.
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final int println(int priority, String tag, String msg) {
        // The priority goes to the limiter unchecked; the method returns Log.println's result, or
        // -1 when the limiter blocks the call.
        if (config.allows(priority)) {
            return Log.println(priority, buildTag(tag, null), msg);
        }
        return -1;
    }

    public static final String stackTraceOf(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static final void verbose(String tag, String msg) {
        if (config.allows(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }
    }

    public static final void verboseThrowable(String tag, String msg, Throwable tr) {
        if (config.allows(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg, tr);
        }
    }

    public static final void warn(String tag, String msg) {
        if (config.allows(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    public static final void warnThrowable(String tag, String msg, Throwable tr) {
        if (config.allows(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg, tr);
        }
    }

    /**
     * A null instance gives the same tag as debug; otherwise the caller's class and method are
     * added, at the cost of a stack walk.
     */
    public static final void debugWith(String tag, String msg, Object instance) {
        if (config.allows(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, instance), msg);
        }
    }

    public static final void errorWith(String tag, String msg, Object instance) {
        if (config.allows(LEVEL_ERROR)) {
            Log.e(buildTag(tag, instance), msg);
        }
    }

    public static final void infoWith(String tag, String msg, Object instance) {
        if (config.allows(LEVEL_INFO)) {
            Log.i(buildTag(tag, instance), msg);
        }
    }

    public static final void verboseWith(String tag, String msg, Object instance) {
        if (config.allows(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, instance), msg);
        }
    }

    public static final void warnWith(String tag, String msg, Object instance) {
        if (config.allows(LEVEL_WARN)) {
            Log.w(buildTag(tag, instance), msg);
        }
    }
}
