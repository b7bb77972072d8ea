/*
 * Abstract contract: record a duration per tag, and read it back.
 */
package unnamed;

public abstract class TimingTracker {

    public abstract void record(String tag, long duration);

    public abstract long getDuration(String tag);


}
