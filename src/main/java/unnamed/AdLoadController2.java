/*
 * Chooses which ad loader in a linked chain of loaders gets shown. It compares prices (ecpm or
 * getPrice) against a bid limit on adSlot, a floor price, the delegate's selection and the head
 * loader of an attached child chain, then reorders the chain and reports loaded or failed to
 * eventSink and adSlot's log. Loader state changes enter through loadLoader and AdData3 events
 * enter through update. Both lead to a selection pass: initInBackground when hasBidder is set,
 * scheduleLoad otherwise. prepareLoad clears the autoRefill, filled and isCancelled gates before
 * starting a pass again. Bidding loaders get a delayed main-looper message that flips their entry
 * in loaderStates to TRUE, which allLoadersReady then counts as ready. Most methods also time
 * their own body and print the duration only above a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Extends AdWaterfall and relies on chain operations not declared here (headLoader, peekLoader,
 * moveLoaderToHead, clearLoaders, logAndRemove, putLoader). It implements Observer so that an
 * Observable can push AdData3 events into update.
 */
public abstract class AdLoadController2 extends AdWaterfall implements Observer {

    /**
     * Message code posted by scheduleLoad(AdLoader). handleMessage tests msg.what == 1 and
     * loadLoader calls removeMessages(1, loader), so this value has to stay 1 for the readiness
     * flip and its cancellation to match.
     */
    public final static int DEFAULT_STATE = 1;
    private final static int MAX_CONCURRENT_LOADS = 25;
    public final static int INVALID_ID = -1;

    public boolean isLoading;

    public boolean isLoaded;

