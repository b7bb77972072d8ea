/*
 * Maps the network type reported by NetworkUtils.getNetworkType to a decoded string, with one
 * switch branch per listed type and a default branch for any other value. Each branch decodes its
 * string, measures the time since the method began, and prints the elapsed milliseconds with
 * another decoded string if they exceed a fixed constant. It then returns the string.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Holds no state, and its one method is static, so calls need no instance and may run in any
 * order.
 */
public class NetworkInfo3 {

    /**
     * Picks a string according to the current network type.
     *
     * @param context not used
     * @return the string for the current network type
     */
    public static String getNetworkTypeName(final Context context) {
        // The start time is taken before the network query, so the elapsed time checked in each
        // branch covers getNetworkType, the switch and the string decoding.
        long startTime = System.currentTimeMillis();

        final NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        String name;
        long endTime;
        long totalTime;
        // A switch on an enum reads its ordinal, so a null type would throw NullPointerException
        // here rather than reach the default branch.
        switch (type) {
            case NETWORK_ETHERNET:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                endTime = System.currentTimeMillis();
                totalTime = endTime - startTime;
                // Every branch makes the same check: elapsed milliseconds above this constant
                // trigger the print. The returned name is the same whether or not anything prints.
                if (totalTime > 1703229235106L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            case NETWORK_WIFI:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                endTime = System.currentTimeMillis();
                totalTime = endTime - startTime;
                if (totalTime > 1703229235106L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            case NETWORK_4G:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                endTime = System.currentTimeMillis();
                totalTime = endTime - startTime;
                if (totalTime > 1703229235106L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            case NETWORK_3G:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                endTime = System.currentTimeMillis();
                totalTime = endTime - startTime;
                if (totalTime > 1703229235106L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            case NETWORK_2G:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                endTime = System.currentTimeMillis();
                totalTime = endTime - startTime;
                if (totalTime > 1703229235106L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            case NETWORK_UNKNOWN:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                endTime = System.currentTimeMillis();
                totalTime = endTime - startTime;
                if (totalTime > 1703229235106L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            case NETWORK_NO:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                endTime = System.currentTimeMillis();
                totalTime = endTime - startTime;
                if (totalTime > 1703229235106L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            // Reached for any NetworkType constant not listed in the cases above. It returns the
            // string decoded in this branch.
            default:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                endTime = System.currentTimeMillis();
                totalTime = endTime - startTime;
                if (totalTime > 1703229235106L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
        }
    }

}
