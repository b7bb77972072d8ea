/*
 * Sends JSON POST requests through the request builder inherited from BaseNetworkPresenter. Each
 * public method signs a URL with DeviceInfoHelper.buildSignature, using the configured secret, a
 * fixed string and one of the key constants. It then sets the body, callbacks and method 1, and
 * executes the request. postJson passes on the caller's listeners, postLog sends a two-field body
 * with handlers of its own, and fetchConfig posts with no body. getBaseUrl supplies a fixed string
 * to the base class. Each method also times its own body and prints the time only above a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交 json 数据
 */
public class JsonPostClient extends BaseNetworkPresenter {

    private static final String sdkUrlKey = lIIl.iIiil1(new byte[]{}, new byte[]{});
    private static final String configUrlKey = lIIl.iIiil1(new byte[]{}, new byte[]{});
    private static final String uploadUrlKey = lIIl.iIiil1(new byte[]{}, new byte[]{});
    private static final String logUrlKey = lIIl.iIiil1(new byte[]{}, new byte[]{});

    public JsonPostClient(Context context) {
        super(context);
    }

    /**
     * Posts a body with two fields, code and msg, both as given. A failed put is only printed, so
     * the request still goes out with the fields added so far.
     */
    public void postJson(String code, String msg, Response.Listener<JSONObject> listener, Response.ErrorListener errListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jObj = new JSONObject();
        try {
            jObj.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), code);
            jObj.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The last argument picks the endpoint key that is signed: postJson uses uploadUrlKey,
        // postLog uses logUrlKey and fetchConfig uses configUrlKey.
        String signature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredSecret(), lIIl.iIiil1(new byte[]{}, new byte[]{}), uploadUrlKey);
        // method(1) is Volley's Request.Method.POST. execute() queues the request, so this method
        // returns before any response arrives, and listener or errListener run later.
        createRequestHelper()
                .url(signature)
                .body(jObj)
                .onSuccess(listener)
                .onError(errListener)
                .method(1)
                .build()
                .execute();
        // The measured time covers only building and queueing the request, not the network round
        // trip.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235529L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The returned string is fixed, so the timing around it measures nothing but this
        // assignment.
        String baseUrl = lIIl.iIiil1(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235529L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * Sends the log text and a timestamp already in string form, both unchanged. The caller gets
     * no callback, so it cannot observe success or failure.
     */
    public void postLog(String log, String timestampStr) {
        long currentTimeMillis = System.currentTimeMillis();
        String signature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredSecret(), lIIl.iIiil1(new byte[]{}, new byte[]{}), logUrlKey);
        JSONObject jObj = new JSONObject();
        try {
            // A JSONException is swallowed here, so the request is still sent with whatever fields
            // were added.
            jObj.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), log);
            jObj.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), timestampStr);
        } catch (JSONException e) {
            // 不处理
        }
        createRequestHelper()
                .url(signature)
                .body(jObj)
                .onSuccess(new Response.Listener<JSONObject>() {
                    // Both the success and error handlers only run the timing check, so the
                    // response and any error are discarded.
                    @Override
                    public void onResponse(JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1703229235529L) {
                            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .onError(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1703229235529L) {
                            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .method(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235529L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body is null, so the signed URL is the only data sent. The parsed JSON reply goes to
     * listener, and failures go to errListener.
     */
    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String signature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredSecret(), lIIl.iIiil1(new byte[]{}, new byte[]{}), configUrlKey);
        createRequestHelper()
                .url(signature)
                .body(null)
                .onSuccess(listener)
                .onError(errListener)
                .method(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235529L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
