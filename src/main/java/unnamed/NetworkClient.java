/*
 * Sends JSON requests through one shared OkHttp client and reports results through Volley-style
 * listeners. postJson builds the request, optionally compressing the body, and enqueues it. The
 * asynchronous callback then decodes the reply, reads the status object and sends it to the
 * listener or the error listener. Transport failures, unreadable bodies, missing fields and
 * non-success codes all reach the error listener as a CommonServerError. The logging helpers do
 * their work only when DebugConfig reports debug mode.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkClient {
    /**
     * Created lazily by getClient on first use and then reused for every request.
     */
    private static OkHttpClient client;
    /**
     * The status code that, together with a sub code of 0, marks a reply as successful.
     */
    public static final int SUCCESS_CODE = 1;
    public static final String DATA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Public entry point that delegates to buildServerError.
     */
    public static CommonServerError createServerError(JSONObject data, String msgBack, int status) {
        return buildServerError(data, msgBack, status);
    }

    public static void logSuccess(Call call, JSONObject requestData, JSONObject successData) {
        logRequest(call, requestData, successData);
    }

    /**
     * Assembles the method, URL, request JSON and response text only when debug mode is on. A null
     * request body is shown as an empty string.
     */
    private static void logRequest(@androidx.annotation.NonNull Call call, JSONObject requestData, JSONObject msgObject) {
        if (DebugConfig.isDebugEnabled()) {
            String warning = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String requestLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String methodLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String requestDataLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestData == null ? "" : requestData.toString());
            String responseLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + msgObject;
            String root = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Public entry point for failure logging. It delegates to logFailureDetail, which uses the
     * exception message as the response text.
     */
    public static void logFailure(Call call, JSONObject requestData, Exception e) {
        logFailureDetail(call, requestData, e);
    }

    /**
     * Built on the first call with a 10-second connect timeout and retry on connection failure,
     * then returned unchanged on later calls.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    private static void logFailureDetail(@androidx.annotation.NonNull Call call, JSONObject requestData, Exception e) {
        if (DebugConfig.isDebugEnabled()) {
            String warning = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String requestLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String methodLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String requestDataLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestData == null ? "" : requestData.toString());
            String responseLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String root = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * With a null json no body is attached, so the request is sent as OkHttp's default GET. The
     * returned Call can be used to cancel it.
     */
    public static Call postJson(boolean isZip, String url, JSONObject json, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (json != null) {
            okhttp3.MediaType mediaType = okhttp3.MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isZip) {
                // In zip mode the JSON text is encoded by GZEncodeUtils.aEn3 before it is sent.
                // The reply is then expected in the matching encoding and decoded in onResponse.
                requestBuilder.post(okhttp3.RequestBody.create(mediaType, GZEncodeUtils.aEn3(json.toString())));
            } else {
                requestBuilder.post(okhttp3.RequestBody.create(mediaType, json.toString()));
            }
        }
        final Request request = requestBuilder.build();
        final Call call = getClient().newCall(request);
        // enqueue returns at once. Both callbacks run later on OkHttp's background thread, so the
        // listeners are called off the main thread.
        call.enqueue(new Callback() {
            // Network or IO failures reach the error listener with the exception's toString as the
            // response text.
            @Override
            public void onFailure(@androidx.annotation.NonNull Call call, @androidx.annotation.NonNull IOException e) {
                logFailure(call, json, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@androidx.annotation.NonNull Call call, @androidx.annotation.NonNull Response response) {
                // A response with no body skips parsing and goes to the final branch as an error.
                if (response.body() != null) {
                    JSONObject _obj = null;
                    JSONObject _data = null;
                    int _code = 0;
                    int _subCode = 0;
                    String _error_str;
                    CommonServerError _error = null;
                    try {
                        // string() reads and consumes the whole body, so it is read only once
                        // here.
                        String _str = response.body().string();
                        if (isZip) {
                            // Plain JSON is used as is; anything else is decoded first, falling back to the raw text
                            if (_str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && _str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
                                _obj = new JSONObject(_str);
                            } else {
                                try {
                                    // If the decoded text does not parse as JSON, the raw text is
                                    // parsed instead. If that also fails, the outer catch turns it
                                    // into an error.
                                    _obj = new JSONObject(GZEncodeUtils.aDe3(_str));
                                } catch (JSONException jE) {
                                    _obj = new JSONObject(_str);
                                }
                            }

                        } else {
                            _obj = new JSONObject(_str);
                        }

                        // getJSONObject throws when the status object is missing, which sends the
                        // reply to the error path.
                        _data = _obj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // optInt gives 0 for a missing code, so a reply with no code is treated as
                        // a failure, not a success.
                        _code = _data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        _subCode = _data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception ex) {
                        // The error message is the whole parsed reply if parsing got that far,
                        // otherwise the exception message.
                        _error = new CommonServerError();
                        if (_obj != null) {
                            _error_str = _obj.toString();
                        } else {
                            _error_str = ex.getMessage();
                        }
                        _error.setMessage(_error_str);
                    }
                    if (_error != null) {
                        logFailure(call, json, _error);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(_error);
                        }
                    } else  if (_code == SUCCESS_CODE && _subCode == 0) {
                        logSuccess(call, json, _obj);
                        if (listener != null) {
                            listener.onResponse(_obj);
                        }
                    } else {
                        // Logged through the success path because the transport worked, even
                        // though the server reported a failure.
                        logSuccess(call, json, _obj);
                        if (errorListener != null) {
                            // The status object, the full reply text and the code are passed on,
                            // and the code is stored as the error's status.
                            CommonServerError error = createServerError(_data, _obj.toString(), _code);
                            errorListener.onErrorResponse(error);
                        }
                    }
                } else {
                    CommonServerError error = new CommonServerError();
                    // A fixed message marks the missing body, since there is no reply text to
                    // report.
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, json, error);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Shortcut for postJson with the body compressed and the reply decoded.
     */
    public static Call postGzip(String url, JSONObject json, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener error) {
        return postJson(true, url, json, listener, error);
    }

    /**
     * Reads the error code and message from the status object, stores the caller's code as the
     * status and attaches the full reply text as the response.
     */
    private static CommonServerError buildServerError(JSONObject data, String msgBack, int status){
        int code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        error.setStatus(status);
        error.setErrorCode(code);
        error.setMessage(message);
        error.setResponse(msgBack);
        return error;
    }
}
