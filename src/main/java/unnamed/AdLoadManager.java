package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载调度器
 */
public class AdLoadManager {

    private static final int FLAG_1024 = 1024;
    private static final int MAX_RETRY_COUNT = 2;
    private static final int FLAG_2048 = 2048;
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
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private Context context;
    private AdWaterfall loaderChain;
    private String adPositionTypeName;

    private final Handler mainHandler;
    private String requestId;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final String positionId;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private int flags = 0;
    private final Map<String, AdSlotState> cacheMap = new ConcurrentHashMap<>();
    private ViewState callback2;
    private String cacheKey;
    private boolean initialized = false;
    private LabelHolder adConfig;
    private final AdPositionManager adCacheHelper;
    private AdCache2 adCache;
    private final String positionId2;

    private long lastLoadTime;
    private AdLoader pendingLoader = null;
    private AdLoader currentLoader;

    private AdLoaderManager adCache2;
    private boolean forceRefresh;
    private StringBuilder logBuffer;
    public String adPosition;
    private AdListener3 listener;
    private String vAdPosId;
    private boolean errorReportEnabled;
    private AdInfoBean adConfigHolder;
    private long elapsedMs;
    private int loadCount;
    private boolean loading;
    private long startTimeMillis;
    private long expireTime;

    public volatile boolean hasFailed;
    private final AtomicBoolean loadingFlag2;
    private AdListener4 callback;


    public AdLoadManager(Context context, @NonNull LabelHolder adConfig) {
        this(context, adConfig, null, null);
    }

    /**
     * 按当前加载状态为记录设置权重
     */
    private void reportAdState(ItemRecord item, RequestStatus status) {
        long startMillis = System.currentTimeMillis();
        item.setTitle(status.getLanguage());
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
     * 在已缓存的 loader 与当前广告位新建的两个 loader 中选出 eCPM 最高的一个
     */
    private AdLoader pickLoader() {
        long startMillis = System.currentTimeMillis();
        AdLoader[] loaders = LoaderSelector.selectBestLoaders(positionId2, this, null, true, false);
        AdLoader loader = loaders != null && loaders.length > 0 ? loaders[0] : null;
        if (loader != null) LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCreatedAt() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getOwnerId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        String placeId = getAdPosition();
        AdLoader priority = null;
        AdLoader byBid = null;
        if (placeId != null) {
            byBid = createLoader(placeId, requestId, 0);
            if (byBid != null) LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getCreatedAt() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byBid.getOwnerId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            priority = createLoader(placeId, requestId, 1);
            if (priority != null) LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getCreatedAt() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.getOwnerId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        }
        if (priority == null || (byBid != null && byBid.getEcpm() > priority.getEcpm())) {
            priority = byBid;
        }
        if (priority != null && (loader == null || !(loader.getEcpm() > priority.getEcpm()))) {
            loader = priority;
        }
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    public static AdWaterfall getReporter(AdLoadManager obj) {
        long startMillis = System.currentTimeMillis();
        AdWaterfall result = obj.loaderChain;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void notifyEvent(AdLoadManager obj, String eventKey) {
        long startMillis = System.currentTimeMillis();
        obj.reportChain(eventKey);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdLoader buildLoaderFor(AdLoadManager obj, PositionConfigBean bean) {
        long startMillis = System.currentTimeMillis();
        AdLoader loader = obj.buildLoader(bean);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    public static void startLoad(AdLoadManager obj) {
        long startMillis = System.currentTimeMillis();
        obj.clearPendingCallbacks();
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1703229234974L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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
        if (ctx == null) {
            ctx = SdkBootstrap2.getApplication();
        }
        if (obj.callback2 != null) {
            obj.callback2.clearExtras();
        }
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

    public static String setPlaceId(AdLoadManager obj, String source) {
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
        if (highEcpmItem != null) {
            String evt = EventReporter4.getDeviceId();
            getCacheEntry(evt).setDuration(elapsedMs);
            if (highEcpmItem.isSuccess()) {
                new LoadFailureListener(this, evt).onPositionConfig(highEcpmItem);
            } else {
                new LoadFailureListener(this, evt).onLog(-1, highEcpmItem.errorMsg);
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
}
