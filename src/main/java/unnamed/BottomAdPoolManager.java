/*
 * Keeps bottom-pool ads topped up for each position type by walking a list of configured pool
 * items one at a time, and retries on a timer while any position is still short. refreshPools
 * builds a LinkedList of success items followed by error items and passes it to loadPoolItems,
 * which hands the head to loadPools; loadPools either starts one ad load and continues from the
 * listener callback, or drops the head and recurses. When the list is empty, checkAllPositions
 * compares each known position's stored count with its minimum and, through retryOrGiveUp and
 * scheduleRetry, reruns loadHighEcpmConfig after 30 seconds until maxPoolSize attempts are used
 * up. Shared state is poolConfig, positionTypes, the lock-guarded in-flight counts in loadCounts,
 * and the processing and loading flags that make refreshPools return early while a pass or a
 * pending retry is active. A configuration must be set through updateConfig or
 * updateHighEcpmConfig before refreshPools does anything.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Singleton reached through getInstance; every method except the constructor measures its own
 * elapsed time and prints it only when it exceeds a fixed threshold.
 */
public class BottomAdPoolManager {

    /**
     * Tag used by most log calls in this class; it is decoded once, when the class loads, and the
     * listener callbacks in loadPools log under a separately decoded tag instead.
     */
    private static final String logTag = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final int extraCacheCount = 2;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking or lazy-creation
     * check.
     */
    private static final BottomAdPoolManager instance = new BottomAdPoolManager();
    /**
     * Set by scheduleRetry while a delayed retry is pending and cleared by finishHighEcpmLoad when
     * that retry fires; refreshPools returns early while it is true.
     */
    private boolean loading = false;
    /**
     * Latest pool configuration; stays null until updateConfig or updateHighEcpmConfig gets a
     * non-null value, and refreshPools does nothing while it is null. getMinCacheCount reads each
     * position's minimum from it.
     */
    private BottomAdPoolConfig poolConfig;

    /**
     * Counts consecutive passes that ended with some position still short; reset to 0 when every
     * position is satisfied or when retryOrGiveUp reaches maxPoolSize.
     */
    private final AtomicInteger failureCount = new AtomicInteger(0);
    /**
     * Delay handed to scheduleRetry: 30,000 ms, which scheduleRetry logs as 30 seconds.
     */
    private static final int retryIntervalMillis = 30000;
    /**
     * Guards loadCounts only: incrementLoadCount and decrementLoadCount take the write lock,
     * hasReachedLimit takes the read lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Filled from the success entries of the current configuration; checkAllPositions checks only
     * these types and updateHighEcpmConfig derives maxPoolSize from them.
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * Added to each position's minimum in updateHighEcpmConfig and also the starting value of
     * maxPoolSize.
     */
    private static final int baseSlotCount = 2;

    // 最大重试次数（动态计算，基于最小缓存数量 + baseSlotCount）
    private int maxPoolSize = baseSlotCount;

    // 正在加载中的广告数量（按广告位类型分别统计）
    private final Map<String, Integer> loadCounts = new HashMap<>();

    // 广告池处理状态标志
    private final AtomicBoolean processing = new AtomicBoolean(false);

    /**
     * Private so the eager instance stays the only one.
     */
    private BottomAdPoolManager() {
    }

