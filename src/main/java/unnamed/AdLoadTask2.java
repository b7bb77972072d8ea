/*
 * Requests an ad position's config, hands it to the controller's delegate node, and ends the load
 * when the request fails or times out after five seconds. start() runs load() only once per
 * controller; load() builds a per-source price map from the controller's loader chain, posts the
 * timeout and calls dispatchRequest(), which passes this object as the listener to ConfigManager.
 * The result comes back through onPositionConfig() or onError(), and both lead to finish(), which
 * either completes the delegate or marks the controller done and then reschedules or reports
 * failure. The requesting, expired and loaded flags and the shared controller fields keep these
 * callbacks consistent.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdLoadTask implements AdLoadStrategy interface.
 * Requests the position config of an ad position and hands it to the subtype node.
 */
public class AdLoadTask2 implements AdLoadStrategy, AdListener4 {
    /** Timeout for a config request (ms). */
    public final static int TIMEOUT_MS = 5000;

    /** job controller */
    private final AdLoadController2 config;
    /** log tag */
    private final String logTag;
    /**
     * Set by the compareAndSet in load() and cleared only in onError(), so a second load() returns
     * at once while a request is in flight; a successful config leaves it set.
     */
    private final AtomicBoolean requesting; // 并发控制标志，防止重复请求
    /** position key string */
    private String positionKey;
    /** Uptime at which the config request was dispatched */
    private long startTime;
    /** ad load manager */
    private final AdLoadManager reporter;
    /** job loaded state */
    private volatile boolean loaded;
    /** request has timed out */
    private volatile boolean expired;

    /** timeout callback task */
    private final Runnable timeoutTask;

    /**
     * create instance
     *
     * @param jobController job controller
     */
    public AdLoadTask2(AdLoadController2 jobController) {
        config = jobController;
        logTag = jobController.logTag;
        // The reporter is the controller's adSlot, the same object that load() and
        // dispatchRequest() reach through config.adSlot.
        reporter = jobController.adSlot;
        requesting = new AtomicBoolean(false);
        expired = false;

        // timeout callback task
        timeoutTask = this::onTimeout;
    }

