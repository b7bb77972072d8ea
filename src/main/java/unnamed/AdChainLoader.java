/*
 * Keeps one ad loader in a waterfall chain, records whether the last load filled, and decides at
 * show time which loader actually displays. Loading runs loadChain, which posts reloadCurrent to
 * the main thread, then loadLoader on headLoader, then dispatchLoad, which reads the loader's
 * finished result, stores it in filled and posts the loaded or failed callback. showAd later
 * checks filled, takes the loader from peekLoader, swaps it out when it is cancelled, expired or
 * beaten by another candidate, and shows a copy of the winner. headLoader, filled and eventSink
 * are the state these steps share, and create attaches the source loader that becomes headLoader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Chain-level loader; the queue operations called here, such as peekLoader, addLoader, getLoader
 * and moveLoaderToHead, come from the inherited waterfall.
 */
public class AdChainLoader extends AdWaterfall {

    public AdChainLoader(ClientSettings settings) {
        super(settings);
        // loadType takes one of two decoded labels depending on the inherited biddingEnabled flag,
        // which is read only after super(settings) has run.
        String loadType ;
        if (biddingEnabled) {
            loadType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            loadType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        // logPrefix joins the slot key, the settings tag, the ad type and loadType between decoded
        // separators; every LogUtil message in this class starts with it.
        this.logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{})
                + this.slotKey
                + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + settings.getTag()
                + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loadType
                + StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Builds a chain around one source loader; the result has headLoader and tailLoader set to
     * source, and source is queued and owned by the chain unless another AdChainLoader already
     * owns it.
     */
    public static AdChainLoader create(ClientSettings settings, AdLoader source) {
        // Each method here records its start time and, before each return, prints the elapsed
        // milliseconds only when they exceed the fixed threshold; this check never changes a
        // method's result.
        long startTime = System.currentTimeMillis();

        AdChainLoader chainLoader = new AdChainLoader(settings);
        chainLoader.attachLoader(source);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return chainLoader;
    }

    /**
     * Reports a load that has already finished rather than starting one: it reads
     * loader.loadSucceeded, stores the outcome in filled and posts the matching listener callback.
     */
    private void dispatchLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // An empty queue returns without touching filled or calling back, so listeners hear
        // nothing for an empty chain.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (loader.loadSucceeded) {
            // filled is set before the callback is posted, so by the time notifyAdLoaded runs,
            // showAd already sees the chain as filled.
            this.filled = true;
            // The loader from peekLoader only feeds the log text; when it is null, loaderInfo
            // stays empty and the success path carries on.
            AdLoader current = peekLoader();

            String loaderInfo;
            if (current != null) {
                loaderInfo = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + current.getAdSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + current.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + current.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                loaderInfo = "";
            }

            LogUtil.logInfoToFile(this.logTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + loader.getSourceType()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + loader.getPositionId(),
                    this.loading);
            LogUtil.logInfoToFile(this.logTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, this.loading);
            // The listener call is handed to ThreadUtil.runOnMainThread instead of being made
            // inline.
            ThreadUtil.runOnMainThread(() -> this.notifyAdLoaded());
        } else {
            // A failed load clears filled, so a later showAd takes its early -500 path.
            this.filled = false;
            ThreadUtil.runOnMainThread(() -> this.notifyAdFailed());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();

        // eventSink is copied to a local before the null check, so the check and the call use the
        // same reference even if the field is reassigned in between.
        AdListener2 adEventListener = eventSink;
        if (adEventListener != null) {
            adEventListener.onAdFailed(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();

        // A success log line is written before the listener's onAdLoaded, using the same
        // local-copy pattern as notifyAdFailed.
        LogUtil.logInfoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.loading);
        AdListener2 adEventListener = eventSink;
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Runs as the task posted by loadChain; loadLoader ignores a null headLoader, so a chain
     * without a head does nothing here.
     */
    private void reloadCurrent() {
        long startTime = System.currentTimeMillis();

        loadLoader(this.headLoader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Head and tail are set to the loader first, so they point at it even when the loader is
        // not added to this queue.
        this.headLoader = loader;
        this.tailLoader = loader;

        // The condition holds for an unowned loader or one owned by anything other than an
        // AdChainLoader; a loader already held by another chain is left out of this queue and
        // keeps its owner.
        if (loader.getOwner() == null || !(loader.getOwner() instanceof AdChainLoader)) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);

            // Head and tail are assigned again after addLoader, so both end on this loader
            // whatever addLoader does to them.
            this.headLoader = loader;
            this.tailLoader = loader;

            loader.setOwner(this);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Only the timing check runs here; loading goes through loadChain, loadLoader and startLoader
     * instead.
     */
    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Likewise only the timing check runs; load results are handled in dispatchLoad.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Answers whether the loader from peekLoader can be shown, replacing a stale one on the way; a
     * null from peekLoader means false.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = peekLoader();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Only bidding, preloaded or cached loaders are checked for staleness, so a plain loader
        // returns true even if AdCacheEntry would count it as expired. A stale one is swapped for
        // getLoader's pick, with its cache flag passed through.
        if ((loader.isBidding() || loader.isPreloaded() || loader.isFromCache())
                && (loader.shouldReportCancel() || AdCacheEntry.isExpired(loader))) {
            AdLoader nextLoader = getLoader(loader.isFromCache());
            if (nextLoader != null) {
                LogUtil.logInfoToFile(this.logTag,
                        this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.getPositionId(),
                        this.loading);

                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stale loader is handed back through addLoader before the replacement is
                // moved to the head.
                addLoader(loader);
                moveLoaderToHead(nextLoader);

                // The recursive call re-checks whatever peekLoader now returns, so a run of stale
                // replacements is walked until one passes or getLoader returns null. Example:
                // stale cached A gives way to stale cached B, which gives way to fresh C; if each
                // move puts the loader under peekLoader, the third check returns true.
                boolean result = canLoad();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // A stale loader with no replacement leaves nothing showable, so the answer is false.
            return false;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Picks the loader to display and shows a copy of it, or reports an error code through
     * dispatchEvent or eventSink.onAdError; it may call itself after swapping in a replacement.
     */
    @Override
    public void showAd(Activity activity, int position) {
        long startTime = System.currentTimeMillis();

        LogUtil.logInfoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.loading);

        // A chain that never filled, or whose last load failed, stops here with code -500 and
        // shows nothing.
        if (!this.filled) {
            LogUtil.logInfoToFile(this.logTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.loading);

            dispatchEvent(new TypedLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        AdLoader nextLoader = peekLoader();
        if (nextLoader == null) {
            // With a slot that has error reporting on and a listener present, the empty-queue case
            // goes straight to onAdError with 506; otherwise it goes through dispatchEvent with
            // 509.
            if (getAdSlot() != null && AdLoadManager.isErrorReportEnabled(getAdSlot()) && eventSink != null) {
                eventSink.onAdError(new TypedLabel(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            LogUtil.logInfoToFile(this.logTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    this.loading);

            dispatchEvent(new TypedLabel(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Ownership is taken before the checks below, so even a loader that is then rejected is
        // tied to this chain.
        nextLoader.setOwner(this);
        LogUtil.logInfoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.loading);

        boolean shouldReportCancel = nextLoader.shouldReportCancel();
        boolean isCacheExpired = AdCacheEntry.isExpired(nextLoader);
        if (shouldReportCancel || isCacheExpired) {
            String reason;
            // When both conditions hold, the cancel reason wins because shouldReportCancel is
            // tested first.
            if (shouldReportCancel) {
                reason = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                reason = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            LogUtil.logInfoToFile(this.logTag,
                    this.logPrefix + reason + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + nextLoader.getPositionId(),
                    this.loading);

            // nextLoader is put back before polling, so pollLoader can hand it straight back; that
            // result is turned into null just below so showAd does not recurse on the same stale
            // loader without end.
            addLoader(nextLoader);
            AdLoader replacement = pollLoader(nextLoader.isFromCache(), true);
            if (replacement == nextLoader) {
                replacement = null;
            }

            if (replacement != null) {
                LogUtil.logInfoToFile(this.logTag,
                        this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + replacement.getPositionId(),
                        this.loading);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stale loader is removed and the replacement moved to the head before the
                // recursive call, which repeats every check on the replacement; it may itself be
                // swapped out.
                logAndRemove(nextLoader, false);
                moveLoaderToHead(replacement);
                showAd(activity, position);
            } else {
                LogUtil.logInfoToFile(this.logTag,
                        this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        this.loading);

                // As in the empty-queue case, the error-report route records the failure and gives
                // 506 through onAdError; otherwise the failure is recorded with the reason text
                // and sent through dispatchEvent as 503.
                if (getAdSlot() != null
                        && AdLoadManager.isErrorReportEnabled(getAdSlot())
                        && eventSink != null) {
                    nextLoader.recordFailure(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    eventSink.onAdError(new TypedLabel(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234900L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }

                nextLoader.recordFailure(StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + reason);
                dispatchEvent(new TypedLabel(503, reason));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtil.debugChunked(this.logTag,
                this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + nextLoader.getPositionId());
        // This flag comes from AdCacheManager2.hasCachedAd, not from AdCacheManager2.isCacheValid;
        // the two are consulted separately below.
        boolean isCacheValid = AdCacheManager2.hasCachedAd(nextLoader);
        AdLoader bestLoader;
        // hasBidder picks between selectLoader, which yields one candidate or null, and
        // getLoaderArray, whose first slot is the candidate and second the loader passed on to
        // AdChainUpdater.
        if (!this.hasBidder) {
            // 非竞价广告
            bestLoader = selectLoader(nextLoader, isCacheValid);
            if (bestLoader != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // nextLoader goes back into the queue and the chosen candidate moves to the head
                // before the show below.
                addLoader(nextLoader);
                moveLoaderToHead(bestLoader);

                // Only a non-bidding nextLoader is stored under adSourceName, and only then is
                // that name saved in the slot config.
                if (!nextLoader.isBidding()) {
                    putLoader(adSourceName, nextLoader);
                    getAdSlot().storeConfig(adSourceName);
                }

                LogUtil.debugChunked(this.logTag,
                        this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + bestLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + nextLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // With no other candidate, nextLoader is shown itself unless
                // AdCacheManager2.isCacheValid holds for it; in that case the show is refused: any
                // bid is cancelled, event type 1 is sent for its record, filled is cleared and the
                // listener gets -500.
                if (!AdCacheManager2.isCacheValid(nextLoader)) {
                    LogUtil.debugChunked(this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    bestLoader = nextLoader;
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logWarn(this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    if (nextLoader.isBidding()) {
                        LogUtil.debugChunked(this.logTag,
                                this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nextLoader.cancelBid();
                    }

                    EventReporter4.sendEvent(nextLoader.getRecord(), 1);
                    this.filled = false;
                    if (this.eventSink != null) {
                        this.eventSink.onAdError(
                                new TypedLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234900L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            // 竞价广告处理逻辑
            AdLoader[] loaderArray = getLoaderArray(nextLoader, isCacheValid);
            // getLoaderArray must return at least two slots; index 0 is null-checked here, while
            // index 1 is passed on unchecked.
            bestLoader = loaderArray[0];
            AdLoader goodLoader = loaderArray[1];
            if (bestLoader != null) {
                // In this path nextLoader's bid is cancelled as soon as another candidate is
                // chosen, before it goes back into the queue.
                if (nextLoader.isBidding()) {
                    nextLoader.cancelBid();
                }
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(nextLoader);
                moveLoaderToHead(bestLoader);

                if (!nextLoader.isBidding()) {
                    putLoader(adSourceName, nextLoader);
                    getAdSlot().storeConfig(adSourceName);
                }
                // Unlike the non-bidding path, event type 1 is also sent for the displaced
                // nextLoader when AdCacheManager2.isCacheValid holds for it.
                if (AdCacheManager2.isCacheValid(nextLoader)) {
                    EventReporter4.sendEvent(nextLoader.getRecord(), 1);
                }

                LogUtil.debugChunked(this.logTag,
                        this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + bestLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + nextLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Same fallback as the non-bidding path: show nextLoader itself, or refuse with
                // -500 after cancelling its bid and sending event type 1.
                if (!AdCacheManager2.isCacheValid(nextLoader)) {
                    LogUtil.debugChunked(this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bestLoader = nextLoader;
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logWarn(this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));

                    if (nextLoader.isBidding()) {
                        LogUtil.debugChunked(this.logTag,
                                this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nextLoader.cancelBid();
                    }

                    EventReporter4.sendEvent(nextLoader.getRecord(), 1);
                    this.filled = false;
                    if (this.eventSink != null) {
                        this.eventSink.onAdError(
                                new TypedLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234900L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }

            // AdChainUpdater runs only when adSlot exists and the winner's eCPM is not below the
            // slot limit, the same test that decides below whether anything is shown.
            if (this.adSlot != null && !this.adSlot.isEcpmBelowLimit(null, bestLoader)) {
                AdChainUpdater.update(bestLoader, nextLoader, goodLoader);
            }
        }

        // The winner is not shown directly: a copy bound to this context, slot, config, placement
        // and listener is made, owned by this chain and shown. A missing adSlot or an eCPM below
        // the limit sends bestLoader to reportLoad instead, with no show.
        if (this.adSlot != null && !this.adSlot.isEcpmBelowLimit(null, bestLoader)) {
            AdLoader finalLoader = bestLoader.copyWith(this.context, getAdSlot(), this.config, this.placementId,
                    this.eventSink);
            finalLoader.setOwner(this);
            finalLoader.show(activity, position);
        } else {
            reportLoad(bestLoader);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns a usable loader only for a filled chain: with a head it delegates to
     * headLoader.findAvailable, and without one it needs reload to pull a non-cache loader through
     * getLoader(false).
     */
    @Override
    public AdLoader getFirstAvailable(boolean reload) {
        long startTime = System.currentTimeMillis();

        // Example: filled false returns null whatever reload is; filled true with no headLoader
        // and reload false also returns null.
        if (!this.filled || this.headLoader == null) {
            if (this.filled && reload) {
                AdLoader candidate = getLoader(false);
                if (candidate != null) {
                    LogUtil.logInfoToFile(this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + candidate.getPositionId(),
                            this.loading);

                    moveLoaderToHead(candidate);
                    // The result is read back through peekLoader after the move rather than
                    // returning candidate directly.
                    AdLoader head = peekLoader();

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234900L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return head;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        AdLoader available = this.headLoader.findAvailable();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return available;
    }

    /**
     * Null-guarded entry to dispatchLoad; reloadCurrent relies on it because headLoader may be
     * null.
     */
    @Override
    public void loadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        LogUtil.logInfoToFile(this.logTag,
                this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + loader.getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.loading);
        dispatchLoad(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same as loadLoader without the null guard; loader must be non-null, since its getSourceType
     * is read before dispatchLoad.
     */
    @Override
    public void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtil.logInfoToFile(this.logTag,
                this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + loader.getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.loading);
        dispatchLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Starts a chain load: an empty queue stops here, otherwise reloadCurrent is handed to
     * ThreadUtil.postToMain with false as its second argument.
     */
    @Override
    public void loadChain() {
        long startTime = System.currentTimeMillis();

        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // headLoader is dereferenced for this log, so a non-empty queue is expected to come with a
        // head set, as attachLoader does.
        LogUtil.logInfo(this.logTag,
                this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + this.headLoader.getPositionId());
        ThreadUtil.postToMain(() -> this.reloadCurrent(), false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
