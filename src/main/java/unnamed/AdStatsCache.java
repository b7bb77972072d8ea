/*
 * Keeps per-day and all-time show counters for ad positions, ad types and ad sources, and writes
 * each counter group back through AdPositionStore after every update. The three stats objects are
 * loaded from AdPositionStore on first use and kept as fields. Every read and write goes through a
 * getter that first resets the daily maps when ClockSync says the stored creationTime is not in
 * the current cutoff day. recordLoad is the main writer: it bumps the type counters, saves them,
 * and then bumps the source counters when the loader has a source. The getters turn a missing or
 * null entry into 0.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatsCache {
    /**
     * Per-source counts, loaded lazily by getSourceStats; the whole map is daily and starts empty
     * on a new day, so there is no all-time source figure.
     */
    private AdPositionStore.SourceShowStats sourceStats;
    /**
     * Per-type counts, loaded lazily by getTypeStats; holds two daily maps and one total map, and
     * only the daily ones are reset.
     */
    private AdPositionStore.TypeShowStats typeStats;
    /**
     * Per-position counts, loaded lazily by getPositionCounts; only getPositionCounts should read
     * this, because it also handles the day change and a null map.
     */
    private AdPositionStore.PositionShowStats countStore = null;

    /**
     * Holder idiom: the JVM builds INSTANCE once, when SingletonHolder is first initialized, so
     * the private constructor runs on the first getInstance call and not at class load of
     * AdStatsCache.
     */
    public static class SingletonHolder {
        private static final AdStatsCache INSTANCE = new AdStatsCache();

        private SingletonHolder() {
        }

        public static AdStatsCache getHolderInstance() {
            long startTime = System.currentTimeMillis();
            AdStatsCache adStatsCache = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234907L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adStatsCache;
        }
    }

    private AdStatsCache() {
    }

    /**
     * Entry point for callers; it delegates to the holder, so every caller shares one instance and
     * the same loaded stats objects.
     */
    public static AdStatsCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsCache instance = SingletonHolder.getHolderInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Builds a text listing of today's position counts, one entry per key followed by two
     * newlines; an empty or just-reset map gives an empty string, and entries appear in the map's
     * iteration order.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> positionCounts = getPositionCounts();
        for (String key : positionCounts.keySet()) {
            // The map can change while its key set is walked, so get may return null for a key
            // that was just removed; the null check skips such entries.
            Integer count = positionCounts.get(key);
            if (count != null) {
                sb.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(count).append("\n").append("\n");
            }
        }
        String string = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns today's count for the position, or 0 when it has no entry yet or the day has just
     * rolled over. The key must not be null once the map has entries, since
     * ConcurrentHashMap.containsKey rejects null keys.
     */
    public int getPositionShowCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> positionCounts = getPositionCounts();
        if (!positionCounts.isEmpty() && positionCounts.containsKey(positionKey)) {
            Integer count = positionCounts.get(positionKey);
            if (count != null) {
                int value = count.intValue();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234907L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads the daily map of the type stats, so the result falls back to 0 on the first call of a
     * new day even if the type was counted yesterday.
     */
    public int getTodayTypeShowCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getTypeStats().todayTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(Integer.valueOf(adType))) {
            Integer count = counts.get(Integer.valueOf(adType));
            if (count != null) {
                int value = count.intValue();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234907L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads the all-time map, which getTypeStats never clears; a type that has never been recorded
     * gives 0.
     */
    public int getTotalTypeShowCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getTypeStats().totalTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(Integer.valueOf(adType))) {
            Integer count = counts.get(Integer.valueOf(adType));
            if (count != null) {
                int value = count.intValue();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234907L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Adds one to today's count for the position and persists the whole position store. A key with
     * no entry starts at 1; for example, an entry of 4 becomes 5.
     */
    public void incrementPositionShowCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        // ConcurrentHashMap does not accept null keys, so a null position returns here before any
        // map access or save.
        if (positionKey == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234907L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> positionCounts = getPositionCounts();
        int i = 1;
        if (!positionCounts.isEmpty() && positionCounts.containsKey(positionKey)) {
            Integer count = positionCounts.get(positionKey);
            if (count != null) {
                i = 1 + count.intValue();
            }
        }
        // Reading and then writing back is two separate map calls, so the increment is not one
        // atomic map operation.
        positionCounts.put(positionKey, Integer.valueOf(i));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        // countStore is not null here, because getPositionCounts loaded it just above; the saved
        // object is the one whose map was changed.
        AdPositionStore.savePositionShowStats(this.countStore);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the source count stored under a decoded key. recordLoad writes a running total under
     * a key from the same decode call on each load that has a source, and this value also resets
     * daily.
     */
    public int getOverallSourceCount() {
        long startTime = System.currentTimeMillis();
        int loaderCount = getSourceShowCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderCount;
    }

    /**
     * Reads the second daily type map, which recordLoad updates only for loaders whose placement
     * id differs from a decoded constant, so it can be lower than getTodayTypeShowCount for the
     * same type.
     */
    public int getTodayTypeShowCountExcludeBingomobi(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getTypeStats().todayTypeShowCountsExcludeBingomobi;
        if (!counts.isEmpty() && counts.containsKey(Integer.valueOf(adType))) {
            Integer count = counts.get(Integer.valueOf(adType));
            if (count != null) {
                int value = count.intValue();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234907L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Looks up today's count for a source placement id; like the other getters it gives 0 for a
     * missing entry or right after a daily reset.
     */
    public int getSourceShowCount(String sourceKey) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getSourceStats().sourceShowCounts;
        if (!counts.isEmpty() && counts.containsKey(sourceKey)) {
            Integer count = counts.get(sourceKey);
            if (count != null) {
                int value = count.intValue();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234907L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Counts one show for the loader: first today's type count, then the filtered daily count when
     * the placement check passes, then the total type count, and it saves the type stats. After
     * that it updates the source counters only when the loader returns a source. For example, type
     * 2 with today 3 and total 10 leaves today at 4 and total at 11.
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        int adType = adLoader.getAdType();
        AdPositionStore.TypeShowStats typeShowStats = getTypeStats();
        ConcurrentHashMap<Integer, Integer> dailyCounts = typeShowStats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> dailyFilteredCounts = typeShowStats.todayTypeShowCountsExcludeBingomobi;
        // overallCount is set to 1 here but is used only in the source branch, where it is
        // incremented from the stored running total.
        int overallCount = 1;
        int dailyCount = 1;
        if (!dailyCounts.isEmpty() && dailyCounts.containsKey(Integer.valueOf(adType))) {
            Integer count = dailyCounts.get(Integer.valueOf(adType));
            if (count != null) {
                dailyCount = 1 + count.intValue();
            }
        }
        dailyCounts.put(Integer.valueOf(adType), Integer.valueOf(dailyCount));
        // The comparison uses the loader's own placement id, while the source branch below uses
        // the id from getAdSource; these two values can differ.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getPlacementId())) {
            int filteredCount = 1;
            if (!dailyFilteredCounts.isEmpty() && dailyFilteredCounts.containsKey(Integer.valueOf(adType))) {
                Integer count = dailyFilteredCounts.get(Integer.valueOf(adType));
                if (count != null) {
                    filteredCount = 1 + count.intValue();
                }
            }
            dailyFilteredCounts.put(Integer.valueOf(adType), Integer.valueOf(filteredCount));
        }
        // The total map is read from the same typeShowStats object, so a daily reset from
        // getTypeStats above never touches it.
        ConcurrentHashMap<Integer, Integer> totalCounts = typeShowStats.totalTypeShowCounts;
        int totalCount = 1;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(Integer.valueOf(adType))) {
            Integer count = totalCounts.get(Integer.valueOf(adType));
            if (count != null) {
                totalCount = 1 + count.intValue();
            }
        }
        totalCounts.put(Integer.valueOf(adType), Integer.valueOf(totalCount));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + dailyCount);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);
        // Type stats are saved before the source check, so a loader without a source still has its
        // type counts persisted.
        AdPositionStore.saveTypeShowStats(typeShowStats);
        AdLoaderBase2 loaderBase = adLoader.getAdSource();
        // A null source leaves every source counter unchanged and skips its save.
        if (loaderBase != null) {
            String placementId = loaderBase.getPlacementId();
            AdPositionStore.SourceShowStats sourceShowStats = getSourceStats();
            ConcurrentHashMap<String, Integer> sourceCounts = sourceShowStats.sourceShowCounts;
            int placementCount = 1;
            // On an empty map, for example the first load of a day, both placementCount and
            // overallCount stay at 1 and both entries are created below.
            if (!sourceCounts.isEmpty()) {
                if (sourceCounts.containsKey(placementId)) {
                    Integer count = sourceCounts.get(placementId);
                    if (count != null) {
                        placementCount = 1 + count.intValue();
                    }
                }
                if (sourceCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer count = sourceCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (count != null) {
                        overallCount = 1 + count.intValue();
                    }
                }
            }
            // The running total is written before the placement entry, and each is computed from
            // the value read before either write.
            sourceCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(overallCount));
            sourceCounts.put(placementId, Integer.valueOf(placementCount));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + overallCount);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementCount);
            // The saved object is the one that getSourceStats may have just reset, so a day change
            // is written to storage here.
            AdPositionStore.saveSourceShowStats(sourceShowStats);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Daily counters start over once the stored time is no longer the current day; total counts are kept.
    private AdPositionStore.TypeShowStats getTypeStats() {
        long startTime = System.currentTimeMillis();
        if (this.typeStats == null) {
            this.typeStats = AdPositionStore.loadTypeShowStats();
        }
        // The reset changes the loaded object in place instead of swapping it out, so the next
        // saveTypeShowStats call writes the cleared daily maps. Until that call, storage still
        // holds the old day's data.
        if (!ClockSync.isSameCutoffDay(System.currentTimeMillis(), this.typeStats.creationTime)) {
            this.typeStats.creationTime = System.currentTimeMillis();
            AdPositionStore.TypeShowStats typeShowStats = this.typeStats;
            typeShowStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdPositionStore.TypeShowStats typeShowStats2 = this.typeStats;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowStats2;
    }

    /**
     * Loads the source stats on first use and applies the same daily check as getTypeStats, but
     * here the only map is daily, so all counts are cleared.
     */
    private AdPositionStore.SourceShowStats getSourceStats() {
        long startTime = System.currentTimeMillis();
        if (this.sourceStats == null) {
            this.sourceStats = AdPositionStore.loadSourceShowStats();
        }
        // After a reset the running total under the decoded key also starts over, so
        // getOverallSourceCount is a daily figure.
        if (!ClockSync.isSameCutoffDay(System.currentTimeMillis(), this.sourceStats.creationTime)) {
            this.sourceStats.creationTime = System.currentTimeMillis();
            this.sourceStats.sourceShowCounts = new ConcurrentHashMap<>();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdPositionStore.SourceShowStats sourceShowStats = this.sourceStats;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceShowStats;
    }

    /**
     * Returns the live position map, never null. Callers change it directly and then save
     * countStore, so the returned map must stay the one held by countStore.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getPositionCounts() {
        long startTime = System.currentTimeMillis();
        if (this.countStore == null) {
            this.countStore = AdPositionStore.loadPositionShowStats();
        }
        // On a new day the map is swapped for an empty one and creationTime moves to now; nothing
        // is saved until the next increment.
        if (!ClockSync.isSameCutoffDay(System.currentTimeMillis(), this.countStore.creationTime)) {
            this.countStore.creationTime = System.currentTimeMillis();
            this.countStore.positionShowCounts = new ConcurrentHashMap<>();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A loaded store can have a null map even on the same day, so this guard covers the case
        // the day-change branch above does not reach.
        if (this.countStore.positionShowCounts == null) {
            this.countStore.positionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> positionCounts = this.countStore.positionShowCounts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCounts;
    }
}
