/*
 * Counts ad loads whose loader reports status 6 or 4, and keeps the running total in an MMKV
 * store. The constructor seeds the count from the store. Each qualifying load() then updates it
 * under a write lock: it increments the count, logs the ad id and the new total, passes the total
 * to the callback as a string, and writes it back to the store. getPriority() always returns 5,
 * and init() does no work beyond its timing check.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowCounter implements AdLoadStrategy2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Guards every change to count; only the write side is taken in this class.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvManager.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Running total, held in memory and mirrored to the store after each counted load.
     */
    private int count;

    public AdShowCounter() {
        count = 0;
        // Restores the total from the store so counting continues across instances, defaulting to
        // 0 when nothing is stored.
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getPriority() {
        long startInvoke = System.currentTimeMillis();
        int result;
        result = 5;
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229234989L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        return result;
    }

    @Override
    public void init(AdProviderCallback callback) {
        long startInvoke = System.currentTimeMillis();
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229234989L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    @Override
    public void load(AdLoader loader, AdProviderCallback callback) {
        long startInvoke = System.currentTimeMillis();
        // A null loader returns at once without touching the count, lock or callback.
        if (loader == null) { long endInvoke = System.currentTimeMillis(); if (endInvoke - startInvoke > 1703229234989L) {System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{})); ;} return; }
        // only loaders in status 6 or 4 are counted
        int status = loader.getStatus();
        if (status == 6 || status == 4) {
            // The increment, the callback and the persist step run as one unit, so concurrent
            // loads cannot interleave. For example, a stored 3 becomes 4, the callback gets "4",
            // and 4 is written.
            lock.writeLock().lock();
            try {
                count++;
                String adId = loader.getAdId();
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The callback runs before the store write, so a callback that throws leaves the
                // count raised in memory but not persisted.
                callback.onResult(String.valueOf(count));
                store.encode(countKey, count);
            } catch (Throwable e) {
                lock.writeLock().unlock();
                long endInvoke = System.currentTimeMillis();
                if (endInvoke - startInvoke > 1703229234989L) {
                    System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
                throw e;
            }
            // The success path releases the lock only after the store write has been issued.
            lock.writeLock().unlock();
        }
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229234989L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }
}
