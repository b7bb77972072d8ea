/*
 * Singleton entry point for login calls. Each request turns the given Context into an Activity
 * through ActivityUtils, falling back to ActivityTracker's top activity, and returns silently if
 * neither exists. requestLogin and the auth request then check a permission through IntentHelper
 * and report onError on failure before delegating to a helper with the caller's callback. login
 * wraps requestLogin in a LoginCallbackAdapter that forwards only cancel and error to the optional
 * LoginCallback. The instance is created once, when InstanceHolder is first initialized.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 登录入口
 */
public class LoginManager2 implements LoginService, LoginSupplier, LoginProvider {
    @Override
    public void requestWeChatAuth(Context context, final AuthCallback2 authCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // This path checks isPrimaryPermissionGranted, which takes no activity, while requestLogin
        // checks isPermissionGranted against the resolved activity.
        if (!IntentHelper.isPrimaryPermissionGranted()) {
            authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The resolved activity, not the original Context, is passed on with the caller's
        // callback.
        AlipayAuthHelper.requestAuth(activity, authCallback);
    }

    @Override
    public void requestLogout(Context context, AuthCallback2 authCallBack) {

    }

    @Override
    public void requestLogin(Context context, final DebugCallback debugCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        if (!IntentHelper.isPermissionGranted(activity)) {
            debugCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LoginCallbackHelper.requestLogin(activity, debugCallback);
    }

    @Override
    public void openLoginPage(Context context, final DebugCallback debugCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        LoginCallbackHelper.openLoginPage(activity, debugCallback);
    }

    @Override
    public void login(String key, Context activity, @Nullable final LoginCallback loginCallback) {
        // The check uses the raw Context before any callback, so when it fails the LoginCallback
        // gets neither onLoginStart nor onError.
        if (!IntentHelper.isPermissionGranted(activity)) {
            return;
        }
        if (loginCallback != null) {
            loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        requestLogin(activity, new LoginCallbackAdapter() {
            @Override
            public void onSuccess(DebugResult successResult) {
                // Success goes only to the adapter's own handling; loginCallback is not notified
                // here.
                super.onSuccess(successResult);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }
        });
    }

    public static LoginManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Private, so only InstanceHolder can create the single instance.
     */
    private LoginManager2() {

    }

    public static class InstanceHolder {
        private final static LoginManager2 INSTANCE = new LoginManager2();

        private InstanceHolder() {

        }

        public static LoginManager2 getInstance() {
            return INSTANCE;
        }
    }
}
