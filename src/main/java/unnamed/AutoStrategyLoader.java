/*
 * Loads ad strategies over the network in three formats (proto, JSON and a proto file), merges
 * directly supplied entries with entries resolved asynchronously through the shared
 * AdStrategyManager cache, and hands file download and saving to StrategyStorage. Only the proto
 * request path, through handleProtoResponse and handleError, moves the load state out of
 * STATE_IDLE. Callers waiting in whenReady are queued in pendingCallbacks until that happens and
 * are then released once. One instance is reached through InstanceHolder. Every method wraps its
 * body in a try/finally that measures elapsed milliseconds and prints only past a fixed threshold,
 * without changing return values or exceptions.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自动策略加载
 */
public  class AutoStrategyLoader {
    public static final  boolean ENABLE_LOG = false;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
    /*** 网络请求封装的工具类 ***/
    private final AdStrategyRequester network = new AdStrategyRequester(SdkBootstrap2.getApplication());
    /*** 策略加载状态 0 加载中 1加载成功 2加载失败 ***/
    private int state = STATE_IDLE;
    /*** 等待策略加载完成的回调集合 ***/
    private final List<Consumer<Boolean>> pendingCallbacks = new ArrayList<>();
    /*** 待加载 ***/
    public static final int STATE_IDLE = 0;
    /*** 加载成功 ***/
    public static final int STATE_LOADING = 1;
    /*** 加载失败 ***/
    public static final int STATE_FAILED = 2;
    /*** 缓存中心 ***/
    private final AdStrategyManager cache;
    /*** 策略信息文件夹管理中心 ***/
    private final StrategyStorage storage;


    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which the JVM does
     * on the first call to getInstance and performs only once even when threads call it
     * concurrently.
     */
    public static final class InstanceHolder {
        /**
         * Creating it runs the field initializers and the constructor, so
         * SdkBootstrap2.getApplication() must already return the application when the loader is
         * first requested.
         */
        private static final AutoStrategyLoader INSTANCE = new AutoStrategyLoader();
        private InstanceHolder() {
        }

