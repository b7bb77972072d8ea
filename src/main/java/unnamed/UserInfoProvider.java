package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;
import org.json.JSONObject;

/**
 * The ad SDK's user module (TimedUserService over UserManager): the logged-in user, WeChat/Alipay
 * binding, server time. Callers that name a member differently reach the same call.
 */
public interface UserInfoProvider extends AdModule {

    void setUserId(String userId);

    void fetchUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    UserInfo getUserInfo();

    boolean isLoggedIn();

    void registerListener(Listener2 listener);

    /** The install time: the locally set time, else the user's creation time. */
    long getInstallTime();

    void requestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void retryLoad();

    void sendRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void loginWithWeixin(String oauthId, String provider, String unionId, String appId);

    void setUpdateTime(long updateTime);

    boolean isBindAli();

    void login(Settings2 settings, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    /** Creation time of the user on the server (UserInfo.ctime). */
    long getRegisterTimestamp();

    default void requestUserInfo(Settings2 settings, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        login(settings, listener, errorListener);
    }

    default void requestUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        fetchUserInfo(listener, errorListener);
    }

    default void submitQueryId(String queryId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestJson(queryId, listener, errorListener);
    }
}
