/*
 * Posts freshly built device info as the body to a signed session path on this presenter's base
 * URL, then passes the server's JSON or the Volley error to the caller's listeners.
 */
package unnamed;

import android.content.Context;
import com.android.volley.Response;
import org.json.JSONObject;

/** The ad SDK's session server (LoginManager): the user's session and the app's switches. */
public class SessionApi extends BaseNetworkPresenter {

    private static final String sessionPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SessionApi(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void fetchSession(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // method(1) is Volley's POST; DeviceInfoHelper builds a new body for each call.
        createRequestHelper().url(sign(sessionPath)).body(DeviceInfoHelper.buildDeviceInfo(context))
                .onSuccess(listener).onError(errorListener).method(1).build().execute();
    }
}