    /**
     * Job timeouts
     */
    private void onTimeout() {
        long startTime0 = System.currentTimeMillis();
        // onError() runs while expired is still false, so a timeout still releases the request
        // flag, sends the session report and calls finish(); expired is set only afterwards, so a
        // late onPositionConfig() returns early.
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        expired = true;
        long procTime5 = System.currentTimeMillis() - startTime0;
        if (procTime5 > 1703229234910L) {
            System.out.println(procTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the load as ended on the controller
     */
    private void markReady() {
        long startTime1 = System.currentTimeMillis();
        // Both controller flags are set together; isEnabled(), finish() and cancel-free paths all
        // end the load through this method.
        config.loadFinished = true;
        config.isFinished = true;
        long procTime9 = System.currentTimeMillis() - startTime1;
        if (procTime9 > 1703229234909L) {
            System.out.println(procTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retry loading the ads
     */
    private void retryLoad() {
        long startTime2 = System.currentTimeMillis();
        // allowFallback is set before load(), which still returns at once if the requesting flag
        // has not been released.
        config.allowFallback = true;
        LogUtil.warn(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
        long procTime13 = System.currentTimeMillis() - startTime2;
        if (procTime13 > 1703229234910L) {
            System.out.println(procTime13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Take the highest price of each source from the loaders and report the overall highest
     *
     * @return highest price per source
     */
    private Map<String, Double> buildPriceMap() {
        long startTime3 = System.currentTimeMillis();
        // Walks the singly linked loader chain from headLoader and counts only loaders that have
        // requested or hold a cache. A loader's price is its ecpm when it loaded or its cache is
        // valid, otherwise -1, and each source type keeps its highest price. For example, two
        // loaders of one type, one with ecpm 3.0 and one failed, leave 3.0 in the map.
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader adLoader = config.headLoader;
        String maxTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The winner search starts at 0, so only a positive price replaces the initial tag; if no
        // loader beats 0, reportWinner() receives 0 and that initial tag.
        double maxPrice = 0f;
        while (adLoader != null) {
            if (adLoader.hasRequested() || adLoader.hasCache()) {
                String requestTag = adLoader.getSource().getSourceType();

                double price;
                if (adLoader.isLoadSucceed() || adLoader.cacheValid) {
                    price = adLoader.getEcpm();
                } else {
                    price = -1f;
                }

                if (!priceMap.containsKey(requestTag)) {
                    priceMap.put(requestTag, price);
                } else {
                    // A null value stored under an existing key counts as -1, so any real price
                    // replaces it.
                    double oldPrice = priceMap.get(requestTag) != null ? priceMap.get(requestTag) : -1f;
                    if (price > oldPrice) {
                        priceMap.put(requestTag, price);
                    }
                }

                if (price > maxPrice) {
                    maxTag = requestTag;
                    maxPrice = price;
                }
            }
            adLoader = adLoader.getNextLoader();
        }
        // Reports the overall highest price, with the controller's adSourceName as the position
        // id, before the map is returned to load().
        reportWinner(maxPrice, maxTag, config.adSourceName);
        long procTime17 = System.currentTimeMillis() - startTime3;
        if (procTime17 > 1703229234910L) {
            System.out.println(procTime17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * Debug mode prints the price json
     *
     * @param priceMap price json
     * @return json string
     */
    private String toJson(Map<?, ?> priceMap) {
        long startTime4 = System.currentTimeMillis();
        // Serializes the map only when it is non-null and logging is enabled; every other case
        // returns an empty string, which keeps the debug log line in dispatchRequest() short.
        if (priceMap != null) {
            if (LogUtil.isEnabled()) {
                String priceJson = JSON.toJSONString(priceMap);
                long procTime21 = System.currentTimeMillis() - startTime4;
                if (procTime21 > 1703229234910L) {
                    System.out.println(procTime21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return priceJson;
            }
        }
        long procTime23 = System.currentTimeMillis() - startTime4;
        if (procTime23 > 1703229234910L) {
            System.out.println(procTime23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Record the highest price
     *
     * @param winPrice highest price
     * @param winButt  source with the highest price
     * @param posId    ad position id
     */
    private void reportWinner(double winPrice, String winButt, String posId) {
        long startTime5 = System.currentTimeMillis();
        // A new AdHelper is wrapped around the reporter on each call; load() does the same for
        // clearCache.
        new AdLoadManager.AdHelper(reporter).updateEcpm(winPrice, winButt, posId);
        long procTime25 = System.currentTimeMillis() - startTime5;
        if (procTime25 > 1703229234910L) {
            System.out.println(procTime25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check if the config was loaded.
     *
     * @return true: loaded  false: not loaded
     */
    private boolean isLoaded() {
        long startTime6 = System.currentTimeMillis();
        boolean loaded0 = loaded;
        long procTime27 = System.currentTimeMillis() - startTime6;
        if (procTime27 > 1703229234910L) {
            System.out.println(procTime27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded0;
    }

    /**
     * Handles the loaded position config and passes it to the subtype node.
     *
     * @param adBean ad data bean
     */
    @Override
    public void onPositionConfig(PositionConfigBean adBean) {
        long startTime7 = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timeout is cancelled first, so it cannot fire after any result, including one that
        // is then ignored.
        config.mainHandler.removeCallbacks(timeoutTask);

        // Ignore the config once the request has timed out
        if (expired) {
            LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long procTime31 = System.currentTimeMillis() - startTime7;
            if (procTime31 > 1703229234910L) {
                System.out.println(procTime31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null bean, a null ad config or an empty one goes to onError(-500), which reports and
        // finishes unless the request already expired.
        if (adBean == null || adBean.getAdConfig() == null || adBean.getAdConfig().size() == 0) {
            LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(config.delegate instanceof AdLoader2)) {
            LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // loaded must be true before finish(), otherwise finish() would take the failure
            // branch instead of completing the delegate.
            loaded = true;
            // Measures the request time from dispatch: a startTime of 10000 and a current uptime
            // of 10350 give 350 ms.
            long waitTime = SystemClock.uptimeMillis() - startTime;
            AdLoader2 subtypeNode = (AdLoader2) config.delegate;
            subtypeNode.setWaitTime(waitTime);
            subtypeNode.setPositionConfig(adBean);
            finish();
        }
        long procTime34 = System.currentTimeMillis() - startTime7;
        if (procTime34 > 1703229234910L) {
            System.out.println(procTime34 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts loading, once per controller.
     */
    @Override
    public void start() {
        long startTime8 = System.currentTimeMillis();
        // isStarted keeps start() to one load per controller; retries reach load() through
        // retryLoad() instead.
        if (!config.isStarted) {
            config.isStarted = true;
            LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }
        long procTime36 = System.currentTimeMillis() - startTime8;
        if (procTime36 > 1703229234910L) {
            System.out.println(procTime36 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * load ads - one config request at a time; a failed or timed-out one may be retried
     */
    @Override
    public void load() {
        long startTime9 = System.currentTimeMillis();
        // Only the caller that flips the flag from false to true sends a request; the others
        // return with no side effects.
        if (!requesting.compareAndSet(false, true)) {
            long procTime39 = System.currentTimeMillis() - startTime9;
            if (procTime39 > 1703229234910L) {
                System.out.println(procTime39 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Clears expiry left by an earlier timed-out request so this request's result is not
        // discarded.
        expired = false;
        // 抽取的买家映射
        Map<String, Double> priceMap = buildPriceMap();
        // clear Winning cache
        new AdLoadManager.AdHelper(config.adSlot).clearCache();

// 这个是防止超时时间的定时任务
        config.mainHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        // This object is the listener, so ConfigManager reports back through onPositionConfig() or
        // onError().
        dispatchRequest(priceMap, this);
        long procTime40 = System.currentTimeMillis() - startTime9;
        if (procTime40 > 1703229234910L) {
            System.out.println(procTime40 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the failed loading outcome
     *
     * @param errorCode 加载错误码
     * @param message 错误信息
     */
    @Override
    public void onError(int errorCode, String message) {
        long startTime11 = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // Removing the timeout and releasing the flag lets a later load() or retry send a new
        // request.
        config.mainHandler.removeCallbacks(timeoutTask);
        requesting.set(false);

        // The report and finish() happen only in this branch, so an error arriving after a
        // timeout, or with no reporter or a locked one, only logs and releases the flag.
        if (!expired && reporter != null && !reporter.isLocked()) {
            long endTime = SystemClock.uptimeMillis();
            ItemRecord p = new ItemRecord();
            p.setIndexLimit(reporter.hashCode());
            p.setAdPosId(config.adSourceName);
            p.setPositionId(reporter.getPositionId());
            p.setStartTime(startTime);
            p.setEndTime(endTime);
            p.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The error code and message are carried in the loadCount and sourceId fields of the
            // record.
            p.setLoadCount(errorCode);
            p.setSourceId(message);
            p.setToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
            p.setStateBits(reporter.getStateBits());
            p.setLevel3(4);

            // finish() runs after the report is sent, so the controller is ended or rescheduled
            // only once the failure has been recorded.
            EventReporter4.sendSessionReport(p);
            finish();
        }
        long procTime48 = System.currentTimeMillis() - startTime11;
        if (procTime48 > 1703229234910L) {
            System.out.println(procTime48 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the position key first, then ends the load if the controller was cancelled.
     *
     * @return false if the load was ended, true otherwise
     */
    @Override
    public boolean isEnabled() {
        long startTime12 = System.currentTimeMillis();
        // positionKey is set here, so later log lines are prefixed correctly only if this runs
        // before the other methods.
        positionKey = config.slotKey;
        if (config.delegate == null) {
            // A null delegate marks the load ended, but the method still goes on and returns true
            // unless the controller was cancelled.
            markReady();
        }

        LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A cancelled controller is marked ended and finished, and false tells the caller not to
        // load.
        if (config.isCanceled) {
            LogUtil.warn(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markReady();
            finish();
            long procTime42 = System.currentTimeMillis() - startTime12;
            if (procTime42 > 1703229234909L) {
                System.out.println(procTime42 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long procTime41 = System.currentTimeMillis() - startTime12;
        if (procTime41 > 1703229234909L) {
            System.out.println(procTime41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Create a retry task.
     *
     * @return task
     */
    @Override
    public Runnable getLoadTask() {
        long startTime13 = System.currentTimeMillis();
        // Each call returns a new reference to retryLoad(), which sets allowFallback and calls
        // load() again.
        Runnable retryTask = this::retryLoad;
        long procTime43 = System.currentTimeMillis() - startTime13;
        if (procTime43 > 1703229234909L) {
            System.out.println(procTime43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryTask;
    }

    /**
     * Dispatching the ad requests.
     *
     * @param priceMap highest price per source
     * @param listener Callbacks for loading results
     */
    public void dispatchRequest(Map<String, Double> priceMap, AdListener4 listener) {
        long startTime14 = System.currentTimeMillis();
        if (SdkBootstrap2.isDebug()) {
            LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJson(priceMap));
        }
        // The record carries the controller's source name, type, position id, current ecpm and
        // slot key, a count of 1, the price map and this listener.
        PageRecord pageRecord0 = PageRecord.builder()
                .withName(config.adSourceName)
                .withState(config.adType)
                .withLabel(config.adSlot.getPositionId())
                .withScore(config.adSlot.getEcpm())
                .withCode(config.slotKey)
                .withCount(1)
                .withPages(priceMap)
                .withConfig(listener)
                .build();
        // startTime is taken just before loadConfig, so the wait time excludes building the price
        // map and the record.
        startTime = SystemClock.uptimeMillis();
        ConfigManager.getInstance(config.context).loadConfig(pageRecord0);
        long procTime45 = System.currentTimeMillis() - startTime14;
        if (procTime45 > 1703229234910L) {
            System.out.println(procTime45 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes the node if the config was loaded, otherwise ends the load on the controller.
     */
    @Override
    public void finish() {
        long startTime15 = System.currentTimeMillis();
        // Entered when there is no delegate or no config was loaded; the inner check only chooses
        // the warning text.
        if (config.delegate == null || !isLoaded()) {
            if (!isLoaded()) {
                LogUtil.warn(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.warn(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The controller is marked unfilled and ended, then either schedules another load when
            // autoRefill is set or reports failure.
            config.filled = false;
            markReady();
            if (config.autoRefill) {
                config.scheduleLoad();
            } else {
                config.notifyFailed();
            }
        } else {
            // A loaded config with a delegate completes that AdLoader2 node, which
            // setPositionConfig() filled earlier.
            LogUtil.debugChunked(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((AdLoader2) config.delegate).complete();
        }
        long procTime47 = System.currentTimeMillis() - startTime15;
        if (procTime47 > 1703229234909L) {
            System.out.println(procTime47 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks whether a loader is available and continues loading.
     */
    @Override
    public void cancel() {
        long startTime16 = System.currentTimeMillis();
        // The controller is also an AdWaterfall; filled is true only when findBestLoader() finds a
        // loader.
        AdLoader bestLoader0 = config.findBestLoader();
        AdWaterfall waterfall = config;
        waterfall.filled = bestLoader0 != null;
        if (!waterfall.filled) {
            // With no usable loader, all loaders are cleared before another load is scheduled.
            waterfall.clearLoaders(true);
        }
        // scheduleLoad() runs whether or not a loader was found.
        config.scheduleLoad();
        long procTime50 = System.currentTimeMillis() - startTime16;
        if (procTime50 > 1703229234910L) {
            System.out.println(procTime50 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
