/*
 * Tracks whether the user has agreed to the privacy policy and whether a logged-out state is
 * stored, and decides at launch which path leads to the supplied PrivacyCallback. One lazily
 * created instance reads its logged-out flag and a config URL from a PrefsStore when it is built.
 * requestConfig fetches JSON from that URL, stores the URL the response returns and may show a
 * change dialog. checkAndShowPrivacy branches on LaunchController, the logged-out flag, the app
 * config and the account token, then either finishes at once or runs checkPrivacyAndProceed, which
 * shows PrivacyPolicyDialog when no agreement is reported. showRevokePrivacyDialog can clear
 * stored values, finish all activities and end the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyManager {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PrivacyManager instance;

    private String cachedId;
    private PrefsStore preferences;
    /**
     * Held only in memory, so it starts false in each new process and changes only through
     * setAgreed.
     */
    private boolean privacyAgreed = false;
    /**
     * Read from preferences in the constructor; markLoggedOut sets it to true and also persists
     * it.
     */
    private boolean loggedOut;
    /**
     * Replaced in memory and in preferences each time applyRemoteConfig runs, so the next
     * requestConfig fetches from the URL given by the previous response.
     */
    private String configUrl;
    private LoginManager accountManager = LoginManager.getInstance();

    private PrivacyManager() {
        Application context = SdkBootstrap2.getApplication();
        // SdkBootstrap2.getApplication must already return a context when getInstance is first
        // called, because preferences are read right here.
        preferences = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loggedOut = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    public void requestConfig(Activity activity) {
        StandardDialogManager.markItemAgreed(1);
        // The error listener is empty, so a failed fetch leaves configUrl and its stored value
        // unchanged.
        RequestQueueManager.getDefaultQueue(activity).add(new JsonObjectRequest(configUrl, null, object -> applyRemoteConfig(activity, object), error -> {
        }));
    }

    private void applyRemoteConfig(Activity activity, JSONObject object) {
        boolean showDialog = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newPrivacyUrl = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String changeTip = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the response lacks this key, optString yields an empty string, and that empty value
        // is kept and stored.
        configUrl = newPrivacyUrl;
        if (showDialog) {
            PrivacyPolicyVChangeDialog.show(activity, changeTip);
        }
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newPrivacyUrl);
    }

    /**
     * Returns true when there is no app config. Otherwise it returns false if the token equals any
     * entry of getProxy, and else true only when getMinVersion is 0; a min version of 3, for
     * example, gives false.
     */
    public boolean isAllowed() {
        AdConfig3 config = SdkBootstrap2.getAppConfig();
        if (config != null) {
            if (config.getProxy() != null && !TextUtils.isEmpty(accountManager.getToken())) {
                for (String province : config.getProxy()) {
                    if (accountManager.getToken().equals(province)) return false;
                }
            }
            return config.getMinVersion() == 0;
        }
        return true;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    /**
     * Only a change from agreed to not agreed has side effects: the tracker and reporter are
     * called with false and, when isLogin is set and auto-login is off, a login request is sent
     * whose result is ignored. Any other change just updates the field.
     */
    public void setAgreed(boolean isAgree, boolean isLogin) {
        boolean oldAgree = privacyAgreed;
        privacyAgreed = isAgree;
        if (oldAgree && !isAgree) {
            EventTracker2.getInstance().initialize(isAgree);
            EventReporter5.getInstance(SdkBootstrap2.getApplication()).flushPendingEvents(isAgree);
            if (isLogin && !LoginManager.getInstance().isAutoLogin()) {
                LoginManager.getInstance().requestLogin(new LoginListener2() {
                    @Override
                    public void onLoginResult(AdPlatformConfig config) {
                        //ignored
                    }
                }, true);
            }
        }
    }

    public boolean isAgreed() {
        return privacyAgreed;
    }

    /**
     * Reads the id from preferences on every call and generates and stores a new one only when the
     * stored value is empty, so later calls keep returning the same id.
     */
    public String getCachedId() {
        cachedId = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = IdGenerator.generateId();
            preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
        }
        return cachedId;
    }

    /**
     * The order of checks matters: an already handled launch attaches the activity even when
     * logged out, and a stored logged-out state then finishes without any dialog.
     */
    public void checkAndShowPrivacy(Activity activity, PrivacyCallback callback) {
        if (LaunchController.getInstance().isHandled()) {
            LaunchController.getInstance().attachActivity(activity, callback);
            return;
        }
        if (loggedOut) {
            callback.onDone();
            return;
        }
        if (SdkBootstrap2.getAppConfig().isUseMemoryFlag()) {
            // With the memory flag set, the privacy check runs without looking at the token or
            // isAllowed.
            checkPrivacyAndProceed(activity, callback);
            DeviceIdManager2.saveElapsed(2000L);
            return;
        }
        // With a token, both a logged-in account and a disallowed config lead to the privacy
        // check; only an allowed config without a logged-in account marks the state logged out and
        // finishes.
        if (!TextUtils.isEmpty(accountManager.getToken())) {
            if (isAllowed()) {
                if (!accountManager.isLoggedIn()) {
                    markLoggedOut();
                    callback.onDone();
                } else {
                    checkPrivacyAndProceed(activity, callback);
                }
            } else {
                checkPrivacyAndProceed(activity, callback);
            }
        } else {
            // Without a token a login request runs first, and its callback makes the same choice,
            // using config.isEnabled in place of isLoggedIn.
            accountManager.requestLogin(new LoginListener2() {
                @Override
                public void onLoginResult(AdPlatformConfig config) {
                    if (isAllowed()) {
                        if (config.isEnabled()) {
                            runCheckPrivacy(PrivacyManager.this, activity, callback);
                        } else {
                            runMarkLoggedOut(PrivacyManager.this);
                            callback.onDone();
                        }
                    } else {
                        runCheckPrivacy(PrivacyManager.this, activity, callback);
                    }
                }
            }, false);
        }
    }

    // Static entry points used from the anonymous listeners
    public static void runCheckPrivacy(PrivacyManager manager, Activity activity, PrivacyCallback callback) {
        manager.checkPrivacyAndProceed(activity, callback);
    }

    public static void runMarkLoggedOut(PrivacyManager manager) {
        manager.markLoggedOut();
    }

    public static void runLogoutAndExit(PrivacyManager manager, Activity activity) {
        manager.logoutAndExit(activity);
    }

    private void checkPrivacyAndProceed(Activity activity, PrivacyCallback callback) {
        // The listener's result tells whether agreement is already present; onRetry does nothing.
        LaunchController.getInstance().handleLaunch(new PrivacyListener() {
            @Override
            public void onResult(boolean agreed) {
                if (agreed) {
                    LaunchController.getInstance().attachActivity(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // Step 0 is reported before the dialog opens. The first runnable stores the
                    // logged-out state, clears agreement, reports step 1 and finishes; the second
                    // reports only step 2 and never calls onDone.
                    callback.onStep(0);
                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            runMarkLoggedOut(PrivacyManager.this);
                            // Has side effects only if privacyAgreed was true before this call.
                            setAgreed(false, true);
                            callback.onStep(1);
                            callback.onDone();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            callback.onStep(2);
                        }
                    });
                }
            }

            @Override
            public void onRetry() {
                //ignored
            }
        });
    }

    private void markLoggedOut() {
        loggedOut = true;
        // Persisting the flag makes later launches skip the dialog through the loggedOut check in
        // checkAndShowPrivacy.
        preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void showRevokePrivacyDialog(Activity activity) {
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
                //ignored
            }
        }, new Runnable() {
            @Override
            public void run() {
                // The host app's callback is notified before the stored values are cleared and the
                // process ends.
                AdConfig3 config = SdkBootstrap2.getAppConfig();
                if (config != null && config.getCallback() != null) {
                    config.getCallback().onComplete();
                }
                runLogoutAndExit(PrivacyManager.this, activity);
            }
        });
    }

    private void logoutAndExit(Activity activity) {
        preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        LaunchController.getInstance().setHandled(false);
        LaunchController.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // The 100 ms delay lets the activity finishing requested above run on the main thread
        // before System.exit ends the process.
        ThreadUtil.postMainDelayed(() -> System.exit(0), 100);
    }

    public int getStatusCode() {
        return 0;
    }

    public boolean runIfAllowed(AdPlatformConfig config) {
        // A stored logged-out state always wins; otherwise an allowed config follows
        // config.isEnabled and a disallowed one returns true.
        if (loggedOut) return false;
        if (isAllowed()) {
            return config.isEnabled();
        }
        return true;
    }
}
