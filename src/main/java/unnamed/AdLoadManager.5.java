package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

    @Deprecated
    public static final String LOG_TAG = EncodedStrings.decode(new byte[]{},
            new byte[]{});

    private static final int FLAG_64 = 64;

    private Context context;

    public String adPosition;
    private final String positionId2;
    private String vAdPosId;
    private String requestId;
    private boolean errorReportEnabled;
    private String cacheKey;
    private AdWaterfall loaderChain;
    private ViewState callback2;
    private AdListener3 listener;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private boolean isLoading;
    private int retryCount;
    private final AtomicBoolean loadingFlag2;
    private long startTimeMillis;
    private int flags = 0;
    /**
     * 只要被调用接口则置true
     */
    private boolean initialized = false;
    private String adPositionTypeName;
    private long expireTime;
    private AdLoaderManager adCache2;
    private AdLoader pendingLoader = null;
    private final Handler mainHandler;
    private final AdPositionManager adCacheHelper;
    private AdListener4 callback;

    public static long getRequestTime(AdLoadManager manager) {
        long start = System.currentTimeMillis();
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
        if (isLocked() || flags == 0 || bean == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234973L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = getLoader();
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
        retryCount = bean.getAdPositionType();
        adPositionTypeName = bean.getAdPositionTypeName();
        loader = pickLoader();
        LogUtil.logInfo(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader);
        final boolean needAdPrefetch = loader != null && !loader.isExpired() && !isEcpmBelowLimit(bean, loader);
        if (needAdPrefetch) {
            LogUtil.logInfo(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                    EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getDataId()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.isReloadNeeded()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getScore()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getOriginalPositionId()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + requestId);
            if (loader.isReloadNeeded()) {
                // 重新获取loader实例
                AdLoader prefetchLoader = loader.recreate(activity, this, callback2, requestId, listener);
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
                initialized = true;
                pendingLoader = loader;
                final String key = loaderChain != null ? loaderChain.getPlacementId() : getRequestId();
                EventReporter4.reportKeyValue(positionId2, key);
                loader.show(activity, aspectRatio, true);
                final AdSlotState slotState = getCacheEntry(key);
                if (slotState != null && slotState.isReady()) {
                    bindRequestToLoader(bean);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229234974L) {
                    System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        reportPosition(bean, aspectRatio);
        // 回调加载失败
        if (listener != null) {
            final TypedLabel er = new TypedLabel();
            er.setType(701);
            er.setLabel(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            listener.onLoadError(er);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callProcessPendingLoad(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        manager.processPendingLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234974L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetPendingCount() {
        long start = System.currentTimeMillis();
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
        loadingFlag.set(true);
        AdListener3 listener = this.listener;
        if (listener != null) {
            listener.onLoadStart(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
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
        if (loader1.getScore() >= loader2.getScore()) {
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
}
