/*
 * Base of every per-platform ad loader: a subclass supplies loadAd and showAd, while this class
 * keeps the load flags, price, cache timestamp and the links to neighbouring loaders in a doubly
 * linked chain. Platform callbacks enter through the inner LoaderListener, which records success
 * or failure, tells the attached AdWaterfall, and then forwards to the caller listener given in
 * the constructor or later in copyWith. A load begins with startLoad, which stamps requestTime and
 * sets state 1, before loadAd; loadNext does both for the next loader in the chain. Cached ads
 * expire by comparing cacheTime, taken from elapsedRealtime, with getCacheTimeoutMinutes.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdChainLoader;
import unnamed.AdConfig3;
import unnamed.AdConfig;
import unnamed.AdData2;
import unnamed.AdFallbackLoader;
import unnamed.AdListener2;
import unnamed.AdListener;
import unnamed.AdLoadManager;
import unnamed.AdLoaderBase2;
import unnamed.AdStatInfo;
import unnamed.AdWaterfall;
import unnamed.BaseNativeAd;
import unnamed.ItemRecord;
import unnamed.LabelHolder;
import unnamed.LogUtil;
import unnamed.SdkBootstrap2;
import unnamed.StringDecoder;
import unnamed.TypedLabel;
import unnamed.ViewFactory;
import unnamed.ViewState;

/**
 * 一个广告源的加载器：平台子类实现 loadAd / showAd，本类记录加载状态、价格，
 * 在瀑布流链表中的位置，并把平台回调转给瀑布流与调用方。
 */
public abstract class AdLoader {
    /** 加载成功后的有效期（分钟）。 */
    private static final int DEFAULT_CACHE_MINUTES = 30;

    public Context context;
    public AdLoaderBase2 adSource;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    /** 平台子类触发的回调（listener 与 adListener 是同一个）：先记录状态、通知瀑布流，再转给调用方的 caller。 */
    public AdListener listener;
    public AdListener adListener;
    /**
     * The caller's listener, set by the constructor and replaced by copyWith; each LoaderListener
     * callback checks it for null before forwarding.
     */
    private AdListener caller;
    public ViewState viewState;
    public String appId;
    public String logTag;
    public String positionId;
    /**
     * Any non-zero value makes isDelayedLoad true.
     */
    public int loadMode;
    public PositionConfigBean positionConfig;
    public LabelHolder labelHolder;

    /**
     * Null until reportEcpm runs; while null, getEcpm falls back to the configured third-party
     * price and hasPrice is false.
     */
    public Double ecpm;
    public int priority;
    public int weight;
    public int rank;
    public int adType;
    /**
     * Wall-clock milliseconds set by startLoad; stays 0 until a load is requested, which is what
     * hasRequested tests.
     */
    public long requestTime;
    /**
     * elapsedRealtime milliseconds set by markCached; 0 means never cached, and isExpired treats 0
     * as never expiring.
     */
    public long cacheTime;
    public int cacheIndex;
    public int chainIndex;
    /**
     * 0 at first, 1 after startLoad, 2 after markStandby, 3 after markCompare; isLoading counts
     * only 1.
     */
    public int state;
    public int stage;
    /**
     * Raised by both markTaken and incrementUseCount; nothing in this class lowers or resets it.
     */
    public int useCount;
    public String placeId;
    public String positionName;
    public String error;
    public Double floorPrice;

    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean loadTimeout;
    public boolean valid;
    public boolean active = true;
    public boolean consumed;
    public boolean cacheValid;
    public boolean filled;
    public boolean bidding;
    public boolean showable = true;
    public boolean shown;
    public boolean cached;
    public boolean stopped;
    public boolean destroyed;
    public boolean needsReload;
    public boolean priceTooLow;
    public boolean skipLoad;
    /** 同类广告源之间共享的竞价凭证与起始时间（LoaderCacheHelper 写入）。 */
    public String sharedToken;
    public int sharedStartTime;
    /** 已加载的原生广告；showLoadedAd 把它绑进展示容器。 */
    public BaseNativeAd adWrapper;
    /** 视频声音：0 平台默认，1 静音，2 有声。 */
    public int soundMode;
    /**
     * Neighbours in the waterfall chain; loadNext, findAvailable and destroyChain walk only in the
     * next direction.
     */
    private AdLoader next;
    private AdLoader prev;
    /**
     * Per-ad statistics record created once with the loader; reportEcpm and reportBidStart write
     * into it.
     */
    private final ItemRecord record;
    private AdLoadManager loadManager;
    private AdWaterfall waterfall;
    private AdChainLoader owner;
    private AdFallbackLoader controller;
    private final AdStatInfo statInfo = new AdStatInfo();

