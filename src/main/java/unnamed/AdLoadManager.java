/*
 * Schedules ad loading and showing for one ad position. It keeps a bit set of request modes: entry
 * points such as startLoading, reset or updateConfig clear the bits, set their own and then call
 * requestAd(). requestAd() may finish at once from a cached or running loader, replay a supplied
 * config item, or ask ConfigManager for the position config through a LoadFailureListener. That
 * listener's onPositionConfig builds a waterfall (loaderChain) through AdLoadDispatcher, starts it
 * and arms a main-thread timeout. Callbacks wrapped by bindListener clear that timeout and release
 * the in-flight guard, and per-key AdSlotState entries carry request timings and report records
 * between these steps. loadAndShow shows the best-paying loader among the chain head, shared pools
 * and fresh pool loaders, and once release() sets the lock flag most entry points and callbacks
 * return early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载调度器
 */
public class AdLoadManager {

    /**
     * Bits of flags. Each request entry point clears flags with resetPendingCount, ORs in one or
     * two of these and then calls requestAd(); the is...Set helpers test single bits through
     * hasFlag, and several bits share a meaning with named helpers (4 is isLoadAllowed, 64 is
     * isBlocked, 2 is isLoading, 512 is isRequestInProgress, 8 is isWaiting).
     */
    private static final int FLAG_1024 = 1024;
    private static final int MAX_RETRY_COUNT = 2;
    private static final int FLAG_2048 = 2048;
    /**
     * Bit 1, set by startLoading. Only with it does requestAd() try AdLoadCache deduplication, the
     * in-flight guard, the early-success check and a direct resolveLoader start before falling
     * back to a config request; onPositionConfig gives it the same direct path.
     */
    private static final int FLAG_ENABLED = 1;
    private static final int CACHE_CAPACITY_32 = 32;
    private static final int FLAG_512 = 512;
    private static final int FLAG_8 = 8;
    private static final int BATCH_SIZE_16 = 16;
    private static final int FLAG_128 = 128;
    private static final int FLAG_64 = 64;
    private static final int FLAG_256 = 256;
    private static final int FLAG_4 = 4;
    @Deprecated
    public static final String LOG_TAG = StringDecoder
            .decode(new byte[]{}, new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    /**
     * Config item given to updateConfig. dispatchResult and handleConfigResult replay it as a
     * config success or error, and getBidLimitEcpm reads its bid floor; while it is null,
     * dispatchResult only reports a plain failure through the listener.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private Context context;
    /**
     * Current waterfall. startLoad, startLoadWithKey and requestAd(String, ...) replace it, and
     * only the last destroys the old one first. getLoader peeks its head; with it null,
     * isAdAvailable and matchesLoader return false, areAllLoadersReady returns true and showAd2
     * shows nothing.
     */
    private AdWaterfall loaderChain;
    private String adPositionTypeName;

    private final Handler mainHandler;
    private String requestId;
    /**
     * Extra AdListeners from addListener. The AdListener3 built in bindListener is given this same
     * list, so listeners added later are still reached; the copy-on-write list lets a callback
     * iterate while another thread adds.
     */
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The label as given when FeatureFlags2 has a position for it, otherwise null. It is the name
     * of PageRecord config requests and the session id of dispatcher requests.
     */
    private final String positionId;
    /**
     * Lock set only by release(). isLocked reads it; once true, requestAd, showAd, loadAndShow,
     * showAd2 and both LoadFailureListener callbacks stop early, and onAdLoaded starts caching
     * late loads. Nothing in this class sets it back to false.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    /**
     * Request-mode bit set. A value of zero makes both showAd and loadAndShow return without doing
     * anything. Example: reset() leaves 256|2 = 258, which getStateBits renders as 100000010.
     */
    private int flags = 0;
    /**
     * Per-key AdSlotState entries, keyed mostly by request id but also by session id and slot
     * strings from callers. getCacheEntry creates an entry on first lookup; nothing in this class
     * removes one.
     */
    private final Map<String, AdSlotState> cacheMap = new ConcurrentHashMap<>();
    /**
     * Requester display state. It supplies title and extras to reports, is what getStrategy
     * returns, and can be replaced by loadAdAsync; release() sets it to null.
     */
    private ViewState callback2;
    /**
     * Log tag: a StringDecoder prefix plus positionId2 from the constructor, or whatever key
     * setSceneKey stores.
     */
    private String cacheKey;
    /**
     * Set by loadAndShow once it commits to a loader and cleared by every requestAd(). While true,
     * getLoader replaces a missing or used chain head with a fresh pickLoader choice.
     */
    private boolean initialized = false;
    private LabelHolder adConfig;
    /**
     * Per-position helper built from positionId2; it tracks request start, applies the static or
     * auto strategy and receives load results and success or failure marks.
     */
    private final AdPositionManager adCacheHelper;
    private AdLoaderManager adCache;
    /**
     * Effective position id: the FeatureFlags2 mapping of the label when one exists, else the
     * label. Config lookups, the closed list, caches and most reports key on it.
     */
    private final String positionId2;

    private long lastLoadTime;
    /**
     * Loader chosen by loadAndShow for the current show. bindRequestToLoader attaches the chain
     * and config to it, and getCurrentLoader returns it.
     */
    private AdLoader pendingLoader = null;
    private AdLoader currentLoader;

    /**
     * Pool memoized by getAdPool on first use, or injected by loadAd(AdLoaderManager). Once set,
     * later mode changes do not pick a different pool kind for this manager.
     */
    private AdLoaderManager adCache2;
    /**
     * Set by the listener's onAdClosed and cleared by requestAd(String, ...). While true, the
     * debug warning about discarding a loaded but unshown loader is skipped.
     */
    private boolean forceRefresh;
    /**
     * Debug-only load log, built by appendLog and read by getLog; both create it lazily.
     */
    private StringBuilder logBuffer;
    /**
     * Pool key of the loader last chosen. resolveLoader sets it to the key that produced the
     * winner, and onPositionConfig sets it by mode; onAdLoaded caches late loads under it, and
     * pickLoader builds fresh loaders only when it is non-null.
     */
    public String adPosition;
    /**
     * Wrapper built by bindListener; successes, failures, closes and show events for this manager
     * go through it.
     */
    private AdListener3 listener;
    /**
     * Virtual position id from the position config. When non-empty it replaces positionId2 as the
     * effective key, and it is the key for request deduplication in AdLoadCache.
     */
    private String vAdPosId;
    /**
     * Result-received flag. setReady(false) clears it just before a chain starts;
     * clearPendingCallbacks sets it when a load succeeds or fails. registerAd fails the shared
     * requests only if it is still false when the timeout fires, and loadAndShow and showAd branch
     * on it.
     */
    private boolean errorReportEnabled;
    /**
     * Info given to setListener; getEcpm returns its price, which is sent as the score of config
     * requests, or null when none was given.
     */
    private AdInfoBean adConfigHolder;
    /**
     * Duration given to updateConfig; dispatchResult writes it into the slot entry as the request
     * start before replaying highEcpmItem.
     */
    private long elapsedMs;
    private int loadCount;
    private boolean loading;
    /**
     * Value given to updateConfig. In bit-64 mode getRequestTime returns it, and reports use it as
     * their end time instead of the current uptime.
     */
    private long startTimeMillis;
    /**
     * Uptime at which requestAd() passed its early checks. requestAd(String, ...) sends the
     * current uptime minus this value as the request time.
     */
    private long expireTime;

    /**
     * Cleared by each requestAd() and set by onAdFailed only for one specific error message;
     * volatile so readers on other threads see the latest value.
     */
    public volatile boolean hasFailed;
    /**
     * In-flight guard. In bit-1 mode requestAd() claims it with compareAndSet(false, true), so
     * only one such request passes at a time; registerAd and clearPendingCallbacks release it, and
     * notifyLoaded treats a still-held guard as an unfinished request.
     */
    private final AtomicBoolean loadingFlag2;
    /**
     * AdListener4 registered by showAd when the position config is not cached yet. Both
     * LoadFailureListener callbacks forward config and errors to it before their own work.
     */
    private AdListener4 callback;


    /**
     * Passes null for both the ViewState and the AdListener, so the wrapper listener is built
     * around a null delegate.
     */
    public AdLoadManager(Context context, @NonNull LabelHolder adConfig) {
        this(context, adConfig, null, null);
    }

    /**
     * 按当前加载状态为记录设置权重
     */
    private void reportAdState(ItemRecord item, RequestStatus status) {
        long startMillis = System.currentTimeMillis();
        // The record's title comes from the status's language value before the weight is chosen.
        item.setTitle(status.getLanguage());
        // Same order as checkStatusCode: bit 4 gives 3, bit 64 gives 4, neither bit 2 nor bit 32
        // gives 0, then bit 256 gives 1, bit 512 or 2048 gives 2, otherwise 0. Example: resetState
        // leaves 256|32, which passes the bit-32 test and hits bit 256, so the weight is 1.
        if (isLoadAllowed()) {
            item.setWeight(3);
        } else if (isBlocked()) {
            item.setWeight(4);
        } else if (!isLoading() && !hasPendingFlag()) {
            item.setWeight(0);
        } else if (isFlag256Set()) {
            item.setWeight(1);
        } else if (isRequestInProgress()) {
            item.setWeight(2);
        } else if (isFlag2048Set()) {
            item.setWeight(2);
        } else {
            item.setWeight(0);
        }
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234973L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 当前加载状态的代码（与 reportAdState 记入的权重同义），随配置请求上报
     */
    private int checkStatusCode() {
        // Tests run in this order, so an earlier bit wins. Example: clearAllFlags leaves 512|2,
        // which skips bits 4 and 64, passes the bit-2 test and lacks 256, so the code is 2;
        // startLoading's lone bit 1 fails the bit-2 and bit-32 test and gives 0.
        if (isLoadAllowed()) {
            return 3;
        }
        if (isBlocked()) {
            return 4;
        }
        if (!isLoading() && !hasPendingFlag()) {
            return 0;
        }
        if (isFlag256Set()) {
            return 1;
        }
        return isRequestInProgress() || isFlag2048Set() ? 2 : 0;
    }

    /**
     * 在已缓存的 loader 与当前广告位新建的两个 loader 中选出 eCPM 最高的一个
     */
    private AdLoader pickLoader() {
        long startMillis = System.currentTimeMillis();
        // The cached candidate is the first entry LoaderSelector ranks for positionId2; a null or
        // empty result leaves no cached candidate.
        AdLoader[] loaders = LoaderSelector.selectBestLoaders(positionId2, this, null, true, false);
        AdLoader loader = loaders != null && loaders.length > 0 ? loaders[0] : null;
        if (loader != null) LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCreatedAt() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getOwnerId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        String placeId = getAdPosition();
        AdLoader priority = null;
        AdLoader byBid = null;
        // Fresh candidates are built only when an adPosition key is known; both come from
        // getAdPool().createLoader with the current request id, differing in the last argument (0
        // and 1).
        if (placeId != null) {
            byBid = createLoader(placeId, requestId, 0);
            if (byBid != null) LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getCreatedAt() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getOwnerId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            priority = createLoader(placeId, requestId, 1);
            if (priority != null) LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getCreatedAt() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getOwnerId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        }
        // The argument-1 loader wins ties; it is replaced only when it is missing or when the
        // argument-0 loader pays strictly more.
        if (priority == null || (byBid != null && byBid.getEcpm() > priority.getEcpm())) {
            priority = byBid;
        }
        // The cached loader survives only if it pays strictly more. Example: cached 8.0 with fresh
        // 6.0 and 10.0 keeps 10.0 from the step above, and 8.0 > 10.0 fails, so 10.0 is returned;
        // with cached 12.0 the cached loader is kept.
        if (priority != null && (loader == null || !(loader.getEcpm() > priority.getEcpm()))) {
            loader = priority;
        }
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * These static accessors let the nested LoadFailureListener, AdHelper and anonymous callbacks
     * reach private state and methods of the owning manager.
     */
    public static AdWaterfall getLoaderChain(AdLoadManager obj) {
        long startMillis = System.currentTimeMillis();
        AdWaterfall result = obj.loaderChain;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Runs reportChain, which stores a tag describing the chain's shape in the slot entry for
     * eventKey.
     */
    public static void notifyEvent(AdLoadManager obj, String eventKey) {
        long startMillis = System.currentTimeMillis();
        obj.reportChain(eventKey);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs resolveLoader, which can change adPosition and raises the winner's use count.
     */
    public static AdLoader buildLoaderFor(AdLoadManager obj, PositionConfigBean bean) {
        long startMillis = System.currentTimeMillis();
        AdLoader loader = obj.resolveLoader(bean);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Stops the pending load timeout, releases the in-flight guard and marks a result as received.
     */
    public static void clearPendingCallbacks(AdLoadManager obj) {
        long startMillis = System.currentTimeMillis();
        obj.clearPendingCallbacks();
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reached by the deferred config callback that showAd(Activity, int) registers, once the
     * position config arrives.
     */
    public static void showAd(AdLoadManager obj, Activity activity, int flags, PositionConfigBean params) {
        long startMillis = System.currentTimeMillis();
        obj.loadAndShow(activity, flags, params);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 以相同配置新建实例，上下文缺失时退回应用上下文
     */
    public static AdLoadManager cloneInstance(AdLoadManager obj) {
        long startMillis = System.currentTimeMillis();
        Context ctx = obj.context;
        // release() sets context to null, so a released instance is cloned with the application
        // context.
        if (ctx == null) {
            ctx = SdkBootstrap2.getApplication();
        }
        // Extras of the shared ViewState are cleared before the copy takes the same ViewState.
        if (obj.callback2 != null) {
            obj.callback2.clearExtras();
        }
        // The three-argument constructor passes no AdListener, so the copy's wrapper has a null
        // delegate; the copy also starts with no flags, no chain and no slot entries.
        AdLoadManager result = new AdLoadManager(ctx, obj.adConfig, obj.callback2);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234972L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener4 getCallback(AdLoadManager obj) {
        long startMillis = System.currentTimeMillis();
        AdListener4 result = obj.callback;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPositionId(AdLoadManager obj) {
        long startMillis = System.currentTimeMillis();
        String result = obj.positionId2;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the value it stores so callers can use it inline.
     */
    public static String setAdPositionTypeName(AdLoadManager obj, String source) {
        long startMillis = System.currentTimeMillis();
        obj.adPositionTypeName = source;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return source;
    }

    /**
     * 按高 eCPM 配置项的结果分发成功或失败回调
     */
    private void dispatchResult() {
        long startMillis = System.currentTimeMillis();
        // Runs on the main thread after requestAd() sees bit 64 (updateConfig). A fresh id from
        // EventReporter4.getDeviceId keys the slot entry, whose start is set to elapsedMs, and the
        // stored item is replayed through a LoadFailureListener as if ConfigManager had answered.
        if (highEcpmItem != null) {
            String evt = EventReporter4.getDeviceId();
            getCacheEntry(evt).setDuration(elapsedMs);
            if (highEcpmItem.isSuccess()) {
                // A successful item is treated as the position config, so loading continues in
                // onPositionConfig under the fresh id.
                new LoadFailureListener(this, evt).onPositionConfig(highEcpmItem);
            } else {
                // A failed item goes to onError with load count -1 and the item's message.
                new LoadFailureListener(this, evt).onError(-1, highEcpmItem.errorMsg);
            }
        } else if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isErrorReportEnabled(AdLoadManager obj) {
        long startMillis = System.currentTimeMillis();
        boolean result = obj.errorReportEnabled;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener3 getFallbackListener(AdLoadManager obj) {
        long startMillis = System.currentTimeMillis();
        AdListener3 result = obj.listener;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    private AdLoader adLoader;
    /**
     * 是否正在加载中
     */
    private boolean isLoading;
    private int adPositionType;


    /**
     * Called with true from the listener's onAdClosed; returns the value it stores.
     */
    public static boolean setForceRefresh(AdLoadManager instance, boolean forceRefresh) {
        long duration = System.currentTimeMillis();
        instance.forceRefresh = forceRefresh;

        long time = System.currentTimeMillis() - duration;
        if (time > 1703229234974L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return forceRefresh;
    }

    /**
     * Builds a chain around an already chosen loader and starts it. It is used for bit-8 mode with
     * the loader from setAdLoader; unlike startLoadWithKey it labels the request with the loader's
     * placeId, leaves the owning manager alone and applies the static strategy.
     */
    private void startLoad(PositionConfigBean adConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // 1. 创建请求参数
        ClientSettings params = new ClientSettings();
        // The request parameters carry this manager, the effective position id, the wrapper
        // listener, context and ViewState, plus the strategy id and position type from the config.
        params.setOptions(this);
        params.setDetail(positionId2);
        params.setCallback(listener);
        params.setContext(context);
        params.setProvider(callback2);
        // 2. 设置广告信息
        params.setTag(adConfigBean.getStgId());
        params.setVersion(adConfigBean.getAdPositionType());

        // Count is 0 for ad type 0 and 1 for any other type.
        params.setCount(adLoader.getAdType() == 0 ? 0 : 1);
        params.setLabel(adLoader.placeId);

        // 3. 创建加载器
        loaderChain = AdChainLoader.create(params,
                adLoader);
        // 4. 记录日志
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.getPositionId());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.getAdType());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.getEcpm());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.getSourceName());
        // The static strategy is applied to the position helper before the chain starts loading.
        adCacheHelper.applyStaticStrategy(adConfigBean);
        loaderChain.loadChain();

        long end = System.currentTimeMillis() - startTime;
        if (end > 1703229234973L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a chain around a loader chosen by resolveLoader, labelling the request with the
     * request id passed in as cacheKey. It marks the loader's owning manager, annotates its ad
     * info by mode and applies the auto strategy.
     */
    private void startLoadWithKey(PositionConfigBean adConfigBean, AdLoader adLoader, String cacheKey) {
        long startTime = System.currentTimeMillis();

        // 1. 创建请求参数
        ClientSettings params = new ClientSettings();
        params.setOptions(this);
        params.setDetail(positionId2);
        params.setCallback(listener);
        params.setContext(context);
        params.setProvider(callback2);
        // 2. 设置广告信息
        params.setTag(adConfigBean.getStgId());
        params.setVersion(adConfigBean.getAdPositionType());
        // The label is the request id, so chain events can be matched to the slot entry of this
        // request.
        params.setLabel(cacheKey);

        params.setCount(adLoader.getAdType() == 0 ? 0 : 1);

        // 3. 按所属管理器的状态补充上报信息
        AdLoadManager loadManager = adLoader.getLoadManager();
        // The loader may belong to another manager, since it can come from a shared pool; that
        // owner's isLoading is set and its mode decides which ad info fields are written.
        if (loadManager != null) {
            loadManager.isLoading = true;
            // Owner in neither bit-4 nor bit-64 mode: only a format tag is written, chosen by
            // whether the config is the local cached one.
            if (!loadManager.isLoadAllowed() && !loadManager.isBlocked()) {

                if (adConfigBean.isLocalCacheConfig()) {
                    adLoader.getAdInfo().setFormat(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                } else {
                    adLoader.getAdInfo().setFormat(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            } else if (loadManager.isBlocked()) {
                // Owner in bit-64 mode: module and position details from this config are copied
                // onto the loader's ad info.
                adLoader.getAdInfo().setRegion(adConfigBean.getModuleId());
                adLoader.getAdInfo().setBody(adConfigBean.getModuleName());
                adLoader.getAdInfo().setAdPosName(adConfigBean.getAdPosName());
                adLoader.getAdInfo().setAdPositionType(adConfigBean.getAdPositionType());
                adLoader.getAdInfo().setAdPositionTypeName(adConfigBean.getAdPositionTypeName());
            }
        }

        // 4. 创建加载器
        loaderChain = AdChainLoader.create(params, adLoader);

        // 5. 记录日志
        isLoading = true;
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.getPositionId());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.getAdType());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.getEcpm());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.getSourceName());


        // Auto strategy here, versus the static strategy in startLoad.
        adCacheHelper.applyAutoStrategy(adConfigBean);
        loaderChain.loadChain();

        long end = System.currentTimeMillis() - startTime;
        if (end > 1703229234973L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onPositionConfig with the request id as cacheKey2; builds the waterfall through
     * requestAd(String, ...).
     */
    public static void loadPosition(AdLoadManager adLoadManager, String cacheKey2, PositionConfigBean
            adConfigBean) {
        long startTime = System.currentTimeMillis();

        adLoadManager.requestAd(cacheKey2, adConfigBean);

        long end = System.currentTimeMillis() - startTime;
        if (end > 1703229234974L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择广告源
     */
    private AdLoader resolveLoader(final PositionConfigBean adConfigBean) {
        long startTime = System.currentTimeMillis();

        // effectiveKey is vAdPosId or positionId2. getSequenceText and getLoadCountText both
        // return adPositionType as text, so cachedKey and loadCountText are equal strings here.
        String effectiveKey = getEffectiveKey();
        String cachedKey = getSequenceText();

        String loadCountText = getLoadCountText();

        // 是否高价广告策略已锁定
        boolean lockedState = getStrategy() != null && getStrategy().isLocked();

        // Up to three candidates: the high-eCPM ranker loader, the policy loader and the cache
        // selector loader; each stays null when its source has nothing.
        AdLoader highCpmStrategy = null;
        // The high-eCPM path is skipped when the ViewState reports locked; otherwise
        // HighEcpmPositionManager decides whether this position and config qualify.
        if (!lockedState && HighEcpmPositionManager.getInstance().checkAdPosition(positionId2, adConfigBean)) {
            String tag = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            LogUtil.logInfo(cacheKey, tag);
            highCpmStrategy = AdLoaderCache2.defaultRanker().getLoader(cachedKey, false);
            if (highCpmStrategy != null) {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + highCpmStrategy.getSourceName());
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + highCpmStrategy.getEcpm());
            } else {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // No cached high-eCPM loader: the manager is asked to request one for this key,
                // and this selection continues without it.
                HighEcpmPositionManager.getInstance().requestPosition(cachedKey);
            }
        } else {
            if (lockedState) {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } else {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        // The policy loader is always looked up. hasCached records whether the policy source
        // reports a loaded ad for these keys and decides below whether the policy loader alone may
        // be returned.
        AdLoader selectLoader = AdLoaderCache2.defaultPolicy().obtainLoader(loadCountText, getPositionId(), getCachedKey(), false);
        boolean hasCached = AdLoaderCache2.defaultPolicy().isLoaded(effectiveKey, loadCountText);
        if (selectLoader != null) {
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + selectLoader.getSourceName());
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + selectLoader.getEcpm());
        } else {
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }


        AdLoader lowestCpm = null;
        // The cache selector is consulted only when the config enables caching.
        if (adConfigBean.isEnableCache()) {
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            lowestCpm = AdLoaderCache2.defaultSelector().getLoader(effectiveKey);

            if (lowestCpm != null) {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + lowestCpm.getSourceName());
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + lowestCpm.getEcpm());
            } else {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        } else {
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));

        }
        // 从三路候选中选出最优的加载器
        AdLoader strategy3 = selectBetterLoader(lowestCpm, selectBetterLoader(highCpmStrategy,
                selectLoader));

        // With no high-eCPM loader, no cached selector loader and no loaded policy ad, the result
        // is null even if selectLoader is non-null.
        if (highCpmStrategy == null && lowestCpm == null && !hasCached) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            strategy3 = null;
        }
        // Ties favour the first argument at each step, so a selector loader beats an equal inner
        // winner and a high-eCPM loader beats an equal policy loader. Example: high 5.0, policy
        // 7.0, selector 7.0 gives policy over high, then selector over policy, and adPosition
        // becomes effectiveKey.
        if (strategy3 != null) {

            // A losing high-eCPM loader records its own price, and the winner's price as its
            // threshold, on its item record.
            if (highCpmStrategy != null && strategy3 != highCpmStrategy) {
                // 高价加载器落选时，记录其自身与胜出者的价格
                highCpmStrategy.getItemRecord().setEcpm(highCpmStrategy.getEcpm());
                double price = strategy3.getEcpm();
                highCpmStrategy.getItemRecord().setThreshold(price);
            }

            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + strategy3.getSourceName());

            // Every returned loader has its use count raised.
            strategy3.incrementUseCount();

            // adPosition records which key produced the winner, so later cache writes in
            // onAdLoaded go back under the same key.
            if (strategy3 == highCpmStrategy) {
                adPosition = cachedKey;
            } else if (strategy3 == selectLoader) {
                adPosition = loadCountText;
            } else {
                adPosition = effectiveKey;
            }

            long end = System.currentTimeMillis() - startTime;
            if (end > 1703229234973L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy3;
        }
        long end = System.currentTimeMillis() - startTime;
        if (end > 1703229234973L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    private static final int FLAG_16 = 16;

    /**
     * 存储标志位
     */
    private void addFlags(final int value) {
        // ORs bits in without clearing any. Request entry points call resetPendingCount first;
        // markError does not, so its bit is added to the current mode.
        long startTime = System.currentTimeMillis();
        flags = value | flags;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234972L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when the load timeout posted by onPositionConfig fires. It releases the in-flight guard
     * and, if no result has been received, fails the requests AdLoadCache holds for this manager.
     */
    private void registerAd() {
        long startTime = System.currentTimeMillis();
        // 强制标记为完成
        loadingFlag2.compareAndSet(true, false);
        if (!errorReportEnabled) {
            final AdLoadCache adLoadCache = AdLoadCache.getInstance();
            adLoadCache.failRequests(this);
        }
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234973L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit-1024 path of requestAd(): hands control to handleConfigResult on the main thread.
     */
    private void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> handleConfigResult());
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234973L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stores so callers can use it inline.
     */
    public static int setAdPositionType(AdLoadManager adLoadManager, int i) {
        long startTime = System.currentTimeMillis();
        adLoadManager.adPositionType = i;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 清理标志位
     *
     * @param value 标志位值
     */
    private void clearFlags(final int value) {
        long startTime = System.currentTimeMillis();
        // Clears only the given bits. Example: flags 258 with value 2 leaves 256.
        flags = ~value & flags;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234972L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCacheKey(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        String string = adLoadManager.cacheKey;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    private void notifyLoaded(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Reports loaded ads to the position helper first; if the in-flight guard is still held,
        // the request is then ended with a code-500 result posted to the main thread.
        adCacheHelper.loadAds(this);
        boolean match = loadingFlag2.get();
        if(match) {
            notifyResultOnMainThread(new TypedLabel(500, StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getLoader(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = adLoadManager.adLoader;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    private void showAd2(Activity activity, int adIndex) {
        long startTime = System.currentTimeMillis();
        // Shows from the current chain: marks the request start keyed by the chain's placement id,
        // reports that key and lets the chain show at adIndex. Nothing happens when locked or when
        // no chain exists.
        if (!isLocked()) {
            // 展示广告
            final AdWaterfall waterFall = loaderChain;
            if (waterFall != null) {
                adCacheHelper.markRequestStart(this, positionId2, waterFall.getPlacementId());
                EventReporter4.reportKeyValue(positionId2, loaderChain.getPlacementId());
                loaderChain.showAd(activity, adIndex);
            }
        }
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadWithConfig(AdLoadManager adLoadManager, PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoadManager.startLoad(positionConfigBean, adLoader);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the listener's onAdShowFailed; the helper update is posted to the main thread.
     */
    public static void handleError(AdLoadManager adLoadManager, TypedLabel adDetail) {
        long startTime = System.currentTimeMillis();
        adLoadManager.notifyResultOnMainThread(adDetail);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ViewState getAdConfig(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        ViewState adWrapper = adLoadManager.callback2;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    public static String getVAdPosId(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        String vAdPosId = adLoadManager.vAdPosId;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    /* ---------------------------------
     * 汇报：广告链路的类型
     * ---------------------------------
     */

    private void reportChain(final String token) {
        long startTime = System.currentTimeMillis();
        boolean isLoaderChain = false;
        boolean isVeLoaderChain = false;
        AdWaterfall waterFall = loaderChain;
        // Only the head is tested for AdLoadController2; the type is read once before the walk.
        boolean isLoader = waterFall instanceof AdLoadController2;
        // Walks from the head through getParent, noting whether any level has fewer than two
        // loaders and whether any has two or more, and stops once both are seen. Example: levels
        // holding 1 and then 3 loaders end the walk after the second level.
        while (waterFall != null) {
            final int loaderSize = waterFall.getLoaderCount();
            if (loaderSize < 2) {
                if (!isLoaderChain) {
                    isLoaderChain = true;
                }
            } else {
                if (!isVeLoaderChain) {
                    isVeLoaderChain = true;
                }
            }
            if (isLoaderChain && isVeLoaderChain) {
                // 两种都已找到，直接跳出循环
                break;
            }
            waterFall = waterFall.getParent();
        }
        final String tagType;
        // The tag depends only on whether a level with two or more loaders exists and on the head
        // type, giving four combinations.
        if(isVeLoaderChain) {
            if(isLoader) {
                tagType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                tagType = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            if(isLoader) {
                tagType = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                tagType = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }
        // The tag becomes the title of the slot entry for token; getLoaderTag reads it back.
        final AdSlotState statsData = getCacheEntry(token);
        statsData.setTitle(tagType);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234972L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     * 广告位请求的汇报
     * @param adConfig 广告位配置信息
     */
    private void reportPosition(final PositionConfigBean adConfig, final int layout) {
        long startTime = System.currentTimeMillis();
        ItemRecord statsData = new ItemRecord();
        // Requester title, author and extras are included only when a ViewState is attached.
        if (callback2 != null) {
            statsData.setTitle(callback2.getTitle());
            statsData.setAdPosId(positionId2);
            statsData.setAuthor(callback2.getTitle());
            statsData.setPayload(callback2.getExtras());
        }
        final PositionConfigBean positionData;
        if (adConfig == null) {
            // 未传入配置时从缓存中获取
            positionData = AdPositionStore.getPositionConfig(positionId2);
        } else {
            positionData = adConfig;
        }
        // Without any config, passed in or stored, the record carries only requester fields.
        if (positionData != null) {
            // 配置信息的汇报
            statsData.setCpAdPosId(positionData.getCpAdPosId());
            statsData.setVAdPosId(positionData.getVAdPosId());
            statsData.setVadPosName(positionData.getVadPosName());
            statsData.setAdPosName(positionData.getAdPosName());
            statsData.setAdPositionType(positionData.getAdPositionType());
            statsData.setAdPositionTypeName(positionData.getAdPositionTypeName());
            statsData.setEndpoint2(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // layout is the show index or type value passed by the caller, stored as text.
            statsData.setOwner2(String.valueOf(layout));
            statsData.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            statsData.setCaption(positionData.getStgId());
            statsData.setPath2(positionData.getStgName());
            statsData.setHost2(positionData.getCrowdId());
            statsData.setRegion(positionData.getModuleId());
            statsData.setBody(positionData.getModuleName());
            // 底价上报
            statsData.setLimit(positionData.getEcpmLimit());
            // 填充请求id
            statsData.setRequestId(requestId);
        }
        // Sent with code 0x2bd, which is 701, together with the slot entry for the current request
        // id.
        EventReporter4.sendRequestResult(statsData, getCacheEntry(requestId), 0x2bd,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd() {
        long methodStart = System.currentTimeMillis();
        // When the SDK is not ready, the failure goes to the listener and nothing else changes.
        if (!SdkBootstrap2.isSdkReady()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            long __dt = System.currentTimeMillis() - methodStart;
            if (__dt > 1703229234973L) {
                System.out.println(__dt + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A released manager only logs.
        if (isLocked()) {
            LogUtil.logError(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long __dt = System.currentTimeMillis() - methodStart;
            if (__dt > 1703229234973L) {
                System.out.println(__dt + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Each attempt clears the failure mark and the show commitment made by loadAndShow.
        hasFailed = false;
        initialized = false;
        AdConfig7 portalBean = AdPositionStore.loadAdSourceSnapshot();
        List<String> closedIds =
                portalBean != null ? portalBean.closePositionList : null;

        // Positions listed as closed fail immediately.
        if (closedIds != null && closedIds.size() > 0
                && closedIds.contains(positionId2)) {

            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            LogUtil.logWarn(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            long __dt = System.currentTimeMillis() - methodStart;
            if (__dt > 1703229234973L) {
                System.out.println(__dt + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The position helper is reset only after the closed-position check passes.
        adCacheHelper.reset();

        // Bit 64 (updateConfig) skips config loading: dispatchResult replays the supplied
        // high-eCPM item, running first through TaskExecutor and then on the main thread.
        if (isBlocked()) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + positionId2);
            TaskExecutor.getInstance().execute(() -> this.loadAdAsync());
            long __dt = System.currentTimeMillis() - methodStart;
            if (__dt > 1703229234973L) {
                System.out.println(__dt + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Bit 1024 (loadAd(AdLoaderManager)) likewise defers to handleConfigResult instead of
        // requesting config.
        if (isFlag1024Set()) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + positionId2);
            TaskExecutor.getInstance().execute(() -> this.scheduleLoad());
            long __dt = System.currentTimeMillis() - methodStart;
            if (__dt > 1703229234973L) {
                System.out.println(__dt + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Marks the request start used for requestTime in requestAd(String, ...).
        expireTime = SystemClock.uptimeMillis();
        PositionConfigBean configBean = AdPositionStore.getPositionConfig(positionId2);
        // Bid strategy type defaults to 0 when no config is cached; it decides below whether a
        // config request still follows a direct start.
        int configDestroy = configBean != null ? configBean.getBidStrategyType() : 0;

        LogUtil.debugChunked(cacheKey, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + getPositionId()
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + PageRecord.labelFor(configDestroy));

        // A new id from EventReporter4.getDeviceId becomes requestId; it keys this request's slot
        // entry, the LoadFailureListener and the reports.
        String deviceId = EventReporter4.getDeviceId();
        requestId = deviceId;
        // Bit 1 (startLoading) tries to finish without waiting for a config answer.
        if (isFlagOneSet()) {
            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setPositionId(positionId2);
            itemRecord.setRequestId(deviceId);
            EventReporter4.reportSummary(itemRecord);
            if (configBean != null) {
                this.vAdPosId = configBean.getVAdPosId();
                this.adPositionType = configBean.getAdPositionType();
                this.adPositionTypeName = configBean.getAdPositionTypeName();
                adCacheHelper.fillPositionInfo(configBean, deviceId);
                this.adPosition = getEffectiveKey();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    // When AdLoadCache accepts the registration for vAdPosId, this method returns
                    // without loading.
                    if (AdLoadCache.getInstance().registerRequest(vAdPosId, this)) {
                        LogUtil.verboseChunked(cacheKey, positionId2 + " "
                                + vAdPosId + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        long __dt = System.currentTimeMillis() - methodStart;
                        if (__dt > 1703229234973L) {
                            System.out.println(__dt + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.verboseChunked(cacheKey, positionId2 + " "
                                + vAdPosId + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
            }

            // Only one bit-1 request per manager may pass; a second call while the guard is held
            // just logs. registerAd or clearPendingCallbacks release the guard.
            if (!this.loadingFlag2.compareAndSet(false, true)) {
                LogUtil.logError(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long __dt = System.currentTimeMillis() - methodStart;
                if (__dt > 1703229234973L) {
                    System.out.println(__dt + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // While some chain level is still loading, a live head that is above the bid floor and
            // not expired is reported as loaded at once.
            if (!areAllLoadersReady()) {
                AdLoader existingLoader = getLoader();
                if (existingLoader != null && !existingLoader.destroyed && !isEcpmBelowLimit(configBean, existingLoader) && !AdCacheEntry.isExpired(existingLoader)) {
                    LogUtil.logError(cacheKey, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long __dt = System.currentTimeMillis() - methodStart;
                    if (__dt > 1703229234973L) {
                        System.out.println(__dt + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }

            // The strategy title goes to the position helper before a loader is chosen.
            String adSpaceType = getStrategy() != null ? getStrategy().getTitle() : null;
            adCacheHelper.storeAdInfo(adSpaceType);

            if (configBean != null) {
                this.vAdPosId = configBean.getVAdPosId();
                this.adPositionType = configBean.getAdPositionType();
                this.adPositionTypeName = configBean.getAdPositionTypeName();
                AdLoader freshLoader = resolveLoader(configBean);
                // A resolved loader that clears the bid floor starts at once under this request
                // id.
                if (freshLoader != null && !isEcpmBelowLimit(configBean, freshLoader)) {
                    startLoadWithKey(configBean, freshLoader, deviceId);
                    // Unless the bid strategy type is kind one, config is still requested, with no
                    // result listener.
                    if (!PageRecord.isKindOne(configDestroy)) {
                        PageRecord pageRecord = PageRecord.builder()
                                .withName(positionId)
                                .withLabel(positionId2)
                                .withCode(deviceId)
                                .withScore(getEcpm())
                                .withState(checkStatusCode())
                                .withCount(configDestroy)
                                .build();
                        // The answer to this request is not handled here, since no
                        // LoadFailureListener is attached.
                        ConfigManager.getInstance(context).loadConfig(pageRecord);
                    }
                    long __dt = System.currentTimeMillis() - methodStart;
                    if (__dt > 1703229234973L) {
                        System.out.println(__dt + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Bit 8 (setAdLoader) starts the supplied loader with the cached config, and returns here
        // even when no loader was supplied.
        if (isWaiting() && configBean != null) {
            this.vAdPosId = configBean.getVAdPosId();
            this.adPositionType = configBean.getAdPositionType();
            this.adPositionTypeName = configBean.getAdPositionTypeName();
            this.adPosition = getEffectiveKey();
            // Nothing starts when setAdLoader was given null.
            if (this.adLoader != null) {
                startLoad(configBean, this.adLoader);
                LogUtil.verboseChunked(cacheKey, positionId2 + " " + vAdPosId
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            long __dt = System.currentTimeMillis() - methodStart;
            if (__dt > 1703229234973L) {
                System.out.println(__dt + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Bit 128 (resetLoadState): a cached selector loader above the floor is reported as loaded
        // without starting a chain.
        if (isFlag128Set() && configBean != null) {
            this.vAdPosId = configBean.getVAdPosId();
            String adPosKey = getEffectiveKey();
            // The selector is keyed by the effective key, vAdPosId or positionId2.
            AdLoader cachedLoader = AdLoaderCache2.defaultSelector().getLoader(adPosKey);
            if (cachedLoader != null && !isEcpmBelowLimit(configBean, cachedLoader)) {
                LogUtil.debugChunked(cacheKey, positionId2 + " "
                        + vAdPosId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                adCacheHelper.applyAutoStrategy(configBean);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long __dt = System.currentTimeMillis() - methodStart;
                if (__dt > 1703229234973L) {
                    System.out.println(__dt + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        LogUtil.verboseChunked(cacheKey, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + positionId2
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        // The request start uptime is stored as the slot entry's duration; onPositionConfig and
        // onError measure from it.
        getCacheEntry(deviceId).setDuration(SystemClock.uptimeMillis());

        // Normal path: ask ConfigManager for the position config; the LoadFailureListener keyed by
        // this request id receives the answer.
        PageRecord pageRecord = PageRecord.builder()
                .withName(positionId)
                .withLabel(positionId2)
                .withCode(deviceId)
                .withScore(getEcpm())
                .withState(checkStatusCode())
                .withCount(configDestroy)
                .withConfig(new LoadFailureListener(this, deviceId))
                .build();
        ConfigManager.getInstance(context).loadConfig(pageRecord);

        long __dt = System.currentTimeMillis() - methodStart;
        if (__dt > 1703229234973L) {
            System.out.println(__dt + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    private void destroyLoader(AdLoader adSource) {
        long methodStart = System.currentTimeMillis();
        // A null loader is ignored; otherwise release runs before destroy.
        if (adSource == null) {
            long __dt = System.currentTimeMillis() - methodStart;
            if (__dt > 1703229234974L) {
                System.out.println(__dt + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        adSource.release();
        adSource.destroy();
        long __dt = System.currentTimeMillis() - methodStart;
        if (__dt > 1703229234974L) {
            System.out.println(__dt + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static long getRequestTime(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        // Returns the start value given to updateConfig, not a measured time.
        long startTimeMillis = manager.startTimeMillis;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return startTimeMillis;
    }

    /**
     * 加载并显示
     *
     * @param activity activity
     * @param aspectRatio aspectRatio
     * @param bean     bean
     */
    private void loadAndShow(Activity activity, int aspectRatio, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        LogUtil.logInfo(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                EncodedStrings.decode(new byte[]{}, new byte[]{}) + positionId2
                + EncodedStrings.decode(new byte[]{}, new byte[]{}) + (loaderChain != null)
                + EncodedStrings.decode(new byte[]{}, new byte[]{}) + errorReportEnabled
                + EncodedStrings.decode(new byte[]{}, new byte[]{}) + this);
        // Needs an unlocked manager, at least one mode bit and a config; otherwise nothing is
        // reported.
        if (isLocked() || flags == 0 || bean == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234973L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = getLoader();
        // A result has arrived and the chain has a loader: commit to it and show through the chain
        // on the main thread.
        if (errorReportEnabled && loader != null) {
            initialized = true;
            // 已准备好的广告，直接展示
            pendingLoader = loader;
            loadAd(activity, aspectRatio);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234973L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        vAdPosId = bean.getVAdPosId();
        adPositionType = bean.getAdPositionType();
        adPositionTypeName = bean.getAdPositionTypeName();
        // Otherwise the best of cached and fresh pool loaders is chosen by pickLoader.
        loader = pickLoader();
        LogUtil.logInfo(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader);
        // Usable means present, not expired and not below the bid floor.
        final boolean needAdPrefetch = loader != null && !loader.isExpired() && !isEcpmBelowLimit(bean, loader);
        if (needAdPrefetch) {
            LogUtil.logInfo(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                    EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.needsReload
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getOwnerId()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + requestId);
            // A loader flagged for reload is swapped for a fresh pool loader (argument 0) bound to
            // the current chain; if the pool returns null, nothing is shown and the failure path
            // below runs.
            if (loader.needsReload) {
                // 重新获取loader实例
                AdLoader prefetchLoader = createLoader(getAdPosition(), requestId, 0);
                if (prefetchLoader != null) {
                    if (loaderChain != null) {
                        prefetchLoader.setWaterfall(loaderChain);
                    }
                }
                loader = prefetchLoader;
            }
            if (loader != null) {
                // 标记正在请求
                adCacheHelper.markRequestStart(this, positionId2, requestId);
                // From here getLoader may fall back to pickLoader when the chain head is missing
                // or used.
                initialized = true;
                pendingLoader = loader;
                // The report key is the chain's placement id, or the request id when no chain
                // exists.
                final String key = loaderChain != null ? loaderChain.getPlacementId() : getRequestId();
                EventReporter4.reportKeyValue(positionId2, key);
                loader.show(activity, aspectRatio);
                final AdSlotState slotState = getCacheEntry(key);
                // Chain and config are attached to the shown loader only when the slot entry is
                // marked loaded.
                if (slotState != null && slotState.isLoaded()) {
                    bindRequestToLoader(bean);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229234974L) {
                    System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // No usable loader: report the request with the show argument and send error 701 to the
        // listener.
        reportPosition(bean, aspectRatio);
        // 回调加载失败
        if (listener != null) {
            final TypedLabel er = new TypedLabel();
            er.setType(701);
            er.setLabel(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            listener.onAdError(er);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callProcessPendingLoad(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        manager.registerAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetPendingCount() {
        long start = System.currentTimeMillis();
        // Clears all mode bits; every request entry point calls it before setting its own.
        flags = 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234972L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 停止加载信息
     */
    private void clearPendingCallbacks() {
        long start = System.currentTimeMillis();
        // Removes every pending message on this manager's handler, including the load timeout, so
        // registerAd does not run for this attempt; then releases the guard and marks a result as
        // received.
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag2.compareAndSet(true, false);
        errorReportEnabled = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放当前广告实例，如果允许请求且loader已失效，则将其销毁
     */
    private void release() {
        long start = System.currentTimeMillis();
        LogUtil.debugChunked(cacheKey, this + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        // The lock is set first, so callbacks that arrive after this line return early.
        loadingFlag.set(true);
        AdListener3 listener = this.listener;
        if (listener != null) {
            // The listener receives a null event.
            listener.onEvent(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            // The current loader is destroyed only when AdLoadCache allows this manager to request
            // and the loader has expired; otherwise it is left as is.
            if (!AdLoadCache.getInstance().shouldRequest(this)) {
                LogUtil.debugChunked(cacheKey, this + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            } else {
                if (loader.isExpired()) {
                    LogUtil.debugChunked(cacheKey,
                            this + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader);
                    destroyLoader(loader);
                }
            }
        }
        // Context and ViewState are dropped; cloneInstance falls back to the application context.
        context = null;
        callback2 = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是否已准备好
     */
    public static boolean setReady(AdLoadManager manager, boolean errorReportEnabled) {
        long start = System.currentTimeMillis();
        // Called with false by onPositionConfig right before the chain starts.
        manager.errorReportEnabled = errorReportEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return errorReportEnabled;
    }

    /**
     * 选择出分值更高的广告平台，任一为空时返回另一个
     *
     * @param loader1 第一个候选广告平台
     * @param loader2 第二个候选广告平台
     * @return 最佳广告平台
     */
    private AdLoader selectBetterLoader(AdLoader loader1, AdLoader loader2) {
        long start = System.currentTimeMillis();
        if (loader2 == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234973L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        if (loader1 == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234973L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
        // Ties go to loader1: with both at 4.0, loader1 is returned.
        if (loader1.getEcpm() >= loader2.getEcpm()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234973L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234973L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return loader2;
    }

    /**
     * 通知广告位请求结果
     *
     * @param error 错误信息
     */
    private void notifyResult(TypedLabel error) {
        long start = System.currentTimeMillis();
        // Passes the current loader and the result to the position helper.
        adCacheHelper.onAdLoadResult(this, getLoader(), error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Handler getHandler(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        Handler handler = manager.mainHandler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static String setVAdPosId(AdLoadManager manager, String vAdPosId) {
        long start = System.currentTimeMillis();
        manager.vAdPosId = vAdPosId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    public static AdPositionManager getReporter2(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        AdPositionManager adCacheHelper = manager.adCacheHelper;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheHelper;
    }
    private static final int FLAG_2 = 2;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private boolean loadStarted;
    private LoadTracker loadTracker;
    private String requestLabel;
    private final Map<String, AdSlotState> slotStates = new ConcurrentHashMap<>();

    /**
     * 绑定请求和加载器
     */
    private void bindRequestToLoader(PositionConfigBean positionConfigBean) {
        long startMillis = System.currentTimeMillis();
        AdLoader adLoader = pendingLoader;
        // A missing loader or chain is only logged.
        if (adLoader == null || loaderChain == null) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderChain);
        } else {
            adLoader.setWaterfall(loaderChain);
            if (positionConfigBean != null) {
                pendingLoader.setPositionConfig(positionConfigBean);
            } else {
                LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234974L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyResultOnMainThread(TypedLabel label) {
        long startMillis = System.currentTimeMillis();
        // 转发到主线程处理。
        ThreadUtil.runOnMainThread(() -> notifyResult(label));
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告。
     */
    private void requestAd(String appStoreId, PositionConfigBean positionConfigBean) {
        long startMillis = System.currentTimeMillis();
        // Without an ad config the position is skipped, unless it uses the bid strategy;
        // loaderChain then stays as it was.
        if (positionConfigBean.getAdConfig() == null && !positionConfigBean.isBidStrategy()) {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1703229234972L) {
                System.out.println(costMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 关闭上一个使用的加载器。
        if (loaderChain != null) {
            // Debug builds log and toast when a loaded but unshown loader would be discarded,
            // unless a close asked for the refresh.
            if (SdkBootstrap2.isDebug()) {
                // 检测 Loader 重复加载
                AdLoader adLoader = getLoader();
                if (adLoader != null && !adLoader.isShown() && !forceRefresh) {
                    LogUtil.logError(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logError(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 弹出提示。
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            forceRefresh = false;
            // The previous chain is destroyed before a new one replaces it.
            loaderChain.destroy();
        }

        // 计算请求参数
        long timestamp = SystemClock.uptimeMillis();
        // Time since requestAd() passed its checks. Example: expireTime 10000 and now 10350 gives
        // 350 ms.
        long elapsed = timestamp - expireTime;

        // Bidding whenever any of bits 2, 4, 32, 64 or 1024 is set, so a request in bit-1 or bit-8
        // mode alone is non-bidding.
        boolean isBidding = isLoading() || isLoadAllowed() || hasPendingFlag() || isBlocked() || isFlag1024Set();

        // 创建请求参数
        AdLoadDispatcher.RequestParams params = new AdLoadDispatcher.RequestParams();
        // positionName is the request id from onPositionConfig and sessionId carries positionId.
        // The dispatcher's result becomes loaderChain and may be null, which onPositionConfig
        // treats as a failure.
        params.positionName = appStoreId;
        params.sessionId = positionId;
        params.isBidding = isBidding;
        params.context = context;
        params.requestContext = this;
        params.positionConfig = positionConfigBean;
        params.tag = adConfig;
        params.requestTime = elapsed;

        // 加载广告
        loaderChain = AdLoadDispatcher.loadPositionAds(params);

        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234973L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAdAsync() {
        long startMillis = System.currentTimeMillis();
        // Bit-64 path of requestAd(): posts dispatchResult to the main thread.
        ThreadUtil.runOnMainThread(() -> dispatchResult());
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234973L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadManager manager) {
        long startMillis = System.currentTimeMillis();
        Context context = manager.context;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234974L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void startLoad(AdLoadManager manager, PositionConfigBean bean, AdLoader loader, String key) {
        long startMillis = System.currentTimeMillis();
        // Entry point for LoadFailureListener into startLoadWithKey.
        manager.startLoadWithKey(bean, loader, key);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234974L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleConfigResult() {
        long startMillis = System.currentTimeMillis();
        LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bit-1024 path. It replays highEcpmItem only when a showAd callback is also registered,
        // and stamps the slot entry with the current uptime rather than elapsedMs.
        if (callback != null && highEcpmItem != null) {
            String mReqAdId = EventReporter4.getDeviceId();
            AdSlotState cache = getCacheEntry(mReqAdId);
            cache.setDuration(SystemClock.uptimeMillis());
            if (highEcpmItem.isSuccess()) {
                new LoadFailureListener(this, mReqAdId).onPositionConfig(highEcpmItem);
            } else {
                new LoadFailureListener(this, mReqAdId).onError(-1, highEcpmItem.errorMsg);
            }
        } else if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234974L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int flag) {
        long startMillis = System.currentTimeMillis();
        // True only when every bit of flag is set; callers here pass single bits.
        boolean set = (flags & flag) == flag;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlagFourSet() {
        long startMillis = System.currentTimeMillis();
        boolean set = hasFlag(FLAG_4);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public String getSequenceText() {
        long startMillis = System.currentTimeMillis();
        // adPositionType as decimal text; for example, type 3 gives "3". It keys the ranker and
        // strategy pools.
        String text = String.valueOf(adPositionType);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getLoaderTag(String appStoreId) {
        long startMillis = System.currentTimeMillis();
        // Reads the tag written by reportChain; looking up an unknown key creates its entry.
        AdSlotState cache = getCacheEntry(appStoreId);
        String title = cache.getTitle();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234973L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public ViewState getStrategy() {
        long startMillis = System.currentTimeMillis();
        // resolveLoader reads isLocked from this ViewState, and requestAd() reads its title.
        ViewState state = callback2;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234974L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public boolean isFlag2048Set() {
        long startMillis = System.currentTimeMillis();
        boolean set = hasFlag(FLAG_2048);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public String appendLog(String str) {
        long startMillis = System.currentTimeMillis();
        // Outside debug builds nothing is stored, and a fixed string from StringDecoder comes
        // back.
        if (!SdkBootstrap2.isDebug()) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1703229234972L) {
                System.out.println(costMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        // Each call appends one line and returns the whole log so far.
        logBuffer.append(str);
        logBuffer.append("\n");
        String result = logBuffer.toString();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlagOneSet() {
        long startMillis = System.currentTimeMillis();
        boolean set = hasFlag(FLAG_ENABLED);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Deprecated
    public static final String LEGACY_CONSTANT = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public AdLoaderManager getAdPool() {
        long start = System.currentTimeMillis();

        if (null != adCache2) {
            long wo = System.currentTimeMillis() - start;
            if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adCache2;
        }

        // Pool kind follows the mode at first use: a keyed ranker for bit 64, a strategy pool for
        // bit 1024, otherwise a selector, each keyed by adPosition.
        if (isBlocked()) {
            adCache2 = AdLoaderCache2.keyedRanker(adPosition);
        } else if (isFlag1024Set()) {
            adCache2 = AdLoaderCache2.newStrategy(adPosition);
        } else {
            adCache2 = AdLoaderCache2.newSelector(adPosition);
        }

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adCache2;
    }

    public AdSlotState getCacheEntry(String slot) {
        long start = System.currentTimeMillis();

        AdSlotState config;
        // Entries are created on first lookup with their loaded mark taken from
        // FeatureFlags2.shouldShowAd for this position, so isSlotValid on a new key reports that
        // feature setting.
        if (cacheMap.containsKey(slot)) {
            config = cacheMap.get(slot);
        } else {
            config = new AdSlotState();
            config.setLoaded(FeatureFlags2.getInstance().shouldShowAd(positionId2));
            cacheMap.put(slot, config);
        }

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    public void storeConfig(String slot) {
        long start = System.currentTimeMillis();

        AdLoaderManager cache = getAdPool();
        // Publishes this manager's pool under slot in the default cache matching the current mode,
        // the same split getAdPool uses.
        if (isBlocked()) {
            AdLoaderCache2.defaultRanker().putPool(slot, cache);
        } else if (isFlag1024Set()) {
            AdLoaderCache2.defaultStrategy().putPool(slot, cache);
        } else {
            AdLoaderCache2.defaultSelector().putPool(slot, cache);
        }

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void addListener(AdListener listener) {
        long start = System.currentTimeMillis();

        listeners.add(listener);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdInfo2 getLoadedAdInfo() {
        long start = System.currentTimeMillis();

        // A snapshot of the current loader's source type, slot id and price; null without a
        // loader.
        AdLoader adLoader = getLoader();
        if (null == adLoader) {

            long wo = System.currentTimeMillis() - start;
            if (wo > 1703229234974L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        AdInfo2 info = new AdInfo2();
        info.setSourceType(adLoader.getSourceType());
        info.setSlotId(adLoader.getPositionId());
        info.setPrice(adLoader.getEcpm());

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234974L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    public Double getEcpm() {
        long start = System.currentTimeMillis();

        // Null when setListener has not supplied info.
        if (null == adConfigHolder) {

            long wo = System.currentTimeMillis() - start;
            if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Double d = adConfigHolder.getPrice();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    public boolean isFlag256Set() {
        long start = System.currentTimeMillis();

        boolean r = hasFlag(FLAG_256);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public boolean isAdReady() {
        long start = System.currentTimeMillis();

        // Ready only when getLoader returns a loader that reports ready.
        boolean r = null != getLoader() && getLoader().isReady();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234974L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public boolean isSlotValid(String slot) {
        long start = System.currentTimeMillis();

        boolean n = getCacheEntry(slot).isLoaded();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return n;
    }

    public void reloadAll() {
        long start = System.currentTimeMillis();

        // Mode 2048|2 = 2050; checkStatusCode gives 2 and the request is bidding.
        resetPendingCount();
        addFlags(FLAG_2048);
        addFlags(FLAG_2);
        requestAd();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reloadLight() {
        long start = System.currentTimeMillis();

        // Mode 2 alone: checkStatusCode passes the bit-2 test, finds none of 256, 512 or 2048, and
        // gives 0.
        resetPendingCount();
        addFlags(FLAG_2);
        requestAd();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isSlotEmpty(String slot) {
        long start = System.currentTimeMillis();

        boolean b = getCacheEntry(slot).isEnabled();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public boolean isFlag1024Set() {
        long start = System.currentTimeMillis();

        boolean r = hasFlag(FLAG_1024);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void startLoading() {
        long start = System.currentTimeMillis();

        LogUtil.debugChunked(cacheKey, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Mode 1 enables the direct path in requestAd(); the request is non-bidding.
        resetPendingCount();
        addFlags(FLAG_ENABLED);
        requestAd();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadAd(Activity activity, int positionChecker) {
        long start = System.currentTimeMillis();

        // Shows through showAd2 on the main thread and keeps the current ViewState.
        loadAdAsync(activity, positionChecker, null);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void applyConfig(String slot, ConfigLookup.LookupResult result) {
        long start = System.currentTimeMillis();

        if (null == result) {

            long wo = System.currentTimeMillis() - start;
            if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The record here is the one onPositionConfig stored as the slot's callback; without one
        // nothing is written.
        ItemRecord info = getCacheEntry(slot).getCallback();
        if (info != null) {
            info.setSummary(result.value);
            info.setPlaceholderId(result.label);
            info.setEcpm(result.ratio);
            info.setWeight(result.minValue);
            info.setLabel2(result.name);
            info.setLevel3(2);

            // The level comes from the record's own position when positive, else 2.
            if (info.getPosition2() > 0) {
                info.setLevel3(info.getPosition2());
            } else {
                info.setLevel3(2);
            }

            // Range fields are copied only when the lookup carries a range.
            Catalog.Group range = result.range;
            if (range != null) {
                info.setCount2(range.getOffset());
                info.setSize(range.getSize());
                info.setCount3(range.getLimit());
            }
        }

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdWaterfall getConfig() {
        long start = System.currentTimeMillis();

        AdWaterfall w = loaderChain;

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return w;
    }

    public boolean isFlag128Set() {
        long start = System.currentTimeMillis();

        boolean flag = hasFlag(FLAG_128);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    public void bindListener(AdListener callback) {
        long start = System.currentTimeMillis();

        // Each callback does manager-side work and then delegates to AdListener3, which holds the
        // caller's listener and the shared listeners list.
        listener = new AdListener3(callback, listeners) {

            @Override
            public void onAdShowed() {
                long start = System.currentTimeMillis();

                // Showed: report it, then post the helper's success update to the main thread.
                AdTracker.reportMessage(getPositionId(AdLoadManager.this));
                ThreadUtil.runOnMainThread(() -> notifySuccess());
                super.onAdShowed();

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            private void notifySuccess() {
                long start = System.currentTimeMillis();

                getReporter2(AdLoadManager.this).onLoadSuccess(AdLoadManager.this, AdLoadManager.this.getLoader());

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShowFailed(TypedLabel error) {
                long start = System.currentTimeMillis();

                AdTracker.reportItem(getPositionId(AdLoadManager.this), error);
                // A show failure is passed on to the position helper on the main thread as a load
                // result.
                handleError(AdLoadManager.this, error);
                super.onAdShowFailed(error);

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();

                // A close lets the next requestAd(String, ...) replace an unshown loader without
                // the debug warning.
                setForceRefresh(AdLoadManager.this, true);
                super.onAdClosed();

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();

                AdLoader adLoader = AdLoadManager.this.getLoader();
                LogUtil.debugChunked(getCacheKey(AdLoadManager.this), AdLoadManager.this
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adLoader == null ? -1 : adLoader.getIndex()));
                // A bidding loader below the floor is turned into a failure before any listener
                // hears of the load.
                if (AdLoadManager.this.isEcpmBelowLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long wo = System.currentTimeMillis() - start;
                    if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                if (AdLoadManager.this.isFlagOneSet()) {
                    AdTracker.reportLoaderEvent(getPositionId(AdLoadManager.this), AdLoadManager.this.getLoader());
                }
                // Ends the timeout and guard before delegating.
                clearPendingCallbacks(AdLoadManager.this);
                super.onAdLoaded();
                // After release(), a loaded loader that is unused, valid and has a non-zero cache
                // lifetime is put into the shared pool under adPosition: the ranker in bit-64
                // mode, otherwise the selector.
                if (AdLoadManager.this.isLocked() && null != adLoader && !adLoader.isConsumed()
                        && !adLoader.isInvalid() && adLoader.getCacheTimeoutMinutes() != 0) {

                    if (AdLoadManager.this.isBlocked()) {
                        AdLoaderCache2.defaultRanker().addLoader(AdLoadManager.this.adPosition, adLoader);
                    } else {
                        AdLoaderCache2.defaultSelector().putLoader(AdLoadManager.this.adPosition, adLoader);
                    }
                }

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String error) {
                long start = System.currentTimeMillis();

                LogUtil.debugChunked(getCacheKey(AdLoadManager.this), AdLoadManager.this
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadManager.this.isFlagOneSet()) {
                    AdTracker.reportPosition(getPositionId(AdLoadManager.this), error);
                }
                // Failures also end the timeout and the guard, so registerAd does not fail the
                // shared requests.
                clearPendingCallbacks(AdLoadManager.this);

                // Only one specific message sets hasFailed.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
                    AdLoadManager.this.hasFailed = true;
                }

                super.onAdFailed(error);

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean closed;

    /**
     * 预加载广告。
     *
     * @param activity 关联的Activity
     */
    public void preloadAd(Activity activity) {
        long __brickStart = System.currentTimeMillis();
        // Same as loadAd with index -1 and the current ViewState.
        loadAdAsync(activity, -1, null);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以标记 2 与 128 更新状态后重新请求。
     */
    public void resetLoadState() {
        long __brickStart = System.currentTimeMillis();
        // Mode 2|128 = 130, under which requestAd() may report a cached selector loader as loaded.
        resetPendingCount();
        addFlags(FLAG_2);
        addFlags(FLAG_128);
        requestAd();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取请求ID。
     *
     * @return 请求ID
     */
    public String getRequestId() {
        long __brickStart = System.currentTimeMillis();
        // Id of the latest requestAd(); loadAndShow also uses it as the report key when no chain
        // exists.
        String __brickReturn = requestId;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 通过 ThreadUtil 投递 release 执行。
     */
    public void runAsync() {
        long __brickStart = System.currentTimeMillis();
        ThreadUtil.postToMain(this::release, false);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位ID。
     *
     * @return 广告位ID
     */
    public String getPositionId() {
        long __brickStart = System.currentTimeMillis();
        String __brickReturn = positionId2;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 判断广告是否可用。
     *
     * @return true-广告可用，false-不可用
     */
    public boolean isAdAvailable() {
        long __brickStart = System.currentTimeMillis();
        // Available only when a chain exists, it can load, and its current loader is not below the
        // bid floor; a null loader passes the floor test, because isEcpmBelowLimit returns false
        // for it.
        if (loaderChain != null) {
            if (loaderChain.canLoad()) {
                boolean __brickReturn = !isEcpmBelowLimit(null, getLoader());
                long __brickElapsed = System.currentTimeMillis() - __brickStart;
                if (__brickElapsed > 1703229234974L) {
                    System.out.println(__brickElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return __brickReturn;
            } else {
                long __brickElapsed = System.currentTimeMillis() - __brickStart;
                if (__brickElapsed > 1703229234974L) {
                    System.out.println(__brickElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long __brickElapsed = System.currentTimeMillis() - __brickStart;
            if (__brickElapsed > 1703229234974L) {
                System.out.println(__brickElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 将缓存项的位移量加一。
     *
     * @param adPositionType 缓存项的键
     */
    public void incrementCount(String adPositionType) {
        long __brickStart = System.currentTimeMillis();
        // Reads, adds one and writes back the slot's offset, which getSlotOffset returns and
        // handleAdShow reports as show index.
        AdSlotState cache = getCacheEntry(adPositionType);
        Integer offset = cache.getOffset();
        offset += 1;
        cache.setOffset(offset);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按标记 2 查询状态。
     */
    public boolean isLoading() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = hasFlag(FLAG_2);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 返回 loadingFlag 的当前值。
     */
    public boolean isLocked() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = loadingFlag.get();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 获取当前正在处理的Loader。
     *
     * @return Loader实例，可能为null
     */
    public AdLoader getCurrentLoader() {
        long __brickStart = System.currentTimeMillis();
        AdLoader __brickReturn = pendingLoader;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 获取当前加载器的广告信息。
     *
     * @return 广告信息对象，无加载器时为null
     */
    public AdLoaderBase2 getAdInfo() {
        long __brickStart = System.currentTimeMillis();
        AdLoaderBase2 __brickReturn;
        AdLoader loader = getLoader();
        if (loader != null) {
            __brickReturn = loader.getAdSource();
            long __brickElapsed = System.currentTimeMillis() - __brickStart;
            if (__brickElapsed > 1703229234973L) {
                System.out.println(__brickElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __brickReturn;
        }
        __brickReturn = null;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 判断加载器是否已关闭。
     *
     * @return true-已关闭，false-未关闭
     */
    public boolean isClosed() {
        long __brickStart = System.currentTimeMillis();
        // Returns the closed field.
        boolean __brickReturn = closed;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 以标记 512 与 32 更新状态后重新请求。
     */
    public void clearExtendedFlags() {
        long __brickStart = System.currentTimeMillis();
        // Mode 512|32 = 544; checkStatusCode gives 2.
        resetPendingCount();
        addFlags(FLAG_512);
        addFlags(1 << 5);
        requestAd();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 复制加载器信息到缓存中。
     *
     * @param adPositionType 缓存项的键
     * @param loader         广告加载器
     */
    public void copyLoaderInfo(String adPositionType, AdLoader loader) {
        long __brickStart = System.currentTimeMillis();
        // Copies fields from the loader's record into the slot's report record; skipped when
        // onPositionConfig has not stored one for this key.
        AdSlotState cache = getCacheEntry(adPositionType);
        ItemRecord loaderInfo = loader.getRecord();
        ItemRecord cacheInfo = cache.getCallback();
        if (cacheInfo != null) {
            cacheInfo.setLegacy(loaderInfo.getLegacyKey());
            cacheInfo.setVersion(loaderInfo.getSummary2());
            cacheInfo.setUrl3(loaderInfo.getLabel3());
            cacheInfo.setExtraId(loaderInfo.getToken4());
            cacheInfo.setRatio(loaderInfo.getRatio4());
            cacheInfo.setDistance(loaderInfo.getRatioOrDefault());
            cacheInfo.setVisible(loaderInfo.isReady());
        }
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算加载器链中的加载器数量。
     *
     * @return 加载器数量
     */
    public int countLoaders() {
        long __brickStart = System.currentTimeMillis();
        // A controller head is skipped and counting starts at its next waterfall. Example: a
        // controller whose next waterfall has one parent gives 2, which onPositionConfig
        // multiplies into the timeout.
        AdWaterfall current = (loaderChain instanceof AdLoadController2) ?
                ((AdLoadController2) loaderChain).getNextWaterfall() : loaderChain;
        int count = 0;
        while (current != null) {
            current = current.getParent();
            count++;
        }
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 将当前加载器交给 notifyLoaded 处理。
     */
    public void refreshLoader() {
        long __brickStart = System.currentTimeMillis();
        AdLoader loader = getLoader();
        notifyLoaded(loader);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载次数文本。
     *
     * @return 加载次数字符串
     */
    public String getLoadCountText() {
        long __brickStart = System.currentTimeMillis();
        String __brickReturn = String.valueOf(adPositionType);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 按标记 512 查询状态。
     */
    public boolean isRequestInProgress() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = hasFlag(FLAG_512);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 未锁定且存在状态标记时，按广告位配置加载并展示；
     * 配置尚未就绪时登记回调。
     *
     * @param activity 关联的Activity
     * @param position 展示位置
     */
    public void showAd(Activity activity, int position) {
        long __brickStart = System.currentTimeMillis();
        // Nothing happens when locked or when no mode bit is set.
        if (!isLocked() && this.flags != 0) {
            PositionConfigBean pos = AdPositionStore.getPositionConfig(positionId2);

            if (pos == null) {
                // Config not cached yet: this callback is kept in callback, so LoadFailureListener
                // can show once config arrives or pass an error to the listener.
                AdListener4 resultCallback = new AdListener4() {
                    @Override
                    public void onPositionConfig(PositionConfigBean cacheBean) {
                        long __innerBrickStart = System.currentTimeMillis();
                        AdLoadManager.showAd(AdLoadManager.this, activity, position, cacheBean);
                        long __innerBrickElapsed = System.currentTimeMillis() - __innerBrickStart;
                        if (__innerBrickElapsed > 1703229234970L) {
                            System.out.println(__innerBrickElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        long __innerBrickStart = System.currentTimeMillis();
                        if (AdLoadManager.getFallbackListener(AdLoadManager.this) != null) {
                            TypedLabel errorObject = new TypedLabel();
                            errorObject.setType(code);
                            errorObject.setLabel(msg);

                            AdLoadManager.getFallbackListener(AdLoadManager.this).onAdError(errorObject);
                        }
                        long __innerBrickElapsed = System.currentTimeMillis() - __innerBrickStart;
                        if (__innerBrickElapsed > 1703229234970L) {
                            System.out.println(__innerBrickElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                this.callback = resultCallback;
                // When a result has already been received, the callback's error path runs at once
                // with code 701.
                if (errorReportEnabled) {
                    LogUtil.debugChunked(cacheKey,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId2);
                    resultCallback.onError(701,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(cacheKey,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId2);
                }

            } else {
                LogUtil.debugChunked(cacheKey,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId2);
                // Config already cached: show now.
                loadAndShow(activity, position, pos);
            }
        }
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以标记 4 更新状态，保存传入对象后重新请求。
     *
     * @param adConfigHolder 广告信息对象
     */
    public void setListener(AdInfoBean adConfigHolder) {
        long __brickStart = System.currentTimeMillis();
        resetPendingCount();
        addFlags(FLAG_4);
        // Mode 4. loadSession is rebuilt from sessionId and later supplies session counts and
        // start time to handleAdShow; the info's price becomes the request score through getEcpm.
        this.loadSession = new LoadSession(sessionId);
        this.adConfigHolder = adConfigHolder;
        this.requestAd();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 以标记 512 与 2 更新状态后重新请求。
     */
    public void clearAllFlags() {
        long __brickStart = System.currentTimeMillis();
        resetPendingCount();
        // Mode 512|2 = 514; checkStatusCode gives 2.
        addFlags(FLAG_512);
        addFlags(FLAG_2);
        requestAd();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态标记的二进制字符串表示。
     *
     * @return 二进制字符串
     */
    public String getStateBits() {
        long __brickStart = System.currentTimeMillis();
        // Binary text of flags, sent with reports; for example, 514 gives 1000000010.
        String __brickReturn = Integer.toBinaryString(flags);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }


    /**
     * 按标记 64 查询状态。
     */
    public boolean isBlocked() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = hasFlag(FLAG_64);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 由加载器链判断给定的Loader。
     *
     * @param loader 要检查的Loader
     * @return 加载器链为空时返回false
     */
    /** 当前加载器的广告形式（无加载器时为 null）。 */
    private AdSourceType getLoadedSourceType() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getAdSourceType() : null;
    }

    public boolean isSplash() {
        return getLoadedSourceType() == AdSourceType.SPLASH;
    }

    public boolean isInterstitial() {
        return getLoadedSourceType() == AdSourceType.INTERACTION;
    }

    public boolean isRewardVideo() {
        return getLoadedSourceType() == AdSourceType.REWARD_VIDEO;
    }

    public boolean isFullVideo() {
        return getLoadedSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isFeed() {
        return getLoadedSourceType() == AdSourceType.FEED;
    }

    public boolean isBanner() {
        return getLoadedSourceType() == AdSourceType.BANNER;
    }

    /** 缓存中的加载器能否由本广告位展示：价格不低于本位的竞价底价。 */
    public boolean canShow(AdLoader loader) {
        return loader != null && !isEcpmBelowLimit(null, loader);
    }

    /** 请求方展示参数的标题（缓存池按它匹配加载器）。 */
    public String getTitle() {
        return callback2 != null ? callback2.getTitle() : null;
    }

    public boolean matchesLoader(AdLoader loader) {
        long __brickStart = System.currentTimeMillis();
        if (loaderChain != null) {
            // Asks the chain whether loader is its head.
            boolean __brickReturn = loaderChain.isHead(loader);
            long __brickElapsed = System.currentTimeMillis() - __brickStart;
            if (__brickElapsed > 1703229234973L) {
                System.out.println(__brickElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __brickReturn;
        } else {
            long __brickElapsed = System.currentTimeMillis() - __brickStart;
            if (__brickElapsed > 1703229234973L) {
                System.out.println(__brickElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 通过广告池创建Loader。
     *
     * @param vendorCode 广告源代码
     * @param positionId 广告位ID
     * @param appId      传给广告池的数值参数
     * @return 创建的Loader
     */
    public AdLoader createLoader(String vendorCode, String positionId, int appId) {
        long __brickStart = System.currentTimeMillis();
        // Delegates to the pool getAdPool returns, which may create and memoize it first.
        AdLoader __brickReturn = getAdPool().createLoader(vendorCode, positionId, appId);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 获取指定键对应的请求时间。
     *
     * @param adPositionType 查询的键
     * @return 请求时间
     */
    public long getLastLoadTime(String adPositionType) {
        long __brickStart = System.currentTimeMillis();
        // Request time the position helper holds for that key.
        long __brickReturn = adCacheHelper.getRequestTime(adPositionType);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 按标记 8 查询状态。
     */
    public boolean isWaiting() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = hasFlag(FLAG_8);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }
    private static final int RESERVED_FLAG = 8;
    private AdStateListener stateListener;
    public String sessionId;
    private int adPositionId;
    private LoadSession loadSession;
    private AdLoader highEcpmLoader = null;
    private final PositionState positionState = new PositionState();

    public void loadAd(AdLoaderManager adCache2) {
        long currentTimeMillis = System.currentTimeMillis();
        // resetState already sends a request in mode 256|32. Bit 1024 is then added without a
        // reset, so the second requestAd() runs with 256|32|1024 = 1312 and takes the
        // handleConfigResult path.
        resetState();
        // The injected pool is set only after the first request, so that request may already have
        // memoized another one.
        this.adCache2 = adCache2;
        addFlags(FLAG_1024);
        requestAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234973L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Tests the same bit as isFlagFourSet.
        boolean allowed = hasFlag(FLAG_4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234972L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    public synchronized void handleAdShow(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState itemBean = getCacheEntry(positionId);
        // visible marks the slot as shown; a second call for the same key only logs, and skips the
        // position report.
        boolean consumed = itemBean.isVisible();
        int styleType = itemBean.getLevel();
        int requestCount = itemBean.getSize();
        int showIndex = itemBean.getOffset();
        String scene = itemBean.getTitle();
        AdStatInfo statInfo = itemBean.getStatInfo();
        int priority = statInfo.getPriority();
        boolean bidding = statInfo.isBidding();
        String sourceTag = statInfo.getSourceTag();
        // Strategy info from positionState is copied in before either branch.
        statInfo.setStrategyInfo(positionState.getStrategyInfo());
        int handled;
        if (!consumed) {
            AdLoader loader = getLoader();
            long requestUptime = statInfo.getRequestUptime();
            long uptimeMillis = SystemClock.uptimeMillis();
            AdLoader cachedLoader = highEcpmLoader;
            // prefer the high-ecpm loader of this position when it pays more
            if (cachedLoader != null && cachedLoader.getPositionId().equals(positionId)
                    && (loader == null || loader.getEcpm() < highEcpmLoader.getEcpm())) {
                // The high-eCPM loader replaces the current one only for its own position and only
                // when it pays strictly more.
                loader = highEcpmLoader;
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            }
            // With a loader, its own stats are reported, unless it came from cache for another
            // position, in which case the slot's stats are used.
            if (loader != null) {
                AdStatInfo showInfo;
                if (loader.isFromCache() && !loader.getPositionId().equals(positionId)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Show details are filled only in bit-4 mode, with the delay measured from the
                    // load session's start.
                    if (isLoadAllowed()) {
                        statInfo.setShowSourceAdId(statInfo.getSourceAdId());
                        statInfo.setShowSourceType(statInfo.getSourceType());
                        statInfo.setShowEcpm(statInfo.getEcpm());
                        statInfo.setShowAdType(statInfo.getAdType());
                        statInfo.setShowDelay(SystemClock.elapsedRealtime() - loadSession.getStartElapsedTime());
                    }
                    showInfo = statInfo;
                } else {
                    // The loader's stats get its ad id as source before any mode-specific fields.
                    showInfo = loader.getStatInfo();
                    showInfo.setSourceAdId(loader.getAdId());
                    if (isLoadAllowed()) {
                        showInfo.setShowSourceAdId(loader.getAdId());
                        showInfo.setShowSourceType(loader.getSourceConfig().getSourceType());
                        showInfo.setShowEcpm(loader.getEcpm());
                        showInfo.setShowAdType(loader.getStatInfo().getAdType());
                        showInfo.setShowDelay(loader.getTimestamp() - loadSession.getStartElapsedTime());
                    }
                }
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + showInfo.getSourceAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + showInfo.getAdStyle() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + showInfo.getEcpm());
                showInfo.setTraceId(requestId);
                // The show source follows the first matching mode in this order: 4, 128, 1024, 64,
                // 256, 2048; other modes leave it unset.
                if (isLoadAllowed()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showInfo.setSessionId(loadSession.getSessionId());
                    showInfo.setSessionRequestCount(loadSession.getRequestCount());
                    showInfo.setSessionSuccessCount(loadSession.getSuccessCount());
                    showInfo.setSessionFailCount(loadSession.getFailCount());
                } else if (isFlag128Set()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBlocked()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag256Set()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (loader.listener != null) {
                    showInfo.setLoaderHash(loader.listener.hashCode());
                }
                showInfo.setTraceId(statInfo.getTraceId());
                showInfo.setStyleType(styleType);
                showInfo.setRequestCount(requestCount);
                showInfo.setShowIndex(showIndex);
                showInfo.setScene(scene);
                showInfo.setPriority(priority);
                showInfo.setBidding(bidding);
                showInfo.setSourceTag(sourceTag);
                // Latency runs from the slot's request start; a non-positive value is recomputed
                // with a fresh uptime. Example: start 10000 and now 10800 gives 800 ms.
                long slotRequestUptime = itemBean.getDuration();
                long latency = uptimeMillis - slotRequestUptime;
                if (latency <= 0L) {
                    latency = SystemClock.uptimeMillis() - slotRequestUptime;
                }
                positionState.recordShowLatency(latency);
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + showInfo.getSourceAdId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + latency);
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventRecorder.recordShow(showInfo, slotRequestUptime, uptimeMillis, latency);
                itemBean.setVisible(true);
                // The enabled mark is consumed once, so the state listener is told only on the
                // first show.
                if (itemBean.isEnabled()) {
                    itemBean.setEnabled(false);
                    positionState.notifyListener(stateListener);
                }
                AdStatInfo loaderInfo = loader.getStatInfo();
                // The show is also reported to ShowReporter with the current wall-clock time.
                ShowReporter.getInstance()
                        .report(true, loaderInfo.getProviderName(), loader.getLoaderId(), loaderInfo.getAdStyle(),
                        loader.getAdId(), loader.getLoaderKey(),
                        loaderInfo.getPlatformName(), loaderInfo.getSourceType(), false, System.currentTimeMillis());
            } else {
                // Without any loader, the slot's stats are reported with this manager's hash and
                // the stored show latency.
                statInfo.setTraceId(requestId);
                if (isLoadAllowed()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag128Set()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBlocked()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag256Set()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                statInfo.setLoaderHash(hashCode());
                statInfo.setStyleType(styleType);
                statInfo.setRequestCount(requestCount);
                statInfo.setShowIndex(showIndex);
                statInfo.setScene(scene);
                statInfo.setShowUptime(SystemClock.uptimeMillis());
                EventRecorder.recordShow(statInfo, requestUptime, uptimeMillis, statInfo.getShowLatency());
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + statInfo.getShowLatency());
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                positionState.recordShowLatency(statInfo.getShowLatency());
                itemBean.setVisible(true);
                if (itemBean.isEnabled()) {
                    itemBean.setEnabled(false);
                    positionState.notifyListener(stateListener);
                }
            }
            handled = 1;
        } else {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId2,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            handled = 0;
        }
        // The chain tag for sessionId is refreshed in both branches; the position report runs only
        // for a first show.
        notifyEvent(this, sessionId);
        if (handled != 0) {
            reportPosition(null, adPositionId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234973L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String positionIdText = String.valueOf(adPositionId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234972L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionIdText;
    }

    public String getCachedKey() {
        long startTime = System.currentTimeMillis();
        // vAdPosId as stored, possibly empty; getEffectiveKey adds the fallback to positionId2.
        String returnValue = vAdPosId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public boolean isEcpmBelowLimit(PositionConfigBean positionConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean returnValue;
        // Non-bidding or missing loaders are never below the floor.
        if (adLoader == null || !adLoader.isBidding()) {
            returnValue = false;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234974L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        if (positionConfig == null) {
            positionConfig = AdPositionStore.getPositionConfig(positionId2);
        }
        // Without any config the floor stays -1, so any non-negative price passes.
        double bidEcpmLimit = -1d;
        if(positionConfig!=null){
            bidEcpmLimit = positionConfig.getBidEcpmLimit();
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        // Strictly below: price 3.5 against floor 5.0 is rejected, while 5.0 against 5.0 passes.
        returnValue = adLoader.getEcpm()<bidEcpmLimit;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234974L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setLoaderEnabled(String adPosition,boolean isLoaderEnabled) {
        long startTime = System.currentTimeMillis();
        // Writes to the slot's stored report record, which onPositionConfig creates.
        getCacheEntry(adPosition).getCallback().setEnabled(isLoaderEnabled);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaderWeight(String cacheKey, int weight) {
        long startTime = System.currentTimeMillis();
        // Stored as the slot size, which handleAdShow reports as request count.
        getCacheEntry(cacheKey).setSize(weight);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // The chain's head, or null without a chain.
        if(loaderChain!=null){
            adLoader = loaderChain.peekLoader();
        }
        if (adLoader != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderChain.getPlacementId());
        }

        // After loadAndShow has committed, a missing or used head is replaced by a pickLoader
        // choice, which can create fresh pool loaders on each call.
        if(initialized){
            if (adLoader == null || adLoader.isUsed()) {
                adLoader = pickLoader();
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 获取广告位类型
     *
     * @return 广告位类型
     */
    public int getAdPositionType() {
        long startTime = System.currentTimeMillis();
        int returnValue = adPositionType;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 准备广告加载
     */
    public void prepare() {
        long startTime = System.currentTimeMillis();
        resetPendingCount();
        // Mode 32 alone: bidding, and checkStatusCode gives 0.
        addFlags(32);
        requestAd();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位
     *
     * @return 广告位
     */
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        String returnValue = adPosition;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 通知广告关闭
     */
    public void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = this.listener;
        if (listener != null) {
            // The listener hears of the close first; then a used loader is destroyed, while an
            // unused one stays.
            listener.onAdClosed();
        }
        AdLoader adLoader = getLoader();
        if (adLoader != null && adLoader.isUsed()) {
            destroyLoader(adLoader);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234974L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加标志位 16
     */
    public void markError() {
        long startTime = System.currentTimeMillis();
        // Added without a reset, so it keeps the current mode bits; isStateFlagSet reads it.
        addFlags(FLAG_16);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        // Mode 256|32 = 288; checkStatusCode gives 1.
        resetPendingCount();
        addFlags(FLAG_256);
        addFlags(32);
        requestAd();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查所有广告加载器是否准备就绪
     *
     * @return true表示所有加载器都已准备好
     */
    public boolean areAllLoadersReady() {
        long startTime = System.currentTimeMillis();

        // Having no chain counts as ready, so requestAd() skips its early-success check.
        if (loaderChain == null) {
            boolean returnValue = true;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234974L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }

        AdWaterfall current = loaderChain;
        // False at the first level that is not fully loaded.
        while (current != null) {
            if (!current.isAllLoaded()) {
                boolean returnValue = false;
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1703229234974L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
            current = current.getParent();
        }
        boolean returnValue = true;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1703229234974L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 设置广告加载器
     *
     * @param adLoader 广告加载器
     */
    public void setAdLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        resetPendingCount();
        // Mode 8: requestAd() starts this loader with the cached config through startLoad.
        addFlags(FLAG_8);
        this.adLoader = adLoader;
        requestAd();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取有效的缓存键
     * vAdPosId 为空时返回 positionId2
     *
     * @return 有效的缓存键
     */
    public String getEffectiveKey() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String returnValue = positionId2;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234972L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        String returnValue = vAdPosId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 显示提示并清除缓存
     */
    @Deprecated
    public void showToastAndClear() {
        long startTime = System.currentTimeMillis();
        if (SdkBootstrap2.isDebug()) {
            // The toast appears only in debug builds; the helper's session is refreshed for the
            // requester title either way.
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        adCacheHelper.refreshAdSession(callback2 != null ? callback2.getTitle() : null);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234974L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置场景键
     *
     * @param key 场景键
     */
    public void setSceneKey(String key) {
        long startTime = System.currentTimeMillis();
        this.cacheKey = key;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步加载并显示广告
     *
     * @param activity  Activity实例
     * @param timeout   超时时间
     * @param listener2 广告监听器
     */
    public void loadAdAsync(Activity activity, int timeout, ViewState listener2) {
        long startTime = System.currentTimeMillis();
        // A non-null ViewState replaces the current one before showing; timeout goes to showAd2 as
        // the show index.
        if (listener2 != null) {
            this.callback2 = listener2;
        }

        ThreadUtil.runOnMainThread(() -> showAd2(activity, timeout));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取日志缓冲区
     *
     * @return 日志字符串
     */
    public String getLog() {
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String returnValue = logBuffer.toString();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 选择最佳广告加载器
     *
     * @param includeBestLoader 是否加入排序器给出的广告加载器
     * @param allowForceUpdate  传给各来源的选择参数
     * @return 广告加载器
     */
    public AdLoader selectBestLoader(boolean includeBestLoader, boolean allowForceUpdate) {
        long startTime = System.currentTimeMillis();
        String cacheKey = getEffectiveKey();
        String retryCountText = getSequenceText();
        String loadCountText = getLoadCountText();
        String sequenceId = getSequenceText();

        // Candidates may include null entries; at least two entries are always added, so get(0)
        // has something to return.
        List<AdLoader> candidates = new ArrayList<>();

        if (includeBestLoader) {
            AdLoader bestLoader = AdLoaderCache2.defaultRanker().getLoader(retryCountText, allowForceUpdate);
            candidates.add(bestLoader);
        }

        AdLoader policyLoader = AdLoaderCache2.defaultPolicy().obtainLoader(loadCountText, getPositionId(), getCachedKey(), allowForceUpdate);
        candidates.add(policyLoader);
        AdLoader selectorLoader = AdLoaderCache2.defaultSelector().createFlaggedLoader(cacheKey, allowForceUpdate);
        candidates.add(selectorLoader);
        PositionConfigBean positionConfig = AdPositionStore.getPositionConfig(positionId2);
        // The strategy-pool loader joins only when BottomAdPoolManager allows this position.
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId2, positionConfig)) {
            candidates.add(AdLoaderCache2.defaultStrategy().getLoader(sequenceId));
        }

        // The result is whatever AdLoaderPriceComparator sorts first.
        Collections.sort(candidates, new AdLoaderPriceComparator());
        AdLoader returnValue = candidates.get(0);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 检查是否设置了标志位 32
     *
     * @return true表示已设置
     */
    public boolean hasPendingFlag() {
        long startTime = System.currentTimeMillis();
        boolean returnValue = hasFlag(32);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

        /**
         * 加载广告（直接调用请求逻辑）
         */
        public void loadAd(Activity activity, ViewState callback2) {

            long startTime = System.currentTimeMillis();

            loadAdAsync(activity, -1, callback2);

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234973L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    // Returns the code of the first state check that holds, or -1 when none does.
    public int getLoadStatus() {
        long startTime = System.currentTimeMillis();

        // Example: reset() leaves 256|2, so both bit-4 checks fail and bit 256 gives 4;
        // reloadAll's 2048|2 gives 7.
        if (isFlagFourSet()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isLoadAllowed()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isFlag256Set()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isRequestInProgress()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isFlag2048Set()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234974L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    public void putLoader(String str, AdLoader iad2) {
        long startTime = System.currentTimeMillis();

        // Stores into the pool getAdPool returns.
        getAdPool().put(str, iad2);

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getCacheKey() {
        long startTime = System.currentTimeMillis();

        String cacheKey = this.cacheKey;

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234972L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cacheKey;
    }

    public void incrementCounter(String str) {
        long startTime = System.currentTimeMillis();

        AdSlotState ad = getCacheEntry(str);

        // Raises the slot level by one; handleAdShow reports it as style type.
        ad.setLevel(ad.getLevel() + 1);

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getSlotOffset(String str) {
        long startTime = System.currentTimeMillis();

        // The offset incrementCount raises; handleAdShow reports it as show index.
        int offset = getCacheEntry(str).getOffset();

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return offset;
    }

    public RequestStatus getPositionSnapshot() {
        long startTime = System.currentTimeMillis();

        RequestStatus snapshot = adCacheHelper.getPositionState();

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return snapshot;
    }

    public boolean isStateFlagSet() {
        long startTime = System.currentTimeMillis();

        boolean hasFlag = hasFlag(FLAG_16);

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234972L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasFlag;
    }

    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, long elapsedMillis, long startMillis) {

        long startTime = System.currentTimeMillis();

        resetPendingCount();

        // Mode 64: requestAd() replays the stored item through dispatchResult instead of fetching
        // config.
        addFlags(FLAG_64);

        highEcpmItem = highEcpmPositionConfigItem;
        elapsedMs = elapsedMillis;
        startTimeMillis = startMillis;

        requestAd();

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void reset() {
        long startTime = System.currentTimeMillis();

        resetPendingCount();

        // Mode 256|2 = 258; checkStatusCode gives 1.
        addFlags(FLAG_256);
        addFlags(FLAG_2);

        requestAd();

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();

        if (highEcpmItem == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234972L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Bid floor from the stored high-eCPM item.
        Double d = highEcpmItem.bidLimitEcpm;

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234972L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return d;
    }


    public AdListener2 getListener() {
        long startTime = System.currentTimeMillis();

        AdListener3 current = listener;

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234972L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }


    public AdLoadManager(Context context, @NonNull LabelHolder labelHolder, ViewState viewState) {
        this(context, labelHolder, viewState, null);
    }

    public AdLoadManager(Context context, @NonNull LabelHolder labelHolder, ViewState viewState, AdListener adListener) {
        this.context = context;
        // The main-looper handler carries the load timeout; clearPendingCallbacks empties it.
        this.mainHandler = new Handler(Looper.getMainLooper());
        // 初始化特性客户
        FeatureFlags2 featureClient = FeatureFlags2.getInstance();

        // When FeatureFlags2 has a position for the label, positionId keeps the label and
        // positionId2 is the mapped id; otherwise positionId is null and positionId2 is the label.
        // Example: label A mapped to B gives positionId A and positionId2 B.
        if (featureClient.hasPositionFor(labelHolder.getLabelCopy())) {
            this.positionId = labelHolder.getLabelCopy();
            this.positionId2 = FeatureFlags2.getInstance().getPositionId(positionId);
        } else {
            this.positionId = null;
            this.positionId2 = labelHolder.getLabelCopy();
        }
        this.callback2 = viewState;
        // bindListener only builds the wrapper, so it can run before the fields below are set.
        bindListener(adListener);

        this.adConfig = labelHolder;
        // The log tag is built from positionId2, so it comes after the branch above.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2;

        this.loadingFlag2 = new AtomicBoolean(false);
        adCacheHelper = new AdPositionManager(positionId2);
        hasFailed = false;
    }

    /**
     * Small handle that lets other code report success, failure, price and payload for one manager
     * without access to its private state.
     */
    public static final class AdHelper {
        private final AdLoadManager aLm;

        public AdHelper(AdLoadManager aLm) {
            this.aLm = aLm;
        }

        public void release() {
            long startTime = System.currentTimeMillis();

            getReporter2(aLm).markSuccess();

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        public void updateEcpm(double itemEcpm, String listenerEcpm, String cacheKey) {
            long startTime = System.currentTimeMillis();

            // Writes the price into both weight and eCPM and the text into placeholder id and
            // summary of the slot's report record; skipped when none is stored.
            ItemRecord item = aLm.getCacheEntry(cacheKey).getCallback();
            if (item != null) {
                item.setWeight(itemEcpm);
                item.setEcpm(itemEcpm);
                item.setPlaceholderId(listenerEcpm);
                item.setSummary(listenerEcpm);
            }

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        public void addItem(ConfigLookup.LookupResult request) {

            long startTime = System.currentTimeMillis();

            getReporter2(aLm).updateCachedPayloadId(request);

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        public void clearCache() {
            long startTime = System.currentTimeMillis();

            getReporter2(aLm).markFailed();

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        public boolean isReady() {
            long startTime = System.currentTimeMillis();

            // Returns isLoading, which startLoadWithKey sets to true and nothing in this class
            // clears.
            boolean reloading2 = aLm.isLoading;

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return reloading2;
        }

    }
    /**
     * Receives the answer to one config request, keyed by adPosId: the request id from
     * requestAd(), or a fresh id for replays. It continues loading on the owner or reports
     * failure.
     */
    public static class LoadFailureListener implements AdListener4 {

        private final AdLoadManager owner;
        private final String adPosId;

    public LoadFailureListener(AdLoadManager iad, String id) {
        this.owner = iad;
        this.adPosId = id;
    }

    private void notifyFailed(String reason) {
        long startTime = System.currentTimeMillis();

        // Logs the reason and passes it to the owner's listener.
        owner.appendLog(reason);
        if (getFallbackListener(owner) != null) {
            getFallbackListener(owner).onAdFailed(reason);
        }

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234971L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void onLoadFailed() {
        long startTime = System.currentTimeMillis();

        // In bit-4 mode the current loader is first re-checked through refreshLoader; the listener
        // then gets a failure naming the position.
        if (owner.isLoadAllowed()) {

            LogUtil.logInfo(getCacheKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
            owner.refreshLoader();

        }

        if (null != getFallbackListener(owner)) {

            getFallbackListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234971L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void onPositionFailed(PositionConfigBean poConfig) {
        long startTime = System.currentTimeMillis();

        // An empty config fails with a message that starts with the position name.
        owner.appendLog(poConfig.getAdPosName());

        if (null != getFallbackListener(owner)) {

            getFallbackListener(owner).onAdFailed(poConfig.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234971L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

		/**
		 * Applies the received position config to the owning manager, reports it and starts the load.
		 */
		@Override
		public void onPositionConfig(PositionConfigBean PositionConfigBean) {


			long startMillis = System.currentTimeMillis();
			// No owner, or a released owner: nothing happens.
			if (owner == null) {

				long elapsed = System.currentTimeMillis() - startMillis;

				if (elapsed > 1703229234971L) {

					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			} else {

				if (owner.isLocked()) {

					long elapsed = System.currentTimeMillis() - startMillis;

					if (elapsed > 1703229234971L) {

						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				} else {

					// A callback registered by showAd receives the config before loading starts
					// here.
					if (getCallback(owner) != null) {

						getCallback(owner).onPositionConfig(PositionConfigBean);
					}

					// Position fields are copied first, since getEffectiveKey and the pool keys
					// read them.
					setVAdPosId(owner, PositionConfigBean.getVAdPosId());

					setAdPositionType(owner, PositionConfigBean.getAdPositionType());

					setAdPositionTypeName(owner, PositionConfigBean.getAdPositionTypeName());

					getReporter2(owner).fillPositionInfo(PositionConfigBean, adPosId);


					// Modes 64 and 1024 key the pool by adPositionType as text; other modes use
					// the effective key.
					if (!owner.isBlocked() && !owner.isFlag1024Set()) {

						owner.adPosition = owner.getEffectiveKey();
					} else {

						owner.adPosition = String.valueOf(PositionConfigBean.getAdPositionType());
					}

					// Auto and bid strategy configs trigger a FeatureFlags2 refresh.
					if (PositionConfigBean.isAutoStrategy() || PositionConfigBean.isBidStrategy()) {

						LogUtil.logDebug(EventReporter4.TAG, owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

						FeatureFlags2.getInstance().forceRefresh();

					}

					// Bit 1: deduplicate through AdLoadCache, then start a resolved loader
					// directly; with no loader the flow falls through to the checks below.
					if (owner.isFlagOneSet()) {

						if (!TextUtils.isEmpty(getVAdPosId(owner))) {

							if (AdLoadCache.getInstance().registerRequest(getVAdPosId(owner), owner)) {

								LogUtil.verboseChunked(getCacheKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

								long elapsed = System.currentTimeMillis() - startMillis;

								if (elapsed > 1703229234971L) {

									System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
								}

								return;
							} else {

								LogUtil.verboseChunked(getCacheKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

							}

						}

						AdLoader loader = buildLoaderFor(owner, PositionConfigBean);
						if (loader != null) {
							startLoad(owner, PositionConfigBean, loader, adPosId);
							long elapsed = System.currentTimeMillis() - startMillis;

							if (elapsed > 1703229234971L) {

								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}

							return;
						}

					}

					// Bit 8 with a supplied loader starts it through startLoad.
					if (owner.isWaiting() && getLoader(owner) != null) {

						loadWithConfig(owner, PositionConfigBean, getLoader(owner));
						LogUtil.verboseChunked(getCacheKey(owner), getPositionId(owner) + " " + getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						long elapsed = System.currentTimeMillis() - startMillis;

						if (elapsed > 1703229234971L) {

							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}


					} else if (owner.isFlag128Set() && AdLoaderCache2.defaultSelector().getLoader(owner.adPosition) != null) {

						// Bit 128 with a cached selector loader reports loaded without starting a
						// chain.
						LogUtil.logInfo(getCacheKey(owner), getPositionId(owner) + " " + getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						getReporter2(owner).applyStaticStrategy(PositionConfigBean);

						if (getFallbackListener(owner) != null)
							getFallbackListener(owner).onAdLoaded();

						long elapsed = System.currentTimeMillis() - startMillis;

						if (elapsed > 1703229234971L) {

							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}

					} else {


						// Default path: auto strategy, then reports and a fresh waterfall.
						getReporter2(owner).applyAutoStrategy(PositionConfigBean);

						final int adPositionType = PositionConfigBean.getAdPositionType();

						// ageType is the slot's configured expire time for this position type and
						// is reported in the records.
						int ageType = FeatureFlags2.getInstance().getSlotConfig(adPositionType).expireTime;



						AdSlotState AdSlotState = owner.getCacheEntry(adPosId);


						// The request start stored by requestAd(), or elapsedMs for a bit-64
						// replay.
						long creationTime = AdSlotState.getDuration();

						// An empty config that still names a strategy id is reported and failed on
						// the main thread without loading.
						if (PositionConfigBean.isEmpty() && !TextUtils.isEmpty(PositionConfigBean.getStgId())) {

							ItemRecord itemRecord = ItemRecord.fromBean(PositionConfigBean);
							itemRecord.setIndexLimit(owner.hashCode());

							EventReporter4.applyLimits(itemRecord, PositionConfigBean);
							itemRecord.setAdPosId(adPosId);
							itemRecord.setPositionId(getPositionId(owner));
							itemRecord.setStartTime(SystemClock.uptimeMillis());


							if (owner.isLoadAllowed()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isBlocked()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isFlag1024Set()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isFlag256Set()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isRequestInProgress()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isFlag2048Set()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else {

								itemRecord.setSessionKey(PositionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
							}


							itemRecord.setVisible2(PositionConfigBean.isConfigFromCache());
							if (owner.isBlocked()) {

								itemRecord.setEndTime(getRequestTime(owner));
							} else {

								itemRecord.setEndTime(SystemClock.uptimeMillis());
							}
							itemRecord.setLoadCount(0);
							itemRecord.setStartTime2(ageType);
							itemRecord.setStateBits(owner.getStateBits());

							if (getAdConfig(owner) != null) {

								itemRecord.setPayload(getAdConfig(owner).getExtras());
							}

							EventReporter4.uploadFullEvent(itemRecord);


							LogUtil.verboseChunked(getCacheKey(owner), getPositionId(owner) + " " + getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							ThreadUtil.runOnMainThread(() -> onPositionFailed(PositionConfigBean));
							long elapsed = System.currentTimeMillis() - startMillis;

							if (elapsed > 1703229234971L) {

								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}

							return;
						}

						// The config arrival time is stamped into the slot entry.
						long EndTime = SystemClock.uptimeMillis();

						AdSlotState.setTimestamp(EndTime);

						// This record becomes the slot's callback record, which applyConfig,
						// copyLoaderInfo, setLoaderEnabled and AdHelper.updateEcpm later update.
						ItemRecord itemRecord = ItemRecord.fromBean(PositionConfigBean);
						itemRecord.setAdPosId(adPosId);
						itemRecord.setPositionId(getPositionId(owner));
						itemRecord.setIndex(PositionConfigBean.getFillAdTargetNum());
						itemRecord.setStartTime(EndTime);

						if (owner.isLoadAllowed()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isBlocked()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag1024Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag256Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isRequestInProgress()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag2048Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else {

							itemRecord.setSessionKey(PositionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

						}

						itemRecord.setStartTime2(ageType);
						itemRecord.setVisible2(PositionConfigBean.isConfigFromCache());
						itemRecord.setFormat(PositionConfigBean.getUseLocalStgReason());
						itemRecord.setStateBits(owner.getStateBits());
						if (getAdConfig(owner) != null) {

							itemRecord.setPayload(getAdConfig(owner).getExtras());
						}
						itemRecord.setScore(owner.getEcpm());

						EventReporter4.applyLimits(itemRecord, PositionConfigBean);

						AdSlotState.setCallback(itemRecord);

						// A second record, timed from the request start, is uploaded as the config
						// event.
						itemRecord = ItemRecord.fromBean(PositionConfigBean);
						EventReporter4.applyLimits(itemRecord, PositionConfigBean);

						itemRecord.setAdPosId(adPosId);
						itemRecord.setIndexLimit(owner.hashCode());
						itemRecord.setPositionId(getPositionId(owner));

						itemRecord.setStartTime(creationTime);
						if (owner.isLoadAllowed()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isBlocked()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag1024Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag256Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isRequestInProgress()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag2048Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else {

							// In the default mode the session key depends on whether the config
							// came from cache.
							boolean configFromCache = PositionConfigBean.isConfigFromCache();
							byte[] keyBytes = new byte[1];
							String sessionKey;
							if (configFromCache) {
								keyBytes[0] = 29;
								sessionKey = StringDecoder.decode(keyBytes, new byte[]{});
							} else {
								keyBytes[0] = 28;
								sessionKey = StringDecoder.decode(keyBytes, new byte[]{});
							}
							itemRecord.setSessionKey(sessionKey);
						}

						itemRecord.setVisible2(PositionConfigBean.isConfigFromCache());
						itemRecord.setFormat(PositionConfigBean.getUseLocalStgReason());
						// In bit-64 mode the end time is the value given to updateConfig; other
						// modes use the current uptime.
						if (owner.isBlocked()) {

							itemRecord.setEndTime(getRequestTime(owner));
						} else {

							itemRecord.setEndTime(SystemClock.uptimeMillis());
						}
						itemRecord.setLoadCount(0);
						itemRecord.setStartTime2(ageType);
						itemRecord.setStateBits(owner.getStateBits());
						if (getAdConfig(owner) != null) {

							itemRecord.setPayload(getAdConfig(owner).getExtras());
						}

						EventReporter4.uploadFullEvent(itemRecord);


						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getCpAdPosId());
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getVAdPosId());
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getAdPosName());
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getStgId());

						LogUtil.logInfo(getCacheKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

						LogUtil.logInfo(getCacheKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getVAdPosId());


						// Builds the waterfall into the owner's loaderChain through
						// requestAd(String, ...).
						loadPosition(owner, adPosId, PositionConfigBean);


						// No waterfall means failure, posted to the main thread.
						if (getLoaderChain(owner) == null) {

							LogUtil.logError(getCacheKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							ThreadUtil.runOnMainThread(() -> onLoadFailed());
							long elapsed = System.currentTimeMillis() - startMillis;
							if (elapsed > 1703229234971L) {

								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}

							return;
						}

						// The chain tag for this request id is recorded before the chain starts.
						notifyEvent(owner, adPosId);

						LogUtil.logInfo(getCacheKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));

						// The result flag is cleared before starting, so registerAd can tell
						// whether any result came in before the timeout.
						setReady(owner, false);
						getLoaderChain(owner).startLoad();


						int loaderCount = owner.countLoaders();

						// Any earlier timeout is removed, then a new one waits the chain's timeout
						// times the level count. Example: 5000 ms with 2 levels gives 10000 ms
						// before registerAd runs.
						getHandler(owner).removeCallbacksAndMessages(null);
						getHandler(owner).postDelayed(() -> {

							long runStartMillis = System.currentTimeMillis();
							callProcessPendingLoad(owner);
							long runElapsed = System.currentTimeMillis() - runStartMillis;
							if (runElapsed > 1703229234971L) {
								System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}, getLoaderChain(owner).getLoadTimeout() * loaderCount);
						long elapsed = System.currentTimeMillis() - startMillis;

						if (elapsed > 1703229234971L) {

							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}

						return;
					}
				}
			}
		}

        @Override
        public void onError(int loadCount, String sourceId) {
            long start = System.currentTimeMillis();

            // Ignored without an owner or after release.
            if (owner == null || owner.isLocked()) {
                long end = System.currentTimeMillis();
                long duration = end - start;
                // Report callbacks that took longer than the threshold
                if (duration > 1703229234971L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A showAd callback hears of the error first.
            if (AdLoadManager.getCallback(owner) != null) {
                AdLoadManager.getCallback(owner).onError(loadCount, sourceId);
            }

            AdSlotState cacheEntry = owner.getCacheEntry(adPosId);
            long requestTime = cacheEntry.getDuration();

            // Load count -2 gets a multi-line error log; other counts get a single line.
            if (loadCount == -2) {
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + " " + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logError(null, AdLoadManager.getPositionId(owner) +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loadCount + " " + sourceId);
            }

            // Time since the request start stored in the slot entry.
            long duration = SystemClock.uptimeMillis() - requestTime;
            LogUtil.logInfo(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            AdLoadManager.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);

            ItemRecord record = new ItemRecord();
            record.setIndexLimit(owner.hashCode());
            record.setAdPosId(adPosId);
            record.setPositionId(AdLoadManager.getPositionId(owner));
            record.setStartTime(requestTime);

            // End time works as in onPositionConfig: the updateConfig value in bit-64 mode,
            // otherwise now.
            if (owner.isBlocked()) {
                record.setEndTime(AdLoadManager.getRequestTime(owner));
            } else {
                record.setEndTime(SystemClock.uptimeMillis());
            }

            // Session key follows the first matching mode: 4, 64, 1024, 256, 512, 2048, else a
            // default.
            if (owner.isLoadAllowed()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBlocked()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRequestInProgress()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag2048Set()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            record.setLoadCount(loadCount);
            record.setSourceId(sourceId);
            record.setStateBits(owner.getStateBits());

            if (AdLoadManager.getAdConfig(owner) != null) {
                record.setPayload(AdLoadManager.getAdConfig(owner).getExtras());
            }

            EventReporter4.uploadFullEvent(record);
            // The failure is also sent to EventReporter5 as status 3 with the source id.
            EventReporter5.getInstance(AdLoadManager.getContext(owner)).reportAdStatus(
                    3,
                    AdLoadManager.getPositionId(owner),
                    "",
                    "",
                    sourceId
            );
            // The listener learns of the failure on the main thread.
            ThreadUtil.runOnMainThread(() -> notifyFailed(sourceId));

            long end = System.currentTimeMillis();
            long duration2 = end - start;
            if (duration2 > 1703229234971L) {
                System.out.println(duration2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;

        }
    }
    private LoadDelegate loadDelegate;
    private long requestTime;
}
