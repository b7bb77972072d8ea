/*
 * Wraps a Volley JSON request for the server API with a 10-second timeout and no retries.
 * parseNetworkResponse turns the possibly gzipped body into a JSONObject. deliverResponse then
 * reads a nested status object and passes the response to the success listener only when both
 * status fields show success; otherwise it builds a CommonServerError and routes it to the error
 * path. getUrl picks one of two decoded base addresses by debugMode, which create turns on.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务请求封装
 *
 */
public class ServerJsonRequest extends BaseRequest4<JSONObject> {


    private boolean debugMode = false;

    private String requestUrl;
    private String requestBody;

    public static final int STATUS_OK = 1;

    /**
     * jsonRequest must not be null here, since toString is called on it directly.
     */
    public ServerJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, success, errorListener);

        this.requestUrl = url;
        this.requestBody = jsonRequest.toString();

        applyRetryPolicy();
    }

    public static ServerJsonRequest create(String url, JSONObject jsonRequest,
                                           Response.Listener<JSONObject> success,
                                           Response.ErrorListener errorListener) {
        ServerJsonRequest request = new ServerJsonRequest(url, jsonRequest, success, errorListener);
        request.setDebugMode(true);

        return request;
    }

    /**
     * A null request body is replaced by an empty object only for the stored body and the log; the
     * super constructor still receives null.
     */
    public ServerJsonRequest(String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        super(url, jsonRequest, success, errorListener);

        this.requestUrl = url;
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        this.requestBody = jsonRequest.toString();

        DebugLog3.logInfo(jsonRequest.toString());

        applyRetryPolicy();
    }

    /**
     * optInt and optString give 0 and "" for missing fields. Code 4 also shows the message as a
     * toast. The error keeps baseRet as its status along with the code and message read here, and
     * the exchange is always passed to DebugLogger.logJson.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject result,
                                                     JSONObject root, int baseRet) {
        int retCode = root.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String errMsg = root.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (retCode == 4) {
            ToastHelper.showToast(IntentHelper.getApplication(), errMsg);
        }

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + root.toString());
        error.setStatus(baseRet);
        error.setErrorCode(retCode);
        error.setMessage(errMsg);

        if (DebugConfig.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retCode + "   " + errMsg + "   " + url);
        }

        DebugLogger.getInstance().logJson(url, requestBody, result);

        return error;
    }

    private void applyRetryPolicy() {
        // A 10000 ms timeout, zero retries and no backoff, so each request is sent once.
        RetryPolicy policy = new DefaultRetryPolicy(
                10000, 0, 0.0F);
        this.setRetryPolicy(policy);
    }

    @Override
    public String getUrl() {
        // Built from a decoded base plus getQueryString; the url given to the constructor is not
        // used here.
        String fullUrl = this.debugMode
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + getQueryString()
                : StringDecoder.decode(new byte[]{},
                new byte[]{}) + getQueryString();

        return fullUrl;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            DebugLog3.logInfo(response.toString());

            if (DebugConfig.isDebug()) {
                String resp = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        requestUrl, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logLine = "\n" + resp;
            }

            // getJSONObject throws when the nested object is missing or is not an object, and the
            // catch below turns that into a ParseError.
            JSONObject root = response.getJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            int baseRet = root.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int ret = root.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            // Both fields must show success: baseRet 1 with ret 0 succeeds, and baseRet 1 with ret
            // 5 fails. A missing ret defaults to 0, but a missing base status reads as 0 and
            // fails.
            if (baseRet != STATUS_OK || ret != 0) {
                CommonServerError error = buildServerError(requestUrl, requestBody, response, root, baseRet);
                super.deliverError(error);

            } else {
                super.deliverResponse(response);
            }

            if (DebugConfig.isDebug()) {
                // Read from the top-level response, not the nested object; only values above 500
                // are logged.
                int cost = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cost > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + "   " + getRawUrl());
                }
            }

            // Logs the exchange once the response or the error has been delivered.
            DebugLogger.getInstance().logIfLevelHigh(requestUrl, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener is notified before the debug log is written.
        super.deliverError(error);

        if (DebugConfig.isDebug()) {
            String resp = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), requestUrl, requestBody, error.toString());
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String logLine = "\n" + resp;

            DebugLogger.getInstance().logText(requestUrl, resp);
        }

    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = FileUtils5.readMaybeGzipText(response.data);

            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
