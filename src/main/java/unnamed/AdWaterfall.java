/*
 * Keeps a doubly linked chain of ad loaders for one placement and supplies the shared plumbing
 * that concrete waterfalls build their loading strategy on. The constructor copies a
 * ClientSettings snapshot into fields; subclasses then fill the chain with appendLoader,
 * setSingleLoader or moveLoaderToHead, and later unlink loaders through logAndRemove. Loads run on
 * the main thread through loadAsync and removeAsync, and each loader's loadStarted flag makes the
 * first of loadNow or loadWithStats win. tryLoad can replace the chain with a single cached
 * loader, and applyBidPrices turns per-source prices into lookup results that it pushes to the
 * loaders, the slot and a chain of parent waterfalls. logBuffer collects a text trace of every
 * chain edit, and checkCycles posts that trace when it finds a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses provide the abstract loading steps, while the fields stay public and are read and
 * written directly by this class and by the loaders it links. Most methods time themselves with
 * System.currentTimeMillis and print a line only when the elapsed milliseconds exceed a fixed
 * threshold, so that code has no effect on the return values.
 */
public abstract class AdWaterfall {
    /**
     * Comes from the slot's ad position and serves as the key under which tryLoad stores a
     * displaced loader in the slot.
     */
    public final String adSourceName;
    /**
     * Read from the settings count; applyBidPrices pushes lookup results into each chained loader
     * only when this is 0.
     */
    public final int adType;
    /**
     * Read from the settings version and passed to ConfigLookup.findResult during bid price
     * handling.
     */
    public final int maxCount;
    /**
     * Set through setParent, which only accepts the same runtime class. destroy walks upward
     * through it, applyBidPrices copies bid results along it, and fillIfEmpty acts only when it is
     * null.
     */
    public AdWaterfall parent;
    public final String sourceKey;
    public final Context context;
    public List<AdLoader> loaderList;
    /**
     * Taken from FeatureFlags2.shouldForceRefresh once, at construction, and not re-read later.
     */
    public boolean hasBidder;
    // first and last loader of the doubly linked loader chain
    public AdLoader headLoader;
    /**
     * Must be non-null whenever headLoader is non-null, because appendLoader links a new loader
     * behind it without a null check.
     */
    public AdLoader tailLoader;
    public long startTime;
    /**
     * Grows with a line for every append, move, removal and cycle; checkCycles posts its whole
     * content with EventReporter4.
     */
    public StringBuffer logBuffer;
    @Nullable
    public AdListener2 eventSink;
    public String placementId;
    /**
     * Passed as the first argument to ConfigLookup.findResult in applyBidPrices.
     */
    public final int sourceId;
    public final ViewState config;
    public boolean reported;
    /**
     * When true, loadWithStats writes a BidRecordCache entry after starting a loader.
     */
    public boolean statsEnabled;
    /**
     * Slot manager from the settings options; loader creation, selection, counters and cache
     * lookups all go through it.
     */
    public final AdLoadManager adSlot;
    /**
     * Maps each source key to its lookup result, or to null when no target waterfall was given. It
     * is null when applyBidPrices received no prices, and the same map object is shared with the
     * target waterfall and its parents.
     */
    public Map<String, ConfigLookup.LookupResult> bidResults;
    public boolean biddingEnabled;
    public boolean cacheEnabled;
    @Nullable
    public final String bidKey;
    public ClientSettings.Lease sourceInfo;
    public int loadCount;
    /**
     * Set to true by tryLoad when a cached loader replaces the chain and the caller passed no
     * loader of its own.
     */
    public boolean filled;
    public boolean enabled;
    public boolean ready;
    public boolean destroyed;
    /**
     * Built from the slot's cache key and used as the tag for every log call in this class.
     */
    public String logTag;
    public final String slotKey;
    /**
     * Prepended to the text of each log message that this class writes.
     */
    public String logPrefix;
    public boolean loading;
    /** 每个加载器的超时（毫秒），由 AdLoadDispatcher 设置。 */
    public int loadTimeout;

