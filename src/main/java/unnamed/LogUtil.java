/*
 * Gates Android logcat output behind a static enabled switch and a per-tag LogFilter check,
 * normalizes tags through formatTag, and splits long messages into 4000-character pieces so that
 * no single logcat call gets too long. Each level method follows one sequence: isLoggable on the
 * raw tag, then formatTag, then an early return on a null message, then the Log call. The info and
 * error paths can also append a tag-and-message line to a file. TagLogger and every logging alias
 * at the end delegate to these few methods, so changes to gating or chunking belong in them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class LogUtil {
    /**
     * The chunk loops run while i <= MAX_CHUNK_COUNT, so the info, verbose and debugChunked paths
     * emit up to five full chunks and debugSplit up to nine before logging the remainder in a
     * single call.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    public static final int MAX_CHUNK_LENGTH = 4000;

    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts false, so nothing is logged until setEnabled(true) is called; isEnabled, isDebug and
     * isDebugEnabled all just read this flag.
     */
    private static boolean enabled = false;

    /**
     * Emits five info lines through logInfo, with tip appended to the third; each line passes the
     * same isLoggable gating and is dropped when logging is disabled.
     */
    public static void infoSamples(String tag, String tip) {
        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tip);
        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logWarn(String tag, String msg) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null)
                return;

            {
                Log.w(tag, msg);
            }
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void verboseChunked(String tag, String content) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (content == null)
                return;

            // A message of exactly 4000 characters gives chunkCount 1, but the loop condition 4000
            // > 4000 fails, so it goes out as one line.
            int chunkCount = content.length() / MAX_CHUNK_LENGTH;

            // Emit a bounded number of leading chunks, then whatever remains
            if (chunkCount > 0) {
                for (int i = 0; content.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT; i++) {
                    String chunk = content.substring(0, MAX_CHUNK_LENGTH);
                    Log.v(tag, chunk);
                    content = content.substring(MAX_CHUNK_LENGTH);
                }
            }

            Log.v(tag, content);
        }
    }

    /**
     * Checks the raw, unformatted tag and returns true only when the switch is on and
     * LogFilter.isEnabledFor(tag) returns false.
     */
    private static boolean isLoggable(String tag) {
        if (enabled)
            return !LogFilter.getInstance().isEnabledFor(tag);

        return false;
    }

    public static void warnSamples(String tag, String tip) {
        LogUtil.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tip);
        LogUtil.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logError(String tag, String msg) {
        logErrorToFile(tag, msg, false);
    }

    public static void logInfoToFile(String tag, String msg, boolean writeToFile) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null)
                return;

            int chunkCount = msg.length() / MAX_CHUNK_LENGTH;

            if (chunkCount > 0) {
                for (int i = 0; msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT; i++) {
                    String chunk = msg.substring(0, MAX_CHUNK_LENGTH);
                    Log.i(tag, chunk);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                }
            }

            Log.i(tag, msg);
            // msg has been reassigned by the chunk loop, so for a 10000-character message the file
            // line holds only the final 2000 characters; the line is terminated with CRLF.
            if (writeToFile) {
                FileUtils3.writeTextFileAsync(((StorageConfig.StoragePaths) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                        + "\r\n");
            }
        }
    }

    /**
     * A null or empty tag is replaced by a fixed default; a tag that already starts with
     * LOG_PREFIX is kept, so formatting it a second time adds nothing; any other tag gets a prefix
     * prepended.
     */
    private static String formatTag(String tag) {
        return TextUtils.isEmpty(tag)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : tag.startsWith(LOG_PREFIX) ? tag : StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }

    public static void logDebug(String tag, String msg, Throwable ex) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null)
                return;

            {
                // Android's Log.d with a Throwable appends that throwable's stack trace to the
                // message.
                Log.d(tag, msg, ex);
            }
        }
    }

    public static void debugSplit(String tag, String msg) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null)
                return;

            int chunkCount = msg.length() / MAX_CHUNK_LENGTH;

            if (chunkCount > 0) {
                // Uses double the chunk limit, allowing up to nine 4000-character lines (36000
                // characters) before the remainder is logged.
                for (int i = 0; msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT * 2; i++) {
                    String chunk = msg.substring(0, MAX_CHUNK_LENGTH);
                    Log.d(tag, chunk);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                }
            }

            Log.d(tag, msg);
        }
    }

    public static void logException(String tag, Throwable error) {
        if (isLoggable(tag)) {
            // A throwable without a message is printed via printStackTrace instead of logcat;
            // otherwise the message goes through logError, which repeats the isLoggable check and
            // formats the tag.
            String msg = error.getMessage();
            if (msg == null)
                error.printStackTrace();
            else
                LogUtil.logError(tag, msg);
        }
    }

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    /**
     * The tag may be null; formatTag later maps null or empty to its default tag.
     */
    public static TagLogger forTag(@Nullable String tag) {
        return new TagLogger(tag);
    }

    public static void logErrorToFile(String tag, String msg, boolean writeToFile) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null)
                return;

            {
                Log.e(tag, msg);
                if (writeToFile) {
                    // Same file-line layout as the info path; the message is not chunked here, so
                    // the whole message is written.
                    FileUtils3.writeTextFileAsync(((StorageConfig.StoragePaths) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                            + "\r\n");
                }
            }
        }
    }

    public static void logInfo(String tag, String msg) {
        logInfoToFile(tag, msg, false);
    }

    public static void debugChunked(String tag, String msg) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null)
                return;

            int chunkCount = msg.length() / MAX_CHUNK_LENGTH;

            if (chunkCount > 0) {
                for (int i = 0; msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT; i++) {
                    String chunk = msg.substring(0, MAX_CHUNK_LENGTH);
                    Log.d(tag, chunk);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                }
            }

            Log.d(tag, msg);
        }
    }

    /**
     * Binds a tag once so callers can log info lines without repeating it; each call goes through
     * logInfo and is gated at that moment, not at construction.
     */
    public static class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        public void log(String msg) {
            logInfo(tag, msg);
        }
    }

    // The forms the callers use
    public static boolean isDebug() {
        return enabled;
    }

    public static boolean isDebugEnabled() {
        return enabled;
    }

    public static void d(String tag, String msg) {
        debugChunked(tag, msg);
    }

    public static void debug(String tag, String msg) {
        debugChunked(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debugChunked(tag, msg);
    }

    public static void logDebugLine(String tag, String msg) {
        debugChunked(tag, msg);
    }

    public static void v(String tag, String msg) {
        verboseChunked(tag, msg);
    }

    public static void i(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void infoLog(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void log(String tag, String msg) {
        logInfo(tag, msg);
    }

    /**
     * Overload of info that also lets callers request the file append; the two-argument form never
     * writes to file.
     */
    public static void info(String tag, String msg, boolean writeToFile) {
        logInfoToFile(tag, msg, writeToFile);
    }

    public static void infoToFile(String tag, String msg, boolean writeToFile) {
        logInfoToFile(tag, msg, writeToFile);
    }

    public static void warn(String tag, String msg) {
        logWarn(tag, msg);
    }

    public static void error(String tag, String msg) {
        logError(tag, msg);
    }

    /**
     * Despite the name, this logs at debug level; the throwable's stack trace is appended by
     * Log.d.
     */
    public static void logWithTrace(String tag, String msg, Throwable trace) {
        logDebug(tag, msg, trace);
    }
}
