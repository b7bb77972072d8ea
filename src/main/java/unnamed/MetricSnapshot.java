/*
 * Holds a count, a ratio and a time stamp fixed at construction and read back through three
 * getters.
 */
package unnamed;

public class MetricSnapshot {

    private final int count;

    private final double ratio;

    private final long stamp;

    /**
     * Create a snapshot with the given count, ratio and stamp.
     */
    public MetricSnapshot(int count, double ratio, long stamp) {
        this.count = count;
        this.ratio = ratio;
        this.stamp = stamp;
    }

    /**
     * Returns the stamp given to the constructor; the clock readings around the copy can only
     * trigger a printed message and never change the result.
     */
    public long getStamp() {

        long start =System.currentTimeMillis();

        long result = stamp;

        long end = System.currentTimeMillis();

        if((end - start) > 1703229234986L){
            System.out.println((end - start) + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The snapshot's ratio.
     *
     * @return the snapshot's ratio
     */
    public double getRatio() {

        long start =System.currentTimeMillis();

        double result = ratio;

        long end = System.currentTimeMillis();

        if((end - start) > 1703229234986L){
            System.out.println((end - start) + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The snapshot's count.
     *
     * @return the snapshot's count
     */
    public int getCount() {

        long start =System.currentTimeMillis();

        int result = count;

        long end = System.currentTimeMillis();

        if((end - start) > 1703229234986L){
            System.out.println((end - start) + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
