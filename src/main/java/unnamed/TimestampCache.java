/*
 * Keeps one long timestamp in memory, backed by PrefsStore under a fixed key. setTimestamp writes
 * the store first, then the field. getCachedValue reads the store again only when the held
 * timestamp is more than 30 seconds before now. Starting at 0, the first read always goes to the
 * store.
 */
package unnamed;

public class TimestampCache {

    private final PrefsStore store;
    private long timestamp = 0;

    /**
     * 30 * 1000 = 30000 ms; getExpiryMillis returns it widened to long.
     */
    private static final int EXPIRY_MILLIS = 30 * 1000;//30s

    public long getExpiryMillis() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235104L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return EXPIRY_MILLIS;
    }


    public TimestampCache() {
        // The store is opened on the application from SdkBootstrap2, under a fixed decoded name.
        this.store = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCachedValue() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The age is measured from the stored timestamp itself, not from the last read. A value
        // taken 10 s ago is returned as is, while one older than 30 s causes a store read on every
        // call.
        if (System.currentTimeMillis() - timestamp > EXPIRY_MILLIS) {
            timestamp = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235104L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // The store is written before the field, so a later reload from the store returns this
        // same value.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        this.timestamp = timestamp;
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235104L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
    }
}
