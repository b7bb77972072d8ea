/*
 * Static helpers for decimal arithmetic, rounding, formatting, comparison and random integers;
 * apart from the random helpers, they are built on BigDecimal, so results follow decimal rather
 * than binary rounding. Double inputs become BigDecimal through Double.toString, while string
 * inputs are parsed directly, so an unparseable string throws NumberFormatException. Every method
 * that takes a scale throws when the scale is negative and rounds HALF_UP, and both divideDefault
 * overloads use DEFAULT_SCALE. The methods share no state.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {

    private static final int DEFAULT_SCALE = 10; // 默认保留小数位数

    // double 加法（经 BigDecimal 计算）
    public static double addDouble(double a, double b) {
        // Going through Double.toString keeps the short decimal form, so addDouble(0.1, 0.2) gives
        // 0.3 instead of the 0.30000000000000004 of plain double addition; a NaN or infinite
        // argument throws NumberFormatException.
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    // double 减法（经 BigDecimal 计算）
    public static double subtractDouble(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    // double 乘法（经 BigDecimal 计算）
    public static double multiplyDouble(double a, double b) {
        // The exact decimal product is converted back to double only at the end, so 1.1 times 3
        // yields 3.3 rather than 3.3000000000000003.
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    // 精度保留型：double 乘法
    public static double multiplyRounded(double a, double b, int scale) {
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        BigDecimal result = bigA.multiply(bigB);
        // The product becomes a double before rounding: multiplyRounded(2.5, 1.01, 2) multiplies
        // to 2.525 and rounds to 2.53.
        return roundDouble(result.doubleValue(), scale);
    }

    // double 除法（默认精度）
    public static double divideDefault(double a, double b) {
        // With DEFAULT_SCALE at 10, divideDefault(1, 3) gives 0.3333333333.
        return divideScaled(a, b, DEFAULT_SCALE);
    }

    // 精度保留型：double 除法
    public static double divideScaled(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        // A zero divisor makes BigDecimal.divide throw ArithmeticException; the scale sets how
        // many digits are kept after the point.
        return bigA.divide(bigB, scale, RoundingMode.HALF_UP).doubleValue();
    }

    // 精度保留型：字符串加法
    public static String addScaled(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            // This method and subtractScaled throw the checked IllegalAccessException for a
            // negative scale, so callers must catch or declare it, unlike the other scaled
            // methods.
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        BigDecimal result = bigA.add(bigB);
        // setScale either pads or rounds: "1.2" plus "3.456" is 4.656, which becomes "4.66" at
        // scale 2 and "4.6560" at scale 4.
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 精度保留型：字符串减法
    public static String subtractScaled(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        BigDecimal result = bigA.subtract(bigB);
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 精度保留型：字符串除法
    public static String divideScaled(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        // divideScaled("10", "4", 1) returns "2.5"; a zero divisor throws ArithmeticException.
        return bigA.divide(bigB, scale, RoundingMode.HALF_UP).toString();
    }

    // 字符串除法（默认精度）
    public static String divideDefault(String a, String b) {
        return divideScaled(a, b, DEFAULT_SCALE);
    }

    // 精度保留型：字符串求余
    public static String remainderScaled(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        // The remainder keeps the sign of the dividend: "-7" and "3" give -1, written as "-1.00"
        // at scale 2; a zero divisor throws ArithmeticException.
        BigDecimal result = bigA.remainder(bigB);
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // BigDecimal 加法（保留原始精度）
    public static BigDecimal addDecimal(String a, String b) {
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        // The result takes the larger input scale, so "1.50" plus "2" returns 3.50 with its
        // trailing zero.
        return bigA.add(bigB);
    }

    // BigDecimal 减法（保留原始精度）
    public static BigDecimal subtractDecimal(String a, String b) {
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        return bigA.subtract(bigB);
    }

    // BigDecimal 乘法（保留原始精度）
    public static BigDecimal multiplyDecimal(String a, String b) {
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        // The product's scale is the sum of the input scales: "1.5" times "2.25" is 3.375 at scale
        // 3.
        return bigA.multiply(bigB);
    }

    // 精度保留型：字符串乘法
    public static String multiplyScaled(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        BigDecimal result = bigA.multiply(bigB);
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 精度保留型：BigDecimal 求余
    public static BigDecimal remainderBig(BigDecimal a, BigDecimal b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal result = a.remainder(b);
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    // 四舍五入工具方法：double 类型
    public static double roundDouble(double num, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // HALF_UP rounds ties away from zero: 2.345 at scale 2 becomes 2.35, and -2.345 becomes
        // -2.35.
        return new BigDecimal(Double.toString(num)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 四舍五入工具方法：字符串类型
    public static String roundString(String num, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal = new BigDecimal(num);
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 数字格式化：double 类型
    public static String formatDouble(double num) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return decimalFormat.format(num);
    }

    // 数字格式化：字符串类型（无法解析时原样返回）
    public static String formatNumber(String numStr) {
        try {
            double num = Double.parseDouble(numStr);
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return decimalFormat.format(num);
        } catch (NumberFormatException e) {
            // Any string that Double.parseDouble rejects comes back unchanged instead of causing a
            // failure.
            return numStr;
        }
    }

    // 字符串数字相加后格式化
    public static String addFormatted(String num1, String num2) {
        BigDecimal bigDecimal1 = new BigDecimal(num1);
        BigDecimal bigDecimal2 = new BigDecimal(num2);
        BigDecimal sum = bigDecimal1.add(bigDecimal2);
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The exact sum is turned into a double before formatting, so digits beyond double
        // precision can be lost.
        return df.format(sum.doubleValue());
    }

    // 随机数生成：[min, max] 区间
    public static int randomInRange(int min, int max) {
        if (max == min) return max;
        // Math.random() lies in [0, 1), so scaling by the range size plus one and truncating
        // reaches both ends: with min 3 and max 5, values fall in [3, 6) and cast to 3, 4 or 5.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    // 随机数生成：[0, max] 区间
    public static int randomBelow(int bound) {
        // The bound is inclusive, so randomBelow(2) can return 0, 1 or 2.
        return randomInRange(0, bound);
    }

    // 字符串大小比较：a > b 返回 true
    public static boolean isGreater(String a, String b) {
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        // compareTo ignores scale, so "1.0" against "1" counts as equal and returns false.
        return bigA.compareTo(bigB) > 0;
    }

    // 数字格式化：double 类型（同 formatDouble）
    public static String formatValue(double value) {
        return formatDouble(value);
    }


    /**
     * 数量格式化
     * 规则：
     * - 0 或负数返回固定文本
     * - 10000 以下全显示
     * - 10000 及以上：除以 10000，保留1位小数（四舍五入）后拼接后缀
     * @param count 要格式化的数量（long类型）
     * @return 格式化后的字符串
     */
    public static String formatCount(long count) {
        // 1. 处理无效值：0或负数
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 2. 根据数量大小拼接后缀
        if (count < 10000) {
            // 10000 以下：直接显示数字
            return String.valueOf(count);
        } else {
            // 达到或超过 10000：除以 10000 并保留1位小数
            double tenThousands = count / 10000.0;
            // The quotient is rounded through its short decimal form: 12345 gives 1.2345 and
            // rounds to 1.2, while 15500 gives 1.55 and rounds to 1.6.
            BigDecimal bd = new BigDecimal(Double.toString(tenThousands));
            tenThousands = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

            // Concatenating a double always shows at least one decimal digit, so 10000 prints as
            // 1.0 before the suffix, and 99999 rounds up to 10.0.
            return tenThousands + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
