/*
 * Coordinates a waterfall of ad loaders. Each loader that is started or reports back is logged,
 * then sent to handleLoader when hasBidder is set or to processLoader otherwise, and startLoad
 * follows unless fallback is allowed while the waterfall is detached. processLoader sorts an
 * incoming loader by identity into the current loader, the pending loader, a fallback loader, or
 * an ordinary one, and each case either caches, reports, ranks or schedules the next load cycle.
 * Shared state is the currentLoader and pendingLoader references, the allowFallback and attached
 * flags, filled, and the timers on mainHandler, which are cancelled once a result settles the
 * wait.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class WaterfallLoadController extends AdWaterfall implements Observer {
    public static final int DEFAULT_STATE = 1;
    /**
     * Set to true only in processLoader, after the current loader has finished, is available and
     * has succeeded.
     */
    public boolean firstTierLoaded;
    /**
     * Read together with allowFallback: it decides whether startLoad runs and whether fallback
     * handling calls fillIfEmpty.
     */
    public boolean attached;
    /**
     * Destroyed in cascade whenever this waterfall is destroyed.
     */
    public AdWaterfall nextWaterfall;
    /**
     * When true and not attached, loadLoader and startLoader skip startLoad, and processLoader
     * only stamps and reports loaders that are neither current nor pending, with no ranking.
     */
    public boolean allowFallback;
    /**
     * When set, a result from the current loader is only cached into loaderList, and only if it is
     * finished, available and succeeded.
     */
    public boolean isDestroyed;
    /**
     * Linked to the current loader through linkLoaders once that loader succeeds.
     */
    public AdLoader pairedLoader;
    /**
     * Compared by reference in processLoader to decide which branch handles a result.
     */
    private AdLoader currentLoader;
    private AdLoader pendingLoader;
    /**
     * Bound to the main looper; every removeCallbacksAndMessages(null) call on it drops all queued
     * timer callbacks at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderAvailability = new HashMap<>();
    private double lastValue = (double) -1F;

    /**
     * 加载广告
     *
     * @param param 加载器
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void loadLoader(AdLoader param) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoToFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logPrefix, param.getIndex(), param.requestId, param.getSourceName(), param.getSourceConfig().getCodeId()), fileLogEnabled);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(param.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(param.getPlacementId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasBidder) {
            //优选价格模式
            handleLoader(param);
        } else {
            //优选顺序模式
            processLoader(param);
        }

        // startLoad is skipped only when allowFallback is true and attached is false; for example
        // allowFallback false runs it regardless of attached.
        if (!allowFallback || attached) {
            startLoad();
        }

        // Runs after routing and startLoad, so anything reacting to the ready dispatch sees state
        // already updated; this call is the only difference from startLoader.
        dispatchLoaderReady(param);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1703229234878L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is torn down first, then the chained waterfall, and only then are both
        // handlers cleared so no queued callback fires afterwards.
        super.destroy();
        if (nextWaterfall != null) {
            nextWaterfall.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1703229234879L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开启加载器
     *
     * @param loader 加载器
     */
    @Override
    public void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Same flow as loadLoader (log, route by hasBidder, conditional startLoad) but without
        // dispatching a ready event.
        LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPlacementId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (hasBidder) {
            //优选价格模式
            handleLoader(loader);
        } else {
            //优选顺序模式
            processLoader(loader);
        }

        if (!allowFallback || attached) {
            startLoad();
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1703229234879L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 优选顺序模式处理
     *
     * @param paramAdLoader 加载器
     */
    public void processLoader(AdLoader paramAdLoader) {
        long startTime = System.currentTimeMillis();
        // An empty waterfall ignores the result entirely.
        if (isEmpty()) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1703229234878L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reference equality: only the exact loader object held as current takes this branch.
        if (currentLoader != null && paramAdLoader == currentLoader) {
            if (isDestroyed) {
                LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);
                //若为可用状态则加入缓存队列
                if (paramAdLoader.isLoadFinished() && paramAdLoader.isAvailable() && paramAdLoader.loadSucceeded) {
                    loaderList.add(paramAdLoader);
                }
                long endTime = System.currentTimeMillis();
                long diff = endTime - startTime;
                if (diff > 1703229234878L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A current loader that has not finished or is not available skips this block and
            // falls through to the checks below.
            if (paramAdLoader.isLoadFinished() && paramAdLoader.isAvailable()) {
                //当前加载器处于优选状态--清除回调时间（优选时间）
                mainHandler.removeCallbacksAndMessages(null);
                if (paramAdLoader.loadSucceeded) {
                    //notify ad slot that the ad is loaded.
                    //广告位通知当前加载器处于优选状态
                    notifyAdSlot(paramAdLoader);
                    // Linking happens after notifying the slot and before the pool is inspected,
                    // so the pool attempt below sees the paired state.
                    linkLoaders(paramAdLoader, pairedLoader);
                    //判断加载器池是否有存储加载器
                    AdLoader adLoader = peekLoader();
                    String str = adLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str, fileLogEnabled);
                    LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);

                    //尝试从加载器池加载存储加载器
                    tryLoad(adLoader);
                    // Peeked again so the second log line shows the pool head as it stands after
                    // the tryLoad attempt.
                    adLoader = peekLoader();
                    str = adLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str, fileLogEnabled);
                    //记录加载情况
                    ThreadUtil.runOnMainThread(() -> logLoadedAd());
                    firstTierLoaded = true;
                    // Copied to a local before the null check so the check and the call use the
                    // same reference.
                    AdChain adChain = adSlot;
                    if (adChain != null) {
                        adChain.storeConfig(adSourceName);
                    }
                    long endTime = System.currentTimeMillis();
                    long diff = endTime - startTime;
                    if (diff > 1703229234878L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.infoLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName());
                LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName(), fileLogEnabled);
                // A finished but failed current loader is aborted here, and control then continues
                // to the pending, fallback and ranking checks below rather than returning.
                abortPending(currentLoader);

            }
        }
        // A pending result always returns from here: success caches it into the pool under
        // adSourceName and clears pendingLoader, failure only logs, so a pending loader never
        // reaches the ranking below.
        if (pendingLoader != null && paramAdLoader == pendingLoader) {
            if (paramAdLoader.loadSucceeded) {
                //清除回调时间（优选时间）
                mainHandler.removeCallbacksAndMessages(null);
                //将加载器缓存进池
                putLoader(adSourceName, paramAdLoader);
                pendingLoader = null;
                LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);
            } else {
                LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);
            }
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1703229234878L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (allowFallback) {
            if (paramAdLoader.isAvailable() && paramAdLoader.isShowable() && !paramAdLoader.shown) {
                // Uses uptime, not the wall clock used for timing, so load and ready times share
                // one monotonic timestamp.
                long now = SystemClock.uptimeMillis();
                paramAdLoader.getStatRecord().setLoadTime(now);
                if (paramAdLoader.isAvailable()) {
                    paramAdLoader.getStatRecord().setReadyTime(now);
                }
                LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);
                // Event code 500 is reported only for a loader that is available, showable and not
                // yet shown.
                AdEventReporter.reportEvent(paramAdLoader.getStatRecord(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);
            }
            // In fallback mode the slot is topped up only while attached; either way the method
            // returns without ranking.
            if (attached) {
                fillIfEmpty();
            }
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1703229234878L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Ordinary path: a usable loader notifies the slot only if it succeeded, but ranking still
        // runs for any usable loader.
        if (isLoaderUsable(paramAdLoader)) {
            //加载器可用
            if (paramAdLoader.loadSucceeded) {
                //命中优选条件
                notifyAdSlot(paramAdLoader);
            }
            // The best loader, if any, is logged and removed, then moved to the head of the order.
            AdLoader adLoader = pickBestLoader();
            if (adLoader != null) {
                LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logAndRemove(adLoader, false);
                moveLoaderToHead(adLoader);
            }
            // When another cycle is allowed, timers are cancelled and the next cycle posted;
            // filled is set only if a best loader was found.
            if (checkCycles()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader != null) {
                    filled = true;
                    LogUtil.infoToFile(logTag, logPrefix + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceConfig().getCodeId(), fileLogEnabled);
                }
                scheduleLoad();
            } else {
                LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);
            }
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1703229234878L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //检查请求轮回次数
        if (!checkCycles() || !hasLoader()) {
            if (canLoadNext()) {
                mainHandler.removeCallbacksAndMessages(null);
                LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogEnabled);
                // Loaders are cleared before onLoadFinished so completion handling sees an empty
                // waterfall.
                clearLoaders(true);
                onLoadFinished();
            }
        } else {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleLoad();
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1703229234878L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        // Posts runLoadCycle to the main thread and returns without waiting for it.
        ThreadUtil.postToMain(this::runLoadCycle, false);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1703229234878L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