    /**
     * The listener argument is kept as the caller, while listener and adListener point at a fresh
     * LoaderListener, so subclasses reporting through those fields reach the waterfall first; a
     * null config leaves positionId null and priority and weight 0.
     */
    public AdLoader(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String appId) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.caller = adListener;
        this.viewState = viewState;
        this.appId = appId;
        this.positionId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.priority = positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
        this.weight = positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
        // The log tag ends with the platform name from getSourceName.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName();
        this.listener = this.adListener = new LoaderListener();
        this.record = new ItemRecord();
    }

    // ---------------------------------------------------------------- 平台子类实现

    public abstract void loadAd();

    public abstract void showAd(Activity activity);

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /**
     * Needs a successful load that is not yet shown or destroyed and not past the cache lifetime;
     * a loader cached 40 minutes ago fails the expiry check with the default 30.
     */
    public boolean isAvailable() {
        return loadSucceeded && !shown && !destroyed && !isExpired();
    }

    public Object createAdObject() throws Throwable {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean supportsBidding() {
        return false;
    }

    public void onBiddingFail(AdLoader winner) {
    }

    public void onBidWon(AdLoader loser) {
    }

    public void onBidLost(AdLoader winner) {
    }

    public void reportAdInfo() {
    }

    /** 激励视频服务端校验用的用户 id。 */
    public String getUserId() {
        AdConfig3 config = SdkBootstrap2.getAppConfig();
        // Falls back to an empty string, not null, when no app config is available.
        return config != null ? config.getUserId() : "";
    }

    /** 激励视频服务端校验的附加信息：广告位、应用 id，需要时加上广告位名。 */
    public String buildExtraInfo(boolean withPosition) {
        // With positionId p1, appId a1 and withPosition false this yields
        // {"positionId":"p1","appId":"a1"}; Android's JSONObject drops a key whose value is null.
        JSONObject extra = new JSONObject();
        try {
            extra.put("positionId", positionId);
            extra.put("appId", appId);
            if (withPosition) {
                extra.put("positionName", positionName);
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the fields added before it are still returned.
            LogUtil.logWarn(logTag, e.getMessage());
        }
        return extra.toString();
    }

    /** 本加载器的竞价凭证；平台子类有自己的凭证时覆写。 */
    public String getToken() {
        return sharedToken;
    }

    public String getPosId() {
        return positionId;
    }

    // ---------------------------------------------------------------- 加载与展示

    /** 记下加载开始：请求时间与加载中状态。 */
    public void startLoading() {
        startLoad();
    }

    /**
     * Does not clear the flags left by an earlier load; prepare does that.
     */
    public void startLoad() {
        requestTime = System.currentTimeMillis();
        state = 1;
    }

    public void prepareLoad() {
        loadFinished = true;
    }

    /**
     * Clears the outcome flags for another attempt but keeps state, requestTime, cacheTime, error
     * and useCount.
     */
    public void prepare() {
        loadStarted = false;
        loadFinished = false;
        loadSucceeded = false;
        valid = false;
    }

    /** 原生广告的展示：按广告位的样式（接入方给了自渲染视图时用它的）把 adWrapper 绑进 viewState 的容器。 */
    public void showLoadedAd() {
        // A missing ad or container makes this a silent no-op; the style falls back to 0 when the
        // loader has no config.
        ViewGroup container = viewState != null ? viewState.getContainer() : null;
        if (adWrapper == null || container == null) {
            return;
        }
        int style = positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
        ViewState.StyleListener styleListener = viewState.getListener();
        // An integrator's StyleListener takes precedence over the built-in ViewFactory styles.
        AdConfig view = styleListener != null ? styleListener.createView(style, context, container, adWrapper)
                : ViewFactory.createStyle(style, context, container, adWrapper);
        // The view is added to the container before the ad data is bound to it; a null view leaves
        // the container untouched.
        if (view != null) {
            container.addView(view.getContainer());
            view.setNativeDate(adWrapper);
        }
    }

    public void show(Activity activity) {
        showAd(activity);
    }

    /**
     * The position argument is not used; both overloads end in the subclass's showAd.
     */
    public void show(Activity activity, int position) {
        showAd(activity);
    }

    public void onLoadFailed(int code, String message) {
        // Joins code and message with no separator, e.g. 40001 and "no fill" give "40001no fill",
        // then reports the failure through the internal listener so the waterfall hears of it.
        error = code + message;
        adListener.onAdFailed(message);
    }

    public void recordFailure(String message) {
        error = message;
    }

    public void setError(String message) {
        error = message;
    }

    /** 失败后由瀑布流中的下一个加载器继续。 */
    public void loadNext() {
        // Advances only one link: the next loader is stamped and started, and going on after its
        // own failure needs another loadNext call; at the chain's tail nothing happens.
        if (next != null) {
            next.startLoad();
            next.loadAd();
        }
    }

    public void release() {
        destroy();
    }

    /**
     * Destroys this loader and every one after it, unlinking each; loaders before this one keep
     * their links and stay alive.
     */
    public void destroyChain() {
        AdLoader loader = this;
        while (loader != null) {
            // The successor is read before the links are cleared, otherwise the walk would stop
            // after the first loader.
            AdLoader following = loader.next;
            loader.destroy();
            loader.next = null;
            loader.prev = null;
            loader = following;
        }
    }

    public void markTimeout() {
        loadTimeout = true;
    }

    public void markCached() {
        cached = true;
        // Uses the boot-relative clock because isExpired compares against elapsedRealtime, so any
        // value passed to setCacheTime must come from the same clock.
        cacheTime = SystemClock.elapsedRealtime();
    }

    public void markTaken() {
        consumed = true;
        useCount++;
    }

    public void markBidding() {
        bidding = true;
    }

    public void markStandby() {
        state = 2;
    }

    public void markCompare() {
        state = 3;
    }

    public void cancelBid() {
        bidding = false;
    }

    public void reportEcpm(double value) {
        // Setting the field makes hasPrice true and overrides the configured price in getEcpm.
        ecpm = value;
        record.setEcpm(value);
    }

    public void applyBidResult(Object result, Object extra) {
        // Bidding stays on only when a result object arrives; extra is ignored.
        bidding = result != null;
    }

    /**
     * Marks and returns this same instance, so getCacheLoader and prepareForCache also restamp
     * cacheTime on each call.
     */
    public AdLoader toCacheLoader() {
        markCached();
        return this;
    }

    public AdLoader prepareForCache() {
        return toCacheLoader();
    }

    /** 从本加载器起，链上第一个加载成功的（平台子类的 isAvailable 说的是能否缓存，不看这个）。 */
    public AdLoader findAvailable() {
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.loadSucceeded) {
                return loader;
            }
        }
        return null;
    }

    public String describe() {
        // Parts are joined without separators: platform A, id p1 and price 1.5 give "Ap11.5".
        return getSourceName() + getAdId() + getEcpm();
    }

    // ---------------------------------------------------------------- 身份

    public String getSourceName() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public String getSourceId() {
        return getSourceName();
    }

    public String getAdId() {
        return positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPlacementId() {
        return adSource != null ? adSource.getPlacementId() : null;
    }

    public String getCodeId() {
        return positionId;
    }

    public int getAdType() {
        // The config's type wins; the adType field set by setAdType counts only when there is no
        // config, while getPositionType always returns the field.
        return positionConfigItem != null ? positionConfigItem.getAdType() : adType;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public int getIndex() {
        return chainIndex;
    }

    public int getPositionType() {
        return adType;
    }

    public String getName() {
        return getSourceName();
    }

    public String getTitle() {
        return viewState != null ? viewState.getTitle() : null;
    }

    public String getUniqueKey() {
        // Platform name and ad id concatenated; a null part appears as the text null.
        return getSourceName() + getAdId();
    }

    public AdLoaderBase2 getAdSource() {
        return adSource;
    }

    public PositionConfigBean.PositionConfigItem getSourceConfig() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getSource() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getSourceInfo() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getMeta() {
        return positionConfigItem;
    }

    public AdLoaderBase2 getAdRequest() {
        return adSource;
    }

    public String getAdCode() {
        return getAdId();
    }

    public String getId() {
        return getAdId();
    }

    public String getLoaderId() {
        return getAdId();
    }

    public String getAdUnitId() {
        return getAdId();
    }

    public String getLoaderName() {
        return getSourceName();
    }

    public String getAdName() {
        return getSourceName();
    }

    public String getAdSourceName() {
        return getSourceName();
    }

    public AdSourceType getType() {
        return getAdSourceType();
    }

    public int getProviderType() {
        return getAdType();
    }

    public int getAdPositionType() {
        return adType;
    }

    public int getPosition() {
        return chainIndex;
    }

    public String getTemplateName() {
        return getTitle();
    }

    public String getTagSuffix() {
        return getUniqueKey();
    }

    public String getSummary() {
        return describe();
    }

    public long getTimestamp() {
        return requestTime;
    }

    public int getLoadState() {
        return state;
    }

    public Object getExtraInfo() {
        return null;
    }

    public boolean isBanner() {
        return getAdSourceType() == AdSourceType.BANNER;
    }

    public boolean isNative() {
        return getAdSourceType() == AdSourceType.FEED;
    }

    public boolean isVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isTemplateRender() {
        return false;
    }

    public boolean isExpressRender() {
        return false;
    }

    public LabelHolder getLabelHolder() {
        return labelHolder;
    }

    // ---------------------------------------------------------------- 价格

    public double getEcpm() {
        // Reported price first, then the configured third-party price, then 0 when neither exists.
        return ecpm != null ? ecpm : (positionConfigItem != null ? positionConfigItem.getThirdEcpm() : 0);
    }

    public double getPriceLevel() {
        return getEcpm();
    }

    public void addAssetPathOrFloor(Double floor) {
        floorPrice = floor;
    }

    public boolean canBid() {
        // Same test as isServerBidding: the bidding flag is on and the platform subclass reports
        // bidding support.
        return bidding && supportsBidding();
    }

    public void initBidding() {
        // Starts the bidding flag from what the platform supports; setBidding, cancelBid and
        // applyBidResult can change it later.
        bidding = supportsBidding();
    }

    public void reportBidStart() {
        // Writes the current stage into the statistics record as its status.
        record.setStatus(stage);
    }

    public void reportError(String message) {
        error = message;
    }

    public boolean shouldReportCancel() {
        // True for a bidding loader whose ad has not been shown.
        return bidding && !shown;
    }

    public boolean isPrimaryKind() {
        return isServerBidding();
    }

    public boolean isSecondaryKind() {
        return isClientBidding();
    }

    public double getPrice() {
        return getEcpm();
    }

    public boolean hasPrice() {
        return ecpm != null;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isServerBidding() {
        return bidding && supportsBidding();
    }

    public boolean isClientBidding() {
        // Bidding is on although the platform subclass does not support it.
        return bidding && !supportsBidding();
    }

    public boolean isBiddingSource() {
        return supportsBidding();
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public boolean hasBid() {
        // A bid counts only after a successful load.
        return bidding && loadSucceeded;
    }

    // ---------------------------------------------------------------- 状态

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isReady() {
        return loadSucceeded && !shown;
    }

    public boolean isLoading() {
        // Only state 1 counts, and only until loadFinished is set.
        return state == 1 && !loadFinished;
    }

    public boolean isCompleted() {
        return loadFinished;
    }

    public boolean hasFailed() {
        // Needs the finished flag, so a loader still in flight is neither loaded nor failed.
        return loadFinished && !loadSucceeded;
    }

    public boolean isLoadFailed() {
        return hasFailed();
    }

    public boolean isLoadTimeout() {
        return loadTimeout;
    }

    public boolean isTimeout() {
        return loadTimeout;
    }

    public boolean isExpired() {
        // With the default 30 minutes the limit is 1,800,000 ms: cached at 1,000,000 and checked
        // at 2,900,000 gives 1,900,000, so it has expired; cacheTime 0 never expires.
        return cacheTime > 0 && SystemClock.elapsedRealtime() - cacheTime > getCacheTimeoutMinutes() * 60_000L;
    }

    public boolean isValid() {
        // valid comes from onAdLoaded and is cleared by prepare; expiry can still revoke it.
        return valid && !isExpired();
    }

    public boolean isUsed() {
        // Taken through markTaken or already shown.
        return consumed || shown;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isFromCache() {
        return cached;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isRemovable() {
        // An ad past its lifetime, taken or already shown can be dropped.
        return isExpired() || isUsed();
    }

    public boolean isDelayedLoad() {
        return loadMode != 0;
    }

    public boolean isPreloaded() {
        return cached;
    }

    public boolean hasCache() {
        return cached;
    }

    public boolean hasRequested() {
        return requestTime > 0;
    }

    public boolean isLoadSucceed() {
        return loadSucceeded;
    }

    /** 合并请求：又一个请求方取用。 */
    public void incrementUseCount() {
        useCount++;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isBusy() {
        return isLoading();
    }

    public boolean isPending() {
        // Neither taken nor shown yet.
        return !consumed && !shown;
    }

    public int getStatus() {
        return state;
    }

    public int getReadyState() {
        return isReady() ? 1 : 0;
    }

    public long getCreatedAt() {
        return requestTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getCacheTimeoutMinutes() {
        // Subclasses may override this to change the lifetime isExpired uses.
        return DEFAULT_CACHE_MINUTES;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setShowable(boolean showable) {
        this.showable = showable;
    }

    public void setCacheIndex(int cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    // ---------------------------------------------------------------- 链表与归属

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    public String getOwnerId() {
        return positionName;
    }

    public String getLoaderKey() {
        return getUniqueKey();
    }

    public AdLoader getLinkedLoader() {
        return next;
    }

    public AdLoader getCacheLoader() {
        return toCacheLoader();
    }

    /**
     * The name given here is also what getOwnerId returns.
     */
    public void bindManager(AdLoadManager loadManager, String positionName) {
        this.loadManager = loadManager;
        this.positionName = positionName;
    }

    public AdLoadManager getLoadManager() {
        return loadManager;
    }

    public AdLoadManager getOwnerManager() {
        return loadManager;
    }

    public AdLoadManager getParentManager() {
        return loadManager;
    }

    public AdLoadManager getAdSlot() {
        return loadManager;
    }

    /** The cache key of the request that loaded this ad (null before a manager is bound). */
    public String getCacheKey() {
        return loadManager != null ? loadManager.getCacheKey() : null;
    }

    /** 把已加载的广告交给请求它的广告位：换上该位的上下文、管理器、展示参数与回调。 */
    public AdLoader copyWith(Context context, AdLoadManager manager, ViewState viewState, String placeId, AdListener listener) {
        this.context = context;
        this.loadManager = manager;
        this.viewState = viewState;
        this.placeId = placeId;
        this.caller = listener;
        return this;
    }

    public AdWaterfall getWaterfall() {
        return waterfall;
    }

    public void setWaterfall(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    public AdChainLoader getOwner() {
        return owner;
    }

    public void setOwner(AdChainLoader owner) {
        this.owner = owner;
    }

    public void setController(AdFallbackLoader controller) {
        this.controller = controller;
    }

    public AdFallbackLoader getParent() {
        return controller;
    }

    // ---------------------------------------------------------------- 设置与统计

    public ItemRecord getAdInfo() {
        return record;
    }

    public ItemRecord getRecord() {
        return record;
    }

    public ItemRecord getItemRecord() {
        return record;
    }

    public AdStatInfo getStatInfo() {
        return statInfo;
    }


    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public void setLabelHolder(LabelHolder labelHolder) {
        this.labelHolder = labelHolder;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * 平台回调先到这里：记下成败，通知所在瀑布流，再转给调用方。
     */
    private class LoaderListener implements AdListener2 {
        @Override
        public void onAdLoaded() {
            // Flags are set before anyone is told, so the waterfall and caller already see
            // isLoaded and isValid as true.
            loadSucceeded = true;
            valid = true;
            if (waterfall != null) {
                waterfall.loadAsync(AdLoader.this);
            }
            if (caller != null) {
                caller.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String message) {
            LogUtil.logWarn(logTag, getSourceName() + message);
            error = message;
            // Clearing success makes isAvailable and findAvailable skip this loader; the waterfall
            // is told before the caller.
            loadSucceeded = false;
            if (waterfall != null) {
                waterfall.removeAsync(AdLoader.this);
            }
            if (caller != null) {
                caller.onAdFailed(message);
            }
        }

        @Override
        public void onAdReady() {
            if (caller != null) {
                caller.onAdReady();
            }
        }

        @Override
        public void onAdShow() {
            // The caller gets both onAdShow and onAdShowed from one platform show event.
            shown = true;
            if (caller != null) {
                caller.onAdShow();
                caller.onAdShowed();
            }
        }

        @Override
        public void onAdShowed() {
            // Routed through onAdShow so a platform that only sends onAdShowed still marks the
            // loader shown.
            onAdShow();
        }

        @Override
        public void onAdClicked() {
            if (caller != null) {
                caller.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (caller != null) {
                caller.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (caller != null) {
                caller.onSkippedVideo();
            }
        }

        @Override
        public void onAdRewarded(Object bundle) {
            if (caller != null) {
                caller.onAdRewarded(bundle);
            }
        }

        @Override
        public void onVideoComplete() {
            if (caller != null) {
                caller.onVideoComplete();
            }
        }

        @Override
        public void onAdComplete() {
            if (caller != null) {
                caller.onAdComplete();
            }
        }

        /** 展示失败（notifyError 的规则）：调用方是 AdListener2 时给 onAdError，否则给 onAdFailed。 */
        @Override
        public void onAdError(TypedLabel label) {
            if (caller instanceof AdListener2) {
                ((AdListener2) caller).onAdError(label);
            } else if (caller != null) {
                caller.onAdFailed(label.getLabel());
            }
        }

        @Override
        public void onAdShowFailed(TypedLabel label) {
            // A plain listener has no show-failure callback, so this falls back to onAdError,
            // which ends in onAdFailed with the label text.
            if (caller instanceof AdListener2) {
                ((AdListener2) caller).onAdShowFailed(label);
            } else {
                onAdError(label);
            }
        }

        @Override
        public void onAdData(AdData2 data) {
            // Callers that are not AdListener2 never receive the data.
            if (caller instanceof AdListener2) {
                ((AdListener2) caller).onAdData(data);
            }
        }
    }
}
