/*
 * Runs an ad-loading chain for one position. loadChain first resets per-load state through
 * initLoadState. It then either stops (skipped), finishes at once when a cached ad exists, or asks
 * loadController for candidates asynchronously. When candidates arrive, onLoadersReady stores them
 * both here and in loaderStore, and startNextLoader points currentLoader at the chain head. Most
 * chain hooks inherited from AbstractAdChain hand their work to loaderStore, an AdLoadQueue built
 * around this controller that handles retry, cancellation, priority and enqueuing, and most
 * methods time their own body.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Subclasses can override hasCachedAd, shouldPreload and isSkipped, which all return false here,
 * to change which branch loadChain takes.
 */
public abstract class AbstractAdController extends AbstractAdChain {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Supplies the candidate list asynchronously and receives log settings. No constructor assigns
     * it, so it must be set before loadChain, because initLoadState and loadChain call it without
     * a null check.
     */
    public AdListProcessor loadController;
    /**
     * Built once in the constructor with this controller and final, so every load on this
     * controller shares the same queue; destroy releases it.
     */
    public final AdLoadController loaderStore;
    /**
     * Set by onLoadersReady and nulled by destroy; a null or empty list makes isEmpty return true.
     */
    public List<AdCandidate> loaders;
    /**
     * Not set by the shown constructor; it is only appended to logBuffer and written to logs.
     */
    public String positionId;

    /**
     * positionConfig is accepted but not read here; the controller starts with enabled set to
     * true.
     */
    public AbstractAdController(ClientSettings clientSetting, PositionConfigBean positionConfig) {
        super(clientSetting);
        enabled = true;
        this.loaderStore = new AdLoadQueue(this);
    }

    public boolean hasCachedAd() {
        return false;
    }

    public boolean shouldPreload() {
        return false;
    }

    /**
     * Callback for loadController.loadAsync. The list is stored before startNextLoader runs
     * because isEmpty reads this.loaders; in the other order, a non-empty list would still be
     * treated as empty and the load would finish at once.
     */
    private void onLoadersReady(List ads) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaders = ads;
        this.loaderStore.setLoaders(ads);
        startNextLoader();
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = LOG_TAG;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void clearLoaders(boolean postAds) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only when logging is on, it walks the chain from headLoader through getNext, logging
        // each loader with loaderStore's description and then the current loader's state. This
        // runs before super.startLoad, so it shows the state before starting.
        if (isReportEnabled()) {
            LogUtil.debugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoader headLoader = this.headLoader; headLoader != null; headLoader = headLoader.getNext()) {
                String describeLoader = this.loaderStore.describeLoader(headLoader);
                LogUtil.debugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeLoader);
            }
            if (this.currentLoader != null) {
                LogUtil.logInfo(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.debugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.startLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false here, so loadChain never takes its skipped branch unless a subclass overrides
     * this.
     */
    public boolean isSkipped() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void scheduleLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing here; loadChain calls it only in the cached-ad branch, before onLoadFinished.
     */
    public void resetLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        // Empty if the parent reports empty or the candidate list is missing. For example, loaders
        // null gives true whatever the parent says, while a two-item list gives whatever
        // super.isEmpty returns.
        boolean empty = super.isEmpty() || this.loaders == null || this.loaders.size() == 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    public void startNextLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // After destroy the chain is not restarted, and loaderList is left as it is.
        if (this.destroyed) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234885L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // loaderList is cleared before the emptiness check, so even a load that finishes empty
        // leaves no stale entries.
        this.loaderList.clear();
        // With nothing to load, the load is reported finished at once, without retrying the store
        // or moving currentLoader.
        if (isEmpty()) {
            LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadFinished();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234885L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.logBuffer.append(this.positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The store's retry runs first, then currentLoader is reset to headLoader so the chain
        // restarts from its first loader.
        this.loaderStore.retry();
        this.currentLoader = this.headLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean tryLoadNext = this.loaderStore.tryLoadNext(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tryLoadNext;
    }

    /**
     * Called at the start of every loadChain so each load begins with a reset queue. The store and
     * loadController both receive the current tag and prefix, which is why loadController must
     * already be set.
     */
    public void initLoadState() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderStore.reset();
        this.loaderStore.setConfig(this.logTag, this.logPrefix, getLogTag());
        this.loadController.setLogInfo(getLogTag(), this.logPrefix);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = LogUtil.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    @Override
    public boolean isPriorityChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the store is cancelled and more than one loader is allowed. For example,
        // cancelled with maxCount 3 gives true; cancelled with maxCount 1 gives false.
        boolean changed = this.loaderStore.isCancelled() && this.maxCount > 1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return changed;
    }

    @Override
    public boolean isLoaderValid(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader passes if the parent accepts it or, failing that, if it reports itself ready.
        boolean valid = super.isLoaderValid(loader) || loader.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public void evaluateLimit(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing happens unless the store is cancelled. While fewer loaders than maxCount exist,
        // the store gets onAdError with the current count: count 0 and maxCount 1 lands here. With
        // the count at or past maxCount, it only logs, and which log depends on whether maxCount
        // is above 1 (count 3, max 3) or not (count 1, max 1).
        if (getLoaderCount() < this.maxCount && this.loaderStore.isCancelled()) {
            LogUtil.infoSamples(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loaderStore.onAdError(loader, getLoaderCount());
        } else if (this.loaderStore.isCancelled() && this.maxCount > 1 && getLoaderCount() >= this.maxCount) {
            LogUtil.infoSamples(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.loaderStore.isCancelled() && this.maxCount <= 1) {
            LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same bracket as startLoader, but with the flag true. The store is told before the parent
        // starts the load, and the loader is enqueued after it.
        this.loaderStore.onAdFailed(loader, true);
        super.loadLoader(loader);
        this.loaderStore.enqueue(loader, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is torn down before the store. Clearing loaders afterwards makes any later
        // isEmpty call return true.
        super.destroy();
        this.loaderStore.destroy();
        this.loaders = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logElapsedStub() {
        long currentTimeMillis = System.currentTimeMillis();
        // Its only effect is pausing loaderStore; no elapsed value is logged unless the timing
        // check fires.
        this.loaderStore.pause();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The store is notified with false before the parent starts this loader, and the loader is
        // enqueued with false once the parent returns.
        this.loaderStore.onAdFailed(loader, false);
        super.startLoader(loader);
        this.loaderStore.enqueue(loader, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHigherPriority(AdLoader loader, AdLoader otherLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Priority order between two loaders is decided entirely by the store.
        boolean isHigherPriority = this.loaderStore.isHigherPriority(loader, otherLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234885L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isHigherPriority;
    }

    @Override
    public void loadChain() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // State is reset before any branch, so even a skipped or cached run leaves the store
        // reset.
        initLoadState();
        // A skipped load returns without fetching and without calling onLoadFinished.
        if (isSkipped()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234885L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (hasCachedAd()) {
            LogUtil.logWarn(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetLoaders();
            onLoadFinished();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234885L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // loadChain returns before candidates arrive; the chain continues in onLoadersReady
            // when loadController invokes the callback.
            this.loadController.loadAsync(list -> onLoadersReady(list));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234885L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
