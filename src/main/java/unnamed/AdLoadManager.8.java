package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个广告位的加载控制器。
 */
public class AdLoadManager {

    private static final int FLAG_2 = 0x2;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 广告位ID */
    private final String positionId2;

    /** 加载器链 */
    private AdWaterfall loaderChain;

    private static final int FLAG_ENABLED = 0x1;

    private AdLoader adLoader;

    /** 状态标记位，多个状态按位存储。 */
    private int flags = 0;

    private static final int FLAG_4 = 0x4;

    private static final int CACHE_CAPACITY_32 = 0x20;

    private static final int FLAG_64 = 0x40;

    private AdInfoBean adConfigHolder;

    private boolean initialized = false;

    private String cacheKey;

    private String adPositionTypeName;

    /** 广告位配置缺失时登记的回调 */
    private PositionConfigListener callback;

    private String requestId;

    private LoadTracker loadTracker;

    private boolean errorReportEnabled;

    private int retryCount;

    private boolean closed;

    private final AtomicBoolean loadingFlag = new AtomicBoolean();

    private AdLoader pendingLoader = null;

    private final Handler mainHandler;

    private final AdPositionManager adCacheHelper;

    /**
     * 预加载广告。
     *
     * @param activity 关联的Activity
     */
    public void preloadAd(Activity activity) {
        long __brickStart = System.currentTimeMillis();
        loadAdAsync(activity, -1, null);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以标记 2 与 128 更新状态后重新请求。
     */
    public void resetLoadState() {
        long __brickStart = System.currentTimeMillis();
        resetPendingCount();
        addFlags(2);
        addFlags(128);
        requestAd();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取请求ID。
     *
     * @return 请求ID
     */
    public String getRequestId() {
        long __brickStart = System.currentTimeMillis();
        String __brickReturn = requestId;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 通过 ThreadUtil 投递 release 执行。
     */
    public void runAsync() {
        long __brickStart = System.currentTimeMillis();
        ThreadUtil.postToMain(this::release, false);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位ID。
     *
     * @return 广告位ID
     */
    public String getPositionId() {
        long __brickStart = System.currentTimeMillis();
        String __brickReturn = positionId2;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 判断广告是否可用。
     *
     * @return true-广告可用，false-不可用
     */
    public boolean isAdAvailable() {
        long __brickStart = System.currentTimeMillis();
        if (loaderChain != null) {
            if (loaderChain.canLoad()) {
                boolean __brickReturn = !isEcpmBelowLimit(null, getLoader());
                long __brickElapsed = System.currentTimeMillis() - __brickStart;
                if (__brickElapsed > 1703229234974L) {
                    System.out.println(__brickElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return __brickReturn;
            } else {
                long __brickElapsed = System.currentTimeMillis() - __brickStart;
                if (__brickElapsed > 1703229234974L) {
                    System.out.println(__brickElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long __brickElapsed = System.currentTimeMillis() - __brickStart;
            if (__brickElapsed > 1703229234974L) {
                System.out.println(__brickElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 将缓存项的位移量加一。
     *
     * @param adPositionType 缓存项的键
     */
    public void incrementCount(String adPositionType) {
        long __brickStart = System.currentTimeMillis();
        AdSlotState cache = getCacheEntry(adPositionType);
        Integer offset = cache.getOffset();
        offset += 1;
        cache.setOffset(offset);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按标记 2 查询状态。
     */
    public boolean isLoading() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = hasFlag(2);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 返回 loadingFlag 的当前值。
     */
    public boolean isLocked() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = loadingFlag.get();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 获取当前正在处理的Loader。
     *
     * @return Loader实例，可能为null
     */
    public AdLoader getCurrentLoader() {
        long __brickStart = System.currentTimeMillis();
        AdLoader __brickReturn = pendingLoader;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 获取当前加载器的广告信息。
     *
     * @return 广告信息对象，无加载器时为null
     */
    public AdLoaderBase2 getAdInfo() {
        long __brickStart = System.currentTimeMillis();
        AdLoaderBase2 __brickReturn;
        AdLoader loader = getLoader();
        if (loader != null) {
            __brickReturn = loader.getAdInfo();
            long __brickElapsed = System.currentTimeMillis() - __brickStart;
            if (__brickElapsed > 1703229234973L) {
                System.out.println(__brickElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __brickReturn;
        }
        __brickReturn = null;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 判断加载器是否已关闭。
     *
     * @return true-已关闭，false-未关闭
     */
    public boolean isClosed() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = closed;
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 以标记 512 与 32 更新状态后重新请求。
     */
    public void clearExtendedFlags() {
        long __brickStart = System.currentTimeMillis();
        resetPendingCount();
        addFlags(1 << 9);
        addFlags(1 << 5);
        requestAd();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 复制加载器信息到缓存中。
     *
     * @param adPositionType 缓存项的键
     * @param loader         广告加载器
     */
    public void copyLoaderInfo(String adPositionType, AdLoader loader) {
        long __brickStart = System.currentTimeMillis();
        AdSlotState cache = getCacheEntry(adPositionType);
        ItemRecord loaderInfo = loader.getRecord();
        ItemRecord cacheInfo = cache.getCallback();
        if (cacheInfo != null) {
            cacheInfo.setLegacy(loaderInfo.getLegacyKey());
            cacheInfo.setVersion(loaderInfo.getSummary2());
            cacheInfo.setUrl3(loaderInfo.getLabel3());
            cacheInfo.setExtra(loaderInfo.getToken4());
            cacheInfo.setRatio(loaderInfo.getRatio4());
            cacheInfo.setDistance(loaderInfo.getRatioOrDefault());
            cacheInfo.setVisible(loaderInfo.isReady());
        }
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算加载器链中的加载器数量。
     *
     * @return 加载器数量
     */
    public int countLoaders() {
        long __brickStart = System.currentTimeMillis();
        AdWaterfall current = (loaderChain instanceof AdLoadController2) ?
                ((AdLoadController2) loaderChain).getInnerChain() : loaderChain;
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 将当前加载器交给 notifyLoaded 处理。
     */
    public void refreshLoader() {
        long __brickStart = System.currentTimeMillis();
        AdLoader loader = getLoader();
        notifyLoaded(loader);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载次数文本。
     *
     * @return 加载次数字符串
     */
    public String getLoadCountText() {
        long __brickStart = System.currentTimeMillis();
        String __brickReturn = String.valueOf(retryCount);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 按标记 512 查询状态。
     */
    public boolean isRequestInProgress() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = hasFlag(1 << 9);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 未锁定且存在状态标记时，按广告位配置加载并展示；
     * 配置尚未就绪时登记回调。
     *
     * @param activity 关联的Activity
     * @param position 展示位置
     */
    public void showAd(Activity activity, int position) {
        long __brickStart = System.currentTimeMillis();
        if (!isLocked() && this.flags != 0) {
            PositionConfigBean pos = AdPositionStore.getPositionConfig(positionId2);

            if (pos == null) {
                PositionConfigListener resultCallback = new PositionConfigListener() {
                    @Override
                    public void onPositionConfig(PositionConfigBean cacheBean) {
                        long __innerBrickStart = System.currentTimeMillis();
                        AdLoadManager.showWithConfig(AdLoadManager.this, activity, position, cacheBean);
                        long __innerBrickElapsed = System.currentTimeMillis() - __innerBrickStart;
                        if (__innerBrickElapsed > 1703229234970L) {
                            System.out.println(__innerBrickElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onLog(int code, String msg) {
                        long __innerBrickStart = System.currentTimeMillis();
                        if (AdLoadManager.getFallbackListener(AdLoadManager.this) != null) {
                            TypedLabel errorObject = new TypedLabel();
                            errorObject.setType(code);
                            errorObject.setLabel(msg);

                            AdLoadManager.getFallbackListener(AdLoadManager.this).onAdFailed(errorObject);
                        }
                        long __innerBrickElapsed = System.currentTimeMillis() - __innerBrickStart;
                        if (__innerBrickElapsed > 1703229234970L) {
                            System.out.println(__innerBrickElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                this.callback = resultCallback;
                if (errorReportEnabled) {
                    LogUtil.debugChunked(cacheKey,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId2);
                    resultCallback.onLog(701,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(cacheKey,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId2);
                }

            } else {
                LogUtil.debugChunked(cacheKey,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId2);
                loadAndShow(activity, position, pos);
            }
        }
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以标记 4 更新状态，保存传入对象后重新请求。
     *
     * @param adConfigHolder 广告信息对象
     */
    public void setListener(AdInfoBean adConfigHolder) {
        long __brickStart = System.currentTimeMillis();
        resetPendingCount();
        addFlags(4);
        this.adConfigHolder = adConfigHolder;
        this.requestAd();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 以标记 512 与 2 更新状态后重新请求。
     */
    public void clearAllFlags() {
        long __brickStart = System.currentTimeMillis();
        resetPendingCount();
        addFlags(1 << 9);
        addFlags(1 << 1);
        requestAd();
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态标记的二进制字符串表示。
     *
     * @return 二进制字符串
     */
    public String getStateBits() {
        long __brickStart = System.currentTimeMillis();
        String __brickReturn = Integer.toBinaryString(flags);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }


    /**
     * 按标记 64 查询状态。
     */
    public boolean isBlocked() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = hasFlag(1 << 6);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 由加载器链判断给定的Loader。
     *
     * @param loader 要检查的Loader
     * @return 加载器链为空时返回false
     */
    public boolean matchesLoader(AdLoader loader) {
        long __brickStart = System.currentTimeMillis();
        if (loaderChain != null) {
            boolean __brickReturn = loaderChain.isHead(loader);
            long __brickElapsed = System.currentTimeMillis() - __brickStart;
            if (__brickElapsed > 1703229234973L) {
                System.out.println(__brickElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __brickReturn;
        } else {
            long __brickElapsed = System.currentTimeMillis() - __brickStart;
            if (__brickElapsed > 1703229234973L) {
                System.out.println(__brickElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 通过广告池创建Loader。
     *
     * @param vendorCode 广告源代码
     * @param positionId 广告位ID
     * @param appId      传给广告池的数值参数
     * @return 创建的Loader
     */
    public AdLoader createLoader(String vendorCode, String positionId, int appId) {
        long __brickStart = System.currentTimeMillis();
        AdLoader __brickReturn = getAdPool().createLoader(vendorCode, positionId, appId);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234973L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 获取指定键对应的请求时间。
     *
     * @param adPositionType 查询的键
     * @return 请求时间
     */
    public long getLastLoadTime(String adPositionType) {
        long __brickStart = System.currentTimeMillis();
        long __brickReturn = adCacheHelper.getRequestTime(adPositionType);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234974L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }

    /**
     * 按标记 8 查询状态。
     */
    public boolean isWaiting() {
        long __brickStart = System.currentTimeMillis();
        boolean __brickReturn = hasFlag(1 << 3);
        long __brickElapsed = System.currentTimeMillis() - __brickStart;
        if (__brickElapsed > 1703229234972L) {
            System.out.println(__brickElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __brickReturn;
    }
}
