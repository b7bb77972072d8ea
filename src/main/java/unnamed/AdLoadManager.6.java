package unnamed;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadManager {
    private static final int FLAG_2 = 2;
    private static final int FLAG_256 = 256;
    private static final int FLAG_4 = 4;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private long lastLoadTime;
    private LoaderChain loaderChain;
    private ConfigResultHolder callback;
    private AdLoadListener listener;
    private boolean forceRefresh;
    private StringBuilder logBuffer;
    private int retryCount;
    private long expireTime;
    private boolean loadStarted;
    private LoadTracker loadTracker;
    private String requestLabel;
    private int flags = 0;
    private final Map<String, AdSlotState> slotStates = new ConcurrentHashMap<>();
    private AdLoader pendingLoader = null;
    private Context context;
    private final String positionId;
    private ViewState callback2;
    private AdEventListener adConfig;
    private String cacheKey;

    /**
     * 绑定请求和加载器
     */
    private void bindRequestToLoader(PositionConfigBean positionConfigBean) {
        long startMillis = System.currentTimeMillis();
        AdLoader adLoader = pendingLoader;
        if (adLoader == null || loaderChain == null) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderChain);
        } else {
            adLoader.setLoaderChain(loaderChain);
            if (pendingLoader.getLoadConfig() != null) {
                pendingLoader.applySetting(pendingLoader.getLoadConfig().getSetting());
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
            if (SdkBootstrap2.isDebug()) {
                // 检测 Loader 重复加载
                AdLoader adLoader = getLoader();
                if (adLoader != null && !adLoader.hasShown() && !forceRefresh) {
                    LogUtil.logError(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logError(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 弹出提示。
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            forceRefresh = false;
            loaderChain.destroy();
        }

        // 计算请求参数
        long timestamp = SystemClock.uptimeMillis();
        long elapsed = timestamp - expireTime;

        boolean isBidding = isLoading() || isLoadAllowed() || hasPendingFlag() || isBlocked() || isFlag1024Set();

        // 创建请求参数
        AdLoadDispatcher.RequestParams params = new AdLoadDispatcher.RequestParams();
        params.positionName = appStoreId;
        params.sessionId = positionId;
        params.isBidding = isBidding;
        params.context = context;
        params.requestContext = this;
        params.positionConfig = positionConfigBean;
        params.adListener = adConfig;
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

    public static String getPositionId(AdLoadManager manager) {
        long startMillis = System.currentTimeMillis();
        String id = manager.positionId;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234974L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static void startLoad(AdLoadManager manager, PositionConfigBean bean, AdLoader loader, String key) {
        long startMillis = System.currentTimeMillis();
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
        if (callback != null && callback.getResult() != null) {
            String mReqAdId = EventReporter4.getDeviceId();
            AdSlotState cache = getCacheEntry(mReqAdId);
            cache.setDuration(SystemClock.uptimeMillis());
            if (callback.getResult().isSuccess()) {
                new LoadFailureListener(this, mReqAdId).onPositionConfig(callback.getResult());
            } else {
                new LoadFailureListener(this, mReqAdId).onLog(-1, callback.getResult().errorMsg);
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
        String text = String.valueOf(retryCount);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getLoaderTag(String appStoreId) {
        long startMillis = System.currentTimeMillis();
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
        boolean set = hasFlag(2048);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public String appendLog(String str) {
        long startMillis = System.currentTimeMillis();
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
        boolean set = hasFlag(1);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1703229234972L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }
}
