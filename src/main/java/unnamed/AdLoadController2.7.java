package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall implements Observer {
    public static final int LOAD_MODE_DEFAULT = 1;
    public boolean loadStarted;
    public boolean loadFinished;
    public AdWaterfall nextWaterfall;
    private boolean waitForBid;
    public boolean isBidWaterfall;
    private boolean bidCompleted;
    public BiddingWaterfall parentWaterfall;
    private AdLoadStrategy loadTimer;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    @Override
    public void checkLoadComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        if (useCache) {
            notifyCachedResult();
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
            if (!parent.finished && !parent.isLoadComplete()) {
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
                getLoadListener().onLoaded(loadResult);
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
        if (!isBidWaterfall && !isLoadComplete()) {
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
        getLoadListener().onLoaded(loadResult);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234879L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postLoadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runAsync(() -> loadNext(), false);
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

    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        checkLoadComplete();
        setCallback(null);
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            resultDelivered = true;
            LogUtil.logInfoToFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), loading);
            ThreadUtil.runOnMainThread(() -> deliverLoader(loader));
        } else {
            LogUtil.logInfoToFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slotKey, loading);
            LogUtil.logInfoToFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), loading);
            ThreadUtil.runOnMainThread(() -> notifyNoLoader());
        }
        loadStarted = true;
        LoadObserver observer = this.loadObserver;
        if (observer != null) {
            observer.onLoadEnd(requestId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadedLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = findLoadedLoader() != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void startTimer() {
        long currentTimeMillis = System.currentTimeMillis();
        loadTimer.start();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            if (isLoaderUsable(loader) && loader.loadCompleted && loader.loadSucceeded) {
                if (best != null || loader.ecpm == null) {
                    Double ecpm = loader.ecpm;
                    if (ecpm == null || !(ecpm > best.ecpm)) {
                        continue;
                    }
                }
                best = loader;
            }
        }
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

    public AdLoader getSucceededLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasLoaded) {
            AdLoader loader = headLoader;
            if (loader != null) {
                AdLoader succeeded = loader.findSucceededLoader();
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

    public void setLoadStrategy(AdLoadStrategy strategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadTimer = strategy;
        usesCustomStrategy = strategy instanceof TimedLoadStrategy || strategy instanceof SerialLoadStrategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderFinished(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isBidWaterfall) {
            loader.setEcpm(0.0);
        }
        loader.resetState();
        prepareLoader(loader);
        if (useCache) {
            onCachedLoaderDone(loader);
        } else {
            onLoaderDone(loader);
        }
        if (isBidWaterfall) {
            loader.setStatus(2);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getAvailableLoader(boolean pollIfMissing) {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasLoaded) {
            AdLoader loader = headLoader;
            if (loader != null) {
                AdLoader available = loader.findAvailableLoader();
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
            AdLoader polled = pollLoader(false);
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
            if (!loader.isCacheable() || !Boolean.TRUE.equals(state)) {
                ready = 0;
            }
            if (!loader.loadCompleted && ready == 0) {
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

    public boolean isLoaderUsable(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = loader.isEnabled();
        boolean result = true;
        if (enabled && loader.isCacheable() && loader.hasCache() && !loader.isConsumed) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234878L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!loader.loadCompleted || !loader.loadSucceeded) {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
