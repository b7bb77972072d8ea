/*
 * Stores ad loaders in the inherited cache under keys, implementing AdLoaderStore by forwarding
 * each call to an AdLoaderCache2 operation. Most methods prepend a decoded prefix to the caller's
 * key before delegating. put and getLoader instead pass the raw key to storeLoader and
 * findLoaderOr, which add the prefix, so it is applied once. Lookups build an AdConfig8 request
 * describing the key, parent loader and flags, and hand it to takePair or takeLoader. Every
 * overridden method times its own work with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器存储器，用于存储{@link AdLoader}
 */
public final class AdLoaderRegistry extends AdLoaderCache2 implements AdLoaderStore {


    /**
     * 构造函数
     */
    public AdLoaderRegistry() {
        // The parent constructor sets up the inherited tag first, and a decoded suffix is then
        // appended to it; the logTag constructor at the bottom keeps the caller's tag unchanged.
        super();
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Requests loaders from takePair with a config that sets showClose and cacheable to true,
     * clears adCode and title, and carries the parent loader plus filterAd as the autoPlay flag.
     * fatheLoader may be null, and the array takePair yields is returned as is.
     */
    @Override
    public AdLoader[] findLoaders(String versionKey, @Nullable AdLoader fatheLoader, boolean filterAd) {
        long currentTime = System.currentTimeMillis();
        AdLoader[] data = takePair(AdConfig8
                .Builder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + versionKey)
                .setShowClose(true)
                .setAdCode(null)
                .setTitle(null)
                .setLoader(fatheLoader)
                .setAutoPlay(filterAd)
                .setCacheable(true)
                .build()
        );
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        // Elapsed milliseconds are printed only above this fixed threshold; every overridden
        // method below closes with the same check.
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Single-loader counterpart of findLoaders: the config leaves adCode, title and cacheable at
     * the builder's defaults, and takeLoader picks one loader. getLoader calls this with a null
     * parent and filterAd false.
     */
    @Override
    public AdLoader findLoaderOr(String versionKey, @Nullable AdLoader fatheLoader, boolean filterAd) {
        long currentTime = System.currentTimeMillis();
        final AdLoader loader = takeLoader(
                AdConfig8.Builder
                        .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + versionKey)
                        .setShowClose(true)
                        .setLoader(fatheLoader)
                        .setAutoPlay(filterAd)
                        .build()
        );
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Forwards the prefixed key and the loader to the inherited two-argument removeLoader.
     */
    @Override
    public void putLoader(String versionKey, AdLoader loader) {
        long currentTime = System.currentTimeMillis();

        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + versionKey, loader);
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the prefixed key, together with version and isSubSwitch, to findLoader and returns
     * its result unchanged.
     */
    @Override
    public AdLoader createLoader(String key, String version, int isSubSwitch) {
        long currentTime = System.currentTimeMillis();
        AdLoader loader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, version, isSubSwitch);
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * Builds a text dump of the loaders held under the prefixed key by reading loaderSets
     * directly. When no set exists, the result is only the builder's initial text. Otherwise a
     * header around the key is appended, followed by each entry's summary and a separator. The
     * ConcurrentSkipListSet is iterated in sorted order and tolerates concurrent changes without
     * throwing, so entries added or removed mid-loop may or may not appear.
     */
    @Override
    public String describeKey(String key) {
        long currentTime = System.currentTimeMillis();
        String variable = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdCacheEntry> orDefault = loaderSets.get(variable);
        if (orDefault != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(variable)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheEntry entry : orDefault) {
                builder.append(entry.loader.getSummary())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String s = builder.toString();
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Goes through storeLoader, which marks the loader cached and adds the prefix; the key is
     * passed raw here so the prefix is not applied twice.
     */
    @Override
    public void put(String key, AdLoader loader) {
        long currentTime = System.currentTimeMillis();

        storeLoader(key, loader);

        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loaders are fetched from the provider under the raw key but handed to storeAll under the
     * prefixed key.
     */
    @Override
    public void putPool(String key, AdLoaderManager provider) {
        long currentTime = System.currentTimeMillis();

        storeAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, provider.getLoadersFor(key));
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports hasValidLoader for the prefixed key, with view passed through unchanged.
     */
    @Override
    public boolean readFlag(String key, boolean view) {

        long currentTime = System.currentTimeMillis();
        boolean loader = hasValidLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, view);
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * The raw sourceKey is passed on because findLoaderOr adds the prefix itself.
     */
    @Override
    public AdLoader getLoader(String sourceKey) {
        long currentTime = System.currentTimeMillis();

        AdLoader loader = findLoaderOr(sourceKey, null, false);
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Always returns false; the timing check here wraps no work.
     */
    @Override
    public boolean isConfigEnabled() {
        final long currentTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the inherited countLoaders result for the prefixed key.
     */
    @Override
    public int readInt(String key, boolean view) {
        long currentTime = System.currentTimeMillis();
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, view);
        long endTime = System.currentTimeMillis();
        long currentTime1 = endTime - currentTime;
        if (currentTime1 > 1703229234929L) {
            System.out.println(currentTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Takes one loader with a config that carries only the prefixed key and showClose false,
     * unlike findLoaderOr, which sets showClose true and passes a parent and an autoPlay flag.
     */
    @Override
    public AdLoader peekLoader(String key) {
        final long currentTime = System.currentTimeMillis();
        AdLoader pair = takeLoader(AdConfig8.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).setShowClose(false).build());
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pair;
    }

    /**
     * Delegates to clearKey with the prefixed key.
     */
    @Override
    public void removeLoader(String key) {
        long currentTime = System.currentTimeMillis();

        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides the parent only to add the prefix; calling super explicitly keeps this method from
     * recursing into itself.
     */
    @Override
    public Set<AdCacheEntry> getLoaders(String key, boolean view) {
        long startTime = System.currentTimeMillis();

        Set<AdCacheEntry> loaders = super.getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, view);
        long endTime = System.currentTimeMillis();
        long i = endTime - startTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaders;
    }

    /**
     * Logs under logTag and asks the BottomAdPoolManager singleton to refresh its pools.
     */
    @Override
    public void onSetExhausted(int keySize) {
        long currentTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().refreshPools();
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the parent's sets unchanged; no key is involved, so no prefix is added.
     */
    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<AdCacheEntry>> sets = super.getAllSets();
        long endTime = System.currentTimeMillis();
        long i = endTime - startTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sets;
    }

    /**
     * Reads the set under the prefixed key through peekLoaders.
     */
    @Override
    public Set<AdCacheEntry> getLoadersFor(String key) {
        long startTime = System.currentTimeMillis();

        Set<AdCacheEntry> set = peekLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long endTime = System.currentTimeMillis();
        long i = endTime - startTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Marks the loader before adding it, so it already carries the cached mark once addLoader2
     * places it under the prefixed key. loader must be non-null, since markCached is called on it
     * directly.
     */
    @Override
    public void storeLoader(String key, AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        loader.markCached();

        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long endTime = System.currentTimeMillis();
        long i = endTime - currentTime;
        if (i > 1703229234929L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the caller's tag as given, unlike the no-argument constructor, which appends a suffix.
     */
    public AdLoaderRegistry(String logTag) {
        super(logTag);
    }
}
