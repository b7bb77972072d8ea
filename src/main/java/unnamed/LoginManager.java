/*
 * Holds one process-wide login state (token, logged-in flag, login type, premium flag and an
 * optional logged-in override), loaded once from a preferences store and rewritten whenever a
 * network result arrives. requestLogin queues listeners, then starts a device-info upload when
 * privacy is agreed or a session fetch when it is not. Each path retries once on its first error,
 * and notifyCallbacks answers every queued listener and then empties the queue. A separate sync
 * path, gated by account availability, config loading and startup completion, parses a session
 * into loginSession, persists it and answers the single SessionCallback left by requestSession.
 * Busy flags keep each path to one request in flight.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in the single instance that getInstance creates. The static helpers that take a
 * LoginManager argument let anonymous listeners, and the listener objects this class passes itself
 * to, read and change private fields and call private methods.
 */
public class LoginManager {

    /**
     * volatile is required for the double-checked locking in getInstance, so that a thread which
     * reads a non-null reference also sees the fields the constructor wrote.
     */
    private static volatile LoginManager instance;
    /**
     * Public and read back by requestLogin's cached answer. storeSession overwrites it, and a
     * change from false to true is what can trigger a remote config fetch.
     */
    public boolean premium;
    /**
     * Last login type from storage or from the latest stored session; storeSession overwrites it
     * on every call.
     */
    public int loginType;

    /**
     * Backing store for the token, the session flags, the initialized flag and the cached session
     * JSON that readCachedSession reads when offline.
     */
    private PrefsStore prefs;
    /**
     * When empty, requestLogin cannot answer from memory and must go to the network. When
     * non-empty, it is pushed into the app config as the session token.
     */
    private String token;
    /**
     * Defaults to true when nothing has been stored yet (see loadFromStorage). isLoggedIn reads it
     * only when overrideLoggedIn is null.
     */
    private boolean loggedIn;
    /**
     * Listeners waiting for the next login result. The copy-on-write list lets notifyCallbacks
     * iterate a snapshot while requestLogin adds listeners from another call.
     */
    private List<LoginListener2> callbacks;
    /**
     * Latest session parsed by syncLoginSession. It stays null until the first successful sync and
     * is replaced by each later one.
     */
    private AppConfig5 loginSession;
    /**
     * At most one session callback waits at a time. requestSession overwrites it, so an earlier
     * caller that has not been answered yet is never called back.
     */
    private SessionCallback pendingCallback;
    private int failureCount = 0; // 用于记录请求失败的次数

    /**
     * Guards syncLoginSession against a second request while one is in flight. It is cleared on
     * error and by onLoginSuccess.
     */
    private boolean syncing;
    /**
     * Makes loadFromStorage read the preferences only on its first call.
     */
    private boolean initialized = false;
    /**
     * Guards fetchUserInfo. It is cleared by finishSync on success and by the error listener on
     * failure.
     */
    private boolean fetching;
    /**
     * Together with lastCheckTime, records that a sync succeeded. syncLoginSession and
     * scheduleDailyRefresh skip work while both fall on the same formatted day.
     */
    private boolean checkedToday;
    private long lastCheckTime;
    /**
     * Error count for syncLoginSession. Only the error that finds it at zero triggers a retry, and
     * nothing here resets it.
     */
    private int retryCount = 0;
    /**
     * Guards fetchLoginInfo. applySession clears it after a result; the error listener clears it
     * on failure.
     */
    private boolean requesting;
    /**
     * Set when a premium session arrives while the app is in the foreground, so a later premium
     * storeSession still performs the deferred remote config fetch.
     */
    private boolean pendingMode = false;
    /**
     * Posts the staggered midnight refresh onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * hasAccount, configLoaded and startupDone are the three gates syncLoginSession needs before
     * it sends anything. They are set by setAccountAvailable, the constructor and
     * onDelayedRefresh.
     */
    private boolean hasAccount = false;
    private boolean configLoaded = false;
    private boolean startupDone = false;
    /**
     * Marks that a login was asked for before its prerequisites were met. onDelayedRefresh and
     * setAccountAvailable start the deferred request, and notifyCallbacks clears it.
     */
    private boolean pendingLogin;
    /**
     * Set only by setAccountAvailable(false) and never cleared here. From then on, requestLogin
     * without privacy agreement and requestSession answer with status -2.
     */
    private boolean loginDisabled;
    /**
     * Prevents scheduleDailyRefresh from posting a second delayed refresh before
     * runScheduledRefresh clears it.
     */
    private boolean refreshScheduled;
    /**
     * Error count for fetchLoginInfo, used the same way as retryCount: only the first error ever
     * triggers a retry.
     */
    private int requestFailureCount = 0;
    /**
     * Created lazily by requestAccount and reused for every later account request.
     */
    private ScriptRequest accountRequester;
    /**
     * Device-derived minute in 0..9 for the midnight refresh. Zero also means not computed yet, so
     * a device whose value is 0 recomputes it on each call.
     */
    private int retryMinute;
    /** 覆盖登录状态标记 */
    public Boolean overrideLoggedIn;

