package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int CACHE_CAPACITY_32 = 32;
    private static final int MAX_RETRY_COUNT = 2;
    private static final int FLAG_4 = 1 << 2; // 0x04
    private static final int FLAG_256 = 1 << (8); // 256
    private static final int FLAG_8 = 1 << (3);
    private static final int FLAG_ENABLED = 1;

    private final Handler mainHandler;
    private final AtomicBoolean loadingFlag2;

    private AdListener3 listener;
    private ViewState callback2;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();


    private AdInfoBean adConfigHolder;
    private LabelHolder adConfig;
    private final String positionId;
    private final String positionId2;



    private final AdPositionManager adCacheHelper;

    private String vAdPosId;

    public volatile boolean hasFailed;
    private long elapsedMs;
    private long startTimeMillis;
    private String cacheKey;

    private AdLoader adLoader;
    private Context context;

        /**
         * 加载广告（直接调用请求逻辑）
         */
        public void loadAd(Activity activity, ViewState callback2) {

            long startTime = System.currentTimeMillis();

            loadAdAsync(activity, -1, callback2);

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234973L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    // Returns the code of the first state check that holds, or -1 when none does.
    public int getLoadStatus() {
        long startTime = System.currentTimeMillis();

        if (isFlagFourSet()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isLoadAllowed()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isFlag256Set()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isRequestInProgress()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isFlag2048Set()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234974L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234974L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    public void putLoader(String str, AdLoader iad2) {
        long startTime = System.currentTimeMillis();

        getAdPool().put(str, iad2);

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getCacheKey() {
        long startTime = System.currentTimeMillis();

        String cacheKey = this.cacheKey;

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234972L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cacheKey;
    }

    public void incrementCounter(String str) {
        long startTime = System.currentTimeMillis();

        AdSlotState ad = getCacheEntry(str);

        ad.setLevel(ad.getLevel() + 1);

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getSlotOffset(String str) {
        long startTime = System.currentTimeMillis();

        int offset = getCacheEntry(str).getOffset();

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return offset;
    }

    public PositionSnapshot getPositionSnapshot() {
        long startTime = System.currentTimeMillis();

        PositionSnapshot snapshot = adCacheHelper.snapshot();

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return snapshot;
    }

    public boolean isStateFlagSet() {
        long startTime = System.currentTimeMillis();

        boolean hasFlag = hasFlag(16);

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234972L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasFlag;
    }

    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, long elapsedMillis, long startMillis) {

        long startTime = System.currentTimeMillis();

        resetPendingCount();

        addFlags(FLAG_4 << 4);

        highEcpmItem = highEcpmPositionConfigItem;
        elapsedMs = elapsedMillis;
        startTimeMillis = startMillis;

        requestAd();

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void reset() {
        long startTime = System.currentTimeMillis();

        resetPendingCount();

        addFlags(2 << 7); // flag 256
        addFlags(2);

        requestAd();

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234973L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();

        if (highEcpmItem == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234972L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double d = highEcpmItem.bidLimitEcpm;

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234972L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return d;
    }


    public AdListener2 getListener() {
        long startTime = System.currentTimeMillis();

        AdListener3 current = listener;

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234972L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }


    public AdLoadManager(Context context, @NonNull LabelHolder labelHolder, ViewState viewState) {
        this(context, labelHolder, viewState, null);
    }

    public AdLoadManager(Context context, @NonNull LabelHolder labelHolder, ViewState viewState, AdListener adListener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // 初始化特性客户
        FeatureFlags2 featureClient = FeatureFlags2.getInstance();

        if (featureClient.hasPositionFor(labelHolder.getLabelCopy())) {
            this.positionId = labelHolder.getLabelCopy();
            this.positionId2 = FeatureFlags2.getInstance().getPositionId(positionId);
        } else {
            this.positionId = null;
            this.positionId2 = labelHolder.getLabelCopy();
        }
        this.callback2 = viewState;
        bindListener(adListener);

        this.adConfig = labelHolder;
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2;

        this.loadingFlag2 = new AtomicBoolean(false);
        adCacheHelper = new AdPositionManager(positionId2);
        hasFailed = false;
    }

    public static final class AdHelper {
        private final AdLoadManager aLm;

        public AdHelper(AdLoadManager aLm) {
            this.aLm = aLm;
        }

        public void release() {
            long startTime = System.currentTimeMillis();

            getReporter2(aLm).markSuccess();

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        public void updateEcpm(double itemEcpm, String listenerEcpm, String cacheKey) {
            long startTime = System.currentTimeMillis();

            ItemRecord item = aLm.getCacheEntry(cacheKey).getCallback();
            if (item != null) {
                item.setWeight(itemEcpm);
                item.setEcpm(itemEcpm);
                item.setPlaceholderId(listenerEcpm);
                item.setSummary(listenerEcpm);
            }

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        public void addItem(PayloadCache.LookupResult request) {

            long startTime = System.currentTimeMillis();

            getReporter2(aLm).updateCachedPayloadId(request);

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        public void clearCache() {
            long startTime = System.currentTimeMillis();

            getReporter2(aLm).markFailed();

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        public boolean isReady() {
            long startTime = System.currentTimeMillis();

            boolean reloading2 = isLoading(aLm);

            long endTime = System.currentTimeMillis() - startTime;

            if (endTime > 1703229234970L) {
                System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return reloading2;
        }

    }
    public static class LoadFailureListener implements AdListener4 {

        private final AdLoadManager owner;
        private final String adPosId;

    public LoadFailureListener(AdLoadManager iad, String id) {
        this.owner = iad;
        this.adPosId = id;
    }

    private void notifyFailed(String reason) {
        long startTime = System.currentTimeMillis();

        owner.appendLog(reason);
        if (getFallbackListener(owner) != null) {
            getFallbackListener(owner).onAdFailed(reason);
        }

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234971L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void onLoadFailed() {
        long startTime = System.currentTimeMillis();

        if (owner.isLoadAllowed()) {

            LogUtil.logInfo(getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
            owner.fetchAd(adPosId);

        }

        if (null != getFallbackListener(owner)) {

            getFallbackListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234971L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void onPositionFailed(PositionConfigBean poConfig) {
        long startTime = System.currentTimeMillis();

        owner.appendLog(poConfig.getAdPosName());

        if (null != getFallbackListener(owner)) {

            getFallbackListener(owner).onAdFailed(poConfig.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1703229234971L) {
            System.out.println(String.valueOf(endTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
}
