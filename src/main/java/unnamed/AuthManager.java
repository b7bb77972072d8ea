/*
 * Drives Alipay login and payment through the Alipay SDK's AuthTask and PayTask, and reports each
 * step as tracked events. Login first checks UserInfoProvider for an already bound account.
 * Otherwise authWithThrottle fetches auth info with JsonPostClient, handleAuthResponse decodes and
 * completes it, and doAuth runs the SDK authorization on a background task. The result then comes
 * back to the main thread, which exchanges it through postJson. Payment runs payV2 on a background
 * task and maps its result map to PayCallback2 on the main thread. payService is created only in
 * setApplication, so that call must come before login or pay.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AuthApi on top of BaseAppContext, whose getContext supplies the Context that
 * setApplication passes to JsonPostClient.
 */
public class AuthManager extends BaseAppContext implements AuthApi {

    /**
     * Network client for the auth-info fetch, the auth-code exchange and result logging; it stays
     * null until setApplication runs.
     */
    private JsonPostClient payService;
    /**
     * Wall-clock time in milliseconds of the last accepted authWithThrottle call; 0 means no call
     * has been accepted yet.
     */
    private long lastAuthTime;

    /**
     * Tag used only by the log line written when authWithThrottle drops a repeated call.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static entry point so the anonymous Runnable in startPay can reach the private
     * parseAuthResult.
     */
    public static void checkAuthResult(AuthManager authManager, String result, String userId) {
        long currentTimeMillis=System.currentTimeMillis();
        authManager.parseAuthResult(result, userId);
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a TaskExecutor thread started by pay, because payV2 returns its result map
     * synchronously. Every callback is posted to the main thread through ThreadUtil. The str2
     * argument is passed on as the user id when a failed payment's result is logged.
     */
    private void startPay(Activity activity, String str, final PayCallback2 payCallback, final String str2) {
        long currentTimeMillis=System.currentTimeMillis();
        try {
            // Checks by name that a class is present before calling the SDK; if it is missing, the
            // catch below reports error 501 instead of running PayTask.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Map<String, String> result = new PayTask(activity).payV2(str, true);

            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis=System.currentTimeMillis();
                    // A null map is reported as error 502 at the bottom of this branch.
                    if (result != null) {
                        String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String memo = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Only the one matching status counts as success; every other value goes
                        // to onError.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {

                            payCallback.onSuccess();

                        } else {

                            try {
                                // A numeric status is passed through as the error code, so a
                                // status of "4000" yields onError(4000, memo). A non-numeric or
                                // null status throws here, and the catch reports 500 instead.
                                final int errCode = Integer.parseInt(resultStatus);
                                payCallback.onError(errCode, memo);
                            } catch (Exception ignore) {
                                payCallback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // Runs after the callback has already fired. Any exception it throws
                            // is swallowed, so a bad or missing result entry can't affect the
                            // outcome the caller has seen.
                            try {
                                checkAuthResult(AuthManager.this,result.get(StringDecoder.decode(new byte[]{}, new byte[]{})), str2);
                            } catch (Exception ignore) {
                            }
                        }
                    } else {
                        payCallback.onError(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed=System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed>1703229235526L){
                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Posted to the main thread as well, so PayCallback2 is always called on the main
            // thread, whichever path is taken.
            ThreadUtil.runOnMainThread(() -> payCallback.onError(501, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Volley error is not inspected; every fetch failure reaches the listener with the same
     * fixed message through failCallback.
     */
    private void onAuthError(AuthCallback onLoginListener, VolleyError error) {
        long currentTimeMillis=System.currentTimeMillis();
        failCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), onLoginListener);
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to sendEventLog, used from the anonymous Runnables in doAuth.
     */
    public static void reportStatus(AuthManager authManager, final int statusCode, final String message, final String userId, final String authCode) {
        long currentTimeMillis=System.currentTimeMillis();
        authManager.sendEventLog(statusCode, message, userId, authCode);
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the login-result event sent for both a bound-account shortcut and a finished
     * auth-code exchange. userId and authCode are added only when non-empty. A JSONException is
     * printed and the event is still tracked with whatever fields were already put.
     */
    private void sendLoginLog(boolean success, String failReason, String userId, String authCode) {
        long currentTimeMillis=System.currentTimeMillis();
        JSONObject loginResult = new JSONObject();
        try {
            loginResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            loginResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), failReason);
            if (!TextUtils.isEmpty(userId)) {
                loginResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                loginResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventTracker2.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), loginResult);
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common failure path: the listener is told first, and then a status 3 event is logged with no
     * user id or auth code.
     */
    private void failCallback(String errorMessage, AuthCallback onLoginListener) {
        long currentTimeMillis=System.currentTimeMillis();
        onLoginListener.onError(errorMessage);
        sendEventLog(3, errorMessage, null, null);
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the result as JSON and reads a code field from a nested object. The raw result is
     * posted through payService.postLog only when that code differs from the fixed value. Empty
     * input is skipped, and malformed JSON or missing keys are printed and ignored.
     */
    private void parseAuthResult(String result, String userId) {
        long currentTimeMillis=System.currentTimeMillis();
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject resultObj = new JSONObject(result);
                JSONObject dataObj = resultObj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String code = dataObj.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code))
                    payService.postLog(result, userId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the status event shared by the login flow. Status 1 marks the start of doAuth, 2 a
     * matching SDK auth status, and 3 a failure. The third field is a fixed value, and the user id
     * and auth code are included only when non-empty.
     */
    private void sendEventLog(int statusCode, String msg, String userId, String authCode) {
        long currentTimeMillis=System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker2.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 支付宝鉴权
     */
    private void runAuthAsync(final Activity activity, final String authInfo, final AuthCallback authCallback) {
        // Hands doAuth to TaskExecutor so the blocking authV2 call stays off the caller's thread;
        // this method returns right after scheduling.
        long currentTimeMillis=System.currentTimeMillis();
        TaskExecutor.executeTimed(() -> doAuth(activity, authInfo, authCallback));
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the background task. It logs a status 1 event, calls authV2, and posts the handling
     * of the result map to the main thread. If the class check fails, it reports a status 3
     * failure instead.
     */
    private void doAuth(Activity activity, String authInfo, final AuthCallback authCallback) {
        long currentTimeMillis=System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Picks between two start messages depending on AppUtils3.hasViewHandler. Both
            // branches log status 1, so only the message differs.
            if (AppUtils3.hasViewHandler(activity.getApplicationContext())) {
                sendEventLog(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                sendEventLog(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }

            AuthTask authTask = new AuthTask(activity);
            final Map<String, String> authResult = authTask.authV2(authInfo, true);

            ThreadUtil.runOnMainThread(new Runnable() {
                // Called when postJson fails. The Volley error text is appended to a fixed prefix,
                // and that same reason goes both to the callback and to the failed login report.
                private void onLoginFailed(AuthCallback callback, String userId, String authCode, VolleyError error) {
                    long currentTimeMillis=System.currentTimeMillis();
                    String failReason = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();

                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), failReason);

                    callback.onError(failReason);
                    reportLoginStatus(AuthManager.this, false, failReason, userId, authCode);
                    long elapsed=System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed>1703229235526L){
                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Called when postJson succeeds. The user id is stored in UserInfoProvider before
                // the callback runs, so a later login finds the account bound and takes the
                // shortcut path. The response body itself is not read.
                private void onLoginSucceeded(String userId, AuthCallback callback, String authCode, JSONObject response) {
                    long currentTimeMillis=System.currentTimeMillis();
                    AdModuleRegistry.getInstance(UserInfoProvider.class).setUserId(userId);

                    NameHolder info = new NameHolder();
                    info.setName(userId);
                    callback.onSuccess(info);
                    String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
                    reportLoginStatus(AuthManager.this, true, reason, userId, authCode);
                    long elapsed=System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed>1703229235526L){
                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void run() {
                    long currentTimeMillis=System.currentTimeMillis();
                    // AdConfig9 wraps the SDK result map. Its getTitle value is the status
                    // compared below, getPackageName is used as the auth code and getClickUrl as
                    // the user id.
                    AdConfig9 parser = new AdConfig9(authResult, true);

                    String resultStatus = parser.getTitle();

                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);

                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        final String authCode = parser.getPackageName();
                        final String userId = parser.getClickUrl();

                        // Status 2 is logged before the network exchange, so it marks a matching
                        // SDK status and not a finished login.
                        reportStatus(AuthManager.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), userId, authCode);

                        // Goes through the static getPayService because this code runs inside an
                        // anonymous Runnable.
                        JsonPostClient postClient = getPayService(AuthManager.this);
                        AuthCallback callback = authCallback;

                        postClient.postJson(authCode, userId,
                                response -> onLoginSucceeded(userId, callback, authCode, response),
                                error -> onLoginFailed(callback, userId, authCode, error));

                    } else {
                        String failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The logged event gets a formatted message built from the status and
                        // parser.getImageUrl. The callback gets only a prefix plus the status.
                        String format = String.format(failReason, resultStatus, parser.getImageUrl());
                        authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        reportStatus(AuthManager.this, 3, format, null, null);
                    }
                    long elapsed=System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed>1703229235526L){
                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        } catch (ClassNotFoundException e) {
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis=System.currentTimeMillis();
                    String failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                    authCallback.onError(failReason);
                    reportStatus(AuthManager.this, 3, failReason, null, null);
                    long elapsed=System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed>1703229235527L){
                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for payService; it returns null if setApplication has not run.
     */
    public static JsonPostClient getPayService(AuthManager authManager) {
        long currentTimeMillis=System.currentTimeMillis();
        JsonPostClient r=authManager.payService;
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Drops a call that comes within 1000 ms of the last accepted one without invoking the
     * listener. For example, with lastAuthTime at 5000, a call at 5600 gives 600 < 1000 and
     * returns, while a call at 6200 goes through.
     */
    private void authWithThrottle(final Activity activity, final boolean forceAuth, final AuthCallback onLoginListener) {
        long currentTimeMillis=System.currentTimeMillis();
        if (lastAuthTime != 0L && System.currentTimeMillis() - lastAuthTime < 1000L) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed=System.currentTimeMillis() - currentTimeMillis;
            if (elapsed>1703229235527L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Recorded before the fetch starts, so even a failed fetch blocks retries for the next
        // second.
        lastAuthTime = System.currentTimeMillis();

        payService.fetchConfig(response -> handleAuthResponse(forceAuth, activity, onLoginListener, response),
                error -> onAuthError(onLoginListener, error));
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to sendLoginLog for the nested Runnable callbacks in doAuth.
     */
    public static void reportLoginStatus(AuthManager authManager, boolean isSuc, String failReason, String userId, String authCode) {
        long currentTimeMillis=System.currentTimeMillis();
        authManager.sendLoginLog(isSuc, failReason, userId, authCode);
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the fetched config into the auth info string passed to runAuthAsync. A null response,
     * a missing key or a JSONException ends in failCallback instead.
     */
    private void handleAuthResponse(boolean forceAuth, Activity activity, AuthCallback onLoginListener, JSONObject response) {
        long currentTimeMillis=System.currentTimeMillis();
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                // The field value is run through TextCipher.decodeText before use.
                String rawAuthInfo = TextCipher.decodeText(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String authInfo;
                // A suffix is appended only when the decoded text lacks a marker, and forceAuth
                // chooses which of two suffixes it is. Text that already contains the marker is
                // used unchanged.
                if (!rawAuthInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (forceAuth) {
                        authInfo = rawAuthInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        authInfo = rawAuthInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } else {
                    authInfo = rawAuthInfo;
                }

                runAuthAsync(activity, authInfo, onLoginListener);
            } else {
                failCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), onLoginListener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            failCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), onLoginListener);
        }
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(final Activity activity, final boolean forceAuth, final AuthCallback onLoginListener) {
        long currentTimeMillis=System.currentTimeMillis();
        UserInfoProvider manager = AdModuleRegistry.getInstance(UserInfoProvider.class);
        if (manager.isBindAli()) {
            sendLoginLog(true, StringDecoder.decode(new byte[]{}, new byte[]{}), manager.getUserInfo().getAliUserId(), null);
            NameHolder info = new NameHolder();
            info.setName(manager.getUserInfo().getAliUserId());
            onLoginListener.onSuccess(info);
            long elapsed=System.currentTimeMillis() - currentTimeMillis;
            if (elapsed>1703229235527L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        authWithThrottle(activity, forceAuth, onLoginListener);
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis=System.currentTimeMillis();
        super.setApplication(application);
        payService = new JsonPostClient(getContext());
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(final Activity activity, final String str, final String str2, final PayCallback2 payCallback) {
        long currentTimeMillis=System.currentTimeMillis();
        TaskExecutor.executeTimed(() -> startPay(activity, str, payCallback, str2));
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void openUri(Context context, String str) {
        long currentTimeMillis=System.currentTimeMillis();
        Uri parse = Uri.parse(str);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context such as the application context start
        // the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed=System.currentTimeMillis() - currentTimeMillis;
        if (elapsed>1703229235527L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
