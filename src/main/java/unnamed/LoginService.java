package unnamed;

import android.content.Context;

/** The app's Alipay account entry (LoginManager2). */
public interface LoginService {

    void requestWeChatAuth(Context context, AuthCallback2 authCallback);

    void requestLogout(Context context, AuthCallback2 authCallBack);
}
