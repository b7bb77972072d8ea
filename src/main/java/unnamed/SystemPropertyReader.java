/*
 * Reads an Android system property by name in two ways: by reflection on
 * android.os.SystemProperties.get(name, default), or by running the getprop command and reading
 * its first line of output. Any failure gives an empty string instead of an exception.
 * readValueAlternative tries the command first and uses reflection only when that gives empty.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Reads Android system properties (android.os.SystemProperties, else the getprop command). */
public class SystemPropertyReader {

    public static String readValue(Context context, String name) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            // Passing "" as the default makes a missing property return empty, the same as a
            // failed lookup.
            return (String) props.getMethod("get", String.class, String.class).invoke(null, name, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static String readValueFallback(Context context, String name) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"getprop", name});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            reader.close();
            // Only the first output line is read. A process with no output gives null, which
            // becomes empty.
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        } finally {
            // Runs on every path, including after an exception, so the getprop process never
            // outlives the call.
            if (process != null) process.destroy();
        }
    }

    public static String readValueAlternative(Context context, String name) {
        String value = readValueFallback(context, name);
        return value.isEmpty() ? readValue(context, name) : value;
    }
}
