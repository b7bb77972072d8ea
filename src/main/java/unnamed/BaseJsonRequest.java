/*
 * A Volley JSON request whose responses carry a status code and a data field. parseNetworkResponse
 * decompresses the raw bytes through FileUtils3 into a JSONObject, and deliverResponse then routes
 * it through handleResponse, which compares the code with the configured success code. On a match
 * the inner data object, or an empty object when data is blank or equals a fixed marker, goes to
 * the superclass delivery; otherwise a YGServerError carrying the code and message is delivered as
 * an error. A non-empty bid token replaces the form parameters entirely, and each method prints
 * its elapsed time only above a fixed constant.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json数据请求类
 */

public class BaseJsonRequest extends BaseRequest4 {
    public static final int CODE_FAILED  = -1;
    public static final int CODE_NO_FILL  = -2;
    public static final int CODE_SUCCESS = 0;   //成功
    public static final int CODE_INVALID = -3;
    public static final int CODE_EXPIRED = -4;

    /**
     * The value of the response's code field that counts as success; it is 0 unless the
     * seven-argument constructor supplies another.
     */
    private int successCode = CODE_SUCCESS;

    /**
     * The token sent as the only form parameter: the constructor's token, with one key removed
     * when the token parses as a JSON object that contains it.
     */
    private String bidToken;

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest, String token, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // Delegates with CODE_SUCCESS, so a response succeeds only when its code field reads as 0.
        this(method, url, jsonRequest, token, listener, errorListener, CODE_SUCCESS);
    }

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest, String token, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        // 若token为json且含有该字段，则去掉该字段后再使用
        bidToken = token;
        // If the token is not valid JSON, the JSONException is caught and bidToken keeps the raw
        // token; JSON lacking the key also keeps the raw string, not a re-serialized one.
        try {
            JSONObject jsonObject = new JSONObject(token);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                bidToken = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    /*
     * 表单Post参数
     * */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-empty token overrides the form parameters: the map holds just the token, and the
        // superclass parameters are ignored.
        if (!TextUtils.isEmpty(bidToken)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidToken);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703229235324L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        Map<String, String> params2 = super.getParams();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703229235324L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params2;
    }

    @Override
    public String getBodyContentType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed string from StringDecoder, whatever the params or body hold.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235324L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void handleResponse(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        try {
            // optInt yields 0 when the code field is missing or not numeric, which equals the
            // default success code, so with the two-listener constructor a response lacking a code
            // is treated as success.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == this.successCode) {
                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Blank data, or data equal to the marker, delivers an empty JSONObject instead of
                // null; otherwise the data field is read as an object, and optJSONObject gives
                // null when it is not one.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                    // super.deliverResponse is called directly, because this class's own override
                    // would send the object back into handleResponse.
                    super.deliverResponse(new JSONObject());
                } else {
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A server-side failure: the code and message are wrapped so that error listeners
                // can read both.
                YGServerError ygServerError = new YGServerError();
                ygServerError.setErrorCode(code);
                ygServerError.setMessage(message);
                deliverError(ygServerError);
            }
        } catch (Exception e) {
            // Any exception thrown above, including one raised during superclass delivery, becomes
            // a ParseError that keeps the original stack trace.
            if (LogUtil.isEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235324L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverResponse(Object response) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException outside any try if a non-JSONObject arrives;
        // parseNetworkResponse here only ever produces a JSONObject.
        handleResponse((JSONObject) response);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235324L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The body bytes are decompressed to a string before JSON parsing, while the cache
            // headers are still parsed from the raw network response.
            Response<JSONObject> success = Response.success(new JSONObject(FileUtils3.decompressToString(networkResponse.data)), HttpHeaderParser.parseCacheHeaders(networkResponse));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703229235324L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        } catch (Exception e) {
            // Any failure in decompression or parsing is returned as a ParseError response rather
            // than thrown.
            Response<JSONObject> error = Response.error(new ParseError(e));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703229235324L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return error;
        }
    }

    @Override
    public byte[] getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body is whatever the superclass builds; only the timing check is added.
        byte[] body = super.getBody();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235324L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }
}
