/*
 * Sends a JSON payload to a signed path through the request builder inherited from
 * BaseNetworkPresenter, and forwards named events to ActivityTracker2. getBaseUrl returns a
 * decoded base address. postJson wraps the caller's object under one decoded key, then sends it
 * with method code 1. Results reach the caller only through the listeners it passes in.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestSender extends BaseNetworkPresenter {
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    public JsonRequestSender(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postJson(JSONObject payload, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {

        long start = System.currentTimeMillis();
        String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The path is signed by signWithThirdKey before use, and the signed form, not apiPath,
        // becomes the request URL.
        String signedUrl = signWithThirdKey(apiPath);

        try {
            // The payload is nested inside a new object under one key rather than sent as it is.
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            createRequestHelper()
                    .url(signedUrl)
                    .body(data)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .execute();
        } catch (JSONException e) {
            // When the put fails, the exception is only logged and printed. No request is built
            // and neither listener is called, so the caller gets no callback in that case.
            LogUtil.logException(logTag, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendJson(String name, JSONObject meta) {
        long start = System.currentTimeMillis();
        // Delegates to the tracker singleton for this presenter's context; nothing is sent from
        // this class itself.
        ActivityTracker2.getInstance(context).track(name, meta);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
