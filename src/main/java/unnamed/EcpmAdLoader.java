/*
 * Builds the ad candidates for one position by pairing each configured ad item with its platform's
 * bid result and with a metrics entry chosen by the item's eCPM price. Items whose price is below
 * the platform's positive minimum are dropped. Sorting, filtering, ranking, logging, binding and
 * async loading are handed to AdListLoader, with two additions: the candidate-list size is
 * recorded in AdStatistics, and each bound AdLoader receives its candidate's bid result and
 * metrics. Platform results come from the bidResults map of the chain passed to the constructor.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EcpmAdLoader extends AdListLoader {
    /**
     * Same chain object given to the superclass, kept here for the bidResults map that
     * findPlatform reads.
     */
    public AbstractAdChain manager;

    public EcpmAdLoader(AbstractAdChain manager, PositionConfigBean positionConfigBean, ClientSettings clientSettings, boolean enabled) {
        super(manager, positionConfigBean, clientSettings, enabled);
        this.manager = manager;
    }

    /**
     * Walks the configured items in config order and keeps an item only when both a platform
     * result and a price-matched metrics entry exist and the price is not below a positive
     * minimum. Returns an empty list when the config has no items or returns null.
     */
    @Override
    public List<AdCandidate> buildCandidates() {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> list = new ArrayList<>();
        List<PositionConfigBean.PositionConfigItem> adPrices = this.positionConfig.getAdConfig();
        if (adPrices != null && adPrices.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adPrices) {
                double ecpmPrice = item.getEcpmPrice();
                // findPlatform already substitutes a fallback key for unknown platforms, so null
                // here means even the fallback has no result.
                ConfigLookup.LookupResult platform = this.findPlatform(item.getAdPlatform());
                Catalog.Metrics entry = null;
                if (platform != null) {
                    // The entry is looked up only when a platform result exists; otherwise it
                    // stays null and the item falls to a warning branch below.
                    entry = ConfigLookup.findEntry(ecpmPrice, platform);
                }
                if (entry != null) {
                    // With minValue 0 every price passes. With minValue 2.0 an item at 1.5 is
                    // skipped and an item at exactly 2.0 is kept, because the comparison is
                    // strict.
                    double minPrice = platform.minValue;
                    // Items priced below the platform's positive minimum are skipped
                    if (!(minPrice > 0.0d && ecpmPrice < minPrice)) {
                        // The candidate carries the platform result and the metrics so that
                        // bindLoader can later hand both to its AdLoader.
                        AdCandidate candidate = new AdCandidate();
                        candidate.result = platform;
                        candidate.configItem = item;
                        candidate.metrics = entry;
                        list.add(candidate);
                        if (LogUtil.isEnabled()) {
                            LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // This warning is written without checking LogUtil.isEnabled(), unlike the
                        // other messages in this loop.
                        LogUtil.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (platform == null) {
                    // Reached when neither the item's platform nor the fallback key has a result
                    // in bidResults.
                    if (LogUtil.isEnabled()) {
                        LogUtil.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (LogUtil.isEnabled()) {
                    // Reached when the platform has a result but no metrics entry matched the
                    // item's price.
                    LogUtil.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.ratio + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
    /**
     * Reads the platform's bid result from the chain's shared map and uses one fixed key when the
     * platform is not present. It returns null if that key is also missing or is mapped to null.
     */
    public ConfigLookup.LookupResult findPlatform(String platform) {
        long startTime = System.currentTimeMillis();
        // Unknown platforms fall back to a default key
        if (!this.manager.bidResults.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        ConfigLookup.LookupResult result = this.manager.bidResults.get(platform);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sorting is left to the superclass as it is.
     */
    @Override
    public List sortCandidates(List adList, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List itemList = super.sortCandidates(adList, comparator);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemList;
    }

    /**
     * Filtering and loading are left to the superclass as they are.
     */
    @Override
    public List filterAndLoad(List adList) {
        long startTime = System.currentTimeMillis();
        List itemList = super.filterAndLoad(adList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemList;
    }

    /**
     * Ranking by eCPM is left to the superclass as it is.
     */
    @Override
    public List rankByEcpm(List adList) {
        long startTime = System.currentTimeMillis();
        List itemList = super.rankByEcpm(adList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemList;
    }

    /**
     * Passes the new position config to the superclass. buildCandidates reads its item list
     * through the inherited positionConfig field.
     */
    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the name and value to the superclass as they are.
     */
    @Override
    public void setLogInfo(String name, String value) {
        long startTime = System.currentTimeMillis();
        super.setLogInfo(name, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the superclass logs the list, records its size under AD_LIST_SIZE. The list must be
     * non-null, because size() is called on it.
     */
    @Override
    public void logAdList(List<AdCandidate> list) {
        long startTime = System.currentTimeMillis();
        super.logAdList(list);
        AdStatistics.getInstance().recordCount(AdStatistics.AD_LIST_SIZE, list.size());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the superclass binds the candidate, passes it the candidate's platform result and
     * metrics. buildCandidates sets both together and only adds candidates where both are
     * non-null.
     */
    @Override
    public void bindLoader(AdCandidate adCandidate, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(adCandidate, adLoader);
        adLoader.applyBidResult(adCandidate.result, adCandidate.metrics);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the callback to the superclass's async load as it is.
     */
    @Override
    public void loadAsync(@MainThread ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        super.loadAsync(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
