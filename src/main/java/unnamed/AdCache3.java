/*
 * Holds one process-wide map from string id to AdEvent, reached through a lazily created
 * singleton; putItem stores or replaces an entry and getItem reads it back, answering null for a
 * null or empty id.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdCache3 {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile AdCache3 instance;

    /**
     * Ids map to events; putting an existing id again replaces the earlier event, and nothing in
     * this class removes entries.
     */
    private LinkedTreeMap<String, AdEvent> cacheMap = new LinkedTreeMap<>();

    public static AdCache3 getInstance() {
        long tse___ = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdCache3.class) {
                if (instance == null) {
                    instance = new AdCache3();
                }
            }
        }
        long tse_2_ = System.currentTimeMillis() - tse___;
        if (tse_2_ > 1703229234933L) {
            System.out.println(tse_2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void putItem(String id, AdEvent cacheItem) {
        long tse___ = System.currentTimeMillis();
        cacheMap.put(id, cacheItem);
        long tse_2_ = System.currentTimeMillis() - tse___;
        if (tse_2_ > 1703229234933L) {
            System.out.println(tse_2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdEvent getItem(String id) {
        long tse___ = System.currentTimeMillis();
        // A null or empty id short-circuits to null without touching the map.
        if (TextUtils.isEmpty(id)) {
            long tse_2_ = System.currentTimeMillis() - tse___;
            if (tse_2_ > 1703229234933L) {
                System.out.println(tse_2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdEvent item = cacheMap.get(id);
        long tse_3_ = System.currentTimeMillis() - tse___;
        if (tse_3_ > 1703229234933L) {
            System.out.println(tse_3_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
}
