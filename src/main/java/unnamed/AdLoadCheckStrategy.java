/*
 * Filters ad loaders by price before passing them to the base controller's slot and storage logic.
 * The constructor builds logPrefix once from a mode label, the slot key, the settings tag, the ad
 * type and a value that depends on the AdConfig10 flags. notifyAdSlot and putLoader stop early
 * when a loader is ready or cached and passes checkPrice, logging it and skipping super. Otherwise
 * they delegate to the base class. linkLoaders stores passing loaders with addLoader, and also
 * routes failing ones through putLoader and moveLoaderToHead. tryLoad and canLoad report false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告价格比较策略。
 */
public class AdLoadCheckStrategy extends AdLoadController2 {

    public AdLoadCheckStrategy(ClientSettings settings) {
        super(settings);
        String switchName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String switchValue;
        // The flags are tested in a fixed order (preset tag, inclusive price, alternate tag,
        // exclusive price), so the first true flag decides switchValue. Only the exclusive-price
        // branch also replaces switchName. When no flag is set, switchValue is the literal empty
        // string.
        if (AdConfig10.isPresetTagMode()) {
            switchValue = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdConfig10.isInclusivePriceMode()) {
            switchValue = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdConfig10.isAlternateTagMode()) {
            switchValue = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdConfig10.isExclusivePriceMode()) {
            switchValue = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            switchName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            switchValue = "";
        }
        // slotKey and adType are inherited fields read after super(settings) returns. The prefix
        // is built once here and reused by every log call in the class, so a later mode change
        // does not update it.
        logPrefix = switchName + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + settings.getTag()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchValue
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 金额比较
     * @param loader 广告加载器
     * @return 是否满足价格条件
     */
    private boolean checkPrice(AdLoader loader) {
        long start = System.currentTimeMillis();
        double adPrice = loader.getPrice();
        LogUtil.infoSamples(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adPrice);
        // Inclusive mode is tested before exclusive mode, so if both flags are true, the inclusive
        // rule wins.
        if (AdConfig10.isInclusivePriceMode()) {
            // A null inclusive limit falls back to 0.0. Then only prices at or below zero pass: a
            // price of 0.0 passes and 1.5 fails.
            Double priceThreshold = 0.0;
            if (AdConfig10.getInclusivePriceLimit() != null) {
                priceThreshold = AdConfig10.getInclusivePriceLimit();
            }
            LogUtil.infoSamples(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + priceThreshold);
            // The inclusive rule keeps the boundary. With a limit of 2.0, a price of 2.0 gives
            // true.
            boolean compare = adPrice <= priceThreshold;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234899L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;

        }else if (AdConfig10.isExclusivePriceMode()) {
            Double priceThreshold = AdConfig10.getExclusivePriceLimit();
            LogUtil.infoSamples(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + priceThreshold);
            // The exclusive rule is strict and fails on a null limit. With a limit of 2.0, a price
            // of 2.0 gives false and 1.99 gives true. A null limit gives false for every price.
            boolean compare = priceThreshold != null && adPrice < priceThreshold;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234899L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234899L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With neither price mode active, no loader passes. Then notifyAdSlot and putLoader always
        // delegate to super, and linkLoaders always takes its else branch.
        return false;
    }

    /**
     * 加载器是否可用，入参不为空
     *
     * @param loader 广告加载器
     * @return true - 有效；false - 无效
     */
    private boolean isLoaderAvailable(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The null check short-circuits before isReady is called. isCached is consulted only when
        // the loader is not ready.
        boolean compare = loader != null && (loader.isReady() || loader.isCached());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234899L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare;
    }

    @Override
    public boolean tryLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234899L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every loader, whatever its state.
        return false;
    }

    @Override
    public void notifyAdSlot(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Availability is checked first, so checkPrice, which dereferences the loader, never
        // receives null here.
        if (isLoaderAvailable(loader) && checkPrice(loader)) {
            LogUtil.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234899L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here skips super.notifyAdSlot, so the base slot notification never sees a
            // ready or cached loader that meets the price rule.
            return;
        }
        super.notifyAdSlot(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234899L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void linkLoaders(AdLoader loader, AdLoader nextLoader) {
        long start = System.currentTimeMillis();
        // A null loader leaves the controller unchanged.
        if (loader != null) {
            // The price is read once for the exclusive-mode log line below.
            double adPrice = loader.getPrice();
            LogUtil.infoSamples(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A loader that meets the price rule is only added with addLoader. It is not put into
            // storage or moved to the head.
            if (checkPrice(loader)) {
                if (AdConfig10.isInclusivePriceMode()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtil.infoSamples(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else if (AdConfig10.isExclusivePriceMode()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtil.infoSamples(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loader.positionId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adPrice + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                //满足价格条件，存放
                addLoader(loader);
            } else { //不满足价格条件，顺序加入；
                // A failing loader is added, then passed to this class's putLoader under the
                // inherited adSourceName field rather than a parameter. With the same
                // configuration, checkPrice fails again there, so the call reaches
                // super.putLoader. The loader is then moved to the head.
                logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                addLoader(loader);
                putLoader(adSourceName, loader);
                moveLoaderToHead(loader);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234899L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234899L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false unconditionally, like tryLoad.
        return false;
    }

    @Override
    public void putLoader(String adSourceName, AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Same gate as notifyAdSlot: a ready or cached loader that meets the price rule is logged
        // and kept out of super.putLoader. Every other loader, including null, is delegated.
        if (isLoaderAvailable(loader) && checkPrice(loader)) {
            LogUtil.logWarn(logTag,logPrefix+ StringDecoder.decode(new byte[]{}, new byte[]{})+
                    loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPrice() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703229234899L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.putLoader(adSourceName, loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234899L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int pos) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229234899L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
