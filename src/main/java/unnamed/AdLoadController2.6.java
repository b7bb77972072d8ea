package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 聚合广告加载控制器
 *
 */
public abstract class AdLoadController2 extends AdWaterfall implements Observer {

    public static final int DEFAULT_STATE = 1;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public boolean allowFallback;
    public boolean autoRefill;
    private AdLoadStrategy loadTimer;//链循环控制器


    /**
     * 处理广告源的状态变化
     */
    public void handleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1703229234878L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean ready = loaderStates.get(loader);
        if (loader.needsReload) {//具备重载机会
            boolean reload = false;
            if (loader.isLoaded() && Boolean.TRUE.equals(ready)) {//已加载且转入备用队列
                loaderStates.remove(loader);
                reload = true;
            } else if (loader.isBiddingEnabled() || loader.isPriceValid()) {
                reload = allowFallback;
            }
            if (reload) {
                LogUtil.logWarn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
                putLoader(adSourceName, loader);
                if (autoRefill) {
                    if (adSlot != null) {
                        adSlot.storeConfig(adSourceName);
                    }
                }
                long elapseTime = System.currentTimeMillis() - startTime;
                if(elapseTime > 1703229234878L){
                    System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (allowFallback) {//允许回退到其它展示上一尝试的结果
            if (loader.isLoaded() && loader.canLoad() && !loaderStates.containsKey(loader)) {
                final long create = SystemClock.uptimeMillis();
                loader.getStats().setLoadStartTime(create);
                if (loader.isLoaded()) {
                    loader.getStats().setReadyTime(create);
                }
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                reporter.reportEvent(loader.getStats(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            }
            fillIfEmpty();
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1703229234878L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //竞价源低于底价时不再加载
        if (adSlot.isBlocked() && loader.isBiddingEnabled()) {
            Double bidLimit = adSlot.getBidLimitEcpm();
            if (loader.getEcpm() < bidLimit) {
                loader.priceTooLow = true;
                loader.needsReload = false;
                loader.skipLoad = true;
            }
        }
        if (checkCycles()) {//不再发起新的聚合广告源请求
            mainHandler.removeCallbacksAndMessages(null);
            loadTimer.cancel();
        }
        if (!loaderStates.containsKey(loader) && (loader instanceof AbstractBiddingAdLoader) && loader.isBiddingEnabled()
                && loader.isLoaded() && !loader.needsReload && !loader.skipLoad) {//竞价胜出结果
            loaderStates.put(loader, Boolean.FALSE);
            scheduleLoad(loader);
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((AbstractBiddingAdLoader) loader).startBidding();
            loader.timer.start(SystemClock.uptimeMillis());
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1703229234878L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
        if (isLoaderUsable(loader)) {//存在可用(已加载)聚合广告源
            if (loader.needsReload) {
                notifyAdSlot(loader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logAndRemove(loader, false);
                putLoader(adSourceName, loader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            AdLoader bestLoader = findBestLoader();//获取最佳实例，转入上层处理
            if (bestLoader != null) {
                bestLoader.setParent(this);
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), loading);
                if (!autoRefill) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logAndRemove(bestLoader, false);
                    moveLoaderToHead(bestLoader);
                }
            }
            if (allLoadersReady()) {//全部就绪后进入展示
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filled = true;//标记为已填充
                    LogUtil.logInfoToFile(logTag, logPrefix + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdConfig().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getErrorMsg(), loading);
                }
                initInBackground();
            } else {
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            }
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1703229234878L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (allLoadersReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            initInBackground();
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1703229234878L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (checkChainValid()) {//重启检查
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            loadTimer.start();
        }
        long elapseTime = System.currentTimeMillis() - startTime;
        if(elapseTime > 1703229234878L){
            System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //记录加载成功并通知
    private void logLoadedAd() {
        long startTime = System.currentTimeMillis();
        if (adSlot != null) {
            AdLoader current = peekLoader();
            if (current != null) {
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdConfig().getId());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getStatus());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getErrorMessage());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isClosed());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName());
            }
        }
        if (eventSink != null) {
            AdLoader current = peekLoader();
            String sourceName = "";
            if (current != null) {
                sourceName = current.getSourceName();
            }
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            eventSink.onAdLoaded();
        }
        long elapseTime = System.currentTimeMillis() - startTime;
        if(elapseTime > 1703229234879L){
            System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
