/*
 * Builds the loading structure for one ad position from its configuration: bid items become
 * platform loaders gathered under one controller, and fill items become loaders grouped into a
 * chain of waterfall layers. loadPositionAds drives the flow; it calls prepareLoader, which relies
 * on createLoader, for bid items and loadSingleItem for fill items, while createStrategy picks the
 * scheduling strategy each controller gets. One filter, one session lease, one cache helper and
 * the timeout from the ad-type config are created per call and shared by everything built in it.
 * When a controller exists, the head of the waterfall chain becomes its delegate and the
 * controller is returned; otherwise the chain head is returned, which is null when no layer was
 * built.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告加载调度器。
 *
 * <p>按广告位配置为各平台创建 Loader：竞价配置挂到竞价控制器上，
 * 填充配置按优先级串成瀑布链。</p>
 */
public class AdLoadDispatcher {

    // ==================== 主流程入口 ====================

    /**
     * 广告加载主入口。
     *
     * <p>先遍历竞价配置，把可用的 Loader 加入竞价控制器；再遍历填充配置，
     * 按优先级分组串成瀑布链。存在竞价控制器时返回它（瀑布链头挂在其上），否则返回瀑布链头。</p>
     */
    public static AdWaterfall loadPositionAds(RequestParams params) {
        // Start of the elapsed-time measurement that is checked before each return of this method.
        final long startTime = System.currentTimeMillis();

        String localPositionName = params.positionName;
        // isKu comes from RequestParams.isBidding and stays fixed for the whole call; it decides
        // whether bid loaders go into an AdLoadCheckStrategy or an AdFallbackLoader and which
        // waterfall classes are built, so at most one of the two controllers can end up non-null.
        boolean isKu = params.isBidding;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdLoadManager requestContext = params.requestContext;
        String positionId = requestContext.getPositionId();
        String transactionId = params.sessionId;
        AdListener2 adListener = requestContext.getListener();
        ViewState adLoaderCtrl = requestContext.getStrategy();
        LabelHolder tag = params.tag;
        long requestTime = params.requestTime;

        // gmProxy (auto strategy) and gmIsOpen (bid group mode) together decide whether fill items
        // get their own loaders or collapse into one empty layer, and which strategy
        // createStrategy returns.
        int gmProxyMode = positionConfig.getAutoStrategyType();
        boolean gmProxy = positionConfig.isAutoStrategy();
        boolean jtIsOpen = positionConfig.isBidStrategy();
        // gmIsOpen is true only when the bid strategy is on, the bid list is non-null and
        // non-empty, and the configuration was not taken from cache; for example a cached config
        // with three bid items still yields false.
        boolean gmIsOpen = (jtIsOpen && positionConfig.getBidConfigs() != null
                && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache());

        // With logging enabled, a warning is written whenever the bid strategy is on but gmIsOpen
        // came out false, with one message for the cached-config case and another for the empty or
        // missing bid list.
        if (LogUtil.isEnabled() && jtIsOpen && !gmIsOpen) {
            // 开启了竞价策略却没有可用的竞价配置时打印警告
            if (positionConfig.isConfigFromCache()) {
                LogUtil.logWarn(StringCodec.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringCodec.decode(new byte[]{}, new byte[]{})).append(positionId).append(StringCodec.decode(new byte[]{}, new byte[]{})).toString());
            } else {
                LogUtil.logWarn(StringCodec.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringCodec.decode(new byte[]{}, new byte[]{})).append(positionId).append(StringCodec.decode(new byte[]{}, new byte[]{})).toString());
            }
        }

        String dfProxyMode = positionConfig.getAutoStrategyId();

        // The same helper is applied to each fill loader as it is created and later propagated to
        // the controller, so both steps work with one position id.
        LoaderCacheHelper cacheHelper = new LoaderCacheHelper(positionId);

        int localAdLoaderType = positionConfig.getAdPositionType();
        // overTime from the ad-type config becomes the start time of every controller and layer
        // built here and the deadline of every fill loader.
        AdConfig7.AdTypeConfig adGroupConfig = FeatureFlags2.getInstance().getSlotConfig(localAdLoaderType);
        int localTimeOutLoadTime = adGroupConfig.overTime;

        List<PositionConfigBean.PositionConfigItem> kuConfigList = positionConfig.getBidConfigs();
        List<PositionConfigBean.PositionConfigItem> sqConfigList = positionConfig.getAdConfig();
        // Null lists are replaced by empty ones so both loops can iterate without null checks; an
        // empty bid list simply leaves both controllers null.
        if (kuConfigList == null) {
            kuConfigList = new ArrayList<>();
        }
        if (sqConfigList == null) {
            sqConfigList = new ArrayList<>();
        }
        // 竞价配置可用时，填充链只保留一个空的占位配置项
        if (gmIsOpen) {
            // With exactly one placeholder item the fill loop runs once in group mode, creating a
            // single layer with priority 1 and no loaders, whatever the real fill list held.
            sqConfigList = new ArrayList<>();
            sqConfigList.add(new PositionConfigBean.PositionConfigItem());
        }
        boolean isTestOpen = SdkBootstrap2.isDebug();
        AdFilterState adBlockService;
        // A PlatformSwitchFilter is used only when SdkBootstrap2.isDebug() returns true; with
        // null, no item in either loop is skipped and the toast below never shows.
        if (isTestOpen) {
            adBlockService = new PlatformSwitchFilter();
        } else {
            adBlockService = null;
        }

        // One lease carrying the request tag and time is set on every ClientSettings built in this
        // call, so all controllers and layers refer to the same session object.
        ClientSettings.Lease session = new ClientSettings.Lease();
        session.setToken(tag);
        session.setTimestamp(requestTime);
        // Both controllers are created lazily by the first bid loader that reaches them, so each
        // stays null when no bid item passes every check.
        AdFallbackLoader adLoaderController = null;
        AdLoadCheckStrategy adLoadController3 = null;
        boolean isAdBlockTest = false;
        // For each bid item in order: debug skip, loader creation, the three PlatformFilter checks
        // reported as events 1, 2 and 3, and then only loaders whose isBiddingSource() is true
        // join a controller; any other loader passes the checks but is dropped without a report.
        for (PositionConfigBean.PositionConfigItem adConfig : kuConfigList) {
            if (adBlockService != null && adBlockService.shouldSkipPlatform(adConfig)) {
                isAdBlockTest = true;
                continue;
            }
            AdLoader adLoader = prepareLoader(localPositionName, context, adConfig, adListener, adLoaderCtrl, tag, requestTime, positionId, requestContext, localAdLoaderType);
            // A null loader means the platform is unregistered or only a placeholder could be
            // built; prepareLoader has already reported 501 or 502, so here the item is only
            // logged and skipped.
            if (adLoader == null) {
                String adPlatform = adConfig.getAdPlatform();
                LogUtil.logError(null, new StringBuilder(StringCodec.decode(new byte[]{}, new byte[]{}))
                        .append(adPlatform).toString());
                LogUtil.logError(null, new StringBuilder(adPlatform).append(StringCodec.decode(new byte[]{}, new byte[]{})).toString());
            } else {
                adLoader.setPositionConfig(positionConfig);
                LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), adConfig.getAdId());
                PlatformFilter platformFilter = new PlatformFilter();
                if (platformFilter.isBiddingBlocked(adConfig)) {
                    EventReporter4.sendAdEvent(adLoader.getAdInfo(), 1);
                    LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                } else if (platformFilter.isPlatformBlocked(adConfig)) {
                    EventReporter4.sendAdEvent(adLoader.getAdInfo(), 2);
                    LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                } else {
                    // When isAdBlocked returns false the loader is handled and the continue below
                    // moves to the next item, so the event-3 report after this block runs only
                    // when isAdBlocked returns true.
                    if (!platformFilter.isAdBlocked(adConfig)) {
                        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                        if (adLoader.isBiddingSource()) {
                            // Bid settings always carry priority 0, while fill layers take the
                            // item priority or 1.
                            ClientSettings loadSettings = new ClientSettings();
                            loadSettings.setOptions(requestContext);
                            loadSettings.setPriority(0);
                            loadSettings.setLabel(positionId);
                            loadSettings.setTag(transactionId);
                            loadSettings.setCallback(adListener);
                            loadSettings.setContext(context);
                            loadSettings.setProvider(adLoaderCtrl);
                            loadSettings.setSummary(positionConfig.getStgId());
                            loadSettings.setCount(localAdLoaderType);
                            loadSettings.setDetail(localPositionName);
                            loadSettings.setVersion(positionConfig.getFillAdTargetNum());
                            loadSettings.setSession(session);
                            loadSettings.setEnabled(gmProxy);
                            loadSettings.setLevel(gmProxyMode);
                            loadSettings.setTitle(dfProxyMode);
                            loadSettings.setVisible(jtIsOpen);
                            if (isKu) {
                                // 不支持竞价的 Loader 不进入竞价控制器
                                if (!adLoader.supportsBidding()) {
                                    // In bidding mode a loader without bidding support is marked
                                    // non-bidding, reported as event 508 and left out of every
                                    // structure, because continue bypasses the controller
                                    // entirely.
                                    adLoader.setBidding(false);
                                    EventReporter4.reportEvent(adLoader.getAdInfo(), 508, StringCodec.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logError(null, StringCodec.decode(new byte[]{}, new byte[]{}) + adConfig.getAdPlatform());
                                    continue;
                                }
                                // The first eligible loader creates the controller, sets its start
                                // time from overTime and attaches a strategy built for that same
                                // controller; later loaders only append.
                                if (adLoadController3 == null) {
                                    adLoadController3 = new AdLoadCheckStrategy(loadSettings);
                                    adLoadController3.setStartTime(localTimeOutLoadTime);
                                    adLoadController3.setLoadStrategy(createStrategy(adLoadController3, gmProxy, gmIsOpen));
                                }
                                adLoadController3.appendLoader(adLoader);
                                // The deadline is read back from the controller start time after
                                // appending rather than taken from overTime directly.
                                adLoader.getAdInfo().setDeadline(adLoadController3.getStartTime());
                            } else {
                                // Non-bidding counterpart of the block above, built the same lazy
                                // way on an AdFallbackLoader.
                                if (adLoaderController == null) {
                                    adLoaderController = new AdFallbackLoader(loadSettings);
                                    adLoaderController.setStartTime(localTimeOutLoadTime);
                                    adLoaderController.setLoadStrategy(createStrategy(adLoaderController, gmProxy, gmIsOpen));
                                }
                                adLoaderController.appendLoader(adLoader);
                                adLoader.getAdInfo().setDeadline(adLoaderController.getStartTime());
                            }
                        }
                        continue;
                    }
                    EventReporter4.sendAdEvent(adLoader.getAdInfo(), 3);
                    LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // lastPriority starts at -1 so the first item opens a layer; a new layer is opened only
        // when the priority differs from the previous item, so priorities 1, 1, 2, 1 give three
        // layers holding [1, 1], [2] and [1].
        int lastPriority = -1;
        AdWaterfall positionAdLoader = null;
        AdWaterfall lastWaterfall = null;
        for (PositionConfigBean.PositionConfigItem adConfig : sqConfigList) {
            // 自动策略或竞价组模式下，填充项不逐个创建 Loader，且统一归入同一优先级
            int groupMode;
            // groupMode depends only on gmProxy and gmIsOpen, so every item in one call gets the
            // same value.
            if (!gmProxy && !gmIsOpen) {
                groupMode = 0;
            } else {
                groupMode = 1;
            }
            AdLoader itemLoader;
            if (groupMode == 0) {
                // In per-item mode the skipped flag is accumulated so one toast covers skips from
                // both loops; a rejected item opens no layer and leaves lastPriority unchanged.
                AdLoadResult itemResult = loadSingleItem(params, adConfig, adGroupConfig, adBlockService);
                isAdBlockTest |= itemResult.skipped;
                itemLoader = itemResult.loader;
                if (itemLoader == null) {
                    continue;
                }
                // The cache is applied after a fill loader passes every check in loadSingleItem
                // and before it joins its layer.
                cacheHelper.applyCache(itemLoader);
            } else {
                itemLoader = null;
            }
            int priorityS = adConfig.getPriorityS();
            // Forcing priority 1 in group mode makes every item after the first reuse the first
            // layer, so exactly one layer exists and it holds no loaders.
            if (groupMode != 0) {
                priorityS = 1;
            }
            AdWaterfall waterfall;
            // 优先级变化时新建一层瀑布，挂到链尾
            if (lastPriority != priorityS) {
                // These settings match the bid settings except for priority, which here is the
                // layer priority.
                ClientSettings loadSettings = new ClientSettings();
                loadSettings.setOptions(requestContext);
                loadSettings.setPriority(priorityS);
                loadSettings.setLabel(positionId);
                loadSettings.setTag(transactionId);
                loadSettings.setCallback(adListener);
                loadSettings.setContext(context);
                loadSettings.setProvider(adLoaderCtrl);
                loadSettings.setSummary(positionConfig.getStgId());
                loadSettings.setDetail(localPositionName);
                loadSettings.setSession(session);
                loadSettings.setCount(localAdLoaderType);
                loadSettings.setVersion(positionConfig.getFillAdTargetNum());
                loadSettings.setSession(session);
                loadSettings.setEnabled(gmProxy);
                loadSettings.setLevel(gmProxyMode);
                loadSettings.setTitle(dfProxyMode);
                loadSettings.setVisible(jtIsOpen);
                // Auto strategy and bid group mode both build PositionAdLoader when bidding and
                // AdLoadTask otherwise, and only these two receive positionConfig; the plain
                // waterfall uses TimedAdLoader or WaterfallAdShow.
                if (gmProxy) {
                    if (isKu) {
                        waterfall = new PositionAdLoader(loadSettings, positionConfig);
                    } else {
                        waterfall = new AdLoadTask(loadSettings, positionConfig);
                    }
                } else if (gmIsOpen) {
                    if (isKu) {
                        waterfall = new PositionAdLoader(loadSettings, positionConfig);
                    } else {
                        waterfall = new AdLoadTask(loadSettings, positionConfig);
                    }
                } else if (isKu) {
                    waterfall = new TimedAdLoader(loadSettings);
                } else {
                    waterfall = new WaterfallAdShow(loadSettings);
                }
                // The bid loop has already finished, so the controller matching isKu, if one was
                // built, exists now and is registered as an observer of each new layer.
                AdLoadController2 bidController;
                if (isKu) {
                    bidController = adLoadController3;
                } else {
                    bidController = adLoaderController;
                }
                if (bidController != null) {
                    waterfall.addObserver(bidController);
                }
                waterfall.setStartTime(localTimeOutLoadTime);
                // The first layer becomes the head; each later layer is attached by setParent on
                // the previous one, so the chain follows the order of the fill list.
                if (positionAdLoader == null) {
                    positionAdLoader = waterfall;
                } else {
                    lastWaterfall.setParent(waterfall);
                }
                lastPriority = priorityS;
            } else {
                // Same priority as the previous accepted item, so the loader joins the existing
                // layer.
                waterfall = lastWaterfall;
            }
            // In per-item mode itemLoader cannot be null here because the null case already
            // continued; in group mode nothing is appended.
            if (groupMode == 0 && itemLoader != null) {
                waterfall.appendLoader(itemLoader);
            }
            lastWaterfall = waterfall;
        }
        if (isAdBlockTest) {
            // 有平台被跳过时只提示一次
            Toast.makeText(SdkBootstrap2.getApplication(), StringCodec.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        // Controller selection mirrors the bid loop, AdLoadCheckStrategy when bidding and
        // AdFallbackLoader otherwise, and the unselected one is always null.
        AdLoadController2 adLoaderCtrl2;
        if (isKu) {
            adLoaderCtrl2 = adLoadController3;
        } else {
            adLoaderCtrl2 = adLoaderController;
        }
        if (!gmProxy) {
            // 缓存赋值
            cacheHelper.propagateCache(adLoaderCtrl2, positionId);
        }
        if (adLoaderCtrl2 != null) {
            if (positionAdLoader != null) {
                // When both exist, the chain head is reachable only through the controller
                // delegate; the caller receives the controller typed as AdWaterfall.
                adLoaderCtrl2.delegate = positionAdLoader;
            }
            // Elapsed milliseconds are compared with a fixed constant and the console print runs
            // only when it is exceeded; the same pattern precedes every return in this class.
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCtrl2;
        } else {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            // Null when no layer was opened, for example an empty fill list in per-item mode with
            // no controller, or every fill item rejected.
            return positionAdLoader;
        }
    }

    // ==================== Loader 构建 ====================

    /**
     * 创建第三方平台 Loader。
     *
     * <p>依次尝试两个工厂，都未命中时返回 {@link AdPositionLoader2} 占位实例，因此不会返回 {@code null}。</p>
     */
    public static AdLoader createLoader(Context context, AdLoaderBase2 platform, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewState loaderCtrl, String placeId) {
        long startTime = System.currentTimeMillis();

        // Whenever AdLoaderFactory5 returns a loader, the second factory is not consulted.
        AdLoader adLoader = AdLoaderFactory5.createLoader(context, platform, config, listener, loaderCtrl, placeId);
        if (adLoader != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        adLoader = AdLoaderFactory.createAdLoader(context, platform, config, listener, loaderCtrl, placeId);
        if (adLoader != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // 两个工厂都未命中，返回占位 Loader
        AdPositionLoader2 bidLoader = new AdPositionLoader2(context, platform, config, listener, loaderCtrl, placeId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234902L) {
            System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return bidLoader;
    }

    // ==================== 策略构造 ====================

    /**
     * 为控制器选择调度策略：第一个开关优先，其次第二个开关，否则用默认策略。
     * 调用方传入的是自动策略开关和竞价组模式开关。
     */
    private static AdLoadStrategy createStrategy(AdLoadController2 ctrl, boolean isBidding, boolean sqOpen) {
        long startTime = System.currentTimeMillis();

        AdLoadStrategy strategy;
        // With the arguments callers pass, the auto strategy wins even when bid group mode is also
        // on; AdLoadTask2 is chosen only for bid group mode alone, and AdLoadController3 when both
        // are off.
        if (isBidding) {
            strategy = new AdRequestController(ctrl);
        } else if (sqOpen) {
            strategy = new AdLoadTask2(ctrl);
        } else {
            strategy = new AdLoadController3(ctrl);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234902L) {
            System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    // ==================== Loader 准备 ====================

    /**
     * 准备单个平台 Loader。
     *
     * <p>按平台名查找广告源并创建 Loader，设置 tag、请求时间、管理器等。</p>
     *
     * <p>返回 null 的场景：</p>
     * <ul>
     *   <li>平台未注册 → 上报 501</li>
     *   <li>只得到 {@link AdPositionLoader2} 占位实例 → 上报 502</li>
     * </ul>
     */
    private static AdLoader prepareLoader(String localPositionName, Context context, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewState loaderCtrl
            , LabelHolder tag, long requestTime, String placeId, AdLoadManager requestContext, int adPositionType) {
        long startTime = System.currentTimeMillis();

        AdLoader adLoader = null;
        AdLoaderBase2 adSource = null;
        //拿到当前平台名称
        String platformId = config.getAdPlatform();
        //去平台集合中查找该平台
        adSource = AdSourceManager.getInstance().getSource(platformId);
        // A platform id missing from AdSourceManager ends here with a 501 report and no loader.
        if (adSource == null) {
            LogUtil.logError(null, new StringBuilder(StringCodec.decode(new byte[]{}, new byte[]{})).append(platformId).toString());
            // The throwaway placeholder, built on a CustomFeatureSwitch for the missing platform
            // id, exists only to supply an AdInfo for the 501 event and is never returned.
            CustomFeatureSwitch adBlockService = new CustomFeatureSwitch(platformId);
            // 用占位 Loader 的广告信息上报平台缺失
            EventReporter4.reportEvent(new AdPositionLoader2(context, adBlockService, config, listener, loaderCtrl, placeId).getAdInfo(), 501, StringCodec.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // createLoader falls back to a placeholder instead of null, so the setters below need
            // no null check.
            adLoader = createLoader(context, adSource, config, listener, loaderCtrl, placeId);
        }
        // Tag, time, manager, place id, ad type and position name are set before the placeholder
        // check so the 502 event carries them.
        adLoader.setLabelHolder(tag);
        adLoader.setRequestTime(requestTime);
        adLoader.bindManager(requestContext, localPositionName);
        // The factory received placeId, the position id at both call sites, while setPlaceId
        // receives the position name.
        adLoader.setPlaceId(localPositionName);
        adLoader.setAdType(adPositionType);
        adLoader.getAdInfo().setAdPosName(localPositionName);
        // 占位 Loader 表示没有可用的实现
        if (adLoader instanceof AdPositionLoader2) {
            EventReporter4.reportEvent(adLoader.getAdInfo(), 502, StringCodec.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234902L) {
            System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    // ==================== 单项加载 ====================

    /** 单项加载结果 */
    public static final class AdLoadResult {
        /** 未返回 Loader 时的原因 */
        public String message;
        /**
         * Set only when the debug filter skips the item; callers OR it into the flag that shows
         * the toast.
         */
        public boolean skipped;
        /**
         * Non-null only when every check passed; callers treat null as a rejected item.
         */
        public AdLoader loader;
    }

    /**
     * 加载单个填充配置项。
     *
     * <p>依次经过屏蔽检测、eCPM 比较、Loader 创建、竞价支持检查、平台过滤
     * 和展示次数检查，通过后设置超时时间并返回 Loader。</p>
     *
     * @param params          请求参数
     * @param config          单个配置项
     * @param gearLevelConfig 当前广告类型的配置（过期时间、超时时间）
     * @param adBlockService  平台屏蔽过滤器（可为 null）
     * @return 创建结果，包含 loader / skipped / message
     */
    public static AdLoadResult loadSingleItem(RequestParams params, PositionConfigBean.PositionConfigItem config,
                                              AdConfig7.AdTypeConfig gearLevelConfig, @Nullable AdFilterState adBlockService) {
        long startTime = System.currentTimeMillis();
        AdLoadResult result = new AdLoadResult();

        String dev = params.positionName;
        boolean isKu = params.isBidding;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdLoadManager loaderManager = params.requestContext;
        String adId = loaderManager.getPositionId();
        AdListener2 adListener = loaderManager.getListener();
        ViewState adLoaderCtrl = loaderManager.getStrategy();
        LabelHolder tag = params.tag;
        long requestTime = params.requestTime;
        // On success this timeout becomes the loader deadline.
        int localTimeOutLoadTime = gearLevelConfig.overTime;

        // 屏蔽检测 → 直接跳过
        if (adBlockService != null && adBlockService.shouldSkipPlatform(config)) {
            // A skipped result carries no loader, so the caller both moves on and raises the toast
            // flag.
            result.skipped = true;
            result.message = StringCodec.decode(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Double thirdEcpm = config.getThirdEcpm();
        // When the manager allows loading and both values are present, an item whose third-party
        // eCPM does not exceed the manager eCPM is rejected; with manager 12.0, items at 10.0 or
        // 12.0 are rejected and an item at 15.0 continues. A null on either side bypasses this
        // gate.
        if (loaderManager.isLoadAllowed() && loaderManager.getEcpm() != null
                && thirdEcpm != null && loaderManager.getEcpm() >= thirdEcpm) {
            result.message = StringCodec.decode(new byte[]{}, new byte[]{})
                    + config.getAdId() + StringCodec.decode(new byte[]{}, new byte[]{})
                    + thirdEcpm + StringCodec.decode(new byte[]{}, new byte[]{})
                    + loaderManager.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 创建 platformId 到具体平台的 Loader
        AdLoader adLoader = prepareLoader(dev, context, config, adListener, adLoaderCtrl,
                tag, requestTime, adId, loaderManager, positionConfig.getAdPositionType());

        if (adLoader == null) {
            // The message is stored and logged in one expression; prepareLoader has already
            // reported the cause.
            LogUtil.logError(null, result.message = StringCodec.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform());
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        adLoader.setPositionConfig(positionConfig);
        // Unlike the bid loop, a loader without bidding support in bidding mode is rejected here
        // after the 508 report.
        if (isKu && !adLoader.supportsBidding()) {
            adLoader.setBidding(false);
            EventReporter4.reportEvent(adLoader.getAdInfo(), 508, StringCodec.decode(new byte[]{}, new byte[]{}));
            LogUtil.logError(null, result.message = StringCodec.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform());
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), config.getAdId());
        // The three checks run in order and report events 1, 2 and 3; the first that returns true
        // ends the call with a message and no loader.
        PlatformFilter platformFilter = new PlatformFilter();
        if (platformFilter.isBiddingBlocked(config)) {
            EventReporter4.sendAdEvent(adLoader.getAdInfo(), 1);
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            result.message = StringCodec.decode(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (platformFilter.isPlatformBlocked(config)) {
            EventReporter4.sendAdEvent(adLoader.getAdInfo(), 2);
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            result.message = StringCodec.decode(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (platformFilter.isAdBlocked(config)) {
            EventReporter4.sendAdEvent(adLoader.getAdInfo(), 3);
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            result.message = StringCodec.decode(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234902L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Showable starts false and becomes true only when the show-count cap below applies to
        // this item.
        adLoader.setShowable(false);
        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        // ---- 展示次数限制：第三方 eCPM 达到广告位限制时，检查已展示次数 ----
        String recordShowCountKey = config.getRecordShowCountKey();
        // Without a record key no cap applies and the loader is kept with showable false.
        if (recordShowCountKey == null) {
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            // The limit is cast to int, and Integer.MAX_VALUE is treated as no limit.
            int disEcpm = (int) positionConfig.getEcpmLimit();
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + disEcpm);
            if (disEcpm == Integer.MAX_VALUE) {
                LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    // With limit 50, thirdEcpm 60.0 and a maximum of 3 shows, a current count of 3
                    // rejects with event 4 and a count of 2 keeps the loader with showable true;
                    // thirdEcpm 40.0 skips the count check and leaves showable false.
                    if (thirdEcpm >= disEcpm) {
                        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                        // 展示次数上限判定
                        int showCountFall = config.getMaxShowCount();
                        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + showCountFall);
                        int showCountCurr = AdStatsCache.getInstance().getPositionShowCount(recordShowCountKey);
                        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + showCountCurr);
                        adLoader.setShowable(true);
                        // The comparison is >=, so the item is rejected as soon as the shows reach
                        // the maximum.
                        if (showCountCurr >= showCountFall) {
                            EventReporter4.sendAdEvent(adLoader.getAdInfo(), 4);
                            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                            result.message = StringCodec.decode(new byte[]{}, new byte[]{});
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1703229234902L) {
                                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        // The deadline is set only on this success path, so rejected loaders keep whatever
        // deadline they had.
        adLoader.getAdInfo().setDeadline(localTimeOutLoadTime);
        result.loader = adLoader;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234902L) {
            System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ==================== 辅助方法 ====================

    /**
     * 加载请求参数。
     */
    public static final class RequestParams {
        /**
         * Used as the loader place id, the AdInfo position name and the settings detail.
         */
        public String positionName;
        /**
         * Fixed for one call; selects the controller class, the waterfall classes and the
         * bidding-support checks.
         */
        public boolean isBidding;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadManager requestContext;
        /**
         * Set as the tag of every controller and layer settings object.
         */
        public String sessionId;
        /**
         * Goes to each loader LabelHolder and to the shared session lease token.
         */
        public LabelHolder tag;
        /**
         * Passed to each loader and stored as the shared session timestamp.
         */
        public long requestTime;
    }

    // ==================== 平台过滤器 ====================

    /**
     * 平台屏蔽过滤器。
     *
     * <p>逐项检查配置是否被屏蔽；当前各项检查都只打印日志并返回 false。</p>
     */
    public static final class PlatformFilter {

        /**
         * The private constructor lets only the enclosing class create filters; each loop makes a
         * new one per item.
         */
        private PlatformFilter() {}

        public boolean isBiddingBlocked(PositionConfigBean.PositionConfigItem config) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            // getAdPlatform() is dereferenced directly, so a null platform throws
            // NullPointerException; both branches return false.
            if (config.getAdPlatform().equals(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703229234901L) {
                    System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234901L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public boolean isPlatformBlocked(PositionConfigBean.PositionConfigItem config) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            String adPlatform = config.getAdPlatform();
            config.getAdPositionType();
            // Same pattern as isBiddingBlocked: a null platform throws, and every path returns
            // false.
            if (adPlatform.equals(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703229234901L) {
                    System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234901L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * The config is not read at all; the method only logs and returns false.
         */
        public boolean isAdBlocked(PositionConfigBean.PositionConfigItem config) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703229234901L) {
                System.out.println(costTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