        public static AutoStrategyLoader getInstance() {
            long start = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long elapsed = (System.currentTimeMillis() - start);
                if (elapsed > 1703229234742L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the holder so the instance is built on first use; the constructor stays public,
     * so any loader created directly with new is a separate object from this one.
     */
    public static AutoStrategyLoader getInstance() {
        long start = System.currentTimeMillis();
        try {
            return AutoStrategyLoader.InstanceHolder.getInstance();
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 简单的初始化
     */
    public AutoStrategyLoader() {
        // Both the cache field and the storage refer to the one AdStrategyManager instance, and
        // this loader is set as that manager's listener during construction.
        cache = AdStrategyManager.getInstance();
        cache.setListener(this);
        storage = new StrategyStorage(cache);
    }

    /**
     * 网络请求pb格式策略返回成功的回调
     * @param callback 回调
     * @param response proto格式的数据
     */
    private void handleProtoResponse(BidCallback callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long start = System.currentTimeMillis();
        try {
            // State is set before the caller's callback runs, so a whenReady call made from inside
            // onSuccess is answered at once with true instead of being queued; STATE_LOADING here
            // marks a successful load.
            state = STATE_LOADING;
                callback.onSuccess(AdStrategyConverter.convertResponse(response));
            // Waiters are released only after the caller's onSuccess returns, and each queued
            // callback receives true.
            notifyPendingCallbacks(true);
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 网络请求pb格式文件返回成功的回调
     * @param listener 回调
     * @param response 文件
     */
    private void handleFileResponse(Response.Listener listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start = System.currentTimeMillis();
        try {
            // The primary items of the parsed Catalog are kept as they are; its secondary items
            // are resolved through the cache below.
            Catalog strategy = AutoStrategyConverter.parseResponse(response);
            ArrayList<Catalog.Book> resolved = new ArrayList<>();
            List<Catalog.Book> unresolved = strategy.getPrimaryItems();
            // Each primary entry is both put into the combined list and handed to the cache before
            // the secondary items are resolved.
            resolved.addAll(unresolved);
            for (Catalog.Book entry : unresolved) {
                cache.cacheStrategy(entry);
            }

            // The listener is called only from this completion lambda, so it fires after
            // resolution and never directly from this method.
            cache.resolveStrategies(strategy.getSecondaryItems(), (result) -> {
                long innerStart = System.currentTimeMillis();
                try {
                    // Resolved entries are appended after the primary ones and the combined list
                    // replaces the primary items; for example 2 primary and 3 resolved entries
                    // give the listener a Catalog with 5 primary items in that order.
                    resolved.addAll(result);
                    strategy.setPrimaryItems(resolved);
                    // A null listener is allowed; the cache calls above have still been made.
                    if (listener != null) {
                        listener.onResponse(strategy);
                    }
                } finally {
                    long innerElapsed = (System.currentTimeMillis() - innerStart);
                    if (innerElapsed > 1703229234743L)
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求pb格式策略
     * @param callback 回调
     */
    public void requestStrategy(BidCallback<Catalog> callback) {
        long start = System.currentTimeMillis();
        try {
            // This is the only request whose outcome changes state: success goes to
            // handleProtoResponse and failure to handleError, both with the same callback.
            network.requestAdStrategy((response) -> handleProtoResponse(callback, response),
                    (error) -> handleError(callback, error));
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求json格式策略
     * @param listener 成功的回调
     * @param errorListener 失败的回调
     */
    public void requestStrategyJson(Response.Listener<Catalog> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        try {
            // The JSON path leaves state and pendingCallbacks untouched; errors go straight to the
            // caller's errorListener and success is merged in handleJsonStrategy.
            network.postStrategyJson((strategy) -> handleJsonStrategy(listener, strategy), errorListener);
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求pb格式文件
     * @param listener 成功的回调
     * @param errorListener 失败的回调
     */
    public void requestStrategyFile(Response.Listener<Catalog> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        try {
            // Like the JSON path, the file request leaves state untouched and passes errors
            // straight to errorListener.
            network.requestAdStrategyFile((response) -> handleFileResponse(listener, response), errorListener);
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取策略，成功后交给缓存中心处理
     * @param url 策略地址
     * @param strategyId 策略id
     */
    public void fetchStrategy(String url, String strategyId) {
        long start = System.currentTimeMillis();
        try {
            // The callback routes success into the cache, keyed by the same url and strategyId
            // given here.
            storage.fetch(url, strategyId, new BidCallback() {
                @Override
                public void onSuccess(Object response) {
                    long innerStart = System.currentTimeMillis();
                    try {
                        // The cast requires the storage to report a String; any other type throws
                        // ClassCastException here.
                        handleSuccess((String)  response);
                    } finally {
                        long innerElapsed = (System.currentTimeMillis() - innerStart);
                        if (innerElapsed > 1703229234742L)
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleSuccess(String data) {
                    long innerStart = System.currentTimeMillis();
                    try {
                        // The downloaded text in data is not used; the cache receives only url and
                        // strategyId.
                        getCache(AutoStrategyLoader.this).processDownloadedStrategy(url, strategyId);
                    } finally {
                        long innerElapsed = (System.currentTimeMillis() - innerStart);
                        if (innerElapsed > 1703229234742L)
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A failed fetch produces no callback, no retry and no state change.
                @Override
                public void onFailure(String error) {
                    long innerStart = System.currentTimeMillis();
                    try {
                    } finally {
                        long innerElapsed = (System.currentTimeMillis() - innerStart);
                        if (innerElapsed > 1703229234742L)
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取策略，不经过缓存中心
     * @param url 策略地址
     * @param strategyId 策略id
     * @param listener 回调
     */
    public void fetchRawStrategy(String url, String strategyId, BidCallback<String> listener) {
        long start = System.currentTimeMillis();
        try {
            // The caller's listener is passed straight through, so processDownloadedStrategy is
            // not called on this path.
            storage.fetch(url, strategyId, listener);
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 交给策略文件管理保存
     * @param id id 策略id
     * @param data 字符串数据
     */
    public void saveStrategy(String id, String data) {
        long start = System.currentTimeMillis();
        try {
            storage.save(id, data);
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取策略状态，判断是否加载完成
     * @return 是否加载完成
     */
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        try {
            // True once the proto request has settled either way, since both the success value and
            // STATE_FAILED differ from STATE_IDLE; it does not tell whether loading succeeded.
            return state != STATE_IDLE;
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知所有待处理的回调
     * @param success 是否加载成功
     */
    private void notifyPendingCallbacks(boolean success) {
        long start = System.currentTimeMillis();
        try {
            // Iteration and clear run under the same lock that whenReady and removeCallback use,
            // so no callback is added or removed midway and each queued one is dispatched once.
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
                for (Consumer<Boolean> callback : pendingCallbacks) {
                    // Queued callbacks are handed to ThreadUtil.runOnMainThread, whereas whenReady
                    // invokes a callback directly on the caller's thread when the state is already
                    // settled.
                    ThreadUtil.runOnMainThread(() -> {
                        long innerStart = System.currentTimeMillis();
                        try {
                            callback.accept(success);
                        } finally {
                            long innerElapsed = (System.currentTimeMillis() - innerStart);
                            if (innerElapsed > 1703229234743L)
                                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                // Clearing makes the release one-shot; a later notification, such as handleError
                // after a success, finds the list empty.
                pendingCallbacks.clear();
            }
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册加载之后的回调，如果已加载完成立即回调，否则等待加载完成后回调
     * @param callback 回调
     */
    public void whenReady(Consumer<Boolean> callback) {
        long start = System.currentTimeMillis();
        try {
            // State is read once into a local, so the branch taken and the value reported come
            // from the same reading.
            int currentState = state;
            // While idle the callback is queued until notifyPendingCallbacks runs after the proto
            // request settles, or until removeCallback takes it out.
            if (currentState == STATE_IDLE) {
                synchronized (pendingCallbacks) {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    pendingCallbacks.add(callback);
                }
            } else {
                // Already settled: the answer is given on the calling thread, true only when state
                // equals STATE_LOADING, which handleProtoResponse sets, and false for
                // STATE_FAILED.
                callback.accept(currentState == STATE_LOADING);
            }
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理网络请求错误
     * @param callback
     * @param error
     */
    private void handleError(BidCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
        try {
            // The caller is told first, with the VolleyError message, which can be null.
            callback.onFailure(error.getMessage());
            // Only an idle state becomes STATE_FAILED, so an error arriving after a successful
            // load leaves the success in place and isLoaded stays true.
            if (state == STATE_IDLE) {
                state = STATE_FAILED;
            }
            // Queued waiters receive false; if a success already released them, the list is empty
            // and nothing is dispatched.
            notifyPendingCallbacks(false);
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除回调
     * @param callback
     */
    public void removeCallback(Consumer<Boolean> callback) {
        long start = System.currentTimeMillis();
        try {
            synchronized (pendingCallbacks) {
                // Removal matches by equals, so the caller must pass the same Consumer instance it
                // registered; once notification has cleared the list this has no effect.
                pendingCallbacks.remove(callback);
            }
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous callback in fetchStrategy to reach the cache field of
     * the given loader.
     */
    public static AdStrategyManager getCache(AutoStrategyLoader strategyLoader) {
        long start = System.currentTimeMillis();
        try {
            return strategyLoader.cache;
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void handleJsonStrategy(Response.Listener<Catalog> listener, JSONObject strategy) {
        long start = System.currentTimeMillis();
        try {
            Catalog strategyObject = new Catalog();
            ArrayList<Catalog.Book> resolved = new ArrayList<>();
            // The empty list is attached to the Catalog before it is filled, and the later
            // additions, including those in the resolution lambda, go into this same list object.
            strategyObject.setPrimaryItems(resolved);
            // optJSONArray returns null when the key is absent, so a response without this array
            // throws a NullPointerException on toString before any callback runs; otherwise
            // fastjson maps each element to a Catalog.Book.
            List<Catalog.Book> indexes = JSON.parseArray(strategy.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}) ).toString(), Catalog.Book.class);

            resolved.addAll(indexes);
            // The second array is not parsed here but handed to the cache for resolution.
            JSONArray strategies = strategy.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}) );
            cache.resolveJsonStrategies(strategies, (result) -> {
                long innerStart = System.currentTimeMillis();
                try {
                    // Resolved entries follow the parsed indexes, so 4 indexes and 2 resolved
                    // entries give 6 items; the listener, if not null, is called only from this
                    // lambda.
                    resolved.addAll(result);
                    if (listener != null) {
                        listener.onResponse(strategyObject);
                    }
                } finally {
                    long innerElapsed = (System.currentTimeMillis() - innerStart);
                    if (innerElapsed > 1703229234743L)
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
