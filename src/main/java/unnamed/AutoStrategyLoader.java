package unnamed;

import com.alibaba.fastjson.JSON;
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
    private final StrategyNetController network = new StrategyNetController(SdkBootstrap2.getApplication());
    /*** 策略加载状态 0 加载中 1加载成功 2加载失败 ***/
    private int state = STATE_IDLE;
    /*** 等待策略加载完成的回调集合 ***/
    private final List<ResultCallback<Boolean>> pendingCallbacks = new ArrayList<>();
    /*** 待加载 ***/
    public static final int STATE_IDLE = 0;
    /*** 加载成功 ***/
    public static final int STATE_LOADING = 1;
    /*** 加载失败 ***/
    public static final int STATE_FAILED = 2;
    /*** 缓存中心 ***/
    private final StrategyCache cache;
    /*** 策略信息文件夹管理中心 ***/
    private final StrategyStorage storage;


    public static final class InstanceHolder {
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
        cache = StrategyCache.getInstance();
        cache.bindLoader(this);
        storage = new StrategyStorage(cache);
    }

    /**
     * 网络请求pb格式策略返回成功的回调
     * @param callback 回调
     * @param response proto格式的数据
     */
    private void handleProtoResponse(RequestCallback callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long start = System.currentTimeMillis();
        try {
            state = STATE_LOADING;
                callback.onSuccess(StrategyConverter.convert(response));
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
    private void handleFileResponse(StrategyResponse.Listener listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start = System.currentTimeMillis();
        try {
            AutoStrategy strategy = StrategyFileParser.parse(response);
            List<AutoStrategy.Entry> resolved = new ArrayList<>();
            List<AutoStrategy.Entry> unresolved = strategy.getEntries();
            resolved.addAll(unresolved);
            for (AutoStrategy.Entry entry : unresolved) {
                cache.putEntry(entry);
            }

            cache.loadEntries(strategy.getReferences(), (result) -> {
                long innerStart = System.currentTimeMillis();
                try {
                    resolved.addAll(result);
                    strategy.setEntries(resolved);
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
    public void requestStrategy(RequestCallback<AutoStrategy> callback) {
        long start = System.currentTimeMillis();
        try {
            network.requestStrategy((response) -> handleProtoResponse(callback, response),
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
    public void requestStrategyJson(StrategyResponse.Listener<AutoStrategy> listener, StrategyResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        try {
            network.requestStrategyJson((strategy) -> handleJsonStrategy(listener, strategy), errorListener);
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
    public void requestStrategyFile(StrategyResponse.Listener<AutoStrategy> listener, StrategyResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        try {
            network.requestStrategyFile((response) -> handleFileResponse(listener, response), errorListener);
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
            storage.fetch(url, strategyId, new RequestCallback() {
                @Override
                public void onSuccess(Object response) {
                    long innerStart = System.currentTimeMillis();
                    try {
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
                        getCache(AutoStrategyLoader.this).onStrategyFetched(url, strategyId);
                    } finally {
                        long innerElapsed = (System.currentTimeMillis() - innerStart);
                        if (innerElapsed > 1703229234742L)
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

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
    public void fetchRawStrategy(String url, String strategyId, RequestCallback<String> listener) {
        long start = System.currentTimeMillis();
        try {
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
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
                for (ResultCallback<Boolean> callback : pendingCallbacks) {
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
    public void whenReady(ResultCallback<Boolean> callback) {
        long start = System.currentTimeMillis();
        try {
            int currentState = state;
            if (currentState == STATE_IDLE) {
                synchronized (pendingCallbacks) {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    pendingCallbacks.add(callback);
                }
            } else {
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
    private void handleError(RequestCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
        try {
            callback.onFailure(error.getMessage());
            if (state == STATE_IDLE) {
                state = STATE_FAILED;
            }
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
    public void removeCallback(ResultCallback<Boolean> callback) {
        long start = System.currentTimeMillis();
        try {
            synchronized (pendingCallbacks) {
                pendingCallbacks.remove(callback);
            }
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static StrategyCache getCache(AutoStrategyLoader strategyLoader) {
        long start = System.currentTimeMillis();
        try {
            return strategyLoader.cache;
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229234743L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void handleJsonStrategy(StrategyResponse.Listener<AutoStrategy> listener, JSONObject strategy) {
        long start = System.currentTimeMillis();
        try {
            AutoStrategy strategyObject = new AutoStrategy();
            List<AutoStrategy.Entry> resolved = new ArrayList<>();
            strategyObject.setEntries(resolved);
            List<AutoStrategy.Entry> indexes = JSON.parseArray(strategy.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}) ).toString(), AutoStrategy.Entry.class);

            resolved.addAll(indexes);
            JSONArray strategies = strategy.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}) );
            cache.loadEntriesFromJson(strategies, (result) -> {
                long innerStart = System.currentTimeMillis();
                try {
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
