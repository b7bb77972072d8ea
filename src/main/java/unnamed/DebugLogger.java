/*
 * A singleton that writes debug text into per-day folders on external storage, doing each write on
 * a background thread. logJson and logIfLevelHigh first pull a tag out of the first argument and
 * drop the message if that tag is in IGNORED_TAGS. They then write only when
 * DebugConfig.isEnabled(); logIfLevelHigh also needs a JSON level of at least LEVEL_THRESHOLD.
 * logText and logFile go straight to writeLogAsync. That method builds a file name from a section
 * label, the caller's string and the time of day, and writes the content into the day folder that
 * prepareLogDir returns.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class DebugLogger {
    /**
     * Lowest JSON level that logIfLevelHigh writes; because the test is >=, exactly 500 passes.
     */
    public static final int LEVEL_THRESHOLD = 500;
    /**
     * Filled once in the static block and checked against extractTag's result; a match drops the
     * message before the enabled check is made.
     */
    private static final Set<String> IGNORED_TAGS = new HashSet<>();

    static {
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Uses the part of str2 between the two markers when both are found, starting 5 characters
     * after the first marker; otherwise it uses all of str2. For example, a start marker at index
     * 2 makes the body begin at index 7. If the end marker sits before that start index, substring
     * throws StringIndexOutOfBoundsException. The result is str, a separator, then the body.
     */
    private String appendSection(String str, String str2) {
        int indexOf = str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String body = indexOf != -1 && str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1 ? str2.substring(indexOf + 5, str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))) : str2;
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(body);
        return sb.toString();
    }

    public static String sanitize(DebugLogger debugLogger, String str) {
        return debugLogger.replaceSpecialChars(str);
    }

    private void writeLogAsync(String str, String str2, String str3) {
        // Each call makes a new cached thread pool and submits one task, so the caller never waits
        // on disk I/O and separate calls carry no ordering guarantee.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String appendSection = appendSectionStatic(DebugLogger.this, str, str2);
                // The day folder is named from TimeProvider's clock, but the time of day in the
                // file name comes from System.currentTimeMillis, so the two clocks can differ.
                String format = DateFormatter.format(new Date(TimeProvider.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD);
                String prepareLogDirStatic = prepareLogDirStatic(DebugLogger.this, format);
                // A null directory means the log root could not be listed; the entry is then
                // dropped without any notice.
                if (prepareLogDirStatic != null) {
                    String format2 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appendSection, DateFormatter.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    DebugLogger debugLogger = DebugLogger.this;
                    String sanitize = sanitize(debugLogger, format2);
                    // The file path is the day folder joined with the sanitized name, and str3 is
                    // the text written.
                    FileUtils5.writeTextFile(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), prepareLogDirStatic, sanitize), str3, false);
                }
            }
        });
    }

    public static String prepareLogDirStatic(DebugLogger debugLogger, String str) {
        return debugLogger.prepareLogDir(str);
    }

    /**
     * replaceAll treats the first argument as a regular expression and the second as a replacement
     * string, in which $ and \ have special meaning.
     */
    private String replaceSpecialChars(String str) {
        return str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String appendSectionStatic(DebugLogger debugLogger, String str, String str2) {
        return debugLogger.appendSection(str, str2);
    }

    /**
     * Makes the log root under external storage if it is missing, prunes old entries, then makes
     * sure the folder for the given day exists.
     */
    private String prepareLogDir(String str) {
        final String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(format);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return null;
        }
        // Sorts oldest first by lastModified. It compares the sign of the long difference rather
        // than casting it to int, which could overflow.
        Arrays.sort(listFiles, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                long lastModified = file1.lastModified() - file2.lastModified();
                return lastModified > 0 ? 1 : lastModified == 0 ? 0 : -1;
            }
        });
        // Delete all but the three most recently modified entries
        int length = listFiles.length;
        // With 5 entries, indices 0 and 1, the two oldest, are deleted and 3 are left. Pruning
        // runs before today's folder is created, so the root can hold 4 entries right afterwards.
        if (length > 3) {
            for (int i = 0; i < length - 3; i++) {
                FileUtils5.deleteRecursively(listFiles[i].getAbsolutePath());
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(format);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str);
        File file2 = new File(sb.toString());
        // Both paths return the same absolute path, so a failed mkdirs still gives a path and the
        // write is attempted anyway.
        if (!file2.exists()) {
            if (file2.mkdirs()) {
                return file2.getAbsolutePath();
            }
        }
        return file2.getAbsolutePath();
    }

    /**
     * Returns the text between two markers, starting 6 characters after the first. It returns null
     * when either marker is missing, and that null is then looked up in IGNORED_TAGS.
     */
    private String extractTag(String str) {
        int indexOf = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (indexOf == -1 || str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            return null;
        }
        return str.substring(indexOf + 6, str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * INSTANCE is built when SingletonHolder is first initialized, which the JVM does once and
     * without races.
     */
    public static DebugLogger getInstance() {
        return SingletonHolder.getInstance();
    }

    public void logIfLevelHigh(String str, String str2, JSONObject jSONObject) {
        if (IGNORED_TAGS.contains(extractTag(str))) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric, so such messages fall below the
        // threshold and are never written.
        int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (optInt >= LEVEL_THRESHOLD && DebugConfig.isEnabled()) {
            logFile(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] {str, str2, Integer.valueOf(optInt)}));
        }
    }

    /**
     * Differs from logText only in the section label passed to writeLogAsync, which changes the
     * file name.
     */
    public void logFile(String str, String str2) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2);
    }

    public void logJson(String str, String str2, JSONObject jSONObject) {
        if (IGNORED_TAGS.contains(extractTag(str))) {
            return;
        }
        if (DebugConfig.isEnabled()) {
            logText(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] {str, str2, jSONObject.toString()}));
        }
    }

    public void logText(String str, String str2) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2);
    }

    public static class SingletonHolder {
        private static final DebugLogger INSTANCE = new DebugLogger();

        private SingletonHolder() {
        }

        public static DebugLogger getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private DebugLogger() {
    }
}
