package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 */
public class AdLoadManager {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private final AdPositionManager adCacheHelper;
    private ViewState callback2;
    public String adPosition;
    private String cacheKey;
    private LabelHolder adConfig;
    private AdLoader adLoader;
    private AdListener3 listener;
    private AdCache2 adCache;
    private boolean initialized = false;
    /**
     * 是否正在加载中
     */
    private boolean isLoading;
    private boolean forceRefresh;
    private long startTimeMillis;
    private long elapsedMs;
    private static final int MAX_RETRY_COUNT = 2;
    private int retryCount;
    private AdWaterfall loaderChain;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private final AtomicBoolean loadingFlag2;
    private final String positionId;
    private String adPositionTypeName;
    private final String positionId2;
    private Context context;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private final Map<String, AdSlotState> cacheMap = new ConcurrentHashMap<>();


    public static boolean setForceRefresh(AdLoadManager instance, boolean forceRefresh) {
        long duration = System.currentTimeMillis();
        instance.forceRefresh = forceRefresh;

        long time = System.currentTimeMillis() - duration;
        if (time > 1703229234974L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return forceRefresh;
    }

    private void startLoad(PositionConfigBean adConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // 1. 创建请求参数
        ClientSettings params = new ClientSettings();
        params.options(this);
        params.detail(positionId2);
        params.callback(listener);
        params.context(context);
        params.provider(callback2);
        // 2. 设置广告信息
        params.tag(adConfigBean.getStgId());
        params.version(adConfigBean.getAdPositionType());

        params.count(adLoader.IIli1lI1() == 0 ? 0 : 1);
        params.label(adLoader.i1IIiIliiI());

        // 3. 创建加载器
        loaderChain = AdChainLoader.create(params,
                adLoader);
        // 4. 记录日志
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.Il1lI().II1l1Ilii());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.IIli1lI1());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.Il1l1lliII());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.i1ii1iI());
        adCacheHelper.applyStaticStrategy(adConfigBean);
        loaderChain.getAdSource();

        long end = System.currentTimeMillis() - startTime;
        if (end > 1703229234973L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoadWithKey(PositionConfigBean adConfigBean, AdLoader adLoader, String cacheKey) {
        long startTime = System.currentTimeMillis();

        // 1. 创建请求参数
        ClientSettings params = new ClientSettings();
        params.options(this);
        params.detail(positionId2);
        params.callback(listener);
        params.context(context);
        params.provider(callback2);
        // 2. 设置广告信息
        params.tag(adConfigBean.getStgId());
        params.version(adConfigBean.getAdPositionType());
        params.label(cacheKey);

        params.count(adLoader.IIli1lI1() == 0 ? 0 : 1);

        // 3. 按所属管理器的状态补充上报信息
        AdLoadManager loadManager = adLoader.IlI1Illl();
        if (loadManager != null) {
            loadManager.isLoading = true;
            if (!loadManager.isLoadAllowed() && !loadManager.isBlocked()) {

                if (adConfigBean.isLocalCacheConfig()) {
                    adLoader.ii1lI().liiil(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                } else {
                    adLoader.ii1lI().liiil(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            } else if (loadManager.isBlocked()) {
                adLoader.ii1lI().liii(adConfigBean.getModuleId());
                adLoader.ii1lI().iIl1ili1i1(adConfigBean.getModuleName());
                adLoader.ii1lI().I1i1I1(adConfigBean.getAdPosName());
                adLoader.ii1lI().Ililii1li(adConfigBean.getAdPositionType());
                adLoader.ii1lI().l1iil(adConfigBean.getAdPositionTypeName());
            }
        }

        // 4. 创建加载器
        loaderChain = AdChainLoader.create(params, adLoader);

        // 5. 记录日志
        isLoading = true;
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.Il1lI().II1l1Ilii());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.IIli1lI1());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.Il1l1lliII());
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adLoader.i1ii1iI());


        adCacheHelper.applyAutoStrategy(adConfigBean);
        loaderChain.getAdSource();

        long end = System.currentTimeMillis() - startTime;
        if (end > 1703229234973L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadPosition(AdLoadManager adLoadManager, String cacheKey2, PositionConfigBean
            adConfigBean) {
        long startTime = System.currentTimeMillis();

        adLoadManager.requestAd(cacheKey2, adConfigBean);

        long end = System.currentTimeMillis() - startTime;
        if (end > 1703229234974L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择广告源
     */
    private AdLoader resolveLoader(final PositionConfigBean adConfigBean) {
        long startTime = System.currentTimeMillis();

        String effectiveKey = getEffectiveKey();
        String cachedKey = getRetryCount();

        String loadCountText = getLoadCountText();

        // 是否高价广告策略已锁定
        boolean lockedState = getStrategy() != null && getStrategy().isLocked();

        AdLoader highCpmStrategy = null;
        if (!lockedState && HighEcpmPositionManager.getInstance().checkAdPosition(positionId2, adConfigBean)) {
            String tag = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            LogUtil.logInfo(cacheKey, tag);
            highCpmStrategy = AdLoaderCache2.defaultRanker().find(cachedKey, false);
            if (highCpmStrategy != null) {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + highCpmStrategy.i1ii1iI());
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + highCpmStrategy.il1l1lili());
            } else {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                HighEcpmPositionManager.getInstance().requestPosition(cachedKey);
            }
        } else {
            if (lockedState) {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } else {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        AdLoader selectLoader = AdLoaderCache2.defaultPolicy().pick(loadCountText, getPositionId(), getCachedKey(), false);
        boolean hasCached = AdLoaderCache2.defaultPolicy().contains(effectiveKey, loadCountText);
        if (selectLoader != null) {
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + selectLoader.i1ii1iI());
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + selectLoader.il1l1lili());
        } else {
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }


        AdLoader lowestCpm = null;
        if (adConfigBean.isEnableCache()) {
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            lowestCpm = AdLoaderCache2.defaultSelector().get(effectiveKey);

            if (lowestCpm != null) {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + lowestCpm.i1ii1iI());
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + lowestCpm.il1l1lili());
            } else {
                LogUtil.logInfo(cacheKey, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        } else {
            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));

        }
        // 从三路候选中选出最优的加载器
        AdLoader strategy3 = selectBetterLoader(lowestCpm, selectBetterLoader(highCpmStrategy,
                selectLoader));

        if (highCpmStrategy == null && lowestCpm == null && !hasCached) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            strategy3 = null;
        }
        if (strategy3 != null) {

            if (highCpmStrategy != null && strategy3 != highCpmStrategy) {
                // 高价加载器落选时，记录其自身与胜出者的价格
                highCpmStrategy.ii1lI().I111ll1(highCpmStrategy.il1l1lili());
                double price = strategy3.il1l1lili();
                highCpmStrategy.ii1lI().lli1llIl(price);
            }

            LogUtil.logInfo(cacheKey, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + strategy3.i1ii1iI());

            strategy3.ll11I();

            if (strategy3.lillii()) {
                adPosition = cachedKey;
            }
            if (strategy3.ii1IilI()) {
                adPosition = loadCountText;
            }
            adPosition = effectiveKey;

            long end = System.currentTimeMillis() - startTime;
            if (end > 1703229234973L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy3;
        }
        long end = System.currentTimeMillis() - startTime;
        if (end > 1703229234973L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


}