    /**
     * Read by onLoadFinished: when set, reporting waits until this controller's loadFinished is
     * true and the parent is filled or fully loaded.
     */
    public AdWaterfall parentWaterfall;
    private boolean isTimeout;
    public boolean isCanceled;
    private boolean hasCallback;
    public AdListener2 loadCallback;
    private AdLoadStrategy loadStrategy;
    public boolean isDestroyed;
    public AdLoader bestLoader;
    /**
     * The loader that startRealLoad puts back into the chain through prepareLoad. scheduleLoad
     * sets it to an unfinished server-bidding head; initInBackground sets it to a cached bidding
     * head.
     */
    private AdLoader pendingLoader;
    public boolean isFinished;
    private AdLoader cachedLoader;
    public boolean isStarted = false;

    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());


    /**
     * Main-looper handler for the readiness flip. A message from scheduleLoad(AdLoader) carries
     * the loader in obj. On delivery, that loader's loaderStates entry becomes TRUE, and
     * allLoadersReady then counts it as ready even if it has not finished.
     */
    public final Handler loaderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            // Times the handler body; the check after it prints the duration only above a fixed
            // threshold, the same pattern most methods here repeat.
            long startTime = System.currentTimeMillis();

            // Only code 1 is handled; any other message just goes through the timing check.
            if (msg.what == 1) {
                AdLoader adLoader = (AdLoader) msg.obj;
                // Reaches the enclosing instance's loaderStates through the static accessor. That
                // field is declared further down but is read only when a message arrives, which is
                // after construction.
                AdLoadController2.getLoaderStates(AdLoadController2.this).put(adLoader, Boolean.TRUE);
                LogUtil.logInfoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                        + adLoader.getSourceType()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}), loading);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234877L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

        }
    };
    private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();
    private double highestEcpm = -1.0D;
    public boolean isBidding = false;

    /**
     * Only passes the settings up. loadTimer stays null until setLoadStrategy is called.
     */
    public AdLoadController2(ClientSettings clientSettings) {
        super(clientSettings);
    }

    /**
     * Returns the first ready loader whose price beats the best successful one found so far,
     * or else the best successful loader.
     */
    private AdLoader findBestLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // The excluded loader is skipped. candidate holds the best finished-and-succeeded loader
        // seen so far.
        AdLoader current = headLoader;
        AdLoader candidate = null;
        // Empty chain: nothing to pick.
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234878L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            // End of chain without an early break: the result is the best finished loader, or null
            // if no finished loader had an ecpm.
            if (current == null) {
                current = candidate;
                break;
            }
            if (current != adLoader) {
                // A ready, valid loader ends the walk at once and is returned if it has an ecpm
                // above the candidate's, or any ecpm while there is no candidate, even when a
                // later loader bids higher. Example: A finished at 3.0, B ready at 2.0, C ready at
                // 4.0. A becomes the candidate, B does not beat it, and C breaks the loop and is
                // returned.
                if (current.isReady()) {
                    if (current.isValid()) {
                        if (candidate == null) {
                            if (current.ecpm != null) {
                                break;
                            }
                        } else {
                            Double d = current.ecpm;
                            // candidate.ecpm is non-null here, because a loader only becomes the
                            // candidate when its ecpm is non-null.
                            if (d != null && d.doubleValue() > candidate.ecpm.doubleValue()) {
                                break;
                            }
                        }
                    }
                }
                // A finished loader only counts when it succeeded. It replaces the candidate only
                // on a strictly higher ecpm, so on a tie the earlier loader stays.
                if (current.loadFinished) {
                    if (current.loadSucceeded) {
                        if (candidate == null) {
                            if (current.ecpm != null) {
                                candidate = current;
                            }
                        } else {
                            Double d2 = current.ecpm;
                            if (d2 != null && d2.doubleValue() > candidate.ecpm.doubleValue()) {
                                candidate = current;
                            }
                        }
                    }
                }
            }
            // Unlike getBestLoader, this walk has no step limit, so it ends only when the chain
            // ends in null.
            current = current.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }

    /**
     * True once every loader in the chain has finished without success and none is still pending.
     */
    public boolean allLoadersFailed() {

        long startTime = System.currentTimeMillis();

        // Any of three states ends with false: a ready, valid loader that is still pending, a
        // finished loader that succeeded, or a loader that has not finished. Only a chain where
        // each loader finished without success, or an empty chain, gives true.
        for (AdLoader adLoader = headLoader; adLoader != null; adLoader = adLoader.getNextLoader()) {
            if (adLoader.isReady() && adLoader.isValid() && adLoader.isPending()) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234878L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
            if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234878L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234878L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Re-enters selection with pendingLoader put back into the chain by prepareLoad. Setting
     * isDestroyed first lets scheduleLoad pass its allowFallback/isDestroyed/allLoadersFailed
     * gate. It also stops scheduleLoad and initInBackground from calling this method again when
     * they find no best loader and a replacement is pending.
     */
    private void startRealLoad() {
        long startTime = System.currentTimeMillis();
        this.isDestroyed = true;
        LogUtil.logInfoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), loading);
        prepareLoad(this.pendingLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234879L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Holds the delayed bid timeouts and the strategy's load task. loadLoader drops all of its
     * callbacks when checkCycles() holds or when the chain becomes ready.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Supplies the competing selection (getReportData) that scheduleLoad checks when no child is
     * attached. When it is null, refreshState is allowed to refresh the slot.
     */
    public AdWaterfall delegate;
    /**
     * Set by attach. While false, scheduleLoad goes on only if the best loader beats the
     * delegate's picks, and initInBackground only if the best price reaches the floor.
     */
    public boolean attached;
    /**
     * Gate shared by both selection paths. While it is true they return early after storing the
     * slot config, and setFloorPrice only records the floor. prepareLoad clears it. scheduleLoad
     * and loadAndShow set it after a pass or while a bid is pending.
     */
    public boolean autoRefill;
    /**
     * When true, loadLoader calls fillIfEmpty instead of reordering, setFloorPrice only stores the
     * floor, and the checkCycles() gates in initInBackground and attach are bypassed.
     */
    public boolean allowFallback;
    /**
     * Set by attach when there is no child or the child's chain is empty. A pass that then finds
     * no best loader restarts through startRealLoad instead of falling back to currentLoader.
     */
    public boolean hasPendingReplacement;
    /**
     * The child's head loader taken by attach, or the loader polled in getFirstAvailable.
     * Selection compares new picks against its ecpm and price.
     */
    public AdLoader currentLoader;
    /**
     * While true, scheduleLoad skips getBestLoader and behaves as if no loader finished.
     * prepareLoad resets it.
     */
    private boolean isCancelled;
    /**
     * Set when the newly chosen head is a server-bidding loader. After notifyLoaded, scheduleLoad
     * then starts the head's bid, provided the head is still unfinished.
     */
    private boolean needsRefresh;
    /**
     * Records the loader whose server bid scheduleLoad started after it lost to currentLoader.
     */
    private AdLoader currentLoader2;

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    public void setCurrentLoader(AdLoader loader) {
        currentLoader = loader;
    }

    /**
     * 选出最优的 loader，按竞价结果与底价调整加载链，然后继续加载
     */
    public void scheduleLoad() {
        // Each early return below repeats the timing check before leaving.
        long currentLoadTime = System.currentTimeMillis();
        // A pass is done or a bid is pending. If currentLoader is no longer the head, it is stored
        // back in its own waterfall under adSourceName and that loader's slot config is saved.
        // Nothing else runs either way.
        if (autoRefill) {
            if (currentLoader != null) {
                AdLoader next = peekLoader();
                if (next != null && next == currentLoader) {
                    long cost = System.currentTimeMillis() - currentLoadTime;
                    if (cost > 1703229234879L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.getWaterfall() != null) {
                    currentLoader.getWaterfall().putLoader(adSourceName, currentLoader);
                    if (currentLoader.getAdSlot() != null) {
                        currentLoader.getAdSlot().storeConfig(adSourceName);
                    }
                }
            }
            long cost = System.currentTimeMillis() - currentLoadTime;
            if (cost > 1703229234879L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Selection only proceeds when fallback is allowed, when startRealLoad has run
        // (isDestroyed), or when each loader finished without success. Otherwise the call just
        // logs and returns.
        if (allowFallback || isDestroyed || allLoadersFailed()) {
            LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            long cost = System.currentTimeMillis() - currentLoadTime;
            if (cost > 1703229234879L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        double price;
        AdLoader bestLoader = null;

        if (!isCancelled) {
            bestLoader = getBestLoader();
        }
        if (bestLoader == null) {
            LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bestLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean isBestLoaderPreferred = false;
        AdLoader previousLoader = null;
        // Without an attached child, the pick must beat the delegate's result. Example with best
        // price 2.0: a candidate at 1.5 makes it preferred, and previousLoader becomes that
        // candidate. A candidate at 2.5 still loading, with selected at 1.0, makes it preferred
        // with previousLoader as selected. A candidate at 2.5 that already finished ends the pass.
        if (!attached) {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            // 与 delegate 中已有的最优 loader 和备用 loader 比较出价
            if (bestLoader != null && delegate != null) {
                // candidate and selected come from the delegate. previousLoader starts as selected
                // and is kept only when the best price is at least its price, so that it can serve
                // later as a fallback follower.
                AdSelection score = delegate.getReportData();
                AdLoader other = score.candidate;
                previousLoader = score.selected;
                price = bestLoader.getPrice();
                if (other != null) {
                    double newPrice = other.getPrice();
                    LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            other.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice);
                    if (price >= newPrice) {
                        LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        previousLoader = other;
                        isBestLoaderPreferred = true;
                    } else if (other.loadFinished) {
                        previousLoader = null;
                    } else if (previousLoader == null) {
                        LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        isBestLoaderPreferred = true;
                    } else {
                        double rewardPrice = previousLoader.getPrice();
                        LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                previousLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardPrice);
                        if (price >= rewardPrice) {
                            LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            isBestLoaderPreferred = true;
                        } else {
                            previousLoader = null;
                        }
                    }
                } else if (previousLoader != null) {
                    double rewardPrice = previousLoader.getPrice();
                    LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            previousLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardPrice);
                    if (price >= rewardPrice) {
                        LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        isBestLoaderPreferred = true;
                    } else {
                        previousLoader = null;
                    }
                }
            }
            // Not preferred also covers a null bestLoader, a null delegate, and a delegate with
            // neither candidate nor selected. All of these end the pass here.
            if (!isBestLoaderPreferred) {
                long cost = System.currentTimeMillis() - currentLoadTime;
                if (cost > 1703229234879L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (bestLoader != null) {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            // When the slot is blocked, the best ecpm is checked against the bid limit first. An
            // unblocked slot goes straight to the ordering below.
            boolean matchBestFail = !adSlot.isBlocked();
            boolean needCompare = adSlot.isBlocked();
            Double bidPrice = adSlot.getBidLimitEcpm();
            if (needCompare) {
                // A null bid limit counts as passing. Example: with limit 1.0, a best ecpm of 0.8
                // takes this branch and the chain is dropped; a best ecpm of 1.2 sets
                // matchBestFail so that the reordering below runs.
                if (bidPrice != null && bestLoader.getEcpm() < bidPrice) {
                    // 低于底价：通知链上的竞价 loader，然后清空加载链
                    LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.positionId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.getBidLimitEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                    AdLoader next = bestLoader;
                    while (next != null) {
                        if (next.isBidding()) {
                            if (next.isServerBidding()) {
                                // Server bidders are always told that they lost; client bidders
                                // are told only when they are cached and finished.
                                next.onBiddingFail(bestLoader);
                            } else if (next.cached && next.loadFinished) {
                                next.onBiddingFail(bestLoader);
                            }
                        }
                        next = next.getNext();
                    }
                    // After the clear, currentLoader is removed from its own waterfall and moved
                    // to the head. matchBestFail stays false, so no reordering follows.
                    clearLoaders(false);
                    filled = true;
                    needsRefresh = false;
                    if (currentLoader != null) {
                        AdWaterfall waterfall = currentLoader.getWaterfall();
                        if (waterfall != null) {
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            waterfall.logAndRemove(currentLoader, false);
                        }
                        moveLoaderToHead(currentLoader);
                    }
                } else {
                    LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adSlot.getBidLimitEcpm(), loading);
                    matchBestFail = true;
                }
            }

            if (matchBestFail) {
                // isBestLoaderPreferred can only be false here when attached, because the
                // unattached path returned above. The test therefore means attached with no
                // pending replacement, and bestLoader must then beat the child's currentLoader.
                if (!isBestLoaderPreferred && (!attached || !hasPendingReplacement)) {
                    LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm(), loading);
                    // bestLoader is followed by whichever of the other best loader and
                    // currentLoader is higher, currentLoader on a tie. Example: best 5.0, current
                    // 3.0, other 4.0 gives best→other; with other at 2.0 it gives
                    // best→currentLoader.
                    if (bestLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                        AdLoader next = findBestLoader(bestLoader);
                        AdLoader current = currentLoader;
                        bestLoader.setNext(next == null || !(next.getEcpm() > currentLoader.getEcpm()) ? current : next);
                        if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                            needsRefresh = true;
                        }
                        moveLoaderToHead(bestLoader);
                    } else {
                        // bestLoader loses to currentLoader, so currentLoader becomes the head and
                        // filled is set.
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                        filled = true;
                        // If the slot is blocked and bestLoader still meets the bid limit,
                        // bestLoader is taken out of the chain and cut loose, so that it can be
                        // handled on its own.
                        if (adSlot.isBlocked() && adSlot.getBidLimitEcpm() != null
                                && bestLoader.getPrice() >= adSlot.getBidLimitEcpm()) {
                            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adSlot.getBidLimitEcpm(), loading);
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            logAndRemove(bestLoader, false);
                            bestLoader.setNext(null);
                            // An unfinished server bidder starts bidding. startLoad(bidLoader) is
                            // posted as its timeout after startTime milliseconds, and autoRefill
                            // makes other passes return early until that timeout runs prepareLoad.
                            if (bestLoader.isServerBidding()) {
                                if (!bestLoader.loadFinished) {
                                    // 等待竞价结果，超时后继续
                                    autoRefill = true;
                                    currentLoader2 = bestLoader;
                                    // Copied into a local because bestLoader is reassigned in this
                                    // method, and the lambda needs an effectively final variable.
                                    AdLoader bidLoader = bestLoader;
                                    mainHandler.postDelayed(() -> startLoad(bidLoader), startTime);
                                    ((AbstractBiddingAdLoader) bestLoader).runBidding();
                                }
                            } else if (bestLoader.loadFinished) {
                                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                                putLoader(adSourceName, bestLoader);
                                notifyLoadedLoader(bestLoader);
                            }
                        }
                        if (currentLoader != null) {
                            AdWaterfall waterfall = currentLoader.getWaterfall();
                            if (waterfall != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall.logAndRemove(currentLoader, false);
                            }
                        }
                        moveLoaderToHead(currentLoader);
                    }
                } else {
                    // Preferred over the delegate, or attached with a pending replacement:
                    // bestLoader goes first without a check against currentLoader. Its follower is
                    // the best other ready or finished loader. previousLoader replaces that
                    // follower when previousLoader is cached, finished and priced higher. Example:
                    // other at 1.5 and previousLoader at 2.0 gives best→previousLoader.
                    if (isBestLoaderPreferred) {
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                    }
                    if (attached && hasPendingReplacement) {
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                    }
                    AdLoader next = findBestLoader(bestLoader);
                    if (previousLoader != null && previousLoader.cached && previousLoader.loadFinished
                            && (next == null || previousLoader.getEcpm() > next.getEcpm())) {
                        next = previousLoader;
                    }
                    bestLoader.setNext(next);
                    if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                        needsRefresh = true;
                    }
                    moveLoaderToHead(bestLoader);
                }
            }
        } else {
            // No best loader. With a pending replacement, the pass restarts through startRealLoad,
            // once only because of the isDestroyed guard, and returns before notifying. Otherwise
            // currentLoader is taken from its waterfall and becomes the head.
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            if (hasPendingReplacement) {
                if (!isDestroyed) {
                    startRealLoad();
                }
                long cost = System.currentTimeMillis() - currentLoadTime;
                if (cost > 1703229234879L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, loading);
            filled = true;
            if (currentLoader != null) {
                AdWaterfall waterfall = currentLoader.getWaterfall();
                if (waterfall != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    waterfall.logAndRemove(currentLoader, false);
                }
            }
            moveLoaderToHead(currentLoader);
        }
        // Each path that did not return above reaches here. It reports the current head to
        // adSlot's log and to eventSink.
        notifyLoaded();

        // An unfinished server-bidding head starts its bid now, with startRealLoad posted as its
        // timeout. The pass returns, so the timer start, tryLoad and onLoadFinished below happen
        // only on the later pass.
        if (needsRefresh) {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            AdLoader next = peekLoader();
            if (next == null) {
                // An empty chain is only an error when nothing was marked filled.
                if (!filled) {
                    LogUtil.error(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                next.markStandby();
            }
            if (next instanceof AbstractBiddingAdLoader && next.isBidding() && next.isServerBidding() && !next.loadFinished) {
                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                pendingLoader = next;
                autoRefill = true;
                mainHandler.postDelayed(() -> startRealLoad(), startTime);
                ((AbstractBiddingAdLoader) pendingLoader).runBidding();
                pendingLoader.getStatInfo().setRequestUptime(SystemClock.uptimeMillis());
                long cost = System.currentTimeMillis() - currentLoadTime;
                if (cost > 1703229234879L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // A bidding head is linked to currentLoader through the subclass's linkLoaders before
        // loading starts, and it is then marked standby.
        AdLoader lastScanLoader = peekLoader();
        if (lastScanLoader != null) {
            if (lastScanLoader.isBidding() || lastScanLoader.isServerBidding()) {
                linkLoaders(lastScanLoader, currentLoader);
            }
            lastScanLoader.markStandby();
        }
        // startLoad() only starts loadTimer. tryLoad then acts on the head captured above, and the
        // head is read again afterwards only for the log.
        startLoad();

        String old = lastScanLoader != null ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastScanLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + lastScanLoader.getSourceType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + lastScanLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + old, loading);

        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
        tryLoad(lastScanLoader);
        AdLoader loader = peekLoader();

        String newer = loader != null ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newer, loading);

        // onLoadFinished goes through ThreadUtil.runOnMainThread. autoRefill then closes both
        // selection gates until prepareLoad reopens them.
        ThreadUtil.runOnMainThread(() ->
                onLoadFinished());

        autoRefill = true;

        if (adSlot != null) {
            adSlot.storeConfig(adSourceName);
        }

        long cost = System.currentTimeMillis() - currentLoadTime;
        if (cost > 1703229234879L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set in initInBackground when the chosen head is a bidding loader with a cache. It makes the
     * end of that pass record the head as pendingLoader.
     */
    private boolean reuseCachedLoader;

    /**
     * Floor set by setFloorPrice. -1.0 means no floor yet, and unattached passes in
     * initInBackground return until a floor of 0 or more arrives.
     */
    private double bestPrice = -1.0;

    /**
     * Posts the readiness message for a bidding loader after startTime milliseconds. loadLoader
     * removes it again with removeMessages(1, loader) if the loader's state changes before then.
     */
    private void scheduleLoad(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        Message message = Message.obtain(loaderHandler, DEFAULT_STATE, adLoader);
        loaderHandler.sendMessageDelayed(message, startTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Selection pass used when hasBidder is set. It takes getBestLoader (finished and succeeded
     * only) and findBestLoader (which also counts cached bidding loaders). Unattached, it requires
     * the latter's price to reach bestPrice; attached, it weighs both against the child's
     * currentLoader. The chosen loader is moved to the head, and onLoadFinished runs at the end.
     */
    public void initInBackground() {
        long currentTime = System.currentTimeMillis();

        // A pass is done or a bid is pending, so only the slot config is stored.
        if (autoRefill) {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdSlot() != null) {
                getAdSlot().storeConfig(adSourceName);
            }
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1703229234879L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Unless fallback is allowed, checkCycles() must hold for a pass to run. The same test is
        // repeated before the attached fallback branch below.
        if (!allowFallback && !checkCycles()) {
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1703229234879L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // bestLoader counts only finished, succeeded loaders among the first 25. nextLoader also
        // counts active cached bidding loaders that are not consumed, and its walk has no step
        // limit.
        AdLoader bestLoader = getBestLoader();
        AdLoader nextLoader = findBestLoader();

        if (nextLoader == null) {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + nextLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + nextLoader.getPrice());
        }

        boolean priceBetter = false;
        boolean hasBetterPrice = false;

        // Unattached example: with bestPrice 2.0, a nextLoader price of 2.5 sets hasBetterPrice
        // and nextLoader moves to the head. A price of 1.8, a missing nextLoader or no floor yet
        // (bestPrice -1.0) ends the pass.
        if (!attached) {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Only take the next loader when it reaches the required price
            if (bestPrice >= 0.0) {
                if (nextLoader != null) {
                    double price = nextLoader.getPrice();
                    if (price >= bestPrice) {
                        LogUtil.logInfo(logTag, logPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        hasBetterPrice = true;
                    }
                }
            }

            if (!hasBetterPrice) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1703229234879L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

        } else {

            // Attached case. currentLoader wins outright only when a finished loader exists, no
            // replacement is pending, and currentLoader's price is strictly higher. Example:
            // current 3.0 against best 2.5 sets priceBetter; current 2.5 against 2.5 falls through
            // to the branch below.
            boolean hasBestLoader = bestLoader != null;
            // The current loader's bid beats the best loaded one
            priceBetter = hasBestLoader &&
                    !hasPendingReplacement &&
                    currentLoader.getPrice() > bestLoader.getPrice();

            if (priceBetter) {
                LogUtil.logInfoToFile(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            } else if (!hasBestLoader) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // currentLoader wins: it is removed from its own waterfall and moved to this chain's head,
        // and filled is set.
        if (priceBetter) {
            LogUtil.logInfoToFile(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bestLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            filled = true;
            AdWaterfall waterfall = currentLoader.getWaterfall();
            if (waterfall != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                waterfall.logAndRemove(currentLoader, false);
            }
            moveLoaderToHead(currentLoader);
        } else if (hasBetterPrice) {
            if (nextLoader.isBidding() && nextLoader.hasCache()) {
                reuseCachedLoader = true;
            }
            moveLoaderToHead(nextLoader);
        } else {
            if (!checkCycles() && !allowFallback) {
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1703229234879L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (nextLoader != null) {
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                // attach found no child head, so there is no currentLoader to beat and nextLoader
                // is taken as it is.
                if (attached && hasPendingReplacement) {
                    LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                    if (nextLoader.isBidding() && nextLoader.hasCache()) {
                        reuseCachedLoader = true;
                    }
                    moveLoaderToHead(nextLoader);
                } else {
                    LogUtil.logInfoToFile(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getPrice(), loading);
                    // A tie goes to nextLoader. Example: next 2.0 against current 2.0 moves next
                    // to the head; next 1.9 removes currentLoader from its waterfall and shows it.
                    if (nextLoader.getPrice() >= currentLoader.getPrice()) {
                        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                        if (nextLoader.isBidding() && nextLoader.hasCache()) {
                            reuseCachedLoader = true;
                        }
                        moveLoaderToHead(nextLoader);
                    } else {
                        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                        filled = true;
                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdWaterfall waterfall = current.getWaterfall();
                            if (waterfall != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall.logAndRemove(this.currentLoader, false);
                            }
                        }
                        moveLoaderToHead(this.currentLoader);
                    }
                }
            } else {
                // No usable loader at all. This is handled as in scheduleLoad: restart through
                // startRealLoad when a replacement is pending, otherwise fall back to
                // currentLoader.
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                if (hasPendingReplacement) {
                    if (!isDestroyed) {
                        startRealLoad();
                    }
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1703229234879L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.logInfoToFile(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, loading);
                filled = true;
                AdLoader current = this.currentLoader;
                if (current != null) {
                    AdWaterfall waterfall = current.getWaterfall();
                    if (waterfall != null) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        waterfall.logAndRemove(this.currentLoader, false);
                    }
                }
                moveLoaderToHead(this.currentLoader);
            }
        }

        // Remember a cacheable candidate for later reuse
        if (reuseCachedLoader) {
            // filled reflects whether any usable priced loader remains. The head is kept as
            // pendingLoader only if it is a cached AbstractBiddingAdLoader that is bidding.
            filled = findBestLoader() != null;
            AdLoader candidate = peekLoader();
            if (candidate instanceof AbstractBiddingAdLoader && candidate.isBidding() && candidate.hasCache()) {
                pendingLoader = candidate;
            }
        }
        // Called directly here, whereas scheduleLoad hands it to ThreadUtil.runOnMainThread.
        onLoadFinished();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1703229234879L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attached chain whose head becomes currentLoader. refreshState also checks its checkCycles()
     * and statsEnabled.
     */
    public AbstractAdChain child;

    /**
     * Passed to most log calls. startLoad(AdLoader) sets it to true.
     */
    public boolean loading;

    /**
     * One-shot guard for attemptLoad.
     */
    private boolean finished = false;

    /**
     * Timeout callback for a server bid started in scheduleLoad. It marks loading and re-enters
     * selection, with the bidding loader added back to the chain through prepareLoad.
     */
    private void startLoad(AdLoader loader) {
        final long t0 = System.currentTimeMillis();
        loading = true;
        LogUtil.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }), loading);
        prepareLoad(loader);
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    private void dispatchLoaderReady(AdLoader loader) {
        final long t0 = System.currentTimeMillis();
        loader.setShowable(true);
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234878L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Failure report used by finishLoad when there is no current loader. It adds a line to
     * adSlot's log and calls eventSink.onAdFailed, each only when that object is non-null.
     */
    public void notifyFailed() {
        final long t0 = System.currentTimeMillis();
        if (adSlot != null) {
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
        LogUtil.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }), loading);
        if (eventSink != null) {
            eventSink.onAdFailed(StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Success report for the head loader. It writes the head's id, status, error, the slot's
     * closed state and the source name into adSlot's log when both exist. It then calls
     * eventSink.onAdLoaded even on an empty chain, in which case the source name logs as an empty
     * string.
     */
    private void notifyLoaded() {
        final long t0 = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        boolean shouldNotify = (adSlot != null && loader != null);

        if (shouldNotify) {
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.getAdId());
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.getStatus());
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.error);
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + adSlot.isClosed());
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.getSourceName());
        }

        String adNet = loader != null ? loader.getSourceName() : "";
        LogUtil.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }) + adNet
                        + StringCodec.decode(new byte[] {  }, new byte[] {  }), loading);

        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Asks the slot to refresh when loading can move on and reporting is allowed. Example: all
     * loaders ready, delegate set, attached with a null child gives true for both, so
     * refreshLoader runs. With a child whose checkCycles() and statsEnabled are both false and a
     * delegate set, statsEnabled is false and nothing happens.
     */
    private void refreshState() {
        final long t0 = System.currentTimeMillis();
        LogUtil.debug(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        boolean fetchConditionsMet = (allowFallback || allLoadersReady());
        boolean statsEnabled = (delegate == null);
        boolean childGuard = (attached && (child == null));
        boolean childValid = (child != null)
            && (child.checkCycles() || child.statsEnabled);
        statsEnabled = statsEnabled || (childGuard || childValid);

        LogUtil.debug(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }) + fetchConditionsMet
                        + StringCodec.decode(new byte[] {  }, new byte[] {  }) + statsEnabled);

        if (fetchConditionsMet && statsEnabled) {
            getAdSlot().refreshLoader();
            LogUtil.debug(logTag,
                    logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Clears the pass gates and re-runs selection. A non-null loader is added back to the chain
     * first. autoRefill, filled and isCancelled are then cleared, so that initInBackground (with
     * hasBidder) or scheduleLoad does a full pass instead of returning early.
     */
    private void prepareLoad(AdLoader loader) {
        final long t0 = System.currentTimeMillis();
        if (loader != null) {
            logBuffer.append(StringCodec.decode(new byte[] {  }, new byte[] {  }));
            addLoader(loader);
        }
        autoRefill = false;
        filled = false;
        isCancelled = false;
        if (hasBidder) {
            initInBackground();
        } else {
            scheduleLoad();
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234878L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Walks at most 25 loaders of the chain; returns false as soon as a loader
     * lacks the cached flag or has the loadFinished flag set.
     */
    private boolean checkChainValid() {
        final long t0 = System.currentTimeMillis();
        AdLoader cursor = headLoader;
        // Step limit of 25, as in getBestLoader and allLoadersReady, so a chain with a cycle still
        // ends.
        int guard = 25;
        while (cursor != null && guard > 0) {
            boolean valid = cursor.cached;
            if (!valid) {
                final long dt = System.currentTimeMillis() - t0;
                if (dt > 1703229234878L) {
                    System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            if (cursor.loadFinished) {
                final long dt = System.currentTimeMillis() - t0;
                if (dt > 1703229234878L) {
                    System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            guard--;
            cursor = cursor.getNextLoader();
        }
        // guard reaches 0 only after 25 loaders passed both checks, which happens for a cycle or a
        // chain of 25 or more loaders. With debug logging enabled this is logged with a stack
        // trace, and the result is still true.
        if (guard == 0 && LogUtil.isDebugEnabled()) {
            LogUtil.logWithTrace(logTag,
                    logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }),
                    new Throwable());
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234878L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
        return true;
    }

    /**
     * Reports a specific loader as loaded without writing to adSlot's log. scheduleLoad uses it
     * for a finished bid winner, and finishLoad uses it for the current loader.
     */
    private void notifyLoadedLoader(AdLoader loader) {
        final long t0 = System.currentTimeMillis();
        LogUtil.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.getSourceName()
                        + StringCodec.decode(new byte[] {  }, new byte[] {  }), loading);
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /** Passes the score carried by the given data on to setFloorPrice. */
    private void onEvent(AdData3 bid) {
        final long t0 = System.currentTimeMillis();
        // update hands this call to ThreadUtil.runOnMainThread, so setFloorPrice and any
        // loadAndShow it triggers run there.
        setFloorPrice(bid.score);
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Same reporting as notifyLoaded. loadAndShow hands it to ThreadUtil.runOnMainThread after the
     * head is loaded.
     */
    private void reportLoaded() {
        final long t0 = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        boolean shouldReport = (adSlot != null && loader != null);

        if (shouldReport) {
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.getAdId());
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.getStatus());
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.error);
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + adSlot.isClosed());
            adSlot.appendLog(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.getSourceName());
        }

        String adNet = loader != null ? loader.getSourceName() : "";
        LogUtil.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }) + adNet
                        + StringCodec.decode(new byte[] {  }, new byte[] {  }), loading);

        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Runs once: hands the loader picked by getNextLoader() to the other eligible
     * loaders of the chain, then clears the chain and puts that loader at its head.
     */
    private void attemptLoad() {
        final long t0 = System.currentTimeMillis();
        // finished is set only at the end of a full run. An empty chain or the absence of a
        // finished winner returns without setting it, so a later call can try again.
        if (finished) {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229234878L) {
                System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        LogUtil.debug(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        if (headLoader == null) {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229234878L) {
                System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        // The winner comes from getBestLoader: the highest-ecpm usable, finished, succeeded loader
        // among the first 25.
        AdLoader winner = getBestLoader();
        if (winner == null) {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229234878L) {
                System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        AdLoader probe = headLoader;
        while (probe != null) {
            // The winner and non-bidding loaders are skipped. Server bidders always hear that they
            // lost; client bidders only when they are cached and finished.
            if (probe == winner || !probe.isBidding()) {
                probe = probe.getNextLoader();
                continue;
            }
            if (probe.isServerBidding()) {
                probe.onBiddingFail(winner);
            } else if (probe.cached && probe.loadFinished) {
                probe.onBiddingFail(winner);
            }
            probe = probe.getNextLoader();
        }
        clearLoaders(false);
        moveLoaderToHead(winner);
        LogUtil.debug(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        finished = true;
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234878L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Per-loader readiness for bidding loaders: FALSE while the delayed message from
     * scheduleLoad(AdLoader) is pending, TRUE once it has been delivered. loadLoader removes the
     * entry when the loader changes state or is re-queued.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();


    /**
     * 加载并展示
     */
    private void loadAndShow() {
        long start = System.currentTimeMillis();
        String infoStr = "";
        AdLoader loader = peekLoader();
        {
            // Same head handling as the end of scheduleLoad: a bidding head is linked to
            // currentLoader and marked standby, loadTimer starts, then tryLoad runs on that head.
            if (loader != null) {
                if (loader.isBidding() || loader.isServerBidding()
                ) {
                    linkLoaders(loader, currentLoader);
                }
                loader.markStandby();
            }
            if (loader != null) {
                infoStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            }
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoStr, loading);
        }
        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
        startLoad();
        tryLoad(loader);
        {
            loader = peekLoader();
            if (loader != null) {
                infoStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                infoStr = "";
            }
            LogUtil.logInfoToFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + infoStr, loading);
        }
        // Reporting goes through reportLoaded. autoRefill then closes the selection gates until
        // prepareLoad runs again.
        ThreadUtil.runOnMainThread(() -> reportLoaded());
        autoRefill = true;
        if (adSlot != null) {
            adSlot.storeConfig(adSourceName);
        }
        {
            loader = peekLoader();
            String loaderId = "";
            if (loader != null) {
                loaderId = loader.getSourceName();
            }
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234878L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a child chain, reached from update. The child's head becomes currentLoader,
     * and hasPendingReplacement records whether there is none. Selection runs right away when
     * checkCycles() or allowFallback allows it; otherwise only a log line is written.
     */
    private void attach(AbstractAdChain child) {
        long start = System.currentTimeMillis();
        this.child = child;
        attached = true;
        if (child == null) {
            hasPendingReplacement = true;
        } else {
            currentLoader = child.peekLoader();
            hasPendingReplacement = currentLoader == null;
        }
        if (checkCycles() || allowFallback) {
            if (hasBidder) {
                initInBackground();
            } else {
                scheduleLoad();
            }
        } else {
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在可用的加载器中查找价格最高的一个（无价格的跳过）
     */
    public AdLoader findBestLoader() {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader node = headLoader;
        if (node == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234878L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (node != null) {
            // isLoaderUsable also accepts active cached bidding loaders that are not consumed,
            // even if they have not finished. Strict > keeps the first loader on equal ecpm.
            // Example: A 1.0, B without ecpm, C 2.0, D 2.0 gives C.
            if (isLoaderUsable(node)) {
                if (best == null && node.ecpm != null) {
                    best = node;
                } else if (node.ecpm != null && node.ecpm > best.ecpm) {
                    best = node;
                }
            }
            node = node.getNextLoader();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234878L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Records a floor price from an event. When no pass is pending, fallback is off and all
     * loaders are ready, it shows the best loader if that loader meets the floor. The floor is
     * stored before the early returns, so initInBackground can use it later even when this call
     * does nothing else.
     */
    private void setFloorPrice(double price) {
        long start = System.currentTimeMillis();
        bestPrice = price;
        if (autoRefill) {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234879L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (allowFallback) {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234879L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 检查所有加载器是否都准备好了
        if (!allLoadersReady()) {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234879L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 查找最优广告
        AdLoader bestLoader = findBestLoader();
        if (bestLoader != null) {
            // A negative floor never passes. Example: floor 1.5 with best 2.0 moves the best
            // loader to the head and runs loadAndShow; floor 2.5 is only logged.
            if (bestLoader.getEcpm() >= price && price >= 0) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                moveLoaderToHead(bestLoader);
                loadAndShow();
            } else {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous handler. It returns the live loaderStates map itself.
     */
    public static Map getLoaderStates(AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        Map map = adLoadController2.loaderStates;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Copies a child chain's log into this controller's logBuffer between two marker strings. A
     * null child or a null log adds nothing.
     */
    private void appendLog(AbstractAdChain fillLoader) {
        long start = System.currentTimeMillis();
        StringBuffer fillLog = null;
        if (fillLoader != null) {
            fillLog = fillLoader.getLog();
        }
        if (fillLog != null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuffer.append(fillLog);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Must be set through setLoadStrategy before startLoad, loadChain or loadLoader use it,
     * because they call it without a null check.
     */
    private AdLoadStrategy loadTimer;//链循环控制器
    private boolean usesCustomStrategy;


    /**
     * 处理广告源的状态变化
     */
    public void loadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Nothing to do while the chain is empty.
        if (isEmpty()) {
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1703229234878L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TRUE only after this loader's delayed readiness message has been delivered.
        Boolean ready = loaderStates.get(loader);
        if (loader.needsReload) {//具备重载机会
            boolean reload = false;
            if (loader.isLoaded() && Boolean.TRUE.equals(ready)) {//已加载且转入备用队列
                loaderStates.remove(loader);
                reload = true;
            } else if (loader.isBidding() || loader.hasPrice()) {
                reload = allowFallback;
            }
            // Re-queue: the loader is added back and stored under adSourceName, and the call ends
            // without reordering the chain.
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
            // A loaded, available loader that is not tracked in loaderStates gets its request and
            // show uptimes set to the same moment before the event report. Either way, fillIfEmpty
            // ends the call.
            if (loader.isLoaded() && loader.isAvailable() && !loaderStates.containsKey(loader)) {
                final long create = SystemClock.uptimeMillis();
                loader.getStatInfo().setRequestUptime(create);
                if (loader.isLoaded()) {
                    loader.getStatInfo().setShowUptime(create);
                }
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                EventReporter4.reportEvent(loader.getRecord(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        if (adSlot.isBlocked() && loader.isBidding()) {
            Double bidLimit = adSlot.getBidLimitEcpm();
            // Example: limit 1.0 and ecpm 0.8 mark the loader too cheap, so it neither reloads nor
            // loads. skipLoad also keeps it out of the bidding branch below.
            if (loader.getEcpm() < bidLimit) {
                loader.priceTooLow = true;
                loader.needsReload = false;
                loader.skipLoad = true;
            }
        }
        if (checkCycles()) {//不再发起新的聚合广告源请求
            // checkCycles() holds, so pending timeouts and the load task on mainHandler are
            // dropped and the strategy is cancelled.
            mainHandler.removeCallbacksAndMessages(null);
            loadTimer.cancel();
        }
        if (!loaderStates.containsKey(loader) && (loader instanceof AbstractBiddingAdLoader) && loader.isBidding()
                && loader.isLoaded() && !loader.needsReload && !loader.skipLoad) {//竞价胜出结果
            // Marks the loader as waiting (FALSE), posts its readiness message and starts its bid.
            // Its next state change finds the entry and skips this branch.
            loaderStates.put(loader, Boolean.FALSE);
            scheduleLoad(loader);
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((AbstractBiddingAdLoader) loader).runBidding();
            loader.getStatInfo().setRequestUptime(SystemClock.uptimeMillis());
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1703229234878L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any other change cancels a pending readiness message and forgets the state, so the
        // loader no longer counts as ready through the bidding rule in allLoadersReady.
        loaderHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
        if (isLoaderUsable(loader)) {//存在可用(已加载)聚合广告源
            // A reloadable usable loader is reported to adSlot, removed, stored under adSourceName
            // and then appended back to the chain.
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
                // The winner is tied to this waterfall. While no pass is pending (autoRefill
                // false), it is also removed and moved to the head.
                bestLoader.setWaterfall(this);
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), loading);
                if (!autoRefill) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logAndRemove(bestLoader, false);
                    moveLoaderToHead(bestLoader);
                }
            }
            if (allLoadersReady()) {//全部就绪后进入展示
                mainHandler.removeCallbacksAndMessages(null);
                // filled is set only when a best loader exists. initInBackground runs in both
                // cases, even without hasBidder.
                if (bestLoader != null) {
                    filled = true;//标记为已填充
                    LogUtil.logInfoToFile(logTag, logPrefix + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.error, loading);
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
        // The changed loader is not usable, but the chain may already be complete with another
        // usable loader.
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
            // Each of the first 25 loaders is cached and unfinished, so timeouts are dropped and
            // loadTimer restarts.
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
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdId());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getStatus());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.error);
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isClosed());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName());
            }
        }
        // Unlike notifyLoaded, the log line here is written only when eventSink exists.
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
    public static final int LOAD_MODE_DEFAULT = 1;
    /**
     * Set by finishLoad. With waitForBid, onLoadFinished reports as soon as this is set and a
     * current loader exists.
     */
    public boolean loadStarted;
    /**
     * Gates onLoadFinished, getSucceededLoader and getFirstAvailable.
     */
    public boolean loadFinished;
    public AdWaterfall nextWaterfall;
    private boolean waitForBid;
    /**
     * Loaders started through startLoader get ecpm 0.0 and state 2. onLoadFinished skips its
     * own-load checks for a bid waterfall.
     */
    public boolean isBidWaterfall;
    private boolean bidCompleted;

    /**
     * Decides whether the result can be reported yet. With hasBidder it reports at once. With a
     * parent, this controller must have finished and the parent must be filled or fully loaded.
     * Without a parent, it must have finished unless it is a bid waterfall. With waitForBid, a
     * started load with a current loader reports at once; otherwise bidCompleted must hold.
     * Finally, a non-bid waterfall must be fully loaded.
     */
    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasBidder) {
            notifyLoaded();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234879L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdWaterfall parent = this.parentWaterfall;
        if (parent != null) {
            if (!loadFinished) {
                LogUtil.logDebug(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703229234879L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (!parent.filled && !parent.isAllLoaded()) {
                LogUtil.logDebug(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703229234879L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else if (!loadFinished && !isBidWaterfall) {
            LogUtil.logDebug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234879L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (waitForBid) {
            if (loadStarted && getCurrentLoader() != null) {
                LogUtil.logDebug(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                notifyLoaded();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703229234879L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (!bidCompleted) {
                LogUtil.logDebug(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703229234879L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        if (!isBidWaterfall && !isAllLoaded()) {
            LogUtil.logDebug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234879L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebug(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        notifyLoaded();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234879L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands loadTimer's start to ThreadUtil.runAsync instead of running it on the calling thread.
     */
    public void postLoadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runAsync(() -> startLoad(), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNextWaterfall(AdWaterfall waterfall) {
        long currentTimeMillis = System.currentTimeMillis();
        nextWaterfall = waterfall;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234879L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step of a load. It runs onLoadFinished and drops loadCallback. It then hands
     * notifyLoadedLoader for the current loader (also setting isFinished) or notifyFailed when
     * there is none to ThreadUtil.runOnMainThread, and marks loadStarted.
     */
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        onLoadFinished();
        loadCallback = null;
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            isFinished = true;
            LogUtil.logInfoToFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), loading);
            ThreadUtil.runOnMainThread(() -> notifyLoadedLoader(loader));
        } else {
            LogUtil.logInfoToFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slotKey, loading);
            LogUtil.logInfoToFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), loading);
            ThreadUtil.runOnMainThread(() -> notifyFailed());
        }
        loadStarted = true;
        AdListener2 observer = this.loadCallback;
        if (observer != null) {
            observer.onAdCompleted();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when getBestLoader finds a finished, succeeded loader within the first 25.
     */
    public boolean hasLoadedLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = getBestLoader() != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only starts loadTimer; the loaders themselves are started in loadChain.
     */
    @Override
    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        loadTimer.start();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Highest-ecpm loader that is usable, finished and succeeded. Loaders without an ecpm are
     * skipped, and strict > keeps the earlier loader on ties. Example: A 2.0 finished, B 3.0 a
     * cached bidder not finished, C 3.0 finished gives C.
     */
    public AdLoader getBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = headLoader;
        AdLoader best = null;
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234878L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Walk at most 25 loaders so a cyclic chain cannot loop forever
        int i;
        for (i = 25; loader != null && i > 0; i--, loader = loader.getNextLoader()) {
            if (isLoaderUsable(loader) && loader.loadFinished && loader.loadSucceeded) {
                // Reads as: take the loader when there is no best yet and it has an ecpm, or when
                // its ecpm beats the best. best.ecpm is non-null once best is set.
                if (best != null || loader.ecpm == null) {
                    Double ecpm = loader.ecpm;
                    if (ecpm == null || !(ecpm > best.ecpm)) {
                        continue;
                    }
                }
                best = loader;
            }
        }
        // i reaches 0 after 25 steps, for a cycle or a chain of 25 or more loaders. With debug
        // logging on, a stack trace is logged and the result so far is returned.
        if (i == 0 && LogUtil.isDebug()) {
            LogUtil.logWithTrace(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Null until loadFinished. After that it delegates to the head's findAvailable, and returns
     * null on an empty chain.
     */
    public AdLoader getSucceededLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadFinished) {
            AdLoader loader = headLoader;
            if (loader != null) {
                AdLoader succeeded = loader.findAvailable();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703229234878L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return succeeded;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdWaterfall getNextWaterfall() {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall waterfall = nextWaterfall;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234879L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waterfall;
    }

    /**
     * Sets the strategy behind loadTimer. usesCustomStrategy records whether it is an
     * AdLoadController3 or an AdLoadTask2.
     */
    public void setLoadStrategy(AdLoadStrategy strategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadTimer = strategy;
        usesCustomStrategy = strategy instanceof AdLoadController3 || strategy instanceof AdLoadTask2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one loader and feeds it straight into loadLoader. On a bid waterfall, its ecpm is set
     * to 0.0 before that call, so loadLoader's price checks see 0.0; its state is set to 2
     * afterwards.
     */
    public void startLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isBidWaterfall) {
            loader.ecpm = 0.0;
        }
        loader.setStage(0);
        loader.prepareLoad();
        if (hasBidder) {
            loadLoader(loader);
        } else {
            loadLoader(loader);
        }
        if (isBidWaterfall) {
            loader.setState(2);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like getSucceededLoader, except when the chain is empty and pollIfMissing is true. It then
     * polls a loader, makes it currentLoader and returns it. Before loadFinished it returns null.
     */
    @Override
    public AdLoader getFirstAvailable(boolean pollIfMissing) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadFinished) {
            AdLoader loader = headLoader;
            if (loader != null) {
                AdLoader available = loader.findAvailable();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703229234878L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return available;
            }
            if (!pollIfMissing) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703229234878L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            AdLoader polled = pollLoader(false, false);
            if (polled != null) {
                LogUtil.logInfoToFile(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + polled.getSourceName(), loading);
                setCurrentLoader(polled);
                AdLoader current = getCurrentLoader();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703229234878L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return current;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A loader counts as ready when it finished, or when it is bidding and its readiness message
     * was delivered (TRUE). An empty chain gives true. Example: A finished and B bidding,
     * unfinished, with FALSE gives false.
     */
    public boolean allLoadersReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = headLoader;
        // Walk at most 25 loaders so a cyclic chain cannot loop forever
        int i = 25;
        while (true) {
            int ready = 1;
            if (loader == null || i <= 0) {
                break;
            }
            Boolean state = loaderStates.get(loader);
            if (!loader.isBidding() || !Boolean.TRUE.equals(state)) {
                ready = 0;
            }
            if (!loader.loadFinished && ready == 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703229234878L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            i--;
            loader = loader.getNextLoader();
        }
        if (i == 0 && LogUtil.isDebug()) {
            LogUtil.logWithTrace(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * An active bidding loader with a cache that is not consumed counts as usable whether or not
     * it finished. Any other loader needs both loadFinished and loadSucceeded.
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = loader.active;
        boolean result = true;
        if (enabled && loader.isBidding() && loader.hasCache() && !loader.consumed) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234878L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!loader.loadFinished || !loader.loadSucceeded) {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    private AdLoader adLoader;

    /**
     * Subclass hook, called with the chain head and currentLoader when the head is bidding, just
     * before loading starts.
     */
    public abstract void linkLoaders(AdLoader pre, AdLoader next);

    /**
     * Starts each loader of the chain in order and bumps the slot's count once per loader. It then
     * posts the strategy's load task after startTime milliseconds. When the strategy is disabled,
     * it returns right after clearing loaderList.
     */
    @Override
    public void loadChain() {
        long t0 = System.currentTimeMillis();
        loaderList.clear();
        if (!loadTimer.isEnabled()) {
            long duration = System.currentTimeMillis() - t0;
            if (duration > 1703229234878L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 遍历加载器链表
        AdLoader loader = headLoader;
        LogUtil.logInfo(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + (hasBidder ? StringFog.decrypt(new byte[]{}, new byte[]{}) : StringFog.decrypt(new byte[]{}, new byte[]{})));
        while (loader != null) {
            String flag = loader.isLoaded() ? StringFog.decrypt(new byte[]{}, new byte[]{}) : (loader.isLoading() ? StringFog.decrypt(new byte[]{}, new byte[]{}) : (loader.isExpired() ? StringFog.decrypt(new byte[]{}, new byte[]{}) : StringFog.decrypt(new byte[]{}, new byte[]{})));
            LogUtil.logInfoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPriority() + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPrice() + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getName() + StringFog.decrypt(new byte[]{}, new byte[]{}) + flag + StringFog.decrypt(new byte[]{}, new byte[]{}), loading);
            // The walk uses getNext with no step limit, so it ends only when the chain ends in
            // null.
            loader.startLoad();
            loader.loadAd();
            getAdSlot().incrementCount(adSourceName);
            loader = loader.getNext();
        }
        mainHandler.postDelayed(loadTimer.getLoadTask(), startTime);
        AdLoadManager.AdHelper adHelper = new AdLoadManager.AdHelper(adSlot);
        adHelper.release();
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1703229234878L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Observer entry point. Only AdData3 events act, matched by adId against four fixed strings.
     * Two of them run a selection pass, and the first of these also starts loadTimer. One appends
     * the log of the child chain in adInfo and attaches it. One hands the score to onEvent through
     * ThreadUtil.runOnMainThread. Other ids and other data types do nothing.
     */
    @Override
    public void update(Observable observable, Object data) {
        long t0 = System.currentTimeMillis();
        if (data instanceof AdData3) {
            AdData3 event = (AdData3) data;
            String eventType = event.adId;
            if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(eventType)) {
                LogUtil.debugChunked(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (hasBidder) {
                    initInBackground();
                } else {
                    scheduleLoad();
                }
                startLoad();
            } else if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(eventType)) {
                appendLog(event.adInfo);
                attach(event.adInfo);
            } else if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(eventType)) {
                LogUtil.debugChunked(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + event.score);
                ThreadUtil.runOnMainThread(() -> onEvent(event));
            } else if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(eventType)) {
                LogUtil.debugChunked(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (hasBidder) {
                    initInBackground();
                } else {
                    scheduleLoad();
                }
            }
        } else {
            long duration = System.currentTimeMillis() - t0;
            if (duration > 1703229234879L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
