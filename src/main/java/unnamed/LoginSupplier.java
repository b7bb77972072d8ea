package unnamed;

import android.content.Context;

/** The app's WeChat login entry (LoginManager2). */
public interface LoginSupplier {

    void requestLogin(Context context, DebugCallback debugCallback);

    void openLoginPage(Context context, DebugCallback debugCallback);
}
