package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制类
 */
public class AdLoadManager {

    /* 标志位常量 */
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private int retryCount;
    private String cacheKey;
    /* 应用上下文 */
    private Context context;
    private final String positionId2;

    private AdContainer callback2;
    private final AdPositionManager adCacheHelper;

    /* 标志位 */
    private int flags = 0;

    private final AtomicBoolean loadingFlag2;

    private AdLoader adLoader;
    private AdListener3 listener;
    private AdWaterfall loaderChain;

    private long lastLoadTime;
    private String vAdPosId;
    private String requestId;
    private boolean errorReportEnabled;

    /**
     * 存储标志位
     */
    private void addFlags(final int value) {
        long startTime = System.currentTimeMillis();
        flags = value | flags;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234972L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> deliverResult());
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234973L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int setAdType(AdLoadManager adLoadManager, int i) {
        long startTime = System.currentTimeMillis();
        adLoadManager.retryCount = i;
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
        flags = ~value & flags;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234972L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdSource(AdLoadManager adLoadManager) {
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
        adCacheHelper.loadAds(this);
        boolean match = loadingFlag2.get();
        if(match) {
            runOnWorker(new AdDetail(500, StringDecoder.decode(new byte[]{},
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
        if (!isLocked()) {
            // 展示广告
            final AdWaterfall waterFall = loaderChain;
            if (waterFall != null) {
                adCacheHelper.markRequestStart(this, positionId2, waterFall.getPlacementId());
                AdReporter.reportKeyValue(positionId2, loaderChain.getPlacementId());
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

    public static void handleError(AdLoadManager adLoadManager, AdDetail adDetail) {
        long startTime = System.currentTimeMillis();
        adLoadManager.runOnWorker(adDetail);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdContainer getAdConfig(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        AdContainer adWrapper = adLoadManager.callback2;
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    public static String getSourceName(AdLoadManager adLoadManager) {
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
        boolean isLoader = waterFall instanceof AdLoadController2;
        while (waterFall != null) {
            final int loaderSize = waterFall.countLoaders();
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
        final AdCacheEntry statsData = getCacheEntry(token);
        statsData.setChainType(tagType);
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
        AdEvent statsData = new AdEvent();
        if (callback2 != null) {
            statsData.setTitle(callback2.getTitle());
            statsData.setAdPosId(positionId2);
            statsData.setAuthor(callback2.getTitle());
            statsData.setPayload(callback2.getExtras());
        }
        final PositionConfigBean positionData;
        if (adConfig == null) {
            // 未传入配置时从缓存中获取
            positionData = AdConfigCache.getPositionConfig(positionId2);
        } else {
            positionData = adConfig;
        }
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
            statsData.setOwner(String.valueOf(layout));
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
        AdReporter.sendRequestResult(statsData, getCacheStore(), 0x2bd,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1703229234974L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
