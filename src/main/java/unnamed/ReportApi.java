/*
 * Sends reporting requests, each with method(1) to a path signed by this class's own
 * signWithAltKey. That signature combines the configured secret from DeviceInfoHelper, getBaseUrl
 * and the path. One method posts four strings as a JSON object, and two post with no body. Another
 * turns a string map into a JSON array of two-field objects. The four paths are decoded once, when
 * the class loads, and shared by every instance.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportApi extends BaseNetworkPresenter {
    /**
     * These are static, so they are decoded once per class load rather than once per request.
     */
    private static final String baseUrlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ReportApi(Context context) {
        super(context);
    }

    public void postFormData(String firstValue, String secondValue, String thirdValue, String fourthValue, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long __startTs = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            // A failing put is only logged, and the request below still goes out with whatever
            // fields were added before it. A null value leaves its field out, because
            // JSONObject.put with null removes that name.
            try {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdValue);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Volley's Request.Method.POST has the value 1. The URL is signed by this class's
            // override of signWithAltKey.
            createRequestHelper().url(signWithAltKey(baseUrlPath)).body(payload).onSuccess(success).onError(error).method(1).build().execute();
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            // This runs even when the request setup throws. The duration is printed only when it
            // exceeds the fixed threshold.
            if (__duration > 1703229235111L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long __startTs = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235111L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String signWithAltKey(String input) {
        long __startTs = System.currentTimeMillis();
        try {
            // Passes the configured secret, this class's base address and the given path to
            // DeviceInfoHelper.buildSignature, and uses its result as the request URL.
            return DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredSecret(), getBaseUrl(), input);
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235111L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postWithoutBodyA(Response.Listener<JSONObject> callback, Response.ErrorListener fallback) {
        long __startTs = System.currentTimeMillis();
        try {
            // The body is explicitly null, so only the signed path and the method define this
            // request. postWithoutBodyB differs only in using reportPath.
            createRequestHelper().url(signWithAltKey(userPath)).body(null).onSuccess(callback).onError(fallback).method(1).build().execute();
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235111L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postWithoutBodyB(Response.Listener<JSONObject> callback, Response.ErrorListener fallback) {
        long __startTs = System.currentTimeMillis();
        try {
            createRequestHelper().url(signWithAltKey(reportPath)).body(null).onSuccess(callback).onError(fallback).method(1).build().execute();
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235111L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postMap(Map<String, String> logMap, Response.Listener<JSONObject> callback, Response.ErrorListener fallback) {
        long __startTs = System.currentTimeMillis();
        try {
            JSONArray items = new JSONArray();
            // Each entry becomes its own object, so {a=1, b=2} gives a two-element array. An empty
            // map still sends an empty array, and a null map throws here before any request is
            // made.
            for (Map.Entry<String, String> entry : logMap.entrySet()) {
                JSONObject node = new JSONObject();
                try {
                    node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                    node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // The node is appended even when a put failed, so the array has exactly one
                // element per map entry.
                items.put(node);
            }

            // arrayBody is used instead of body because this payload is a JSONArray and not a
            // JSONObject.
            createRequestHelper().url(signWithAltKey(logPath)).arrayBody(items).onSuccess(callback).onError(fallback).method(1).build().execute();
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235111L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
