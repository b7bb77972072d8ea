/*
 * Implements a load strategy by reading and writing the public fields of a shared
 * AdLoadController2 and calling its loader methods. start() requests background initialisation
 * once, getLoadTask() hands out a Runnable that performs the actual load, and isEnabled(),
 * finish() and cancel() reset the fill state and restart loading. Every restart picks its path
 * from controller.hasBidder: initInBackground() when it is set, scheduleLoad() otherwise. Each
 * method also times itself with System.currentTimeMillis and prints the elapsed time only when it
 * passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController3 implements AdLoadStrategy {
    /**
     * Shared controller whose flags this strategy sets directly, so any other holder of the same
     * instance sees these changes.
     */
    private final AdLoadController2 controller;

    public AdLoadController3(AdLoadController2 controller) {
        this.controller = controller;
    }

    /**
     * Runs only through the Runnable from getLoadTask(). It enables fallback before choosing a
     * loader path and records in filled whether a loader existed at that moment.
     */
    private void loadAd() {
        long methodStart = System.currentTimeMillis();
        controller.allowFallback = true;
        LogUtil.logInfoToFile(controller.logTag, controller.logPrefix + StringDecoder.decode
                (new byte[]{}, new byte[]{}) + controller.startTime,
                controller.loading);

        // With a bidder the best loader is looked up and initialisation restarts in the
        // background; without one the next loader is only peeked at and a load is scheduled.
        if (controller.hasBidder) {
            AdLoader loader = controller.findBestLoader();
            // Only the null check is kept; the loader found here is not stored or used further.
            controller.filled = loader != null;
            controller.initInBackground();
        } else {
            controller.filled = controller.peekLoader() != null;
            controller.scheduleLoad();
        }
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229234911L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void start() {
        long methodStart = System.currentTimeMillis();
        // Returns without changing state when already started or when every loader is ready, so
        // repeated calls request initialisation at most once while isStarted stays true.
        if (controller.isStarted || controller.allLoadersReady()) {
            long methodEnd = System.currentTimeMillis();
            if ((methodEnd - methodStart) > 1703229234911L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Set before initialisation is requested, so later calls stop at the guard above.
        controller.isStarted = true;
        LogUtil.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        controller.initInBackground();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229234911L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void load() {
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229234911L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long methodStart = System.currentTimeMillis();
        AdWaterfall delegate = controller.delegate;
        if (delegate != null) {
            delegate.loadChain();
        } else {
            controller.hasPendingReplacement = true;
            controller.attached = true;
        }
        if (controller.allLoadersReady()) {
            finish();
            long methodEnd = System.currentTimeMillis();
            if ((methodEnd - methodStart) > 1703229234911L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;

        }
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229234911L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getLoadTask() {
        long methodStart = System.currentTimeMillis();
        Runnable __result = () -> loadAd();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229234911L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return __result;
    }

    @Override
    public void finish() {
        long methodStart = System.currentTimeMillis();
        controller.filled = false;
        if (controller.hasBidder) {
            controller.initInBackground();
        } else {
            controller.scheduleLoad();
        }
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229234911L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void cancel() {
        long methodStart = System.currentTimeMillis();
        controller.clearLoaders(true);
        finish();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229234911L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
