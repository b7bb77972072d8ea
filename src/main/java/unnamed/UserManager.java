/*
 * Keeps the current user's profile in memory and in an MMKV store, and coordinates the network
 * calls that create or fetch it. Login calls and loadUserInfo parse server JSON with fastjson into
 * UserInfo, queue persistence through ThreadUtil.executeSerial and record ctime. loadUserInfo also
 * merges concurrent callers through the pending callback lists and dispatches through updateUser.
 * When the server fails, onUserLoadError falls back to the cached profile; a recent cache can be
 * used with no request at all, and retryLoad then refreshes memory from the server. The loaded
 * user, the Weixin and Ali binding flags, the ctime/updateTime pair and the long-lived observers
 * are shared state read by the getters and request helpers.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/**
 * 用户管理器：登录、用户信息缓存与拉取、微信/支付宝绑定标记、观察者分发等
 */
public class UserManager {

    /**
     * Name of the MMKV store that saveCtime, readCachedUser, setUpdateTime and loadUserInfo open.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    // UserInfo.ctime 在 mmkv 中的 key
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // updateTime: 本地设置的时间覆盖值（setUpdateTime 写入），未设置时 getUpdateTime 回退到 ctime
    private static final String updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // userInfo JSON 在 mmkv 中的 key，readCachedUser 用于恢复用户信息
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 上次持久化用户信息的时间戳 key，30 分钟内 loadUserInfo 可直接使用缓存用户
    private static final String lastLoginKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * true 表示用户信息加载失败且没有可用的本地缓存
     */
    private boolean loadFailed = false;
    /**
     * true 表示最近一次加载使用的是本地缓存；此时 retryLoad 会再从服务端刷新一次
     */
    private boolean fromCache = false;
    /**
     * Network client built from the constructor's Context; every server call here (login, Weixin
     * login, user load, refresh and the url requests) goes through it.
     */
    private final ReportApi userApi;
    /**
     * Success callbacks of loadUserInfo callers waiting on the in-flight user request.
     * loadUserInfo treats a non-empty pair of lists as a request already running, and updateUser
     * and onUserLoadError empty both lists after dispatching.
     */
    private final List<Listener<UserInfo>> successCallbacks;
    /**
     * Error counterpart of successCallbacks; its entries are called only when the request fails
     * and no cached user exists.
     */
    private final List<ErrorListener> errorCallbacks;
    /**
     * Server-side ctime of the user, restored in the constructor and overwritten only by saveCtime
     * with non-zero values; getUpdateTime falls back to it.
     */
    private long ctime;
    /**
     * 未显式设置（<= 0）时 getUpdateTime 回退到 ctime
     */
    private long updateTime;
    /**
     * Current user; null until a login, a load or a cache fallback sets it. Several public methods
     * treat null as "not loaded yet" and fail, ignore the call or queue instead.
     */
    private UserInfo userInfo;
    /**
     * handleLoginResponse and applyUserJson only ever set this to true, while updateUser and
     * applyRefreshedUser copy the server value, which may clear it. While true, loginWithWeixin
     * sends no request.
     */
    private boolean bindWeixin;
    /**
     * Copied from the user by updateUser and applyRefreshedUser, and set to true by
     * bindAliAccount.
     */
    private boolean bindAli;
    /**
     * Unlike the callback lists, observers are never cleared in this class, so each one hears
     * every later updateUser call and every failed load that has no cache.
     */
    private List<Listener2> userObservers;

