package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall implements Observer {

    public static final int DEFAULT_STATE = 1;

    public boolean isDestroyed;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdWaterfall delegate;
    public boolean attached;
    public boolean autoRefill;
    public boolean allowFallback;
    public boolean hasPendingReplacement;
    public AdLoader currentLoader;
    private boolean isCancelled;
    private boolean needsRefresh;
    private AdLoader currentLoader2;

    /**
     * 选出最优的 loader，按竞价结果与底价调整加载链，然后继续加载
     */
    private void runLoadCycle() {
        long currentLoadTime = System.currentTimeMillis();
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
                    currentLoader.getWaterfall().cacheLoader(adSourceName, currentLoader);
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
        if (allowFallback || isDestroyed || hasFailed()) {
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
            bestLoader = findBestLoader2();
        }
        if (bestLoader == null) {
            LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bestLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean isBestLoaderPreferred = false;
        AdLoader previousLoader = null;
        if (!attached) {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            // 与 delegate 中已有的最优 loader 和备用 loader 比较出价
            if (bestLoader != null && delegate != null) {
                AdSelection score = delegate.getReportData();
                AdLoader other = score.topLoader;
                previousLoader = score.backupLoader;
                price = bestLoader.getBidPrice();
                if (other != null) {
                    double newPrice = other.getBidPrice();
                    LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            other.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice);
                    if (price >= newPrice) {
                        LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        previousLoader = other;
                        isBestLoaderPreferred = true;
                    } else if (other.finished) {
                        previousLoader = null;
                    } else if (previousLoader == null) {
                        LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        isBestLoaderPreferred = true;
                    } else {
                        double rewardPrice = previousLoader.getBidPrice();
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
                    double rewardPrice = previousLoader.getBidPrice();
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
            boolean matchBestFail = !adSlot.isBidFloorEnabled();
            boolean needCompare = adSlot.isBidFloorEnabled();
            Double bidPrice = adSlot.getBidFloor();
            if (needCompare) {
                if (bidPrice != null && bestLoader.getEcpm() < bidPrice) {
                    // 低于底价：通知链上的竞价 loader，然后清空加载链
                    LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.adPositionId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.getBidFloor() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                    AdLoader next = bestLoader;
                    while (next != null) {
                        if (next.isBidding()) {
                            if (next.isServerBidding()) {
                                next.reportWinner(bestLoader);
                            } else if (next.cached && next.finished) {
                                next.reportWinner(bestLoader);
                            }
                        }
                        next = next.getNext();
                    }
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
                            adSlot.getBidFloor(), loading);
                    matchBestFail = true;
                }
            }

            if (matchBestFail) {
                if (!isBestLoaderPreferred && (!attached || !hasPendingReplacement)) {
                    LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm(), loading);
                    if (bestLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                        AdLoader next = findNextLoader(bestLoader);
                        AdLoader current = currentLoader;
                        bestLoader.setNext(next == null || !(next.getEcpm() > currentLoader.getEcpm()) ? current : next);
                        if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                            needsRefresh = true;
                        }
                        moveLoaderToHead(bestLoader);
                    } else {
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                        filled = true;
                        if (adSlot.isBidFloorEnabled() && adSlot.getBidFloor() != null
                                && bestLoader.getBidPrice() >= adSlot.getBidFloor()) {
                            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adSlot.getBidFloor(), loading);
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            logAndRemove(bestLoader, false);
                            bestLoader.setNext(null);
                            if (bestLoader.isServerBidding()) {
                                if (!bestLoader.finished) {
                                    // 等待竞价结果，超时后继续
                                    autoRefill = true;
                                    currentLoader2 = bestLoader;
                                    AdLoader bidLoader = bestLoader;
                                    mainHandler.postDelayed(() -> startLoad(bidLoader), startTime);
                                    ((AbstractBiddingAdLoader) bestLoader).startBidding();
                                }
                            } else if (bestLoader.finished) {
                                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                                cacheLoader(adSourceName, bestLoader);
                                onLoaderLoaded(bestLoader);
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
                    if (isBestLoaderPreferred) {
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                    }
                    if (attached && hasPendingReplacement) {
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                    }
                    AdLoader next = findNextLoader(bestLoader);
                    if (previousLoader != null && previousLoader.cached && previousLoader.finished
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
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            if (hasPendingReplacement) {
                startAdLoad();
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
        notifyLoaded();

        if (needsRefresh) {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            AdLoader next = getNextLoader();
            if (next == null) {
                if (!filled) {
                    LogUtil.error(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                next.markSelected();
            }
            if (next instanceof AbstractBiddingAdLoader && next.isBidding() && next.isServerBidding() && !next.finished) {
                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                pendingLoader = next;
                autoRefill = true;
                mainHandler.postDelayed(() -> startLoad2(), startTime);
                ((AbstractBiddingAdLoader) pendingLoader).startBidding();
                pendingLoader.statistics.setBidStartTime(SystemClock.uptimeMillis());
                long cost = System.currentTimeMillis() - currentLoadTime;
                if (cost > 1703229234879L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        AdLoader lastScanLoader = peekLoader();
        if (lastScanLoader != null) {
            if (lastScanLoader.isBidding() || lastScanLoader.isAggregate()) {
                linkLoaders(lastScanLoader, currentLoader);
            }
            lastScanLoader.markSelected();
        }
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
     * 等待竞价结果的 loader
     */
    private AdLoader pendingLoader;
}
