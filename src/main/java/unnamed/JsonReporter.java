/*
 * Builds JSON request bodies and posts them through a request builder from the base presenter,
 * with a 15-second timeout and one retry. Each post method follows the same path: pass a decoded
 * endpoint path through signWithSecondKey, wrap the caller's data in a new outer JSONObject, log
 * it, then build and execute the request with the caller's success and error listeners. The
 * methods differ only in the shape of the body: postJson nests one object, postEvent adds an event
 * name and an encrypted copy of its parameters, and postMarked adds a boolean entry beside the
 * content. Results reach the caller only through the listeners, since every method returns void.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReporter extends BaseNetworkPresenter {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonReporter(Context context) {
        super(context);
    }

    /**
     * Overrides the base presenter's address with a decoded string; nothing else is computed here.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String apiUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235102L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiUrl;
    }

    public void postJson(JSONObject json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)  {
        long startTime = System.currentTimeMillis();
        // The path goes through signWithSecondKey before use, so the request targets the signed
        // form of the URL rather than the bare path.
        final String jsonUrl = signWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestJson = new JSONObject();
        // A failed put is only printed; the request is still built and sent with whatever the
        // outer object holds.
        try {
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debugChunked(LOG_TAG,JsonUtils2.formatJson(requestJson.toString()));
        // Volley retry policy with a 15000 ms initial timeout, at most one retry and backoff
        // multiplier 1, so the retry's timeout grows to 15000 + 15000 × 1 = 30000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1);
        // The value 1 passed to method matches Volley's Request.Method.POST constant; the
        // listeners are handed to the request, not called by this method.
        JsonApiRequest jsonRequest = createRequestHelper().url(jsonUrl).body(requestJson).setRetryPolicy(retryPolicy).onSuccess(listener).onError(errorListener).method(1).build();
        jsonRequest.execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235102L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postEvent(String event, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String jsonUrl = signWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // With non-null params the body gets the encrypted string form of params plus a
            // boolean true entry. With null params only the event name is sent.
            if (params != null) {
                String encodedParams = StringCipher.encrypt(params.toString());
                requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedParams);
                requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // The debug log shows the event and the plain parameters, not the encrypted body actually
        // sent. Any error while logging is swallowed, so logging cannot stop the request.
        if (AppContextHolder2.isDebug() && params != null) {
            try {
                JSONObject debugJson = new JSONObject();
                debugJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                debugJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                LogUtil.debugChunked(LOG_TAG, JsonUtils2.formatJson(debugJson.toString()));
            } catch (Exception ignored) {
            }
        }
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1);
        JsonApiRequest jsonRequest = createRequestHelper().url(jsonUrl).body(requestJson).setRetryPolicy(retryPolicy).onSuccess(listener).onError(errorListener).method(1).build();
        jsonRequest.execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235102L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postMarked(JSONObject content, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String jsonUrl = signWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestJson = new JSONObject();
        try {
            // Both puts share one try, so a failure on the boolean entry skips adding the content
            // but the request is still sent.
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debugChunked(LOG_TAG,JsonUtils2.formatJson(requestJson.toString()));
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1);
        JsonApiRequest jsonRequest = createRequestHelper().url(jsonUrl).body(requestJson).setRetryPolicy(retryPolicy).onSuccess(listener).onError(errorListener).method(1).build();
        jsonRequest.execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235102L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
