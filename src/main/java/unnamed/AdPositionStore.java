/*
 * Persists ad placement settings, ad-type and source-ID snapshots, a string map and three
 * show-count statistics in MMKV stores as fastjson text, and reads them back with fallbacks.
 * Per-position configs live in one store keyed by position id, with an in-memory map used only
 * when that store yields nothing. The other records share a second store under fixed keys, while
 * event records are passed straight to CacheManager. Reads that fail report the raw text through
 * EventReporter4 and return null or a fresh default; writes swallow exceptions. Every method times
 * itself and prints the cost only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位置缓存管理类
 * 负责广告位置配置、事件记录和展示数据的持久化
 */
public class AdPositionStore {

    // 存储键名常量
    private static final String POSITION_CONFIG_STORE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared store for the ad-type snapshot and its save time, the source-ID list, the high-eCPM
     * config and all three show-count records, each under its own key constant below.
     */
    private static final String AD_CACHE_STORE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AD_TYPE_CONFIG = StringDecoder.decode(new byte[]{},
        new byte[]{});
    /**
     * Written only together with KEY_AD_TYPE_CONFIG in saveAdSourceSnapshot and read back alone by
     * loadSnapshotTime.
     */
    private static final String KEY_AD_TYPE_CONFIG_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Serves as both the MMKV store name and the key inside it, in loadSourceMap and saveSourceMap
     * alike, so both methods must keep using the same constant.
     */
    private static final String STRING_MAP_KEY = StringDecoder.decode(new byte[]{},
        new byte[]{});
    private static final String KEY_AD_SOURCE_ID_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_HIGH_ECPM_CONFIG = StringDecoder.decode(new byte[]{},
        new byte[]{});
    private static final String KEY_POSITION_SHOW_STATS = StringDecoder.decode(new byte[]{},
        new byte[]{});
    private static final String KEY_TYPE_SHOW_STATS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SOURCE_SHOW_STATS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTERNAL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lives only for the process and is never persisted; registerPositionId adds to it and
     * isPositionRegistered queries it, and adding an id twice leaves one entry.
     */
    private static final Set<String> markedIds = new HashSet<>();
    // 位置配置的内存缓存
    private static final Map<String, PositionConfigBean> positionConfigMemoryCache = new HashMap<>();

