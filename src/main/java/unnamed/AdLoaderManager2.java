/*
 * Keeps ad loaders in the inherited AdLoaderCache2 sets and joins a prefix from
 * PoolOfStrings.decode onto each set key before it reaches the inherited cache methods. Callers
 * give the plain key, and this class adds the prefix for add, read, describe, clear and take
 * calls. The take calls build an AdConfig8 from the prefixed key and the optional code, title,
 * loader and flag arguments. isLoaded is the one method that reads loaderSets directly: it prunes
 * the set and may filter it before it looks for a matching position id.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

// Each public method measures its own run time and prints it when the elapsed time passes a fixed limit.
public final class AdLoaderManager2 extends AdLoaderCache2 implements AdLoaderRegistry2 {
    public AdLoaderManager2() {
        // Adds a decoded suffix to the inherited logTag, so log lines from this instance carry it.
        logTag = logTag + PoolOfStrings.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public final boolean isLoaded(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str2 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234925L) {
                System.out.println(elapsed
                        + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Only str2 becomes the set key, while str stays unprefixed because it is compared with
        // position ids, not keys.
        String str3 = PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str2;
        if (loaderSets.containsKey(str3)) {
            ConcurrentSkipListSet<AdCacheEntry> cachedSet = loaderSets.get(str3);
            AbstractSet<AdCacheEntry> entries = cachedSet;
            // Pruning runs only on a non-empty set, and it changes cachedSet before the debug log
            // and the scan below read it.
            if (entries != null && !cachedSet.isEmpty()) {
                pruneSet(cachedSet);
            }
            if (SdkBootstrap2.isDebug()) {
                LogUtil.logInfo(logTag,
                        PoolOfStrings.decode(new byte[]{},
                        new byte[]{}) + str3 + PoolOfStrings.decode(new byte[]{}, new byte[]{}) + cachedSet.toString());
            }
            // Leave out entries whose loader is excluded
            if (FeatureFlags2.getInstance().shouldForceRefresh()) {
                // With the flag set, the scan runs over a HashSet copy that has no sorted order.
                // Without the flag, entries stays the live skip-list set.
                HashSet<AdCacheEntry> hashSet = new HashSet<>();
                for (AdCacheEntry adCacheEntry : cachedSet) {
                    if (isNotReady(adCacheEntry.loader)) {
                        continue;
                    }
                    hashSet.add(adCacheEntry);
                }
                entries = hashSet;
            }
            Iterator<AdCacheEntry> it = entries.iterator();
            while (it.hasNext()) {
                // An entry whose loader has no load manager is skipped rather than matched.
                AdLoadManager positionInfo = it.next().loader.getLoadManager();
                if (positionInfo != null && positionInfo.getPositionId().equals(str)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1703229234925L) {
                        System.out.println(elapsed + PoolOfStrings.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // The first matching entry ends the scan, so the remaining entries are not
                    // visited.
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public final AdLoader createLoader(String str, String str2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only str gets the prefix, and str2 and i go to findLoader unchanged.
        AdLoader adLoader = findLoader(PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str, str2, i);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public final String describeKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The result always starts with a decoded header. For an absent key, that header is the
        // whole string.
        StringBuilder sb = new StringBuilder(PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        String str2 = PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str;
        ConcurrentSkipListSet<AdCacheEntry> cachedSet = loaderSets.get(str2);
        if (cachedSet != null) {
            sb.append(PoolOfStrings.decode(new byte[]{},
                    new byte[]{}));
            sb.append(str2);
            sb.append(PoolOfStrings.decode(new byte[]{}, new byte[]{}));
            // Each loader's describe() text is followed by a decoded separator, in the set's
            // iteration order.
            for (AdCacheEntry adCacheEntry : cachedSet) {
                sb.append(adCacheEntry.loader.describe());
                sb.append(PoolOfStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader is prepared before it enters the cache. cacheLoader adds without this step.
        adLoader.prepareForCache();
        addLoader2(PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void put(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through putLoader, so that call's own timing check also runs inside this one.
        putLoader(str, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putPool(String str, AdLoaderManager adLoaderManager) {
        long currentTimeMillis = System.currentTimeMillis();
        // The other manager is asked with the plain str, and the returned entries are stored under
        // this cache's prefixed key.
        storeAll(PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str, adLoaderManager.getLoadersFor(str));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final AdLoader getLoader(String str, @Nullable String str2, @Nullable String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        // Requests a loader with showClose false and sets only the code and title. Loader,
        // autoplay and cacheable are left at the builder's defaults.
        AdLoader adLoader = takeLoader(AdConfig8.Builder.create(PoolOfStrings.decode(new byte[]{},
                new byte[]{}) + str).setShowClose(false).setAdCode(str2).setTitle(str3).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public final AdLoader createLoader(String str, @Nullable String str2, @Nullable String str3, @Nullable AdLoader adLoader, boolean z,
            boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same as getLoader, except that showClose is true and the caller's loader, autoplay and
        // cacheable flags are passed on.
        AdLoader result = takeLoader(AdConfig8.Builder.create(PoolOfStrings.decode(new byte[]{},
                new byte[]{}) + str).setShowClose(true).setAdCode(str2).setTitle(str3)
                .setLoader(adLoader).setAutoPlay(z).setCacheable(z2).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final AdLoader obtainLoader(String str, @Nullable String str2, @Nullable String str3, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Like the six-argument createLoader, but it sets no loader or autoplay, so only cacheable
        // comes from the caller.
        AdLoader adLoader = takeLoader(AdConfig8.Builder.create(PoolOfStrings.decode(new byte[]{},
                new byte[]{}) + str).setShowClose(true).setAdCode(str2).setTitle(str3)
                .setCacheable(z).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public final AdLoader[] getLoaders(String str, @Nullable String str2, @Nullable String str3, @Nullable AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // takePair returns an array rather than a single loader, and cacheable is forced to true
        // whatever the caller wants.
        AdLoader[] adLoaders = takePair(AdConfig8.Builder.create(PoolOfStrings.decode(new byte[]{},
                new byte[]{}) + str).setShowClose(true).setAdCode(str2).setTitle(str3)
                .setLoader(adLoader).setAutoPlay(z).setCacheable(true).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public final Set<AdCacheEntry> getLoaders(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // The super call reaches the inherited lookup. Calling getLoaders here without it would
        // call this override again with the prefix added twice.
        Set<AdCacheEntry> entries = super.getLoaders(PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public final boolean canLoad(String str, @Nullable String str2, @Nullable String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the key gets the prefix; the two ids pass to hasLoaderByIds unchanged.
        boolean found = hasLoaderByIds(PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str, str2, str3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    @Override
    public final Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long currentTimeMillis = System.currentTimeMillis();
        // No key is involved, so nothing is prefixed, and super keeps the call from returning to
        // this override.
        Collection<? extends SortedSet<AdCacheEntry>> collection = super.getAllSets();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    @Override
    public final Set<AdCacheEntry> getLoadersFor(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<AdCacheEntry> entries = peekLoaders(PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void cacheLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds the loader without calling prepareForCache, unlike putLoader.
        addLoader2(PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void removeLoaders(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clears the set under the prefixed key, so callers pass the same plain key they used to
        // add loaders.
        clearKey(PoolOfStrings.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234925L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
    }
}
