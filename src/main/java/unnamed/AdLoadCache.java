/*
 * Coalesces ad loads that share a cached key so that one load serves every caller waiting on it. A
 * process-wide singleton keeps a list of pending entries for each key. The first manager to
 * register for a key starts the load and gets a callback attached, and later managers are appended
 * as waiters. On success or failure the callback drains the list, hands the loader or the error to
 * each waiter, and drops the key; failRequests does the same drain with a failure.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadCache {
    // 按请求 key 分组，保存等待同一次加载结果的请求
    private final Map<String, CopyOnWriteArrayList<PendingEntry>> cache = new ConcurrentHashMap<>();

    public static class SingletonHolder {
        private static final AdLoadCache INSTANCE = new AdLoadCache();

        private SingletonHolder() {
        }

        public static AdLoadCache get() {
            return INSTANCE;
        }
    }

    public static AdLoadCache getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Returns true only when the manager was appended behind an existing entry and should wait for
     * that load. Returns false for an empty key, for a manager already present, and for the first
     * registrant, which starts the load. Example with key "k": A finds the list empty, is marked
     * loading, leaves [A] and gets false; B does not equal A, so the list becomes [A, B] and B
     * gets true.
     */
    public boolean registerRequest(String cachedKey, AdLoadManager adLoadManager) {
        CopyOnWriteArrayList<PendingEntry> copyOnWriteArrayList;
        if (TextUtils.isEmpty(cachedKey)) {
            return false;
        }
        if (cache.containsKey(cachedKey)) {
            copyOnWriteArrayList = cache.get(cachedKey);
            if (copyOnWriteArrayList == null) {
                copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            }
        } else {
            copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            cache.put(cachedKey, copyOnWriteArrayList);
        }
        // One fresh entry is both the item to store and the lookup key for contains and indexOf,
        // because entry equality follows the manager.
        PendingEntry pendingEntry = new PendingEntry();
        PendingEntry.setRequest(pendingEntry, adLoadManager);
        // An empty list means no load is running for this key, so this manager becomes the loader.
        if (copyOnWriteArrayList.isEmpty()) {
            PendingEntry.setLoading(pendingEntry, true);
            adLoadManager.addListener(new RequestCallback(adLoadManager) {
                @Override
                public void onAdFailed(String error) {
                    // takeEntries removes the loader's own entry and returns the live list of the
                    // others, so only waiters are notified here. The iterator walks a snapshot of
                    // the copy-on-write list.
                    List arrayList = AdLoadCache.takeEntries(AdLoadCache.this, request);
                    if (arrayList == null) {
                        return;
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        PendingEntry.getRequest((PendingEntry) it.next()).getListener().onAdFailed(error);
                    }
                    AdLoadCache.getCache(AdLoadCache.this).remove(request.getCachedKey());
                }

                @Override
                public void onAdLoaded() {
                    List arrayList = AdLoadCache.takeEntries(AdLoadCache.this, request);
                    if (arrayList == null) {
                        return;
                    }
                    AdLoader adLoader = request.getLoader();
                    // Every waiter receives the same loader, and the use count rises once per
                    // waiter: with waiters B and C it goes up by two.
                    if (adLoader != null) {
                        adLoader.markCached();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            adLoader.incrementUseCount();
                            PendingEntry.getRequest((PendingEntry) it.next()).setAdLoader(adLoader);
                        }
                        AdLoadCache.getCache(AdLoadCache.this).remove(request.getCachedKey());
                    } else {
                        // With no loader to share, the load is handled as a failure and the same
                        // waiters are notified through onAdFailed.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            adLoadManager.markError();
            copyOnWriteArrayList.add(pendingEntry);
            return false;
        }
        // If an equal entry is already stored, the same instance gets false. An equal but distinct
        // manager is logged and refused while the stored entry is the loading one; otherwise it is
        // appended again.
        if (copyOnWriteArrayList.contains(pendingEntry)) {
            PendingEntry pendingEntry2 = copyOnWriteArrayList.get(copyOnWriteArrayList.indexOf(pendingEntry));
            if (PendingEntry.getRequest(pendingEntry2) == adLoadManager) {
                return false;
            }
            if (PendingEntry.isLoading(pendingEntry2)) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            copyOnWriteArrayList.add(pendingEntry);
            return true;
        }
        copyOnWriteArrayList.add(pendingEntry);
        return true;
    }

    /**
     * Fails every waiter other than this manager with a decoded message, then drops the key even
     * when no list was found. A null manager or one without a key does nothing.
     */
    public void failRequests(AdLoadManager adLoadManager) {
        String key = adLoadManager != null ? adLoadManager.getCachedKey() : null;
        if (key != null) {
            List<PendingEntry> entries = removeEntries(adLoadManager);
            if (entries != null) {
                for (PendingEntry pendingEntry : entries) {
                    PendingEntry.getRequest(pendingEntry).getListener()
                            .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            cache.remove(key);
        }
    }

    /**
     * Returns false only when the manager has a key and its loader is unexpired and either loading
     * or ready.
     */
    public boolean shouldRequest(AdLoadManager adLoadManager) {
        boolean needsRequest = true;
        if ((adLoadManager != null ? adLoadManager.getCachedKey() : null) == null) {
            return true;
        }
        AdLoader adLoader = adLoadManager.getLoader();
        if (adLoader != null && !adLoader.isExpired() && (adLoader.isLoading() || adLoader.isReady())) {
            needsRequest = false;
        }
        return needsRequest;
    }

    public static class RequestCallback extends AdListenerAdapter {
        public final AdLoadManager request;

        public RequestCallback(AdLoadManager adLoadManager) {
            this.request = adLoadManager;
        }
    }

    /**
     * Entries hash and compare by their manager, so a new entry built from a manager can find or
     * remove the stored one.
     */
    public static class PendingEntry {
        private AdLoadManager request;
        private boolean loading;

        private PendingEntry() {
        }

        public static AdLoadManager setRequest(PendingEntry pendingEntry, AdLoadManager adLoadManager) {
            pendingEntry.request = adLoadManager;
            return adLoadManager;
        }

        public static AdLoadManager getRequest(PendingEntry pendingEntry) {
            return pendingEntry.request;
        }

        public static boolean setLoading(PendingEntry pendingEntry, boolean loading) {
            pendingEntry.loading = loading;
            return loading;
        }

        public static boolean isLoading(PendingEntry pendingEntry) {
            return pendingEntry.loading;
        }

        public int hashCode() {
            return request.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PendingEntry)) {
                return false;
            }
            return request.equals(((PendingEntry) obj).request);
        }
    }

    public static Map getCache(final AdLoadCache adLoadCache) {
    	return adLoadCache.cache;
    }

    public static List takeEntries(final AdLoadCache adLoadCache, AdLoadManager request) {
    	return adLoadCache.removeEntries(request);
    }

    /**
     * Returns null for a missing or unknown key or an empty list. Otherwise it removes this
     * manager's entry and returns the same list object with the remaining waiters.
     */
    private List<PendingEntry> removeEntries(AdLoadManager request) {
        String pid =  request.getCachedKey();
		
        if (pid == null) {
            return null;
        }
        if (cache.containsKey(pid)) {
            CopyOnWriteArrayList<PendingEntry> pendingEntries = cache.get(pid);
            if (pendingEntries != null && !pendingEntries.isEmpty()) {
                PendingEntry pendingEntry = new PendingEntry();
                PendingEntry.setRequest(pendingEntry, request);
                pendingEntries.remove(pendingEntry);
                return pendingEntries;
            }
        }
        return null;
    }
}
