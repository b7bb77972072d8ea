package unnamed;

import android.app.Activity;
import android.content.Context;

/** The ad SDK's Alipay module (AuthManager): login, pay and opening a signing URI. */
public interface AuthApi extends AdModule {

    void login(Activity activity, boolean forceAuth, AuthCallback onLoginListener);

    void pay(Activity activity, String orderInfo, String orderId, PayCallback2 payCallback);

    void openUri(Context context, String uri);
}
