package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 广告组件展示前的检查：该广告位是否已记在缓存里（记着的广告位不再加载，回调失败）。
 */
public class AdSourceCache {
    private static final AdSourceCache INSTANCE = new AdSourceCache();

    private final Set<String> placementIds = new CopyOnWriteArraySet<>();

    public static AdSourceCache getInstance() {
        return INSTANCE;
    }

    public boolean isCached(String placementId) {
        return placementId != null && placementIds.contains(placementId);
    }
}
