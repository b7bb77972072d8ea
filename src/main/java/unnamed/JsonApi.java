/*
 * Sends JSON requests through a Volley request queue and turns the server's JSON envelope into
 * success or error callbacks. A builder from createBuilder checks the URL and produces a JsonApi,
 * whose createRequest wraps a JsonRequest; the request body is the encrypted JSON text, and its
 * listeners lead back to handleResponse and handleError. On the network thread
 * parseNetworkResponse turns the raw bytes into a string, decrypting it when asked.
 * deliverResponse then routes that string to handleBody, which compares the envelope's code with
 * the expected code. A match passes the data part on to be parsed into a JSONObject, while a
 * mismatch or unparsable text becomes a YGServerError or ParseError on the error path.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON-specialised BaseRequest whose listeners receive JSONObject results. It reads inherited
 * fields that are not declared here: method, url, params, arrayParams, shouldCache, retryPolicy
 * and both listeners.
 */
public final class JsonApi extends BaseRequest<JsonApi, JSONObject> {
    /**
     * Envelope code that counts as success. It is set only in the constructor, to SUCCESS_CODE
     * (0), and is copied into every JsonRequest built by createRequest.
     */
    private int expectedCode;

    public JsonApi(Builder<JsonApi, JSONObject> builder) {
        super(builder);
        expectedCode = JsonRequest.SUCCESS_CODE;
    }

