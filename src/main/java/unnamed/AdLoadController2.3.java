package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall implements Observer {

    public static final int DEFAULT_STATE = 1;

    public boolean autoRefill;

    public boolean attached;

    private boolean reuseCachedLoader;

    public boolean allowFallback;

    public AdLoader currentLoader;

    private AdLoader pendingLoader;

    public boolean hasPendingReplacement;

    private double bestPrice = -1.0;

    private void scheduleLoad(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        Message message = Message.obtain(messageHandler, DEFAULT_STATE, adLoader);
        messageHandler.sendMessageDelayed(message, startTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void processLoad() {
        long currentTime = System.currentTimeMillis();

        if (autoRefill) {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdSlot() != null) {
                getAdSlot().reportSource(adSourceName);
            }
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1703229234879L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!allowFallback && !checkCycles()) {
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1703229234879L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader bestLoader = findBestLoader2();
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

            boolean hasBestLoader = bestLoader != null;
            // The current loader's bid beats the best loaded one
            priceBetter = hasBestLoader &&
                    !hasPendingReplacement &&
                    currentLoader.getBidPrice() > bestLoader.getPrice();

            if (priceBetter) {
                LogUtil.logInfoToFile(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getBidPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
            } else if (!hasBestLoader) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (priceBetter) {
            LogUtil.logInfoToFile(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getBidPrice()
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
            if (nextLoader.isCacheEnabled() && nextLoader.hasCache()) {
                reuseCachedLoader = true;
            }
            moveLoaderToHead(nextLoader);
        } else {
            if (!hasRemainingLoaders() && !allowFallback) {
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1703229234879L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (nextLoader != null) {
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                if (attached && hasPendingReplacement) {
                    LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                    if (nextLoader.isCacheEnabled() && nextLoader.hasCache()) {
                        reuseCachedLoader = true;
                    }
                    moveLoaderToHead(nextLoader);
                } else {
                    LogUtil.logInfoToFile(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getPrice(), loading);
                    if (nextLoader.getPrice() >= currentLoader.getPrice()) {
                        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                        if (nextLoader.isCacheEnabled() && nextLoader.hasCache()) {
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
                LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
                if (hasPendingReplacement) {
                    retryLoad();
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1703229234879L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.logInfoToFile(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackInfo, loading);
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
            filled = findBestLoader() != null;
            AdLoader candidate = pickCandidateLoader();
            if (candidate instanceof CacheableAdLoader && candidate.isCacheEnabled() && candidate.hasCache()) {
                pendingLoader = candidate;
            }
        }
        onLoadFinished();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1703229234879L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
