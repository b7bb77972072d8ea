/*
 * Holds a process-wide sync counter and an in-progress flag, both in atomics and both mirrored to
 * an MMKV store so the constructor can start from saved values. triggerSync marks syncing and
 * sends a tracking request through EventTracker2; the callbacks then either persist the flag as
 * true on success or clear the in-memory flag on error. While the flag is true, further
 * triggerSync calls send nothing. Most methods time themselves and print the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncStateStore {
    public static SyncStateStore getInstance() {
        long currentTime = System.currentTimeMillis();
        // The holder class is loaded on first use, so the instance and its MMKV reads are created
        // lazily and once, through the JVM's class initialization.
        SyncStateStore store = SingletonHolder.getInstance();
        long openTime = System.currentTimeMillis() - currentTime;
        if (openTime > 1703229234947L) {
            System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public static class SingletonHolder {
        private static final SyncStateStore instance = new SyncStateStore();

        private SingletonHolder() {
        }

        public static SyncStateStore getInstance() {
            long currentTime = System.currentTimeMillis();
            SyncStateStore store = instance;
            long openTime = System.currentTimeMillis() - currentTime;
            if (openTime > 1703229234946L) {
                System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return store;
        }
    }

    /**
     * Decoded once when the class is initialized and reused by incrementCounter and setSyncing as
     * the MMKV keys for the counter and the flag.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final AtomicLong counter;
    private final AtomicBoolean syncing;

    /**
     * Clears only the in-memory flag, leaving any persisted value untouched, so a new triggerSync
     * can run.
     */
    private void onSyncError(VolleyError error) {
        long currentTime = System.currentTimeMillis();
        this.syncing.set(false);
        long openTime = System.currentTimeMillis() - currentTime;
        if (openTime > 1703229234947L) {
            System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the current counter through LogUtil.debugChunked before returning the same atomic
     * value.
     */
    public long getCounter() {
        long currentTime = System.currentTimeMillis();
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.counter);
        long value = this.counter.get();
        long openTime = System.currentTimeMillis() - currentTime;
        if (openTime > 1703229234947L) {
            System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void incrementCounter() {
        long currentTime = System.currentTimeMillis();
        // The value returned by incrementAndGet is the one persisted and logged; for example a
        // count of 4 becomes 5 and 5 is written to MMKV.
        long value = this.counter.incrementAndGet();
        MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(counterKey, value);
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        long openTime = System.currentTimeMillis() - currentTime;
        if (openTime > 1703229234947L) {
            System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void triggerSync() {
        long currentTime = System.currentTimeMillis();
        long openTime;
        // The guard goes through getInstance(), which returns this same singleton because the
        // constructor is private and only called by the holder, so it reads this object's flag.
        if (!getInstance().isSyncing()) {
            // Set in memory only; it is not written to MMKV until the success callback calls
            // setSyncing(true).
            this.syncing.set(true);
            JSONObject params = new JSONObject();

            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, so triggerSync declares no
                // exceptions; the syncing flag set just above stays true in that case.
                RuntimeException wrapped = new RuntimeException(e);
                openTime = System.currentTimeMillis() - currentTime;
                if (openTime > 1703229234947L) {
                    System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw wrapped;
            }

            // On success the flag is set again through setSyncing, which also persists it, so it
            // stays true and blocks later triggers until setSyncing(false) is called; errors go to
            // onSyncError.
            EventTracker2.getInstance().trackWithCallbacks(params, (response) -> {
                long currentTime1 = System.currentTimeMillis();
                getInstance().setSyncing(true);
                long openTime1 = System.currentTimeMillis() - currentTime1;
                if (openTime1 > 1703229234947L) {
                    System.out.println(openTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }, this::onSyncError);
        }

        openTime = System.currentTimeMillis() - currentTime;
        if (openTime > 1703229234947L) {
            System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Updates the atomic and writes the value to MMKV under flagKey, so the next construction
     * starts from it.
     */
    public void setSyncing(boolean value) {
        long currentTime = System.currentTimeMillis();
        this.syncing.set(value);
        MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, value);
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long openTime = System.currentTimeMillis() - currentTime;
        if (openTime > 1703229234947L) {
            System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isSyncing() {
        long currentTime = System.currentTimeMillis();
        boolean value = this.syncing.get();
        long openTime = System.currentTimeMillis() - currentTime;
        if (openTime > 1703229234947L) {
            System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Seeds the counter and flag from the MMKV store, defaulting to 0 and false when nothing was
     * saved.
     */
    private SyncStateStore() {
        MMKV prefs = MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.counter = new AtomicLong(0L);
        this.counter.set(prefs.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        this.syncing = new AtomicBoolean(false);
        this.syncing.set(prefs.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }
}
