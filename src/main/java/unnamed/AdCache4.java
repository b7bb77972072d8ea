/*
 * Keeps one process-wide cache of ad loaders keyed by label, each stamped with the time its load
 * finished, and limits how many loads run at once. A request goes through doLoad, which skips
 * labels that are already cached and unexpired or already in flight, parks the request in a queue
 * while five loads are active, and otherwise starts an AdLoadManager. The listener on that manager
 * stores the result, drops the label from the active set, pulls one queued request, and may sweep
 * for expired entries. Callers take a ready loader with getLoader or pollLoader, and the static
 * helpers are how the anonymous listener reaches this instance's private state.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCache4 {
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

// 广告缓存持续时长，默认为45分钟（由业务调用setCacheDuration修改）
    private static long cacheDurationMillis = TimeUnit.MINUTES.toMillis(45);
// 广告加载器缓存表，标签 -> AdLoader
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Volatile so that a thread which sees a non-null reference outside the lock also sees a fully
     * constructed object, which double-checked locking depends on.
     */
    private static volatile AdCache4 instance;
// 每个广告标签的加载完成时间，用于过期判断
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    // 同时进行中的加载请求上限
    private static final int MAX_ACTIVE_ADS = 5;

// 上次刷新过期缓存的时间（时间戳）
    private volatile long lastCleanupTime;

// 当前正在加载的广告请求集合
    private volatile Set<LabelHolder> activeRequests = new HashSet<>();
// 读写锁，用于并发安全地访问 activeRequests
    private ReadWriteLock lock = new ReentrantReadWriteLock();
