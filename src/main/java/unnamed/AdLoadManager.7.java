package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadManager {

    @Deprecated
    public static final String LEGACY_CONSTANT = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_2048 = 1 << 11;
    private static final int CACHE_CAPACITY_32 = 32;
    private final AdPositionManager adCacheHelper;
    private final Map<String, AdSlotState> cacheMap = new ConcurrentHashMap<>();
    private final String positionId2;
    private AdLoaderManager adCache2;
    private AdContainer callback2;
    private AdInfoBean adConfigHolder;
    private AdPoolId adConfig;
    private AdWaterfall loaderChain;
    private AdLoader adLoader; //加载器
    private AdLoader pendingLoader = null;
    private AdListener3 listener;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    public String adPosition;
    private String cacheKey;
    private boolean errorReportEnabled;
    private long lastLoadTime;
    private String requestId;
    public volatile boolean hasFailed;

    public AdLoaderManager getAdPool() {
        long start = System.currentTimeMillis();

        if (null != adCache2) {
            long wo = System.currentTimeMillis() - start;
            if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adCache2;
        }

        if (isBlocked()) {
            adCache2 = AdLoaderCache2.keyedRanker(adPosition);
        } else if (isFlag1024Set()) {
            adCache2 = AdLoaderCache2.newStrategy(adPosition);
        } else {
            adCache2 = AdLoaderCache2.newSelector(adPosition);
        }

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adCache2;
    }

    public AdSlotState getCacheEntry(String slot) {
        long start = System.currentTimeMillis();

        AdSlotState config;
        if (cacheMap.containsKey(slot)) {
            config = cacheMap.get(slot);
        } else {
            config = new AdSlotState();
            config.setLoaded(FeatureFlags2.getInstance().shouldShowAd(positionId2));
            cacheMap.put(slot, config);
        }

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    public void storeConfig(String slot) {
        long start = System.currentTimeMillis();

        AdLoaderManager cache = getAdPool();
        if (isBlocked()) {
            AdLoaderCache2.defaultRanker().putPool(slot, cache);
        } else if (isFlag1024Set()) {
            AdLoaderCache2.defaultStrategy().putPool(slot, cache);
        } else {
            AdLoaderCache2.defaultSelector().putPool(slot, cache);
        }

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void addListener(AdListener listener) {
        long start = System.currentTimeMillis();

        listeners.add(listener);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdInfo2 getLoadedAdInfo() {
        long start = System.currentTimeMillis();

        AdLoader adLoader = getLoader();
        if (null == adLoader) {

            long wo = System.currentTimeMillis() - start;
            if (wo > 1703229234974L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        AdInfo2 info = adLoader.getAdInfo();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234974L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    public Double getEcpm() {
        long start = System.currentTimeMillis();

        if (null == adConfigHolder) {

            long wo = System.currentTimeMillis() - start;
            if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Double d = adConfigHolder.getPrice();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    public boolean isFlag256Set() {
        long start = System.currentTimeMillis();

        boolean r = hasFlag(256);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public boolean isAdReady() {
        long start = System.currentTimeMillis();

        boolean r = null != getLoader() && getLoader().isReady();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234974L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public boolean isSlotValid(String slot) {
        long start = System.currentTimeMillis();

        boolean n = getCacheEntry(slot).isLoaded();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return n;
    }

    public void reloadAll() {
        long start = System.currentTimeMillis();

        resetPendingCount();
        addFlags(FLAG_2048);
        addFlags(2);
        requestAd();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reloadLight() {
        long start = System.currentTimeMillis();

        resetPendingCount();
        addFlags(2);
        requestAd();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isSlotEmpty(String slot) {
        long start = System.currentTimeMillis();

        boolean b = getCacheEntry(slot).isEnabled();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public boolean isFlag1024Set() {
        long start = System.currentTimeMillis();

        boolean r = hasFlag(FLAG_1024);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void startLoading() {
        long start = System.currentTimeMillis();

        AdLog.debugChunked(cacheKey, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetPendingCount();
        addFlags(FLAG_ENABLED);
        requestAd();

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadAd(Activity activity, int positionChecker) {
        long start = System.currentTimeMillis();

        loadAdAsync(activity, positionChecker, null);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void applyConfig(String slot, ConfigLookup.LookupResult result) {
        long start = System.currentTimeMillis();

        if (null == result) {

            long wo = System.currentTimeMillis() - start;
            if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ItemRecord info = getCacheEntry(slot).getCallback();
        if (info != null) {
            info.setSummary(result.value);
            info.setPlaceholderId(result.label);
            info.setEcpm(result.ratio);
            info.setWeight(result.minValue);
            info.setLabel2(result.name);
            info.setLevel3(2);

            if (info.getPosition2() > 0) {
                info.setLevel3(info.getPosition2());
            } else {
                info.setLevel3(2);
            }

            Catalog.Group range = result.range;
            if (range != null) {
                info.setRangeStart(range.getOffset());
                info.setSlotSize(range.getSize(), range.getLimit());
            }
        }

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdWaterfall getConfig() {
        long start = System.currentTimeMillis();

        AdWaterfall w = loaderChain;

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234973L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return w;
    }

    public boolean isFlag128Set() {
        long start = System.currentTimeMillis();

        boolean flag = hasFlag(FLAG_128);

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    public void bindListener(AdListener callback) {
        long start = System.currentTimeMillis();

        listener = new AdListener3(callback, listeners) {

            @Override
            public void onAdShowed() {
                long start = System.currentTimeMillis();

                AdTracker.reportMessage(getPositionId(AdLoadManager.this));
                ThreadUtil.runOnMainThread(() -> notifySuccess());
                super.onAdShowed();

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            private void notifySuccess() {
                long start = System.currentTimeMillis();

                getReporter2(AdLoadManager.this).onLoadSuccess(AdLoadManager.this, AdLoadManager.this.getLoader());

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShowFailed(TypedLabel error) {
                long start = System.currentTimeMillis();

                AdTracker.reportItem(getPositionId(AdLoadManager.this), error);
                handleError(AdLoadManager.this, error);
                super.onAdShowFailed(error);

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();

                setForceRefresh(AdLoadManager.this, true);
                super.onAdClosed();

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();

                AdLoader adLoader = AdLoadManager.this.getLoader();
                AdLog.debugChunked(getAdSource(AdLoadManager.this), AdLoadManager.this
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adLoader == null ? -1 : adLoader.getLoadIndex()));
                if (AdLoadManager.this.isEcpmBelowLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long wo = System.currentTimeMillis() - start;
                    if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                if (AdLoadManager.this.isFlagOneSet()) {
                    AdTracker.reportLoaderEvent(getPositionId(AdLoadManager.this), AdLoadManager.this.getLoader());
                }
                startLoad(AdLoadManager.this);
                super.onAdLoaded();
                if (AdLoadManager.this.isLocked() && null != adLoader && !adLoader.isConsumed()
                        && !adLoader.isInvalid() && adLoader.getCacheMode() != 0) {

                    if (AdLoadManager.this.isBlocked()) {
                        AdLoaderCache2.defaultRanker().addLoader(AdLoadManager.this.adPosition, adLoader);
                    } else {
                        AdLoaderCache2.defaultSelector().putLoader(AdLoadManager.this.adPosition, adLoader);
                    }
                }

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String error) {
                long start = System.currentTimeMillis();

                AdLog.debugChunked(getAdSource(AdLoadManager.this), AdLoadManager.this
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadManager.this.isFlagOneSet()) {
                    AdTracker.reportPosition(getPositionId(AdLoadManager.this), error);
                }
                startLoad(AdLoadManager.this);

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
                    AdLoadManager.this.hasFailed = true;
                }

                super.onAdFailed(error);

                long wo = System.currentTimeMillis() - start;
                if (wo > 1703229234970L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        long wo = System.currentTimeMillis() - start;
        if (wo > 1703229234972L) System.out.println(wo + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
