/*
 * Picks and shows an ad from an ordered list of ad loaders, falling back to LoaderSelector when no
 * current loader exists. showAd drops a current loader that reports a bid or an expired cache,
 * moves the next candidate to the head and recurses. Otherwise it compares the current loader with
 * a rival, either by compareLoaders and selectLoader or by getLoaderArray when hasBidder is set.
 * It shows a copy of the winner only when the slot's ECPM limit allows, else calls reportLoad.
 * canLoad uses the same bid-or-expired rule to skip ahead before a load, and each method also
 * appends to logBuffer and logs through LogUtil.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdFallbackLoader extends AdLoadController2 {
    /** 当前展示的加载器是否由兜底选出（LoaderSelector）。 */
    private boolean fromFallback;

    /**
     * The tag is read from the settings, while slotKey and adType come from the superclass state
     * that super(clientSettings) sets up.
     */
    public AdFallbackLoader(ClientSettings clientSettings) {
        super(clientSettings);
        String tag = clientSettings.getTag();
        // logPrefix joins the slot key, tag and ad type and is put in front of every log message
        // in this class.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Re-queues secondLoader and firstLoader, then hands them to putLoader under adSourceName if
     * they are not completed. firstLoader is handled second and ends up moved to the head.
     */
    @Override
    public void linkLoaders(AdLoader firstLoader, AdLoader secondLoader) {
        long startTime = System.currentTimeMillis();
        // secondLoader may be null; firstLoader is dereferenced without a check, so callers must
        // pass a non-null first loader.
        if (secondLoader != null) {
            if (secondLoader.getParent() != null) {
                // 从队列中移除
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                secondLoader.getParent().addLoader(secondLoader);
            }
            if (!secondLoader.isCompleted()) {
                putLoader(adSourceName, secondLoader);
            }
        }

        // Completed loaders are not re-registered, so firstLoader only reaches the head while it
        // can still produce a result.
        if (!firstLoader.isCompleted()) {
            // 从队列中移除
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(firstLoader);
            putLoader(adSourceName, firstLoader);
            moveLoaderToHead(firstLoader);
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        // Elapsed time is compared with a fixed constant; only a larger difference prints to
        // standard output. The same check closes canLoad and showAd.
        if (timeDiff > 1703229234899L) {
            // 记录告警信息
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns false with no current loader, and true when the current loader is idle or has
     * neither a bid nor an expired cache entry. Otherwise it swaps in the loader from getLoader
     * and asks again.
     */
    @Override
    public boolean canLoad() {long startTime = System.currentTimeMillis();
        boolean canLoad;
        AdLoader loader = getCurrentLoader();
        if (loader == null) {
            canLoad = false;
        } else if((loader.isCompleted() || loader.isLoading() || loader.isCached()) && (loader.hasBid() || AdCacheEntry.isExpired(loader))){
            // 当前广告缓存已过期或当前广告失败
            AdLoader nextLoader = getLoader(loader.isCached());
            // When getLoader returns nothing, no alternative exists and loading is refused.
            if (nextLoader != null) {
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderId(), loading);
                // 从队列中移除
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
                moveLoaderToHead(nextLoader);
                // The recursive call repeats these checks on whatever getCurrentLoader returns
                // after the reordering, so several unusable loaders can be skipped in one call.
                canLoad = canLoad();
            } else {
                canLoad = false;
            }
        }else {
            canLoad = true;
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1703229234899L){
            // 记录告警信息
            System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }
    /**
     * p1 is passed through unchanged to the showing loader and to each recursive call.
     */
    @Override
    public void showAd(Activity activity, int p1) {long startTime = System.currentTimeMillis();
        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
        AdLoader loader = getCurrentLoader();
        // With no current loader, the first result from LoaderSelector is used and moved to the
        // head. An empty result leaves loader null, and the method ends in the error branch at the
        // bottom.
        if (loader == null) {
            // 找最优的广告ID
            AdLoader[] adLoaders = LoaderSelector.selectBestLoaders(slotKey, this.adSlot, null, true, false);
            if (adLoaders.length > 0) {
                loader = adLoaders[0];
            }
            if (loader != null) {
                fromFallback = true;
                moveLoaderToHead(loader);
            } else {
                LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Read before any reordering below: the first entry of loaderList, or null when the list
        // is empty.
        AdLoader nextLoader = (loaderList.size() > 0) ? loaderList.get(0) : null;
        if (loader != null) {
            loader.setController(this);
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            boolean isBidSuccess = loader.hasBid();
            boolean cacheExpired = AdCacheEntry.isExpired(loader);
            // A loader that already has a bid, or whose cache entry has expired, is not shown. The
            // method moves on to another loader or reports an error.
            if (isBidSuccess || cacheExpired) {
                // failType tells the two causes apart, and the same value is used in the log, the
                // loader error and the 503 event.
                String failType = isBidSuccess ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logInfoToFile(logTag, logPrefix + failType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId(), loading);
                if (nextLoader != null) {
                    LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getLoaderId(), loading);
                } else {
                    addLoader(loader);
                    // With no queued successor, the current loader is re-added and one is polled.
                    // The polled loader is kept only if it differs from the current one.
                    nextLoader = pollLoader(loader.isCached(), true);
                    // Dropping a self-match stops showAd from recursing forever on the same
                    // failing loader.
                    if (nextLoader == loader) {
                        nextLoader = null;
                    }
                    if (nextLoader != null){
                        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.getLoaderId(), loading);
                    }
                }
                if (nextLoader != null) {
                    // 删除当前adLoader
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The failed loader is removed and the successor moved to the head before
                    // recursing. The recursive call then sees the successor through
                    // getCurrentLoader.
                    logAndRemove(loader, false);
                    moveLoaderToHead(nextLoader);
                    // 从下一个adLoader继续尝试
                    showAd(activity, p1);
                } else {
                    LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                    loader.setError(StringDecoder.decode(new byte[]{}, new byte[]{}) + failType);
                    // Code 503 is only used here, when the loader has to be skipped but no
                    // successor exists.
                    TypedLabel errorEvent = new TypedLabel(503, failType);
                    dispatchEvent(errorEvent);
                }

                long endTime = System.currentTimeMillis();
                long timeDiff = endTime - startTime;
                if (timeDiff > 1703229234899L) {
                    // 记录告警信息
                    System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 广告ecpm比较
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderId());
            // Computed once from the original loader and passed to both selection branches.
            final boolean isCacheValid = AdCacheManager2.hasCachedAd(loader);
            AdLoader showLoader = loader;
            AdLoader nextLoader2;
            // Without a bidder, compareLoaders decides the order: a negative result makes
            // nextLoader the current one. Note that nextLoader may be null at this point.
            if (!hasBidder) {
                // 如果下一个广告更优，则优先展现下一个广告
                if ((compareLoaders(loader, nextLoader)) < 0) {
                    // 从队列中移除
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    addLoader(nextLoader);
                    moveLoaderToHead(nextLoader);
                    loader = nextLoader;
                }
                // A null showLoader means selectLoader found nothing better than the current
                // loader.
                showLoader = selectLoader(loader, isCacheValid);
                if (showLoader == null) {
                    // With a still-valid cache and nothing to show, the ad is not displayed: the
                    // record is reported, the loader is kept or released, and eventSink gets code
                    // -500.
                    if (AdCacheManager2.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fromFallback = false;
                        EventReporter4.sendEvent(loader.getRecord(), 1);
                        // An unfinished loader is registered under adSourceName and the slot
                        // config stored. A completed one is released because it will not be
                        // reused.
                        if (!loader.isCompleted()) {
                            putLoader(adSourceName, loader);
                            getAdSlot().storeConfig(adSourceName);
                        } else {
                            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }

                        if (eventSink != null) {
                            TypedLabel adError = new TypedLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            eventSink.onAdError(adError);
                        }
                        long endTime = System.currentTimeMillis();
                        long timeDiff = endTime - startTime;
                        if (timeDiff > 1703229234899L) {
                            // 记录告警信息
                            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // With no valid cache, the current loader itself is shown.
                        showLoader = loader;
                    }
                } else {
                    // Another loader won, so the current one is re-queued and the winner moved to
                    // the head.
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    addLoader(loader);
                    moveLoaderToHead(showLoader);
                    if (!loader.isCompleted()) {
                        putLoader(adSourceName, loader);
                        getAdSlot().storeConfig(adSourceName);
                    }
                    LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            showLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // 对比哪个广告更适合展现
                AdLoader[] loaderPair = getLoaderArray(loader, isCacheValid);
                // getLoaderArray returns the loader to show at index 0 and a following loader at
                // index 1, and both feed AdChainUpdater below.
                showLoader = loaderPair[0];
                nextLoader2 = loaderPair[1];
                if (showLoader != null) {
                    // 释放已完成的广告资源
                    if (loader.isCompleted()) {
                        // The current loader is released only if completed, while an unfinished
                        // one is kept via putLoader for later use.
                        loader.release();
                    }
                    // 从尝试加载队列删除
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    addLoader(loader);
                    moveLoaderToHead(showLoader);
                    if (!loader.isCompleted()) {
                        putLoader(adSourceName, loader);
                        getAdSlot().storeConfig(adSourceName);
                    }
                    if (AdCacheManager2.isCacheValid(loader)) {
                        EventReporter4.sendEvent(loader.getRecord(), 1);
                    }
                    LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            showLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same cache-valid early exit as in the non-bidder branch, with error -500 and
                    // no display.
                    if (AdCacheManager2.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fromFallback = false;
                        EventReporter4.sendEvent(loader.getRecord(), 1);
                        if (!loader.isCompleted()) {
                            putLoader(adSourceName, loader);
                            getAdSlot().storeConfig(adSourceName);
                        } else {
                            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }
                        if (eventSink != null) {
                            TypedLabel adError = new TypedLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            eventSink.onAdError(adError);
                        }

                        long endTime = System.currentTimeMillis();
                        long timeDiff = endTime - startTime;
                        if (timeDiff > 1703229234899L) {
                            // 记录告警信息
                            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        showLoader = loader;
                    }
                }
                // 链路更新
                AdLoadManager manager = this.adSlot;
                // The chain is updated only when adSlot exists and showLoader is not below its
                // ECPM limit, the same condition used to decide display below.
                if ((manager != null && !manager.isEcpmBelowLimit(null, showLoader))) {
                    AdChainUpdater.update(showLoader, loader, nextLoader2);
                }
            }
            AdLoadManager manager = this.adSlot;
            if ((manager != null && !manager.isEcpmBelowLimit(null, showLoader))){
                // A copy bound to this controller's context, slot, config, placement and eventSink
                // is shown, not showLoader itself.
                AdLoader showingLoader = showLoader.copyWith(context, getAdSlot(), config, placementId, eventSink);
                showingLoader.setController(this);
                showingLoader.show(activity, p1);
            } else {
                // If the ECPM check fails or adSlot is null, nothing is shown and the loader is
                // passed to reportLoad.
                reportLoad(showLoader);
            }
        } else {
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            fromFallback = false;
            boolean slotEmpty = getAdSlot().isSlotEmpty(placementId);
            // Example: an empty slot for placementId yields code 509, and a non-empty slot with no
            // usable loader yields 500, each with its own message.
            int errorCode = slotEmpty ? 509 : 500;
            String errorMsg = slotEmpty ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            TypedLabel errorEvent = new TypedLabel(errorCode, errorMsg);
            dispatchEvent(errorEvent);
        }

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1703229234899L){
            // 记录告警信息
            System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
