/*
 * Loads ad position configs from a remote config service and hands them to each page's listener,
 * using a stored config when the request fails. For loadConfig, a successful response goes to
 * requestPosition, which may swap in a stored pre-strategy config; dispatchConfig then copies
 * position fields into every config item before calling the listener, whose callback either saves
 * the config to the store or only caches it. A failed request goes to fallbackToLocalCache, which
 * loads a stored config only for pages without sub-pages and tags it with the code and message
 * from buildErrorPair. Other entry points fetch preload, product-ID mapping and high-eCPM pool
 * configs; pool configs are normalized by applyPoolConfigs. One instance is created lazily through
 * double-checked locking.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that loads ad position configs through the config service and falls back
 * to the local cache when a request fails.
 */
public class ConfigManager {

    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Context context;

    /**
     * Every network request in this class goes through this service, which is built from the
     * application context.
     */
    private final AdConfigService configClient;

    private final BottomAdPoolConfigLoader strategyCache;

    private ConfigManager(Context context) {
        // hold the application context only
        this.context = context.getApplicationContext();
        configClient = new AdConfigService(this.context);
        strategyCache = new BottomAdPoolConfigLoader();
    }

    /**
     * Takes the server's config and picks what to dispatch: if the server bean sets usePreStg, a
     * config stored under the page label is preferred when one exists; otherwise the server bean
     * is used. For example, usePreStg true with a stored config present sends the stored one, and
     * with none stored sends the server bean. The page label is registered before anything else.
     */
    private void requestPosition(final PageRecord page, PositionConfigBean localStgBean) {
        AdPositionStore.registerPositionId(page.getLabel());
        final PositionConfigBean productConfigBean = localStgBean;

            // The parameter is reused to hold the stored config; clearing it means the server bean
            // wins at the choice below unless a stored config is actually found.
            localStgBean = null;
            if (productConfigBean != null) {
                productConfigBean.setLocalCacheConfig(false);
                if (productConfigBean.isUsePreStg()) {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + page.getLabel());
                    localStgBean = AdPositionStore.loadPositionConfig(page.getLabel());
                    if (localStgBean != null) {
                        if (AppContextHolder2.isDebug()) {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localStgBean));
                        }
                        // Tags the stored config with the reason it replaced the server config.
                        localStgBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        PositionConfigBean result = localStgBean != null ? localStgBean : productConfigBean;
        // This listener saves the dispatched config to the store when shouldApplyStrategy allows
        // it, otherwise only caches it. In both cases it then forwards the config to the page's
        // own listener.
        dispatchConfig(page, new AdListener4() {
            @Override
            public void onPositionConfig(PositionConfigBean positionConfigBean) {
                    if (positionConfigBean != null) {
                        if (ConfigManager.shouldApplyStrategy(ConfigManager.this, page, positionConfigBean)) {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + page.getLabel()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AdPositionStore.savePositionConfigToStore(page.getLabel(), positionConfigBean);
                        } else {
                            AdPositionStore.cachePositionConfig(page.getLabel(), positionConfigBean);
                        }
                    }
                    if (page.getConfig() != null) {
                        page.getConfig().onPositionConfig(positionConfigBean);
                    }
            }

            @Override
            public void onError(int code, String msg) {
                    // Errors are forwarded only when the page has a listener; otherwise they are
                    // dropped.
                    if (page.getConfig() != null) {
                        page.getConfig().onError(code, msg);
                }
            }
        }, result);
    }

    /**
     * Copies the position-level fields of the parent bean onto each item, so each item carries its
     * own position, strategy and limit data. The page name becomes the product ID and the label
     * the position ID; showLimit is stored as maxShowCount. A null list does nothing.
     */
    private void applyConfigItems(final String pageName, final String pageLabel, final PositionConfigBean positionConfigBean, final List<PositionConfigBean.PositionConfigItem> list) {
            if (list == null) {
                return;
            }
            for (PositionConfigBean.PositionConfigItem it : list) {
                it.setVAdPosId(positionConfigBean.getVAdPosId());
                it.setVadPosName(positionConfigBean.getVadPosName());
                it.setAdProductID(pageName);
                it.setAdPositionID(pageLabel);
                it.setStgId(positionConfigBean.getStgId());
                it.setStgName(positionConfigBean.getStgName());
                it.setCrowdId(positionConfigBean.getCrowdId());
                it.setModuleId(positionConfigBean.getModuleId());
                it.setModuleName(positionConfigBean.getModuleName());
                it.setCpAdPosId(positionConfigBean.getCpAdPosId());
                it.setAdPosName(positionConfigBean.getAdPosName());
                it.setAdPositionType(positionConfigBean.getAdPositionType());
                it.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
                it.setMaxShowCount(positionConfigBean.getShowLimit());
                it.setEcpmLimit(positionConfigBean.getEcpmLimit());
                it.setMuted(positionConfigBean.isMuted());
                it.setIp(positionConfigBean.getIp());
                it.setAutoStrategyId(positionConfigBean.getAutoStrategyId());
                it.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
                it.setBidStrategyType(positionConfigBean.getBidStrategyType());
            }
    }

