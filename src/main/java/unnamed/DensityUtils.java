/*
 * Converts between pixels and density-independent pixels using the system display density, which
 * is read once when the class loads.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 提供像素密度相关工具方法。
 *
 */
public class DensityUtils {
    /**
     * Stays 1 when Resources.getSystem() returns null, so both conversions then return their input
     * rounded.
     */
    private static float displayDensity = 1;

    static {
        Resources res = Resources.getSystem();
        if (res != null) {
            displayDensity = res.getDisplayMetrics().density;
        }
    }

    /**
     * 像素转密度像素
     */
    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input: 30 px
        // at density 3 gives 10.5, cast to 10. For negative input the cast truncates toward zero:
        // −30 gives −9.5, which becomes −9.
        int dpValue = (int) (pxValue / displayDensity + 0.5f);
        long endTime = System.currentTimeMillis();

        long elapsedMillis = endTime - startTime;
        // The time is printed only when the elapsed milliseconds exceed this fixed limit.
        if (elapsedMillis > 1703229235389L) {
            // 如果超过超时限制，则打印耗时
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return dpValue;
    }

    /**
     * 密度像素转像素
     */
    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        // Same rounding as pxToDp: 10 dp at density 2.75 gives 28.0, cast to 28.
        int pxValue = (int) (dpValue * displayDensity + 0.5f);
        long endTime = System.currentTimeMillis();

        long elapsedMillis = endTime - startTime;
        if (elapsedMillis > 1703229235389L) {
            // 如果超过超时限制，则打印耗时
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return pxValue;
    }
}
