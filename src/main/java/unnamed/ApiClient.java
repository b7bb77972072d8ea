/*
 * Sends three kinds of requests to one base server, each with method code 1: a device info upload,
 * a speed-limit status and an event report. Each path passes through the inherited sign before it
 * becomes the request url. Only the device upload takes caller listeners. The other two attach no
 * success or error handler, so their results never reach the caller.
 */
package unnamed;

import android.content.Context;
import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's login-switch server (LoginManager): device info upload (answered with the login
 * config), speed-limit status and event reports.
 */
public class ApiClient extends BaseNetworkPresenter {

    private static final String devicePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String eventPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void uploadDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The body comes from DeviceInfoHelper for this client's context, and the caller's two
        // listeners receive the response or the error.
        createRequestHelper().url(sign(devicePath)).body(DeviceInfoHelper.buildDeviceInfo(context))
                .onSuccess(listener).onError(errorListener).method(1).build().execute();
    }

    public void reportSpeedLimit(int status) {
        JSONObject body = new JSONObject();
        try {
            // If a put throws, the trace is printed and the request is still sent with whatever
            // fields were added.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createRequestHelper().url(sign(statusPath)).body(body).method(1).build().execute();
    }

    public void reportEvent(int type, String message) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            // If the first put throws, this one is skipped, so the body may hold neither field.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createRequestHelper().url(sign(eventPath)).body(body).method(1).build().execute();
    }
}
