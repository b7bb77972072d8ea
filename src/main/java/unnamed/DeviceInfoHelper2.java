/*
 * Two static device-info methods that do no work beyond timing themselves: prepare ignores its
 * arguments, and getDeviceInfo returns an empty string for any context.
 */
package unnamed;

import android.content.Context;

public class DeviceInfoHelper2 {

    public static void prepare(Context context, String str) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callers always get an empty string, never null.
     */
    public static String getDeviceInfo(Context context) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