    /**
     * Hands the entry to CacheManager.saveItemAsync, so this store keeps no copy of event records
     * itself.
     */
    public static void recordAdEvent(Catalog.Book entry) {
        long startTime = System.currentTimeMillis();
        CacheManager.saveItemAsync(entry);
        long costTime = System.currentTimeMillis() - startTime;
        // The same guard recurs in every method: the line prints only when the elapsed
        // milliseconds exceed this fixed threshold, so timing never changes what a method returns
        // or stores.
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map<String, String> loadSourceMap() {
        long startTime = System.currentTimeMillis();
        HashMap<String, String> map = null;
        String rawStr = null;
        try {
            // 存储名与键名相同
            String storeKey = STRING_MAP_KEY;
            // The null default means an absent key gives rawStr == null, which then goes to the
            // parser just like stored text.
            rawStr = MmkvStore2.openStore(storeKey).decodeString(storeKey, null);
            map = JSON.parseObject(rawStr, new TypeReference<HashMap<String, String>>() {});
        } catch (Exception e) {
            // Any parse or storage failure is reported with the raw text so bad data can be seen,
            // and map stays null, so callers must handle a null result.
            CacheErrorInfo err = new CacheErrorInfo();
            err.rawValue = rawStr;
            err.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadBean(err);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Answers only from the in-memory set, so ids registered before a process restart read as
     * false.
     */
    public static boolean isPositionRegistered(String id) {
        long startTime = System.currentTimeMillis();
        boolean contains = markedIds.contains(id);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * 从本地存储读取位置配置
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean localPositionConfig = null;
        String rawStr = null;
        try {
            // Each position's JSON sits under its own id inside the position config store, not
            // under a fixed key.
            rawStr = MmkvStore2.openStore(POSITION_CONFIG_STORE).decodeString(positionId, null);
            // Returning early here keeps a merely missing entry from being parsed or reported as
            // an error.
            if (rawStr == null) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703229234931L) {
                    System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            localPositionConfig = JSON.parseObject(rawStr, PositionConfigBean.class);
        } catch (Exception e) {
            // Unlike the other loaders, this report also carries the position id, because the key
            // varies per call.
            CacheErrorInfo err = new CacheErrorInfo();
            err.key = positionId;
            err.rawValue = rawStr;
            err.message = StringDecoder.decode(new byte[]{},
                new byte[]{});
            EventReporter4.uploadBean(err);
        }
        // Only beans parsed from storage get the from-cache flag; beans supplied by
        // cachePositionConfig and returned through getPositionConfig never pass here.
        if (localPositionConfig != null) {
            localPositionConfig.setConfigFromCache(true);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localPositionConfig;
    }

    public static boolean hasCachedConfig() {
        long startTime = System.currentTimeMillis();
        boolean ready = CacheManager.hasCache();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 异步保存类型展示统计数据
     */
    public static void saveTypeShowStats(TypeShowStats showStats) {
        long startMs = System.currentTimeMillis();
        // The bean is turned into JSON inside the task, not at call time, so any changes made to
        // showStats before the task runs end up in the stored text.
        TaskExecutor.executeTimed(() -> {
            long saveStart = System.currentTimeMillis();
            try {
                MmkvStore2.openStore(AD_CACHE_STORE).encode(KEY_TYPE_SHOW_STATS, JSON.toJSONString(showStats));
            } catch (Exception ignored) {}
            long saveCost = System.currentTimeMillis() - saveStart;
            if (saveCost > 1703229234931L) {
                System.out.println(saveCost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long execCost = System.currentTimeMillis() - startMs;
        if (execCost > 1703229234931L) {
            System.out.println(execCost
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 串行保存位置配置，完成后在主线程执行回调
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean bean, Runnable runnable) {
        long startMs = System.currentTimeMillis();
        // The write runs on the ThreadUtil.executeSerial executor, so the caller returns before
        // the config is stored.
        ThreadUtil.executeSerial(() -> {
            long saveStart = System.currentTimeMillis();
            try {
                MmkvStore2.openStore(POSITION_CONFIG_STORE).encode(positionId, JSON.toJSONString(bean));
            } catch (Exception ignored) {} finally {
                // Being in finally, the callback is posted to the main thread even when
                // serialization or encoding throws, so it signals that the attempt finished, not
                // that it succeeded.
                ThreadUtil.runOnMainThread(runnable);
                // This cost includes posting the callback as well as the write.
                long saveCost = System.currentTimeMillis() - saveStart;
                if (saveCost > 1703229234931L) {
                    System.out.println(saveCost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }
        });
        // Measures only the hand-off to the executor, not the save itself.
        long execCost = System.currentTimeMillis() - startMs;
        if (execCost > 1703229234931L) {
            System.out.println(execCost
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告类型配置及保存时间，配置列表为空时不保存
     */
    public static void saveAdSourceSnapshot(AdConfig7 config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            List<AdConfig7.AdTypeConfig> list = config.positionAdTypeConfigs;
            // A null config, a null list or an empty list all skip the write, so an empty response
            // never overwrites an earlier snapshot or its time.
            if (list != null && !list.isEmpty()) {
                try {
                    MMKV openStore = MmkvStore2.openStore(AD_CACHE_STORE);
                    String jsonString = JSON.toJSONString(config);
                    openStore.encode(KEY_AD_TYPE_CONFIG, jsonString);
                    // The time is written after the JSON; if the JSON encode throws, the time
                    // keeps its earlier value and loadSnapshotTime reports the previous save.
                    openStore.encode(KEY_AD_TYPE_CONFIG_TIME, System.currentTimeMillis());
                } catch (Exception ignored) {}
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703229234931L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
                return;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 优先读取本地存储的位置配置，没有时读取内存缓存
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        // The stored copy wins: for id "p1" with both a stored entry and a memory entry, the
        // stored one is returned and the memory one is ignored.
        PositionConfigBean cached = loadPositionConfig(positionId);
        if (cached != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234931L) {
                System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // Reached only when the store has no entry for the id or its text failed to parse; returns
        // null when cachePositionConfig was never called for this id.
        PositionConfigBean bean = positionConfigMemoryCache.get(positionId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * 异步保存源展示统计数据
     */
    public static void saveSourceShowStats(SourceShowStats showStats) {
        long startMs = System.currentTimeMillis();
        TaskExecutor.executeTimed(() -> {
            long saveStart = System.currentTimeMillis();
            try {
                MmkvStore2.openStore(AD_CACHE_STORE).encode(KEY_SOURCE_SHOW_STATS, JSON.toJSONString(showStats));
            } catch (Exception ignored) {}
            long saveCost = System.currentTimeMillis() - saveStart;
            if (saveCost > 1703229234931L) {
                System.out.println(saveCost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long execCost = System.currentTimeMillis() - startMs;
        if (execCost > 1703229234931L) {
            System.out.println(execCost
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告事件记录
     */
    public static Catalog getAdEventRecord() {
        long startTime = System.currentTimeMillis();
        // Returns whatever CacheManager holds; this class adds no default or null handling.
        Catalog adEventRecord = CacheManager.getCache();
        long fetchTime = System.currentTimeMillis() - startTime;
        if (fetchTime > 1703229234931L) {
            System.out.println(fetchTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventRecord;
    }

    /**
     * 缓存位置配置（内存缓存）
     */
    public static void cachePositionConfig(String str, PositionConfigBean bVar) {
        long startTime = System.currentTimeMillis();
        // Writes memory only, so the value is lost on restart and stays shadowed while the store
        // holds a parseable entry for the same id.
        positionConfigMemoryCache.put(str, bVar);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 未设置限制策略时返回本地配置的策略ID
     */
    public static String getStgIdIfUnlimited(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean bean = loadPositionConfig(positionId);
        // TextUtils.isEmpty treats both null and "" as empty: a stored bean with limitStg null and
        // stgId "s9" returns "s9", while limitStg "x" returns null, as does a missing bean.
        if (bean != null && TextUtils.isEmpty(bean.getLimitStg())) {
            String stgId = bean.getStgId();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234931L) {
                System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void deleteAdEvent(Catalog.Book entry) {
        long startTime = System.currentTimeMillis();
        // Passes the entry to CacheManager.updateItem; the change is made entirely in
        // CacheManager.
        CacheManager.updateItem(entry);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步保存展示统计数据
     * @param showStats 展示统计对象
     */
    public static void savePositionShowStats(PositionShowStats showStats) {
        long startMs = System.currentTimeMillis();
        // As in saveTypeShowStats, serialization runs inside the task, so the stored JSON reflects
        // showStats when the task runs.
        TaskExecutor.executeTimed(() -> {
            long saveStart = System.currentTimeMillis();
            try {
                MmkvStore2.openStore(AD_CACHE_STORE).encode(KEY_POSITION_SHOW_STATS, JSON.toJSONString(showStats));
            } catch (Exception ignored) {}
            long saveCost = System.currentTimeMillis() - saveStart;
            if (saveCost > 1703229234931L) {
                System.out.println(saveCost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long execCost = System.currentTimeMillis() - startMs;
        if (execCost > 1703229234931L) {
            System.out.println(execCost
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取展示统计数据
     * @return PositionShowStats对象（永不返回null）
     */
    @NonNull
    public static PositionShowStats loadPositionShowStats() {
        long operationStartTime = System.currentTimeMillis();
        PositionShowStats statsData = null;
        String rawStr = null;

        try {
            // Uses decodeString without a default, so an absent key yields null rather than a
            // fallback string.
            rawStr = MmkvStore2.openStore(AD_CACHE_STORE).decodeString(KEY_POSITION_SHOW_STATS);
            // Skipping the parse for null or "" means an empty value leads straight to the default
            // below without an error report.
            if (!TextUtils.isEmpty(rawStr)) {
                statsData = JSON.parseObject(rawStr, PositionShowStats.class);
            }
        } catch (Exception e) {
            CacheErrorInfo err = new CacheErrorInfo();
            err.rawValue = rawStr;
            err.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadBean(err);
        }

        // creationTime is set to now only when no record could be loaded; a loaded record keeps
        // its stored creationTime even if its map needs repair below.
        if (statsData == null) {
            statsData = new PositionShowStats();
            statsData.creationTime = System.currentTimeMillis();
            statsData.positionShowCounts = new ConcurrentHashMap<>();
        }

        // A stored record whose map field was missing or null in the JSON gets an empty map, so
        // callers can add counts without null checks.
        if (statsData.positionShowCounts == null) {
            statsData.positionShowCounts = new ConcurrentHashMap<>();
        }

        long operationCost = System.currentTimeMillis() - operationStartTime;
        if (operationCost > 1703229234931L) {
            System.out.println(operationCost
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsData;
    }

    /**
     * 获取类型展示统计数据（永不返回null）
     */
    public static TypeShowStats loadTypeShowStats() {
        long startTime = System.currentTimeMillis();
        TypeShowStats showStats = null;
        String jsonData = null;
        try {
            jsonData = MmkvStore2.openStore(AD_CACHE_STORE).decodeString(KEY_TYPE_SHOW_STATS);
            // Unlike loadPositionShowStats there is no empty check, so a missing key reaches the
            // parser; whether that yields null or throws, the code below still returns a fresh
            // record.
            showStats = JSON.parseObject(jsonData, TypeShowStats.class);
        } catch (Exception e) {
            CacheErrorInfo err = new CacheErrorInfo();
            err.rawValue = jsonData;
            err.message = StringDecoder.decode(new byte[]{},
                new byte[]{});
            EventReporter4.uploadBean(err);
        }
        // A fresh record gets all three maps at once, so callers never see a null map on a new
        // record.
        if (showStats == null) {
            showStats = new TypeShowStats();
            showStats.creationTime = System.currentTimeMillis();
            showStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            showStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            showStats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Each map is repaired separately, since stored JSON from any earlier save may lack any
        // one of the three fields.
        if (showStats.todayTypeShowCounts == null) {
            showStats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (showStats.totalTypeShowCounts == null) {
            showStats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (showStats.todayTypeShowCountsExcludeBingomobi == null) {
            showStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showStats;
    }

    /**
     * 读取广告源ID配置，按大写平台名建立索引
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> hashMap = new HashMap<>();
        try {
            // Reads the text written by saveAdSourceIdConfigs as a JSON array of AdSourceIDConfig;
            // a missing or unparseable value leaves the map empty rather than null.
            List<AdSourceIDConfig> parseArray = JSON.parseArray(MmkvStore2.openStore(AD_CACHE_STORE).decodeString(KEY_AD_SOURCE_ID_CONFIG), AdSourceIDConfig.class);
            if (parseArray != null) {
                // An exception partway through is caught by the outer try, so the map returned
                // keeps whatever entries were added before it.
                for (AdSourceIDConfig config : parseArray) {
                    String platform = config.platform;
                    if (platform != null) {
                        // Keys are upper-cased and later entries overwrite earlier ones: platforms
                        // "abc" then "Abc" both map to "ABC", and the second config is kept.
                        hashMap.put(platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {}
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always a new map per call, so callers may change it without affecting later loads.
        return hashMap;
    }

    /**
     * 存储广告事件记录
     * @param adEvent 广告事件对象
     */
    public static void saveAdEvent(Catalog adEvent) {
        long operationStartTime = System.currentTimeMillis();
        // Stores the whole record through CacheManager.putCache; recordAdEvent and deleteAdEvent
        // work on single entries through the same manager.
        CacheManager.putCache(adEvent);
        long operationCostTime = System.currentTimeMillis() - operationStartTime;
        if (operationCostTime > 1703229234931L) {
            System.out.println(operationCostTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdConfig7 loadAdSourceSnapshot() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = null;
        String str = null;
        try {
            // Reads the JSON written by saveAdSourceSnapshot; the save time is kept apart and read
            // by loadSnapshotTime.
            str = MmkvStore2.openStore(AD_CACHE_STORE).decodeString(KEY_AD_TYPE_CONFIG, null);
            // A failed parse is reported and the method returns null, so callers cannot tell a
            // missing snapshot from a broken one.
            config = JSON.parseObject(str, AdConfig7.class);
        } catch (Exception e) {
            CacheErrorInfo err = new CacheErrorInfo();
            err.rawValue = str;
            err.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadBean(err);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static void saveSourceMap(Map<String, String> map) {
        long startTime = System.currentTimeMillis();
        try {
            // 存储名与键名相同
            String storeKey = STRING_MAP_KEY;
            // Writes the whole map as one JSON object, replacing the previous map rather than
            // merging with it.
            MmkvStore2.openStore(storeKey).encode(storeKey, JSON.toJSONString(map));
        } catch (Exception ignored) {}
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike saveAdSourceSnapshot there is no empty check; a null bean is serialized and stored
     * like any other value.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV openStore = MmkvStore2.openStore(AD_CACHE_STORE);
            String jsonString = JSON.toJSONString(bean);
            openStore.encode(KEY_HIGH_ECPM_CONFIG, jsonString);
        } catch (Exception ignored) {}
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing was saved or the text fails to parse, with only the parse failure
     * being reported.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = null;
        String str = null;
        try {
            str = MmkvStore2.openStore(AD_CACHE_STORE).decodeString(KEY_HIGH_ECPM_CONFIG, null);
            bean = JSON.parseObject(str, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorInfo err = new CacheErrorInfo();
            err.rawValue = str;
            err.message = StringDecoder.decode(new byte[]{},
                new byte[]{});
            EventReporter4.uploadBean(err);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * 缓存位置配置（同步写入本地存储）
     */
    public static void savePositionConfigToStore(String str, PositionConfigBean bVar) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV openStore = MmkvStore2.openStore(POSITION_CONFIG_STORE);
            String jSONString = JSON.toJSONString(bVar);
            // The full JSON is logged through LogUtil before the write, so a failed write still
            // leaves the intended value in the log.
            LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONString);
            // Runs on the calling thread, unlike savePositionConfigAsync, so the value is written
            // before this method returns.
            openStore.encode(str, jSONString);
        } catch (Exception ignored) {}
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only marks the id in memory; nothing here loads or stores a config for it.
     */
    public static void registerPositionId(String id) {
        long startTime = System.currentTimeMillis();
        markedIds.add(id);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 转换后保存广告源ID配置，空内容不保存
     */
    public static void saveAdSourceIdConfigs(String str) {
        long startTime = System.currentTimeMillis();
        // Null or "" input is ignored, so the previously stored source-ID list stays in place.
        if (!TextUtils.isEmpty(str)) {
            try {
                MMKV openStore = MmkvStore2.openStore(AD_CACHE_STORE);
                // The input is passed through StringCipher.decrypt before storing; if that throws,
                // nothing is written and the old value remains.
                String converted = StringCipher.decrypt(str);
                openStore.encode(KEY_AD_SOURCE_ID_CONFIG, converted);
            } catch (Exception ignored) {}
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long loadSnapshotTime() {
        long startTime = System.currentTimeMillis();
        // MMKV decodeLong gives 0 when the key is absent, so 0 means no snapshot time has been
        // saved yet.
        long saveTime = MmkvStore2.openStore(AD_CACHE_STORE).decodeLong(KEY_AD_TYPE_CONFIG_TIME);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return saveTime;
    }

    /**
     * 获取源展示统计数据（永不返回null）
     */
    public static SourceShowStats loadSourceShowStats() {
        long startTime = System.currentTimeMillis();
        SourceShowStats showStats = null;
        String str = null;
        try {
            str = MmkvStore2.openStore(AD_CACHE_STORE).decodeString(KEY_SOURCE_SHOW_STATS);
            // No empty check; a missing key ends either as a null parse result or a caught
            // exception, and both fall through to the default record below.
            showStats = JSON.parseObject(str, SourceShowStats.class);
        } catch (Exception e) {
            CacheErrorInfo err = new CacheErrorInfo();
            err.rawValue = str;
            err.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadBean(err);
        }
        // creationTime is set only for a fresh record, so a loaded record keeps the time of its
        // first creation.
        if (showStats == null) {
            showStats = new SourceShowStats();
            showStats.creationTime = System.currentTimeMillis();
            showStats.sourceShowCounts = new ConcurrentHashMap<>();
        }
        if (showStats.sourceShowCounts == null) {
            showStats.sourceShowCounts = new ConcurrentHashMap<>();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234931L) {
            System.out.println(costTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showStats;
    }

    /**
     * Per-source show counts keyed by source name; loadSourceShowStats ensures the map is never
     * null.
     */
    public static class SourceShowStats {
        /**
         * The JSONField names fix the stored JSON keys, so Java fields can be renamed freely, but
         * changing a name here would leave earlier saved data unread.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Holds three count maps keyed by integer type, two for the current day and one running total,
     * plus the time the record was first created.
     */
    public static class TypeShowStats {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
    }

    /**
     * Per-position show counts keyed by position id; loadPositionShowStats supplies a non-null
     * map, and savePositionShowStats writes the whole record back.
     */
    public static class PositionShowStats {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
