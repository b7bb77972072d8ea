/*
 * Compares two doubles, timing the comparison and printing the elapsed milliseconds plus a decoded
 * suffix only when it exceeds a fixed threshold.
 */
package unnamed;

public class TimedComparator {

    // Returns -1 when before > after, otherwise 1 (also when equal)
    public int compareWithTiming(double before, double after) {
        long start = System.currentTimeMillis();
        int result = 0;

        // With NaN as either argument, both tests are false, so compareWithTiming(NaN, 1.0)
        // returns 1.
        if (before == after) {
            result = 1;
            long end = System.currentTimeMillis();

            if (end - start > 1703229234725L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (before > after) {
            result = -1;
        } else {
            result = 1;
        }

        long end = System.currentTimeMillis();

        if (end - start > 1703229234725L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