    /**
     * adSlot must be assigned first, because adSourceName and logTag are derived from it a few
     * lines later; assigning it later would throw on a null slot.
     */
    public AdWaterfall(ClientSettings adConfig) {
        this.adSlot = adConfig.getOptions();
        this.placementId = adConfig.getLabel();
        this.adType = adConfig.getCount();
        this.slotKey = adConfig.getDetail();
        this.sourceKey = adConfig.getSummary();
        this.adSourceName = adSlot.getAdPosition();
        this.eventSink = adConfig.getCallback();
        this.config = adConfig.getProvider();
        this.context = adConfig.getContext();
        this.maxCount = adConfig.getVersion();
        this.sourceInfo = adConfig.getSession();
        this.loadCount = adConfig.getPriority();
        this.ready = false;
        this.logTag = adSlot.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaderList = new ArrayList<>();
        this.hasBidder = FeatureFlags2.getInstance().shouldForceRefresh();
        this.logBuffer = new StringBuffer();
        this.biddingEnabled = adConfig.isEnabled();
        this.cacheEnabled = adConfig.isVisible();
        this.bidKey = adConfig.getTitle();
        this.sourceId = adConfig.getLevel();
        this.reported = false;
    }

    /**
     * peekLoader calls this with true and isHead with false; the subclass defines what the flag
     * changes.
     */
    public abstract AdLoader getFirstAvailable(boolean z);

    public abstract void loadChain();

    public abstract boolean canLoad();

    /**
     * Reached only through loadWithStats, after the loader has been prepared and marked as
     * started.
     */
    public abstract void loadLoader(AdLoader adLoader);

    /**
     * Reached only through loadNow, after the loader has been prepared and marked as started.
     */
    public abstract void startLoader(AdLoader adLoader);

    public abstract void onLoadFinished();

    public abstract void showAd(Activity activity, int i);

    /**
     * fillIfEmpty calls this on a root waterfall once checkCycles reports a valid chain.
     */
    public abstract void startLoad();

