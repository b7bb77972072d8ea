/*
 * Records the wall-clock millisecond time at which each string key was last marked. The times live
 * in a ConcurrentHashMap, so several threads can record and read at once. getInstance hands out
 * one shared instance, though the public constructor also allows separate instances with their own
 * maps. Each method prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyTimestamps {
    private  Map<String, Long> timestamps;
    private static volatile KeyTimestamps instance= null;

    /**
     * The volatile field lets the unlocked first check see a fully built object. The second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static KeyTimestamps getInstance() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (KeyTimestamps.class) {
                    if (instance == null) {
                        instance = new KeyTimestamps();
                    }
                }
            }
            KeyTimestamps keyTimestamps = instance;
            return keyTimestamps;
        } finally {
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234738L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void recordTime(String key) {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            // ConcurrentHashMap rejects null keys, so a null key is skipped. Recording the same
            // key again overwrites its earlier time.
            if (key !=null) {
                timestamps.put(key, Long.valueOf(System.currentTimeMillis()));
            }
        } finally {
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234738L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getTime(String key) {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            // Zero is returned both for a null key and for a key never recorded, so the two cases
            // look the same to callers.
            if (key ==null) {
                return 0;
            }
            Long value = timestamps.get(key);
            return value == null ? 0 : value.longValue();
        } finally {
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234738L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public KeyTimestamps() {
        this.timestamps = new ConcurrentHashMap<>();

    }
}
