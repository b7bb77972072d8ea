/*
 * Static helpers that turn numbers into display strings and do small numeric checks. The three
 * formatDouble variants pass the value to String.format with a pattern from StringDecoder, so
 * their output depends only on that pattern. formatSize divides by 1024 step by step to choose a
 * unit. roundToOneDecimal and maxOf work on numbers alone, and isNumeric tests characters one by
 * one. The methods share no state, and none has to be called before another.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 格式化工具类
 */
public class FormatUtils {

    /**
     * 格式化double
     */
    public static String formatDouble(double value) {
        long V = System.currentTimeMillis();
        // String.format without a Locale argument uses the device's default format locale, so the
        // decimal separator can change from one device to another.
        String sV1Str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sV1Str;
    }

    /**
     * 格式化double
     */
    public static String formatDoubleCompact(double i) {
        long V = System.currentTimeMillis();
        String sV1Str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sV1Str;
    }

    /**
     * 格式化double
     */
    public static String formatDoubleShort(double i) {
        long V = System.currentTimeMillis();
        String sV1Str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sV1Str;
    }

    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumeric(String str) {
        long V = System.currentTimeMillis();
        // A null string gives false. An empty string skips the loop and gives true.
        if (str == null) {
            long cost = System.currentTimeMillis() - V;
            if (cost > 1703229235004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
            // 如果字符串为空，则认为它不是数字
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9. Any
            // sign, space or decimal point gives false, so "-5" and "1.5" both return false.
            if (!Character.isDigit(str.charAt(i))) {
                long cost = System.currentTimeMillis() - V;
                if (cost > 1703229235004L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false; // 如果有非数字字符，则返回false
            }
        }
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Rounds half up to one decimal place and returns the result as a double again.
     */
    public static double roundToOneDecimal(double value) {
        long V = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value. 2.25 is exact and rounds to 2.3,
        // but 0.15 is stored as 0.14999999999999999444… and rounds to 0.1, not 0.2.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        double dSValue = bigDecimal.doubleValue();
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dSValue;
    }

    /**
     * Divides by 1024 at each step and stops at the first quotient below 1, then formats the value
     * from the step before, keeping s decimal places and rounding half up.
     */
    public static String formatSize(double sizeInBytes, int s) {
        long V = System.currentTimeMillis();
        // Example with 1536 bytes: kb is 1.5, which is not below 1. mb is about 0.0015, which is
        // below 1, so kb is formatted; with s = 2 that gives "1.50" plus the decoded suffix.
        final double kb = sizeInBytes / 1024;
        if (kb < 1) {
            // Below 1024 bytes the raw double is joined to the suffix as it is, so s is not
            // applied and 512 gives "512.0".
            String sSValue = sizeInBytes + StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - V;
            if (cost > 1703229235004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sSValue;
        }

        final double mb = kb / 1024;
        if (mb < 1) {
            // Double.toString gives BigDecimal the short decimal form of kb rather than its full
            // binary expansion, so 1.5 stays 1.5 before setScale.
            String sSValue = new BigDecimal(Double.toString(kb)).setScale(s, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - V;
            if (cost > 1703229235004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sSValue;
        }

        final double gb = mb / 1024;
        if (gb < 1) {
            String sSValue = new BigDecimal(Double.toString(mb)).setScale(s, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - V;
            if (cost > 1703229235004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sSValue;
        }

        final double tb = gb / 1024;
        if (tb < 1) {
            String sSValue = new BigDecimal(Double.toString(gb)).setScale(s, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - V;
            if (cost > 1703229235004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sSValue;
        }

        // No unit follows this one, so a value of 1024 or more in this unit stays in it. This
        // branch builds BigDecimal from the double tb directly rather than from Double.toString.
        String sSValue = new BigDecimal(tb).setScale(s, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sSValue;
    }

    public static int maxOf(int[] values) {
        long V = System.currentTimeMillis();
        // values[0] is read first, so an empty array throws ArrayIndexOutOfBoundsException and
        // null throws NullPointerException. For {3, 9, 2} the loop starts at 3 and ends with 9.
        int max = values[0];
        for (int v : values) if (v > max) max = v;
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }
}
