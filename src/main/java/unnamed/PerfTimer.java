/*
 * Wraps the DensityUtils conversions between pixels and density-independent pixels with wall-clock
 * timing. Each method returns the converted value unchanged, and prints the elapsed milliseconds
 * only when they exceed a fixed constant threshold.
 */
package unnamed;

public class PerfTimer {

    public static int pxToDp(float px) {
        long start = System.currentTimeMillis();
        int result = DensityUtils.pxToDp(px);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229235007L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int dpToPx(float dp) {
        long start = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(dp);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229235007L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
