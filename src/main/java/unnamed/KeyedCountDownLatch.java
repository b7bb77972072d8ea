/*
 * Wraps a CountDownLatch so that each integer key can count it down at most once. signal records
 * each key in a SparseBooleanArray and counts down only the first time a key is seen. await and
 * awaitTimeout return once as many distinct keys as the initial count have signaled.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class KeyedCountDownLatch {

    private final CountDownLatch latch;

    /**
     * Holds the keys that have already counted down. Its only writer is markSignaled, which is
     * reached only through the synchronized signal.
     */
    private final SparseBooleanArray signaled;

    /**
     * count must be non-negative, or CountDownLatch throws IllegalArgumentException. A count of 0
     * lets await return at once.
     */
    public KeyedCountDownLatch(int count) {
        latch = new CountDownLatch(count);
        signaled = new SparseBooleanArray();
    }

    private void markSignaled(int i) {
        long l = System.currentTimeMillis();
        signaled.put(i, true);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1703229235004L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSignaled(int i) {
        long l = System.currentTimeMillis();
        boolean z = signaled.get(i);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1703229235004L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Counts the latch down once per distinct key; repeated keys are ignored.
     */
    public synchronized void signal(int i) {
        long l = System.currentTimeMillis();
        // With count 2, the calls signal(5), signal(5), signal(7) bring the latch to 0 on the
        // third call; the repeated 5 changes nothing. Keys beyond the count are still recorded,
        // but countDown at zero has no effect.
        if (!isSignaled(i)) {
            markSignaled(i);
            latch.countDown();
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1703229235004L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Waits up to the given time for the latch to reach zero; returns false on timeout.
     */
    public boolean awaitTimeout(long time, TimeUnit timeUnit) throws Exception {
        long l = System.currentTimeMillis();
        // Returns true if the count reached zero before the time ran out. An interruption surfaces
        // as InterruptedException through the broad throws clause.
        boolean z = latch.await(time, timeUnit);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1703229235004L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Has no time limit, so it blocks for good if fewer distinct keys than the count ever signal.
     */
    public void await() throws Exception {
        long l = System.currentTimeMillis();
        latch.await();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1703229235004L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
