/*
 * Preloads ad positions and tracks which cache keys are loading. preload fetches a PreLoadBean
 * once through ConfigManager; preloadBean then starts up to queueSize positions through
 * loadConfig, which skips keys already cached in AdLoaderCache2 or already loading. Each started
 * load moves its config from the caller's list into pendingConfigs and its key into loadingIds.
 * Its callback clears both, pulls the next config from the same list through loadFirst, and calls
 * maybeLoad, which starts the high-eCPM preload once pendingConfigs is empty in auto-bidding mode.
 * loadForConfig and loadForRequest serve single slots and share loadingIds, guarded by
 * pendingLock. Three AtomicBoolean one-shot gates and a holder-based single instance complete the
 * shared state.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 * 负责管理广告的预加载逻辑，包括配置管理、加载队列控制和缓存检查
 */
public class AdPreloadManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 正在加载的广告位ID集合，由pendingLock保护
    private final Set<String> loadingIds = new HashSet<>();

    // 正在加载的广告配置列表
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();

    // 读写锁，用于保护对loadingIds的并发访问
    private final ReadWriteLock pendingLock = new ReentrantReadWriteLock();


    // 使用原子布尔值控制状态
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Set by preload's compareAndSet and cleared only by the config error callback, so a failed
     * fetch can be retried but a successful one is never repeated.
     */
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    /**
     * One-shot gate for startRefresh; this class never resets it.
     */
    private final AtomicBoolean refreshStarted = new AtomicBoolean(false);

    /**
     * Upper bound on how many loads preloadBean starts in its first pass; preloadBean overwrites
     * the default of 3 with bean.adLoadQueueSize, and startLoading passes it on to preloadAll.
     */
    private int queueSize = 3;


    /**
     * Starts at most one new load from the head of configList; an empty list does nothing.
     * loadConfig removes skipped entries and calls back here, so a run of cached or loading
     * entries is consumed in one call. Example: [A cached, B loading, C] removes A, removes B,
     * then starts C.
     */
    private void loadFirst(List<PreLoadBean.AdConfigBean> configList, boolean isAutoBidding) {
        long startTime = System.currentTimeMillis();
        if (!configList.isEmpty()) {
            PreLoadBean.AdConfigBean configBean = configList.get(0);
            loadConfig(configList, configBean, isAutoBidding);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Every method times itself with currentTimeMillis and prints only when the elapsed
        // milliseconds exceed this fixed threshold; the check never changes a result.
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precondition: configBean is an element of configList, because every branch removes it from
     * that list before returning.
     */
    private void loadConfig(List<PreLoadBean.AdConfigBean> configList, PreLoadBean.AdConfigBean configBean, boolean isAutoBidding) {
        long startTime = System.currentTimeMillis();
        String adPosId = configBean.adPosId;
        String vAdPosId = configBean.vAdPosId;
        // The cache key prefers vAdPosId and falls back to adPosId; with adPosId "p1" and an empty
        // vAdPosId the key is "p1", with vAdPosId "v1" it is "v1".
        String cachedKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        if (AdLoaderCache2.defaultSelector().hasLoader(cachedKey)) {
            // 缓存已存在，跳过该配置
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            // Removing the bean before recursing is what lets loadFirst advance; without it get(0)
            // would return the same bean and the recursion would never end. Recursion depth grows
            // by one per consecutive skipped entry.
            configList.remove(configBean);
            loadFirst(configList, isAutoBidding);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The key is already in flight from this method or loadForConfig, so the config is dropped
        // instead of loaded twice.
        if (isLoadingId(cachedKey)) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            configList.remove(configBean);
            loadFirst(configList, isAutoBidding);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marked before the manager is built so later checks see the key as busy; only this load's
        // callbacks clear it.
        addLoadingId(cachedKey);
        LabelHolder holder = new LabelHolder(adPosId);
        // The manager gets the application, a LabelHolder for adPosId (even when vAdPosId was used
        // as the key), a fresh ViewState and a listener that drives the chain to the next config.
        AdLoadManager manager = new AdLoadManager(SdkBootstrap2.getApplication(), holder, new ViewState(), new AdListenerAdapter() {

            // On success the key and the pending entry are released before chaining, so the next
            // call to loadFirst and maybeLoad see the updated state.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                super.onAdLoaded();
                removeLoadingIdLogged(AdPreloadManager.this, cachedKey);
                getPendingConfigs(AdPreloadManager.this).remove(configBean);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreloadManager.this).toString());
                // Uses the same configList captured by loadConfig, so each finished load replaces
                // itself with the next waiting config and the number in flight stays near its
                // starting count.
                loadFirstLogged(AdPreloadManager.this, configList, isAutoBidding);
                // Runs after loadFirst: if loadFirst started another load, pendingConfigs is
                // non-empty again and maybeLoad does not start the high-eCPM preload.
                maybeLoadLogged(AdPreloadManager.this, isAutoBidding);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234904L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

    // Failure is handled exactly like success: the position is not retried, its key is freed and
    // the chain moves on to the next config.
    @Override
    public void onAdFailed(String s) {
        long startTime = System.currentTimeMillis();
        super.onAdFailed(s);
        removeLoadingIdLogged(AdPreloadManager.this, cachedKey);
        getPendingConfigs(AdPreloadManager.this).remove(configBean);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreloadManager.this).toString());
        loadFirstLogged(AdPreloadManager.this, configList, isAutoBidding);
        maybeLoadLogged(AdPreloadManager.this, isAutoBidding);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
        });
        // Same key choice as the cache key: a non-empty vAdPosId starts the manager through
        // resetState, otherwise through reset.
        if (!TextUtils.isEmpty(vAdPosId)) {
            manager.resetState();
        } else {
            manager.reset();
        }
        // The bean leaves the waiting list and joins pendingConfigs, which maybeLoad must see
        // empty before starting the high-eCPM preload.
        configList.remove(configBean);
        pendingConfigs.add(configBean);
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static entry the preload success callback uses to reach the private preloadBean on a given
     * instance.
     */
    public static void onPreLoadBean(AdPreloadManager me, PreLoadBean bean, boolean isAutoBidding) {
        long startTime = System.currentTimeMillis();
        me.preloadBean(bean, isAutoBidding);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the load callbacks use to call loadFirst; the raw List is passed through
     * unchecked.
     */
    public static void loadFirstLogged(AdPreloadManager me, List configList, boolean isAutoBidding) {
        long startTime = System.currentTimeMillis();
        me.loadFirst(configList, isAutoBidding);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the load callbacks to the private maybeLoad.
     */
    public static void maybeLoadLogged(AdPreloadManager me, boolean isAutoBidding) {
        long startTime = System.currentTimeMillis();
        me.maybeLoad(isAutoBidding);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from both listener classes to removeLoadingId.
     */
    public static void removeLoadingIdLogged(AdPreloadManager me, String s) {
        long startTime = System.currentTimeMillis();
        me.removeLoadingId(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the SDK is not ready, this returns before reading the bean; preloadStarted stays set,
     * so later preload calls are refused with only a warning.
     */
    private void preloadBean(PreLoadBean bean, boolean isAutoBidding) {
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap2.isSdkReady()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Overwrites the instance-wide queue size, which later startLoading calls also pass to
        // preloadAll.
        queueSize = bean.adLoadQueueSize;
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);
        List<PreLoadBean.AdConfigBean> configList = bean.positionList;
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + configList.toString());
        // With no positions there is nothing to wait on, so maybeLoad runs at once; in
        // auto-bidding mode with nothing pending that starts the high-eCPM preload.
        if (configList.isEmpty()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            maybeLoad(isAutoBidding);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 计算要处理的广告数量
        int count = configList.size() < queueSize ? configList.size() : queueSize;

        // Each iteration starts at most one load, because loadConfig removes the head and skipped
        // entries are consumed inside that same call. Example: [A cached, B, C, D] with count 3
        // removes A and starts B, then starts C, then starts D.
        for (int i = 0; i < count; i++) {
            // Skips can drain the list before count is reached: [A cached, B] gives count 2; the
            // first pass removes A and starts B, and the second finds the list empty and returns.
            if (configList.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234905L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            PreLoadBean.AdConfigBean configBean = configList.get(0);
            loadConfig(configList, configBean, isAutoBidding);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the write lock so no reader sees the set mid-update; removing a key that is not
     * present has no effect.
     */
    private void removeLoadingId(String cachedKey) {
        long startTime = System.currentTimeMillis();
        pendingLock.writeLock().lock();
        try {
            loadingIds.remove(cachedKey);
        } finally {
            pendingLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The high-eCPM preload starts only in auto-bidding mode once no config is pending; both other
     * cases only log.
     */
    private void maybeLoad(boolean isAutoBidding) {
        long startTime = System.currentTimeMillis();
        if (isAutoBidding && pendingConfigs.isEmpty()) {
            startLoading();
        } else if (!isAutoBidding){
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * compareAndSet lets preloadAll run at most once per instance, because this class never resets
     * loadStarted; later calls fall through without effect.
     */
    private void startLoading() {
        long startTime = System.currentTimeMillis();
        if (loadStarted.compareAndSet(false, true)) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionManager.getInstance().preloadAll(queueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告ID是否正在加载中
     *
     * @param cachedKey 要检查加载状态的广告ID
     * @return 如果该广告ID正在加载中则返回true，否则返回false
     */
    private boolean isLoadingId(String cachedKey) {
        // Holds the read lock so several checks can run together; the answer is a snapshot that
        // another thread may change as soon as the lock is released.
        long startTime = System.currentTimeMillis();
        try {
            pendingLock.readLock().lock();
            return loadingIds.contains(cachedKey);
        } finally {
            pendingLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 添加加载中的广告ID
     *
     * @param cachedKey 要添加到加载中列表的广告ID
     */
    private void addLoadingId(String cachedKey) {
        // Adds under the write lock; adding a key that is already present leaves the set
        // unchanged.
        long startTime = System.currentTimeMillis();
        pendingLock.writeLock().lock();
        try {
            loadingIds.add(cachedKey);
        } finally {
            pendingLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 懒加载单例持有者
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized; class initialization runs once, so
         * every caller shares this one instance.
         */
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private InstanceHolder() {
        }

        /**
         * Returns the holder's field; the first call triggers the holder's class initialization.
         */
        public static AdPreloadManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to InstanceHolder, so the instance is not built until first requested.
     */
    public static AdPreloadManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns the flag object itself rather than its value, so the config error callback can reset
     * it.
     */
    public static AtomicBoolean getPreloadStarted(AdPreloadManager me) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean started = me.preloadStarted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Returns the live pendingConfigs list as a raw List, so callers' changes affect this
     * manager's state directly.
     */
    public static List getPendingConfigs(AdPreloadManager me) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> list = me.pendingConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 为请求加载广告
     *
     * @param adLoadManager 广告加载请求
     */
    public void loadForRequest(AdLoadManager adLoadManager) {
        // A null request is ignored. Otherwise the method finds a cached loader for the request's
        // position and hands an AdInfoBean describing it to a cloned manager.
        long startTime = System.currentTimeMillis();
        if (adLoadManager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 获取广告位ID
        String key = adLoadManager.getPositionId();
        // 获取广告位配置
        PositionConfigBean configBean = AdPositionStore.getPositionConfig(key);
        // With no stored config for the position, nothing happens beyond the timing check.
        if (configBean != null) {
            // Continues only when the config's isCacheNotEmptyAutoBidding is true; otherwise it
            // logs and returns.
            if (!configBean.isCacheNotEmptyAutoBidding()) {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234905L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AdLoader loader = null;
            // The policy lookup comes first, keyed by load count text, position id and cached key,
            // with false as its last argument; the selector lookup by effective key is used only
            // when it returns null.
            AdLoader nonExperimentalAdLoader = AdLoaderCache2.defaultPolicy().obtainLoader(adLoadManager.getLoadCountText(), adLoadManager.getPositionId(), adLoadManager.getCachedKey(), false);
            if (nonExperimentalAdLoader != null) {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader = nonExperimentalAdLoader;
            } else {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader experimental = AdLoaderCache2.defaultSelector().getLoader(adLoadManager.getEffectiveKey());
                if (experimental != null) {
                    LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader = experimental;
                } else {
                    LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Neither lookup produced a loader, so no manager is cloned and no listener is set.
            if (loader == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234905L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
            // Works on the instance returned by cloneInstance, so the listener is set there rather
            // than on the request passed in.
            AdLoadManager manager = AdLoadManager.cloneInstance(adLoadManager);
            // Built from the loader's ad id, source title, price, platform and timestamp, then
            // passed to setListener on the cloned manager.
            AdInfoBean bean = new AdInfoBean();
            bean.setAdId(loader.getAdId());
            bean.setTitle(loader.getSource().getTitle());
            bean.setPrice(loader.getPrice());
            bean.setPlatform(loader.getMeta().getPlatform());
            bean.setTimestamp(loader.getTimestamp());
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
            manager.setListener(bean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为配置加载广告
     *
     * @param adWaterfall       广告配置
     * @param isAutoBidding 是否启用竞价
     */
    public void loadForConfig(AdWaterfall adWaterfall, boolean isAutoBidding) {
        // A null waterfall only logs a warning. Otherwise the method runs the auto-bidding gates,
        // claims the source name in loadingIds and starts a cloned slot.
        long startTime = System.currentTimeMillis();
        if (adWaterfall == null) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The slot key selects the position config, while adSourceName is the key tracked in
        // loadingIds; loadConfig puts ad position ids in the same set, so equal strings from the
        // two paths block each other.
        String key = adWaterfall.getSlotKey();
        String cachedKey = adWaterfall.adSourceName;
        // In auto-bidding mode a stored config must report isCacheEmptyAutoPush and the waterfall
        // must pass checkCycles; a missing config only logs and goes on loading. Outside
        // auto-bidding both gates are skipped.
        if (isAutoBidding) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedKey, adWaterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean configBean = AdPositionStore.getPositionConfig(key);
            if (configBean != null) {
                if (!configBean.isCacheEmptyAutoPush()) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedKey, adWaterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234905L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedKey, adWaterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (!adWaterfall.checkCycles()) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedKey, adWaterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234905L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            } else {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedKey, adWaterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedKey, adWaterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // A source already loading from either path is not started again.
        if (isLoadingId(cachedKey)) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedKey, adWaterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addLoadingId(cachedKey);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adWaterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener is bound to the clone, and isWaiting below is read from the original slot.
        AdLoadManager slot = adWaterfall.getAdSlot();
        AdLoadManager adLoadManager = AdLoadManager.cloneInstance(slot);
        // These callbacks only release the key; unlike loadConfig, nothing is added to
        // pendingConfigs and no next config is chained.
        adLoadManager.bindListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                super.onAdLoaded();
                removeLoadingIdLogged(AdPreloadManager.this, cachedKey);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234904L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                super.onAdFailed(s);
                removeLoadingIdLogged(AdPreloadManager.this, cachedKey);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234904L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Four cases: waiting and auto-bidding clears extended flags, waiting and not auto-bidding
        // calls prepare, not waiting and auto-bidding clears all flags, and otherwise reloadLight
        // runs.
        if (slot.isWaiting()) {
            if (isAutoBidding) {
                adLoadManager.clearExtendedFlags();
            } else {
                adLoadManager.prepare();
            }
        }else {
            if (isAutoBidding){
                adLoadManager.clearAllFlags();
            }else {
                adLoadManager.reloadLight();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自动推送广告加载
     *
     * @param adWaterfall 广告配置
     */
    public void loadAutoPush(AdWaterfall adWaterfall) {
        // Shortcut for loadForConfig in auto-bidding mode, so the cache and cycle gates apply.
        long startTime = System.currentTimeMillis();
        loadForConfig(adWaterfall, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Starts the high-eCPM preload without waiting for pendingConfigs to empty; loadStarted still
     * limits it to one run per instance.
     */
    public void triggerLoad() {
        long startTime = System.currentTimeMillis();
        startLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * refreshPools runs at most once per instance, because this class never resets refreshStarted.
     */
    public void startRefresh() {
        long startTime = System.currentTimeMillis();
        if (refreshStarted.compareAndSet(false, true)) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().refreshPools();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from the first startLoading call onward and never reset in this class.
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean started = loadStarted.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Same as preload with auto-bidding enabled.
     */
    public void startPreload() {
        long startTime = System.currentTimeMillis();
        preload(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from the first successful compareAndSet in preload until a config error resets it.
     */
    public boolean isPreloading() {
        long startTime = System.currentTimeMillis();
        boolean started = preloadStarted.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Only the caller that wins compareAndSet reports the default event and requests the config;
     * the result goes to preloadBean with the same auto-bidding flag.
     */
    public void preload(boolean isAutoBidding) {
        long startTime = System.currentTimeMillis();
        if (preloadStarted.compareAndSet(false, true)) {
            AdTracker.reportDefault();
            ConfigManager.getInstance(SdkBootstrap2.getApplication()).preloadConfig(new Callback2<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean result) {
                    long startTime = System.currentTimeMillis();
                    onPreLoadBean(AdPreloadManager.this, result, isAutoBidding);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234904L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long startTime = System.currentTimeMillis();
                    // Clearing the flag after an error lets a later preload call fetch again;
                    // after success it stays set and repeat calls only warn.
                    AdPreloadManager.getPreloadStarted(AdPreloadManager.this).set(false);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234904L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // A repeat call while the flag is set only logs a warning and starts nothing.
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
