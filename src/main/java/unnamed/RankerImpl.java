/*
 * Keeps ad loaders in the AdLoaderCache2 base under keys that each get one fixed prefix added in
 * front, so this store's entries stay apart from unprefixed keys. Most methods add the prefix and
 * pass the key to a base method. Lookups with several options instead build an AdConfig8 for the
 * prefixed id and hand it to takeLoader or takePair. put goes through putLoader, which marks the
 * loader cached before adding it. When a position's set runs out, onSetExhausted asks
 * HighEcpmPositionManager to preload it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Loader store that prefixes every key before delegating to the base cache.
 */
public final class RankerImpl extends AdLoaderCache2 implements AdLoaderStore2 {

    public RankerImpl() {
        // Appends a fixed suffix to the inherited logTag, which onSetExhausted logs under.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader createLoader(String realKey, String title, int adCodeId) {
        long in = System.currentTimeMillis();
        // The prefix is added here, so callers pass the bare key; a key that already has the
        // prefix would get it twice.
        AdLoader createAdLoader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + realKey, title, adCodeId);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return createAdLoader;
    }

    @Override
    public String describeKey(String realKey) {
        long in = System.currentTimeMillis();
        String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + realKey;

        // With no set under the prefixed key, the result is just this opening text; otherwise the
        // key and each loader's describe output are appended with separators.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdCacheEntry> skipListSet = loaderSets.get(sb);
        if (skipListSet != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(sb);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A ConcurrentSkipListSet iterates in sorted order and tolerates changes made at the
            // same time, so the text shows the entries met while iterating, not a frozen snapshot.
            for (AdCacheEntry entry : skipListSet) {
                AdLoader el = entry.loader;
                builder.append(el.describe());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String s = builder.toString();
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return s;
    }

    @Override
    public void remove(String realKey) {
        long in = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + realKey);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void put(String adCacheId, AdLoader loader) {
        long in = System.currentTimeMillis();
        // No prefix is added here because putLoader, overridden below, adds it; prefixing in both
        // places would double it.
        putLoader(adCacheId, loader);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void putPool(String stringBuilder, AdLoaderManager loaders) {
        long in = System.currentTimeMillis();
        // Reads the pool's loaders under the bare key and stores them under the prefixed key.
        storeAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + stringBuilder, loaders.getLoadersFor(stringBuilder));
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader[] getAdLoaders(String adCodeId, @Nullable AdLoader exactLoader, boolean autoFetch) {
        long in = System.currentTimeMillis();
        // Asks for a pair with caching enabled and no ad code or title, passing exactLoader as the
        // loader and autoFetch through setAutoPlay.
        AdConfig8 param = AdConfig8.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId)
                .setShowClose(true)
                .setAdCode(null)
                .setTitle(null)
                .setLoader(exactLoader)
                .setAutoPlay(autoFetch)
                .setCacheable(true)
                .build();
        AdLoader[] pair =  takePair(param);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return pair;
    }

    @Override
    public int getLoaderCount(String realKey, boolean allowedOnly) {
        long in = System.currentTimeMillis();
        int loaderCount = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + realKey, allowedOnly);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return loaderCount;
    }

    @Override
    public void addLoader(String realKey, AdLoader loader) {
        long in = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + realKey, loader);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void putLoader(String realKey, AdLoader adLoader) {
        long in = System.currentTimeMillis();
        // Because put delegates here, every loader stored through either method is marked cached
        // first.
        adLoader.markCached();
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + realKey, adLoader);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader getLoader(String adCodeId, boolean availableOnly) {
        long in = System.currentTimeMillis();
        // Differs from peekLoader by setting showClose to true and passing availableOnly to
        // setCacheable, while peekLoader leaves cacheable at the builder's default.
        AdConfig8 param  = AdConfig8.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId)
                .setShowClose(true)
                .setLoader(null)
                .setAutoPlay(false)
                .setCacheable(availableOnly)
                .build();
        AdLoader takeLoader = takeLoader(param);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return takeLoader;
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String realKey, boolean onlyAllowed) {
        long in = System.currentTimeMillis();
        // super is named so the prefixed key reaches the base implementation instead of recursing
        // into this override.
        Set<AdCacheEntry> loaders = super.getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + realKey, onlyAllowed);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return loaders;
    }

    @Override
    public AdLoader peekLoader(String adCodeId) {
        long in = System.currentTimeMillis();
        AdConfig8 param = AdConfig8.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId)
                .setShowClose(false)
                .setLoader(null)
                .setAutoPlay(false)
                .build();
        // Uses the same takeLoader path as getLoader; only the config flags differ.
        AdLoader peekLoader =  takeLoader(param);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return peekLoader;
    }

    /**
     * Logs the exhausted position and asks for it to be preloaded again.
     */
    @Override
    public void onSetExhausted(int adCode) {
        long in = System.currentTimeMillis();
        // Zero or negative codes are ignored, with nothing logged or preloaded; for a code such as
        // 1024, String.valueOf gives the position id "1024" passed to preloadPosition.
        if (adCode > 0) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionManager.getInstance().preloadPosition(String.valueOf(adCode), "");
        }
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long in = System.currentTimeMillis();
        // Returns the base result as is, without filtering by prefix.
        Collection<? extends SortedSet<AdCacheEntry>> allSets = super.getAllSets();
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return allSets;
    }

    @Override
    public Set<AdCacheEntry> getLoadersFor(String realKey) {
        long in = System.currentTimeMillis();
        Set<AdCacheEntry> peekLoaders =  peekLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + realKey);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return peekLoaders;
    }

    @Override
    public AdLoader replaceLoader(String adCodeId, @Nullable AdLoader adLoader, boolean dropBanned, boolean addIfAbsent) {
        long in = System.currentTimeMillis();
        // dropBanned is passed as the autoPlay flag, addIfAbsent as the cacheable flag, and
        // adLoader as the loader in the config.
        AdConfig8 param  = AdConfig8.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId)
                .setShowClose(true)
                .setLoader(adLoader)
                .setAutoPlay(dropBanned)
                .setCacheable(addIfAbsent)
                .build();
        AdLoader takeLoader = takeLoader(param);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return takeLoader;
    }

    @Override
    public boolean hasLoader(String realKey) {
        long in = System.currentTimeMillis();
        // The answer comes only from the allowed-loader check; getLoaderCount is the method that
        // exposes that choice through allowedOnly.
        boolean hasLoaderAllowed =  hasLoaderAllowed(StringDecoder.decode(new byte[]{}, new byte[]{}) + realKey);
        long out = System.currentTimeMillis() - in;if (out > 1703229234930L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return hasLoaderAllowed;
    }

    /**
     * Passes the given tag to the base as is, without the suffix that the no-argument constructor
     * appends.
     */
    public RankerImpl(String logTag) {
        super(logTag);
    }
}