    /**
     * Runs on the main thread via loadAsync. loadStarted is set before startLoader so that any
     * nested or repeated request for the same loader returns early instead of preparing it twice.
     */
    private void loadNow(AdLoader loader1) {
        long start = System.currentTimeMillis();
        if (loader1.loadStarted) {
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234883L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        loader1.prepareLoad();
        loader1.loadStarted = true;
        startLoader(loader1);
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234883L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same once-only guard as loadNow, sharing the same loadStarted flag, but it hands the loader
     * to loadLoader. It runs on the main thread via removeAsync.
     */
    private void loadWithStats(AdLoader loader1) {
        long start = System.currentTimeMillis();
        if (loader1.loadStarted) {
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234883L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        loader1.prepareLoad();
        loader1.loadStarted = true;
        loadLoader(loader1);
        // The record is written after loadLoader returns and carries the loader's source, code,
        // position, name, index, ratio and label, with both boolean flags false and the current
        // time.
        if (statsEnabled) {
            BidRecordCache.getInstance().putRecord(false, loader1.getSourceId(), loader1.getCodeId(), loader1.getPositionId(), loader1.getSourceName(), loader1.getIndex(), loader1.getItemRecord().getRatioOrDefault(), loader1.getItemRecord().getLabel3(), false, System.currentTimeMillis());
        }
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234883L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every event goes to the sink's onAdShowFailed callback; after destroy the sink is null and
     * the event is dropped.
     */
    public void dispatchEvent(TypedLabel event) {
        long start = System.currentTimeMillis();
        if (eventSink == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234883L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        eventSink.onAdShowFailed(event);
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234883L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String str = placementId;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public AdLoadManager getAdSlot() {
        long start = System.currentTimeMillis();
        AdLoadManager adLoadManager = adSlot;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadManager;
    }

    public boolean isReported() {
        long start = System.currentTimeMillis();
        boolean z = reported;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Appends each source name plus a separator, walking from head and including tail. If tail is
     * never reached the walk continues to the end of the chain. When checkCycles passes the
     * repeated loader as tail, the walk stops at its first occurrence, so it ends even though the
     * chain loops.
     */
    public void logLoaderChain(AdLoader head, AdLoader tail) {
        long start = System.currentTimeMillis();
        while (head != null) {
            this.logBuffer.append(head.getSourceName());
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (head != tail) {
                head = head.getNext();
            } else {
                head = null;
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loader becomes the new tail, or the only element when the chain is empty. Its chain
     * index is found by indexOf, which scans from head. Appending a loader that is already in the
     * chain would create the kind of loop that checkCycles later cuts.
     */
    public void appendLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            this.headLoader = loader;
        } else {
            // Relies on tailLoader still naming the last node while headLoader is non-null.
            this.tailLoader.setNext(loader);
            loader.setPrev(this.tailLoader);
        }
        this.tailLoader = loader;
        loader.setWaterfall(this);
        // With an existing head and tail, the new loader is found after walking the whole chain,
        // so its index equals the previous length; a chain of 3 gives index 3.
        loader.setChainIndex(indexOf(loader));
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With needClear, destroyChain is called on the head before the reference is dropped; without
     * it the loaders are only detached from this waterfall. tailLoader keeps its old value until
     * the next append or setSingleLoader resets it.
     */
    public void clearLoaders(boolean needClear) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        if (adLoader == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234883L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (needClear) {
            adLoader.destroyChain();
        }
        this.headLoader = null;
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234883L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Increments the slot counter keyed by placementId, whichever loader is passed.
     */
    public void notifyAdSlot(AdLoader loader) {
        long start = System.currentTimeMillis();
        getAdSlot().incrementCounter(this.placementId);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotKey() {
        long start = System.currentTimeMillis();
        String str = slotKey;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public int getAdType() {
        long start = System.currentTimeMillis();
        int i = adType;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns the first loader whose loadFinished is false, scanning from head, or null when the
     * chain is empty or every loader has finished.
     */
    public AdLoader getFirstUnfinished() {
        long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (true) {
            if (adLoader == null) {
                adLoader = null;
                break;
            } else if (!adLoader.loadFinished) {
                break;
            } else {
                adLoader = adLoader.getNext();
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Only loaders with loadSucceeded take part. Comparisons are strict, so when priority, weight
     * and index all tie, the candidate seen first stays best. For example, A(priority 2, weight 5,
     * index 0) and B(2, 5, 3) both succeeded give B. A null or empty list, or a list with no
     * succeeded loader, gives null.
     */
    public AdLoader findBestLoader(List<AdLoader> list) {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        if (list != null && list.size() != 0) {
            // highest priority wins, then weight, then chain index
            for (AdLoader candidate : list) {
                if (candidate.loadSucceeded && (best == null || best.getPriority() < candidate.getPriority() || best.getPriority()
                        == candidate.getPriority() && (best.getWeight() < candidate.getWeight()
                        || best.getWeight() == candidate.getWeight() && best.getIndex() < candidate.getIndex()))) {
                    best = candidate;
                }
            }
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234883L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Delegates to the slot's selection with checkAllocated false.
     */
    public AdLoader getLoader(boolean scoreOnly) {
        long start = System.currentTimeMillis();
        AdLoader adLoaderPollLoader = pollLoader(scoreOnly, false);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderPollLoader;
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean z = ready;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Acts only on a root waterfall. checkCycles may first cut a looping chain, and startLoad runs
     * only if every loader it visited passed isLoaderValid.
     */
    public void fillIfEmpty() {
        long start = System.currentTimeMillis();
        AdWaterfall adWaterfall = this.parent;
        if (adWaterfall == null) {
            if (checkCycles()) {
                LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                startLoad();
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks only at headLoader, so a chain cleared by clearLoaders counts as empty even while
     * tailLoader still holds a loader.
     */
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean z = this.headLoader == null;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns true only when every loader has finished and none has succeeded, or when the chain
     * is empty. For example, two finished and failed loaders give true, while a finished and
     * failed loader followed by an unfinished one gives false. The scan stops at the first
     * unfinished or succeeded loader.
     */
    public boolean isAllLoaded() {
        long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (true) {
            if (adLoader == null) {
                long end = System.currentTimeMillis() - start;
                if (end > 1703229234883L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {
                    long end2 = System.currentTimeMillis() - start;
                    if (end2 > 1703229234883L) {
                        System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNext();
            } else {
                long end3 = System.currentTimeMillis() - start;
                if (end3 > 1703229234883L) {
                    System.out.println(end3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }

    /**
     * Walks from head and records each visited loader in a HashSet, so loop detection depends on
     * AdLoader equality. It returns false at the first loader that fails isLoaderValid, without
     * looking further. A revisited loader causes a log and report and ends the walk, and the
     * method then still returns true.
     */
    public boolean checkCycles() {
        long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        Set<AdLoader> set = new HashSet<>();
        while (adLoader != null) {
            if (!isLoaderValid(adLoader)) {
                long end = System.currentTimeMillis() - start;
                if (end > 1703229234883L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!set.contains(adLoader)) {
                set.add(adLoader);
                adLoader = adLoader.getNext();
            } else {
                // a loader was reached twice: cut the chain before it and report
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderChain(this.headLoader, adLoader);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The break goes through the repeated loader's stored predecessor; whichever
                // loader that is loses its next link, which ends the loop for later traversals.
                AdLoader prev = adLoader.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                // The report carries code 1 and the entire accumulated logBuffer, including edits
                // logged before the loop was found.
                EventReporter4.postCodeAndMessage(1, this.logBuffer.toString());
                adLoader = null;
            }
        }
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234883L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Public and non-final, so a subclass can change what checkCycles treats as valid.
     */
    public boolean isLoaderValid(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean valid = loader.isValid();
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Zero-based position from head, with -1 only when the chain is empty. If the item is absent
     * from a non-empty chain the walk runs off the end and returns the chain length; a 3-loader
     * chain without the item gives 3.
     */
    public int indexOf(AdLoader item) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        if (adLoader == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234883L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int i = 0;
        while (adLoader != null && adLoader != item) {
            adLoader = adLoader.getNext();
            i++;
        }
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234883L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void putLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        adSlot.putLoader(key, loader);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getMaxCount() {
        long start = System.currentTimeMillis();
        int i = maxCount;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * The loader is captured by the posted lambda, and loadNow's own guard decides whether it
     * actually starts.
     */
    public void loadAsync(final AdLoader loader2) {
        long start = System.currentTimeMillis();
        ThreadUtil.postToMain(() -> loadNow(loader2), false);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter named start is forwarded as the third argument of createLoader, together with
     * this waterfall's placementId.
     */
    public AdLoader findLoader(String sourceId, int start) {
        long start2 = System.currentTimeMillis();
        AdLoader adLoaderCreateLoader = this.adSlot.createLoader(sourceId, this.placementId, start);
        long end = System.currentTimeMillis() - start2;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCreateLoader;
    }

    /**
     * Scans from head toward o and returns false at any earlier loader that is still unfinished,
     * or that succeeded and has not been consumed. The scan also ends with true when the chain
     * runs out or the next loader's index exceeds o's index. The chain must not be empty unless o
     * is null, since the first step reads the head's state. For example, a finished, failed head
     * at index 0 whose next loader has index 5 lets an o with index 3 return true.
     */
    public boolean canInsertBefore(AdLoader o) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (adLoader != o) {
            if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded && !adLoader.consumed) {
                    long end = System.currentTimeMillis() - start;
                    if (end > 1703229234883L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNext();
                if (adLoader == null || adLoader.getIndex() > o.getIndex()) {
                    break;
                }
            } else {
                long end2 = System.currentTimeMillis() - start;
                if (end2 > 1703229234883L) {
                    System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long end3 = System.currentTimeMillis() - start;
        if (end3 > 1703229234883L) {
            System.out.println(end3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isStatsEnabled() {
        long start = System.currentTimeMillis();
        boolean z = statsEnabled;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * The runtime classes must match exactly, so a subclass or superclass instance is rejected
     * with IllegalArgumentException. A null argument fails at getClass with NullPointerException
     * before any assignment.
     */
    public void setParent(AdWaterfall parent) {
        long start = System.currentTimeMillis();
        if (parent.getClass() == getClass()) {
            this.parent = parent;
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234882L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234882L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw illegalArgumentException;
    }

    /**
     * Counts nodes from head until next is null, so it assumes the acyclic chain that checkCycles
     * enforces.
     */
    public int getLoaderCount() {
        long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        int i = 0;
        while (adLoader != null) {
            adLoader = adLoader.getNext();
            i++;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public AdWaterfall getParent() {
        long start = System.currentTimeMillis();
        AdWaterfall adWaterfall = this.parent;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean z = enabled;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns true when the slot exists and reports the placement's slot as empty via isSlotEmpty.
     */
    public boolean hasCachedSlot() {
        long start = System.currentTimeMillis();
        boolean z = false;
        if (getAdSlot() != null && getAdSlot().isSlotEmpty(this.placementId)) {
            z = true;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isFilled() {
        long start = System.currentTimeMillis();
        boolean z = filled;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Marks this waterfall and every ancestor as destroyed and drops their event sinks. The loader
     * chain is left untouched; clearLoaders handles that.
     */
    public void destroy() {
        long start = System.currentTimeMillis();
        this.destroyed = true;
        this.eventSink = null;
        AdWaterfall adWaterfall = this.parent;
        if (adWaterfall != null) {
            adWaterfall.destroy();
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts loadWithStats to the main thread, so the loader is loaded and optionally recorded
     * rather than unlinked.
     */
    public void removeAsync(final AdLoader loder3) {
        long start = System.currentTimeMillis();
        ThreadUtil.postToMain(() -> loadWithStats(loder3), false);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this removes the loader through logAndRemove with destroy set, which
     * unlinks it from its owning chain and destroys it when this waterfall owns it.
     */
    public void addLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        logAndRemove(loader, true);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the loader both head and tail without touching its links. If no waterfall owns it,
     * addLoader only logs, because an unowned loader is neither unlinked nor destroyed, and the
     * loader is then claimed. A loader owned by another waterfall keeps that owner and its
     * existing links.
     */
    public void setSingleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.headLoader = loader;
        this.tailLoader = loader;
        if (loader.getWaterfall() == null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.setWaterfall(this);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates selection to the slot with the given scoreOnly and checkAllocated flags.
     */
    public AdLoader pollLoader(boolean scoreOnly, boolean checkAllocated) {
        long start = System.currentTimeMillis();
        AdLoader adLoaderSelectBestLoader = adSlot.selectBestLoader(scoreOnly, checkAllocated);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderSelectBestLoader;
    }

    /**
     * Uses the subclass's getFirstAvailable with the flag set to true.
     */
    public AdLoader peekLoader() {
        long start = System.currentTimeMillis();
        AdLoader firstAvailable = getFirstAvailable(true);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstAvailable;
    }

    /**
     * Takes the loader out of whichever chain owns it, without destroying it, and links it in
     * front of the current head. For example, moving B in chain A, B first unlinks B, making A the
     * tail, and then links B in front, giving head B and tail A. Only the moved loader's chain
     * index is recomputed to 0; the indexes of the loaders behind it keep their old values.
     */
    public void moveLoaderToHead(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == this.headLoader) {
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234883L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logAndRemove(loader, false);
        AdLoader adLoader = this.headLoader;
        if (adLoader != null) {
            adLoader.setPrev(loader);
            loader.setNext(this.headLoader);
            // Covers an old head with nothing behind it, which is now the last node and must
            // become tail.
            if (this.headLoader.getNext() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            // With an empty chain the loader becomes the sole element, so any stale links are
            // cleared.
            loader.setPrev(null);
            loader.setNext(null);
            this.tailLoader = loader;
        }
        this.headLoader = loader;
        loader.setWaterfall(this);
        loader.setChainIndex(indexOf(loader));
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234883L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the source name and index before unlinking; appendLog is forwarded as the destroy flag
     * of unlinkLoader rather than controlling the log line.
     */
    public void logAndRemove(AdLoader loader, boolean appendLog) {
        long start = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        unlinkLoader(loader, appendLog);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A loader owned by another waterfall is handed to that owner's unlinkLoader. An unowned
     * loader is only logged when it still has links. For a loader owned here, the chain is
     * searched from head and the node, if found, is spliced out and has both links cleared. The
     * destroy flag applies to any loader owned here, found in the chain or not, and the owner
     * field is never cleared.
     */
    private void unlinkLoader(AdLoader loader, boolean b) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234883L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdWaterfall owner = loader.getWaterfall();
        if (owner != this) {
            if (owner != null) {
                owner.unlinkLoader(loader, b);
            } else if (loader.getPrev() != null || loader.getNext() != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLoader next = this.headLoader;
            if (loader != next) {
                while (next != null && next != loader) {
                    next = next.getNext();
                }
                // Reached with next equal to head only when the chain is empty, since the loop
                // starts at head and the loader is not head; this leaves next null so nothing is
                // spliced.
                if (next == this.headLoader) {
                    next = null;
                }
            }
            if (next != null) {
                // Removing the head moves head to its successor, but that successor's prev link is
                // not updated here, and tailLoader is not changed when the head was also the tail.
                if (next == this.headLoader) {
                    this.headLoader = next.getNext();
                } else if (next == this.tailLoader) {
                    this.tailLoader = next.getPrev();
                    if (next.getPrev() != null) {
                        next.getPrev().setNext(null);
                    }
                } else {
                    if (next.getPrev() != null) {
                        next.getPrev().setNext(next.getNext());
                    }
                    if (next.getNext() != null) {
                        next.getNext().setPrev(next.getPrev());
                    }
                }
                next.setPrev(null);
                next.setNext(null);
            }
            if (b) {
                loader.destroy();
            }
        }
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234883L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when there is no slot or when the slot's isFlagOneSet check fails. Otherwise
     * it asks the default cache policy for a loader matching the slot's load count text, position
     * id and cached key, and it can replace the whole chain with one cached loader. Only the paths
     * that install such a loader return true.
     */
    public boolean tryLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoadManager adLoadManager = this.adSlot;
        if (adLoadManager != null) {
            if (!adLoadManager.isFlagOneSet()) {
                LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis() - start;
                if (end > 1703229234883L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            AdLoaderRegistry2 adLoaderCache2DefaultPolicy = AdLoaderCache2.defaultPolicy();
            AdLoadManager adLoadManager2 = this.adSlot;
            final AdLoader loaderFindMatchingLoader = adLoaderCache2DefaultPolicy.obtainLoader(adLoadManager2.getLoadCountText(), adLoadManager2.getPositionId(), adLoadManager2.getCachedKey(), false);
            if (loaderFindMatchingLoader != null) {
                // A matching loader that belongs to this same slot only produces a log line and
                // leads to false.
                if (loaderFindMatchingLoader.getAdSlot() != this.adSlot) {
                    LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no caller loader, a fallback is fetched with the same three keys and
                    // installed as the only loader, and the waterfall is marked filled.
                    if (loader == null) {
                        AdLoader loaderFindFallbackLoader = AdLoaderCache2.defaultPolicy().getLoader(this.adSlot.getLoadCountText(), this.adSlot.getPositionId(), this.adSlot.getCachedKey());
                        if (loaderFindFallbackLoader != null) {
                            LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setSingleLoader(loaderFindFallbackLoader);
                            this.filled = true;
                            long end2 = System.currentTimeMillis() - start;
                            if (end2 > 1703229234883L) {
                                System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (loader.getPriority() < loaderFindMatchingLoader.getPriority()) {
                        LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader loaderFindFallbackLoader2 = AdLoaderCache2.defaultPolicy().getLoader(this.adSlot.getLoadCountText(), this.adSlot.getPositionId(), this.adSlot.getCachedKey());
                        if (loaderFindFallbackLoader2 != null) {
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            logAndRemove(loader, false);
                            putLoader(this.adSourceName, loader);
                            if (loader.getAdSlot() != null) {
                                loader.getAdSlot().putLoader(loader.getLoaderKey(), loader);
                            }
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setSingleLoader(loaderFindFallbackLoader2);
                            long end3 = System.currentTimeMillis() - start;
                            if (end3 > 1703229234883L) {
                                System.out.println(end3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // With no cached match, the bottom ad pool decides from the position config
                // whether an ad is allowed at this position.
                LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean zIsAdAllowed = BottomAdPoolManager.getInstance().isAdAllowed(this.adSlot.getPositionId(), AdPositionStore.getPositionConfig(this.adSlot.getPositionId()));
                // When allowed and no loader was given, the default strategy looks a loader up by
                // the slot's sequence text; a hit replaces the chain and sets filled.
                if (loader == null && zIsAdAllowed) {
                    LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader loaderFindLoaderByKey = AdLoaderCache2.defaultStrategy().getLoader(this.adSlot.getSequenceText());
                    if (loaderFindLoaderByKey != null) {
                        LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFindLoaderByKey.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFindLoaderByKey.getExtraInfo());
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setSingleLoader(loaderFindLoaderByKey);
                        this.filled = true;
                        long end4 = System.currentTimeMillis() - start;
                        if (end4 > 1703229234883L) {
                            System.out.println(end4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!zIsAdAllowed) {
                    LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlot.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long end5 = System.currentTimeMillis() - start;
        if (end5 > 1703229234883L) {
            System.out.println(end5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Orders by priority, then weight, then index, returning 1 when loader ranks higher and -1
     * otherwise. Since i starts at -1, two non-null loaders that tie on all three values still
     * give -1, so 0 comes only from two nulls. A non-null loader ranks above null.
     */
    public int compareLoaders(AdLoader loader, AdLoader other) {
        long start = System.currentTimeMillis();
        int i = -1;
        if (loader != null && other != null) {
            if (loader.getPriority() != other.getPriority()) {
                if (loader.getPriority() > other.getPriority()) {
                    i = 1;
                }
                long end = System.currentTimeMillis() - start;
                if (end > 1703229234883L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
            if (loader.getWeight() != other.getWeight()) {
                if (loader.getWeight() > other.getWeight()) {
                    i = 1;
                }
                long end2 = System.currentTimeMillis() - start;
                if (end2 > 1703229234883L) {
                    System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
            if (loader.getIndex() > other.getIndex()) {
                i = 1;
            }
            long end3 = System.currentTimeMillis() - start;
            if (end3 > 1703229234883L) {
                System.out.println(end3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
        if (loader != null && other == null) {
            long end4 = System.currentTimeMillis() - start;
            if (end4 > 1703229234883L) {
                System.out.println(end4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (loader == null && other != null) {
            long end5 = System.currentTimeMillis() - start;
            if (end5 > 1703229234883L) {
                System.out.println(end5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        long end6 = System.currentTimeMillis() - start;
        if (end6 > 1703229234883L) {
            System.out.println(end6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Delegates to LoaderSelector with this waterfall's slotKey and slot.
     */
    public AdLoader selectLoader(AdLoader loader2, boolean autoSelect) {
        long start = System.currentTimeMillis();
        AdLoader adLoaderSelectLoader = LoaderSelector.selectLoader(this.slotKey, this.adSlot, loader2, autoSelect);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderSelectLoader;
    }

    /**
     * True only when the subclass's getFirstAvailable(false) returns this exact loader instance; a
     * null result or another loader gives false.
     */
    public boolean isHead(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader firstAvailable = getFirstAvailable(false);
        boolean z = false;
        if (firstAvailable != null && firstAvailable == loader) {
            z = true;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * The type 515 event reaches the sink's onAdShowFailed even when succ is null. The request
     * result goes out only for a non-null succ, using the slot's cache entry for its current
     * request id, or null when there is no slot.
     */
    public void reportLoad(AdLoader succ) {
        long start = System.currentTimeMillis();
        TypedLabel event = new TypedLabel();
        event.setType(515);
        event.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(event);
        if (succ == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1703229234883L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ItemRecord itemRecord = succ.getItemRecord();
        AdLoadManager adLoadManager = this.adSlot;
        EventReporter4.sendRequestResult(itemRecord, adLoadManager != null ? adLoadManager.getCacheEntry(adLoadManager.getRequestId()) : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1703229234883L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in this class; callers must handle a null result unless a subclass overrides
     * it.
     */
    public AdSelection getReportData() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Stores the per-loader timeout without the timing wrapper that the other setters use.
     */
    public void setTimeout(int timeout) {
        this.loadTimeout = timeout;
    }

    public int getLoadTimeout() {
        return loadTimeout;
    }

    public void setStartTime(long time) {
        long start = System.currentTimeMillis();
        this.startTime = time;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime() {
        long start = System.currentTimeMillis();
        long j = startTime;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234882L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Delegates to LoaderSelector.selectBestLoaders with the final flag fixed at false.
     */
    public AdLoader[] getLoaderArray(AdLoader loader, boolean autoSelect) {
        long start = System.currentTimeMillis();
        AdLoader[] adLoaderArraySelectBestLoaders = LoaderSelector.selectBestLoaders(this.slotKey, this.adSlot, loader, autoSelect, false);
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderArraySelectBestLoaders;
    }

    /**
     * Reduces per-source prices to a highest price and its key plus an average of the non-negative
     * prices, and maps each source to a lookup result. It applies these to the chain's loaders
     * when adType is 0, then to the slot and up the target's parent chain. For example, prices
     * a=2.0, b=4.0, c=-1.0 give a count of 2, a sum of 6.0, an average of 3.0, a highest price of
     * 4.0 and the key b; c is then looked up at 4.0 and its result is tagged b.
     */
    public void applyBidPrices(Map<String, Double> sourcePrices, AdWaterfall targetAd) {
        long start = System.currentTimeMillis();
        // key of the highest non-negative price
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadManager.AdHelper adHelper = new AdLoadManager.AdHelper(this.adSlot);
        // highest price
        double d2;
        ConfigLookup.LookupResult lookupResult;
        // average of the non-negative prices
        double d;
        Map<String, ConfigLookup.LookupResult> map;
        // An empty map skips all lookups, leaves bidResults null and zeroes both figures.
        if (sourcePrices.size() > 0) {
            map = new HashMap<>();
            d2 = 0.0d;
            double sum = 0.0d;
            int i = 0;
            for (Map.Entry<String, Double> entry : sourcePrices.entrySet()) {
                double dDoubleValue = entry.getValue().doubleValue();
                String key = entry.getKey();
                if (dDoubleValue >= 0.0d) {
                    i++;
                    // The highest price starts at 0.0 and the comparison is strict, so a key is
                    // chosen only for a price above zero; with all prices at zero the default key
                    // stays in place.
                    if (d2 < dDoubleValue) {
                        str = key;
                        d2 = dDoubleValue;
                    }
                    sum += dDoubleValue;
                }
            }
            // Negative prices are excluded from both sum and count; a zero sum gives an average of
            // 0.0 instead of dividing by a count that may be zero.
            if (sum > 0.0d) {
                d = sum / i;
            } else {
                d = 0.0d;
            }
            // Writes the average into the caller's map, so the second loop also looks up and
            // stores a result for that extra entry.
            sourcePrices.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
            lookupResult = null;
            for (Map.Entry<String, Double> entry2 : sourcePrices.entrySet()) {
                String key2 = entry2.getKey();
                String displayKey;
                // The extra average entry gets a separate display key that is used only in log
                // text.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key2)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayKey = key2;
                }
                ConfigLookup.LookupResult lookupResultFindResult;
                if (targetAd != null) {
                    double dDoubleValue2 = entry2.getValue().doubleValue();
                    // A negative price is looked up at the highest price, and its result's tag is
                    // later set to the winning key.
                    boolean z = dDoubleValue2 < 0.0d;
                    if (z) {
                        dDoubleValue2 = d2;
                    }
                    LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + dDoubleValue2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    lookupResultFindResult = ConfigLookup.findResult(this.sourceId, this.bidKey, this.maxCount, dDoubleValue2, key2);
                    // The first entry's result is kept, even if null, until a later entry replaces
                    // a null one or the winning key's entry is reached, so the winner's result
                    // ends up as the slot config whenever a target exists.
                    if (lookupResult == null || key2.equals(str)) {
                        lookupResult = lookupResultFindResult;
                    }
                    if (lookupResultFindResult == null) {
                        LogUtil.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + dDoubleValue2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A failed lookup flags the target waterfall's slot key with FeatureFlags2
                        // and leaves a null value in the map for that source.
                        FeatureFlags2.getInstance().addRequestedKey(targetAd.getSlotKey());
                    } else {
                        // minValue receives the highest price and maxValue receives the average,
                        // exactly as assigned here.
                        lookupResultFindResult.minValue = d2;
                        lookupResultFindResult.maxValue = d;
                        lookupResultFindResult.label = str;
                        if (z) {
                            lookupResultFindResult.tag = str;
                        }
                        LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + dDoubleValue2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + lookupResultFindResult.describe());
                        adHelper.addItem(lookupResultFindResult);
                    }
                } else {
                    lookupResultFindResult = null;
                }
                map.put(key2, lookupResultFindResult);
            }
            // Each loader is matched by its source config key; a loader with no entry, or with a
            // null result, gets a freshly created result built from the same highest price,
            // average and winning key.
            if (this.adType == 0) {
                for (AdLoader adLoader = this.headLoader; adLoader != null; adLoader = adLoader.getNext()) {
                    ConfigLookup.LookupResult lookupResult2 = map.get(adLoader.getSourceConfig().getKey());
                    if (lookupResult2 == null) {
                        lookupResult2 = ConfigLookup.LookupResult.create(this.bidKey, d2, d, str);
                    }
                    adLoader.applyBidResult(lookupResult2, null);
                }
            }
        } else {
            d = 0.0d;
            lookupResult = null;
            map = null;
            d2 = 0.0d;
        }
        this.bidResults = map;
        // Without a chosen result, including the empty-map case, a default is built so that
        // applyConfig always receives a non-null result.
        if (lookupResult == null) {
            lookupResult = ConfigLookup.LookupResult.create(this.bidKey, d2, d, str);
        }
        if (getAdSlot() != null) {
            getAdSlot().applyConfig(this.placementId, lookupResult);
        }
        AdWaterfall adWaterfall = targetAd;
        // The map object itself is shared along the chain rather than copied. The instanceof check
        // runs after moving to the parent, so only ancestors of the target can receive adEntity,
        // never the target itself.
        while (adWaterfall != null) {
            adWaterfall.bidResults = map;
            adWaterfall = adWaterfall.parent;
            if (adWaterfall instanceof AdLoader2) {
                ((AdLoader2) adWaterfall).adEntity = lookupResult;
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores its argument in this class; only the timing code runs.
     */
    public void addObserver(Observer observable) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1703229234883L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
