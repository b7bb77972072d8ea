/*
 * Wraps the ad-loader cache in AdLoaderCache2 so that each overriding method times its delegate
 * with System.currentTimeMillis and prints the elapsed milliseconds plus a decoded suffix when
 * they exceed a fixed threshold. The loader-creating methods build an AdConfig8 through its
 * builder, always marked cacheable, and hand it to takeLoader or takePair. Most other methods
 * forward straight to base-class helpers such as addLoader2, clearKey or findLoader. putPool has
 * its own logic: it takes a manager's entries for a key, sends priced loaders that meet the
 * FeatureFlags2 bid floor to the shared default-policy cache, drops expired ones, and passes the
 * result to mergeSets.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache extends AdLoaderCache2 implements AdStatTracker {
    /**
     * Set only by the (String, boolean) constructor; the other two constructors leave it at its
     * default of false.
     */
    private boolean flag;

    public AdLoaderCache() {
        super();
        // Extends the logTag inherited from the base class, so log lines written through LogUtil
        // with logTag here and in putPool carry the decoded suffix.
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader getLoader(String key) {
        // Start of the timing pattern repeated in every override below: read the clock, run the
        // delegate, subtract, and print only when the difference passes the constant.
        long start = System.currentTimeMillis();
        // Goes through the overridden createLoader, so this call's elapsed time includes that
        // method's own timing and possible print.
        AdLoader loader = createLoader(key, null, false, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * The argument names do not match the setters they feed: canShow goes to setShowClose and
     * persist goes to setAutoPlay.
     */
    @Override
    public AdLoader createLoader(String adCode, @Nullable AdLoader loaderConfig, boolean canShow, boolean persist) {
        long start = System.currentTimeMillis();
        AdConfig8.Builder builder = AdConfig8.Builder.create(adCode);
        // setCacheable(true) is fixed here and in the other two builder chains, so every config
        // built in this class asks for a cacheable loader.
        AdConfig8 config = builder.setCacheable(true).setLoader(loaderConfig).setShowClose(canShow).setAutoPlay(persist).build();
        AdLoader loader = takeLoader(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Produces the same config as createLoader(adCode, null, false, persist): no loader and
     * showClose forced false.
     */
    @Override
    public AdLoader createFlaggedLoader(String adCode, boolean persist) {
        long start = System.currentTimeMillis();
        AdConfig8.Builder builder = AdConfig8.Builder.create(adCode);
        AdConfig8 config = builder.setCacheable(true).setLoader(null).setShowClose(false).setAutoPlay(persist).build();
        AdLoader loader = takeLoader(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] createLoaderArray(String adCode, @Nullable AdLoader loaderConfig, boolean canShow) {
        long start = System.currentTimeMillis();
        AdConfig8.Builder builder = AdConfig8.Builder.create(adCode);
        // After create(adCode), setAdCode(null) and setTitle(null) clear both values, and autoPlay
        // is forced true whatever the caller passes; takePair then returns an array rather than a
        // single loader.
        AdConfig8 config = builder.setCacheable(true).setAdCode(null).setTitle(null).setLoader(loaderConfig).setShowClose(canShow).setAutoPlay(true).build();
        AdLoader[] loaders = takePair(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Lookup by key, scene and priority does not use the AdConfig8 builder and goes straight to
     * findLoader.
     */
    @Override
    public AdLoader createLoader(String key, String scene, int priority) {
        long start = System.currentTimeMillis();
        AdLoader loader = findLoader(key, scene, priority);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void put(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Calls the overridden putLoader, so put's elapsed time includes putLoader's timing and
        // print.
        putLoader(key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        // putLoader itself delegates to the base-class addLoader2.
        addLoader2(key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String key) {
        long start = System.currentTimeMillis();
        // The answer comes from the base-class hasLoaderAllowed.
        boolean result = hasLoaderAllowed(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdCacheEntry> getLoadersFor(String key) {
        long start = System.currentTimeMillis();
        // Returns whatever peekLoaders yields for the key; putPool calls getLoadersFor on its
        // manager argument and checks that result for null or empty before using it.
        Set<AdCacheEntry> name = peekLoaders(key);
        long j = System.currentTimeMillis() - start;
        if (j > 1703229234924L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public void removeLoaders(String adCode) {
        long start = System.currentTimeMillis();
        clearKey(adCode);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this override delegates to removeLoader with the same key and loader.
     */
    @Override
    public void addLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        removeLoader(key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String key, boolean flag) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> set = super.getLoaders(key, flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public void putPool(String key, AdLoaderManager manager) {
        long start = System.currentTimeMillis();
        // Entries come from the given manager, and the removals below are made on the set it
        // returns.
        Set<AdCacheEntry> loadersForKey = manager.getLoadersFor(key);
        // A null or empty set is only logged; neither the shared cache nor mergeSets is reached in
        // that case.
        if (loadersForKey == null || loadersForKey.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Iterator<AdCacheEntry> iterator;
            Set<AdCacheEntry> invalidEntries = new HashSet<>();
            // The filtering below runs only when bidding is open and a floor is set; otherwise
            // invalidEntries stays empty and the manager's set reaches mergeSets unchanged.
            if (FeatureFlags2.isBidOpen()) {
                Double priceFloor = FeatureFlags2.getBidFloor();
                if (priceFloor != null) {
                    double currentPriceFloor = priceFloor.doubleValue();
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPriceFloor);
                    iterator = loadersForKey.iterator();
                    while (iterator.hasNext()) {
                        AdCacheEntry entry = iterator.next();
                        AdLoader loader = entry.loader;
                        // Expired loaders are marked for removal before any price check, so an
                        // expired loader is never sent to the shared cache.
                        if (loader.isExpired()) {
                            invalidEntries.add(entry);
                        } else {
                            // The loader's position, as a string, becomes the key under which it
                            // is cached in the default policy.
                            int position = loader.getPosition();
                            // priced loaders at or above the floor move to the shared cache
                            if (loader.hasPrice() && loader.getPrice() >= currentPriceFloor) {
                                LogUtil.debugChunked(logTag, loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPriceFloor);
                                // A priced loader is both cached here and marked for removal, so
                                // it leaves this key's set. With a floor of 2.0: a loader priced
                                // 3.0 moves over, a 1.5 one stays, an unpriced one only logs and
                                // stays, an expired one is dropped.
                                AdLoaderCache2.defaultPolicy().cacheLoader(String.valueOf(position), entry.loader);
                                invalidEntries.add(entry);
                            } else if (!loader.hasPrice()) {
                                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    // When removeAll reports that the set did not change, each marked entry is
                    // removed again one at a time.
                    if (!invalidEntries.isEmpty() && !loadersForKey.removeAll(invalidEntries)) {
                        Iterator<AdCacheEntry> it = invalidEntries.iterator();
                        while (it.hasNext()) {
                            loadersForKey.remove(it.next());
                        }
                    }
                    // The logged size is what remains for this key after the moves and removals.
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadersForKey.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs for every non-empty input, bidding open or not, receiving the surviving entries
            // together with the removed ones.
            mergeSets(key, loadersForKey, invalidEntries);
        }
        long j = System.currentTimeMillis() - start;
        if (j > 1703229234924L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pruneSet(ConcurrentSkipListSet<AdCacheEntry> set) {
        long start = System.currentTimeMillis();
        // Pruning rules live in the base class; this override only adds timing.
        super.pruneSet(set);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        // Returns the base class's sets as they come, only timed.
        Collection<? extends SortedSet<AdCacheEntry>> all = super.getAllSets();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return all;
    }

    /**
     * Unlike the no-argument constructor, this one does not extend logTag.
     */
    public AdLoaderCache(String adCode) {
        super(adCode);
    }

    /**
     * The only constructor that assigns the flag field.
     */
    public AdLoaderCache(String adCode, boolean flag) {
        super(adCode);
        this.flag = flag;
    }
}
