/*
 * A BaseNetworkPresenter whose base address comes from getBaseUrl; requestConfig sends one request
 * built by the inherited request helper.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the device token (TongDun black box) that DeviceIdManager2 gets to the config server. */
public class ConfigRequest2 extends BaseNetworkPresenter {
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequest2(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void requestConfig(String blackBox, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("blackBox", blackBox);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body holds the token under "blackBox"; the path goes through sign first, method code
        // 1 is set, and the Volley listeners receive the JSON reply or the error.
        createRequestHelper().url(sign(configPath)).body(body).onSuccess(listener).onError(errorListener).method(1).build().execute();
    }
}
