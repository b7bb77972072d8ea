/*
 * Sends a JSON object to the server as an encoded POST-style body and turns the reply back into a
 * JSONObject for the caller. parseNetworkResponse reads the raw bytes, which may be gzipped, and
 * decodes them with aDe3. deliverResponse then accepts the reply only when the nested header
 * reports status 1 and error code 0; any other reply becomes a CommonServerError. Transport and
 * parse failures pass through deliverError, which hands the listener a CommonServerError whose
 * response is a small JSON summary. The stored url and plain request body are used only for error
 * building and debug logging.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest2 extends BaseRequest3<String> {

    public static final int METHOD_POST = 1;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String url;
    private String requestBody;
    /**
     * Chooses between the two host prefixes in getUrl; it defaults to true until
     * setUseAlternateHost changes it.
     */
    private boolean useAlternateHost = true;

    /**
     * Passes -1 as the method; callers wanting an explicit method use the other constructor, for
     * example with METHOD_POST.
     */
    public ServerJsonRequest2(String url, JSONObject postObject, final Response.Listener<JSONObject> mListener, final Response.ErrorListener mErrorListener) {
        this(-1, url, postObject, mListener, mErrorListener);
    }

    /**
     * Reads the error code with optInt and the message with optString, so missing fields become 0
     * and an empty string. It also records the exchange through DebugLogger before returning the
     * error.
     */
    public static CommonServerError buildServerError(String url, String requestJson, JSONObject json, String response, int status) {
        int errorCode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(response);
        DebugLogger.getInstance().logJson(url, requestJson, json);
        return error;
    }

    public ServerJsonRequest2(int method, String url, JSONObject postObject, final Response.Listener<JSONObject> mListener, final Response.ErrorListener mErrorListener) {
        // The body sent is the encoded form of postObject, while the success callback parses the
        // decoded reply string into a JSONObject. If mListener is null, a successful reply is
        // dropped without notice.
        super(method, url, GZEncodeUtils.aEn3(postObject.toString()), (String response) -> {
            if (mListener != null) {
                try {
                    mListener.onResponse(new JSONObject(response));
                } catch (JSONException e) {
                    mErrorListener.onErrorResponse(new VolleyError(e));
                }
            }
        }, mErrorListener);

        this.url = url;
        // The unencoded JSON text is kept only for error reports and logs.
        this.requestBody = postObject.toString();
        applyRetryPolicy();
    }

    private void applyRetryPolicy() {
        // Sets a 10 second timeout with no retries and a backoff multiplier of 0, so a timeout
        // fails the request at once.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 0, 0.0F);
        setRetryPolicy(retryPolicy);
    }

    @Override
    public String getUrl() {
        // The flag picks which host prefix goes before the path
        if (useAlternateHost) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
    }

    @Override
    public void deliverResponse(String response) {
        try {
            // A null reply goes through this class's own deliverError, so the listener receives
            // the wrapped CommonServerError rather than the bare VolleyError.
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }

            JSONObject json = new JSONObject(response);

            if (DebugConfig.isDebug()) {
                String format = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url, this.requestBody, json.toString());
            }

            // getJSONObject throws when the header object is missing, and that case ends in the
            // ParseError branch below.
            JSONObject header = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            // Success needs both checks to pass. For example, status 1 with error code 3 is still
            // delivered as an error, and so is a header with no status field, because optInt gives
            // 0.
            if (status != 1 || errorCode != 0) {
                super.deliverError(buildServerError(this.url, this.requestBody, header, response, status));
            } else {
                super.deliverResponse(response);
            }

            // Runs after either outcome, so both accepted and rejected replies reach the logger.
            DebugLogger.getInstance().logIfLevelHigh(this.url, this.requestBody, header);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The first field is always set to 1. The second is added only when the failed response
        // carries a body that parses as JSON; otherwise the exception is swallowed and the summary
        // keeps just the first field.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception unused) {}

        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception unused) {}
        }

        // The original error's type and status are not passed on; the listener sees only this
        // wrapper with the JSON summary as its response.
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(json.toString());
        super.deliverError(serverError);

        if (DebugConfig.isDebug()) {
            String errorMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url, this.requestBody, error.toString());
            String logLine = "\n" + errorMessage;
            DebugLogger.getInstance().logText(this.url, errorMessage);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure, whether in reading the possibly gzipped bytes or in decoding them,
            // becomes a ParseError instead of a thrown exception.
            String json = FileUtils5.readMaybeGzipText(response.data);
            return Response.success(GZEncodeUtils.aDe3(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Takes effect on the next getUrl call, since the URL is rebuilt on each call.
     */
    public void setUseAlternateHost(boolean useAlternateHost) {
        this.useAlternateHost = useAlternateHost;
    }
}