    /**
     * Double-checked locking: the unlocked read avoids synchronization once the instance exists,
     * and the locked re-read stops two threads from each building one.
     */
    public static LoginManager getInstance() {
        // Like every method here, the work is wrapped in an elapsed-time measurement that prints
        // only when the duration passes a fixed threshold. It never changes the returned value.
        long start = System.currentTimeMillis();
        LoginManager result = instance;
        if (result == null) {
            try {
                synchronized (LoginManager.class) {
                    result = instance;
                    if (result == null) {
                        result = new LoginManager();
                        instance = result;
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Any Throwable from construction is rethrown unchanged. instance then stays null,
                // and the next call tries to construct again.
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Must run after SdkBootstrap2 has an Application, because both the permission check and the
     * preferences store use it.
     */
    private LoginManager() {
        // On Android Q and later, or when the checked permission is already granted, the config
        // gate opens at once. Otherwise only onDelayedRefresh with type 1 or 2 opens it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(SdkBootstrap2.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            configLoaded = true;
        }
        prefs = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        callbacks = new CopyOnWriteArrayList<>();
        // Must follow the creation of prefs, which loadFromStorage reads.
        loadFromStorage();
    }

    /**
     * Public so callers can push the token into the app config again. Only the first call reads
     * the preferences.
     */
    public void loadFromStorage() {
        long start = System.currentTimeMillis();
        if (!initialized) {
            token = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Defaults to true, so a fresh install counts as logged in until a result says
            // otherwise.
            loggedIn = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            loginType = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            premium = prefs.getBooleanOrFalse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The override is read only when its key exists; otherwise it stays null and
            // isLoggedIn uses loggedIn.
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                overrideLoggedIn = prefs.getBooleanOrFalse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            initialized = true;
        }
        // Runs on every call, not only the first, so a later call re-applies the stored token once
        // the app config becomes available.
        if (!TextUtils.isEmpty(token) && SdkBootstrap2.getAppConfig() != null) {
            SdkBootstrap2.getAppConfig().setSessionToken(token);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        String result = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor used by the serial save task in saveSessionAsync to reach the private store.
     */
    public static PrefsStore getPrefs(LoginManager manager) {
        long start = System.currentTimeMillis();
        PrefsStore result = manager.prefs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards to recordEvent so the error listeners can send a failure event.
     */
    public static void logEvent(LoginManager manager, String name, String message) {
        long start = System.currentTimeMillis();
        manager.recordEvent(name, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to sendLoginReport; both success listeners call it right after parsing a response.
     */
    public static void reportLogin(LoginManager manager, String source, String sessionToken, boolean sessionLoggedIn,
                                   int type, boolean sessionPremium) {
        long start = System.currentTimeMillis();
        manager.sendLoginReport(source, sessionToken, sessionLoggedIn, type, sessionPremium);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs onLoginSuccess. finishRefresh calls it, either directly or on the main thread after the
     * login handler reports its flag.
     */
    public static void deliverLoginSuccess(LoginManager manager, AppConfig5 session, Boolean flag) {
        long start = System.currentTimeMillis();
        manager.onLoginSuccess(session, flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes a parsed device-info result into fetchAndDeliver.
     */
    public static void deliverConfig(LoginManager manager, AdPlatformConfig config) {
        long start = System.currentTimeMillis();
        manager.fetchAndDeliver(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it assigned, so the caller can chain it.
     */
    public static AppConfig5 setLoginSession(LoginManager manager, AppConfig5 session) {
        long start = System.currentTimeMillis();
        manager.loginSession = session;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return session;
    }

    /**
     * Returns the value it assigned; the sync error listener uses it to release the syncing guard
     * before retrying.
     */
    public static boolean setSyncing(LoginManager manager, boolean value) {
        long start = System.currentTimeMillis();
        manager.syncing = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Runs applySession, which also clears the requesting flag that fetchLoginInfo sets.
     */
    public static void applySessionResult(LoginManager manager, AppConfig5 session, Boolean flag) {
        long start = System.currentTimeMillis();
        manager.applySession(session, flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getFailureCount(LoginManager manager) {
        long start = System.currentTimeMillis();
        int result = manager.failureCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void triggerSessionFetch(LoginManager manager) {
        long start = System.currentTimeMillis();
        manager.fetchLoginInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AppConfig5 getLoginSessionOf(LoginManager manager) {
        long start = System.currentTimeMillis();
        AppConfig5 result = manager.loginSession;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void notifyResult(LoginManager manager, AdPlatformConfig config) {
        long start = System.currentTimeMillis();
        manager.notifyCallbacks(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs finishSync with the handler's flag. fetchAndDeliver calls finishSync directly when no
     * login handler is set.
     */
    public static void finishSyncWith(LoginManager manager, AdPlatformConfig config, Boolean flag) {
        long start = System.currentTimeMillis();
        manager.finishSync(config, flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-increment: it returns the count before adding one. With failureCount at 0 it returns 0
     * and leaves 1, so the next error takes the no-retry branch.
     */
    public static int nextFailureCount(LoginManager manager) {
        long start = System.currentTimeMillis();
        int result = manager.failureCount++;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Post-increment for the fetchLoginInfo error count: 0 is returned and 1 is stored.
     */
    public static int nextRequestFailureCount(LoginManager manager) {
        long start = System.currentTimeMillis();
        int result = manager.requestFailureCount++;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Post-increment for the sync error count; the first call returns 0 and leaves 1.
     */
    public static int nextRetryCount(LoginManager manager) {
        long start = System.currentTimeMillis();
        int result = manager.retryCount++;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the assigned value. The fetchUserInfo error listener must clear the flag before
     * retrying, or the retry returns at the guard.
     */
    public static boolean setFetching(LoginManager manager, boolean value) {
        long start = System.currentTimeMillis();
        manager.fetching = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getRetryCount(LoginManager manager) {
        long start = System.currentTimeMillis();
        int result = manager.retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getRequestFailureCount(LoginManager manager) {
        long start = System.currentTimeMillis();
        int result = manager.requestFailureCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the assigned value; the sync error listener passes null after answering, so the
     * callback is used only once.
     */
    public static SessionCallback setPendingCallback(LoginManager manager, SessionCallback callback) {
        long start = System.currentTimeMillis();
        manager.pendingCallback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static SessionCallback getPendingCallback(LoginManager manager) {
        long start = System.currentTimeMillis();
        SessionCallback result = manager.pendingCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean setRequesting(LoginManager manager, boolean value) {
        long start = System.currentTimeMillis();
        manager.requesting = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Re-enters fetchUserInfo from its own error listener for the single retry.
     */
    public static void triggerFetch(LoginManager manager) {
        long start = System.currentTimeMillis();
        manager.fetchUserInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two timestamps count as the same day when the formatter gives the same string for both, so
     * the result depends on that pattern. A new formatter on every call means no instance is
     * shared across threads.
     */
    private boolean isSameDay(long first, long second) {
        long start = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Long.valueOf is used because DateFormat.format(Object) accepts a Number and treats it as
        // epoch milliseconds.
        boolean result = format.format(Long.valueOf(first)).equals(format.format(Long.valueOf(second)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Updates every in-memory login field, then writes them to the preferences only when persist
     * is true. applySession and finishSync pass true only for a session that is not logged in,
     * while onLoginSuccess always passes true.
     */
    private void storeSession(String sessionToken, boolean sessionLoggedIn, int type, boolean sessionPremium,
                              boolean persist, Boolean override) {
        long start = System.currentTimeMillis();
        token = sessionToken;
        loggedIn = sessionLoggedIn;
        loginType = type;
        // Fires when a premium session arrives and either the previous state was not premium or an
        // earlier fetch was deferred. Example: premium was false and the app is in the background,
        // so the fetch runs and pendingMode clears.
        if (sessionPremium && (!premium || pendingMode)) {
            // In the foreground the fetch is not made; pendingMode stays set so the next premium
            // session retries it.
            if (!SdkBootstrap2.isForeground()) {
                FeatureFlags2.getInstance().fetchRemoteConfig();
                pendingMode = false;
            } else {
                pendingMode = true;
            }
        }
        // Assigned after the transition check, which depends on the old value.
        premium = sessionPremium;
        // Assigned even when null, which clears the in-memory override. The stored value below
        // changes only for a non-null override, so a later process can restore the older one.
        overrideLoggedIn = override;
        if (!TextUtils.isEmpty(sessionToken) && SdkBootstrap2.getAppConfig() != null) {
            SdkBootstrap2.getAppConfig().setSessionToken(sessionToken);
        }
        if (persist) {
            // An empty token is not written, so a result without a token keeps the previously
            // stored one on disk while memory holds the empty one.
            if (!TextUtils.isEmpty(sessionToken)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionToken);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionLoggedIn);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionPremium);
            if (override != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), override);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends device info and turns the reply into the login result for queued listeners. The
     * fetching flag makes overlapping calls return at once; finishSync or the error listener
     * clears it.
     */
    private void fetchUserInfo() {
        long start = System.currentTimeMillis();
        if (fetching) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetching = true;
        new ApiClient(SdkBootstrap2.getApplication().getApplicationContext()).uploadDeviceInfo(new Response.Listener() {
            // Runs after the config loader answers. A non-empty loader result forces loggedIn to
            // true before delivery; an empty or null one leaves the parsed value.
            private void onConfigReady(AdPlatformConfig config, String result) {
                long start = System.currentTimeMillis();
                if (!TextUtils.isEmpty(result)) {
                    config.loggedIn = true;
                }
                LoginManager.deliverConfig(LoginManager.this, config);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235018L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235018L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                AdPlatformConfig config = ConfigJsonParser.parseConfig(response);
                // The parsed config is marked 200 so notifyCallbacks treats it as a successful
                // response.
                config.statusCode = 200;
                String sessionToken = config.sessionToken;
                boolean sessionLoggedIn = config.loggedIn;
                // The login report is sent before delivery, so it uses the values exactly as
                // parsed, before onConfigReady can force loggedIn.
                LoginManager.reportLogin(LoginManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sessionToken, sessionLoggedIn, config.loginType, config.premium);
                // When the progress check is ready, the parsed config is delivered at once.
                // Otherwise delivery waits for the config loader's callback.
                if (ProgressCheck.INSTANCE.isReady()) {
                    LoginManager.deliverConfig(LoginManager.this, config);
                } else {
                    ConfigLoader.getInstance().requestConfig(SdkBootstrap2.getApplication().getApplicationContext(),
                            result -> onConfigReady(config, result));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235018L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                LoginManager.logEvent(LoginManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                // Only the very first error seen by this manager triggers a retry. failureCount is
                // never reset here, so every later error, even in a new login attempt, goes
                // straight to the 500 result.
                if (LoginManager.getFailureCount(LoginManager.this) == 0) {
                    LoginManager.nextFailureCount(LoginManager.this);  // 增加失败次数
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Must run before triggerFetch; with fetching still true, fetchUserInfo would
                    // return without sending.
                    LoginManager.setFetching(LoginManager.this, false);

                    // 再次发起请求
                    LoginManager.triggerFetch(LoginManager.this);
                } else {

                    // A synthetic config with status 500 tells every queued listener that the
                    // request failed, and then clears the queue.
                    AdPlatformConfig config = new AdPlatformConfig();
                    config.statusCode = 500;

                    // 已重试过一次
                    LoginManager.notifyResult(LoginManager.this, config);
                    // Cleared after the listeners run, so a listener that calls requestLogin from
                    // inside the callback finds fetching still set and is not served by a new
                    // request.
                    LoginManager.setFetching(LoginManager.this, false);

                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235018L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a JSON event with the source label, a fixed field, and the session values, logs it,
     * and dispatches it through EventReporter5.
     */
    private void sendLoginReport(String source, String sessionToken, boolean sessionLoggedIn, int type, boolean sessionPremium) {
        long start = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionToken);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionLoggedIn);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionPremium);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        EventReporter5.getInstance(SdkBootstrap2.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Applies a fetchLoginInfo result: the launch controller receives it first, then the
     * initialized flag is stored, then the state is stored, the user id is set, and every queued
     * listener is notified. Clearing requesting last lets the next fetchLoginInfo proceed.
     */
    private void applySession(AppConfig5 session, Boolean flag) {
        long start = System.currentTimeMillis();
        LaunchController.getInstance().handleResponse(session);
        markInitialized();
        String sessionToken = session.sessionToken;
        boolean sessionLoggedIn = session.loggedIn;
        // Persists only when the session is not logged in; a logged-in result updates memory
        // alone.
        storeSession(sessionToken, sessionLoggedIn, session.loginType, session.premium, !sessionLoggedIn, flag);
        // The user id is copied only when a UserInfoProvider is registered and the session carries
        // a strategy.
        UserInfoProvider provider = AdModuleRegistry.getInstance(UserInfoProvider.class);
        if (provider != null) {
            StrategyInfo strategy = session.strategy;
            if (strategy != null) {
                provider.setUserId(strategy.userId);
            }
        }
        // A parsed session works as an AdPlatformConfig here, so the same listener queue serves
        // both paths.
        notifyCallbacks(session);
        requesting = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a successful sync, reached through deliverLoginSuccess. It marks today as checked,
     * always persists, answers and drops the pending SessionCallback, releases the syncing guard,
     * and queues the session JSON for offline reads.
     */
    private void onLoginSuccess(AppConfig5 session, Boolean flag) {
        long start = System.currentTimeMillis();
        // getInstance returns this same object, so this sets checkedToday and lastCheckTime here,
        // which makes later syncs today return early.
        getInstance().markCheckedToday();
        LaunchController.getInstance().handleResponse(session);
        // storeSession runs before markInitialized here, the reverse of applySession; each writes
        // separate keys.
        storeSession(session.sessionToken, session.loggedIn, session.loginType, session.premium, true, flag);
        markInitialized();
        UserInfoProvider provider = AdModuleRegistry.getInstance(UserInfoProvider.class);
        if (provider != null) {
            StrategyInfo strategy = session.strategy;
            if (strategy != null) {
                provider.setUserId(strategy.userId);
            }
        }
        SessionCallback callback = this.pendingCallback;
        if (callback != null) {
            callback.onResult(session);
            this.pendingCallback = null;
        }
        // Cleared only after the callback has run, so a callback that calls syncLoginSession is
        // ignored by the guard.
        syncing = false;
        // Runs after storeSession so isLoggedIn sees the new state.
        refreshIfNeeded();
        saveSessionAsync(session);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Initializes all ad sources only when isLoggedIn is false and an app config exists; when
     * logged in it does nothing.
     */
    private void refreshIfNeeded() {
        long start = System.currentTimeMillis();
        if (isLoggedIn()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (SdkBootstrap2.getAppConfig() != null) {
            AdSourceManager.init(SdkBootstrap2.getAppConfig()).initAllSources();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a device-info result through the app's login handler when one is set, passing a
     * ProgressFlagCallback bound to this config. Without a handler it finishes at once with a null
     * flag. getAppConfig must be non-null here, since it is dereferenced without a check.
     */
    private void fetchAndDeliver(AdPlatformConfig config) {
        long start = System.currentTimeMillis();
        if (SdkBootstrap2.getAppConfig().getLoginHandler() != null) {
            SdkBootstrap2.getAppConfig().getLoginHandler().handleLogin(config, new ProgressFlagCallback(this, config));
        } else {
            finishSync(config, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs on the main thread through scheduleRefresh. Types 1 and 2 open the config gate, and
     * types 3 and 4 open the startup gate; each gate opens once, and any other type does nothing.
     */
    private void onDelayedRefresh(int type) {
        long start = System.currentTimeMillis();
        if (type == 1 || type == 2) {
            // If the constructor already opened the config gate, types 1 and 2 do nothing, not
            // even a sync.
            if (!configLoaded) {
                configLoaded = true;
                syncLoginSession();
            }
        } else if (type == 3 || type == 4) {
            if (!startupDone) {
                startupDone = true;
                // A login deferred by requestLogin starts now. It uses the device-info path when
                // privacy is agreed, and the session path only when an account is available.
                if (pendingLogin) {
                    if (PrivacyManager.getInstance().isAgreed()) {
                        fetchUserInfo();
                    } else if (hasAccount) {
                        fetchLoginInfo();
                    }
                }
                // Runs after the deferred login so the sync sees the startup gate open; it still
                // needs the other two gates.
                syncLoginSession();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends a two-field error event; a null message is replaced with a fixed string so the JSON
     * field is always present.
     */
    private void recordEvent(String name, String message) {
        long start = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            String value = message == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        EventReporter5.getInstance(SdkBootstrap2.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips the request when one is in flight or a sync already succeeded on the same formatted
     * day. It sends only when all three gates are open; otherwise it returns quietly and any
     * pending SessionCallback keeps waiting.
     */
    public void syncLoginSession() {
        long start = System.currentTimeMillis();
        LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (syncing) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Once the day has changed, checkedToday is cleared so the day check is not repeated until
        // the next success sets it again.
        if (checkedToday) {
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            checkedToday = false;
        }
        if (hasAccount && configLoaded && startupDone) {
            // Set before the request is sent so re-entrant calls from the gate openers return at
            // the guard.
            syncing = true;
            new SessionApi(SdkBootstrap2.getApplication().getApplicationContext()).fetchSession(new Response.Listener() {
                // Finishes a sync after the config loader answers. A non-empty loader result marks
                // the stored session as logged in before it goes to the login handler or straight
                // to onLoginSuccess.
                private void finishRefresh(String result) {
                    long start = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(result)) {
                        LoginManager.getLoginSessionOf(LoginManager.this).loggedIn = true;
                    }
                    if (SdkBootstrap2.getAppConfig().getLoginHandler() != null) {
                        SdkBootstrap2.getAppConfig().getLoginHandler().handleLogin(LoginManager.getLoginSessionOf(LoginManager.this),
                                new ConfigCallbackHost.FlagListener() {
                            @Override
                            public void onFlagResult(boolean flag) {
                                long start = System.currentTimeMillis();
                                // The handler's flag is stored on the session before delivery, and
                                // the same flag is passed along as the override.
                                LoginManager.getLoginSessionOf(LoginManager.this).statusFlag = flag;
                                // With a handler, delivery is posted to the main thread, so
                                // reportAdInfo below can run before onLoginSuccess.
                                ThreadUtil.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long start = System.currentTimeMillis();
                                        LoginManager manager = LoginManager.this;
                                        LoginManager.deliverLoginSuccess(manager, LoginManager.getLoginSessionOf(manager), flag);
                                        long elapsed = System.currentTimeMillis() - start;
                                        if (elapsed > 1703229235016L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1703229235016L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        // Without a handler, delivery happens inline with a null override, which
                        // clears overrideLoggedIn in memory.
                        LoginManager manager = LoginManager.this;
                        LoginManager.deliverLoginSuccess(manager, LoginManager.getLoginSessionOf(manager), null);
                    }
                    AdTracker.reportAdInfo(null, result);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703229235016L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long start = System.currentTimeMillis();
                    handleResponse((JSONObject) response);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703229235016L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResponse(JSONObject response) {
                    long start = System.currentTimeMillis();
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

                    // The parsed response replaces loginSession before any other step, so the
                    // report and finishRefresh read the new session through the static accessor.
                    LoginManager.setLoginSession(LoginManager.this, ConfigJsonParser.parseConfig(response));
                    LoginManager.getLoginSessionOf(LoginManager.this).statusCode = 200;
                    LoginManager.reportLogin(LoginManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            LoginManager.getLoginSessionOf(LoginManager.this).sessionToken,
                            LoginManager.getLoginSessionOf(LoginManager.this).loggedIn,
                            LoginManager.getLoginSessionOf(LoginManager.this).loginType,
                            LoginManager.getLoginSessionOf(LoginManager.this).premium);
                    // Unlike fetchUserInfo, the sync path always waits for the config loader and
                    // never checks ProgressCheck.
                    ConfigLoader.getInstance().requestConfig(SdkBootstrap2.getApplication().getApplicationContext(),
                            result -> finishRefresh(result));

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703229235016L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long start = System.currentTimeMillis();
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    LoginManager.logEvent(LoginManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                    // Released before the retry decision, so the retried syncLoginSession can pass
                    // its guard.
                    LoginManager.setSyncing(LoginManager.this, false);
                    // Only the first sync error ever is retried; retryCount is never reset here.
                    if (LoginManager.getRetryCount(LoginManager.this) == 0) {
                        LoginManager.nextRetryCount(LoginManager.this);  // 增加第一次重试次数
                        LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // 再次请求
                        LoginManager.this.syncLoginSession();

                    } else if (LoginManager.getPendingCallback(LoginManager.this) != null) {
                        // On a later error, the waiting SessionCallback gets a status 500 session
                        // and is dropped. Without one, the error ends here.
                        AppConfig5 session = new AppConfig5();
                        session.statusCode = 500;
                        LoginManager.getPendingCallback(LoginManager.this).onResult(session);
                        LoginManager.setPendingCallback(LoginManager.this, null);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703229235017L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the session as JSON on a serial background executor, so saves run one after another
     * off the calling thread; readCachedSession reads the same key back when offline.
     */
    private void saveSessionAsync(final AppConfig5 session) {
        long start = System.currentTimeMillis();
        ThreadUtil.executeSerial(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                LoginManager.getPrefs(LoginManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JSON.toJSONString(session));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235017L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends the status through ApiClient; nothing is sent when no Application is set yet.
     */
    public void sendStatus(int status) {
        long start = System.currentTimeMillis();
        Application app = SdkBootstrap2.getApplication();
        if (app == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new ApiClient(app).reportSpeedLimit(status);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers a listener with the login result, from memory or from the network. Unless force is
     * true, a stored token is returned at once with status 200. Status -1 means no network and -2
     * means login disabled; otherwise the listener joins the queue that notifyCallbacks empties.
     */
    public void requestLogin(final LoginListener2 listener, boolean force) {
        long start = System.currentTimeMillis();
        // Example: token is non-empty, force is false, loggedIn is true and loginType is 2. The
        // listener immediately gets 200 with those values, and nothing is queued.
        if (!force && !TextUtils.isEmpty(token)) {
            AdPlatformConfig config = new AdPlatformConfig();
            config.statusCode = 200;
            config.sessionToken = token;
            config.loggedIn = loggedIn;
            config.loginType = loginType;
            config.premium = premium;
            listener.onLoginResult(config);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo2.isNetworkConnected(SdkBootstrap2.getApplication().getApplicationContext())) {
            AdPlatformConfig config = new AdPlatformConfig();
            config.statusCode = -1;
            listener.onLoginResult(config);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With privacy agreed, the device-info path is used; without it, the session path that
        // needs an available account is used.
        if (PrivacyManager.getInstance().isAgreed()) {
            addCallback(listener);
            // While the app config has a fetch pending, the listener is only queued; a later
            // notifyCallbacks from another request answers it.
            if (!SdkBootstrap2.getAppConfig().isFetchPending()) {
                // Before startup is done and while the progress check has not finished, the
                // request is deferred; onDelayedRefresh with type 3 or 4 starts it later.
                if (!startupDone && !ProgressCheck.INSTANCE.isFinished()) {
                    pendingLogin = true;
                } else {
                    fetchUserInfo();
                }
            }
        } else {
            // A disabled login is answered immediately with -2, and the listener is not queued.
            if (loginDisabled) {
                AdPlatformConfig config = new AdPlatformConfig();
                config.statusCode = -2;
                listener.onLoginResult(config);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            addCallback(listener);
            boolean accountReady = hasAccount;
            // Both an account and finished startup are needed to fetch now. Otherwise pendingLogin
            // lets setAccountAvailable(true) or onDelayedRefresh start the fetch.
            if (accountReady && startupDone) {
                fetchLoginInfo();
            } else {
                pendingLogin = true;
                UserInfoProvider provider = AdModuleRegistry.getInstance(UserInfoProvider.class);
                // With no account yet, a registered UserInfoProvider is asked for user info.
                if (!accountReady && provider != null) {
                    provider.requestUserInfo(new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            long start = System.currentTimeMillis();
                            onUserInfo((UserInfo) response);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1703229235017L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        public void onUserInfo(UserInfo info) {
                            long start = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1703229235017L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long start = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1703229235017L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fetches a session through SessionApi, with success handled by a SessionResultListener bound
     * to this instance. The requesting flag drops overlapping calls, and applySession or the error
     * listener clears it.
     */
    private void fetchLoginInfo() {
        long start = System.currentTimeMillis();
        if (requesting) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        requesting = true;
        new SessionApi(SdkBootstrap2.getApplication().getApplicationContext()).fetchSession(new SessionResultListener(this),
                new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                LoginManager.logEvent(LoginManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // Same single-retry rule as fetchUserInfo, counted separately. requesting is
                // cleared before the retry so triggerSessionFetch is not stopped by its own guard.
                if (LoginManager.getRequestFailureCount(LoginManager.this) == 0) {
                    LoginManager.nextRequestFailureCount(LoginManager.this);
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LoginManager.setRequesting(LoginManager.this, false);
                    LoginManager.triggerSessionFetch(LoginManager.this);
                } else {
                    // After the single retry has been used, every queued listener gets status 500,
                    // and then the guard is released.
                    AdPlatformConfig config = new AdPlatformConfig();
                    config.statusCode = 500;
                    LoginManager.notifyResult(LoginManager.this, config);
                    LoginManager.setRequesting(LoginManager.this, false);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235019L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Final step of the device-info path: it stores the state (persisting only a not-logged-in
     * result), sets the server clock from the config timestamp, notifies the queue, and releases
     * the fetching guard last.
     */
    private void finishSync(final AdPlatformConfig config, Boolean flag) {
        long start = System.currentTimeMillis();
        String sessionToken = config.sessionToken;
        boolean sessionLoggedIn = config.loggedIn;
        storeSession(sessionToken, sessionLoggedIn, config.loginType, config.premium, !sessionLoggedIn, flag);
        ClockSync.setServerTime(config.timestamp);
        notifyCallbacks(config);
        fetching = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Delivers one result to every queued listener, then empties the queue. Listeners added while
     * the loop runs are not in the snapshot being iterated, yet clear() removes them, so they get
     * no result from this call.
     */
    private void notifyCallbacks(AdPlatformConfig config) {
        long start = System.currentTimeMillis();
        // Cleared on every delivery, success or failure, so a deferred login does not start again
        // after an answer.
        pendingLogin = false;
        // A successful response whose config is not enabled, received while privacy is not
        // allowed, withdraws the agreement through setAgreed(false, true).
        if (!PrivacyManager.getInstance().isAllowed()
                && config.statusCode == 200
                && !config.isEnabled()) {
            PrivacyManager.getInstance().setAgreed(false, true);
        }
        List<LoginListener2> callbacks = this.callbacks;
        if (callbacks != null) {
            for (LoginListener2 callback : callbacks) {
                callback.onLoginResult(config);
            }
            this.callbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes a true flag under its key; applySession and onLoginSuccess call it on every
     * successful result.
     */
    private void markInitialized() {
        long start = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Null listeners are ignored. Duplicates are not checked, so a listener added twice is called
     * twice by notifyCallbacks.
     */
    private void addCallback(LoginListener2 listener) {
        long start = System.currentTimeMillis();
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The constructor always creates the list, so this ArrayList fallback applies only if the
        // field becomes null.
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A non-null override wins. Example: loggedIn is true and overrideLoggedIn is FALSE, so this
     * returns false.
     */
    public boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        Boolean override = overrideLoggedIn;
        if (override != null) {
            boolean result = override;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = loggedIn;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * true opens the account gate, starts any deferred session fetch once startup is done, and
     * tries a sync. false disables login for good: all queued listeners and the pending
     * SessionCallback receive status -2.
     */
    public void setAccountAvailable(boolean available) {
        long start = System.currentTimeMillis();
        if (available) {
            hasAccount = true;
            // The deferred fetch needs startup done as well; otherwise onDelayedRefresh runs it
            // when startup finishes.
            if (pendingLogin && startupDone) {
                fetchLoginInfo();
            }
            syncLoginSession();
        } else {
            // loginDisabled is not cleared by a later call with true, so requestSession keeps
            // answering -2.
            loginDisabled = true;
            AdPlatformConfig config = new AdPlatformConfig();
            config.statusCode = -2;
            notifyCallbacks(config);
            AppConfig5 session = new AppConfig5();
            session.statusCode = -2;
            SessionCallback callback = this.pendingCallback;
            if (callback != null) {
                callback.onResult(session);
                this.pendingCallback = null;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Public, so a caller can suppress syncs for the rest of the formatted day; syncLoginSession
     * clears it once the day changes.
     */
    public void markCheckedToday() {
        long start = System.currentTimeMillis();
        checkedToday = true;
        lastCheckTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Clears the scheduled flag before syncing, so a later scheduleDailyRefresh in the window
     * could post again if this sync does not mark the day.
     */
    private void runScheduledRefresh() {
        long start = System.currentTimeMillis();
        refreshScheduled = false;
        syncLoginSession();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Syncs at once, except in the first ten minutes after midnight. In that window the sync is
     * delayed up to a device-specific minute and posted only once, until the scheduled run clears
     * the flag.
     */
    public void scheduleDailyRefresh() {
        long start = System.currentTimeMillis();
        if (checkedToday && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 零点后十分钟内按设备错开刷新时间
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            // Minutes 0 through 10 use the stagger, and any later minute syncs immediately.
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (refreshScheduled) {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703229235020L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.retryMinute == 0) {
                    // Taking abs after % 10 keeps the value in 0..9 even for a negative hash,
                    // since the remainder lies in -9..9.
                    this.retryMinute = Math.abs(DeviceInfoUtils.getDeviceId(SdkBootstrap2.getApplication()).hashCode() % 10);
                }
                // The second is only logged; the delay counts whole minutes from the current
                // minute.
                int second = Calendar.getInstance().get(Calendar.SECOND);
                int retryMinute = this.retryMinute;
                long delay = 0L;
                long wait;
                // Example: retryMinute 7 at 00:03:40 waits (7 - 3) * 60000 = 240000 ms, firing
                // near 00:07:40. At 00:08 retryMinute is below the minute, so the wait is 0 and
                // the sync is posted at once.
                if (retryMinute < minute) {
                    wait = 0L;
                } else {
                    wait = (retryMinute - minute) * 60L * 1000L;
                }
                if (wait >= 0L) {
                    delay = wait;
                }
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                // Posted to the main looper, so the sync runs on the main thread even when this
                // method is called elsewhere.
                mainHandler.postDelayed(() -> runScheduledRefresh(), delay);
                refreshScheduled = true;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Outside the staggered window the sync is attempted directly; its own gates and same-day
        // check still apply.
        syncLoginSession();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves gate opening onto the main thread, so onDelayedRefresh never runs concurrently with
     * other main-thread work that touches the gates.
     */
    public void scheduleRefresh(int type) {
        long start = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> onDelayedRefresh(type));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Answers at once when a sync already succeeded, using whatever loginSession holds without a
     * same-day check. Offline callers get the cached session or status -1, and disabled login
     * gives -2. Otherwise the callback waits as pendingCallback while the gates for type are
     * opened.
     */
    public void requestSession(int type, SessionCallback callback) {
        long start = System.currentTimeMillis();
        if (checkedToday) {
            callback.onResult(loginSession);
        } else {
            if (!DeviceInfo2.isNetworkConnected(SdkBootstrap2.getApplication().getApplicationContext())) {
                // The cached JSON written by saveSessionAsync serves offline callers. With none
                // stored, or if it fails to parse, a status -1 session is returned instead.
                AppConfig5 session = readCachedSession();
                if (session == null) {
                    session = new AppConfig5();
                    session.statusCode = -1;
                }
                callback.onResult(session);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (loginDisabled) {
                AppConfig5 session = new AppConfig5();
                session.statusCode = -2;
                callback.onResult(session);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Replaces any earlier waiting callback, which then gets no answer from onLoginSuccess
            // or the sync error listener.
            pendingCallback = callback;
            scheduleRefresh(type);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null for an empty stored string or for any exception while reading or parsing, so
     * callers need only one null check.
     */
    private AppConfig5 readCachedSession() {
        long start = System.currentTimeMillis();
        AppConfig5 session;
        try {
            String json = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(json)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            session = JSON.parseObject(json, AppConfig5.class);
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return session;
    }

    /**
     * Posts the algorithm string through a reused ScriptRequest, reports success or failure to
     * AdTracker, and tells the optional callback: true with an empty message on success, false
     * with the error message on failure. Nothing is sent when no Application is set.
     */
    public void requestAccount(final String algorithm, final AccountCallback callback) {
        long start = System.currentTimeMillis();
        Application app = SdkBootstrap2.getApplication();
        if (app == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (accountRequester == null) {
            accountRequester = new ScriptRequest(app);
        }
        accountRequester.postJson(algorithm, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                onAccountResult((JSONObject) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235016L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onAccountResult(JSONObject response) {
                long start = System.currentTimeMillis();
                AdTracker.reportResult(algorithm, true);
                AccountCallback accountCallback = callback;
                if (accountCallback != null) {
                    accountCallback.onResult(true, "");
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235016L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                AdTracker.reportResult(algorithm, false);
                AccountCallback accountCallback = callback;
                if (accountCallback != null) {
                    accountCallback.onResult(false, error.getMessage());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235017L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends an event through ApiClient unless the current session restricts types. With a
     * non-empty allowedIds list, a type whose string form is missing is recorded locally through
     * AdTracker instead of being sent.
     */
    public void reportStatus(int type, String message) {
        long start = System.currentTimeMillis();
        Application app = SdkBootstrap2.getApplication();
        if (app == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        AppConfig5 session = loginSession;
        if (session != null) {
            List<String> allowedIds = session.allowedIds;
            // Example: allowedIds ["1", "3"] with type 2 is not found, so it is tracked locally,
            // while type 3 is sent. A null session, null list or empty list sends every type.
            if (allowedIds != null && !allowedIds.isEmpty()
                    && !loginSession.allowedIds.contains(String.valueOf(type))) {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdTracker.reportWithType(type, message, true, false);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }
        new ApiClient(app).reportEvent(type, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last synced session, or null before the first successful sync.
     */
    public AppConfig5 getLoginSession() {
        long start = System.currentTimeMillis();

        AppConfig5 result = loginSession;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads a stored flag with a default of false, so it is false until that key has been written
     * as true.
     */
    public boolean isAutoLogin() {
        long start = System.currentTimeMillis();
        boolean result = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
