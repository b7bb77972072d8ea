/*
 * Holds a boolean fixed at construction and returns it from isEnabled. The read is wrapped in the
 * same elapsed-time check against a fixed threshold that the other classes use.
 */
package unnamed;

public class TimedFlag {
    private final boolean enabled;

    public TimedFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229234730L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
