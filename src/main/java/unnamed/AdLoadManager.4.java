package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private static final int BATCH_SIZE_16 = 16;
    private static final int CACHE_CAPACITY_32 = 32;
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    private static final int MAX_RETRY_COUNT = 2;

    private final String positionId;
    private final String positionId2;
    private final AtomicBoolean loadingFlag2;
    private String cacheKey;

    public volatile boolean hasFailed;

    private AdInfoBean adConfigHolder;
    private AdLoader adLoader;
    private AdLoaderManager adCache2;
    private final AdPositionManager adCacheHelper;

    private String adPositionTypeName;
    private int retryCount;
    private boolean initialized = false;

    private String vAdPosId;
    private String requestId;
    private Context context;
    private long expireTime;
    private AdListener3 listener;

    public String adPosition;
    private long elapsedMs;
    private long startTimeMillis;

    private void requestAd() {
        long methodStart = System.currentTimeMillis();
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

        hasFailed = false;
        initialized = false;
        AdConfig7 portalBean = PositionConfigCache.loadAdSourceSnapshot();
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

        adCacheHelper.reset();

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

        expireTime = SystemClock.uptimeMillis();
        PositionConfigBean configBean = PositionConfigCache.getPositionConfig(positionId2);
        int configDestroy = configBean != null ? configBean.getBidStrategyType() : 0;

        LogUtil.debugChunked(cacheKey, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + getPositionId()
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + PageRecord.labelFor(configDestroy));

        String deviceId = EventReporter4.getDeviceId();
        requestId = deviceId;
        if (isFlagOneSet()) {
            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setPositionId(positionId2);
            itemRecord.setRequestId(deviceId);
            EventReporter4.reportSummary(itemRecord);
            if (configBean != null) {
                this.vAdPosId = configBean.getVAdPosId();
                this.retryCount = configBean.getAdPositionType();
                this.adPositionTypeName = configBean.getAdPositionTypeName();
                adCacheHelper.fillPositionInfo(configBean, deviceId);
                this.adPosition = getEffectiveKey();
                if (!TextUtils.isEmpty(vAdPosId)) {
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
            if (!areAllLoadersReady()) {
                AdLoader existingLoader = getLoader();
                if (existingLoader != null && !existingLoader.isDestroyed() && !isEcpmBelowLimit(configBean, existingLoader) && !AdCacheEntry.isExpired(existingLoader)) {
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

            String adSpaceType = getStrategy() != null ? getStrategy().getTitle() : null;
            adCacheHelper.storeAdInfo(adSpaceType);

            if (configBean != null) {
                this.vAdPosId = configBean.getVAdPosId();
                this.retryCount = configBean.getAdPositionType();
                this.adPositionTypeName = configBean.getAdPositionTypeName();
                AdLoader freshLoader = resolveLoader(configBean);
                if (freshLoader != null && !isEcpmBelowLimit(configBean, freshLoader)) {
                    startLoadWithKey(configBean, freshLoader, deviceId);
                    if (!PageRecord.isKindOne(configDestroy)) {
                        PageRecord pageRecord = PageRecord.builder()
                                .setPositionKey(positionId)
                                .setPositionId(positionId2)
                                .setDeviceId(deviceId)
                                .setEcpm(getEcpm())
                                .setStatusCode(checkStatusCode())
                                .setBidStrategyType(configDestroy)
                                .build();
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

        if (isWaiting() && configBean != null) {
            this.vAdPosId = configBean.getVAdPosId();
            this.retryCount = configBean.getAdPositionType();
            this.adPositionTypeName = configBean.getAdPositionTypeName();
            this.adPosition = getEffectiveKey();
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

        if (isFlag128Set() && configBean != null) {
            this.vAdPosId = configBean.getVAdPosId();
            String adPosKey = getEffectiveKey();
            AdLoader cachedLoader = AdLoaderRegistry.defaultSelector().findById(adPosKey);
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

        getCacheEntry(deviceId).setDuration(SystemClock.uptimeMillis());

        PageRecord pageRecord = PageRecord.builder()
                .setPositionKey(positionId)
                .setPositionId(positionId2)
                .setDeviceId(deviceId)
                .setEcpm(getEcpm())
                .setStatusCode(checkStatusCode())
                .setBidStrategyType(configDestroy)
                .setListener(new LoadFailureListener(this, deviceId))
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
}
