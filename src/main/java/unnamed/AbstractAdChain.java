/*
 * Runs one level of an ad waterfall. Loaders reported through loadLoader or startLoader pass
 * through handleLoader. There a valid loader is promoted at once (on a priority change or when
 * canInsertBefore allows it), or kept in currentLoader if its ecpm is the best so far; for an
 * invalid result, checkPending decides whether to promote the remembered loader or give up.
 * Completion moves upward: onLoadFinished calls the parent's loadChain, which destroys that
 * level's loaders and may post tryLoadAds on the main-looper handler after loadTimeout. Only the
 * root, with no parent, runs startLoading to report success or failure to eventSink on the main
 * thread. When observers have been added, startLoad, startLoading, onLoadFinished and
 * onLoaderReady push an AdData3 to them instead. The flags filled, chainFinished and statsEnabled
 * are shared by all these paths, and statsEnabled, set by tryLoadAds, sends later results through
 * recordLoader instead of the ranking.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AbstractAdChain extends AdWaterfall {

    /**
     * Created lazily by addObserver and null until then, so hasObservers is false and every branch
     * that checks it takes the eventSink route instead.
     */
    public TrackedObservable observable;
    /**
     * Filled by updateSelection and loadChain; getSelection may hand out an ancestor's instance
     * instead of this one.
     */
    public final AdSelection selection = new AdSelection();
    /**
     * Bound to the main looper, so tryLoadAds posted by scheduleLoad runs on the main thread;
     * removeCallbacksAndMessages(null) in handleLoader, checkPending and destroy drops that
     * pending retry together with anything else posted here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set after a loader is promoted through canInsertBefore (handleLoader, checkPending) or after
     * the root has run startLoading; while true, neither of those promotion branches runs again.
     */
    public boolean chainFinished;
    /**
     * Best loader held so far: handleLoader replaces it only with a valid loader of strictly
     * higher ecpm, or assigns it directly when promoting; checkPending later promotes it after an
     * invalid result.
     */
    public AdLoader currentLoader;
    /**
     * Price of the last loader destroyed by loadChain; -1 means none was recorded, and
     * onLoadFinished forwards it to observers only when it is zero or more.
     */
    public double lastPrice = -1;
    public volatile boolean running = false;

    /**
     * Passes the settings to AdWaterfall; all fields declared here start at their defaults, with
     * observable still null.
     */
    public AbstractAdChain(ClientSettings config) {
        super(config);
    }

    /**
     * 判断已记录的数量是否大于 0 且不超过当前上限。
     */
    private boolean isWithinLimit() {
        long startTime = System.currentTimeMillis();
        // Example: revision 2 with adType 3 gives true; revision 0 or revision 4 with adType 3
        // gives false. loadChain uses the result to decide whether to post a retry.
        boolean withinLimit = sourceInfo.getRevision() > 0 && sourceInfo.getRevision() <= adType;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        return withinLimit;
    }

    /**
     * 记录广告加载成功信息并触发回调。
     */
    private void reportLoaded(AdLoader loader) {
        // Runs on the main thread because startLoading posts it through
        // ThreadUtil.runOnMainThread, with the loader captured before the post.
        long startTime = System.currentTimeMillis();
        // 输出广告加载成功信息
        LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + loader.getId() + lIIl.iIiil1(new byte[0], new byte[0]), loading);
        // 如果事件接收器不为空，则调用加载成功回调方法
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    /**
     * 从当前广告源、广告位或各级父链中查找可用的广告并开始加载。
     */
    private void tryLoadAds() {
        long startTime = System.currentTimeMillis();
        // Setting statsEnabled here makes later handleLoader calls go through recordLoader and
        // lets startLoad refresh at any level once a loader is at the head; filled is cleared so
        // the final check below reflects only this pass.
        statsEnabled = true;
        filled = false;
        // First choice is a loader stored under this level's adSourceName; the slot's current
        // loader overrides it when it belongs to the same placementId.
        AdLoader adLoader = findLoader(adSourceName, 0);
        AdLoader currentLoader = adSlot.getCurrentLoader();
        if (currentLoader != null && currentLoader.getPlacementId().equals(placementId)) {
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
            adLoader = currentLoader;
        }
        // A loader found this way is moved to the head and reported at once, at any level of the
        // chain.
        if (adLoader != null) {
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId(), loading);
            moveLoaderToHead(adLoader);
            filled = true;
            onLoaderReady(adLoader);
            LogUtil.debugChunked(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]));
            startLoad();
        } else {
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
            // With nothing found, only the root searches further; a child skips straight to the
            // final check below.
            if (parent == null) {
                // Climbs from the slot's config through each parent, taking the best loader from
                // the first level whose list is non-empty and yields one; an empty list or a null
                // result moves on to that level's parent.
                AdWaterfall current = this.getAdSlot().getConfig();
                while (current != null) {
                    int size = current.loaderList.size();
                    if (size > 0) {
                        AdLoader fallbackLoader = findBestLoader(current.loaderList);
                        if (fallbackLoader != null) {
                            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + fallbackLoader.getId(), loading);
                            moveLoaderToHead(fallbackLoader);
                            filled = true;
                            // This level's own list is emptied once a fallback from another level
                            // has been adopted.
                            loaderList.clear();
                            onLoaderReady(fallbackLoader);
                            break;
                        }
                    }
                    current = current.getParent();
                }
                LogUtil.debugChunked(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]));
                // At the root, startLoad runs whether or not a fallback was found.
                startLoad();
            }
        }
        // Finishes when nothing was filled or fewer than loadCount results were recorded. Example:
        // loadCount 2 with size 1 finishes even though a loader was just reported. For a child,
        // finishing hands control to the parent's loadChain.
        if (!filled || sourceInfo.getSize() < loadCount) {
            onLoadFinished();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    /**
     * 记录当前选中广告的信息并触发加载成功回调。
     */
    private void reportShown() {
        long startTime = System.currentTimeMillis();
        // Posted to the main thread by onLoaderReady. Adds the head loader's config key, adType,
        // ecpm, the slot's closed state and the id to the slot's log, then calls onAdLoaded even
        // when no loader is at the head.
        AdLoadManager ad = this.adSlot;
        if (ad != null) {
            AdLoader loader = peekLoader();
            if (loader != null) {
                ad.appendLog(lIIl.iIiil1(new byte[0], new byte[0]) + loader.getConfig().getKey());
                ad.appendLog(lIIl.iIiil1(new byte[0], new byte[0]) + this.adType);
                ad.appendLog(lIIl.iIiil1(new byte[0], new byte[0]) + loader.getEcpm());
                ad.appendLog(lIIl.iIiil1(new byte[0], new byte[0]) + ad.isClosed());
                ad.appendLog(lIIl.iIiil1(new byte[0], new byte[0]) + loader.getId());
            }
        }
        AdLoader adLoader = peekLoader();
        // With no head loader the log line still prints, with an empty id.
        String id = adLoader != null ? adLoader.getId() : "";
        LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + id + lIIl.iIiil1(new byte[0], new byte[0]), loading);
        // 触发广告加载成功的回调
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }


    /**
     * Posted to the main thread by startLoading when no loader is at the head after tryLoad; adds
     * a slot log entry and calls eventSink.onAdFailed if a sink is set.
     */
    private void reportFailed() {
        long startTime = System.currentTimeMillis();
        AdLoadManager ad = this.adSlot;
        if (ad != null) {
            ad.appendLog(lIIl.iIiil1(new byte[0], new byte[0]));
        }
        LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
        if (eventSink != null) {
            eventSink.onAdFailed(lIIl.iIiil1(new byte[0], new byte[0]));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    /**
     * Used by handleLoader while statsEnabled is set, that is after tryLoadAds has run. The loader
     * is moved into this source's store, appended, marked filled and added to loaderList without
     * being ranked against currentLoader. A null loader is only logged, and fillIfEmpty runs in
     * both cases.
     */
    public void recordLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getSourceName() + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId() + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId(), this.loading);
            this.logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0]));
            this.logAndRemove(adLoader, false);
            this.putLoader(this.adSourceName, adLoader);
            this.logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0]));
            this.appendLoader(adLoader);
            this.filled = true;
            this.loaderList.add(adLoader);
            // Config is stored only when the slot has a cached entry.
            if (hasCachedSlot()) {
                this.adSlot.storeConfig(this.adSourceName);
            }
        } else {
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
        }
        this.fillIfEmpty();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    public void logTiming() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    /**
     * Decides whether to ask the slot to refresh its loader. With observers present they get an
     * AdData3 and no refresh happens. Otherwise refreshLoader runs at the root once isAllLoaded
     * holds, and at the root when checkCycles is true and nothing is filled. While statsEnabled it
     * runs at any level with a head loader, and at the root regardless. In the remaining cases it
     * runs at any level when checkCycles is true.
     */
    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdData3 data = new AdData3(lIIl.iIiil1(new byte[0], new byte[0]));
            observable.notifyObservers(data);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234881L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
            }
            return;
        }
        if (isAllLoaded()) {
            if (parent == null) {
                this.getAdSlot().refreshLoader();
            }
        } else {
            // A child with nothing filled returns here without a refresh, so the checkCycles test
            // further down is never reached for it.
            if (checkCycles() && !filled) {
                if (parent == null) {
                    this.getAdSlot().refreshLoader();
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1703229234881L) {
                    System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
                }
                return;
            }
            // While statsEnabled, a child with no head loader falls through to the checkCycles
            // test below.
            if (statsEnabled) {
                if (peekLoader() != null) {
                    this.getAdSlot().refreshLoader();
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1703229234881L) {
                        System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
                    }
                    return;
                }
                if (parent == null) {
                    this.getAdSlot().refreshLoader();
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1703229234881L) {
                        System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
                    }
                    return;
                }
            }
            if (checkCycles()) {
                this.getAdSlot().refreshLoader();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1703229234881L) {
                    System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
                }
                return;
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        // Called from loadChain when isWithinLimit holds; tryLoadAds fires after loadTimeout
        // milliseconds unless a removeCallbacksAndMessages(null) on handler drops it first.
        handler.postDelayed(this::tryLoadAds, loadTimeout);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the selection of the topmost ancestor, along consecutive AbstractAdChain parents,
     * that has a candidate; otherwise this level's own. Example: if the root has a candidate, a
     * grandchild gets the root's selection even when its own and its parent's selections also have
     * one. A parent that is not an AbstractAdChain stops the climb.
     */
    public AdSelection getSelection() {
        long startTime = System.currentTimeMillis();
        if (this.parent != null && this.parent instanceof AbstractAdChain) {
            AbstractAdChain parent = (AbstractAdChain) this.parent;
            AdSelection selection = parent.getSelection();
            if (selection.candidate != null) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1703229234881L) {
                    System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
                }
                return selection;
            }
        }
        AdSelection adSelection = selection;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        return adSelection;
    }

    /**
     * With an empty chain, a valid unexpired loader is only stored: no counting and no selection
     * update. Otherwise a valid loader is counted, then recorded (statsEnabled), promoted at once
     * (priority change or canInsertBefore), or kept as a candidate with the higher ecpm winning;
     * evaluateLimit then checks the count. An invalid loader is logged and, unless statsEnabled,
     * checkPending decides what happens next.
     */
    public void handleLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
            if (adLoader.valid && !adLoader.isExpired()) {
                logAndRemove(adLoader, false);
                putLoader(this.adSourceName, adLoader);
                if (hasCachedSlot()) {
                    adSlot.storeConfig(this.adSourceName);
                }
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234881L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
            }
            return;
        }

        // Selection is refreshed before the new loader is stored, so it reflects the chain as it
        // stood when this result arrived.
        updateSelection();

        logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0]));
        logBuffer.append(adLoader.getId());
        logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0]));
        logBuffer.append(adLoader.getEcpm());
        logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0]));

        if (adLoader.valid) {
            notifyAdSlot(adLoader);
            // Counted before the branches, so the size that evaluateLimit compares with loadCount
            // already includes this loader.
            this.sourceInfo.increment();

            if (statsEnabled) {
                recordLoader(adLoader);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1703229234881L) {
                    System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
                }
                return;
            }

            // Promotes the loader to head and currentLoader and cancels any posted retry, but
            // unlike the canInsertBefore branch it neither calls onLoaderReady nor sets
            // chainFinished.
            if (isPriorityChanged()) {
                LogUtil.logInfo(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + this.loadCount + lIIl.iIiil1(new byte[0], new byte[0])
                        + sourceInfo.getSize());
                handler.removeCallbacksAndMessages(null);
                this.filled = true;
                logAndRemove(adLoader, false);
                putLoader(this.adSourceName, adLoader);
                moveLoaderToHead(adLoader);
                this.currentLoader = adLoader;
                if (hasCachedSlot()) {
                    this.adSlot.storeConfig(this.adSourceName);
                }
            } else if (!this.chainFinished && canInsertBefore(adLoader)) {
                handler.removeCallbacksAndMessages(null);
                this.filled = true;
                logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0]));
                logAndRemove(adLoader, false);
                putLoader(this.adSourceName, adLoader);
                moveLoaderToHead(adLoader);
                LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getSourceName() + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId() + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId(), loading);
                this.currentLoader = adLoader;
                onLoaderReady(adLoader);
                this.chainFinished = true;
                this.sourceInfo.setSize(adType);
            } else {
                // Keeps the higher ecpm, and on a tie isHigherPriority is false so the earlier
                // loader stays. Example: current 5.0, new 5.0 leaves it unchanged; new 6.2
                // replaces it.
                if (currentLoader == null || isHigherPriority(adLoader, currentLoader)) {
                    currentLoader = adLoader;
                }
                LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getSourceName() + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId() + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId(), loading);
                logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0]));
                logAndRemove(adLoader, false);
                putLoader(this.adSourceName, adLoader);
            }
            evaluateLimit(adLoader);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234881L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
            }
            return;
        }

        LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getSourceName() + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId() + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId(), loading);

        LogUtil.logInfo(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + this.loadCount + lIIl.iIiil1(new byte[0], new byte[0]) + adLoader.getId()
                + lIIl.iIiil1(new byte[0], new byte[0]) + this.sourceInfo.getSize());
        // While statsEnabled, an invalid result is only logged and checkPending is skipped.
        if (statsEnabled) {
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234881L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
            }
            return;
        }
        checkPending(adLoader);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns null unless filled is set. With a head loader, the answer is whatever
     * headLoader.findAvailable gives. Without one, shouldFetchNext false gives null; true fetches
     * a loader with getLoader(false), moves it to the head and calls itself again with filled set.
     * It returns null when getLoader finds nothing.
     */
    public AdLoader pollLoader(boolean shouldFetchNext) {
        long startTime = System.currentTimeMillis();
        // Check if the ad is filled or not
        if (filled) {
            if (headLoader != null) {
                // Get the next available loader
                AdLoader loader = headLoader.findAvailable();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1703229234881L) {
                    System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
                }
                return loader;
            }
            if (!shouldFetchNext) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1703229234881L) {
                    System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
                }
                return null;
            }
            AdLoader loader = getLoader(false);
            if (loader != null) {
                LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + loader.getId(), loading);
                this.filled = true;
                moveLoaderToHead(loader);
                AdLoader nextLoader = pollLoader(shouldFetchNext);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1703229234881L) {
                    System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
                }
                return nextLoader;
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * 广告加载流程完成后的统一处理逻辑。
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // Check if the observers have been created and the last price is greater than or equal to 0
        if (hasObservers() && lastPrice >= 0) {
            // Notify the observers with the last ad score
            AdData3 data = new AdData3(lIIl.iIiil1(new byte[0], new byte[0]));
            // lastPrice is set only by loadChain, so observers get a score only after a chain with
            // at least one loader was torn down; the -1 default is filtered out by the check
            // above.
            data.score = lastPrice;
            observable.notifyObservers(data);
        }
        // If there is a parent, let it load its chain
        if (this.parent != null) {
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
            // This level's log is cleared before the parent tears down its loaders; if the
            // parent's chain is empty, its loadChain calls its own onLoadFinished and the climb
            // continues.
            this.logBuffer.setLength(0);
            this.parent.loadChain();
        } else {
            // If there is no parent, start loading
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
            // Only the root reports the final outcome; chainFinished is set after startLoading,
            // which keeps the promotion branches in handleLoader and checkPending off afterwards.
            startLoading();
            this.chainFinished = true;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    /**
     * The first active loader becomes candidate if none is set, and a later non-busy loader
     * replaces a candidate that is no longer valid; candidate is a field, so it survives between
     * calls. selected then prefers currentLoader, else the candidate's successor, else the
     * parent's head, and otherwise keeps its old value. Example: head A (valid) then B, with no
     * currentLoader, gives candidate A and selected B.
     */
    public void updateSelection() {
        long startTime = System.currentTimeMillis();
        // The walk stops at the first inactive loader, so active loaders after it are never
        // considered.
        for (AdLoader current = headLoader; current != null && current.active; current = current.getNext()) {
            if (this.selection.candidate != null) {
                if (!this.selection.candidate.valid && !current.isBusy()) {
                    this.selection.candidate = current;
                }
            } else {
                this.selection.candidate = current;
            }
        }
        if (this.selection.candidate != null && this.currentLoader != null) {
            this.selection.selected = this.currentLoader;
        } else if (this.selection.candidate != null) {
            AdLoader nextLoader = this.selection.candidate.getNext();
            if (nextLoader != null) {
                this.selection.selected = nextLoader;
            } else if (this.parent != null && this.parent.headLoader != null) {
                this.selection.selected = this.parent.headLoader;
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    public void startLoading() {
        // Called from onLoadFinished at the root. With observers they get an AdData3 and nothing
        // else runs. Otherwise tryLoad(null) may set filled, then the head loader decides the
        // outcome: if present, ready and filled are set and reportLoaded is posted; if absent,
        // reportFailed is posted. The slot's config is stored in both cases.
        long startTime = System.currentTimeMillis();
        // If there are observers, hand the result over to them
        if (hasObservers()) {
            AdData3 data = new AdData3(lIIl.iIiil1(new byte[0], new byte[0]));
            observable.notifyObservers(data);
        } else {
            if (tryLoad(null)) {
                filled = true;
            }

            // Report success if a loader is available, else report a failure
            final AdLoader presetLoader = peekLoader();
            if (presetLoader != null) {
                this.ready = true;
                this.filled = true;
                LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
                ThreadUtil.runOnMainThread(() -> this.reportLoaded(presetLoader));
            } else {
                LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
                ThreadUtil.runOnMainThread(this::reportFailed);
            }

            AdLoadManager adSlot = this.adSlot;
            if (adSlot != null) {
                adSlot.storeConfig(this.adSourceName);
            }
        }
        logTiming();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    /**
     * 判断已记录的数量是否大于 0 且与当前上限不同。
     */
    public boolean isPriorityChanged() {
        long startTime = System.currentTimeMillis();
        // Example: revision 2 with adType 3 gives true; revision 3 with adType 3, or revision 0,
        // gives false. It differs from isWithinLimit on the upper side: revision 4 with adType 3
        // is true here and false there.
        boolean changed = sourceInfo.getRevision() > 0 && sourceInfo.getRevision() != adType;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        return changed;
    }

    public StringBuffer getLog() {
        long startTime = System.currentTimeMillis();
        // Returns the live buffer rather than a copy, so holders see later appends and the reset
        // done in onLoadFinished.
        StringBuffer stringBuffer = logBuffer;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        return stringBuffer;
    }

    /**
     * Tries this level's pollLoader first, then the parent's getFirstAvailable with the same flag,
     * so the search climbs level by level; null when the root finds nothing either.
     */
    @Override
    public AdLoader getFirstAvailable(boolean shouldFetchNext) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollLoader(shouldFetchNext);
        if (loader != null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234881L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
            }
            return loader;
        } else if (this.parent != null) {
            AdLoader parentLoader = this.parent.getFirstAvailable(shouldFetchNext);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234881L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
            }
            return parentLoader;
        } else {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234881L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
            }
            return null;
        }
    }

    /**
     * 判断当前广告源是否达到上限，并相应更新状态或触发finish。
     */
    public void evaluateLimit(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Nothing happens unless checkCycles is true. Fewer results than loadCount finishes the
        // level; otherwise only a log line is written. Example: loadCount 3 with size 1 calls
        // onLoadFinished; loadCount 3 with size 3 only logs; loadCount 1 with size 1 takes the
        // last branch. loadCount 1 with size 0 still finishes through the first branch.
        if (sourceInfo.getSize() < loadCount && checkCycles()) {
            LogUtil.infoSamples(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + sourceInfo.getSize() + lIIl.iIiil1(new byte[0], new byte[0]) + loadCount + lIIl.iIiil1(new byte[0], new byte[0]));
            onLoadFinished();
        } else if (checkCycles() && loadCount > 1 && sourceInfo.getSize() >= loadCount) {
            LogUtil.infoSamples(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + sourceInfo.getSize() + lIIl.iIiil1(new byte[0], new byte[0]) + loadCount + lIIl.iIiil1(new byte[0], new byte[0]));
        } else if (checkCycles() && loadCount <= 1) {
            LogUtil.logInfo(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdSelection getReportData() {
        long startTime = System.currentTimeMillis();
        // Same value as getSelection, so report data may be an ancestor's selection.
        AdSelection selection = getSelection();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        return selection;
    }


    /**
     * With observers, they get an AdData3 carrying this chain as adInfo, and a loadCount above 1
     * only adds a debug line. Otherwise the head loader is prepared when present, tryLoad runs
     * with it (possibly null), reportShown is posted to the main thread, and the slot's config is
     * stored.
     */
    public void onLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (this.loadCount > 1) {
                LogUtil.debugChunked(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + this.loadCount + lIIl.iIiil1(new byte[0], new byte[0]) + this.sourceInfo.getSize());
            }
            AdData3 data = new AdData3(lIIl.iIiil1(new byte[0], new byte[0]));
            data.adInfo = this;
            this.observable.notifyObservers(data);
        } else {
            AdLoader peeked = peekLoader();
            if (peeked != null) {
                peeked.prepare();
            }
            this.tryLoad(peeked);
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
            ThreadUtil.runOnMainThread(this::reportShown);
            AdLoadManager ad = this.adSlot;
            if (ad != null) {
                ad.storeConfig(this.adSourceName);
            }
        }
        this.logTiming();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }


    /**
     * If a remembered loader can still be promoted, it becomes head, is reported through
     * onLoaderReady and the chain is marked finished before evaluateLimit runs. If every loader
     * has finished and none was remembered, the retry is cancelled, filled is cleared, the loaders
     * are cleared and, unless statsEnabled, the level finishes. fillIfEmpty runs in the second
     * case and when neither applies.
     */
    public void checkPending(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (currentLoader != null && !chainFinished && canInsertBefore(currentLoader)) {
            handler.removeCallbacksAndMessages(null);

            filled = true;
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + currentLoader.getSourceName() + lIIl.iIiil1(new byte[0], new byte[0]) + currentLoader.getId() + lIIl.iIiil1(new byte[0], new byte[0]) + currentLoader.getId(), loading);
            moveLoaderToHead(currentLoader);
            onLoaderReady(currentLoader);
            chainFinished = true;
            // As in handleLoader's promotion branch, the size is set to adType before
            // evaluateLimit compares it with loadCount.
            this.sourceInfo.setSize(adType);
            evaluateLimit(adLoader);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234881L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
            }
            return;
        }
        if (isAllLoaded() && currentLoader == null) {
            handler.removeCallbacksAndMessages(null);
            filled = false;
            logElapsedStub();
            clearLoaders(true);
            if (!statsEnabled) {
                LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]), loading);
                onLoadFinished();
            }
        }
        fillIfEmpty();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }


    /**
     * Logs the loader with its price, appends its type, id and ecpm to logBuffer, and passes it to
     * handleLoader. Afterwards, unless statsEnabled, an empty head sends observers an AdData3
     * (nothing happens without observers); otherwise startLoad decides on a refresh.
     */
    @Override
    public void loadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtil.logInfoToFile(logTag,
                logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + loader.getSourceName() + lIIl.iIiil1(new byte[0], new byte[0]) + loader.getId() + lIIl.iIiil1(new byte[0], new byte[0]) + loader.getPrice(),
                loading);
        this.logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0])).append(loader.getType()).append(lIIl.iIiil1(new byte[0], new byte[0]))
                .append(lIIl.iIiil1(new byte[0], new byte[0])).append(loader.getId()).append(lIIl.iIiil1(new byte[0], new byte[0])).append(loader.getEcpm())
                .append(lIIl.iIiil1(new byte[0], new byte[0]));

        handleLoader(loader);

        if (!statsEnabled) {
            // Checked after handleLoader has run, so it reflects any change handleLoader made to
            // the head.
            if (headLoader == null) {
                if (hasObservers()) {
                    AdData3 errorData = new AdData3(lIIl.iIiil1(new byte[0], new byte[0]));
                    observable.notifyObservers(errorData);
                }
            } else {
                startLoad();
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Drops the delayed tryLoadAds and anything else still posted before observers are removed
        // and the base class tears down, so a pending retry does not fire afterwards.
        handler.removeCallbacksAndMessages(null);
        if (this.observable != null) {
            this.observable.deleteObservers();
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    public void logElapsedStub() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        // The only place in this class that creates observable; once an observer is added,
        // startLoad, startLoading, onLoadFinished and onLoaderReady notify it instead of reporting
        // directly.
        if (this.observable == null) {
            this.observable = new TrackedObservable();
        }
        this.observable.addObserver(observer);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    /**
     * Same flow as loadLoader; only the file log line differs, leaving out the price.
     */
    @Override
    public void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + loader.getSourceName() + lIIl.iIiil1(new byte[0], new byte[0])
                + loader.getId() + lIIl.iIiil1(new byte[0], new byte[0]), loading);
        this.logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0])).append(loader.getType()).append(lIIl.iIiil1(new byte[0], new byte[0]))
                .append(lIIl.iIiil1(new byte[0], new byte[0])).append(loader.getId()).append(lIIl.iIiil1(new byte[0], new byte[0])).append(loader.getEcpm())
                .append(lIIl.iIiil1(new byte[0], new byte[0]));

        handleLoader(loader);

        if (!statsEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdData3 data = new AdData3(lIIl.iIiil1(new byte[0], new byte[0]));
                    observable.notifyObservers(data);
                }
            } else {
                startLoad();
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }

    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        // An observable whose observers were all removed, as after destroy's deleteObservers,
        // counts as having none.
        boolean result = observable != null && observable.countObservers() > 0;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        return result;
    }

    public boolean isHigherPriority(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        // Strictly greater ecpm; equal values give false.
        boolean flag = first.getEcpm() > second.getEcpm();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        return flag;
    }

    /**
     * 销毁当前链上的所有广告加载器，并按需安排下一次加载。
     */
    @Override
    public void loadChain() {
        long startTime = System.currentTimeMillis();
        // With an empty chain, this level finishes right away and completion passes further up.
        // Otherwise each loader is destroyed and counted against placementId on the slot, and the
        // last one's price becomes lastPrice. A retry is posted only when isWithinLimit holds.
        loaderList.clear();

        // Nothing to release: finish right away
        if (isEmpty()) {
            onLoadFinished();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234881L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
            }
            return;
        }

        // Log and destroy every loader in the chain, remembering the price of the last one
        for (AdLoader current = headLoader; current != null; ) {
            LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]) + current.getSourceName() + lIIl.iIiil1(new byte[0], new byte[0]) + current.getId() + lIIl.iIiil1(new byte[0], new byte[0]) + current.getConfig().getKey() + lIIl.iIiil1(new byte[0], new byte[0]), loading);
            logBuffer.append(lIIl.iIiil1(new byte[0], new byte[0])).append(getAdType()).append(lIIl.iIiil1(new byte[0], new byte[0]));
            current.destroy();
            getAdSlot().incrementCount(placementId);
            AdLoader next = current.getNext();
            // next is read after destroy; a null next marks the chain's final loader, whose price
            // onLoadFinished later passes to observers.
            if (next == null) {
                lastPrice = current.getPrice();
            }
            current = next;
        }

        // If the limit has not been reached, try to load the next ad
        if (isWithinLimit()) {
            scheduleLoad();
        } else {
            LogUtil.debugChunked(logTag, logPrefix + lIIl.iIiil1(new byte[0], new byte[0]));
        }
        // selected points at headLoader as it stands after the loop, whether or not a retry was
        // posted.
        selection.selected = headLoader;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234881L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[0], new byte[0]));
        }
    }
}
