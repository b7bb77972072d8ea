/*
 * Static helpers for empty checks, quiet closing, decimal digit counting, formatting numbers
 * through decoded format strings, null-tolerant equality and clamping; formatWithLimit relies on
 * digitCount to decide whether a number fits in the given number of digits.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {

    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * A null argument is ignored, and an IOException from close is printed instead of thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses floor(log10(n)) + 1, so 999 gives 2.9996 + 1, truncated to 3, and 1000 gives 4; zero
     * and negatives return 0 instead of a digit count.
     */
    public static int digitCount(int n) {
        if (n <= 0) {
            return 0;
        }
        return (int) (Math.log10(n) + 1);
    }

    public static int digitCountLong(long n) {
        if (n <= 0L) {
            return 0;
        }
        return (int) (Math.log10(n) + 1);
    }

    public static String formatDouble(double d) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static String formatFloat(float f) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), f);
    }

    /**
     * When n has more digits than limit, a decoded piece is repeated limit times and a decoded
     * suffix follows; for example, n = 12345 and limit = 3 give five digits, so three repetitions
     * plus the suffix. Because n <= 0 counts as zero digits, such values always return
     * String.valueOf(n).
     */
    public static String formatWithLimit(int n, int limit) {
        if (CommonUtils.digitCount(n) > limit) {
            StringBuilder sb = new StringBuilder();
            for (int j = 1; j <= limit; j++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.toString();
        }
        return String.valueOf(n);
    }

    /**
     * min is tested before max, so if min > max a value below min yields min and any other value
     * yields max.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }
}