    /**
     * Error end of the chain set up in createRequest, where s is the params string the request was
     * created with. When logging is on it logs the request context, then forwards the VolleyError
     * unchanged to the caller's error listener; that error may be a network failure, a ParseError
     * or a YGServerError.
     */
    private void handleError(String s, VolleyError e) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = this.params;
            LogUtil.verboseChunked(tag, builder.append(params != null ? params.toString() : "").toString());
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(e != null ? e.getMessage() : "").toString());
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Read into a local once; when no error listener was set, the error is dropped without any
        // callback.
        Response.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(e);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235323L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Success counterpart of handleError: after the same logging block, which also prints the
     * parsed result, it hands the JSONObject to the caller's listener if one is set.
     */
    private void handleResponse(String s, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = this.params;
            LogUtil.verboseChunked(tag, builder.append(params != null ? params.toString() : "").toString());
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(jsonObject != null ? jsonObject.toString() : "").toString());
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Response.Listener<JSONObject> successListener = this.listener;
        if (successListener != null) {
            successListener.onResponse(jsonObject);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235323L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Builders made here are bound to the default queue that RequestQueueManager returns for the
     * context, so every JsonApi they create shares that queue.
     */
    public static Builder<JsonApi, JSONObject> createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder<JsonApi, JSONObject> builder = new JsonApiBuilder(context, RequestQueueManager.getDefaultQueue(context));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235323L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return builder;
    }

    /**
     * Raw-typed Builder subclass whose build always yields a JsonApi through create.
     */
    public static class JsonApiBuilder extends Builder {

        public JsonApiBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Checks builder state before construction. params falls back to an empty JSONObject so
         * later logging sees a non-null object, and a null url fails fast with
         * IllegalArgumentException before any JsonApi exists.
         */
        public JsonApi create() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                throw exception;
            }
            JsonApi api = new JsonApi(this);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return api;
        }

        /**
         * Delegates to create, so build enforces the same url check and params default.
         */
        @Override
        public BaseRequest build() {
            long startTime = System.currentTimeMillis();
            JsonApi api = create();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return api;
        }

    }

    /**
     * Volley request that sends an encrypted JSON body and reads a string reply wrapped in a JSON
     * envelope with a code, a data part and a message.
     */
    public static class JsonRequest extends StringBodyRequest {
        /**
         * Envelope code meaning success; also the default for expectedCode.
         */
        public static final int SUCCESS_CODE = 0;
        private int expectedCode = SUCCESS_CODE;
        /**
         * When true, parseNetworkResponse runs the response text through Convert.decrypt before
         * handing it on.
         */
        private boolean decrypt = false;
        /**
         * Text that getParams returns. It starts as the raw params string and is rewritten in the
         * constructor only when that string parses as a JSON object holding one particular key.
         */
        private String bodyParams;

        /**
         * jsonRequest is dereferenced twice here, so it must not be null. expected sets the
         * envelope code that handleBody accepts as success.
         */
        public JsonRequest(int method, String url, final JSONObject jsonRequest,
                    final String params, boolean decrypt, final Response.Listener<JSONObject> listener,
                    final Response.ErrorListener errorListener, int expected) {

            // The body given to the superclass is the encrypted text of jsonRequest. The lambda is
            // the success listener: it takes a delivered string, parses it as a JSON object and
            // passes the object on.
            super(method,
                    url,
                    Convert.encrypt(jsonRequest.toString()),
                    response -> {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            try {
                                // Parsing happens here, not in handleBody. Data that is a JSON
                                // array, a plain value or non-JSON text therefore fails with
                                // JSONException and goes to errorListener instead of listener.
                                JSONObject jsonObject = new JSONObject((String) response);
                                listener.onResponse(jsonObject);
                            } catch (JSONException e) {
                                // This call has no null check, so errorListener must be non-null
                                // whenever listener is.
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    },
                    errorListener);
            this.decrypt = decrypt;

            if (LogUtil.isEnabled()) {
                LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encrypt(jsonRequest.toString()));
            }
            this.expectedCode = expected;
            // When params is a JSON object holding the key, bodyParams becomes that object
            // re-serialised without the key; in every other case it keeps the original string as
            // given.
            bodyParams = params;
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bodyParams = jsonObject.toString();
                }
            } catch (JSONException e) {
                // not a JSON object: the params are sent unchanged
            }
        }

        /**
         * When bodyParams holds text, the params are a one-entry map carrying that whole text
         * under a single key. When bodyParams is null or empty, the superclass supplies them.
         */
        @Override
        public Map<String, String> getParams() throws AuthFailureError {
            long startTime = System.currentTimeMillis();

            Map<String, String> jMap;
            if (!TextUtils.isEmpty(bodyParams)) {
                jMap = new HashMap<>();
                jMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyParams);
            } else {
                jMap = super.getParams();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return jMap;
        }

        /**
         * Returns one fixed content-type string for every request, whatever the body.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return contentType;
        }

        /**
         * Unwraps the server envelope; a null body delivers a fixed placeholder string. The code
         * is read with optInt, so a missing or non-numeric code counts as 0 and, with the default
         * expected code 0, is treated as success. Example: code 0 with an object in data delivers
         * that object's JSON text, while code 5 delivers a YGServerError carrying 5 and the
         * message field.
         */
        public void handleBody(String j) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
            if (j == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(j);
                // optInt does not throw on a missing or non-numeric field; it returns 0.
                int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (errorCode == expectedCode) {
                    // optString gives an empty string for a missing field, and the JSON text for a
                    // nested object or array.
                    String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Empty data and data equal to one fixed marker string are both replaced by a
                    // fixed placeholder before delivery, so the listener never receives the empty
                    // string from here.
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(data);
                    }
                } else {

                    // A mismatched code becomes a YGServerError holding the server's code and
                    // message. It is sent through deliverError, so it reaches the error listener
                    // rather than the success listener.
                    String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError myVolleyError = new YGServerError();

                    myVolleyError.setErrorCode(errorCode);
                    myVolleyError.setMessage(message);
                    deliverError(myVolleyError);
                }
            } catch (Exception e) {
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }


        /**
         * Volley calls this with the string produced by parseNetworkResponse. Routing it through
         * handleBody rather than straight to the listener is what applies the envelope check; the
         * cast assumes the value is a String.
         */
        @Override
        public void deliverResponse(Object s) {
            long startTime = System.currentTimeMillis();
            handleBody(((String) s));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Converts the raw bytes with the platform default charset (UTF-8 on Android), decrypts
         * them when decrypt is set, and attaches cache metadata from the response headers. Any
         * failure, including one from Convert.decrypt, yields Response.error with a ParseError, so
         * Volley takes the error path.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> result;
            try {
                String parsed;
                if (decrypt) {
                    parsed = Convert.decrypt(new String(response.data));
                } else {
                    parsed = new String(response.data);
                }
                result = Response.success(parsed,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<String> errorResult = Response.error(new ParseError(e));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return errorResult;
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229235322L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }
    }

    /**
     * Builds the Volley request for one call, where s is the params string and jsonObject is the
     * body to encrypt. Both listeners close over s, so handleResponse and handleError can log
     * which params produced the result.
     */
    @Override
    public Request<?> createRequest(final String s, final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> successListener = jsonObject1 -> handleResponse(s, jsonObject1);
        Response.ErrorListener errorListener = myVolleyError -> handleError(s, myVolleyError);
        // The inherited shouldCache flag fills the decrypt argument, so it decides whether replies
        // are decrypted.
        Request<String> request = new JsonRequest(method,
                url,
                jsonObject,
                s,
                shouldCache, successListener, errorListener, expectedCode);

        // A retry policy from the superclass takes priority. Otherwise the default is a 10000 ms
        // timeout, one retry and a backoff multiplier of 1.0, which under Volley's
        // DefaultRetryPolicy raises the retry's timeout to 20000 ms.
        RetryPolicy retryPolicy = this.retryPolicy;
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }

        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When arrayParams is set, it is logged instead of params.
            if (arrayParams != null) {
                LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
            } else {
                JSONObject params = this.params;
                LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            }
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235323L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return request;
    }
}
