/*
 * Keeps the high-eCPM ad positions stocked by loading ads for them until each one's cache reaches
 * its configured minimum. preloadAll gets the position list through fetchConfig, drops positions
 * that are already stocked and starts up to maxLoadCount preloadItem loads. Each finished load
 * calls advance, which starts the next queued item, or clears refreshing and calls
 * AdPreloadManager.startRefresh once the queue is empty and no loads are active. After a load,
 * applyLoadResult schedules a delayed retry on the main thread if the cache is still short, with a
 * delay that grows with a per-position count. A read/write lock guards only activePositions and
 * loadingPositions is a synchronized set, while items, positionCounts and listeners are plain
 * collections.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 负责高 eCPM 广告位的动态加载和重试机制
 */
public final class HighEcpmPositionManager {
    // 日志标签 用于日志记录时区分不同的组件
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 高eCPM广告位配置项列表 包含多个广告位的配置信息
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
    // 配置获取时间 记录最近一次获取配置的时间戳
    private long configTime;
    // 请求开始时间 记录当前广告请求的开始时间戳
    private long requestStartTime;
    // 缓存时间 记录最近一次加载配置的时间戳
    private long cacheTime;
    // 当前活跃的广告位ID集合 正在进行加载的广告位
    private final Set<String> activePositions = new HashSet<>();
    // 广告位加载计数 记录每个广告位的重试次数
    private final Map<String, Integer> positionCounts = new HashMap<>();
    // 等待延迟重试的广告位集合
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<String>());
    // 读写锁 保证线程安全
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 缓存事件监听器列表
    private final List<CacheListener<AdSourceState>> listeners = new ArrayList<>();
    // 刷新状态标识 表示当前是否正在刷新广告位
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    // 单例模式 确保 HighEcpmPositionManager 只有一个实例 统一管理广告位的加载
    public static class SingletonHolder {
        /**
         * Holder-class idiom: INSTANCE is built when SingletonHolder is first initialised, so the
         * JVM's class-initialisation rules create one instance lazily without explicit locking.
         */
        private static final HighEcpmPositionManager INSTANCE = new HighEcpmPositionManager();

        /**
         * Returns the one shared instance, so every caller works on the same queue, counters,
         * active set and listener list.
         */
        public static HighEcpmPositionManager get() {
            long currentTimeMillis = System.currentTimeMillis();
            HighEcpmPositionManager instance = INSTANCE;
            // Every method here wraps its body in the same timing pattern: it reads the clock on
            // entry, computes the elapsed milliseconds before each return, and prints to standard
            // output only when that exceeds the fixed constant. The returned value never depends
            // on it.
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234888L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    // 获取单例实例
    public static HighEcpmPositionManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionManager instance = SingletonHolder.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // 立即加载单个广告位
    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Immediate load of a single position, reached from requestPosition and refreshPosition
        // through startLoad. Unlike preloadItem, it neither touches the items queue nor calls
        // advance, and it gives its AdLoadManager null where preloadItem passes a new ViewState.
        long currentTimeMillis = System.currentTimeMillis();
        // The integer position type becomes the string key used by activePositions, positionCounts
        // and loadingPositions. For example, type 5 becomes "5".
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        final LabelHolder labelHolder = new LabelHolder(poolId);
        // A load for this type is already tracked, either from a batch preload or from an earlier
        // immediate load. Starting another would give two loaders for one key, so the method
        // returns without loading.
        if (isPositionActive(positionType)) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A fresh loader is made for each call, and the anonymous listener below captures item,
        // poolId and positionType so that the results are attributed to this position.
        final AdLoadManager adLoadManager = new AdLoadManager(SdkBootstrap2.getApplication(), labelHolder, null);
        adLoadManager.bindListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // The active mark is cleared before the result is handled. If it stayed set, every
                // later loadItem or preloadItem for this type would be skipped, including the
                // retry that dispatchLoadResult may schedule.
                dropActivePosition(HighEcpmPositionManager.this, positionType);
                // Listener notification happens only on success paths: here and in preloadItem's
                // onAdLoaded. The loaded ad info is read from the same loader that fired this
                // callback.
                notifyLoaded(HighEcpmPositionManager.this, adLoadManager.getLoadedAdInfo(), item.getAdPositionType());
                // Passing true resets this position's retry count to 0 first. A retry can still be
                // scheduled after a success if the cache remains below minCacheCount.
                dispatchLoadResult(HighEcpmPositionManager.this, true, positionType, item);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229234888L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            @Override
            public void onAdFailed(String err) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // The failure path clears the active mark the same way but notifies no listeners.
                dropActivePosition(HighEcpmPositionManager.this, positionType);
                // Passing false leaves the retry count unchanged, so any retry scheduled now uses
                // a larger step and therefore a longer delay.
                dispatchLoadResult(HighEcpmPositionManager.this, false, positionType, item);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229234888L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // The listener is bound before updateConfig so that callbacks triggered by the configured
        // loader have a receiver.
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // The loader receives the item and the two timestamps last written by fetchConfig or
        // fetchConfigAsync: the request start and the time the config was obtained.
        adLoadManager.updateConfig(item, requestStartTime, cacheTime);
        // Adding the type here is what makes the isPositionActive check above turn away duplicates
        // until one of the callbacks removes it.
        addActivePosition(positionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 加载广告
    public static void startLoad(HighEcpmPositionManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Static bridge that the anonymous callbacks in requestPosition and refreshPosition use to
        // reach the private loadItem.
        long currentTimeMillis = System.currentTimeMillis();
        manager.loadItem(item);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this returns the stored count without incrementing it, creating a 0 entry
     * first. A position never seen before therefore yields 0, which applyLoadResult turns into
     * step 1.
     */
    private int nextPositionCount(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        ensurePositionCount(positionId);
        int count = positionCounts.get(positionId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Handles both an absent key and a key mapped to null, which HashMap allows. Either way the
     * entry becomes 0, so the unboxing in nextPositionCount never meets null.
     */
    private void ensurePositionCount(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!positionCounts.containsKey(positionId)) {
            positionCounts.put(positionId, 0);
        } else if (positionCounts.get(positionId) == null) {
            positionCounts.put(positionId, 0);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按重试次数在最小与最大时长之间线性计算下一次加载的延迟（毫秒）
    public static int computeRetryDelay(int step, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // The durations are treated as seconds and the result as milliseconds. Example:
        // minDuration 10, maxDuration 60 and stepCount 6 give loopStep 5 and delta 10. Step 1 then
        // gives 10 s, step 3 gives 30 s, step 6 gives 60 s, and step 8 gives 80 s capped to 60 s,
        // returned as 60000.
        long currentTimeMillis = System.currentTimeMillis();
        // Keeps the divisor at least 1 when stepCount is 0, 1 or negative, avoiding division by
        // zero. With stepCount 1, delta equals max minus min, so step 2 already reaches
        // maxDuration.
        int loopStep = Math.max(1, item.stepCount - 1);
        // Integer division truncates. For example, min 10, max 26 and stepCount 4 give delta 16/3
        // = 5, so step 4 gives 25 s rather than 26 s. A maxDuration below minDuration gives a
        // negative delta and delays that shrink with each step.
        int delta = (item.maxDuration - item.minDuration) / loopStep;
        // The cap applies only from above. applyLoadResult always passes a step of at least 1,
        // because stored counts are only 0 or a previous step.
        int delaySeconds = Math.min(item.minDuration + (step - 1) * delta, item.maxDuration);
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + delta + StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result stays an int, so a delaySeconds above 2147483 would overflow when multiplied
        // by 1000.
        int delayMillis = delaySeconds * 1000;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMillis;
    }

    /**
     * Read under the shared lock. advanceOrFinish uses it to decide whether an empty queue really
     * means the batch is over. The set also contains types started by loadItem.
     */
    private boolean hasActivePositions() {
        long currentTimeMillis = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return activePositions.size() > 0;
        } finally {
            lock.readLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Read under the shared lock. Both loadItem and preloadItem call this as their duplicate
     * guard, keyed by the position type string.
     */
    private boolean isPositionActive(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return activePositions.contains(positionType);
        } finally {
            lock.readLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The exclusive lock is needed because HashSet is not thread-safe, and readers may run on
     * other threads while loader callbacks mutate the set.
     */
    private void addActivePosition(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activePositions.add(positionType);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removing a type that is not present leaves the set unchanged, so a repeated removal for the
     * same type does no harm.
     */
    private void removeActivePosition(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activePositions.remove(positionType);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 从活跃列表中移除广告位
    public static void dropActivePosition(HighEcpmPositionManager manager, String positionType) {
        // Static bridge used by the loader callbacks in loadItem and preloadItem to clear the
        // active mark through the private method.
        long currentTimeMillis = System.currentTimeMillis();
        manager.removeActivePosition(positionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writing 0 makes the next scheduled retry use step 1, so its delay drops back to minDuration.
     * This happens on any success, and when a delayed retry finds the cache already filled.
     */
    private void resetPositionCount(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        positionCounts.put(positionId, 0);
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 处理广告位加载的结果，缓存不足时延迟重试
    private void applyLoadResult(boolean success, String positionId, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // The order of the steps matters. A success resets the count first. A stocked cache then
        // stops everything. An already-pending retry blocks a second one. Only after these checks
        // is a new delayed retry scheduled.
        long currentTimeMillis = System.currentTimeMillis();
        if (success) {
            // The reset comes before the cache check, so a success restarts the delay escalation
            // even when no retry is needed.
            resetPositionCount(positionId);
        }
        // Once the cache holds enough loaders, no retry is scheduled. After a failure the count is
        // kept as it was.
        if (isEnoughCached(item)) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Results from loadItem, from preloadItem and from earlier retries all arrive here. This
        // check keeps at most one delayed retry per position pending.
        if (loadingPositions.contains(positionId)) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The step is the stored count plus one. For example, after two retries have run,
        // runScheduledLoad has stored 2, so this gives step 3.
        int step = nextPositionCount(positionId) + 1;
        int waitMillis = computeRetryDelay(step, item);
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + step);
        // The lambda captures step, and runScheduledLoad stores it as the new count when it fires.
        // The escalation therefore advances only when a retry actually runs, not when it is
        // scheduled.
        ThreadUtil.postMainDelayed(() -> runScheduledLoad(item, positionId, step), waitMillis);
        // Marking the position as pending is what turns away further results here, and triggers in
        // preloadPosition, until runScheduledLoad removes the mark.
        loadingPositions.add(positionId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge through which the loader callbacks report success or failure into
     * applyLoadResult.
     */
    public static void dispatchLoadResult(HighEcpmPositionManager manager, boolean success, String positionId,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.applyLoadResult(success, positionId, item);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runScheduledLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionId, int step) {
        // Runs on the main thread after the computed delay. The cache is checked again because
        // other loads may have filled it in the meantime.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Already stocked: the escalation is reset and the pending mark cleared, and no request is
        // made.
        if (isEnoughCached(item)) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetPositionCount(positionId);
            loadingPositions.remove(positionId);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Storing the step makes the next applyLoadResult compute step plus one. For example, a
        // retry at step 2 stores 2, so the following retry uses step 3 with a longer delay.
        putPositionCount(positionId, step);
        // The pending mark is cleared before the request so that the result of this request can
        // schedule the next retry.
        loadingPositions.remove(positionId);
        // requestPosition re-reads the config and loads through loadItem. It does nothing while
        // AdPreloadManager is not loading, in which case the chain of retries stops here.
        requestPosition(positionId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 记录广告位加载的次数
    private void putPositionCount(String positionId, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        positionCounts.put(positionId, count);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called through advance after each preload callback, and recursively when preloadItem skips a
     * busy type. Each completion starts at most one new preload, so the number of concurrent batch
     * loads never grows beyond the batch size that schedulePreload set.
     */
    private void advanceOrFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!items.isEmpty()) {
            // preloadItem removes the head item on both of its branches, so repeated calls move
            // through the queue instead of picking the same item again.
            preloadItem(items.get(0));
        } else if (!hasActivePositions()) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Clears the flag only if it is set and is a no-op otherwise, which lets
            // preloadPosition act again.
            refreshing.compareAndSet(true, false);
            AdPreloadManager.getInstance().startRefresh();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 继续加载下一个广告位或结束预加载
    public static void advance(HighEcpmPositionManager manager) {
        // Static bridge used by preloadItem's callbacks to continue the batch after a load
        // finishes.
        long currentTimeMillis = System.currentTimeMillis();
        manager.advanceOrFinish();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 异步加载某个广告位的内容
    private void preloadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Batch load of one queued item. Unlike loadItem, it removes the item from items, uses a
        // ViewState and a scene key, and continues the batch from its callbacks.
        long currentTimeMillis = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        // 判断是否有广告池在同一广告位
        if (isPositionActive(positionType)) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // A busy type is dropped from the queue rather than deferred, so it is not loaded
            // again in this batch. The recursion then moves on to the next item, and a long run of
            // busy items recurses once per item.
            items.remove(item);
            advanceOrFinish();
        } else {
            // 请求广告
            final LabelHolder labelHolder = new LabelHolder(poolId);
            // This loader receives a new ViewState, where loadItem passes null.
            final AdLoadManager adLoadManager = new AdLoadManager(SdkBootstrap2.getApplication(), labelHolder, new ViewState());
            adLoadManager.bindListener(new AdListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // The order here is: clear the active mark, let advance start the next queued
                    // item, then notify listeners and handle the result. The next load therefore
                    // starts before this result is processed.
                    dropActivePosition(HighEcpmPositionManager.this, positionType);
                    advance(HighEcpmPositionManager.this);
                    notifyLoaded(HighEcpmPositionManager.this, adLoadManager.getLoadedAdInfo(), item.getAdPositionType());
                    dispatchLoadResult(HighEcpmPositionManager.this, true, positionType, item);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1703229234887L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
                @Override
                public void onAdFailed(String err) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    dropActivePosition(HighEcpmPositionManager.this, positionType);
                    // advance runs on failure as well, so a failed item never stalls the batch.
                    advance(HighEcpmPositionManager.this);

                    List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // A retry is considered only if the item has at least one adConfig or
                    // bidConfigs entry. When both are null or empty, the failure is not passed to
                    // applyLoadResult, so no retry is scheduled for it.
                    boolean shouldReportError = (adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());

                    if (shouldReportError) {
                        dispatchLoadResult(HighEcpmPositionManager.this, false, positionType, item);
                    }
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1703229234887L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });

            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The scene key is built from StringDecoder output followed by the pool id, so each
            // pool gets its own key.
            adLoadManager.setSceneKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // As in loadItem, the loader is configured with the item and the timestamps from the
            // most recent config fetch. The item is removed from the queue and marked active right
            // after this.
            adLoadManager.updateConfig(item, requestStartTime, cacheTime);

            // 项目容器中移除
            items.remove(item);
            // 添加进活跃列表
            addActivePosition(positionType);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通知所有的监听器，当广告加载事件发生时触发通知
    private void notifyListeners(AdInfo2 adInfo, int adPositionType) {
        // Builds a new AdSourceState for each listener from the ad info and position type. The
        // list is iterated directly, so it must not be modified from inside onEvent, or
        // ArrayList's iterator throws ConcurrentModificationException.
        long currentTimeMillis = System.currentTimeMillis();
        for (CacheListener<AdSourceState> listener : listeners) {
            listener.onEvent(new AdSourceState(adInfo, 2, adPositionType));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge called by the success callbacks so that listeners hear about each loaded ad.
     */
    public static void notifyLoaded(HighEcpmPositionManager manager, AdInfo2 adInfo, int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.notifyListeners(adInfo, adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 判断是否已经缓存了足够的广告
    private boolean isEnoughCached(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Counts the cached loaders for the position type through AdLoaderCache2's default ranker
        // and compares the count with minCacheCount. Example: minCacheCount 2 and a count of 2
        // gives true, while a count of 1 gives false. A minCacheCount of 0 or less is always
        // satisfied, so such a position is never loaded by the batch or by retries.
        long currentTimeMillis = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        int sum = AdLoaderCache2.defaultRanker().getLoaderCount(positionType, true);
        boolean isEnoughCached = sum >= item.minCacheCount;
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sum + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnoughCached;
    }

    /**
     * Static bridge used by requestPosition and refreshPosition to skip loading when the cache
     * already holds enough loaders.
     */
    public static boolean isCacheFull(HighEcpmPositionManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean full = manager.isEnoughCached(item);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return full;
    }

    // 获取高 eCPM 配置，本地配置过期时从后台请求
    private void fetchConfig(final BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // requestStartTime is refreshed on every call and passed on to each loader that is
        // configured later. The locally stored config is read first, and the remote source is used
        // only when isConfigExpired says so.
        long currentTimeMillis = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean config = AdPositionStore.loadHighEcpmConfig();
        if (isConfigExpired(config)) {
            // On remote success, both timestamps are set, the bottom pool is updated and the
            // callback receives the flattened list. The result is saved to the store only after
            // the callback returns.
            ConfigManager.getInstance(SdkBootstrap2.getApplication()).loadHighEcpmConfig(new Callback2<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean result) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    setConfigTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    BottomAdPoolManager.getInstance().updateHighEcpmConfig(result);
                    callback.onSuccess(listItems(HighEcpmPositionManager.this, result));
                    AdPositionStore.saveHighEcpmConfig(result);
                    long l2 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l2 > 1703229234888L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onError(String msg) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // 更新请求缓存时间
                    setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    // 上报错误
                    final ErrorReport errorReport = new ErrorReport();
                    errorReport.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorReport.errorMessage = msg;
                    EventReporter4.uploadBean(errorReport);
                    // Falls back to the stored config even if it is stale. Failure reaches the
                    // callback only when no config is stored at all.
                    if (config != null) {
                        BottomAdPoolManager.getInstance().updateHighEcpmConfig(config);
                        callback.onSuccess(listItems(HighEcpmPositionManager.this, config));
                    } else {
                        callback.onFailure(msg);
                    }
                    long l2 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l2 > 1703229234888L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {
            // Fresh local path: only cacheTime moves forward. The config is non-null here because
            // isConfigExpired returns true for null.
            cacheTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateHighEcpmConfig(config);
            callback.onSuccess(collectItems(config));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 判断当前的缓存时间是否过期
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        // configTime lives only in memory and starts at 0, so the first check in a process reports
        // expired even when a stored config exists.
        long currentTimeMillis = System.currentTimeMillis();
        // The window is 12 × 60 × 60 × 1000 = 43,200,000 ms, or 12 hours, which fits in an int.
        // For example, a config fetched at time T is expired from T + 12 h + 1 ms onward. A null
        // config is always expired.
        boolean expired = System.currentTimeMillis() - configTime > (12 * 60 * 60 * 1000) || config == null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    // 从后台获取广告配置
    public void fetchConfigAsync(final BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Unlike fetchConfig, this always asks the remote source regardless of expiry. The stored
        // config is only a fallback when the remote call fails. refreshPosition uses this path.
        long currentTimeMillis = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();

        // 加载本地缓存配置
        final HighEcpmPositionConfigBean config = AdPositionStore.loadHighEcpmConfig();
        // 加载远程配置
        ConfigManager.getInstance(SdkBootstrap2.getApplication()).loadHighEcpmConfig(new Callback2<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {
                long currentTimeMillis1 = System.currentTimeMillis();
                setConfigTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                // 将底部广告池更新
                BottomAdPoolManager.getInstance().updateHighEcpmConfig(result);
                // 遍历 success 和 error 数组
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = listItems(HighEcpmPositionManager.this, result);
                // The callback runs before the config is saved, so any code it triggers still
                // reads the previous stored config through AdPositionStore.
                callback.onSuccess(list);
                // 保存配置到本地
                AdPositionStore.saveHighEcpmConfig(result);
                long l2 = System.currentTimeMillis() - currentTimeMillis1;
                if (l2 > 1703229234888L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // 更新请求缓存时间
                setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                // 上报错误
                final ErrorReport errorReport = new ErrorReport();
                errorReport.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorReport.errorMessage = msg;
                EventReporter4.uploadBean(errorReport);
                // As in fetchConfig, configTime stays unchanged on error and the stored config is
                // used as a fallback when there is one.
                if (config != null) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolManager.getInstance().updateHighEcpmConfig(config);
                    callback.onSuccess(listItems(HighEcpmPositionManager.this, config));
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure(msg);
                }
                long l2 = System.currentTimeMillis() - currentTimeMillis1;
                if (l2 > 1703229234888L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 遍历 success 和 error 数组
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean result) {
        // Success items come first and error items after them, both as the common item type. This
        // order decides the first match in requestPosition and refreshPosition and the head of the
        // batch queue. A null or empty list simply contributes nothing, but result itself must be
        // non-null.
        long currentTimeMillis = System.currentTimeMillis();
        // A new ArrayList is returned on every call, so a list handed to setItems can be mutated
        // by the batch without affecting the config bean.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> success = result.poolConfigs;
        if (success != null && !success.isEmpty()) {
            list.addAll(success);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> error = result.errorPoolConfigs;
        if (error != null && !error.isEmpty()) {
            list.addAll(error);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Static, raw-typed bridge used by the remote-config callbacks to flatten a config into the
     * item list.
     */
    public static List listItems(HighEcpmPositionManager manager, HighEcpmPositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = manager.collectItems(config);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    // 查找本地未过期配置中指定广告位的配置项
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String positionId) {
        // Only the stored config is consulted, and only while it is not expired. Because
        // configTime is set only by a remote success, this returns null until one has happened in
        // this process.
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdPositionStore.loadHighEcpmConfig();
        if (!isConfigExpired(config)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectItems(config)) {
                // Matches by the string form of the position type and returns the first match in
                // collectItems order.
                if (String.valueOf(item.getAdPositionType()).equals(positionId)) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1703229234889L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 设置缓存时间
    public static long setCacheTime(HighEcpmPositionManager manager, long cacheTime) {
        // Static setter used by the config callbacks. It returns the value it stored.
        long currentTimeMillis = System.currentTimeMillis();
        manager.cacheTime = cacheTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    // 设置配置时间
    public static long setConfigTime(HighEcpmPositionManager manager, long configTime) {
        // Only a remote config success calls this, and that is what starts the 12-hour window
        // checked by isConfigExpired.
        long currentTimeMillis = System.currentTimeMillis();
        manager.configTime = configTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configTime;
    }

    // 设置待加载的配置项列表
    public static List setItems(HighEcpmPositionManager manager, List list) {
        // Replaces the queue reference instead of copying. preloadItem and loadBatch later remove
        // elements from this same list, so the list passed in must be mutable.
        long currentTimeMillis = System.currentTimeMillis();
        manager.items = list;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Exposes the flag so that preloadAll's failure callback can clear it.
     */
    public static AtomicBoolean getRefreshing(HighEcpmPositionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean refreshing = manager.refreshing;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    // 添加事件监听器
    public void addListener(CacheListener<AdSourceState> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Duplicates are not rejected, so a listener added twice receives each event twice.
        listeners.add(listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 移除事件监听器
    public boolean removeListener(CacheListener<AdSourceState> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Removes only the first occurrence and reports whether anything was removed.
        boolean removed = listeners.remove(listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }


    // 请求某一个广告位的数据
    public void requestPosition(final String positionId) {
        // Loads one position on demand, using the config that fetchConfig provides, which honours
        // expiry. It is the step a delayed retry ends in.
        long currentTimeMillis = System.currentTimeMillis();
        // AdPreloadManager 未处于加载状态时跳过
        if (!AdPreloadManager.getInstance().isLoading()) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        fetchConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> idList) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // A null or empty list is only logged, and nothing is loaded.
                if (idList == null || idList.isEmpty()) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1703229234887L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first item whose type string equals positionId is considered. Later
                // items with the same type are ignored.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : idList) {
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        // Loads only when the cache is short. loadItem still skips the load if the
                        // type is already active.
                        if (!isCacheFull(HighEcpmPositionManager.this, item)) {
                            // 加载广告
                            startLoad(HighEcpmPositionManager.this, item);
                        } else {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1703229234887L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }

                // Reached when no item matches positionId. The method only logs.
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229234887L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFailure(String msg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229234887L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 刷新广告位
    public void refreshPosition(final String positionId) {
        // Same matching and loading as requestPosition, with two differences: it forces a remote
        // config fetch through fetchConfigAsync, and it has no AdPreloadManager loading gate.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        fetchConfigAsync(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> idList) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // A null or empty list is only logged.
                if (idList == null || idList.isEmpty()) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1703229234887L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // The first item whose type string equals positionId decides; it is loaded only if
                // its cache is short.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : idList) {
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!isCacheFull(HighEcpmPositionManager.this, item)) {
                            // 加载广告
                            startLoad(HighEcpmPositionManager.this, item);
                        } else {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1703229234887L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }

                // Reached when no item matches positionId. The method only logs.
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229234887L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFailure(String msg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Config failure, with no stored config to fall back on, is only logged.
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229234887L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查广告位是否需要加载
    public boolean checkAdPosition(String curPositionId, PositionConfigBean bean) {
        // Returns true, meaning a load is needed, whenever it cannot decide. It returns false only
        // when the high pool entry for the bean's ad type lists curPositionId. Example: adType 3
        // with positionIds ["a","b"] gives false for "a" and true for "c".
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig7 snapshot = AdPositionStore.loadAdSourceSnapshot();
        // A null bean or a missing snapshot counts as needing a load.
        if (bean == null || snapshot == null) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A snapshot without high pool entries is treated the same as a missing one.
        if (snapshot.highPoolConfigList == null || snapshot.highPoolConfigList.size() == 0) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The debug dump only logs every pool's adType and positionIds and does not affect the
        // result.
        if (SdkBootstrap2.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig7.PoolConfig config : snapshot.highPoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(config.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (config.positionIds != null) {
                    for (String id : config.positionIds) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.debugChunked(TAG, sb.toString());
        }
        int adPositionType = bean.getAdPositionType();
        // The first entry whose adType equals the bean's position type decides the answer. Any
        // later entries with the same adType are never read.
        for (AdConfig7.PoolConfig config : snapshot.highPoolConfigList) {
            if (adPositionType == config.adType) {
                // A matching entry with no position ids counts as needing a load.
                if (config.positionIds == null || config.positionIds.isEmpty()) {
                    LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1703229234889L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
                boolean needReload = !config.positionIds.contains(curPositionId);
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + curPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + needReload);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229234889L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return needReload;
            }
        }
        // No entry matches this ad type, so a load is needed.
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    // 缓存池填充方法
    public void preloadAll(int maxLoadCount) {
        // Full batch refill. Setting refreshing makes preloadPosition stand aside until the batch
        // ends. The compareAndSet leaves the flag true if it was already set.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshing.compareAndSet(false, true);
        fetchConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The fetched list becomes the queue, and startBatch then begins loading from it.
                setItems(HighEcpmPositionManager.this, result);
                startBatch(HighEcpmPositionManager.this, maxLoadCount);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229234886L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFailure(String msg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // When no config is available at all, the flag is cleared so that per-position
                // preloads work again.
                getRefreshing(HighEcpmPositionManager.this).compareAndSet(true, false);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229234886L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from preloadAll's callback to the private loadBatch.
     */
    public static void startBatch(HighEcpmPositionManager manager, int maxLoadCount) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.loadBatch(maxLoadCount);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 分批加载
    private void loadBatch(int maxLoadCount) {
        long currentTimeMillis = System.currentTimeMillis();
        // With nothing to load, the batch ends at once: the flag is cleared and
        // AdPreloadManager.startRefresh is called.
        if (items == null || items.isEmpty()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshing.compareAndSet(true, false);
            AdPreloadManager.getInstance().startRefresh();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stocked items are collected first and removed afterwards, because removing them from
        // items inside the for-each loop would make ArrayList's iterator throw
        // ConcurrentModificationException.
        final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> complete = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
            if (isEnoughCached(item)) {
                complete.add(item);
            }
        }
        // Items that are already stocked are dropped, so they are not loaded in this batch.
        items.removeAll(complete);
        schedulePreload(maxLoadCount);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按批次预加载广告位
    private void schedulePreload(int maxLoadCount) {
        // 如果剩余项目列表为空，重置广告位并启动刷新
        if (items.isEmpty()) {
            // Reached when loadBatch removed every item because all were already stocked. The
            // batch finishes the same way as when the queue runs dry.
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().startRefresh();
            refreshing.compareAndSet(true, false);
            return;
        }
        // Never starts more loads than there are items. For example, 3 items with a maxLoadCount
        // of 5 start 3 loads. A maxLoadCount of 0 or less starts nothing and leaves refreshing
        // set.
        if (items.size() < maxLoadCount) {
            maxLoadCount = items.size();
        }
        for (int index = 0; index < maxLoadCount; index++) {
            // A busy item causes preloadItem to recurse through advanceOrFinish, which can consume
            // more than one item in a single iteration. The queue therefore has to be checked
            // again on each pass.
            if (items.isEmpty()) {
                return;
            }
            // Always takes the head item, which relies on preloadItem removing it on both of its
            // branches.
            preloadItem(items.get(0));
        }
    }

    // 预加载某个广告位的广告
    public void preloadPosition(String positionId, String triggerType) {
        long currentTimeMillis = System.currentTimeMillis();
        // While a batch refill is running, single-position preloads are refused so that they do
        // not compete with it.
        if (refreshing.get()) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 检查是否正在等待重试
        if (loadingPositions.contains(positionId)) {
            // 如果广告位正在当前请求中 直接返回
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234889L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 尝试查找指定广告池的加载配置项
        final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem = findConfigItem(positionId);
        // Without a fresh local config item the cache cannot be checked, so a refresh is forced.
        // Otherwise a refresh happens only when the cache is below minCacheCount. triggerType only
        // appears in the log.
        if (configItem == null || !isEnoughCached(configItem)) {
            // 如果未找到配置项或者缓存数量未满足则刷新
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + triggerType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getInstance returns the holder's single instance, and refreshPosition fetches the
            // remote config before deciding whether to load.
            getInstance().refreshPosition(positionId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234889L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
