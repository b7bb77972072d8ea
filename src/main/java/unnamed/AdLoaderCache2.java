/*
 * Caches ad loaders per string key in sorted concurrent sets, and hands them out to callers.
 * Loaders enter through addLoader2, or through storeAll and mergeSets; rebalance then trims a set
 * that grows past the retry count from FeatureFlags2. Queries such as hasLoader, countLoaders and
 * getLoaders usually call pruneSet first, which drops timed-out and used entries, records events
 * and reports each timed-out loader. takeLoader and takePair walk a set in its natural order, use
 * pickBest to prefer loaders matching the requested adCode or title, and mark the chosen loaders
 * taken. All methods share the loaderSets map and the paused flag, and the static factories hand
 * out shared or new collaborator instances.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 按 key 缓存广告 Loader 集合
 */
public abstract class AdLoaderCache2 {
    /**
     * Each value is a skip-list set with no comparator, so entries are kept and iterated in
     * AdCacheEntry's natural order, and remove, add and contains all use compareTo rather than
     * identity. The iterators are weakly consistent, so removing entries while iterating does not
     * throw. ConcurrentHashMap rejects null keys, which is why several lookups test the key for
     * null before calling containsKey.
     */
    public final Map<String, ConcurrentSkipListSet<AdCacheEntry>> loaderSets = new ConcurrentHashMap<>();
    /**
     * Starts as a decoded base tag; the keyed constructor appends a decoded separator and the
     * place key to it.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * While true, rebalance returns at once, so sets are never trimmed and can grow past the
     * retry-count cap.
     */
    public boolean paused = false;

