package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载管理类
 */
public class AdLoadManager {
    private static final int RESERVED_FLAG = 8;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdStateListener stateListener;
    private AdLoader adLoader;
    private AdCache2 adCache2;
    public String sessionId;
    private int adPositionId;
    private boolean isLoading;
    private LoadSession loadSession;
    private AdLoader highEcpmLoader = null;
    private final String positionId2;
    private final PositionState positionState;

    public void loadAd(AdCache2 adCache2) {
        long currentTimeMillis = System.currentTimeMillis();
        resetState();
        this.adCache2 = adCache2;
        addFlags(1024);
        requestAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234973L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean allowed = hasFlag(4);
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
        boolean consumed = itemBean.isConsumed();
        int styleType = itemBean.getStyleType();
        int requestCount = itemBean.getRequestCount();
        int showIndex = itemBean.getShowIndex();
        String scene = itemBean.getScene();
        AdStatInfo statInfo = itemBean.getStatInfo();
        int priority = statInfo.getPriority();
        boolean bidding = statInfo.isBidding();
        String sourceTag = statInfo.getSourceTag();
        statInfo.setStrategyInfo(positionState.getStrategyInfo());
        int handled;
        if (!consumed) {
            AdLoader loader = getBestAdLoader();
            long requestUptime = statInfo.getRequestUptime();
            long uptimeMillis = SystemClock.uptimeMillis();
            AdLoader cachedLoader = highEcpmLoader;
            // prefer the high-ecpm loader of this position when it pays more
            if (cachedLoader != null && cachedLoader.getPositionId().equals(positionId)
                    && (loader == null || loader.getEcpm() < highEcpmLoader.getEcpm())) {
                loader = highEcpmLoader;
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceAdId());
            }
            if (loader != null) {
                AdStatInfo showInfo;
                if (loader.isSharedCache() && !loader.getPositionId().equals(positionId)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (isLoadAllowed()) {
                        statInfo.setShowSourceAdId(statInfo.getSourceAdId());
                        statInfo.setShowSourceType(statInfo.getSourceType());
                        statInfo.setShowEcpm(statInfo.getEcpm());
                        statInfo.setShowAdType(statInfo.getAdType());
                        statInfo.setShowDelay(SystemClock.elapsedRealtime() - loadSession.getStartElapsedTime());
                    }
                    showInfo = statInfo;
                } else {
                    showInfo = loader.getStatInfo();
                    showInfo.setSourceAdId(loader.getSourceAdId());
                    if (isLoadAllowed()) {
                        showInfo.setShowSourceAdId(loader.getSourceAdId());
                        showInfo.setShowSourceType(loader.getSourceConfig().getSourceType());
                        showInfo.setShowEcpm(loader.getEcpm());
                        showInfo.setShowAdType(loader.getStatInfo().getAdType());
                        showInfo.setShowDelay(loader.getLoadedElapsedTime() - loadSession.getStartElapsedTime());
                    }
                }
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + showInfo.getSourceAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + showInfo.getAdStyle() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + showInfo.getEcpm());
                applyReportContext(showInfo, getReportContext());
                if (isLoadAllowed()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showInfo.setSessionId(loadSession.getSessionId());
                    showInfo.setSessionRequestCount(loadSession.getRequestCount());
                    showInfo.setSessionSuccessCount(loadSession.getSuccessCount());
                    showInfo.setSessionFailCount(loadSession.getFailCount());
                } else if (isCachedSource()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreloadSource()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBiddingSource()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFillSource()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFallbackSource()) {
                    showInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (loader.getAdCallback() != null) {
                    showInfo.setLoaderHash(loader.getAdCallback().hashCode());
                }
                showInfo.setTraceId(statInfo.getTraceId());
                showInfo.setStyleType(styleType);
                showInfo.setRequestCount(requestCount);
                showInfo.setShowIndex(showIndex);
                showInfo.setScene(scene);
                showInfo.setPriority(priority);
                showInfo.setBidding(bidding);
                showInfo.setSourceTag(sourceTag);
                long slotRequestUptime = itemBean.getRequestUptime();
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
                itemBean.setConsumed(true);
                if (itemBean.isNotifyPending()) {
                    itemBean.setNotifyPending(false);
                    positionState.notifyListener(stateListener);
                }
                AdStatInfo loaderInfo = loader.getStatInfo();
                ShowReporter.getInstance()
                        .report(true, loaderInfo.getProviderName(), loader.getLoaderId(), loaderInfo.getAdStyle(),
                        loader.getSourceAdId(), loader.getCacheKey(),
                        loaderInfo.getPlatformName(), loaderInfo.getSourceType(), false, System.currentTimeMillis());
            } else {
                applyReportContext(statInfo, getReportContext());
                if (isLoadAllowed()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isCachedSource()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreloadSource()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBiddingSource()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFillSource()) {
                    statInfo.setShowSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFallbackSource()) {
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
                itemBean.setConsumed(true);
                if (itemBean.isNotifyPending()) {
                    itemBean.setNotifyPending(false);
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
        notifyShown(sessionId);
        if (handled != 0) {
            updatePositionConfig(null);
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
}
