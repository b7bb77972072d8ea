/*
 * Singleton that loads two remote configurations and keeps each in memory and in MMKV.
 * RemoteConfig comes from fetchConfig, which sends a request on every call and reports to that
 * call's callback. AppConfig comes from requestConfig, which queues listeners and lets only one
 * postDeviceInfo request be in flight, guarded by the loading flag; every completion path clears
 * that flag and then notifies and empties the queue. The getters fall back to MMKV when the
 * in-memory copy is null. It also passes login and auth callbacks through and records the user key
 * for analytics.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdConfigManager {

    /**
     * RemoteConfig in memory, set by saveConfig or read lazily from MMKV by getConfig.
     */
    private RemoteConfig config;
    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built instance.
     */
    private static volatile AdConfigManager instance;
    /**
     * Listeners waiting for the current AppConfig request, guarded by synchronizing on the list
     * itself; each batch is cleared after notification, so a listener is called at most once.
     */
    private final List<ConfigListener> listeners = new ArrayList<>();
    private final IPushService pushService;
    /**
     * True while a postDeviceInfo request is outstanding, so dispatchRequest sends at most one at
     * a time.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Once non-null, dispatchRequest answers from it immediately without a network request.
     */
    private AppConfig cachedConfig;

    private void notifyVolleyError(VolleyError volleyError) {
        // Clearing the flag before notifying lets a later requestConfig start a fresh request.
        loading.set(false);
        synchronized (listeners) {
            for (ConfigListener listener : listeners) {
                if (listener != null) {
                    listener.onError(volleyError.getMessage());
                }
            }
            listeners.clear();
        }
    }

    private void onRequestError(VolleyError volleyError) {
        // Moves error handling onto the thread that ThreadUtil.post targets, the same one the
        // success path uses.
        ThreadUtil.post(() -> {
            notifyVolleyError(volleyError);
        });
    }

    private void cacheAdConfig(String channel, AppConfig data) {
        cachedConfig = data;
        // Sets the analytics profile from the config's userId before persisting it.
        SensorsAnalytics.setProfileOnce(data.userId);
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(data).toString();
        // An empty channel from the response is replaced by the device source name, so the key is
        // always the decoded prefix plus the MD5 of a non-empty channel.
        channel = TextUtils.isEmpty(channel) ? DeviceInfoHelper3.getSourceName(DebugConfig.isDebug()):channel;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(channel), json);
    }

    private AdConfigManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Drops only the in-memory singleton; the next getInstance builds a new one with an empty
     * queue and no loaded config, while the MMKV entries remain.
     */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 单例
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    private void handleConfigResponse(ConfigCallback callback, JSONObject response) {
        // A missing field or unparseable JSON gives a null remoteConfig, which is reported as an
        // error.
        RemoteConfig remoteConfig = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), RemoteConfig.class);
        if (remoteConfig == null) {
            if (callback != null) {
                ThreadUtil.post(() -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            // Saved before the callback is posted, so getConfig already returns the new value
            // inside onSuccess.
            saveConfig(remoteConfig);
            if (callback != null) {
                ThreadUtil.post(() -> callback.onSuccess(remoteConfig));
            }
        }
    }

    private void notifyFailure() {
        loading.set(false);
        synchronized (listeners) {
            for (ConfigListener listener : listeners) {
                if (listener != null) {
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            listeners.clear();
        }
    }

    private void handleConfigSuccess(JSONObject response) {
        // Runs on the posted thread; a null parse result fails the whole queued batch.
        AppConfig data = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), AppConfig.class);
        if (data == null) {
            notifyFailure();
            return;
        }
        // Defaults to an empty string; cacheAdConfig then substitutes the device source name.
        String channel = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Cache first, then clear loading, then notify, so a listener asking again gets
        // cachedConfig without a new request.
        cacheAdConfig(channel, data);
        loading.set(false);


        synchronized (listeners) {
            for (ConfigListener listener : listeners) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
            listeners.clear();
        }
    }

    private void refreshPushState() {
        // Warms up the analytics helper, then asks the user service to refresh.
        SensorsAnalytics.warmUp();
        ComponentManager.Companion.getInstance().getUserService().refresh();
    }

    private void saveConfig(RemoteConfig remoteConfig) {
        config = remoteConfig;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(config).toString();
        String channel = DeviceInfoHelper3.getSourceName(DebugConfig.isDebug());
        // Keyed by channel.hashCode(), unlike the MD5 key that cacheAdConfig uses; getConfig reads
        // this same key form.
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.hashCode(), json);
    }

    private void dispatchRequest(ConfigListener listener) {
        AppConfig cfg = cachedConfig;
        // Example: listener A arrives with no cache and is queued; the flag goes false to true and
        // a request is sent. Listener B arrives before the reply, is queued, and returns at the
        // flag check. The reply notifies A and B and clears the queue. A later listener C gets
        // cachedConfig directly.
        if (cfg != null) {
            if (listener != null) listener.onSuccess(cfg);
            return;
        }
        // A null listener still triggers a request, so the result is cached for later callers.
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
        if (!loading.compareAndSet(false, true)) return;
        try {
            ApiRequestManager.getInstance().postDeviceInfo(response -> onConfigResponse(response), error -> onRequestError(error));
        } catch (Exception e) {
            // A synchronous throw still goes through notifyFailure, which clears loading so the
            // next request is not blocked.
            ThreadUtil.post(() -> notifyFailure());
        }
    }

    private void onConfigResponse(JSONObject response) {
        ThreadUtil.post(() -> {
            handleConfigSuccess(response);
        });
    }

    public void fetchConfig(ConfigCallback callback) {
        try {
            // No de-duplication: overlapping calls each send a request, and the last parsed
            // response stays in config.
            ApiRequestManager.getInstance().postBasic(response -> {
                handleConfigResponse(callback, response);
            }, error -> {
                if (callback != null) {
                    ThreadUtil.post(() -> callback.onError(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // This path calls the callback directly on the caller's thread, while the other paths
            // post it.
            if (callback != null) callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadConfig() {
        String json = "";
        try {
            json = PreferenceStore2.forSettings(IntentHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // When the setting is empty, it is read once more after 2000 ms, and that result,
            // possibly null, is passed on.
            if (TextUtils.isEmpty(json)) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String delayedJson = PreferenceStore2.forSettings(IntentHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onConfigReceived(delayedJson);
                    }
                }, 2000L);
            } else {
                onConfigReceived(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onConfigReceived(String json) {

    }

    public RemoteConfig getConfig() {
        // While config stays null, every call repeats the MMKV read and parse.
        if (config == null) {
            String channel = DeviceInfoHelper3.getSourceName(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String json = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.hashCode(), null);
            config = JSON.parseObject(json, RemoteConfig.class);
        }
        return config;
    }

    public void requestConfig(ConfigListener listener) {
        // Moves dispatchRequest off the caller's thread through ThreadUtil.execute.
        ThreadUtil.execute(() -> {
            dispatchRequest(listener);
        }, false);
    }

    public AppConfig getCachedConfig() {
        if (cachedConfig == null) {
            String channel = DeviceInfoHelper3.getSourceName(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Keyed by the source name only, so an entry cacheAdConfig stored under a non-empty
            // response channel is not found here.
            String json = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(channel), null);
            cachedConfig = JSON.parseObject(json, AppConfig.class);
            if(cachedConfig == null){
                // Second lookup under the channel.hashCode() key form that saveConfig writes.
                json = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.hashCode(), null);
                cachedConfig = JSON.parseObject(json, AppConfig.class);
            }
        }
        return cachedConfig;
    }

    public void startAlipayAuth(Context context, AuthCallback2 callback) {
        // Pass-through wrapper that forwards success, cancel and error unchanged; a null callback
        // makes the forwarding throw NullPointerException.
        LoginManager2.getInstance().requestWeChatAuth(context, new AuthCallback2() {
            @Override
            public void onSuccess(AlipayAuthBean authBean) {
                callback.onSuccess(authBean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void trackUser(String key) {
        // A null key returns without storing anything; an empty key skips tracking but is still
        // stored below.
        if (key == null) return;
        String savedKey = ComponentManager.Companion.getInstance().getUserProvider().getUserId();
        // The event is tracked only when the key differs from the user provider's current id.
        if (!TextUtils.isEmpty(key) && !key.equals(savedKey)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stored and committed whether or not the event was tracked.
        PreferenceStore2 store = PreferenceStore2.forSession(IntentHelper.getApplication());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        store.commit2();
    }

    public void startLogin(Context context, DebugCallback callback) {
        // Same pass-through pattern as startAlipayAuth; callback must be non-null.
        LoginManager2.getInstance().requestLogin(context, new DebugCallback() {
            @Override
            public void onSuccess(DebugResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

}
