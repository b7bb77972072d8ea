/*
 * Deduplicates ad preloads by ad ID. Calls to preload are queued on one background thread, which
 * decides for each request whether it starts a load, joins one already known for its ID, or is
 * refused. Requests that report isShown own a per-ID bucket in adCaches, and later requests for
 * that ID are queued there. When the owner's load succeeds or fails, the queued requests are
 * destroyed and the bucket is dropped. Other requests mark their ID in loadingKeys until their own
 * load ends. The callback gets false when this request is the one loading (or the ID is empty) and
 * true when it was absorbed.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告预加载器
 * 管理广告预加载，缓存和复用逻辑
 */
public class AdPreloader {
    /**
     * Holder idiom: the JVM builds the AdPreloader only when this class is first initialised, on
     * the first getInstance call, and class initialisation ensures it is built once.
     */
    public static class InstanceHolder {
        private static final AdPreloader instance = new AdPreloader();

        private InstanceHolder() {}

        public static AdPreloader getInstance() {
            return instance;
        }
    }

    public static AdPreloader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * AdKey's equals and hashCode delegate to the wrapped controller, so two keys wrapping equal
     * controllers collide in a map. setAdRequest must run before a key is compared or hashed,
     * since both methods dereference adRequest.
     */
    public static class AdKey {
        private AdController adRequest;

        private AdKey() {}

        public static AdController setAdRequest(AdKey key, AdController adRequest) {
            key.adRequest = adRequest;
            return adRequest;
        }

        public static AdController getAdRequest(AdKey key) {
            return key.adRequest;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdKey)) return false;
            AdKey key = (AdKey) o;
            return adRequest.equals(key.adRequest);
        }

        @Override
        public int hashCode() {
            return adRequest.hashCode();
        }
    }

    /**
     * Keeps the controller so the anonymous subclasses below can read its ad ID inside the load
     * callbacks.
     */
    public static class AdLoadListener extends AdListenerAdapter {
        public final AdController adController;

        public AdLoadListener(AdController adRequest) {
            adController = adRequest;
        }
    }

    /**
     * 广告缓存数据结构
     * Key: 广告ID, Value: 第一个广告请求 -> 复制请求列表
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> adCaches = new ConcurrentHashMap<>();

    /**
     * 正在加载的广告请求列表
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    /**
     * A single worker runs preloadAd calls one at a time, in submission order, so the
     * check-then-insert steps on the maps do not interleave between two preloads. Listener
     * callbacks are not routed through this executor.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Runs on the executor thread, and the callback fires on that thread before returning.
     * Precedence: an empty ID gives false; a shown request is checked first; then an existing
     * bucket; then a fresh plain load.
     */
    private void preloadAd(AdController adRequest, ResultCallback callback) {
        String keyword = adRequest.getAdId();
        // 广告ID为空
        if (TextUtils.isEmpty(keyword)) {
            callback.onResult(false);
            return;
        }

        AdKey key = new AdKey();
        AdKey.setAdRequest(key, adRequest);

        // 1. 检查请求是否在加载中
        if (adRequest.isShown()) {
            // A plain, non-shown load for this ID is already in flight, so a shown request reports
            // true without creating a bucket.
            if (loadingKeys.contains(keyword)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String newKeyword = adRequest.getAdId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                callback.onResult(true);
                return;
            }
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> entries;
            if (adCaches.containsKey(keyword)) {
                entries = adCaches.get(keyword);
                if (entries == null) {
                    entries = new ConcurrentHashMap<>();
                }
            } else {
                entries = new ConcurrentHashMap<>();
                adCaches.put(keyword, entries);
            }
            // Any entry means another shown request already owns this ID.
            if (!entries.isEmpty()) {
                // 已存在缓存
                callback.onResult(true);
                return;
            }
            // 1. 添加第一个广告占位
            entries.put(key, new CopyOnWriteArrayList<>());

            // 2. 发起广告请求
            AdKey.getAdRequest(key).addListener(new AdLoadListener(adRequest) {
                // Both outcomes are handled the same way. The queued requests are destroyed, then
                // the whole ID bucket is removed, so the next shown request for this ID starts a
                // new load.
                @Override
                public void onAdFailed(String reason) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adController.getAdId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    List<AdKey> waitingKeys = findEntries(adController);
                    if (waitingKeys == null) {
                        return;
                    }
                    for (AdKey waitingKey : waitingKeys) {
                        AdKey.getAdRequest(waitingKey).destroy();
                    }
                    adCaches.remove(adController.getAdId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adController.getAdId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    List<AdKey> waitingKeys = findEntries(adController);
                    if (waitingKeys == null) {
                        return;
                    }
                    for (AdKey waitingKey : waitingKeys) {
                        AdKey.getAdRequest(waitingKey).destroy();
                    }
                    adCaches.remove(adController.getAdId());
                }
            });
            // false tells the caller that this request is the one actually loading.
            callback.onResult(false);
            return;
        }

        // 2. 检查广告缓存是否存在
        if (adCaches.containsKey(keyword)) {
            // A non-shown request whose ID has a bucket joins the owner's waiting list. The loop
            // returns on its first pass, so only the first key found is used.
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> entries = adCaches.get(keyword);
            if (entries != null && !entries.isEmpty()) {
                // 找到第一个广告组
                for (AdKey firstKey : entries.keySet()) {
                    // 找到对应的广告组列表
                    CopyOnWriteArrayList<AdKey> waitingKeys = entries.get(firstKey);
                    if (waitingKeys == null) {
                        waitingKeys = new CopyOnWriteArrayList<>();
                        entries.put(firstKey, waitingKeys);
                    }
                    // 将该请求也追加到列表
                    waitingKeys.add(key);
                    callback.onResult(true);
                    return;
                }
            }
        }

        // 3. 广告缓存不存在，则发起请求
        AdKey.getAdRequest(key).addListener(new AdLoadListener(adRequest) {
            // Either outcome clears the in-flight mark, letting a later request for the ID load
            // again.
            @Override
            public void onAdFailed(String reason) {
                // 从正在加载列表中移除
                loadingKeys.remove(keyword);
            }

            @Override
            public void onAdLoaded() {
                // 从正在加载列表中移除
                loadingKeys.remove(keyword);
            }
        });
        // 4. 广告添加到正在加载列表
        loadingKeys.add(keyword);

        // false: this request was started as a new load.
        callback.onResult(false);
    }

    /**
     * Returns the waiting list of the first key in this ID's bucket. It returns null when the ID
     * is null, has no bucket, or the bucket is empty.
     */
    private List<AdKey> findEntries(AdController adController) {
        String keyword = adController.getAdId();
        if (keyword == null) {
            return null;
        }
        if (adCaches.containsKey(keyword)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> entries = adCaches.get(keyword);
            if (entries != null && !entries.isEmpty()) {
                for (AdKey firstKey : entries.keySet()) {
                    CopyOnWriteArrayList<AdKey> waitingKeys = entries.get(firstKey);
                    if (waitingKeys != null) {
                        return waitingKeys;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns at once; the decision and the callback happen later on the single worker thread.
     */
    public void preload(AdController adRequest, ResultCallback<Boolean> callback) {
        executor.execute(() -> preloadAd(adRequest, callback));
    }
}
