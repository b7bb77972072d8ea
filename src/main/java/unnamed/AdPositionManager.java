/*
 * Tracks one ad position's request lifecycle in a shared RequestStatus object and uploads that
 * object through EventReporter4.uploadBean at set points: when storeAdInfo opens a request, when
 * loadAds records a finished load, and when handleErrorCode or saveAdChain writes the chain
 * result. Two AtomicBoolean flags gate the flow. requestRunning is set once beginLoad writes a
 * device id into the status's language field, and configReady is set once loadAds gets past its
 * checks; ensureLoaded reruns whichever step is missing, and handleErrorCode clears both.
 * markRequestStart, storeAdInfo, onAdLoadResult and onLoadSuccess stop early unless the app
 * config's isIgnoreSsl flag is on, and updateAdSession is what switches it on. walkNodeChain and
 * resolveChainResult climb an AdWaterfall node's parent chain to derive numeric codes that are
 * stored in the status.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 记录单个广告位的请求状态，并在各阶段上报。
 */
public class AdPositionManager {

    /** 日志标签 */
    public static final String LOG_TAG = StringFog.decrypt(new byte[]{}, new byte[]{});
    /** 更新会话时的类型标记：0 */
    public static final int FLAG_OFF = 0;
    /** 更新会话时的类型标记：1，且在未生成请求标识时补充记录 */
    public static final int FLAG_ON = 1;
    /** 广告位标识 */
    private final String positionId;
    /** 请求状态承载对象 */
    private final RequestStatus positionState;
    /** 是否已生成请求标识 */
    private final AtomicBoolean requestRunning;
    /** 是否已完成加载记录 */
    private final AtomicBoolean configReady;
    /** 首次请求时记录的开机时长 */
    private java.lang.Long cachedUptime;

    /**
     * Both flags start false, so the first markRequestStart goes through ensureLoaded into
     * beginLoad and then loadAds. The position id is written into the detail field here and again
     * by fillPositionInfo.
     */
    public AdPositionManager(String positionId) {
        this.positionId = positionId;
        positionState = new RequestStatus();
        positionState.setDetail(positionId);
        requestRunning = new AtomicBoolean(false);
        configReady = new AtomicBoolean(false);
    }

