/*
 * Holds the ad core's runtime settings and the map from product ids to ad position ids, and
 * decides per scenario whether an ad may show. Settings arrive as an AdConfig7, either from a
 * recent stored snapshot (loadConfig) or from ApiClient2 (fetchRemoteConfig); applyConfigBean
 * copies them into fields and posts a ConfigHolder on EventBus. Position ids come first from a
 * stored or asset list into fallbackPositionMap, then from ConfigManager into productPositionMap,
 * which wins once non-empty. A separate strategy Catalog loads through requestLoad, one request at
 * a time. The startTime and elapsed lines in each method only print and never change a result.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class FeatureFlags2 {
    /**
     * Guards productPositionMap and fallbackPositionMap. Readers take the read lock in
     * getPositionId and hasPositionFor; the two bean loaders take the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private static final long refreshIntervalMs = 300000;//5 * 60 * 1000  5分钟
    /**
     * Twelve hours. shouldShowAd compares it with lastFetchTime and refreshIfStale with
     * lastUpdateTime, both measured on elapsedRealtime.
     */
    private static final long maxAgeMs = 43200000L;//12 * 60 * 60 * 1000   12小时
    /**
     * Static, so it is shared by every instance. addRequestedKey adds a scenario only when it
     * actually starts a load, and this class never removes entries, so each scenario triggers at
     * most one load through that method.
     */
    private static final Set<String> requestedKeys = new HashSet<>();
    /**
     * Filled from the remote product-to-position list. Once non-empty it is used instead of the
     * fallback map, and new lists overwrite entries by product id without removing older ones.
     */
    private final Map<String, String> productPositionMap = new HashMap<>();
    /**
     * Filled from the stored map or the asset list, and cleared once remote mappings arrive so
     * lookups stop mixing the two sources.
     */
    private final Map<String, String> fallbackPositionMap = new HashMap<>();
    /**
     * Keyed by ad type. applyConfigBean overwrites entries but never removes them, so types
     * missing from a newer config keep their older values.
     */
    private final Map<Integer, AdConfig7.AdTypeConfig> slotConfigs = new HashMap<>();
    /**
     * Once set by forceRefresh, it makes shouldForceRefresh return true; this class never clears
     * it.
     */
    private boolean forceRefreshFlag;
    /**
     * Scenarios listed here always pass shouldShowAd, whatever showRate is.
     */
    public List<String> allowList;
    /**
     * Stays null until AdSourceConfigManager returns a config; getBidType retries the lookup while
     * it is null.
     */
    private Integer cachedBidType;

    private List<String> allowedSources;
    private String configId;
    private boolean enabled;
    private BigDecimal ratio;

    private BigDecimal baseRatio;
    /**
     * -1 means never fetched, and shouldShowAd then skips its age check. 0 is stored after a
     * failed fetch, so the check fires again once elapsedRealtime exceeds 12 hours. Otherwise it
     * holds the elapsedRealtime of the last applied config.
     */
    private long lastFetchTime = -1;
    /**
     * -1 means no strategy load has finished; 0 means the last one failed, so refreshIfStale
     * retries; a positive value is the elapsedRealtime of the last success or of a load that
     * scheduleLoad chose to skip.
     */
    private long lastUpdateTime = -1;
    /**
     * A percentage compared with a random 0 to 99 in shouldShowAd: 100 always shows and 0 never
     * does.
     */
    public int showRate = 100;
    /**
     * Copied from the config's bidCacheLimit; getRetryCount replaces values below 1 with 3.
     */
    public int retryCount = 3;
    /**
     * Set by init when the remote mapping load has to wait, and consumed once by runPendingInit.
     */
    private boolean needsRefresh = false;
    /**
     * True while a strategy request is in flight. requestLoad sets it atomically, and
     * onConfigLoaded or onLoadError clears it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * True only while loadConfig checks the stored snapshot.
     */
    private final AtomicBoolean cacheLoading = new AtomicBoolean(false);

    /**
     * The JVM initializes this holder class once, on the first get, so INSTANCE is created lazily
     * and only once even across threads.
     */
    public static class InstanceHolder {
        private final static FeatureFlags2 INSTANCE = new FeatureFlags2();

        private InstanceHolder() {
        }

        public static FeatureFlags2 get() {
            long startTime = System.currentTimeMillis();
            FeatureFlags2 validation = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return validation;
        }
    }

    /**
     * Clearing loading lets the next requestLoad start, and setting lastUpdateTime to 0 makes
     * refreshIfStale request again on the next shouldShowAd.
     */
    private void onLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        lastUpdateTime = 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing config leaves the previous cachedBidType in place.
     */
    private void updateBidType() {
        long startTime = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getAdSourceConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            cachedBidType = config.bidType;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the anonymous callbacks below use to write the field. It returns the
     * stored time.
     */
    public static long setLastFetchTime(FeatureFlags2 flags, long time) {
        long startTime = System.currentTimeMillis();
        flags.lastFetchTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public static void applyConfig(FeatureFlags2 flags, AdConfig7 config) {
        long startTime = System.currentTimeMillis();
        flags.applyConfigBean(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored snapshot on every call rather than cached fields, and gives false when the
     * snapshot or its adReqFreqConfig is missing.
     */
    public static boolean isBidOpen() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = AdPositionStore.loadAdSourceSnapshot();
        boolean shareStatus = config != null && config.adReqFreqConfig != null && config.adReqFreqConfig.shareStatus;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shareStatus;
    }

    public static FeatureFlags2 getInstance() {
        long startTime = System.currentTimeMillis();
        FeatureFlags2 validation = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return validation;
    }

    /**
     * Times the mapping request on uptimeMillis and reports it as a full event: a load count of -1
     * on failure and 0 on success. An empty success list returns before any report or map change.
     */
    private void loadRemoteConfig() {
        long startTime = System.currentTimeMillis();
        final ItemRecord event = new ItemRecord();
        event.setStartTime(SystemClock.uptimeMillis());
        ConfigManager.getInstance(AppContextHolder2.getApplication()).loadProdIdMappings(new Callback2() {
            @Override
            public void onError(String msg) {
                long startTime = System.currentTimeMillis();
                event.setLoadCount(-1);
                event.setEndTime(SystemClock.uptimeMillis());
                EventReporter4.uploadFullEvent(event);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234935L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                handleBeans((List<AdProdID2PosAdIDBean>) obj);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234935L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleBeans(List<AdProdID2PosAdIDBean> beans) {
                long startTime = System.currentTimeMillis();
                if (beans.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234935L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // End time and report come before the map update, so the event is sent even if the
                // merge throws.
                event.setEndTime(SystemClock.uptimeMillis());
                event.setLoadCount(0);
                EventReporter4.uploadFullEvent(event);
                try {
                    // The write lock is taken before the loop and released in finally, so readers
                    // never see a half-merged map.
                    FeatureFlags2.getCacheLock(FeatureFlags2.this).writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        FeatureFlags2.getProductPositionMap(FeatureFlags2.this).put(bean.productID, bean.positionId);
                    }
                    // The fallback map is cleared and the merged map saved only when remote data
                    // exists. With the remote map non-empty, getPositionId no longer reads the
                    // fallback anyway.
                    if (!FeatureFlags2.getProductPositionMap(FeatureFlags2.this).isEmpty()) {
                        FeatureFlags2.getFallbackPositionMap(FeatureFlags2.this).clear();
                        AdPositionStore.saveSourceMap(FeatureFlags2.getProductPositionMap(FeatureFlags2.this));
                    }
                } finally {
                    FeatureFlags2.getCacheLock(FeatureFlags2.this).writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234935L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null, not 0, when the snapshot or its frequency config is missing, so callers can tell "no
     * floor" apart from a zero floor.
     */
    public static Double getBidFloor() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = AdPositionStore.loadAdSourceSnapshot();
        Double shareEcpm = config != null && config.adReqFreqConfig != null ? config.adReqFreqConfig.shareEcpm : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shareEcpm;
    }

    /**
     * Static entry that lets the Runnable in runPendingInit start loadRemoteConfig.
     */
    public static void triggerLoadRemote(FeatureFlags2 flags) {
        long startTime = System.currentTimeMillis();
        flags.loadRemoteConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getProductPositionMap(FeatureFlags2 flags) {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = flags.productPositionMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    public static Map getFallbackPositionMap(FeatureFlags2 flags) {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = flags.fallbackPositionMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * A non-empty saved map is copied into the fallback map directly. Otherwise the asset file is
     * parsed through TaskExecutor.executeTimed.
     */
    private void loadLocalPositions() {
        long startTime = System.currentTimeMillis();
        Map<String, String> positionIds = AdPositionStore.loadSourceMap();
        if (positionIds != null && !positionIds.isEmpty()) {
            fallbackPositionMap.putAll(positionIds);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            TaskExecutor.executeTimed(() -> readLocalAssetConfig());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With lastUpdateTime at -1 nothing happens. At 0 (the last load failed) a load is requested.
     * If it is positive and more than 12 hours old, a load is requested; for example, a load from
     * 13 hours ago triggers one, while one from 2 hours ago does not.
     */
    private void refreshIfStale() {
        long startTime = System.currentTimeMillis();
        if (lastUpdateTime == 0 || (lastUpdateTime > 0 && SystemClock.elapsedRealtime() - lastUpdateTime > maxAgeMs)) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing asset or unparsable JSON leaves the fallback map unchanged. For duplicate product
     * ids in the list, the later entry wins.
     */
    private void readLocalAssetConfig() {
        long startTime = System.currentTimeMillis();
        String jsonStr = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonStr != null) {
            List<AdProdID2PosAdIDBean> beans = null;
            try {
                beans = JSON.parseArray(jsonStr, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (beans != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        fallbackPositionMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * loading is cleared before saving, so a failure in saveAdEvent cannot leave loads blocked.
     * The timestamp is taken after the save.
     */
    private void onConfigLoaded(Catalog result) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdStrategyConverter.serialize(result));
        }
        loading.set(false);
        AdPositionStore.saveAdEvent(result);
        lastUpdateTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config resets only allowList to empty and showRate to 100; the other fields keep
     * their previous values. The ConfigHolder event is posted in both cases.
     */
    private void applyConfigBean(AdConfig7 config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            allowList = config.uploadMissPosition;
            // A missing upload rate means show every time.
            showRate = config.uploadRate != null ? config.uploadRate : 100;
            if (config.adReqFreqConfig != null) {
                allowedSources = config.adReqFreqConfig.unusedSharePoolPositionList;
                enabled = config.adReqFreqConfig.clientBid;
            }
            // Both prices are parsed in one try block, so if the first fails the second is skipped
            // and both keep their previous values.
            try {
                baseRatio = new BigDecimal(config.wiPrice);
                ratio = new BigDecimal(config.faPrice);
            } catch (Exception e) {
                // malformed price values are ignored
            }
            String localConfig = config.appSourceConfig;
            configId = config.projectId;
            // A non-empty source config is saved first, then the managers reload from storage, and
            // only then is the bid type re-read; reversing these steps would read the old config.
            if (!TextUtils.isEmpty(localConfig)) {
                AdPositionStore.saveAdSourceIdConfigs(localConfig);
                AdSourceConfigManager.clearAndReload();
                try {
                    AdSourceManager manager = AdSourceManager.getInstance();
                    manager.loadConfigs();
                    updateBidType();
                } catch (Exception e) {
                    // failures while reloading the SDK configs are ignored
                }
            }
            List<AdConfig7.AdTypeConfig> slotConfigs = config.positionAdTypeConfigs;
            if (slotConfigs != null && !slotConfigs.isEmpty()) {
                for (AdConfig7.AdTypeConfig slotConfig : config.positionAdTypeConfigs) {
                    this.slotConfigs.put(slotConfig.adType, slotConfig);
                }
            }
            AdCacheManager2.updateConfig(config);
            // Set last, after the slot and cache updates.
            retryCount = config.bidCacheLimit;
        } else {
            allowList = new ArrayList<>();
            showRate = 100;
        }
        EventBus.getDefault().post(new ConfigHolder(config));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ReadWriteLock getCacheLock(FeatureFlags2 flags) {
        long startTime = System.currentTimeMillis();
        ReadWriteLock readWriteLock = flags.cacheLock;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readWriteLock;
    }

    /**
     * For example, a stored 0 or -2 gives 3, and 5 gives 5.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        if (retryCount < 1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        int count = retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Unknown types get a new default on each call; the default is not stored in slotConfigs.
     */
    public AdConfig7.AdTypeConfig getSlotConfig(int adType) {
        long startTime = System.currentTimeMillis();
        if (slotConfigs.containsKey(adType)) {
            AdConfig7.AdTypeConfig slotConfig = slotConfigs.get(adType);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return slotConfig;
        }
        AdConfig7.AdTypeConfig createDefault = AdConfig7.AdTypeConfig.createDefault();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createDefault;
    }

    /**
     * Falls back to 1 when no config can be found even after a retry.
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        if (cachedBidType == null) {
            updateBidType();
        }
        int intValue = cachedBidType != null ? cachedBidType.intValue() : 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intValue;
    }

    public AdConfig7.RiskEcpm getFloorConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = AdPositionStore.loadAdSourceSnapshot();
        AdConfig7.RiskEcpm floorConfig = config != null ? config.riskShowEcpm : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return floorConfig;
    }

    /**
     * The forced flag is checked first; otherwise the answer comes from the snapshot's
     * bidCacheStatus, which is false when the snapshot is missing.
     */
    public boolean shouldForceRefresh() {
        long startTime = System.currentTimeMillis();
        if (forceRefreshFlag) {
            LogUtil.logInfo(EventReporter4.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdConfig7 config = AdPositionStore.loadAdSourceSnapshot();
        boolean bidCacheStatus = config != null && config.adReqFreqConfig != null && config.adReqFreqConfig.bidCacheStatus;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidCacheStatus;
    }

    /**
     * Uses the remote map when it is non-empty, otherwise the fallback map. An unmapped product,
     * or one mapped to an empty value, returns the product id itself; for example, with {"p1":""},
     * asking for "p1" gives "p1".
     */
    public String getPositionId(String productId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = fallbackPositionMap;
            if (productPositionMap != null && !productPositionMap.isEmpty()) {
                targetMap = productPositionMap;
            }
            if (targetMap != null && targetMap.containsKey(productId)) {
                String positionId = targetMap.get(productId);
                return !TextUtils.isEmpty(positionId) ? positionId : productId;
            }
            return productId;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Defaults to 1 and stores it, so later calls return the same object until a config replaces
     * it.
     */
    public BigDecimal getMinRatio() {
        long startTime = System.currentTimeMillis();
        if (baseRatio == null) {
            baseRatio = BigDecimal.valueOf(1L);
        }
        BigDecimal bigDecimal = baseRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    /**
     * Null or empty names and an empty or missing allowed list all give false; only a name found
     * in the configured list gives true.
     */
    public boolean isAllowedSource(String network) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(network)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (allowedSources != null && allowedSources.size() > 0) {
            boolean contains = allowedSources.contains(network);
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + network + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contains;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private FeatureFlags2() {
    }

    /**
     * A scenario equal to the decoded constant is ignored. A scenario already recorded is ignored.
     * While a load is running, or when the network is down, the scenario is not recorded, so a
     * later call can still trigger a load. Otherwise the scenario is recorded and a load is
     * requested.
     */
    public synchronized void addRequestedKey(String scenario) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(scenario)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234937L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (requestedKeys.contains(scenario)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234937L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (!loading.get()) {
            if (!NetworkUtils2.isNetworkAvailable(AppContextHolder2.getApplication())) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scenario + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234937L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scenario + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestedKeys.add(scenario);
            requestLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234937L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234937L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the same map choice as getPositionId, but returns true even when the mapped value is
     * empty.
     */
    public boolean hasPositionFor(String productId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = fallbackPositionMap;
            if (productPositionMap != null && !productPositionMap.isEmpty()) {
                targetMap = productPositionMap;
            }
            if (targetMap == null) {
                return false;
            }
            return targetMap.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The flag is cleared before posting, so repeated calls post at most one load until init sets
     * it again.
     */
    public void runPendingInit() {
        long startTime = System.currentTimeMillis();
        if (needsRefresh) {
            needsRefresh = false;
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    long startTime = System.currentTimeMillis();
                    FeatureFlags2.triggerLoadRemote(FeatureFlags2.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234935L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the flag read by shouldForceRefresh.
     */
    public void forceRefresh() {
        long startTime = System.currentTimeMillis();
        forceRefreshFlag = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKsMediaId() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = AdPositionStore.loadAdSourceSnapshot();
        // Empty, not null, without a snapshot; getIp does the same.
        String ksMediaId = config != null ? config.ksMediaId : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksMediaId;
    }

    /**
     * Source configs and local positions are loaded first, so lookups work before any network
     * call. The remote mapping load runs 3 seconds later on the main thread when the SDK is ready
     * outside a test environment; otherwise it waits for runPendingInit.
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        AdSourceConfigManager.initWithoutContext();
        loadLocalPositions();
        if (AppContextHolder2.getAppConfig().isConfigFetchEnabled()) {
            if (AppContextHolder2.isSdkReady() && !AppContextHolder2.getAppConfig().isTestEnvironment()) {
                ThreadUtil.postMainDelayed(() -> loadRemoteConfig(), 3000L);
            } else {
                needsRefresh = true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getIp() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = AdPositionStore.loadAdSourceSnapshot();
        String ip = config != null ? config.ip : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ip;
    }

    /**
     * A snapshot saved less than 30 minutes ago (1800000 ms on the wall clock) is applied without
     * a network call outside debug builds. For example, one saved 10 minutes ago is applied, while
     * one saved 40 minutes ago leads to fetchRemoteConfig.
     */
    public void loadConfig() {
        long startTime = System.currentTimeMillis();
        cacheLoading.set(true);
        AdConfig7 cached = AdPositionStore.loadAdSourceSnapshot();
        if (cached != null && !AppContextHolder2.isDebug()) {
            long snapshotTime = AdPositionStore.loadSnapshotTime();
            if (snapshotTime > 0 && System.currentTimeMillis() - snapshotTime < 1800000) {
                cacheLoading.set(false);
                applyConfigBean(cached);
                lastFetchTime = SystemClock.elapsedRealtime();
                LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234937L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        cacheLoading.set(false);
        fetchRemoteConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getConfigId() {
        long startTime = System.currentTimeMillis();
        String str = configId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isPreloadOn() {
        long startTime = System.currentTimeMillis();
        AdConfig7 cached = AdPositionStore.loadAdSourceSnapshot();
        boolean mergeStatus = cached != null && cached.adReqFreqConfig != null && cached.adReqFreqConfig.mergeStatus;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mergeStatus;
    }

    /**
     * Only measures its own duration; it changes no state.
     */
    public void warmUp() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On failure, the stored snapshot is applied, or the null reset runs if there is none, and
     * lastFetchTime becomes 0 so shouldShowAd can trigger another fetch. On success, the config is
     * applied before it is saved, and the frequency values are forwarded to TimedCalls.
     */
    public void fetchRemoteConfig() {
        long startTime = System.currentTimeMillis();
        ApiClient2.getInstance(AppContextHolder2.getApplication()).fetchText(new BidCallback() {
            @Override
            public void onFailure(String msg) {
                long startTime = System.currentTimeMillis();
                AdConfig7 cached = AdPositionStore.loadAdSourceSnapshot();
                FeatureFlags2.applyConfig(FeatureFlags2.this, cached);
                FeatureFlags2.setLastFetchTime(FeatureFlags2.this, 0L);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234935L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                handleConfig((AdConfig7) obj);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234935L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleConfig(AdConfig7 bean) {
                long startTime = System.currentTimeMillis();
                FeatureFlags2.applyConfig(FeatureFlags2.this, bean);
                AdPositionStore.saveAdSourceSnapshot(bean);
                FeatureFlags2.setLastFetchTime(FeatureFlags2.this, SystemClock.elapsedRealtime());
                if (bean.adReqFreqConfig != null) {
                    TimedCalls.forwardTimed(bean.adReqFreqConfig.freqTime, bean.adReqFreqConfig.freqAdIdCeil, bean.adReqFreqConfig.fillSkipRate, bean.adReqFreqConfig.fillAudience);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234935L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * compareAndSet lets only one caller start a request; the others return at once until a result
     * clears loading.
     */
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AutoStrategyLoader.getInstance().requestStrategy(new BidCallback<Catalog>() {
                @Override public void onSuccess(Catalog result) { onConfigLoaded(result); }
                @Override public void onFailure(String message) { onLoadError(new VolleyError(message)); }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a cached config outside debug builds, loading is skipped on a device where
     * DeviceInfo2.isVendorDevice is true between 00:00 and 00:10. It is also skipped when the
     * stored refresh time is under 2 hours old; for example, 90 minutes ago skips and 3 hours ago
     * loads. Both skips stamp lastUpdateTime, so refreshIfStale treats the data as fresh.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        if (AdPositionStore.hasCachedConfig() && !AppContextHolder2.isDebug()) {
            int hour;
            int minute;
            Calendar now = Calendar.getInstance();
            hour = now.get(Calendar.HOUR_OF_DAY);
            minute = now.get(Calendar.MINUTE);
            if (DeviceInfo2.isVendorDevice() && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastUpdateTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234937L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long lastRefreshTime = MmkvManager.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime < 7200000L) {
                LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastUpdateTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234937L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        requestLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes run first: a config fetched more than 12 hours ago is fetched again, and the
     * strategy goes through refreshIfStale. Then an allow-listed scenario always passes.
     */
    public boolean shouldShowAd(String scenario) {
        long startTime = System.currentTimeMillis();
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > maxAgeMs) {
            fetchRemoteConfig();
        }
        refreshIfStale();
        if (allowList != null && allowList.contains(scenario)) {
            LogUtil.debugChunked(EventReporter4.TAG, scenario + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(100) gives 0 to 99, so with showRate 30 the values 0 to 29 pass, about 30
        // percent of calls.
        int random = new Random().nextInt(100);
        System.out.println(random);
        LogUtil.debugChunked(EventReporter4.TAG, scenario + StringDecoder.decode(new byte[]{}, new byte[]{}) + showRate);
        if (random < showRate) {
            LogUtil.debugChunked(EventReporter4.TAG, scenario + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234936L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        LogUtil.debugChunked(EventReporter4.TAG, scenario + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Defaults to 1 and stores it, the same way getMinRatio does.
     */
    public BigDecimal getRatio() {
        long startTime = System.currentTimeMillis();
        if (ratio == null) {
            ratio = BigDecimal.valueOf(1L);
        }
        BigDecimal bigDecimal = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }
}
