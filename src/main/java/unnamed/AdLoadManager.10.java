package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告加载管理器
 */
public class AdLoadManager {

    private AdLoadTracker loadTracker;

    private AdWaterfall loaderChain;

    private AdCloseListener listener;

    /** 广告位ID */
    public String adPosition;

    private int flags = 0;

    private final String positionId2;

    private int retryCount;

    private boolean forceRefresh;
    private AdStrategy adCache2;

    private long lastLoadTime;

    private String vAdPosId;

    private boolean initialized = false;

    private Context context;

    /** 广告缓存辅助类 */
    private final AdPositionManager adCacheHelper;

    private String cacheKey;

    private AdContainer callback2;

    private AdLoader adLoader;

    private StringBuilder logBuffer;

    public String getCachedKey() {
        long startTime = System.currentTimeMillis();
        String returnValue = vAdPosId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public boolean isEcpmBelowLimit(PositionConfigBean positionConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean returnValue;
        if (adLoader == null || !adLoader.isBidding()) {
            returnValue = false;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234974L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        if (positionConfig == null) {
            positionConfig = AdConfigCache.getPositionConfig(positionId2);
        }
        double bidEcpmLimit = -1d;
        if(positionConfig!=null){
            bidEcpmLimit = positionConfig.getBidEcpmLimit();
        }
        Logger3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        returnValue = adLoader.getEcpm()<bidEcpmLimit;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234974L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setLoaderEnabled(String adPosition,boolean isLoaderEnabled) {
        long startTime = System.currentTimeMillis();
        getCacheEntry(adPosition).getCallback().setEnabled(isLoaderEnabled);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaderWeight(String cacheKey, int weight) {
        long startTime = System.currentTimeMillis();
        getCacheEntry(cacheKey).setSize(weight);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        if(loaderChain!=null){
            adLoader = loaderChain.peekLoader();
        }
        if (adLoader != null) {
            Logger3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderChain.getPlacementId());
        }

        if(initialized){
            if (adLoader == null || adLoader.isUsed()) {
                adLoader = pickLoader();
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 获取重试次数
     *
     * @return 重试次数
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int returnValue = retryCount;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 准备广告加载
     */
    public void prepare() {
        long startTime = System.currentTimeMillis();
        resetPendingCount();
        addFlags(32);
        refreshCache();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位
     *
     * @return 广告位
     */
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        String returnValue = adPosition;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 通知广告关闭
     */
    public void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        AdCloseListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader adLoader = getLoader();
        if (adLoader != null && adLoader.isUsed()) {
            destroyLoader(adLoader);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234974L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加标志位 16
     */
    public void markError() {
        long startTime = System.currentTimeMillis();
        addFlags(16);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        resetPendingCount();
        addFlags(256);
        addFlags(32);
        refreshCache();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查所有广告加载器是否准备就绪
     *
     * @return true表示所有加载器都已准备好
     */
    public boolean areAllLoadersReady() {
        long startTime = System.currentTimeMillis();

        if (loaderChain == null) {
            boolean returnValue = true;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234974L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }

        AdWaterfall current = loaderChain;
        while (current != null) {
            if (!current.isAllLoaded()) {
                boolean returnValue = false;
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1703229234974L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
            current = current.getParent();
        }
        boolean returnValue = true;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1703229234974L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 设置广告加载器
     *
     * @param adLoader 广告加载器
     */
    public void setAdLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        resetPendingCount();
        addFlags(8);
        this.adLoader = adLoader;
        refreshCache();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取有效的缓存键
     * vAdPosId 为空时返回 positionId2
     *
     * @return 有效的缓存键
     */
    public String getEffectiveKey() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String returnValue = positionId2;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234972L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        String returnValue = vAdPosId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 显示提示并清除缓存
     */
    @Deprecated
    public void showToastAndClear() {
        long startTime = System.currentTimeMillis();
        if (SdkBootstrap2.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        adCacheHelper.handleFailure(callback2 != null ? callback2.getTitle() : null);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234974L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置场景键
     *
     * @param key 场景键
     */
    public void setSceneKey(String key) {
        long startTime = System.currentTimeMillis();
        this.cacheKey = key;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步加载并显示广告
     *
     * @param activity  Activity实例
     * @param timeout   超时时间
     * @param listener2 广告监听器
     */
    public void loadAdAsync(Activity activity, int timeout, AdContainer listener2) {
        long startTime = System.currentTimeMillis();
        if (listener2 != null) {
            this.callback2 = listener2;
        }

        Scheduler.runOnMainThread(() -> showAd2(activity, timeout));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取日志缓冲区
     *
     * @return 日志字符串
     */
    public String getLog() {
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String returnValue = logBuffer.toString();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 选择最佳广告加载器
     *
     * @param includeBestLoader 是否加入排序器给出的广告加载器
     * @param allowForceUpdate  传给各来源的选择参数
     * @return 广告加载器
     */
    public AdLoader selectBestLoader(boolean includeBestLoader, boolean allowForceUpdate) {
        long startTime = System.currentTimeMillis();
        String cacheKey = getEffectiveKey();
        String retryCountText = getRetryCount();
        String loadCountText = getLoadCountText();
        String sequenceId = getSequenceText();

        List<AdLoader> candidates = new ArrayList<>();

        if (includeBestLoader) {
            AdLoader bestLoader = AdCacheRegistry.defaultRanker().getBestLoader(retryCountText, allowForceUpdate);
            candidates.add(bestLoader);
        }

        AdLoader policyLoader = AdCacheRegistry.defaultPolicy().getPolicyLoader(loadCountText, getPositionId(), getCachedKey(), allowForceUpdate);
        candidates.add(policyLoader);
        AdLoader selectorLoader = AdCacheRegistry.defaultSelector().getSelectedLoader(cacheKey, allowForceUpdate);
        candidates.add(selectorLoader);
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId2);
        if (AdStrategyManager.getInstance().isAdAllowed(positionId2, positionConfig)) {
            candidates.add(AdCacheRegistry.defaultStrategy().getStrategyLoader(sequenceId));
        }

        Collections.sort(candidates, new AdLoaderPriceComparator());
        AdLoader returnValue = candidates.get(0);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234973L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 检查是否设置了标志位 32
     *
     * @return true表示已设置
     */
    public boolean hasPendingFlag() {
        long startTime = System.currentTimeMillis();
        boolean returnValue = hasFlag(32);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }
}
