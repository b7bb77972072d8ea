/*
 * Declares how AdLoader instances are stored, fetched, peeked at, removed and looked up by a
 * string cache key, plus keyed boolean and int reads, on top of the AdLoaderManager contract.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdLoaderManager {
	/**
	 * Interface constant, so it is decoded once, when the interface is initialized, and is shared
	 * by every implementation.
	 */
	String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

	void putLoader(String cacheKey, AdLoader adLoader);

	AdLoader getLoader(String cacheKey);

	AdLoader peekLoader(String cacheKey);

	void removeLoader(String cacheKey);

	void storeLoader(String cacheKey, AdLoader adLoader);

	AdLoader findLoaderOr(String cacheKey, @Nullable AdLoader adLoader, boolean flag);

	AdLoader[] findLoaders(String cacheKey, @Nullable AdLoader adLoader, boolean flag);

	boolean readFlag(String cacheKey, boolean defaultValue);

	int readInt(String cacheKey, boolean defaultValue);
}