    public UserManager(Context context) {
        userApi = new ReportApi(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        // Only the persisted ctime and updateTime are read here; userInfo stays null until
        // loadUserInfo or a login runs. A missing key decodes as 0, which saveCtime and
        // getUpdateTime treat as unset.
        MMKV mmkv = MmkvManager.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        updateTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userObservers = new CopyOnWriteArrayList<>();
    }

    // ==================== 反序列化 / 内部处理 ====================

    /**
     * 解析微信登录返回的用户 JSON，设置 userInfo 并持久化、保存 ctime，已绑定微信时记录绑定状态。
     */
    private void applyUserJson(JSONObject object) {
        long startTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
        // Replaces the in-memory user outright with the Weixin login response; unlike updateUser
        // it notifies no callbacks or observers and does not sync the server clock.
        userInfo = com.alibaba.fastjson.JSON.parseObject(object.toString(), UserInfo.class);
        persistUser(userInfo);
        saveCtime(userInfo.getCtime());
        // The flag is only raised: a response without the Weixin flag leaves an earlier true value
        // in place.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析服务端返回的用户资料，交给 updateUser 更新内存、持久化并分发结果。
     */
    private void applyRemoteUser(JSONObject object) {
        long startTimeMillis = System.currentTimeMillis();
        UserInfo remoteUserInfo = com.alibaba.fastjson.JSON.parseObject(object.toString(), UserInfo.class);
        // false marks the data as fresh, so updateUser syncs the clock, saves ctime and persists
        // the profile before notifying waiters.
        updateUser(remoteUserInfo, false);
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将非 0 的 ctime 保存到内存并持久化到 ctimeKey。
     */
    private void saveCtime(long ctime) {
        long costMillis1 = System.currentTimeMillis();
        // Zero means the response carried no ctime; returning here keeps the previous value in
        // memory and in MMKV instead of overwriting it with 0.
        if (ctime == 0) {
            long costMillis = System.currentTimeMillis() - costMillis1;
            if (costMillis > 1703229235110L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = ctime;
        MMKV mmkv = MmkvManager.getMmkv(storeId);
        // Memory and MMKV are updated together, so the next constructor call restores the same
        // value.
        mmkv.encode(ctimeKey, this.ctime);
        long costMillis = System.currentTimeMillis() - costMillis1;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 更新内存中的用户、记住绑定状态、按需持久化，并通过两套监听分发结果。
     *
     * @param fromCache true 表示用户信息来自本地缓存，此时不校准时间也不再持久化
     */
    private void updateUser(UserInfo userInfo, boolean fromCache) {
        long startTimeMillis = System.currentTimeMillis();
        this.userInfo = userInfo;
        // A null user skips the state changes and success callbacks, but both lists are still
        // emptied below and observers still receive onLoaded(null).
        if (this.userInfo != null) {
            LoginManager.getInstance().setAccountAvailable(true);
            bindWeixin = this.userInfo.isBindWeixinFlag();
            bindAli = this.userInfo.isBindAliFlag();
            if (!fromCache) {
                // 来自缓存，则跳过个人信息的持久化，因为本身就是从持久化中取的
                ClockSync.setServerTime(this.userInfo.getCurrentTimeStamp());
                saveCtime(this.userInfo.getCtime());
                persistUser(this.userInfo);
            }
            // flushPending runs only once a non-null user and its flags are set, and before any
            // success callback.
            SdkBootstrap.getInstance().flushPending();
            for (Listener<UserInfo> successListener : successCallbacks) {
                if (successListener != null) {
                    successListener.onResponse(this.userInfo);
                }
            }
        }
        // Clearing both lists ends the in-flight phase: the next loadUserInfo call either returns
        // at once (user set) or starts a new request.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (userObservers != null) {
            for (Listener2 listener : userObservers) {
                listener.onLoaded(this.userInfo);
            }
        }
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载失败时改用本地缓存的用户；没有缓存则把错误分发给回调及监听器。
     */
    private void onUserLoadError(VolleyError error) {
        long startTimeMillis = System.currentTimeMillis();
        // Any cached profile, whatever its age, is preferred over reporting the error; the
        // 30-minute limit applies only inside loadUserInfo.
        UserInfo cacheUserInfo = readCachedUser();
        if (cacheUserInfo != null) {
            // The fromCache field is not set on this path, so retryLoad does not refresh after
            // this fallback.
            updateUser(cacheUserInfo, true);
        } else {
            // loadFailed makes later addUserObserver calls fail at once instead of waiting;
            // loadUserInfo resets it before its next request.
            loadFailed = true;
            LoginManager.getInstance().setAccountAvailable(false);
            for (ErrorListener errorListener : errorCallbacks) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
            if (userObservers != null) {
                for (Listener2 listener : userObservers) {
                    listener.onFailed(error.getMessage());
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取持久化的用户 JSON 并反序列化；没有缓存、deviceId 与本机不一致或解析异常时返回 null。
     */
    private UserInfo readCachedUser() {
        long startTimeMillis = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvManager.getMmkv(storeId);
            String userInfoJson = mmkv.decodeString(userInfoKey);
            // Empty or missing JSON means no profile has been persisted yet.
            if (TextUtils.isEmpty(userInfoJson)) {
                long costMillis11 = System.currentTimeMillis() - startTimeMillis;
                if (costMillis11 > 1703229235110L) {
                    System.out.println(costMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            UserInfo localUserInfo = com.alibaba.fastjson.JSON.parseObject(userInfoJson, UserInfo.class);
            // A stored profile whose device id differs from this device's is rejected, while an
            // empty stored id is accepted. persistUser writes the current id before every save, so
            // profiles saved on this device pass.
            if (!TextUtils.isEmpty(localUserInfo.getDeviceId()) && !localUserInfo.getDeviceId().equals(SdkBootstrap2.getAdvertisingId(SdkBootstrap2.getApplication()))) {
                long costMillis3 = System.currentTimeMillis() - startTimeMillis;
                if (costMillis3 > 1703229235110L) {
                    System.out.println(costMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // 兜底，如果历史缓存数据没有currentTimeStamp
            localUserInfo.setCurrentTimeStamp(System.currentTimeMillis());
            long costMillis2 = System.currentTimeMillis() - startTimeMillis;
            if (costMillis2 > 1703229235110L) {
                System.out.println(costMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localUserInfo;
        } catch (Exception e) {
            long costMillis1 = System.currentTimeMillis() - startTimeMillis;
            if (costMillis1 > 1703229235110L) {
                System.out.println(costMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 写入本机 deviceId 后，在后台线程把用户 JSON 和当前时间戳写入 mmkv。
     */
    private void persistUser(final UserInfo userInfo) {
        long startTimeMillis = System.currentTimeMillis();
        // Stamped on the caller's thread before queuing, so readCachedUser can later match the
        // cache to this device.
        userInfo.setDeviceId(SdkBootstrap2.getAdvertisingId(SdkBootstrap2.getApplication()));
        ThreadUtil.executeSerial(new Runnable() {
            @Override
            public void run() {
                long costMillis2 = System.currentTimeMillis();
                MMKV mmkv = MmkvManager.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The JSON is built when the task runs, not when it is queued, so it reflects the
                // object's state at that moment.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), com.alibaba.fastjson.JSON.toJSONString(userInfo));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long costMillis1 = System.currentTimeMillis() - costMillis2;
                if (costMillis1 > 1703229235110L) {
                    System.out.println(costMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用服务端重新拉取的用户资料替换内存中的用户信息并校准时间，不持久化、不分发回调。
     */
    private void applyRefreshedUser(JSONObject object) {
        long startTimeMillis = System.currentTimeMillis();
        // Unlike updateUser, nothing is persisted, no ctime is saved and no callbacks or observers
        // run: only memory, both flags and the server clock change, so the stored cache and its
        // save time stay as they were.
        UserInfo userInfo = com.alibaba.fastjson.JSON.parseObject(object.toString(), UserInfo.class);
        // A null parse result leaves all state untouched.
        if (userInfo != null) {
            this.userInfo = userInfo;
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = this.userInfo.isBindAliFlag();
            ClockSync.setServerTime(this.userInfo.getCurrentTimeStamp());
        }
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================== 公共 API ====================

    public void setUpdateTime(long updateTime) {
        long startTimeMillis = System.currentTimeMillis();
        // 0 is ignored, so the value never returns to "unset". Negative values are stored, but
        // getUpdateTime still falls back to ctime for them, e.g. setUpdateTime(-5) then returns
        // ctime.
        if (updateTime == 0) {
            long costMillis = System.currentTimeMillis() - startTimeMillis;
            if (costMillis > 1703229235110L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.updateTime = updateTime;
        MMKV mmkv = MmkvManager.getMmkv(storeId);
        mmkv.encode(updateTimeKey, this.updateTime);
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用 settings 中的参数登录；成功后保存用户信息并回调 sL。
     *
     * @param settings 登录参数，为 null 时直接回调 eL
     * @param sL       登录成功回调
     * @param eL       登录失败回调
     */
    public void login(Settings2 settings, final Listener<UserInfo> sL, final ErrorListener eL) {
        long startTimeMillis = System.currentTimeMillis();
        // A null settings object fails synchronously with a locally built VolleyError and sends no
        // request.
        if (settings == null) {
            if (eL != null) {
                eL.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long costMillis = System.currentTimeMillis() - startTimeMillis;
            if (costMillis > 1703229235110L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The note and value of detail become the first two arguments of postFormData; without
        // detail both are passed as empty strings.
        Settings2.Option detail = settings.getDetail();
        String name = "";
        String value = "";
        if (detail != null) {
            value = detail.getValue();
            name = detail.getNote();
        }

        // Success goes through handleLoginResponse, which replaces the in-memory user; failure
        // only logs and forwards to eL, leaving current state unchanged.
        userApi.postFormData(name, value, settings.getHost(), settings.getTag(), new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleLoginResponse(sL, response);
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTimeMillis0 = System.currentTimeMillis();
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                if (eL != null) {
                    eL.onErrorResponse(error);
                }
                long costMillis5 = System.currentTimeMillis() - startTimeMillis0;
                if (costMillis5 > 1703229235110L) {
                    System.out.println(costMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 登录成功：解析用户信息，持久化并保存 ctime，已绑定微信时记录绑定状态，然后回调 sL。
    private void handleLoginResponse(final Listener<UserInfo> sL, JSONObject object) {
        long startTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
        // Like applyUserJson, this sets userInfo without notifying observers or pending
        // loadUserInfo callbacks; only sL hears about the new user.
        userInfo = com.alibaba.fastjson.JSON.parseObject(object.toString(), UserInfo.class);
        persistUser(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (sL != null) {
            sL.onResponse(userInfo);
        }
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录支付宝用户 ID 并将绑定状态设置为 true；ID 为空或尚无用户信息时忽略。
     *
     * @param aliUserId 支付宝用户 ID
     */
    public void bindAliAccount(String aliUserId) {
        long startTimeMillis = System.currentTimeMillis();
        // An empty id and a not-yet-loaded user both make this a no-op.
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            long costMillis2 = System.currentTimeMillis() - startTimeMillis;
            if (costMillis2 > 1703229235110L) {
                System.out.println(costMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only memory changes here; the stored JSON keeps the old Ali fields until persistUser
        // runs again.
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        bindAli = true;
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 微信登录；已绑定微信时只打日志并跳过，否则提交四个参数，成功后保存返回的用户信息。
     */
    public void loginWithWeixin(String oauthId, final String provider, final String unionId, final String appId) {
        long startTimeMillis = System.currentTimeMillis();
        // Once bound, repeat calls return without any request.
        if (bindWeixin) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costMillis2 = System.currentTimeMillis() - startTimeMillis;
            if (costMillis2 > 1703229235110L) {
                System.out.println(costMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The four arguments go straight to postFormData. Success is parsed by applyUserJson, and
        // failure is only logged because this method takes no error callback.
        userApi.postFormData(oauthId, provider, unionId, appId, response -> applyUserJson(response), err -> {
            long startTimeMillis0 = System.currentTimeMillis();
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage());
            long costMillis5 = System.currentTimeMillis() - startTimeMillis0;
            if (costMillis5 > 1703229235110L) {
                System.out.println(costMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册监听：已有用户信息则立即回调，已加载失败则回调失败，否则等待加载结果。
     */
    public void addUserObserver(Listener2 listener) {
        long startTimeMillis = System.currentTimeMillis();
        // A listener added while the user is known is called once and not stored, so it will not
        // hear later updates.
        if (userInfo != null) {
            listener.onLoaded(userInfo);
            long costMillis2 = System.currentTimeMillis() - startTimeMillis;
            if (costMillis2 > 1703229235110L) {
                System.out.println(costMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (loadFailed) {
            listener.onFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costMillis1 = System.currentTimeMillis() - startTimeMillis;
            if (costMillis1 > 1703229235110L) {
                System.out.println(costMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (userObservers != null) {
            userObservers.add(listener);
        }
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //获取UserInfo
    public UserInfo getUserInfo() {
        long startTimeMillis = System.currentTimeMillis();
        // The shared object itself is returned, so changes made by callers affect the instance
        // this manager holds.
        UserInfo currentUserInfo = userInfo;
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentUserInfo;
    }

    /**
     * 返回微信绑定标志。
     */
    public boolean isBindWeixin() {
        long startTimeMillis = System.currentTimeMillis();
        boolean userInfoBindWeixin = bindWeixin;
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfoBindWeixin;
    }

    // ==================== 请求 ====================

    /**
     * 用户信息已加载时，以 url 为参数发起请求；否则直接回调 eL。
     */
    public void sendSignedRequest(String url, Listener<JSONObject> sL, ErrorListener eL) {
        long startTimeMillis = System.currentTimeMillis();
        // Without a loaded user the call fails synchronously through eL, before any request.
        if (userInfo == null) {
            eL.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long costMillis2 = System.currentTimeMillis() - startTimeMillis;
            if (costMillis2 > 1703229235110L) {
                System.out.println(costMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // url travels as a single form parameter; sL and eL are handed to postMap unchanged.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        userApi.postMap(params, sL, eL);
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 从服务端拉取用户信息并直接回调，不修改内存中的用户信息。
    public void refreshUserInfo(final Listener<UserInfo> sL, final ErrorListener eL) {
        long startTimeMillis = System.currentTimeMillis();
        // The parsed user goes only to sL; userInfo, the flags and the cache are untouched, so
        // getUserInfo keeps returning the previous object.
        userApi.postWithoutBodyA(response -> {
            long startTimeMillis1 = System.currentTimeMillis();
            if (sL != null) {
                sL.onResponse(com.alibaba.fastjson.JSON.parseObject(response.toString(), UserInfo.class));
            }
            long costMillis1 = System.currentTimeMillis() - startTimeMillis1;
            if (costMillis1 > 1703229235110L) {
                System.out.println(costMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long startTimeMillis0 = System.currentTimeMillis();
            // The warning is logged only when an error listener exists.
            if (eL != null) {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                eL.onErrorResponse(error);
            }
            long costMillis1 = System.currentTimeMillis() - startTimeMillis0;
            if (costMillis1 > 1703229235110L) {
                System.out.println(costMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用户信息已加载时，以 url 为参数发起请求；否则直接回调 eL。
     *
     * @param url 请求参数
     */
    public void sendRequest(String url, Listener<JSONObject> sL, ErrorListener eL) {
        long startTimeMillis = System.currentTimeMillis();
        // Same precondition as sendSignedRequest: no loaded user means an immediate error through
        // eL.
        if (userInfo == null) {
            eL.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long costMillis2 = System.currentTimeMillis() - startTimeMillis;
            if (costMillis2 > 1703229235110L) {
                System.out.println(costMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // url is the only parameter sent; the response goes straight to sL or eL.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        userApi.postMap(params, sL, eL);
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getUpdateTime() {
        long startTimeMillis = System.currentTimeMillis();
        // 首选使用手动设置的updateTime值
        if (updateTime > 0) {
            long costMillis1 = System.currentTimeMillis() - startTimeMillis;
            if (costMillis1 > 1703229235110L) {
                System.out.println(costMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return updateTime;
        }
        // 默认使用ctime值
        long ctime1 = ctime;
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime1;
    }

    //获取ctime
    public long getCtime() {
        long startTimeMillis = System.currentTimeMillis();
        // 0 until a non-zero ctime has been saved or restored from MMKV.
        long ctime1 = ctime;
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime1;
    }

    /**
     * 加载用户信息：内存中已有则立即回调；已有请求进行中则排队等待结果；
     * 非调试环境下 30 分钟内持久化过的缓存用户直接使用，否则请求服务端。
     *
     * @param sL 成功回调
     * @param eL 错误回调
     */
    public void loadUserInfo(Listener<UserInfo> sL, final ErrorListener eL) {
        long startTimeMillis2 = System.currentTimeMillis();
        // Fast path: a known user is returned at once without touching the callback lists, and eL
        // is never called here.
        if (userInfo != null) {
            if (sL != null) {
                sL.onResponse(userInfo);
            }
            long costMillis2 = System.currentTimeMillis() - startTimeMillis2;
            if (costMillis2 > 1703229235110L) {
                System.out.println(costMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both lists empty means no request is in flight. If sL and eL are both null, nothing is
        // queued, so a second concurrent call also starts its own request.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (sL != null) {
                successCallbacks.add(sL);
            }
            if (eL != null) {
                errorCallbacks.add(eL);
            }
            // When SdkBootstrap2.isDebug() is true, the cache shortcut is skipped and the server
            // is always asked.
            if (!SdkBootstrap2.isDebug()) {
                // 判断是否有缓存的用户数据
                UserInfo cacheUserInfo = readCachedUser();
                // A missing save time decodes as 0, so the age check below fails and a server
                // request follows.
                long lastSaveTime = MmkvManager.getMmkv(storeId).decodeLong(lastLoginKey);
                // 上次持久化不超过 30 分钟时，使用缓存的用户数据
                if (cacheUserInfo != null && System.currentTimeMillis() - lastSaveTime < 1800000) {
                    LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 标记使用缓存的用户数据，默认是false
                    fromCache = true;
                    // 不需要更新时间戳和持久化
                    updateUser(cacheUserInfo, true);
                    long costMillis1 = System.currentTimeMillis() - startTimeMillis2;
                    if (costMillis1 > 1703229235110L) {
                        System.out.println(costMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Reset so that, after an earlier failure, addUserObserver waits for this request
            // again instead of failing at once.
            loadFailed = false;
            //调用接口
            userApi.postWithoutBodyB(response -> {
                applyRemoteUser(response);
            }, error -> onUserLoadError(error));
        } else {
            // 已经有请求在执行了，等现有请求的结果回来
            if (sL != null) {
                // Joins the running request instead of sending another; the callback fires when
                // that request's result arrives.
                successCallbacks.add(sL);
            }
            if (eL != null) {
                errorCallbacks.add(eL);
            }
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costMillis = System.currentTimeMillis() - startTimeMillis2;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回支付宝绑定标志。
     */
    public boolean isBindAli() {
        long start = System.currentTimeMillis();
        boolean ali = bindAli;
        long costMillis = System.currentTimeMillis() - start;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ali;
    }

    /**
     * 上次加载使用了本地缓存时，再从服务端拉取一次用户信息，只刷新内存状态，失败时忽略。
     */
    public void retryLoad() {
        long startTimeMillis = System.currentTimeMillis();
        // Runs only after loadUserInfo used the fresh cache. The flag is cleared before the
        // request, so repeated calls send at most one refresh per cache use.
        if (fromCache) {
            fromCache = false;
            // Failure is ignored, and the cached user already in memory stays in place.
            userApi.postWithoutBodyB(object -> applyRefreshedUser(object), new ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTimeMillis1 = System.currentTimeMillis();
                    //ignore
                    long costMillis1 = System.currentTimeMillis() - startTimeMillis1;
                    if (costMillis1 > 1703229235110L) {
                        System.out.println(costMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1703229235110L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
