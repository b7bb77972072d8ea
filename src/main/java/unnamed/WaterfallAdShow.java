/*
 * Picks and shows an ad for a slot by working through an ad chain's queue of loaders.
 * showWithFallback takes the head loader. If the queue is empty it falls back to LoaderSelector or
 * the parent chain. If the head was already shown or has expired, it swaps in another loader.
 * Otherwise it weighs the head against a cached or bidding candidate before showing a copy of the
 * winner. canLoad runs a similar check without showing anything, and showAd sends an instance into
 * the static path. All shared state lives on the chain (loaderList, filled, logBuffer, eventSink,
 * parent), and each failure exit reports through eventSink only when it is set.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 瀑布流广告展示类
 * 负责瀑布流广告的展示逻辑，处理广告加载、选择和展示的完整流程
 */
public class WaterfallAdShow extends AbstractAdChain {

    /**
     * 构造函数
     *
     * @param clientSettings 客户端设置对象，包含广告配置信息
     */
    public WaterfallAdShow(ClientSettings clientSettings) {
        // The prefix reads slotKey and adType, so it can only be built after the super constructor
        // has run; showWithFallback and canLoad put it in front of the chain's log messages.
        super(clientSettings);
        // 构建日志前缀，包含插槽key、标签和广告类型信息
        this.logPrefix = StringCipher.decode(new byte[]{}, new byte[]{}) + this.slotKey + StringCipher.decode(new byte[]{}, new byte[]{}) + clientSettings.getTag() + StringCipher.decode(new byte[]{}, new byte[]{}) + this.adType + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 从加载器列表中选择最佳的加载器
     * 选择标准：优先级最高、价格最高、虚拟价格最高
     *
     * @param loaderList 加载器列表
     * @return AdLoader 最佳的加载器，如果列表为空则返回null
     */
    private static AdLoader selectBestLoader(List<AdLoader> loaderList) {
        // Timing wrapper: the elapsed milliseconds are printed only when they exceed the constant
        // checked below; the same pattern closes every method here.
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;

        // The ranking compares priority first, then price, then ecpm, and keeps the earlier loader
        // when all three are equal, so list order breaks ties. Example: A(priority 2, price 5,
        // ecpm 1), B(2, 5, 3), C(1, 9, 9) gives A, then B (same priority and price, higher ecpm),
        // and C is skipped for its lower priority, so the result is B. An empty list returns null.
        for (AdLoader currentLoader : loaderList) {
            if (bestLoader == null) {
                // The first loader seeds the comparison, so a one-element list returns that
                // element unchanged.
                bestLoader = currentLoader;
            } else {
                // 比较优先级
                if (bestLoader.getPriority() == currentLoader.getPriority()) {
                    // 优先级相同时，比较价格
                    if (bestLoader.getPrice() == currentLoader.getPrice()) {
                        // 价格相同时，比较虚拟价格
                        if (bestLoader.getEcpm() < currentLoader.getEcpm()) {
                            // Strict less-than, so an equal ecpm does not displace the loader
                            // already chosen.
                            bestLoader = currentLoader;
                        }
                    } else if (bestLoader.getPrice() < currentLoader.getPrice()) {
                        // 当前加载器价格更高
                        bestLoader = currentLoader;
                    }
                } else if (bestLoader.getPriority() < currentLoader.getPriority()) {
                    // 当前加载器优先级更高
                    bestLoader = currentLoader;
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // The print fires only when the elapsed time is larger than this constant.
        if (executionTime > 1703229234903L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return bestLoader;
    }

    /**
     * 显示广告的静态方法，实现瀑布流广告展示逻辑
     * 包含完整的广告展示流程：加载检查、缓存检查、竞价处理、广告展示等
     *
     * @param adChain 广告链对象
     * @param activity Activity上下文
     * @param width 广告宽度
     */
    public static void showWithFallback(AbstractAdChain adChain, Activity activity, int width) {
        // Start time for the final elapsed-time check; each early return repeats the same check
        // before leaving.
        long startTime = System.currentTimeMillis();
        // 记录开始显示广告的日志
        LogUtil.logInfo(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        
        // 从加载器列表中获取第一个加载器
        AdLoader nextLoader = adChain.pollLoader(true);
        // 使用selectBestLoader方法选择最佳加载器
        AdLoader bestLoader = selectBestLoader(adChain.loaderList);
        
        // 记录广告源信息
        if (adChain.loaderList.size() > 0) {
            // The config is stored under adSourceName only when loaderList still holds entries
            // after the poll above; bestLoader was also chosen from the list as it stood after
            // that poll.
            adChain.getAdSlot().storeConfig(adChain.adSourceName);
        }
        
        // An empty queue falls back to LoaderSelector; if that also finds nothing, control drops
        // to the parent or failure branches at the end.
        if (nextLoader == null) {
            // 当加载器列表中没有加载器时，使用LoaderSelector选择最佳加载器
            AdLoader[] bestLoaders = LoaderSelector.selectBestLoaders(adChain.slotKey, adChain.adSlot, null, true, false);
            // The length check guards index 0 when the selector returns an empty array.
            if (bestLoaders.length > 0) {
                nextLoader = bestLoaders[0];
            }
            if (nextLoader != null) {
                // 找到最佳加载器，标记为已填充并移到队列最前
                adChain.filled = true;
                // filled is set only when the selector supplied a loader, and that loader is put
                // at the head so later calls see it first.
                adChain.moveLoaderToHead(nextLoader);
            } else {
                // 没有找到可用的加载器
                LogUtil.logInfo(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        // From here nextLoader is either the polled head or the selector's pick, and setWaterfall
        // ties its callbacks to this chain.
        if (nextLoader != null) {
            // 找到可用的加载器，设置广告链回调并准备显示
            nextLoader.setWaterfall(adChain);
            LogUtil.logInfo(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));

            // 检查广告是否已展示
            boolean matchResult = nextLoader.isShown();
            // 检查广告是否过期
            boolean isExpired = AdCacheEntry.isExpired(nextLoader);

            // A loader that was shown or has expired is not shown again; the block below looks for
            // a replacement and always returns before the normal path.
            if (matchResult || isExpired) {
                // 处理已显示或过期的情况
                String shownOrExpired;
                if (matchResult) {
                    shownOrExpired = StringCipher.decode(new byte[]{}, new byte[]{});
                } else {
                    shownOrExpired = StringCipher.decode(new byte[]{}, new byte[]{});
                }

                // 记录广告状态信息
                LogUtil.logInfo(adChain.logTag, adChain.logPrefix + shownOrExpired + StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.describe());
                // 如果有最佳加载器，使用它替换当前加载器
                if (bestLoader != null) {
                    // bestLoader is taken out of loaderList here and handed to moveLoaderToHead at
                    // the swap below, so it ends up being the loader that showAd sees.
                    adChain.loaderList.remove(bestLoader);
                    LogUtil.logInfoToFile(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.describe(), adChain.loading);
                } else {
                    // 尝试查找替代加载器
                    adChain.addLoader(nextLoader);
                    // nextLoader is re-queued first, so pollLoader can hand it straight back; the
                    // identity check below discards that result so a stale loader is never its own
                    // replacement.
                    bestLoader = adChain.pollLoader(nextLoader.isBidding(), true);
                    if (bestLoader == nextLoader) {
                        bestLoader = null;
                    }
                    if (bestLoader != null) {
                        LogUtil.logInfoToFile(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.describe(), adChain.loading);
                    }
                }
                // Swap path: the stale loader is logged and removed, the replacement moves to the
                // head, and adChain.showAd restarts the show flow; for a WaterfallAdShow that is
                // showWithFallback again.
                if (bestLoader != null) {
                    // 找到替代加载器，准备展示广告
                    LogUtil.logInfo(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.describe());
                    adChain.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    adChain.logAndRemove(nextLoader, false);
                    adChain.moveLoaderToHead(bestLoader);
                    adChain.showAd(activity, width);
                } else {
                    // 没有找到可用的加载器，通知广告展示失败
                    LogUtil.logInfo(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, the failure is recorded on the stale loader, and
                    // listeners get code 503 with the shown or expired label as the message.
                    nextLoader.recordFailure(StringCipher.decode(new byte[]{}, new byte[]{}) + shownOrExpired);
                    // 如果有事件监听器，通知失败结果
                    if (adChain.eventSink != null) {
                        adChain.eventSink.onAdShowFailed(new TypedLabel(503, shownOrExpired));
                    }
                }

                // 计算并记录执行时间
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229234903L) {
                    System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                // Leaving here skips the cache and bidding comparison entirely.
                return;
            }

            // 记录加载器信息
            LogUtil.debugChunked(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.describe());

            // 检查缓存
            boolean isCached = AdCacheManager2.hasCachedAd(nextLoader);

            // Every branch below assigns finalLoader or returns, so it is set by the time the ecpm
            // check further down reads it.
            AdLoader finalLoader;
            // Without a bidder, selectLoader returns a single winner; with one, getLoaderArray
            // also returns a runner-up that feeds AdChainUpdater.
            if (!adChain.hasBidder) {
                // 选择最终加载器
                finalLoader = adChain.selectLoader(nextLoader, isCached);
                if (finalLoader != null) {
                    // 找到最终加载器，准备显示广告
                    adChain.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    // The polled head goes back into the list before the winner is moved to the
                    // head, so nextLoader stays queued behind it.
                    adChain.addLoader(nextLoader);

                    adChain.moveLoaderToHead(finalLoader);
                    // 如果当前加载器不是一次性广告，将其存入缓存
                    if (!nextLoader.isFromCache()) {
                        // The head is stored under adSourceName and the slot config updated only
                        // when it did not come from the cache.
                        adChain.putLoader(adChain.adSourceName, nextLoader);
                        adChain.getAdSlot().storeConfig(adChain.adSourceName);
                    }
                    // 记录最终加载器优先级提升的日志
                    LogUtil.debugChunked(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + finalLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 没有找到可用的最终加载器，检查缓存是否有效
                    if (AdCacheManager2.isCacheValid(nextLoader)) {
                        // 缓存有效，放弃本次展示
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        // No better candidate, but the head's cache entry is still valid: the show
                        // is abandoned with code -500 and filled cleared, and the head is kept or
                        // destroyed depending on where it came from.
                        LogUtil.logWarn(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        // 上报事件
                        EventReporter4.sendEvent(nextLoader.getRecord(), 1);
                        if (!nextLoader.isFromCache()) {
                            // 非一次性广告，存入缓存
                            adChain.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                            adChain.addLoader(nextLoader);

                            adChain.putLoader(adChain.adSourceName, nextLoader);
                            adChain.getAdSlot().storeConfig(adChain.adSourceName);
                        } else {
                            // 一次性广告，直接销毁
                            LogUtil.debugChunked(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            // A loader that came from the cache is destroyed here instead of being
                            // re-queued.
                            nextLoader.destroy();
                        }
                        // filled is cleared on this exit, matching the no-loader failure branch at
                        // the end.
                        adChain.filled = false;
                        // 通知广告加载失败
                        if (adChain.eventSink != null) {
                            adChain.eventSink.onAdShowFailed(new TypedLabel(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                        }
                        // 计算并记录执行时间
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1703229234903L) {
                            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        // 缓存无效，使用当前加载器
                        LogUtil.debugChunked(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        // With no candidate and no valid cache entry, the polled head itself is
                        // shown.
                        finalLoader = nextLoader;
                    }
                }
            } else {
                // 竞价处理逻辑
                AdLoader[] loaderArray = adChain.getLoaderArray(nextLoader, isCached);
                // Slot 0 holds the winner and slot 1 the runner-up passed to AdChainUpdater below.
                finalLoader = loaderArray[0];
                AdLoader runnerUpLoader = loaderArray[1];
                if (finalLoader != null) {
                    // 找到最终加载器，准备显示广告
                    if (nextLoader.isFromCache()) {
                        nextLoader.destroy();
                    }
                    adChain.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    adChain.addLoader(nextLoader);

                    adChain.moveLoaderToHead(finalLoader);
                    // 如果当前加载器不是一次性广告，将其存入缓存
                    if (!nextLoader.isFromCache()) {
                        adChain.putLoader(adChain.adSourceName, nextLoader);
                        adChain.getAdSlot().storeConfig(adChain.adSourceName);
                    }
                    // 上报广告展示事件
                    if (AdCacheManager2.isCacheValid(nextLoader)) {
                        // The event is sent only when the head's cache entry is still valid, even
                        // though the winner is the one shown.
                        EventReporter4.sendEvent(nextLoader.getRecord(), 1);
                    }
                    // 记录最终加载器优先级提升的日志
                    LogUtil.debugChunked(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + finalLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 没有找到可用的最终加载器，检查缓存是否有效
                    if (AdCacheManager2.isCacheValid(nextLoader)) {
                        // 缓存有效，放弃本次展示
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        // 上报事件
                        EventReporter4.sendEvent(nextLoader.getRecord(), 1);
                        if (!nextLoader.isFromCache()) {
                            // 非一次性广告，存入缓存
                            adChain.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                            adChain.addLoader(nextLoader);

                            adChain.putLoader(adChain.adSourceName, nextLoader);
                            adChain.getAdSlot().storeConfig(adChain.adSourceName);
                        } else {
                            // 一次性广告，直接销毁
                            LogUtil.debugChunked(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            nextLoader.destroy();
                        }
                        adChain.filled = false;
                        // 通知广告加载失败
                        if (adChain.eventSink != null) {
                            adChain.eventSink.onAdShowFailed(new TypedLabel(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                        }
                        // 计算并记录执行时间
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1703229234903L) {
                            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        // 缓存无效，使用当前加载器
                        LogUtil.debugChunked(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        finalLoader = nextLoader;
                    }
                }
                // 广告位可用时更新竞价结果
                if (adChain.getAdSlot() != null && !adChain.getAdSlot().isEcpmBelowLimit(null, finalLoader)) {
                    // The winner, the polled head and the runner-up are passed on only when the
                    // slot exists and the winner's ecpm is not below its limit.
                    AdChainUpdater.update(finalLoader, nextLoader, runnerUpLoader);
                }
            }
            // 克隆最终加载器并设置相关属性
            if (adChain.getAdSlot() != null && !adChain.getAdSlot().isEcpmBelowLimit(null, finalLoader)) {
                AdLoader clonedLoader = finalLoader.copyWith(adChain.context, adChain.getAdSlot(), adChain.config, adChain.placementId, adChain.eventSink);
                clonedLoader.setWaterfall(adChain);
                clonedLoader.show(activity, width);
            } else {
                // 上报广告加载事件
                adChain.reportLoad(finalLoader);
            }
        } else if (adChain.parent != null) {
            // 交由上级广告链展示
            LogUtil.logInfo(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            // With no loader of its own, a child chain hands the show to its parent, which runs
            // its own showAd.
            adChain.parent.showAd(activity, width);
        } else {
            // 没有可用的加载器，通知展示失败
            LogUtil.logInfo(adChain.logTag, adChain.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            adChain.filled = false;
            int errorCode;
            String errorMessage;
            // Code 509 when isSlotEmpty reports the placement as empty, otherwise the generic 500;
            // filled is cleared either way.
            if (adChain.getAdSlot().isSlotEmpty(adChain.placementId)) {
                errorCode = 509;
                errorMessage = StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                errorMessage = StringCipher.decode(new byte[]{}, new byte[]{});
            }
            if (adChain.eventSink != null) {
                adChain.eventSink.onAdShowFailed(new TypedLabel(errorCode, errorMessage));
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234903L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否可以加载广告
     * 实现广告加载能力的判断逻辑
     *
     * @return boolean 如果可以加载广告返回true，否则返回false
     */
    @Override
    public boolean canLoad() {
        // Answers without showing anything, but it may reorder loaderList when the head is
        // unusable.
        long startTime = System.currentTimeMillis();
        // 从加载器列表中获取加载器
        AdLoader loader = pollLoader(true);
        if (loader != null) {
            // A head that is not from the cache, not preloaded and not bidding counts as loadable
            // straight away; any other head must be neither shown nor expired.
            boolean matchResult = !loader.isFromCache() && !loader.isPreloaded() && !loader.isBidding();

            if (matchResult || (!loader.isShown() && !AdCacheEntry.isExpired(loader))) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229234903L) {
                    System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                // The replacement is looked up with the head's bidding flag. The head is
                // re-queued, the replacement is moved to the head, and the recursive call checks
                // again; it stops once a head passes or getLoader returns null.
                AdLoader existingLoader = getLoader(loader.isBidding());
                if (existingLoader != null) {
                    LogUtil.logInfoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + existingLoader.describe(), loading);
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    addLoader(loader);
                    moveLoaderToHead(existingLoader);
                    boolean result = canLoad();
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1703229234903L) {
                        System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1703229234903L) {
                        System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
        } else if (this.parent != null) {
            // With an empty queue, the answer comes from the parent chain; with no parent the
            // result is false.
            boolean result = this.parent.canLoad();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703229234903L) {
                System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703229234903L) {
                System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 显示广告的实例方法
     *
     * @param activity Activity上下文
     * @param width 广告宽度
     */
    @Override
    public void showAd(Activity activity, int width) {
        long startTime = System.currentTimeMillis();
        // The instance entry point simply passes this chain into the static flow, which also
        // re-enters here on the swap path.
        showWithFallback(this, activity, width);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234903L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
