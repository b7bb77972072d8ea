package unnamed;

import android.content.Context;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** The base library's account provider: a WeChat login for a key (LoginManager2). */
public interface LoginProvider {

    void login(String key, Context context, LoginCallback loginCallback);
}