// 等待加载的广告请求队列
    private Queue<LabelHolder> pendingRequests = new LinkedBlockingQueue<>();

    /**
     * 获取单例实例（延迟加载，双重检查锁）
     */
    public static AdCache4 getInstance() {
        long start = System.currentTimeMillis();
        // The unlocked check skips synchronization on every call after the first creation.
        if (instance == null)
            synchronized (AdCache4.class) {
                {
                    // The second check under the lock stops two threads that both passed the first
                    // check from each creating an instance.
                    if (instance == null)
                        instance = new AdCache4();
                }
            }
        // Reading the volatile field once means the value returned is the same one that was
        // checked.
        AdCache4 local = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return local;
    }

    /**
     * 私有构造函数
     */
    private AdCache4() {
    }

    /**
     * 移除指定标签的所有请求（供回调使用）
     */
    public static void removeRequestsFor(AdCache4 cache, String label) {
        long start = System.currentTimeMillis();
        // Takes the write lock and drops every active request with this label, freeing its slot in
        // the five-request limit.
        cache.removeRequestsById(label);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 获取加载时间表（供回调使用）
     */
    public static ConcurrentMap getLoadTimes(AdCache4 cache) {
        long start = System.currentTimeMillis();
        // Returns the live map rather than a copy, so a put by the caller changes what getLoader
        // and isExpired see.
        ConcurrentMap<String, Long> times = cache.loadTimes;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return times;
    }

    /**
     * 获取加载器缓存表（供回调使用）
     */
    public static ConcurrentMap getLoaders(AdCache4 cache) {
        long start = System.currentTimeMillis();
        // Same live map that getLoader reads, so a put here replaces the cached loader for that
        // label.
        ConcurrentMap<String, AdLoader> map = cache.loaders;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return map;
    }

    /**
     * 刷新过期缓存（供回调使用）
     */
    public static void checkAndRefresh(AdCache4 cache) {
        long start = System.currentTimeMillis();
        // Does nothing unless a full cache duration has passed since the last sweep and no loads
        // are active or queued.
        cache.refreshExpired();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 加载队列中的下一个请求（供回调使用）
     */
    public static void tryShowPendingFor(AdCache4 cache) {
        long start = System.currentTimeMillis();
        // Takes at most one request off the queue per call.
        cache.tryShowPending();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 设置缓存有效时长
     * @param minutes 分钟数
     */
    public void setCacheDuration(int minutes) {
        long start = System.currentTimeMillis();
        // Stored in milliseconds, e.g. 30 minutes becomes 1,800,000. Because the field is static,
        // the change applies to every label, including entries loaded earlier. With 0, isExpired
        // is always true, since the elapsed time is never below zero.
        cacheDurationMillis = TimeUnit.MINUTES.toMillis(minutes);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 加载广告（外部接口）
     * @param activity 当前Activity
     * @param holder   广告标签持有对象
     */
    public void loadAd(Activity activity, LabelHolder holder) {
        long start = System.currentTimeMillis();
        // Passes autoShow as false, so loads started here only fill the cache.
        doLoad(activity, holder, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 获取指定标签的广告加载器（如未过期）
     * @param label 广告标签
     * @return AdLoader 或 null
     */
    public AdLoader getLoader(String label) {
        long start = System.currentTimeMillis();
        AdLoader loaderInstance = loaders.get(label);
        // An expired entry is reported as missing but left in the map. For example, with 45
        // minutes configured, a loader stored at time t is returned at t+44 min and gives null
        // from t+45 min.
        if (loaderInstance == null || isExpired(label)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return null;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return loaderInstance;
    }

    /**
     * 预加载多个广告
     * @param activity  当前Activity
     * @param labels    广告标签列表
     */
    public void preload(Activity activity, List<String> labels) {
        long start = System.currentTimeMillis();
        // A null or empty list returns without starting any load.
        if (labels == null || labels.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return;
        }
        for (String labelItem : labels) {
            // A label repeated in the list is normally dropped by doLoad's in-flight check,
            // because the first request stays in the active set until its callback runs.
            loadAd(activity, new LabelHolder(labelItem));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 从缓存中移除广告加载器（如匹配）
     * @param label             广告标签
     * @param loaderToCompare   需匹配的广告加载器
     */
    public void removeLoaderIfSame(String label, AdLoader loaderToCompare) {
        long start = System.currentTimeMillis();
        // Compares by identity, so a newer loader stored under the same label is not removed by a
        // caller holding an older instance.
        if (loaders.get(label) == loaderToCompare) {
            loaders.remove(label);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 取出并移除缓存中的广告加载器（如有效）
     * @param label 广告标签
     * @return AdLoader 或 null
     */
    public AdLoader pollLoader(String label) {
        long start = System.currentTimeMillis();
        // Needed because ConcurrentHashMap does not accept null keys.
        if (label == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return null;
        }
        // Goes through getLoader so the expiry rule applies; an expired loader is neither returned
        // nor removed here.
        if (getLoader(label) != null) {
            // Removing hands the loader to the caller, so later calls for this label return null
            // until a new load completes.
            AdLoader tmpLoader = loaders.remove(label);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return tmpLoader;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return null;
    }

    /**
     * 内部广告加载方法
     * @param activity  当前Activity
     * @param holder    广告标签持有对象
     * @param autoShow  是否加载后立即展示
     */
    public void doLoad(Activity activity, LabelHolder holder, boolean autoShow) {
        long start = System.currentTimeMillis();
        // Without an activity or application context the request is logged and dropped, not
        // queued.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtil.logWarn(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return;
        }
        String label = holder.getLabelCopy();
        // A cached, unexpired loader means no new load is needed.
        if (loaders.get(label) != null && !isExpired(label)) {
            LogUtil.verboseChunked(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + label);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return;
        }
        // Matches by label string, so a different holder carrying the same label still counts as
        // in flight.
        if (containsRequest(holder)) {
            LogUtil.verboseChunked(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + label);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return;
        }
        // At five active loads the request waits in the queue. It is retried only when some load
        // finishes or fails and tryShowPending runs.
        if (activeRequests.size() >= MAX_ACTIVE_ADS) {
            enqueueRequest(holder);
            LogUtil.verboseChunked(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + label);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return;
        }
        LogUtil.verboseChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + label);
        // The state records the load as requested and whether the ad should be shown once it
        // arrives.
        final ViewState state = new ViewState();
        state.setLoaded(true);
        state.setShown(autoShow);
        final AdLoadManager loadManager = new AdLoadManager(activity, holder, state);
        loadManager.bindListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long innerStart = System.currentTimeMillis();
                AdLoader loader = loadManager.getLoader();
                if (loader != null) {
                    // Caches the loader's getCacheLoader result, not the loader itself. The
                    // timestamp taken here starts the expiry clock.
                    getLoaders(AdCache4.this).put(label, loader.getCacheLoader());
                    getLoadTimes(AdCache4.this).put(label, System.currentTimeMillis());
                    LogUtil.verboseChunked(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + label);
                    // Frees the slot first, so the queued request that tryShowPending starts is
                    // counted against a smaller active set. The sweep runs last because it
                    // requires both the active set and the queue to be empty.
                    removeRequestsFor(AdCache4.this, label);
                    tryShowPendingFor(AdCache4.this);
                    checkAndRefresh(AdCache4.this);
                }
                long innerCost = System.currentTimeMillis() - innerStart;
                if (innerCost > 1703229234723L)
                    System.out.println(innerCost + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            }

            @Override
            public void onAdFailed(String errorMessage) {
                long innerStart = System.currentTimeMillis();
                // The failure path frees the slot and advances the queue the same way but stores
                // nothing, so a later loadAd for this label starts a fresh load.
                removeRequestsFor(AdCache4.this, label);
                tryShowPendingFor(AdCache4.this);
                LogUtil.logError(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + label);
                checkAndRefresh(AdCache4.this);
                long innerCost = System.currentTimeMillis() - innerStart;
                if (innerCost > 1703229234723L)
                    System.out.println(innerCost + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            }
        });
        // Registered before loading starts, so a callback fired during startLoading finds the
        // holder to remove, and a repeat doLoad for the same label sees it as in flight.
        addRequest(holder);
        loadManager.startLoading();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 判断缓存是否过期
     * @param label 广告标签
     * @return boolean
     */
    private boolean isExpired(String label) {
        long start = System.currentTimeMillis();
        Long lastTime = loadTimes.get(label);
        // A label never loaded counts as expired. For example, with 45 minutes configured, an
        // entry stored 2,700,000 ms ago is expired, because the comparison is greater-or-equal.
        boolean result = lastTime == null || (System.currentTimeMillis() - lastTime) >= cacheDurationMillis;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return result;
    }

    /**
     * 将广告请求加入队列
     * @param holder 广告标签持有对象
     */
    private void enqueueRequest(LabelHolder holder) {
        long start = System.currentTimeMillis();
        // The queue is unbounded, so add does not block. The same label can be queued more than
        // once, and doLoad filters repeats when each one is polled.
        pendingRequests.add(holder);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 判断指定标签是否在当前活跃请求中
     * @param holder 广告标签持有对象
     * @return boolean
     */
    private boolean containsRequest(LabelHolder holder) {
        long start = System.currentTimeMillis();
        // The read lock lets several checks run together while keeping addRequest and
        // removeRequestsById out during the scan.
        lock.readLock().lock();
        try {
            for (LabelHolder existing : activeRequests) {
                // Labels are compared with equals on their string values, not by holder identity.
                if (existing.getLabelCopy().equals(holder.getLabelCopy())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        }
    }

    /**
     * 添加广告请求到活跃集合
     * @param holder 广告标签持有对象
     */
    private void addRequest(LabelHolder holder) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(holder);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        }
    }

    /**
     * 取出队列中的下一个请求并尝试加载
     */
    private void tryShowPending() {
        long start = System.currentTimeMillis();
        // When there is no top activity, the queue is left untouched until a later callback.
        Activity activity = SdkBootstrap2.getTopActivity();
        if (activity != null) {
            // The request is removed from the queue whether or not it is loaded; one with an empty
            // label is discarded.
            LabelHolder nextHolder = pendingRequests.poll();
            if (nextHolder != null && !TextUtils.isEmpty(nextHolder.getLabelCopy())) {
                // loadAd repeats every check in doLoad, so the request may go straight back into
                // the queue if five loads are still active.
                loadAd(activity, nextHolder);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * 移除指定标签的所有请求
     * @param label 广告标签
     */
    private void removeRequestsById(String label) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, because removing from a HashSet
            // while iterating over it would throw ConcurrentModificationException.
            List<LabelHolder> toRemove = new ArrayList<>();
            for (LabelHolder holderInstance : activeRequests) {
                if (holderInstance.getLabelCopy().equals(label)) {
                    toRemove.add(holderInstance);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234724L)
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        }
    }

    /**
     * 刷新过期缓存，自动重新加载
     */
    private void refreshExpired() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // lastCleanupTime starts at 0, so the first call always passes this check. After that,
        // with 45 minutes configured, a sweep at t blocks further sweeps until t+2,700,000 ms.
        if (now - lastCleanupTime >= cacheDurationMillis) {
            // Sweeps run only when idle; a skipped sweep leaves lastCleanupTime unchanged, so the
            // next callback tries again.
            if (activeRequests.size() == 0 && pendingRequests.size() == 0) {
                LogUtil.logInfo(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // Stamped before the loop, so the reloads it starts cannot trigger a nested sweep
                // through their own callbacks within the same period.
                lastCleanupTime = now;
                // Iterating a ConcurrentHashMap key set does not throw if entries change during
                // the loop; it may or may not reflect those changes.
                for (String label : loaders.keySet()) {
                    // An entry can disappear between reading the key and this lookup, for example
                    // through pollLoader, and the inner null check then skips it.
                    if (loaders.get(label) == null || isExpired(label)) {
                        Activity activity = SdkBootstrap2.getTopActivity();
                        if (activity != null) {
                            AdLoader loaderInstance = loaders.get(label);
                            if (loaderInstance != null) {
                                // Reloads using the holder kept by the old loader. doLoad sees the
                                // entry as expired and starts a new load, and the old loader stays
                                // cached until onAdLoaded overwrites it. Beyond five expired
                                // labels, the extra requests wait in the queue.
                                loadAd(activity, loaderInstance.getLabelHolder());
                            }
                        }
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234724L)
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }
}
