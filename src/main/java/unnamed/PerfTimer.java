package unnamed;

public class PerfTimer {

    public static int toIntLogged(float dp) {
        long start = System.currentTimeMillis();
        int result = DensityUtils.pxToDp(dp);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229235007L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int toIntTimed(float dp) {
        long start = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(dp);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229235007L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
