package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

/**
 * The server's answer to LoginManager's session request: parsed, reported, passed through the login
 * handler when there is one, then applied to the LoginManager.
 */
public class SessionResultListener implements Response.Listener<JSONObject> {

    private final LoginManager manager;

    public SessionResultListener(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppConfig5 session = ConfigJsonParser.parseConfig(response);
        session.statusCode = 200;
        LoginManager.reportLogin(manager, StringDecoder.decode(new byte[]{}, new byte[]{}),
                session.sessionToken, session.loggedIn, session.loginType, session.premium);
        LoginManager.setLoginSession(manager, session);
        ConfigCallbackHost loginHandler = SdkBootstrap2.getAppConfig().getLoginHandler();
        if (loginHandler != null) {
            loginHandler.handleLogin(session, flag -> ThreadUtil.runOnMainThread(
                    () -> LoginManager.applySessionResult(manager, session, flag)));
        } else {
            LoginManager.applySessionResult(manager, session, null);
        }
    }
}