    /**
     * 按自动策略写入策略信息。
     */
    public void applyAutoStrategy(PositionConfigBean param1PositionConfigBean) {
        long l = System.currentTimeMillis();
        // Index 1 marks the auto strategy, applyStaticStrategy writes 0, and reset writes 2. Both
        // strategy methods take the label and status code from the same auto-strategy getters.
        this.positionState.setIndex(1);
        this.positionState.setLabel(param1PositionConfigBean.getAutoStrategyId());
        this.positionState.setStatusCode(param1PositionConfigBean.getAutoStrategyType());
        // A non-empty ad config list sets retry count 1 through markSuccess, and a null or empty
        // list sets 2 through markFailed. loadAds later checks for the value 1 to decide whether
        // to clear score, origin and provider.
        if (param1PositionConfigBean.getAdConfig() != null && param1PositionConfigBean.getAdConfig().size() > 0) {
            markSuccess();
        } else {
            markFailed();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 写入时间戳。
     */
    public void setCacheDuration(long param1Long) {
        long l = System.currentTimeMillis();
        // Stores the given value as the status timestamp; reset puts it back to 0.
        this.positionState.setTimestamp(param1Long);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 类型为 0 的节点若是包装节点，则取其内部节点。
     */
    private AdWaterfall unwrapNode(AdWaterfall param1AdWaterfall) {
        long l = System.currentTimeMillis();
        // Only a node whose ad type is 0 and which is an AdLoadController2 is replaced by its
        // delegate; both chain walkers check the returned node for null and answer -2.
        if (param1AdWaterfall.getAdType() == 0 && param1AdWaterfall instanceof AdLoadController2)
            param1AdWaterfall = ((AdLoadController2) param1AdWaterfall).delegate;
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return param1AdWaterfall;
    }

    /**
     * 生成新的请求标识。
     */
    private void beginLoad() {
        long l = System.currentTimeMillis();
        // The device id from EventReporter4 goes into the language field. getCachedId returns it,
        // and onAdLoadResult, onLoadSuccess and loadAds treat a null there as no open request.
        this.positionState.setLanguage(EventReporter4.getDeviceId());
        LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + this.positionState.getLanguage());
        // Setting requestRunning here makes ensureLoaded skip beginLoad on later calls until
        // handleErrorCode clears the flag.
        this.requestRunning.set(true);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless the app config exists and the SDK reports ready. It then switches the
     * config's ignoreSsl flag on, which the recording methods check. With FLAG_ON and no id yet in
     * the language field, it also calls storeAdInfo to open a request with the given path.
     * refreshAdSession passes FLAG_OFF, so it only switches the flag.
     */
    private void updateAdSession(int param1Int, String param1String) {
        long l = System.currentTimeMillis();
        AdConfig3 appConfig = SdkBootstrap2.getAppConfig();
        if (appConfig != null && SdkBootstrap2.isSdkReady()) {
            appConfig.setIgnoreSsl(true);
            if (param1Int == FLAG_ON && TextUtils.isEmpty(this.positionState.getLanguage()))
                storeAdInfo(param1String);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private String extractAdInfo(ViewState param1ViewState) {
        long l = System.currentTimeMillis();
        // A null view state gives a null title, and storeAdInfo keeps its previous path when given
        // null or empty.
        String str = (param1ViewState != null) ? param1ViewState.getTitle() : null;
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 状态码为 500 且缓存位未启用时只标记可见，否则重置状态并上报。
     */
    private void handleErrorCode(AdLoadManager param1AdLoadManager) {
        // Runs after onAdLoadResult or onLoadSuccess. The request stays open only when size is
        // 500, the author set by fillPositionInfo is non-empty, and the cache entry for that
        // author is not enabled; then that entry is just made visible. Example: size 500 with a
        // disabled entry makes the entry visible and keeps both flags, with no upload. The same
        // case with an enabled entry clears both flags and uploads. onLoadSuccess writes size 200
        // just before calling here.
        long l = System.currentTimeMillis();
        boolean bool = false;
        String str1 = "";
        boolean bool1 = false;
        if (this.positionState.getSize() == 500)
            bool1 = true;
        if (bool1) {
            str1 = this.positionState.getAuthor();
            if (!TextUtils.isEmpty(str1)) {
                AdSlotState adSlotState = param1AdLoadManager.getCacheEntry(str1);
                if (!adSlotState.isEnabled()) {
                    adSlotState.setVisible(true);
                } else {
                    bool = true;
                } 
            } else {
                bool = true;
            }
        } else {
            bool = true;
        }
        // The walkNodeChain code is stored as offset in both branches, before the reset-or-keep
        // choice is acted on.
        this.positionState.setOffset(walkNodeChain(param1AdLoadManager.getConfig()));
        if (bool) {
            // Clearing both flags makes the next ensureLoaded create a fresh request id and rerun
            // loadAds.
            this.configReady.set(false);
            this.requestRunning.set(false);
            persistChain(param1AdLoadManager.getConfig());
        } else {
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        } 
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L)
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    private void fetchAds(AdLoadManager param1AdLoadManager) {
        long l = System.currentTimeMillis();
        // Hands off to loadAds. ensureLoaded calls this in both incomplete cases, whether or not
        // beginLoad ran first.
        LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        loadAds(param1AdLoadManager);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 沿节点链向上查找，返回命中的广告类型或加载器标识；入参为空返回 -1，解包后为空返回 -2。
     */
    private int walkNodeChain(AdWaterfall param1AdWaterfall) {
        // Starts from the unwrapped node and climbs parents. A filled node ends the walk with the
        // current result, which is still -2 at that point. A stats-enabled node is passed over.
        // Otherwise, an empty node yields 0 when the argument is reported or the node is an
        // AdLoader2. A node without cycles yields its own ad type if unreported, or else its first
        // unfinished loader's type. A node with cycles climbs on.
        long l = System.currentTimeMillis();
        LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        // fallback is only taken when the stats-enabled branch reaches a node with no parent, and
        // it is set to -2 right before that, so that exit returns -2.
        int fallback = -1;
        if (param1AdWaterfall == null) {
            LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L)
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            return -1;
        }
        AdWaterfall adLoadNode = unwrapNode(param1AdWaterfall);
        int result = -2;
        if (adLoadNode == null) {
            LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L)
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            return -2;
        }
        while (true) {
            LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + adLoadNode.getAdType());
            // Filled is tested before stats-enabled, so a node that is both ends the walk instead
            // of being skipped.
            boolean bool = adLoadNode.isFilled();
            boolean bool1 = adLoadNode.isStatsEnabled();
            if (bool) {
                LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + adLoadNode.getAdType());
                break;
            } 
            if (bool1) {
                if (adLoadNode.getParent() == null) {
                    LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
                    fallback = -2;
                } 
                adLoadNode = adLoadNode.getParent();
            } else {
                boolean bool2 = !adLoadNode.checkCycles();
                // isReported is read on the node as passed in, before unwrapping, not on the
                // current node.
                if (adLoadNode.isEmpty() && (param1AdWaterfall.isReported() || adLoadNode instanceof AdLoader2)) {
                    result = 0;
                    LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + "0");
                    break;
                } 
                if (bool2) {
                    if (!adLoadNode.isReported()) {
                        // Example: a start node that is not filled, not stats-enabled, not empty,
                        // has no cycles, is unreported and has ad type 3 gives 3.
                        result = adLoadNode.getAdType();
                        LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + result);
                        break;
                    } 
                    // With no unfinished loader, result keeps its starting -2, because every
                    // branch that changes it also breaks.
                    AdLoader adLoader = adLoadNode.getFirstUnfinished();
                    if (adLoader != null)
                        result = adLoader.getAdType(); 
                    LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + result);
                    break;
                } 
                // A node with cycles and no parent ends the walk with -2.
                if (adLoadNode.getParent() == null) {
                    LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
                    break;
                } 
                adLoadNode = adLoadNode.getParent();
            } 
            if (adLoadNode == null) {
                result = fallback;
                break;
            }
        } 
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L)
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 写入链路结果并上报。
     */
    private void persistChain(AdWaterfall param1AdWaterfall) {
        long l = System.currentTimeMillis();
        // resolveChainResult's code is stored as limit before the whole status is uploaded, so the
        // report carries it.
        this.positionState.setLimit(resolveChainResult(param1AdWaterfall));
        LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        EventReporter4.uploadBean(this.positionState);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void saveAdChain(AdWaterfall param1AdWaterfall) {
        long l = System.currentTimeMillis();
        // Public route to the same store-and-upload step handleErrorCode uses, but without
        // touching either flag.
        LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        persistChain(param1AdWaterfall);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按静态策略写入策略信息。
     */
    public void applyStaticStrategy(PositionConfigBean param1PositionConfigBean) {
        long l = System.currentTimeMillis();
        // Same steps as applyAutoStrategy except that the index is 0.
        this.positionState.setIndex(0);
        this.positionState.setLabel(param1PositionConfigBean.getAutoStrategyId());
        this.positionState.setStatusCode(param1PositionConfigBean.getAutoStrategyType());
        if (param1PositionConfigBean.getAdConfig() != null && param1PositionConfigBean.getAdConfig().size() > 0) {
            markSuccess();
        } else {
            markFailed();
        } 
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录请求开始，首次调用时保存开机时长。
     */
    public void markRequestStart(AdLoadManager param1AdLoadManager, String param1String1, String param1String2) {
        // Returns early while the ignoreSsl flag is off. Otherwise ensureLoaded may open a request
        // and run loadAds first. The first call then stores the current uptime, and later calls
        // only log it beside the current uptime until reset clears it.
        long l = System.currentTimeMillis();
        if (!SdkBootstrap2.getAppConfig().isIgnoreSsl()) {
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L)
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        ensureLoaded(param1AdLoadManager);
        if (this.cachedUptime == null) {
            long l1 = SystemClock.uptimeMillis();
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + param1String1 + StringFog.decrypt(new byte[]{}, new byte[]{}) + param1String2 + StringFog.decrypt(new byte[]{}, new byte[]{}) + l1);
            this.cachedUptime = l1;
        } else {
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + param1String1 + StringFog.decrypt(new byte[]{}, new byte[]{}) + param1String2 + StringFog.decrypt(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringFog.decrypt(new byte[]{}, new byte[]{}) + this.cachedUptime);
        } 
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void refreshAdSession(String param1String) {
        long l = System.currentTimeMillis();
        // FLAG_OFF only switches the ignoreSsl flag on when the SDK is ready and never opens a
        // request.
        updateAdSession(FLAG_OFF, param1String);
        LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尚未生成请求标识或尚未完成加载记录时补齐。
     */
    private void ensureLoaded(AdLoadManager param1AdLoadManager) {
        // Does nothing when both flags are set. If no request id exists, beginLoad creates one,
        // and loadAds runs in either incomplete case. Example: requestRunning true with
        // configReady false, after an earlier early return in loadAds, reruns only loadAds.
        long l = System.currentTimeMillis();
        boolean bool1 = this.requestRunning.get(), bool2 = this.configReady.get();
        if (!bool1 || !bool2) {
            if (!bool1) {
                LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
                beginLoad();
            } else {
                LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            } 
            fetchAds(param1AdLoadManager);
        } 
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回首次请求时保存的开机时长，未保存时取当前值。
     */
    public long getRequestTime(String param1String) {
        // Falls back to the current uptime without storing it, so repeated calls before
        // markRequestStart give different values. The argument only appears in the log line.
        long l = System.currentTimeMillis();
        java.lang.Long uptime = this.cachedUptime;
        long l1;
        if (uptime != null) {
            l1 = uptime;
        } else {
            l1 = SystemClock.uptimeMillis();
        }
        LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + this.positionId + StringFog.decrypt(new byte[]{}, new byte[]{}) + param1String + StringFog.decrypt(new byte[]{}, new byte[]{}) + l1);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return l1;
    }

    /**
     * 重置本次请求的状态。
     */
    public void reset() {
        // Returns the per-request fields to their starting values: timestamp 0, offset and score
        // -1, weight and ratio 0, empty provider and origin, and enabled and deadline null so that
        // loadAds fills them again. The language id, label, position info and both flags are left
        // as they are.
        long l = System.currentTimeMillis();
        this.positionState.setTimestamp(0L);
        this.cachedUptime = null;
        this.positionState.setIndex(2);
        this.positionState.setEnabled(null);
        this.positionState.setDeadline(null);
        this.positionState.setOffset(-1);
        this.positionState.setWeight(0.0D);
        this.positionState.setRatio(0.0D);
        this.positionState.setScore(-1.0D);
        this.positionState.setProvider("");
        this.positionState.setOrigin("");
        this.positionState.setRetryCount(0);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retry count doubles as an outcome code: 1 here, 2 in markFailed, and loadAds writes 3 or 4
     * when the helper is ready.
     */
    public void markSuccess() {
        long l = System.currentTimeMillis();
        this.positionState.setRetryCount(1);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录路径并开始新的请求，随后上报。
     */
    public void storeAdInfo(String param1String) {
        long l = System.currentTimeMillis();
        // The path is written even when the flag check below then stops the call.
        if (!TextUtils.isEmpty(param1String))
            this.positionState.setPath(param1String);
        if (!SdkBootstrap2.getAppConfig().isIgnoreSsl()) {
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L)
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            return;
        } 
        // Start time is written before beginLoad, and loadAds subtracts it from the end time for
        // the logged elapsed time. A direct call always creates a new id, even when one is already
        // set.
        this.positionState.setStartTime(SystemClock.uptimeMillis());
        LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        beginLoad();
        EventReporter4.uploadBean(this.positionState);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 沿节点链查找结果类型；入参为空或为链式加载器时返回 -1，解包后为空返回 -2。
     */
    public int resolveChainResult(AdWaterfall param1AdWaterfall) {
        // Climbs from the unwrapped node. An enabled node returns its ad type, a parentless node
        // that is ready returns -1, and a filled node returns its ad type. Otherwise the walk
        // moves to the parent, and running off the top returns -1. Enabled is checked first, so an
        // enabled ready root still gives its type.
        long l = System.currentTimeMillis();
        LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (param1AdWaterfall == null) {
            LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return -1;
        } 
        AdWaterfall adLoadNode = unwrapNode(param1AdWaterfall);
        if (adLoadNode == null) {
            LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return -2;
        } 
        // An AdChainLoader start node gives -1 without walking.
        if (adLoadNode instanceof AdChainLoader) {
            LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return -1;
        } 
        int i = -1;
        AdWaterfall adWaterfall = adLoadNode;
        while (true) {
            LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + adWaterfall.getAdType());
            if (adWaterfall.isEnabled()) {
                i = adWaterfall.getAdType();
                LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + i);
                break;
            } 
            boolean bool1 = adWaterfall.getParent() == null;
            boolean bool2 = adWaterfall.isReady();
            if (bool1 && bool2) {
                LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
                l = System.currentTimeMillis() - l;
                if (l > 1703229234965L) {
                    System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return -1;
            } 
            // Example: node A is not enabled, has a parent, and is filled with type 5, giving 5.
            // If A is not filled and its parent B is a ready root, the result is -1.
            if (adWaterfall.isFilled()) {
                i = adWaterfall.getAdType();
                LogUtil.v(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + i);
                break;
            } 
            adWaterfall = adWaterfall.getParent();
            if (adWaterfall == null)
                break;
        } 
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L)
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return i;
    }

    public void markFailed() {
        long l = System.currentTimeMillis();
        // Retry count 2 makes loadAds set score 0 when no cached record carries a category.
        this.positionState.setRetryCount(2);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录加载失败结果；类型为 701 时忽略。
     */
    public void onAdLoadResult(AdLoadManager param1AdLoadManager, AdLoader param1AdLoader, TypedLabel param1TypedLabel) {
        long l = System.currentTimeMillis();
        // A label of type 701 is dropped before any other check, so neither handleErrorCode nor an
        // upload happens.
        if (param1TypedLabel != null && param1TypedLabel.getType() == 701) {
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L)
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            return;
        } 
        // Recording needs a request id and the ignoreSsl flag. The loader's two ratios are copied,
        // verified becomes false, and the label's type and text go into the status before
        // handleErrorCode chooses between keeping the request open and uploading.
        if (this.positionState.getLanguage() != null && SdkBootstrap2.getAppConfig().isIgnoreSsl()) {
            if (param1AdLoader != null) {
                this.positionState.setWeight(param1AdLoader.getAdInfo().getRatio4());
                this.positionState.setRatio(param1AdLoader.getAdInfo().getRatio2());
            } 
            this.positionState.setVerified(false);
            if (param1TypedLabel != null) {
                // Whether the type leads to size 500, the case in which handleErrorCode keeps the
                // request open, depends on classifyStatus in RequestStatus.
                this.positionState.classifyStatus(param1TypedLabel.getType());
                this.positionState.setDescription(param1TypedLabel.getLabel());
            }
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            handleErrorCode(param1AdLoadManager);
        } else {
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        } 
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录加载成功结果。
     */
    public void onLoadSuccess(AdLoadManager param1AdLoadManager, AdLoader param1AdLoader) {
        long l = System.currentTimeMillis();
        // Mirrors onAdLoadResult for success: verified true, category 0, size 200 and an empty
        // description replace any earlier failure details before handleErrorCode runs.
        if (this.positionState.getLanguage() != null && SdkBootstrap2.getAppConfig().isIgnoreSsl()) {
            if (param1AdLoader != null) {
                this.positionState.setWeight(param1AdLoader.getAdInfo().getRatio4());
                this.positionState.setRatio(param1AdLoader.getAdInfo().getRatio2());
            } 
            this.positionState.setVerified(true);
            this.positionState.setCategory(0);
            this.positionState.setSize(200);
            this.positionState.setDescription("");
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            handleErrorCode(param1AdLoadManager);
        } else {
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        } 
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找结果的名称与当前标签不同时更新标签。
     */
    public void updateCachedPayloadId(ConfigLookup.LookupResult param1LookupResult) {
        long l = System.currentTimeMillis();
        // A null result or an empty name leaves the label unchanged, and a name equal to the
        // current label is not rewritten.
        String str = (param1LookupResult != null) ? param1LookupResult.name : null;
        if (TextUtils.isEmpty(str)) {
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        } 
        String str1 = this.positionState.getLabel();
        if (TextUtils.isEmpty(str1) || !str.equals(str1))
            this.positionState.setLabel(str); 
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L)
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 写入广告位配置信息，优先级取最后一项配置。
     */
    public void fillPositionInfo(PositionConfigBean param1PositionConfigBean, String param1String) {
        long l = System.currentTimeMillis();
        this.positionState.setDetail(this.positionId);
        this.positionState.setSummary(param1PositionConfigBean.getAdPosName());
        this.positionState.setPriority(param1PositionConfigBean.getAdPositionType());
        this.positionState.setType(param1PositionConfigBean.getAdPositionTypeName());
        this.positionState.setName(param1PositionConfigBean.getVAdPosId());
        this.positionState.setMessage(param1PositionConfigBean.getVadPosName());
        this.positionState.setHost(param1PositionConfigBean.getStgId());
        this.positionState.setToken(param1PositionConfigBean.getStgName());
        this.positionState.setContent(param1PositionConfigBean.getCrowdId());
        // This author is the key handleErrorCode uses to look up the cache entry that decides
        // whether a failed request stays open.
        this.positionState.setAuthor(param1String);
        PositionConfigBean.PositionConfigItem positionConfigItem = null;
        // Only the last config item's priority is used, and a null or empty list gives flags 0.
        // Example: items with priorities 3 then 7 give flags 7.
        if (param1PositionConfigBean.getAdConfig() != null && param1PositionConfigBean.getAdConfig().size() > 0)
            positionConfigItem = param1PositionConfigBean.getAdConfig().get(param1PositionConfigBean.getAdConfig().size() - 1);
        int i = 0;
        if (positionConfigItem != null)
            i = positionConfigItem.getPriorityS();
        this.positionState.setFlags(i);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getCachedId() {
        long l = System.currentTimeMillis();
        // Returns the id beginLoad wrote; loadAds treats a null here as no request opened yet.
        String str = this.positionState.getLanguage();
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public RequestStatus getPositionState() {
        long l = System.currentTimeMillis();
        // Returns the live status object itself, so changes made by callers show up in later
        // uploads.
        RequestStatus requestStatus = this.positionState;
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return requestStatus;
    }

    /**
     * 记录本次加载的耗时、缓存信息与结果并上报。
     */
    public void loadAds(AdLoadManager param1AdLoadManager) {
        // Opens a request through updateAdSession if none exists, then requires both a request id
        // and a non-empty placement id, returning early without an upload otherwise. After that it
        // sets configReady, stamps the end time and a first deadline, fills score fields, decides
        // the result code, makes sure a request id exists, and uploads.
        long l = System.currentTimeMillis();
        AdLoader adLoader = param1AdLoadManager.getLoader();
        ViewState viewState = param1AdLoadManager.getStrategy();
        String str1 = "";
        if (param1AdLoadManager.getConfig() != null)
            str1 = param1AdLoadManager.getConfig().getPlacementId();
        updateAdSession(FLAG_ON, extractAdInfo(viewState));
        if (this.positionState.getLanguage() == null) {
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        } 
        if (TextUtils.isEmpty(str1)) {
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1703229234965L)
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            return;
        } 
        // configReady is set only past both checks, so ensureLoaded reruns loadAds after an early
        // return.
        this.configReady.set(true);
        long l1 = SystemClock.uptimeMillis();
        this.positionState.setEndTime(l1);
        // Deadline is set only once per request; reset nulls it so the next load stamps it again.
        if (this.positionState.getDeadline() == null)
            this.positionState.setDeadline(l1); 
        long l2 = this.positionState.getEndTime() - this.positionState.getStartTime();
        l1 = this.positionState.getTimeToDeadline();
        LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + l2 + StringFog.decrypt(new byte[]{}, new byte[]{}) + l1);
        ItemRecord itemRecord = param1AdLoadManager.getCacheEntry(str1).getCallback();
        // A cached record with a non-empty category supplies weight, ratio, score, origin and
        // provider. Without one, retry count 1 (a config that had ads) clears score to -1 and
        // empties origin and provider, and any other count sets score to 0.
        if (itemRecord != null && !TextUtils.isEmpty(itemRecord.getCategory2())) {
            this.positionState.setWeight(itemRecord.getRatio4());
            this.positionState.setRatio(itemRecord.getRatio2());
            this.positionState.setScore(itemRecord.getRatio3());
            this.positionState.setOrigin(itemRecord.getCategory2());
            this.positionState.setProvider(itemRecord.getDescription2());
        } else if (this.positionState.getRetryCount() == 1) {
            this.positionState.setScore(-1.0D);
            this.positionState.setOrigin("");
            this.positionState.setProvider("");
        } else {
            this.positionState.setScore(0.0D);
        } 
        this.positionState.setActive(false);
        // When the helper reports ready, count becomes -2 and retry count becomes 4 with a loader
        // (active true) or 3 without one. Otherwise count takes walkNodeChain's code, and the
        // walk's wall-clock time is logged.
        if ((new AdLoadManager.AdHelper(param1AdLoadManager)).isReady()) {
            if (adLoader != null) {
                this.positionState.setActive(true);
                this.positionState.setRetryCount(4);
            } else {
                this.positionState.setRetryCount(3);
            } 
            this.positionState.setCount(-2);
        } else {
            l1 = System.currentTimeMillis();
            int i = walkNodeChain(param1AdLoadManager.getConfig());
            this.positionState.setCount(i);
            l1 = System.currentTimeMillis() - l1;
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + this.positionState.getCount() + StringFog.decrypt(new byte[]{}, new byte[]{}) + l1 + StringFog.decrypt(new byte[]{}, new byte[]{}));
        } 
        // Enabled is filled once per request from the active value just decided; reset nulls it.
        if (this.positionState.getEnabled() == null)
            this.positionState.setEnabled(this.positionState.getActive()); 
        // compareAndSet creates a new id only when requestRunning is false, for example after
        // handleErrorCode cleared it, so an open request keeps its id in the upload.
        if (this.requestRunning.compareAndSet(false, true)) {
            LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            beginLoad();
        } 
        LogUtil.d(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        EventReporter4.uploadBean(this.positionState);
        l = System.currentTimeMillis() - l;
        if (l > 1703229234965L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