    /**
     * Removes the entry whose loader is the very same instance as replacement's loader, then
     * installs a new set under key. It does not edit the old set. Code that still holds the old
     * set, for example one returned by getLoaders, keeps seeing the stale contents. A null
     * replacement leaves everything unchanged.
     */
    private void replaceEntry(String key, ConcurrentSkipListSet<AdCacheEntry> adCacheEntries, AdCacheEntry replacement) {
        long startTime = System.currentTimeMillis();
        if (replacement == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.loader.getAdId());

        // Works on a list copy so the match can use identity (==) instead of the set's
        // compareTo-based equality.
        List<AdCacheEntry> adCacheEntries1 = new ArrayList<>(adCacheEntries);
        AdCacheEntry existing = null;
        for (AdCacheEntry adCacheEntry : adCacheEntries1) {
            if(adCacheEntry.loader == replacement.loader) {
                existing = adCacheEntry;
                break;
            }
        }
        if(existing != null) {
            adCacheEntries1.remove(existing);
        }

        // Runs whether or not a match was found, so the key always ends up mapped to a fresh set
        // built from the remaining entries.
        loaderSets.put(key, new ConcurrentSkipListSet<>(adCacheEntries1));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives each entry's loader a consecutive cache index in set order, starting at indexOffset.
     * For example, offset 1 over three entries assigns 1, 2 and 3, and offset 0 assigns 0, 1 and
     * 2.
     */
    private void reindexSet(ConcurrentSkipListSet<AdCacheEntry> set, int indexOffset) {
        long startTime = System.currentTimeMillis();
        if (set == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The counter follows iteration order, so each index reflects the entry's current position
        // in the sorted set.
        int i = indexOffset;
        for (AdCacheEntry adCacheEntry : set) {
            adCacheEntry.loader.setCacheIndex(i);
            i++;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderCache2() {
    }

    /**
     * Extends the default log tag, so log lines from this instance carry the place key.
     */
    public AdLoaderCache2(String placeKey) {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{}) + placeKey;
    }

    /**
     * Builds a new RankerImpl on every call, named from a decoded prefix plus the place key.
     * defaultRanker, by contrast, returns the one shared instance.
     */
    public static AdLoaderStore2 keyedRanker(String placeKey) {
        long startTime = System.currentTimeMillis();
        RankerImpl rankerImpl = new RankerImpl(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeKey);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234926L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rankerImpl;
    }

    /**
     * Returns the single ranker that Providers creates when its class is loaded, so every caller
     * shares it.
     */
    public static AdLoaderStore2 defaultRanker() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore2 ranker = Providers.getRanker();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234926L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ranker;
    }

    /**
     * Returns the shared AdLoaderCache held by Providers, typed as AdStatTracker.
     */
    public static AdStatTracker defaultSelector() {
        long startTime = System.currentTimeMillis();
        AdStatTracker selector = Providers.getSelector();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234926L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selector;
    }

    /**
     * Refines a choice among entries at the same price level. When the request has neither adCode
     * nor title, adCacheEntry is returned unchanged. Otherwise the set is scanned for usable peers
     * that share the start entry's price level; the start entry is added alongside the first peer
     * found. The collected list is sorted, and its head is returned. When no peer qualifies, the
     * start entry is returned and only a log line is written.
     */
    private AdCacheEntry pickBest(AdConfig8 adConfig8, AdCacheEntry adCacheEntry, ConcurrentSkipListSet<AdCacheEntry> adCacheEntries) {
        long startTime = System.currentTimeMillis();
        AdCacheEntry bestEntry = adCacheEntry;
        String key = adConfig8.getBaseUrl();
        String adCode = adConfig8.getAdCode();
        String title = adConfig8.getTitle();
        boolean adCacheable = adConfig8.isCacheable();
        boolean autoPlay = adConfig8.isAutoPlay();

        // TextUtils.isEmpty treats null and "" alike, so refining happens only when at least one
        // of the two fields is filled in.
        if (!TextUtils.isEmpty(adCode) || !TextUtils.isEmpty(title)) {
            List<AdCacheEntry> sortedList = new ArrayList<>();
            // The start entry's price level is the reference value; a candidate must equal it
            // exactly to be collected.
            double basePrice = adCacheEntry.loader.getPriceLevel();
            for (AdCacheEntry entry : adCacheEntries) {
                AdLoader entryLoader = entry.loader;
                // Skips entries that cannot be handed out, namely those with a null loader, timed
                // out or already used, and also skips the start entry so that it is not added
                // twice.
                if (entryLoader == null || entry.isTimedOut() || entryLoader.isUsed() || entry == adCacheEntry) {
                    continue;
                }
                // Applies the same not-ready gate as takeLoader: for a non-cacheable request with
                // the feature flag on, loaders whose readyState is 0 and that are not delayed-load
                // are left out.
                if (!adCacheable && isConfigEnabled() && isNotReady(entryLoader)) {
                    LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getLoadManager() == null ? "" : entryLoader.getLoadManager().getEffectiveKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // For auto-play requests, loaders that AdCacheManager2 reports as cache-valid are
                // skipped, just as takeLoader skips them.
                if (autoPlay && AdCacheManager2.isCacheValid(entryLoader)) {
                    continue;
                }
                // 遇到价格不同的条目即停止收集
                if (basePrice != entryLoader.getPriceLevel()) {
                    // Ends the whole scan rather than skipping one entry, so a later entry at the
                    // reference price is never looked at once a differently priced usable entry
                    // appears.
                    break;
                }
                // The start entry is added only together with the first peer, so the list is
                // either empty or holds at least two entries.
                if (sortedList.size() == 0) {
                    sortedList.add(adCacheEntry);
                }
                sortedList.add(entry);
            }

            // An empty list means no same-priced peer survived the filters, so bestEntry remains
            // the start entry.
            if (sortedList.size() <= 0) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCacheEntry.loader.getAdId());
            } else {
                // Orders entries by exact adCode match first, then by title match, then by
                // creation time with the older entry first. For example, with adCode "A": X(code
                // A, created 200), Y(code B, title matches, created 100) and Z(code A, created
                // 150) sort to Z, X, Y.
                Collections.sort(sortedList, (o1, o2) -> {
                    long sortStartTime = System.currentTimeMillis();
                    // The loader's adCode is compared with equals on the loader's side; only the
                    // title comparisons below guard against a null loader value.
                    boolean idMatch1 = o1.loader.getAdCode().equals(adCode);
                    boolean idMatch2 = o2.loader.getAdCode().equals(adCode);
                    boolean titleMatch1 = (o1.loader.getTitle() != null && o1.loader.getTitle().equals(title));
                    boolean titleMatch2 = (o2.loader.getTitle() != null && o2.loader.getTitle().equals(title));
                    int result;
                    
                    // When both entries match on adCode, the older entry goes first; the title is
                    // not consulted at all.
                    if (idMatch1 && idMatch2) {
                        result = o1.getCreatedAt() < o2.getCreatedAt() ? -1 : 1;
                        long sortDuration = System.currentTimeMillis() - sortStartTime;
                        if (sortDuration > 1703229234928L) {
                            System.out.println(sortDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else if (idMatch1) {
                        long sortDuration = System.currentTimeMillis() - sortStartTime;
                        if (sortDuration > 1703229234928L) {
                            System.out.println(sortDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (idMatch2) {
                        long sortDuration = System.currentTimeMillis() - sortStartTime;
                        if (sortDuration > 1703229234928L) {
                            System.out.println(sortDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else if (titleMatch1 && titleMatch2) {
                        result = o1.getCreatedAt() < o2.getCreatedAt() ? -1 : 1;
                        long sortDuration = System.currentTimeMillis() - sortStartTime;
                        if (sortDuration > 1703229234928L) {
                            System.out.println(sortDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else if (titleMatch1) {
                        long sortDuration = System.currentTimeMillis() - sortStartTime;
                        if (sortDuration > 1703229234928L) {
                            System.out.println(sortDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (titleMatch2) {
                        long sortDuration = System.currentTimeMillis() - sortStartTime;
                        if (sortDuration > 1703229234928L) {
                            System.out.println(sortDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else {
                        // Neither entry matches on adCode or title, so only creation time decides
                        // the order.
                        result = o1.getCreatedAt() < o2.getCreatedAt() ? -1 : 1;
                        long sortDuration = System.currentTimeMillis() - sortStartTime;
                        if (sortDuration > 1703229234928L) {
                            System.out.println(sortDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                });
                logSortedList(sortedList, key, adCode, title);
                // The head of the sorted list is the preferred entry, which may be the start entry
                // or one of its peers.
                bestEntry = sortedList.get(0);
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getAdId());
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestEntry;
    }

    /**
     * Builds a single info line that starts with the request key, adCode and title, then lists for
     * each candidate, in sorted order, its adCode, title, ad id, source name, eCPM and creation
     * time.
     */
    private void logSortedList(List<AdCacheEntry> sortedList, String key, String adCode, String title) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(key);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adCode);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(title);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);

        // Iterates the already sorted list, so the log shows the order pickBest will choose from.
        for (AdCacheEntry adCacheEntry : sortedList) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adCacheEntry.loader.getAdCode());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adCacheEntry.loader.getTitle());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adCacheEntry.loader.getAdId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adCacheEntry.loader.getSource().getName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adCacheEntry.loader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adCacheEntry.getCreatedAt());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(logTag, sb.toString());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether any entry under key has a loader with readyState above 0, after pruning.
     * Returns false for a null or unknown key.
     */
    private boolean hasReadyLoaders(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!loaderSets.containsKey(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            // Prunes first, so timed-out and used entries cannot count as ready.
            if ((set != null) && !set.isEmpty()) {
                pruneSet(set);
            }

            List<AdCacheEntry> entries = new ArrayList<>();
            if (set != null) {
                for (AdCacheEntry entry : set) {
                    AdLoader loader = entry.loader;
                    // Requires readyState strictly above 0, so a delayed-load loader at state 0
                    // does not count here, while isNotReady would accept it.
                    if (loader != null && loader.getReadyState() > 0) {
                        entries.add(entry);
                    }
                }
            }

            boolean hasReady = !entries.isEmpty();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hasReady;
        }
    }

    /**
     * Returns the shared AdLoaderManager2 instance from Providers as the policy.
     */
    public static AdLoaderRegistry2 defaultPolicy() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry2 policy = Providers.getPolicy();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234926L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    /**
     * Returns whichever loader has the higher eCPM, and tolerates null: if loader1 is null,
     * loader2 is returned, even when it is null too.
     */
    private AdLoader higherEcpmOf(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader1 == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        } else if (loader2 == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234928L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        } else {
            // Uses >=, so a tie goes to loader1; for example, 5.0 against 5.0 returns loader1.
            AdLoader result = loader1.getEcpm() >= loader2.getEcpm() ? loader1 : loader2;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234928L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Creates a new AdLoaderCache bound to placeKey, with true as its second argument, on every
     * call.
     */
    public static AdStatTracker newSelector(String placeKey) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache selector = new AdLoaderCache(placeKey, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234926L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selector;
    }

    /**
     * Handles a loader leaving the cache. With the FeatureFlags2 switch off, it only writes two
     * debug lines. With it on, and when the loader's readyState is 0, it passes the loader and
     * replacementLoader to AdChainUpdater if the loader has a load manager. pruneSet passes a
     * fallback found by findFallback as replacementLoader, rebalance passes the set's first
     * loader, and takeLoader and takePair pass null.
     */
    private void reportLoad(AdLoader adLoader, AdLoader replacementLoader) {
        long startTime = System.currentTimeMillis();
        // In this branch adLoader is used directly with no null check, so callers pass a non-null
        // loader.
        if (!FeatureFlags2.getInstance().isEnabled()) {
            LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCode() + " " + adLoader.getAdId() + " " + adLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCode() + " " + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only loaders whose readyState is 0 go on to the chain update; any other state just gets
        // the final debug line.
        if (adLoader != null && adLoader.getReadyState() == 0) {
            LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCode() + " " + adLoader.getAdId() + " " + adLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadManager manager = adLoader.getLoadManager();
            if (manager != null) {
                // The chain update runs only when a load manager is attached; otherwise a warning
                // is logged instead.
                AdChainUpdater.update(adLoader, replacementLoader);
            } else {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCode() + " " + adLoader.getAdId() + " " + adLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCode() + " " + adLoader.getAdId() + " " + adLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records an event for a loader leaving the cache: pruneSet and takeLoader pass 1 for
     * timed-out entries and 2 for used ones. A null loader is ignored.
     */
    private void recordEvent(AdLoader adLoader, int eventType) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234926L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The record is assumed non-null here, because setNotes is called on it whenever an
        // effective key exists.
        ItemRecord record = adLoader.getRecord();
        String currentId = null;
        if (adLoader.getLoadManager() != null) {
            currentId = adLoader.getLoadManager().getEffectiveKey();
        }

        // When the loader's load manager gives a non-empty effective key, the record's notes are
        // set to describeKey for that key, a list of the ad ids cached under it.
        if (!TextUtils.isEmpty(currentId)) {
            String history = describeKey(currentId);
            record.setNotes(history);
        }

        // currentId is still null when the loader has no load manager, and it is reported as null
        // in that case.
        EventReporter4.report(record, currentId, eventType, adLoader.getAdId());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks for a replacement loader in up to three related sets: the key built from a decoded
     * prefix plus the manager's title, the key built from a decoded prefix plus its position id,
     * and the manager's effective key. Among the matching sets that are non-empty, it returns the
     * first entry with the highest eCPM; on a tie, the set visited earlier wins. pruneSet calls it
     * before removing the timed-out entry, so that entry can itself be returned if it heads one of
     * these sets.
     */
    private AdCacheEntry findFallback(AdCacheEntry loaderEntry) {
        long startTime = System.currentTimeMillis();
        String titleKey = "";
        if (loaderEntry.loader.getLoadManager() != null) {
            titleKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getLoadManager().getTitle();
        }

        String adCodeKey = "";
        if (loaderEntry.loader.getLoadManager() != null) {
            adCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getLoadManager().getPositionId();
        }

        String baseUrl = "";
        if (loaderEntry.loader.getLoadManager() != null) {
            baseUrl = loaderEntry.loader.getLoadManager().getEffectiveKey();
        }

        // Stays null when no related key exists or all related sets are empty; pruneSet then
        // passes a null replacement to reportLoad.
        AdCacheEntry fallback = null;
        try {
            Set<String> keys = loaderSets.keySet();
            for (String key : keys) {
                // A key can match more than one of the three candidates, but the map holds it only
                // once, so each set is read at most once.
                if (key.equals(titleKey) || key.equals(adCodeKey) || key.equals(baseUrl)) {
                    ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
                    // first() throws NoSuchElementException if another thread empties the set
                    // between this size check and the call; the catch below then ends the search
                    // with whatever was found so far.
                    if ((set != null) && set.size() != 0) {
                        if (fallback == null) {
                            fallback = set.first();
                        } else if (fallback.loader.getEcpm() < set.first().loader.getEcpm()) {
                            fallback = set.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // 集合在读取期间被清空
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Creates a new AdLoaderRegistry named from a decoded prefix plus the place key on every call.
     */
    public static AdLoaderStore newStrategy(String placeKey) {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry registry = new AdLoaderRegistry(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeKey);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234926L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registry;
    }

    /**
     * Returns the shared AdLoaderRegistry held by Providers, typed as AdLoaderStore.
     */
    public static AdLoaderStore defaultStrategy() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore strategy = Providers.getStrategy();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234926L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Trims a set only when its size exceeds the retry count from FeatureFlags2. Non-removable
     * entries are always kept. Removable entries that timed out are removed and reported, and
     * removable ones that are ready or used are kept. The remaining removable, not-ready, unused
     * entries are the overflow: they are ranked, the best maxRetries are kept, and the rest are
     * removed unless something still references them. Example: maxRetries 2 and five overflow
     * entries with eCPM 3, 1, 5, 2, 4 keep 5 and 4; the other three are removed unless matched.
     */
    private void rebalance(final ConcurrentSkipListSet<AdCacheEntry> list, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // A paused cache never trims, and neither does a null or empty set.
        if (paused) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234928L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if ((list == null) || (list.size() < 1)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234928L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The anchor is the newly added or reference loader; when null, the set's first loader
        // takes its place. Its load manager decides below whether an extra overflow entry must be
        // kept.
        AdLoader anchorLoader = loader == null ? list.first().loader : loader;
        // The same value is both the size that triggers trimming and the number of overflow
        // entries that are always kept.
        int maxRetries = FeatureFlags2.getInstance().getRetryCount();
        // A set at or under the cap is left unchanged, including any timed-out entries it holds.
        if (list.size() > maxRetries) {
            ConcurrentSkipListSet<AdCacheEntry> balancedList = new ConcurrentSkipListSet<>();
            LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries + StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());
            AdCacheEntry firstEntry = list.first();
            List<AdCacheEntry> overflowEntries = new ArrayList<>();

            // Sorts every entry into one of three groups: kept, removed now, or overflow to be
            // ranked.
            for (AdCacheEntry entry : list) {
                AdLoader entryLoader = entry.loader;
                // Non-removable entries are kept whatever their state, even when timed out.
                if (!entryLoader.isRemovable()) {
                    balancedList.add(entry);
                } else {
                    // Timed-out removable entries are taken out of the live set at once, during
                    // iteration, which the skip-list's weakly consistent iterator allows. They are
                    // reported with the set's first loader as replacement.
                    if (entry.isTimedOut()) {
                        boolean removed = list.remove(entry);
                        LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                Integer.toHexString(entry.hashCode()));
                        reportLoad(entryLoader, firstEntry.loader);
                    } else if ((entryLoader.getReadyState() != 0) || (entryLoader.isUsed())) {
                        // Ready or already used removable entries are kept, so only unready,
                        // unused ones compete for the remaining slots.
                        balancedList.add(entry);
                    } else {
                        // What is left is removable, not timed out, not ready and unused; only
                        // these are ranked and possibly cut.
                        overflowEntries.add(entry);
                    }
                }
            }

            // Ranks overflow entries by eCPM, highest first; on equal eCPM the entry with the
            // larger createdAt comes first. Example: eCPM 4 created 100 and eCPM 4 created 300
            // sort as created 300, then created 100.
            Collections.sort(overflowEntries, (o1, o2) -> {
                long sortStartTime = System.currentTimeMillis();
                int result;
                if (o1.loader.getEcpm() > o2.loader.getEcpm()) {
                    result = -1;
                } else if (o1.loader.getEcpm() < o2.loader.getEcpm()) {
                    result = 1;
                } else {
                    result = o1.getCreatedAt() <= o2.getCreatedAt() ? 1 : -1;
                }
                long duration = System.currentTimeMillis() - sortStartTime;
                if (duration > 1703229234928L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            });

            LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + overflowEntries.size());

            // With at most maxRetries overflow entries, all are kept and nothing is cut.
            if (overflowEntries.size() > maxRetries) {
                int count = 0;
                for (AdCacheEntry entry : overflowEntries) {
                    count++;
                    // The first maxRetries entries in ranked order are kept unconditionally.
                    if (count <= maxRetries) {
                        balancedList.add(entry);
                        continue;
                    }

                    AdLoader entryLoader = entry.loader;
                    // An entry past the cap is still kept if the anchor's load manager or its own
                    // parent manager matches it, or if its use count is above 0.
                    boolean containsInOther = (anchorLoader.getLoadManager() != null) && anchorLoader.getLoadManager().matchesLoader(entryLoader);
                    boolean containsInCurrent = (entryLoader.getParentManager() != null) && entryLoader.getParentManager().matchesLoader(entryLoader);

                    // Any one of the three conditions is enough to keep the entry; otherwise it is
                    // removed from the live set and reported.
                    if (containsInOther || containsInCurrent || entryLoader.getUseCount() > 0) {
                        balancedList.add(entry);
                        LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                Integer.toHexString(entry.hashCode()));
                    } else {
                        // Removes from the live set at once, so list shrinks as the loop goes.
                        boolean removed = list.remove(entry);
                        LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                Integer.toHexString(entry.hashCode()));
                        reportLoad(entryLoader, firstEntry.loader);
                    }
                }
            } else {
                // The whole overflow fits under the cap, so every overflow entry is kept.
                balancedList.addAll(overflowEntries);
            }

            // Rewrites the set in place, so the map entry and any other holders of this set object
            // see the result. Nothing is done when balancedList is empty or already has the same
            // size as the set after the removals above.
            if ((balancedList.size() > 0) && (balancedList.size() != list.size())) {
                list.clear();
                list.addAll(balancedList);
            }

            // The debug dump prints each entry's age in whole seconds as elapsedRealtime minus
            // createdAt, divided by 1000; for example, 125000 ms apart prints 125.
            if (DebugConfig.isEnabled()) {
                for (AdCacheEntry entry : list) {
                    AdLoader entryLoader = entry.loader;
                    LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getReadyState() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            ((SystemClock.elapsedRealtime() - entry.getCreatedAt()) / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm());
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234928L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filters loaders by render style: mode 1 accepts template- or express-rendered loaders, and
     * every other mode accepts only loaders that are neither.
     */
    private boolean matchesCriteria(AdLoader loader, int mode) {
        long startTime = System.currentTimeMillis();
        boolean result;
        // Any mode other than 1, including 0 and negative values, falls into the else branch.
        if (mode == 1) {
            boolean hasTemplate = loader.isTemplateRender() || loader.isExpressRender();
            result = hasTemplate;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = !loader.isTemplateRender() && !loader.isExpressRender();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Answers whether key has a usable loader, after pruning the set. In advanced mode, an entry
     * must match adCode or title and be either ready or allowed by checkOnly. Otherwise checkOnly
     * accepts any entry that survived pruning, and without checkOnly an entry must have readyState
     * above 0. Returns false for a null key, an unknown key or an empty set.
     */
    public boolean hasLoader(String key, String adCode, String title, boolean checkOnly) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!loaderSets.containsKey(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The set is pruned before any check, so even a check-only call removes stale entries
            // as a side effect.
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            if ((set != null) && !set.isEmpty()) {
                pruneSet(set);
            }

            if ((set == null) || set.isEmpty()) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1703229234927L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // Advanced mode needs both a key with the decoded prefix and FeatureFlags2
                // allowing the adCode as a source.
                boolean advancedMode = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && FeatureFlags2.getInstance().isAllowedSource(adCode);
                Iterator<AdCacheEntry> iterator;
                
                if (advancedMode) {
                    iterator = set.iterator();
                    while (iterator.hasNext()) {
                        AdCacheEntry entry = iterator.next();
                        AdLoader candidate = entry.loader;
                        // Advanced mode tests readiness through isNotReady, so delayed-load
                        // loaders at readyState 0 also pass.
                        boolean matchOnlyId = checkOnly || !isNotReady(candidate);
                        // A match on either field is enough; a candidate whose field is null or ""
                        // cannot match on that field.
                        boolean matchTitle = ((!TextUtils.isEmpty(candidate.getAdCode())) && candidate.getAdCode().equals(adCode)) || ((!TextUtils.isEmpty(candidate.getTitle())) && candidate.getTitle().equals(title));
                        if (matchTitle && matchOnlyId) {
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1703229234927L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else if (checkOnly) {
                    // Outside advanced mode, check-only reports true for any entry that survived
                    // pruning, whatever its readiness.
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1703229234927L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    // This branch requires readyState strictly above 0, which is stricter than
                    // advanced mode because delayed-load loaders are not accepted.
                    iterator = set.iterator();
                    while (iterator.hasNext()) {
                        AdCacheEntry entry = iterator.next();
                        // Returns on the first ready entry; the rest of the set is not examined.
                        if (entry.loader.getReadyState() > 0) {
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1703229234927L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1703229234927L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }

    /**
     * Empties the set under key in place but keeps the mapping, so later adds reuse the same set
     * object. onSetExhausted is not called here.
     */
    public void clearKey(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An unknown key is only logged; nothing else happens.
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            if (set != null) {
                // Clearing in place also empties the set for any caller holding it from
                // getLoaders.
                set.clear();
                if (DebugConfig.isEnabled()) {
                    LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader, in set order, that is not timed out and not used, whose template
     * name equals templateName and whose render style fits mode. It does not prune, remove or mark
     * anything, so the same loader can be returned again.
     */
    public AdLoader findLoader(String key, String templateName, int mode) {
        long startTime = System.currentTimeMillis();
        if (templateName == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!loaderSets.containsKey(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            if (set == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1703229234927L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                for (AdCacheEntry entry : set) {
                    // Timed-out entries are passed over but stay in the set; removing them is left
                    // to pruneSet.
                    if (!entry.isTimedOut()) {
                        AdLoader loader = entry.loader;
                        if (loader != null && !loader.isUsed()) {
                            String loaderTitle = loader.getTemplateName();
                            // templateName is non-null here, so equals is safe even when the
                            // loader's template name is null.
                            if (templateName.equals(loaderTitle) && matchesCriteria(loader, mode)) {
                                long duration = System.currentTimeMillis() - startTime;
                                if (duration > 1703229234927L) {
                                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return loader;
                            }
                        }
                    }
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1703229234927L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
    }

    /**
     * Builds a decoded header followed by the key and each cached ad id in set order with decoded
     * separators; for a key with no set, only the header is returned. recordEvent stores this as
     * record notes.
     */
    public String describeKey(String key) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A plain get with no containsKey check, so an unknown key simply yields the header alone.
        ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (AdCacheEntry entry : set) {
                sb.append(entry.loader.getAdId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String result = sb.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts loaders under key after pruning. With countAll, every entry with a non-null loader
     * counts; otherwise only those isNotReady rejects, meaning ready or delayed-load. Example:
     * three entries, one at readyState 0 that is not delayed-load, give 3 with countAll and 2
     * without.
     */
    public int countLoaders(String key, boolean countAll) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            // Pruning first means timed-out and used entries are never counted.
            if ((set != null) && !set.isEmpty()) {
                pruneSet(set);
            }

            List<AdCacheEntry> entries = new ArrayList<>();
            if (set != null) {
                for (AdCacheEntry entry : set) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        // countAll skips only the readiness test; a null loader is still excluded.
                        if (countAll) {
                            entries.add(entry);
                        } else if (!isNotReady(loader)) {
                            // isNotReady returns false for ready and for delayed-load loaders, so
                            // both count.
                            entries.add(entry);
                        }
                    }
                }
            }

            // entries is built only to be counted, so the result equals its size.
            int count = entries.size();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Adds a loaded, unused loader under key. A null loader is ignored, and unloaded or used
     * loaders are rejected with a debug log. The loader's state is set from its load manager's
     * flags, the cache form from toCacheLoader is stored in a new timestamped entry, and the set
     * may be rebalanced. The set is then reindexed and put back into the map.
     */
    public void addLoader2(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!loader.isLoaded()) {
            // Rejected loaders are logged only in debug builds; otherwise they are dropped
            // silently.
            if (DebugConfig.isEnabled()) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() != null ? loader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (loader.isUsed()) {
            if (DebugConfig.isEnabled()) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() != null ? loader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Rebalancing is skipped only for loaders marked bidding or compare; standby loaders
            // and loaders without a manager still trigger trimming.
            boolean shouldRebalance = true;
            AdLoadManager adLoadManager = loader.getLoadManager();
            if (adLoadManager != null) {
                // Checks run in a fixed order, so a blocked manager or one with flag 1024 set
                // marks standby even if it would also allow loading.
                if (adLoadManager.isBlocked() || adLoadManager.isFlag1024Set()) {
                    loader.markStandby();
                } else if (adLoadManager.isLoadAllowed()) {
                    // Bidding loaders do not trigger rebalancing, so the set may exceed the cap
                    // until a later add or merge trims it.
                    loader.markBidding();
                    shouldRebalance = false;
                } else if (adLoadManager.isFlag256Set()) {
                    // Compare loaders, chosen only when the earlier checks fail, also skip
                    // rebalancing.
                    loader.markCompare();
                    shouldRebalance = false;
                }
            }

            // The stored loader is the result of toCacheLoader, but rebalance and the reindex
            // condition below still use the original loader.
            AdLoader processedLoader = loader.toCacheLoader();
            ConcurrentSkipListSet<AdCacheEntry> set;
            // ConcurrentHashMap never stores null values, so the null fallback only applies if
            // another thread removes the key between containsKey and get.
            if (loaderSets.containsKey(key)) {
                set = loaderSets.get(key);
                // A set created here is not yet in the map; the put at the end installs it.
                if (set == null) {
                    set = new ConcurrentSkipListSet<>();
                }
            } else {
                set = new ConcurrentSkipListSet<>();
                loaderSets.put(key, set);
            }

            // The skip-list ignores the add if an existing entry compares equal to the new one.
            set.add(AdCacheEntry.createNow(processedLoader));
            if (DebugConfig.isEnabled()) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + processedLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + processedLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (processedLoader.getLoadManager() != null ? processedLoader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // rebalance uses the original loader's manager as anchor when deciding which overflow
            // entries must stay.
            if (shouldRebalance) {
                rebalance(set, loader);
            }

            // Indexing starts at 1 instead of 0 only when the manager has flag 2048 and the loader
            // has a linked loader.
            boolean shouldReindex = adLoadManager != null && adLoadManager.isFlag2048Set() && loader.getLinkedLoader() != null;
            // Reindexing runs after rebalance so indices match final positions; for example, three
            // entries with offset 1 get 1, 2 and 3.
            reindexSet(set, shouldReindex ? 1 : 0);
            // Re-putting the set keeps the map consistent even when the set was created in the
            // null fallback above.
            loaderSets.put(key, set);
            if (DebugConfig.isEnabled()) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    /**
     * Returns the live set under key, not a copy, so changes made by the caller alter the cache.
     * Returns null for a null or unknown key.
     */
    public Set<AdCacheEntry> getLoaders(String key, boolean needProcess) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!loaderSets.containsKey(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            // Prunes only when asked and only for a non-empty set; peekLoaders passes false to
            // read without side effects.
            if (needProcess && (set != null) && (set.size() > 0)) {
                pruneSet(set);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return set;
        }
    }

    /**
     * Removes timed-out entries, recording event 1, finding a fallback and reporting the loader.
     * It also removes used entries, recording event 2. When something was removed and the set ends
     * up empty, onSetExhausted receives the ad type of the last entry iterated.
     */
    public void pruneSet(final ConcurrentSkipListSet<AdCacheEntry> set) {
        long startTime = System.currentTimeMillis();
        if (set == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean modified = false;
        // Holds the type of the last entry visited, removed or not; it stays -1 only for an empty
        // set.
        int lastType = -1;

        // Iterates the live set while removing from it, which the skip-list's weakly consistent
        // iterator allows.
        for (AdCacheEntry entry : set) {
            AdLoader loader = entry.loader;
            lastType = loader.getAdType();
            // The timeout test comes first, so an entry that is both timed out and used is treated
            // as timed out and reported.
            if (entry.isTimedOut()) {
                recordEvent(loader, 1);
                AdCacheEntry fallback = findFallback(entry);
                boolean removed = set.remove(entry);
                LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                // The fallback is read before removal, so it may be the same entry that is being
                // removed.
                AdLoader replacement = fallback != null ? fallback.loader : null;
                reportLoad(entry.loader, replacement);
                modified = true;
            } else if (loader.isUsed()) {
                // Used entries are recorded and removed but not reported to reportLoad.
                recordEvent(loader, 2);
                set.remove(entry);
                modified = true;
            }
        }

        // A set that was already empty on entry never triggers the hook, because nothing was
        // removed.
        if (modified && (set.size() == 0)) {
            onSetExhausted(lastType);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view, so sets added or removed later show through, and the
     * sets themselves are the live cached ones.
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdCacheEntry>> sets = loaderSets.values();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sets;
    }

    /**
     * Reads the FeatureFlags2 switch fresh on each call; several gates, including the not-ready
     * gate in takeLoader and pickBest, depend on it.
     */
    public boolean isConfigEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = FeatureFlags2.getInstance().isEnabled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Passes needProcess as hasLoader's checkOnly, with no adCode or title. Pruning happens either
     * way; true makes any surviving entry count outside advanced mode.
     */
    public boolean hasValidLoader(String key, boolean needProcess) {
        long startTime = System.currentTimeMillis();
        boolean valid = hasLoader(key, null, null, needProcess);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Lists only keys that start with the decoded prefix, each followed by a separator, the set's
     * toString and a blank line; dumpAll lists the other keys.
     */
    public String dumpPrefixed() {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Set<String> keys = loaderSets.keySet();

        for (String key : keys) {
            // This is the exact complement of dumpAll's filter, so between them every key is
            // printed once.
            if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }

            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            if (set != null) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(set.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }

        String result = sb.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inverts the feature switch into checkOnly: with the switch off, any entry surviving pruning
     * counts, and with it on, readiness is required.
     */
    public boolean hasLoaderAllowed(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = hasLoader(key, null, null, !isConfigEnabled());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes targetLoader from the set stored under the key passed as adCode. It first tries a
     * removal by a freshly built entry; if that entry does not compare equal to the stored one,
     * replaceEntry removes the entry by loader identity and swaps in a new set. A null key returns
     * after the initial log line, and an empty set is left alone.
     */
    public void removeLoader(String adCode, AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        // Logs before the null check, so a null key is still logged.
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
        if (adCode == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // containsKey is called only after the null check because ConcurrentHashMap rejects null
        // keys.
        if (loaderSets.containsKey(adCode)) {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(adCode);
            if (DebugConfig.isEnabled()) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
            if (!set.isEmpty()) {
                // createNow gives the probe entry a new timestamp, so whether it compares equal to
                // the stored entry depends on AdCacheEntry's compareTo.
                AdCacheEntry targetEntry = AdCacheEntry.createNow(targetLoader);
                boolean removed = set.remove(targetEntry);
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                // A true result means the skip-list found an entry comparing equal to the probe
                // and removed it from the live set in place.
                if (removed) {
                    LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            (targetLoader.getLoadManager() == null ? "" : targetLoader.getLoadManager().getEffectiveKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (DebugConfig.isEnabled()) {
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                    }
                } else {
                    // Falls back to removal by loader identity; the map then points at a new set,
                    // while earlier holders of the old set keep the old contents.
                    replaceEntry(adCode, set, targetEntry);
                    if (DebugConfig.isEnabled()) {
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSets.get(adCode).toString());
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out one loader for the request in config. After pruning, it walks the set in order; in
     * new-logic mode, entries not matching adCode or title are skipped. Timed-out and used entries
     * met during the walk are removed, and not-ready ones are passed over for non-cacheable
     * requests. For the first eligible entry, pickBest may swap in a same-priced better match, and
     * that loader is returned unless auto-play skipping applies. Returns null when nothing
     * qualifies.
     */
    public AdLoader takeLoader(AdConfig8 config) {
        long startTime = System.currentTimeMillis();
        String baseUrl = config.getBaseUrl();
        boolean showCloseButton = config.isShowClose();
        String adCode = config.getAdCode();
        String title = config.getTitle();
        AdLoader targetLoader = config.getLoader();
        boolean shouldSelect = config.isAutoPlay();
        boolean adCacheable = config.isCacheable();

        // An unknown base URL returns null without touching any state.
        if (!loaderSets.containsKey(baseUrl)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(baseUrl);
        if ((set == null) || set.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Pruning can empty the set, and that case is caught right after.
        pruneSet(set);
        if (set.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Same mode test as hasLoader: the key must start with the decoded prefix and the adCode
        // must be an allowed source.
        boolean useNewLogic = baseUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && FeatureFlags2.getInstance().isAllowedSource(adCode);

        Iterator<AdCacheEntry> iterator = set.iterator();
        // Set when the walk itself removes entries, so that onSetExhausted can fire if the set
        // ends up empty.
        boolean foundValid = false;
        int lastType = -1;
        // Remembers that the requested target loader was skipped under auto-play, so a later
        // different pick reports the target as skipped.
        boolean replaced = false;

        while (iterator.hasNext()) {
            AdCacheEntry entry = iterator.next();
            AdLoader loader = entry.loader;
            lastType = loader.getAdType();
            // In new-logic mode, non-matching entries are passed over and never removed, even if
            // stale.
            if (useNewLogic) {
                boolean matchById = (!TextUtils.isEmpty(loader.getAdCode())) && loader.getAdCode().equals(adCode);
                boolean matchByTitle = (!TextUtils.isEmpty(loader.getTitle())) && loader.getTitle().equals(title);
                boolean shouldMatch = matchById || matchByTitle;
                if (!shouldMatch) {
                    continue;
                }
            }

            // Entries can expire or be used between pruneSet and this walk, so they are checked
            // again and removed through the iterator.
            if (entry.isTimedOut()) {
                if (DebugConfig.isEnabled()) {
                    String template = showCloseButton ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() != null ? loader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() != null ? loader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfo(logTag, template);
                }
                recordEvent(loader, 1);
                // Iterator removal acts on the live set, so other holders of the set see the entry
                // gone.
                iterator.remove();
                reportLoad(loader, null);
                foundValid = true;
            } else if (loader.isUsed()) {
                if (DebugConfig.isEnabled()) {
                    String template = showCloseButton ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() != null ? loader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() != null ? loader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfo(logTag, template);
                }
                recordEvent(loader, 2);
                iterator.remove();
                foundValid = true;
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
                // For a non-cacheable request with the flag on, a loader at readyState 0 that is
                // not delayed-load is skipped but kept in the set.
                if (!adCacheable && isConfigEnabled() && isNotReady(loader)) {
                    String template = StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() != null ? loader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfo(logTag, template);
                } else {
                    // pickBest may return a different entry with the same price level; that entry
                    // stays in the set and is not removed here.
                    AdCacheEntry best = pickBest(config, entry, set);
                    AdLoader finalLoader = best.loader;
                    // Under auto-play, a cache-valid pick is not returned and the walk moves on to
                    // the next entry.
                    if (shouldSelect && AdCacheManager2.isCacheValid(finalLoader)) {
                        LogUtil.logDebugLine(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getTemplateName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is reported for any loader other than the requested target; when
                        // the target itself is skipped, only the replaced flag is set.
                        if ((targetLoader == null) || (finalLoader != targetLoader)) {
                            EventReporter4.reportSkipped(finalLoader.getRecord(), 1);
                        } else {
                            replaced = true;
                        }
                    } else {
                        // If the target was skipped earlier and a different loader is now
                        // returned, the target is reported as skipped at this point.
                        if (replaced && (finalLoader != targetLoader)) {
                            EventReporter4.reportSkipped(targetLoader.getRecord(), 1);
                        }

                        if (DebugConfig.isEnabled()) {
                            String template = showCloseButton ?
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (finalLoader.getLoadManager() != null ? finalLoader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (finalLoader.getLoadManager() != null ? finalLoader.getLoadManager().getEffectiveKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.logInfo(logTag, template);
                        }

                        if (DebugConfig.isEnabled()) {
                            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                        }

                        // With the close button shown, the loader is returned without markTaken.
                        if (!showCloseButton) {
                            finalLoader.markTaken();
                        }

                        // Every returned loader has its record score set to -1.0, whether or not
                        // it was marked taken.
                        finalLoader.getRecord().setScore(-1.0);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1703229234927L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return finalLoader;
                    }
                }
            }
        }

        // onSetExhausted fires only if this walk removed entries and left the set empty; returning
        // a loader never triggers it.
        if (foundValid && (set.size() == 0)) {
            onSetExhausted(lastType);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Like hasLoaderAllowed, but passes first and second as hasLoader's adCode and title, which
     * advanced mode matches against.
     */
    public boolean hasLoaderByIds(String identifier, String first, String second) {
        long startTime = System.currentTimeMillis();
        boolean result = hasLoader(identifier, first, second, !isConfigEnabled());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Merges entrySet into the key's set with no exclusion set, so entries are added even if
     * already used; afterwards entrySet has been cleared.
     */
    public void storeAll(String key, Set<AdCacheEntry> entrySet) {
        long startTime = System.currentTimeMillis();
        mergeSets(key, entrySet, null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists every key that does not start with the decoded prefix, in the same format as
     * dumpPrefixed.
     */
    public String dumpAll() {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Set<String> keys = loaderSets.keySet();
        for (String key : keys) {
            // Prefixed keys are skipped here because dumpPrefixed covers them.
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            if (set != null) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(set.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing in this class; the class is abstract and the method public, so subclasses can
     * override it to react when pruneSet or takeLoader leave a set empty.
     */
    public void onSetExhausted(int type) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234928L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set without pruning, so stale or used entries may be included.
     */
    public Set<AdCacheEntry> peekLoaders(String key) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> set = getLoaders(key, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Merges sourceSet into the key's set, rebalances it, then clears sourceSet, so the caller's
     * set is emptied. When excludedEntries is given, used source entries are added to it first,
     * and then every source entry it contains is skipped. An empty or null sourceSet is only
     * logged.
     */
    public void mergeSets(String key, Set<AdCacheEntry> sourceSet, Set<AdCacheEntry> excludedEntries) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Neither excludedEntries nor the map is touched on this path.
        if ((sourceSet == null) || sourceSet.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Collects used entries only when an exclusion set is supplied; with null, used
            // entries are merged like any other.
            for (AdCacheEntry entry : sourceSet) {
                if ((entry != null) && entry.loader.isUsed() && (excludedEntries != null)) {
                    excludedEntries.add(entry);
                }
            }

            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSet.toString());
            // get followed by put is not atomic, so two concurrent merges for a new key can each
            // create and install a set.
            ConcurrentSkipListSet<AdCacheEntry> existingSet = loaderSets.get(key);
            if (existingSet == null) {
                existingSet = new ConcurrentSkipListSet<>();
                loaderSets.put(key, existingSet);
            }

            // contains follows excludedEntries' own equality rules, which may differ from the
            // skip-list's compareTo.
            if ((excludedEntries != null) && (excludedEntries.size() != 0)) {
                for (AdCacheEntry entry : sourceSet) {
                    if (!excludedEntries.contains(entry)) {
                        existingSet.add(entry);
                    } else {
                        LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // With no exclusions, addAll adds every source entry; entries comparing equal to
                // existing ones are not added again.
                existingSet.addAll(sourceSet);
            }

            // The anchor is read before sourceSet is cleared; the non-empty branch guarantees at
            // least one element.
            AdLoader referenceLoader = sourceSet.iterator().next().loader;
            rebalance(existingSet, referenceLoader);
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + existingSet.toString());
            // Clearing mutates the caller's set; storeAll callers should expect it to be empty
            // afterwards.
            sourceSet.clear();
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSet.toString());
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out up to two loaders as a two-slot array, with null in unused slots. It walks the
     * pruned set in order, removes timed-out and used entries, skips cache-valid ones under
     * auto-play, and takes the rest until two are selected. Unlike takeLoader, it has no readiness
     * or cacheable gate, records no events, and never calls onSetExhausted. If adCode or title is
     * given, pickBest may then reorder or replace the picks.
     */
    public AdLoader[] takePair(AdConfig8 config) {
        long startTime = System.currentTimeMillis();
        String baseUrl = config.getBaseUrl();
        boolean showCloseButton = config.isShowClose();
        String adCode = config.getAdCode();
        String title = config.getTitle();
        AdLoader targetLoader = config.getLoader();
        boolean shouldSelect = config.isAutoPlay();
        // A fresh array is returned even on early exits, so callers never get null, only null
        // slots.
        AdLoader[] loaderArray = new AdLoader[2];

        if (!loaderSets.containsKey(baseUrl)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderArray;
        }

        ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(baseUrl);
        int selectedCount = 0;
        if ((set == null) || set.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderArray;
        }

        // Pruning can empty the set, which returns the empty array below.
        pruneSet(set);
        if (set.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234927L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderArray;
        }

        Iterator<AdCacheEntry> iterator = set.iterator();
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Uses the same prefix-and-source test as takeLoader and hasLoader.
        boolean useNewLogic = baseUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && FeatureFlags2.getInstance().isAllowedSource(adCode);

        AdCacheEntry matchedEntry = null;
        // Stops after two selections; removals and skips do not count toward the limit.
        while (iterator.hasNext() && (selectedCount < 2)) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedCount);
            AdCacheEntry entry = iterator.next();
            AdLoader loader = entry.loader;

            if (useNewLogic) {
                boolean matchById = (!TextUtils.isEmpty(loader.getAdCode())) && loader.getAdCode().equals(adCode);
                boolean matchByTitle = (!TextUtils.isEmpty(loader.getTitle())) && loader.getTitle().equals(title);
                boolean shouldMatch = matchById || matchByTitle;
                if (!shouldMatch) {
                    continue;
                }
            }

            // Timed-out entries are removed and reported with no replacement, but no event is
            // recorded for them here.
            if (entry.isTimedOut()) {
                if (DebugConfig.isEnabled()) {
                    String template = showCloseButton ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getEffectiveKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getEffectiveKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfo(logTag, template);
                }
                // Iterator removal updates the live set in place.
                iterator.remove();
                reportLoad(loader, null);
            } else if (loader.isUsed()) {
                if (DebugConfig.isEnabled()) {
                    String template = showCloseButton ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getEffectiveKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getEffectiveKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfo(logTag, template);
                }
                // Used entries are removed silently, apart from the optional debug log.
                iterator.remove();
            } else {
                // Cache-valid loaders under auto-play are left in the set and not counted; a skip
                // is reported unless it is the requested target.
                if (shouldSelect && AdCacheManager2.isCacheValid(loader)) {
                    LogUtil.logDebugLine(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTemplateName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if ((targetLoader == null) || (loader != targetLoader)) {
                        EventReporter4.reportSkipped(loader.getRecord(), 1);
                    } else {
                        LogUtil.logDebugLine(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    if (DebugConfig.isEnabled()) {
                        String template = showCloseButton ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getEffectiveKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getEffectiveKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.logInfo(logTag, template);
                    }

                    if (DebugConfig.isEnabled()) {
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                    }

                    // Each selected loader's record score is set to -1.0 at the moment it is
                    // picked.
                    loader.getRecord().setScore(-1.0);
                    loaderArray[selectedCount] = loader;
                    // Keeps the last selected entry, which becomes pickBest's starting point, so
                    // with two picks the comparison starts from the second.
                    matchedEntry = entry;
                    selectedCount++;
                }
            }
        }

        // Reordering needs at least one pick and a non-empty adCode or title, otherwise pickBest
        // would just return its start entry.
        if ((selectedCount > 0) && (TextUtils.isEmpty(adCode) == false || TextUtils.isEmpty(title) == false)) {
            // pickBest compares only against entries sharing matchedEntry's price level, and its
            // result may be a loader not among the picks.
            AdCacheEntry bestEntry = pickBest(config, matchedEntry, set);
            AdLoader bestLoader = bestEntry.loader;
            // Example: picks A and B at the same price with best C gives [C, A]; at different
            // prices it gives [A, C]; if best is B at the same price it gives [B, A]; if best is A
            // the order is kept.
            if (selectedCount == 2) {
                AdLoader first = loaderArray[0];
                AdLoader second = loaderArray[1];
                // An outside best loader goes first when both picks share a price; otherwise it
                // replaces the second pick.
                if (bestLoader != first && bestLoader != second) {
                    // Equal price levels mean A and B sit in the same tier, so the best loader
                    // leads and A drops to second.
                    if (first.getPriceLevel() == second.getPriceLevel()) {
                        loaderArray[0] = bestLoader;
                        loaderArray[1] = first;
                    } else {
                        loaderArray[1] = bestLoader;
                    }
                } else if (first.getPriceLevel() == second.getPriceLevel() && second == bestLoader) {
                    // The best loader was already the second pick in the same tier, so the two are
                    // swapped to put it first.
                    loaderArray[0] = second;
                    loaderArray[1] = first;
                }
            } else {
                // With one pick, the best loader simply replaces it.
                loaderArray[0] = bestLoader;
            }
        }

        // Every non-null slot is marked taken unless the close button is shown, matching
        // takeLoader.
        if (!showCloseButton) {
            for (int index = 0; index < 2; index++) {
                if (loaderArray[index] != null) {
                    loaderArray[index].markTaken();
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderArray;
    }

    /**
     * True only for a non-null loader whose readyState is 0 and that is not a delayed-load loader;
     * null gives false. takeLoader, pickBest, hasLoader and countLoaders use it as their readiness
     * test.
     */
    public boolean isNotReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Example: readyState 0 with delayed load gives false; readyState 0 without it gives true;
        // readyState 1 gives false.
        if ((loader != null) && (loader.getReadyState() == 0) && !loader.isDelayedLoad()) {
            result = true;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229234927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holds one instance of each collaborator, created when the nested class is first loaded;
     * every getter returns that same object on each call.
     */
    public static class Providers {
        /**
         * Created once and shared by every caller of defaultRanker; keyedRanker builds separate
         * instances instead.
         */
        private static final AdLoaderStore2 ranker = new RankerImpl();
        private static final AdStatTracker selector = new AdLoaderCache();
        private static final AdLoaderRegistry2 policy = new AdLoaderManager2();
        private static final AdLoaderStore strategy = new AdLoaderRegistry();

        /**
         * Returns the same AdLoaderManager2 object every time; it is never replaced.
         */
        public static AdLoaderRegistry2 getPolicy() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry2 result = policy;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234926L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderStore2 getRanker() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore2 result = ranker;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234926L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdStatTracker getSelector() {
            long startTime = System.currentTimeMillis();
            AdStatTracker result = selector;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234926L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderStore getStrategy() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore result = strategy;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229234926L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Private so the holder cannot be instantiated; it only exposes static getters.
         */
        private Providers() {
        }
    }
}