    /**
     * Returns true when HighEcpmPositionManager reports the stored high-eCPM configuration as
     * expired; loadHighEcpmConfig then fetches a fresh copy before refreshing instead of
     * refreshing straight away.
     */
    private boolean checkHighEcpmAllowed() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean configBean = AdPositionStore.loadHighEcpmConfig();
        boolean value = HighEcpmPositionManager.getInstance().isConfigExpired(configBean);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Runs on the main thread when the task posted by scheduleRetry fires.
     */
    private void finishHighEcpmLoad() {
        long start = System.currentTimeMillis();
        // Must be cleared before loadHighEcpmConfig, because that call ends in refreshPools, which
        // would otherwise see the flag still set and return without loading anything.
        loading = false;
        LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        loadHighEcpmConfig();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 增加指定广告位正在加载的数量。
     */
    private void incrementLoadCount(String adType) {
        long start = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            // An absent key counts as 0, so the first load for a type stores 1; a type already at
            // 1 goes to 2.
            int count = loadCounts.get(adType) != null ? loadCounts.get(adType) + 1 : 1;
            loadCounts.put(adType, count);
        } finally {
            cacheLock.writeLock().unlock();
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断指定广告位正在加载的数量是否已达到最小缓存数量。
     */
    private boolean hasReachedLimit(String typeKey, int typeInt) {
        long start = System.currentTimeMillis();
        try {
            // The limit is the position's minimum cache count, not a separate setting: with a
            // minimum of 2 and two loads in flight this returns true; a type whose minimum is 0 is
            // always at its limit.
            cacheLock.readLock().lock();
            int loaded = loadCounts.get(typeKey) != null ? loadCounts.get(typeKey) : 0;
            int target = getMinCacheCount(typeInt);
            return loaded >= target;
        } finally {
            cacheLock.readLock().unlock();
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化所有可用广告位类型。
     */
    private void loadPositionTypes(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        // Only success entries are recorded, so error entries never become position types checked
        // after a pass.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> list = config.poolConfigs;
        // Cleared first so types missing from a new configuration stop being checked by
        // checkAllPositions.
        positionTypes.clear();
        if (list != null) {
            for (PositionConfigBean i : list) {
                int adPositionType = i.getAdPositionType();
                positionTypes.add(adPositionType);
                LogUtil.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ) + adPositionType);
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 依次加载列表中的广告池配置。
     */
    private void loadPools(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> loadItems) {
        // Each call handles only the head of loadItems; callers must pass a non-empty list, since
        // get(0) throws on an empty one.
        long start = System.currentTimeMillis();
        // The same LinkedList is later passed back from the listener into loadPoolsFrom, so each
        // removal below shortens what the next step sees.
        final BottomAdPoolConfig.BottomAdPoolConfigItem ad = loadItems.get(0);
        final int adPositionType = ad.getAdPositionType();
        final String adPoolId = ad.getAdPoolId();

        LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + adPoolId + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + adPositionType);

        final String typeKey = String.valueOf(adPositionType);
        // A load starts only when the stored count for the type is below its minimum and fewer
        // than that minimum are in flight; example: minimum 3, stored 1, two in flight starts a
        // load, three in flight skips it.
        boolean isPositionRequired = shouldLoadPosition(adPositionType);
        if (isPositionRequired && !hasReachedLimit(typeKey, adPositionType)) {
            // Balanced by the decrement in onAdFailed or onAdLoaded; in this branch the walk
            // continues only from those callbacks, so processing stays true until one of them
            // runs.
            incrementLoadCount(typeKey);

            LabelHolder labelHolder = new LabelHolder(adPoolId);

            // Both callbacks do the same bookkeeping, so a failed load does not stop the walk:
            // release the in-flight slot for typeKey, log, then resume with the remaining items.
            AdLoadManager loadManager = new AdLoadManager(SdkBootstrap2.getApplication(),
                    labelHolder, new ViewState(), new AdListenerAdapter() {
                @Override
                public void onAdFailed(String error) {
                    long start = System.currentTimeMillis();
                    super.onAdFailed(error);
                    // The slot is released before resuming, so the next item of the same type is
                    // measured without this finished load.
                    decrementLoadCountFor(BottomAdPoolManager.this, typeKey);
                    LogUtil.logInfo(StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + adPoolId + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + adPositionType);
                    // Resumes through the static helper, which calls loadPoolItems on this
                    // manager; once the list is empty that clears processing and runs
                    // checkAllPositions.
                    loadPoolsFrom(BottomAdPoolManager.this, loadItems);
                    long spend = System.currentTimeMillis() - start;
                    if (spend > 1703229234912L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    super.onAdLoaded();
                    decrementLoadCountFor(BottomAdPoolManager.this, typeKey);
                    LogUtil.logInfo(StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + adPoolId + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + adPositionType);
                    // Same continuation as in onAdFailed: the walk proceeds to the next remaining
                    // item whether the load succeeded or not.
                    loadPoolsFrom(BottomAdPoolManager.this, loadItems);
                    long spend = System.currentTimeMillis() - start;
                    if (spend > 1703229234912L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // Store created for this pool id and handed to loadAd; getConfiguredCount reads counts
            // from the default strategy store instead.
            AdLoaderStore loaderStore = AdLoaderCache2.newStrategy(adPoolId);
            loadManager.loadAd(loaderStore);
            // The head is removed after the load is started, so the callback-driven continuation
            // begins with the following item.
            loadItems.remove(ad);
            LogUtil.logInfo(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + adPoolId + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + adPositionType);
        } else {
            // Picks the logged reason: the position still needs ads but its in-flight limit is
            // reached, versus the position does not need loading.
            String logMgs = isPositionRequired ? StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) : StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
            LogUtil.logInfo(logTag, StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + logMgs + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + adPoolId + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + adPositionType);
            // Skipped items are dropped and the walk continues synchronously, so each run of
            // skipped items adds one loadPoolItems and loadPools frame per item to the call stack.
            loadItems.remove(ad);
            loadPoolItems(loadItems);
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the listener callbacks use to continue the walk on a given manager; the raw
     * List goes straight to loadPoolItems.
     */
    public static void loadPoolsFrom(BottomAdPoolManager manager,
                                     List loadItems) {
        long start = System.currentTimeMillis();
        manager.loadPoolItems(loadItems);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例。
     */
    public static BottomAdPoolManager getInstance() {
        long start = System.currentTimeMillis();
        // The instance already exists from class loading, so this only reads the static field.
        BottomAdPoolManager value = instance;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Static bridge the listener callbacks use to release an in-flight slot on a given manager.
     */
    public static void decrementLoadCountFor(BottomAdPoolManager manager,
                                             String typeKey) {
        long start = System.currentTimeMillis();
        manager.decrementLoadCount(typeKey);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将有效与无效的广告池配置合并成待加载列表。
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig config) {
        // Success entries come first, then error entries, so every success position is tried
        // before any error position; a null or empty list on either side is skipped. Example: two
        // success items and one error item give a three-item list in that order.
        long start = System.currentTimeMillis();
        // A fresh LinkedList per call: loadPools removes the head on each step, which is cheap
        // here, and removals never touch the lists held by poolConfig.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> list = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPositionList = config.poolConfigs;
        if (successPositionList != null && !successPositionList.isEmpty()) {
            list.addAll(successPositionList);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPositionList = config.errorPoolConfigs;
        if (errorPositionList != null && !errorPositionList.isEmpty()) {
            list.addAll(errorPositionList);
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    private int getConfiguredCount(int positionType) {
        long start = System.currentTimeMillis();
        // Reads the count stored for the type, keyed by the type as a decimal string;
        // shouldLoadPosition treats this value as the current cache count.
        AdLoaderStore cache = AdLoaderCache2.defaultStrategy();
        int value = cache.readInt(String.valueOf(positionType), false);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 扣减指定广告位的计数。
     */
    private void decrementLoadCount(String adType) {
        long start = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            // Floored at zero, so a count of 1 becomes 0 and a count of 0 stays 0.
            int value = Math.max(0, loadCounts.get(adType) - 1);
            loadCounts.put(adType, value);
        } finally {
            cacheLock.writeLock().unlock();
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isLoading() {
        long start = System.currentTimeMillis();
        // Plain read of the flag that scheduleRetry sets and finishHighEcpmLoad clears.
        boolean value = loading;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private void loadPoolItems(List loadItems) {
        long start = System.currentTimeMillis();
        // A null or empty list ends the pass; otherwise processing marks a pass as running so
        // refreshPools rejects overlapping calls.
        if (loadItems != null && !loadItems.isEmpty()) {
            // 标记开始处理
            processing.set(true);
            // May return while the pass is still running, because a started load continues later
            // from its callback.
            loadPools(loadItems);
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 重置处理标志
            processing.set(false);
            LogUtil.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            checkAllPositions();
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 延迟后重新执行高 eCPM 配置的加载流程。
     */
    private void scheduleRetry(long delayMs) {
        long start = System.currentTimeMillis();
        // Set before posting, so refreshPools rejects calls until the delayed task runs
        // finishHighEcpmLoad and clears it.
        loading = true;
        // ThreadUtil posts the task to the main thread after delayMs milliseconds.
        ThreadUtil.postMainDelayed(this::finishHighEcpmLoad, delayMs);
        LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + delayMs / 1000 + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查指定广告位是否需要继续拉取：缓存数量小于最小缓存数量时需要加载。
     */
    private boolean shouldLoadPosition(int positionType) {
        // Compares the stored count with the configured minimum; example: stored 1, minimum 2
        // gives true, while a type with minimum 0 and a stored count of 0 gives false.
        long start = System.currentTimeMillis();
        int currentCacheCount = getConfiguredCount(positionType);
        int targetMinCacheCount = getMinCacheCount(positionType);
        boolean shouldLoad = currentCacheCount < targetMinCacheCount;
        LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + positionType + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + currentCacheCount + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + targetMinCacheCount + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + shouldLoad);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldLoad;
    }

    /**
     * Success entries are searched first, so if a type appears in both lists its success minimum
     * wins; a type only in the error list returns 0 after a warning with its error message, and an
     * unknown type or null configuration also returns 0.
     */
    private int getMinCacheCount(int positionType) {
        long start = System.currentTimeMillis();
        if (poolConfig != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = poolConfig.poolConfigs;
            if (poolConfigs != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem positionConfig : poolConfigs) {
                    if (positionType == positionConfig.getAdPositionType()) {
                        int minAdCount = positionConfig.minCacheAdCount;
                        LogUtil.debugChunked(logTag, StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ) + positionType + StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ) + minAdCount);
                        long spend = System.currentTimeMillis() - start;
                        if (spend > 1703229234913L) {
                            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return minAdCount;
                    }
                }
            }
        }
        // Reached only when no success entry matched; a minimum of 0 makes hasReachedLimit true,
        // so such positions are skipped by loadPools.
        if (poolConfig != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = poolConfig.errorPoolConfigs;
            if (errorPoolConfigs != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem positionConfig : errorPoolConfigs) {
                    if (positionType == positionConfig.getAdPositionType()) {
                        LogUtil.logWarn(logTag, StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ) + positionConfig.getAdPoolId() + StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ) + positionConfig.errorMsg + StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ));
                        long spend = System.currentTimeMillis() - start;
                        if (spend > 1703229234913L) {
                            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 0;
                    }
                }
            }
        }
        LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + positionType + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 遍历所有广告位，若仍有缺口则延迟重试或在超过最大重试次数后放弃。
     * 只有当所有广告位都已达到缓存数量时才重置失败计数。
     */
    private void checkAllPositions() {
        // Called once at the end of every pass; only types in positionTypes are checked, so
        // shortfalls in error-only positions never trigger a retry.
        long start = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        boolean needsRetry = false;

        // 检查所有初始化的广告位类型
        for (Integer positionType : positionTypes) {
            if (shouldLoadPosition(positionType)) {
                needsRetry = true;
            }
        }

        if (needsRetry) {
            retryOrGiveUp();
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            failureCount.set(0);
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void retryOrGiveUp() {
        long start = System.currentTimeMillis();
        // Example with maxPoolSize 3: the first short pass gives 1 and retries, the second gives 2
        // and retries, the third gives 3 and gives up, so at most maxPoolSize minus one retries
        // are scheduled per run.
        int count = failureCount.incrementAndGet();
        if (count >= maxPoolSize) {
            LogUtil.logWarn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + maxPoolSize + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            // Reset so a later refresh that still comes up short starts with a fresh retry budget.
            failureCount.set(0);
        } else {
            // The retry reruns loadHighEcpmConfig through finishHighEcpmLoad, not refreshPools
            // directly, so an expired high-eCPM configuration is fetched again first.
            scheduleRetry(retryIntervalMillis);
            LogUtil.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + count + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + maxPoolSize);
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告池是否正在处理中
     */
    private boolean isProcessing() {
        long start = System.currentTimeMillis();
        // True from the start of a non-empty pass until loadPoolItems receives an empty list.
        boolean value = processing.get();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Entry point used by retries; without an expired configuration refreshPools runs
     * synchronously, otherwise it runs from the fetch callback.
     */
    public void loadHighEcpmConfig() {
        long start = System.currentTimeMillis();
        if (checkHighEcpmAllowed()) {
            LogUtil.logWarn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            // Both onSuccess and onFailure end in refreshPools, so the pools are refreshed whether
            // or not the fetch works; the fetched list itself is not read here.
            HighEcpmPositionManager.getInstance().fetchConfigAsync(new BidCallback() {
                @Override
                public void onSuccess(Object result) {
                    long start = System.currentTimeMillis();
                    // Unchecked cast of the callback result to a List.
                    onConfigLoaded((List) result);
                    long spend = System.currentTimeMillis() - start;
                    if (spend > 1703229234912L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void onConfigLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs) {
                    long start = System.currentTimeMillis();
                    refreshPools();
                    long spend = System.currentTimeMillis() - start;
                    if (spend > 1703229234912L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String error) {
                    long start = System.currentTimeMillis();
                    refreshPools();
                    long spend = System.currentTimeMillis() - start;
                    if (spend > 1703229234912L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            refreshPools();
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when the first base pool whose adType matches the item's position type
     * has a non-empty positionIds list containing sspId; a missing item, snapshot or pool list, an
     * empty id list, or no matching pool all return true. Example: ids a and b, sspId b gives
     * false, sspId c gives true.
     */
    public boolean isAdAllowed(String sspId,
                               PositionConfigBean item) {
        long start = System.currentTimeMillis();
        AdConfig7 snapshot = AdPositionStore.loadAdSourceSnapshot();
        if (item == null || snapshot == null || snapshot.basePoolConfigList == null || snapshot.basePoolConfigList.size() == 0) {
            LogUtil.logWarn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // In debug builds the whole snapshot, with each pool's type and position ids, is written
        // as one chunked log entry.
        if (SdkBootstrap2.isDebug()) {
            StringBuilder poolLog = new StringBuilder();
            poolLog.append(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            for (AdConfig7.PoolConfig config : snapshot.basePoolConfigList) {
                poolLog.append(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )).append(config.adType).append(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
                List<String> positionIds = config.positionIds;
                if (positionIds != null) {
                    for (String pid : positionIds) {
                        poolLog.append(pid).append(StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ));
                    }
                }
                poolLog.append(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            LogUtil.debugChunked(logTag, poolLog.toString());
        }
        int adPositionType = item.getAdPositionType();
        // The first matching pool decides; later entries with the same adType are never examined.
        for (AdConfig7.PoolConfig poolConfig : snapshot.basePoolConfigList) {
            if (adPositionType == poolConfig.adType) {
                if (poolConfig.positionIds != null && !poolConfig.positionIds.isEmpty()) {
                    boolean allowed = !poolConfig.positionIds.contains(sspId);
                    LogUtil.debugChunked(logTag, StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + sspId + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + adPositionType + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + allowed);
                    long spend = System.currentTimeMillis() - start;
                    if (spend > 1703229234913L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return allowed;
                } else {
                    LogUtil.debugChunked(logTag, StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + adPositionType + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ));
                    long spend = System.currentTimeMillis() - start;
                    if (spend > 1703229234913L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + adPositionType + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Ignores a null bean; otherwise wraps its bottom and error lists in a new BottomAdPoolConfig,
     * refreshes positionTypes, then raises maxPoolSize.
     */
    public void updateHighEcpmConfig(HighEcpmPositionConfigBean configBean) {
        long start = System.currentTimeMillis();
        if (configBean == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        poolConfig = new BottomAdPoolConfig(configBean.bottomAdPoolConfigs, configBean.errorBottomAdPoolConfigs);
        LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        loadPositionTypes(poolConfig);
        for (Integer positionType : positionTypes) {
            // maxPoolSize only grows: minimums 3 and 1 need 5 and 3, so it becomes 5, or keeps an
            // already higher value from an earlier update.
            int minCacheCount = getMinCacheCount(positionType);
            int requiredCount = minCacheCount + baseSlotCount;
            maxPoolSize = Math.max(maxPoolSize, requiredCount);
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告池配置
     */
    public void updateConfig(BottomAdPoolConfig configBean) {
        long start = System.currentTimeMillis();
        if (configBean == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Replaces the configuration and position types but leaves maxPoolSize unchanged, unlike
        // updateHighEcpmConfig.
        poolConfig = configBean;
        LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        loadPositionTypes(poolConfig);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新广告池，依次加载配置中的广告位
     */
    public void refreshPools() {
        // Three guards run in order before a pass starts: no configuration, a pass already in
        // progress, and a retry still pending.
        long start = System.currentTimeMillis();
        if (poolConfig == null) {
            LogUtil.logWarn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 检查是否正在处理中
        if (isProcessing()) {
            LogUtil.logWarn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoading()) {
            LogUtil.logWarn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            long spend = System.currentTimeMillis() - start;
            if (spend > 1703229234913L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A fresh list is built on each call, so loading walks a copy and the configuration keeps
        // all its entries for later passes.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> loadItems = collectPoolItems(poolConfig);
        if (!loadItems.isEmpty()) {
            loadPoolItems(loadItems);
        } else {
            LogUtil.logWarn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1703229234913L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