    /**
     * Order matters: a sync is triggered for algorithm strategies even when there is no listener
     * or the config is empty. A null or empty config gives onError(-1, ...). Otherwise a missing
     * IP is filled from FeatureFlags2, and ad and bid items are stamped in place before
     * onPositionConfig receives the same object.
     */
    private void dispatchConfig(final PageRecord page, final AdListener4 listener, final PositionConfigBean result) {
            if (result != null && result.isAlgStrategy()) {
                SyncStateStore.getInstance().triggerSync();
            }
            if (listener == null) {
                return;
            }
            if (result == null || result.isEmpty()) {
                listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (TextUtils.isEmpty(result.getIp())) {
                result.setIp(FeatureFlags2.getInstance().getIp());
            }
            applyConfigItems(page.getName(), page.getLabel(), result, result.getAdConfig());
            applyConfigItems(page.getName(), page.getLabel(), result, result.getBidConfigs());
            listener.onPositionConfig(result);
    }

    /**
     * Maps a Volley error to a (code, message) pair. YGServerError keeps its own code with a
     * prefixed message. ParseError gives -500 with every stack frame appended. TimeoutError gives
     * 500 and replaces the message with a fixed text. Any other error gives -1 with the class
     * simple name plus the error message.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError volleyError) {
            String msg = volleyError.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
            int code;
            if (volleyError instanceof YGServerError) {
                code = ((YGServerError) volleyError).getErrorCode();
                msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            } else if (volleyError instanceof ParseError) {
                code = -500;
                StringBuilder sb = new StringBuilder();
                for (StackTraceElement stackTraceElement : volleyError.getStackTrace()) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(stackTraceElement.toString());
                }
                msg = msg + sb.toString();
            } else if (volleyError instanceof TimeoutError) {
                code = 500;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = -1;
            }
        return new Pair<>(code, msg);
    }

    /**
     * Pool beans have no position of their own, so the pool ID is used as both the cp and the
     * virtual position ID, and the pool name as the position name. These are set before
     * applyConfigItems reads them, so items get a null product ID and the pool ID as position ID.
     */
    private void applyPoolConfigs(final List<? extends PositionConfigBean> list) {
            if (list != null) {
                for (PositionConfigBean it : list) {
                    it.setCpAdPosId(it.getAdPoolId());
                    it.setVAdPosId(it.getAdPoolId());
                    it.setAdPosName(it.getAdPoolName());
                    applyConfigItems(null, it.getAdPoolId(), it, it.getAdConfig());
                    applyConfigItems(null, it.getAdPoolId(), it, it.getBidConfigs());
                }
        }
    }

    /**
     * All four pool lists are normalized in place. onSuccess is still called when parsing yields
     * null, so the listener must accept a null bean.
     */
    private void parseHighEcpmConfig(final Callback2<HighEcpmPositionConfigBean> configListener,
                                     final JSONObject response) {
        final HighEcpmPositionConfigBean positionConfigBean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
            if (positionConfigBean != null) {
                applyPoolConfigs(positionConfigBean.poolConfigs);
                applyPoolConfigs(positionConfigBean.errorPoolConfigs);
                applyPoolConfigs(positionConfigBean.bottomAdPoolConfigs);
                applyPoolConfigs(positionConfigBean.errorBottomAdPoolConfigs);
            }
        configListener.onSuccess(positionConfigBean);
    }

    /**
     * volatile makes other threads see a fully built instance once the unlocked null check in
     * getInstance passes.
     */
    private static volatile ConfigManager instance;

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                    if (instance == null) {
                        instance = new ConfigManager(context);
                    }
            }
        }
        return instance;
    }

        /**
         * Static bridge so the anonymous listener in requestPosition can reach the private check.
         */
        public static boolean shouldApplyStrategy(ConfigManager gate, PageRecord pageRecord, PositionConfigBean mainConfig) {
            return gate.isStrategyAllowed(pageRecord, mainConfig);
        }

    private boolean isStrategyAllowed(PageRecord page, PositionConfigBean mainConfig) {
        // True only for a bid strategy on a page whose sub-page list is null or empty.
        boolean preStgPage = mainConfig.isBidStrategy() && (page.getPages() == null || page.getPages().size() == 0);
        boolean mainPage = mainConfig.isUsePreStg();
        // Saving is allowed only when the config neither uses pre-strategy nor is a bid strategy
        // on a page without sub-pages. The reason is logged only when saving is refused and
        // logging is on.
        boolean condMain = !mainPage && !preStgPage;
        if (LogUtil.isEnabled() && !condMain) {
            if (mainPage) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + page.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (preStgPage) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + page.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return condMain;
    }

    /**
     * Pages with sub-pages never use the store; the error is only logged as a warning. For other
     * pages, a stored config is marked as local cache and its reason is set to code, separator and
     * message, then dispatched. With no stored config, the page listener, if any, gets the mapped
     * error pair.
     */
    private void fallbackToLocalCache(final PageRecord page, VolleyError error) {
            PositionConfigBean result = null;
            if (!page.hasPages()) {
                result = AdPositionStore.loadPositionConfig(page.getLabel());
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
            if (result != null) {
                result.setLocalCacheConfig(true);
                Pair<Integer, String> errorPair = buildErrorPair(error);
                result.setUseLocalStgReason(errorPair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPair.second);
                // The page's listener is passed directly, so a fallback config skips the
                // save-or-cache step in requestPosition.
                dispatchConfig(page, page.getConfig(), result);
            } else {
                Pair<Integer, String> errorPair = buildErrorPair(error);
                if (page.getConfig() != null) {
                    page.getConfig().onError(errorPair.first, errorPair.second);
                }
            }
    }

    /**
     * Loads the preload config.
     *
     */
    public void preloadConfig(final Callback2<PreLoadBean> listener) {
        // A null parse result is reported through onError; request errors forward the Volley
        // message.
        configClient.postConfig(response -> {
                final PreLoadBean positionConfigBean = JSON.parseObject(response.toString(), PreLoadBean.class);
                if (positionConfigBean == null) {
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                listener.onSuccess(positionConfigBean);
        }, error -> listener.onError(error.getMessage()));
    }

    /**
     * Loads the config of an ad position; when the request fails the local cache is used where allowed.
     *
     * @param page ad position request
     */
    public void loadConfig(final PageRecord page) {
        // Success goes to requestPosition and failure to fallbackToLocalCache; no other path
        // reaches the page listener.
        configClient.requestAdConfig(page, positionConfigBean ->
                requestPosition(page, positionConfigBean), error -> fallbackToLocalCache(page, error));
    }

    /**
     * Get product Id information of all ad positions to be loaded
     *
     */
    public void loadProdIdMappings(final Callback2<List<AdProdID2PosAdIDBean>> configListener) {
            // A missing array and a request failure both call onError(null), so the listener
            // cannot tell them apart. The parsed list is passed on unchanged.
            configClient.postWithoutParams(response -> {
                    JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (jsonArray == null) {
                        configListener.onError(null);
                        return;
                    }
                    List<AdProdID2PosAdIDBean> prodID2PosAdIDBeans = JSON.parseArray(jsonArray.toString(),
                            AdProdID2PosAdIDBean.class);
                    configListener.onSuccess(prodID2PosAdIDBeans);
            }, error -> configListener.onError(null));
    }

    /**
     * Loads the high-eCPM pool configs.
     */
    public void loadHighEcpmConfig(final Callback2<HighEcpmPositionConfigBean> configListener) {
            // The request posts device info; the response is parsed and normalized by
            // parseHighEcpmConfig before the listener is called.
            configClient.postDeviceInfo(response -> {
                parseHighEcpmConfig(configListener, response);
            }, error -> configListener.onError(error.getMessage()));
    }

}
