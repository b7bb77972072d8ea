/*
 * Eager singleton whose isCached ignores its argument and returns false for every placement id.
 */
package unnamed;

/**
 * 广告组件展示前的检查：该广告位是否已记在缓存里（记着的广告位不再加载，回调失败）。
 * 树中没有任何代码记下广告位，所以没有广告位算作已缓存。
 */
public class AdSourceCache {
    private static final AdSourceCache INSTANCE = new AdSourceCache();

    public static AdSourceCache getInstance() {
        return INSTANCE;
    }

    public boolean isCached(String placementId) {
        return false;
    }
}
