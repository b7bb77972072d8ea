/*
 * Sends one POST to a signed path on this presenter's base URL. The JSON body carries the
 * algorithm name under a single key. The server's JSON or the Volley error goes to the caller's
 * listeners.
 */
package unnamed;

import android.content.Context;
import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/** The account request of LoginManager.requestAccount: posts the algorithm name and answers with the server's JSON. */
public class ScriptRequest extends BaseNetworkPresenter {

    private static final String accountPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ScriptRequest(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void postJson(String algorithm, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // A JSONException is only logged, so the request is still sent, with an empty body.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), algorithm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // method(1) is Volley's Request.Method.POST, and the path is passed through sign() before
        // it is used as the URL.
        createRequestHelper().url(sign(accountPath)).body(body).onSuccess(listener).onError(errorListener).method(1).build().execute();
    }
}
