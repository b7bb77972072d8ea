/*
 * Adds single-key access to the pool contract: get, put, add, has and remove work per key or ad
 * code. The create methods take an ad code, an optional loader config that may be null, and flags.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告位缓存加载器，取用时按可展示与价格挑选。
 */
public interface AdStatTracker extends AdLoaderManager {
    AdLoader getLoader(String key);

    AdLoader createLoader(String adCode, @Nullable AdLoader loaderConfig, boolean canShow, boolean persist);

    AdLoader createFlaggedLoader(String adCode, boolean persist);

    AdLoader[] createLoaderArray(String adCode, @Nullable AdLoader loaderConfig, boolean canShow);

    void putLoader(String key, AdLoader loader);

    boolean hasLoader(String key);

    void removeLoaders(String adCode);

    void addLoader(String key, AdLoader loader);
}
