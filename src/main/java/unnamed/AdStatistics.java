/*
 * Eager singleton holding the last count per key in a concurrent map; recordCount overwrites any
 * earlier count for the same key.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 加载过程的计数统计：按键记下最近一次的数量（如排序后的候选广告数）。
 */
public final class AdStatistics {
    public static final String AD_LIST_SIZE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final AdStatistics INSTANCE = new AdStatistics();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private AdStatistics() {
    }

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    /**
     * A null key throws NullPointerException, since ConcurrentHashMap rejects nulls.
     */
    public void recordCount(String key, int count) {
        counts.put(key, count);
    }
}
