/*
 * String-keyed pool contract: put adds one loader and putPool merges another pool under a key. The
 * getters return entries as sets, and getAllSets exposes the sorted sets.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 已加载广告的缓存池：按 key 存取加载器集合，可并入另一个池。
 */
public interface AdLoaderManager {
    AdLoader createLoader(String key, String title, int index);

    void put(String key, AdLoader loader);

    void putPool(String key, AdLoaderManager pool);

    Set<AdCacheEntry> getLoadersFor(String key);

    Set<AdCacheEntry> getLoaders(String key, boolean needProcess);

    Collection<? extends SortedSet<AdCacheEntry>> getAllSets();

    String describeKey(String key);
}
