/*
 * Sends a JSON request through one shared OkHttp client and hands the result to Volley-style
 * success and error listeners. postJson builds a header object from device info, adds a timestamp
 * and a value from Convert.sign, and puts that object into a single header. It wraps the payload
 * in an outer object and posts it after passing it through Convert.encode. The reply goes through
 * Convert.decode, is parsed, and is split on its integer code: zero goes to the success listener,
 * while any other code or any failure goes to the error listener, always posted to the main thread
 * through ThreadUtil. Each exchange is logged inside those main-thread tasks, and only when
 * LogUtil reports logging enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http帮助类
 *
 */
public class HttpUtils2 {

    /**
     * Tag passed to every LogUtil call in this class; its text comes from StringDecoder when the
     * class loads.
     */
    public final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared client reused for every request; it stays null until the first getHttpClient call and
     * is never reset afterwards.
     */
    private static OkHttpClient httpClient = null;

    /**
     * 获取 httpClient
     *
     * @return OkHttpClient
     */
    public static OkHttpClient getHttpClient() {
        // Each method here records a start time and prints the elapsed milliseconds only when they
        // exceed the fixed threshold used throughout the class.
        long startTime = System.currentTimeMillis();
        // Created lazily on first use, with a 30-second connect timeout, the CallTimingListener
        // factory for per-call events, and retries on connection failure. Later calls return the
        // same instance, so a setting changed here affects every request.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(CallTimingListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }

        OkHttpClient _tempVar = httpClient;
        long currentTimeInMillis = System.currentTimeMillis() - startTime;
        if (currentTimeInMillis > 1703229235326L) {
            System.out.println("" + currentTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tempVar;
    }

    /**
     * 打印请求参数
     *
     * @param call    Call
     * @param info    头信息
     * @param request 请求内容
     * @param data    返回内容
     */
    public static void logRequest(Call call, String info, JSONObject request, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // The printing is delegated so the LogUtil check lives in one place; this path serves both
        // code-zero replies and replies rejected by their code.
        logRequestDetails(call, info, request, data);
        long currentTimeInMillis = System.currentTimeMillis() - startTime;
        if (currentTimeInMillis > 1703229235326L) {
            System.out.println("" + currentTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印请求参数
     *
     * @param call    Call
     * @param info    头信息
     * @param request 请求内容
     * @param e       错误
     */
    public static void logRequestError(Call call, String info, JSONObject request, Exception e) {
        long startTime = System.currentTimeMillis();
        // Same delegation for transport, empty-body and parse failures, where an exception takes
        // the place of the response object.
        logRequestErrorDetails(call, info, request, e);
        long currentTimeInMillis = System.currentTimeMillis() - startTime;
        if (currentTimeInMillis > 1703229235326L) {
            System.out.println("" + currentTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印请求参数
     *
     * @param call    Call
     * @param info    头信息
     * @param request 请求内容
     * @param data    返回内容
     */
    private static void logRequestDetails(@NonNull Call call, String info, JSONObject request, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // When logging is off nothing is built or printed, so call.request() is only read when
        // logging is on.
        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request _request = call.request();
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + _request.method());
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + _request.url());
            // A null payload prints as an empty string; info is the header JSON string that was
            // sent.
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (request == null ? "" : request.toString()));
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            // data is concatenated directly, so a null response object prints as the text null.
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeInMillis = System.currentTimeMillis() - startTime;
        if (currentTimeInMillis > 1703229235326L) {
            System.out.println("" + currentTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印请求参数
     *
     * @param call    Call
     * @param info    头信息
     * @param request 请求内容
     * @param e       错误
     */
    private static void logRequestErrorDetails(@NonNull Call call, String info, JSONObject request, Exception e) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request _request = call.request();
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + _request.method());
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + _request.url());
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (request == null ? "" : request.toString()));
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            // e.getMessage() may be null, which prints as the text null; the stack trace is not
            // logged here.
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            LogUtil.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeInMillis = System.currentTimeMillis() - startTime;
        if (currentTimeInMillis > 1703229235326L) {
            System.out.println("" + currentTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 网络请求实现
     *
     * @param context     上下文
     * @param url         url
     * @param data        参数
     * @param listener    成功数据回调
     * @param errListener 失败回调
     */
    public static void postJson(Context context, String url, JSONObject data,
                                final com.android.volley.Response.Listener<JSONObject> listener, final com.android.volley.Response.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        // Everything added below is written into this object, which becomes the header. A null
        // result would throw at the first put, and that throw is not a JSONException, so the catch
        // below would not stop it.
        JSONObject jsonHeader = DeviceInfoHelper.buildDeviceInfo(context);

        try {
            // 添加一个时间戳
            long timestamp = System.currentTimeMillis();
            // The timestamp goes in before signing, so Convert.sign receives the header already
            // holding it. If either put throws JSONException, the exception is swallowed and the
            // header goes out without the fields that failed.
            jsonHeader.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            String infoSign = Convert.sign(jsonHeader);
            jsonHeader.put(StringDecoder.decode(new byte[]{}, new byte[]{}), infoSign);
        } catch (JSONException ignored) {
        }

        // Captured once so every callback logs exactly the header string that was sent.
        final String headerJson = jsonHeader.toString();

        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets the JSON keep non-ASCII characters from device info, which the
        // plain add method would reject.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
        // If data is null, post() is never called and the builder keeps OkHttp's default GET, so
        // the request carries no body.
        Request.Builder _builder = new Request.Builder().url(url).headers(builder.build());

        if (data != null) {
            // The payload is nested under a single key of a new outer object; for example, data
            // {"id":1} becomes the value of that one key, and the outer object's string is what
            // gets encoded.
            JSONObject requestParam = new JSONObject();
            try {
                requestParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // MediaType.parse returns null for text it cannot parse rather than throwing.
            MediaType JSON = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            _builder.post(RequestBody.create(JSON, Convert.encode(requestParam.toString())));
        }
        Request request = _builder.build();

        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, so every
        // listener call is posted to the main thread.
        Call call = getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long startTime = System.currentTimeMillis();
                // With no error listener the failure is dropped without logging, since logging
                // happens only inside the posted task.
                if (errListener != null) {
                    ThreadUtil.runOnMainThread(() -> {
                        long startTime_ThreadUtil = System.currentTimeMillis();
                        logRequestError(call, headerJson, data, e);
                        // Only the IOException message is carried into the VolleyError; the
                        // exception itself is not attached.
                        errListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long currentTimeInMillis_ThreadUtil = System.currentTimeMillis() - startTime_ThreadUtil;
                        if (currentTimeInMillis_ThreadUtil > 1703229235326L) {
                            System.out.println("" + currentTimeInMillis_ThreadUtil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long currentTimeInMillis = System.currentTimeMillis() - startTime;
                if (currentTimeInMillis > 1703229235326L) {
                    System.out.println("" + currentTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response1) {
                long startTime = System.currentTimeMillis();
                try {
                    // The HTTP status is never checked, so a non-2xx reply with a body goes
                    // through the same decode and code check.
                    ResponseBody responseBody = response1.body();
                    if (responseBody != null) {
                        // A decode or JSON parse failure here jumps to the catch below and reaches
                        // the error listener as a ParseError.
                        JSONObject vol = new JSONObject(Convert.decode(responseBody.string()));
                        // optInt yields 0 when the key is missing or not numeric, so a reply
                        // without a code counts as success. For example, code 0 takes the success
                        // branch, while code 1001 produces an error carrying 1001.
                        int code = vol.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (listener != null) {
                                ThreadUtil.runOnMainThread(() -> {
                                    long startTime_ThreadUtil = System.currentTimeMillis();
                                    logRequest(call, headerJson, data, vol);

                                    // The listener receives only the nested object under one key,
                                    // while the full reply is logged. optJSONObject gives null
                                    // when that key is absent or not an object, so listeners must
                                    // accept null.
                                    listener.onResponse(vol.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long currentTimeInMillis_ThreadUtil = System.currentTimeMillis() - startTime_ThreadUtil;
                                    if (currentTimeInMillis_ThreadUtil > 1703229235326L) {
                                        System.out.println("" + currentTimeInMillis_ThreadUtil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString gives an empty message when the key is missing.
                            String message = vol.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A non-zero code becomes a server error carrying that code and
                            // message; for example, a reply with code 3 and message "denied"
                            // reaches errListener with error code 3 and that text.
                            YGServerError err = new YGServerError();
                            err.setErrorCode(code);
                            err.setMessage(message);

                            if (errListener != null) {
                                ThreadUtil.runOnMainThread(() -> {
                                    long startTime_ThreadUtil = System.currentTimeMillis();
                                    logRequest(call, headerJson, data, vol);
                                    errListener.onErrorResponse(err);
                                    long currentTimeInMillis_ThreadUtil = System.currentTimeMillis() - startTime_ThreadUtil;
                                    if (currentTimeInMillis_ThreadUtil > 1703229235326L) {
                                        System.out.println("" + currentTimeInMillis_ThreadUtil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException created here. Copying the exception's stack trace
                        // onto the error makes it point at this spot rather than at the ParseError
                        // constructor.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ParseError error = new ParseError(e);
                        // 错误透传位置信息
                        error.setStackTrace(e.getStackTrace());

                        if (errListener != null) {
                            ThreadUtil.runOnMainThread(() -> {
                                long startTime_ThreadUtil = System.currentTimeMillis();
                                logRequestError(call, headerJson, data, e);
                                errListener.onErrorResponse(error);
                                long currentTimeInMillis_ThreadUtil = System.currentTimeMillis() - startTime_ThreadUtil;
                                if (currentTimeInMillis_ThreadUtil > 1703229235326L) {
                                    System.out.println("" + currentTimeInMillis_ThreadUtil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    // The stack trace is printed only when logging is enabled.
                    if (LogUtil.isEnabled()) {
                        e.printStackTrace();
                    }

                    // This catches decode, JSON and any other exception from the block above. It
                    // does not catch exceptions thrown by the listeners, because those run later
                    // in posted tasks.
                    ParseError error = new ParseError(e);
                    // 错误透传位置信息
                    error.setStackTrace(e.getStackTrace());

                    if (errListener != null) {
                        ThreadUtil.runOnMainThread(() -> {
                            long startTime_ThreadUtil = System.currentTimeMillis();
                            logRequestError(call, headerJson, data, e);
                            errListener.onErrorResponse(error);
                            long currentTimeInMillis_ThreadUtil = System.currentTimeMillis() - startTime_ThreadUtil;
                            if (currentTimeInMillis_ThreadUtil > 1703229235326L) {
                                System.out.println("" + currentTimeInMillis_ThreadUtil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long currentTimeInMillis = System.currentTimeMillis() - startTime;
                if (currentTimeInMillis > 1703229235326L) {
                    System.out.println("" + currentTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This measures only request setup and enqueue, not the network round trip.
        long currentTimeInMillis = System.currentTimeMillis() - startTime;
        if (currentTimeInMillis > 1703229235326L) {
            System.out.println("" + currentTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
