/*
 * Defines a generic network request whose fluent Builder collects URL, params, listeners, retry
 * policy, HTTP method, timeout and cache flag, which the constructor then copies into public
 * fields. A concrete subclass supplies build() and createRequest(). Calling execute() or request()
 * builds a JSON body from device info plus a timestamp and encodes it with Convert. The encoded
 * string is added back into the same object, RequestSigner.addSignature runs on it, and the
 * serialized body and the resolved params go to createRequest. The resulting Volley Request is
 * added to the RequestQueue. The self-referencing parameter T lets build() return the concrete
 * request type, and U is the response type delivered to the listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;

public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 请求参数
     */
    public JSONObject params;

    /**
     * 列表形式请求参数
     */
    public JSONArray arrayParams;

    /**
     * 请求链接
     */
    public @NonNull
    String url;

    /**
     * 返回回调监听
     */
    public Listener<U> listener;

    /**
     * 返回错误监听
     */
    public ErrorListener errorListener;

    /**
     * 请求上下文
     */
    public Context context;

    /**
     * 请求策略
     */
    public RetryPolicy retryPolicy;

    /**
     * 请求队列
     */
    public RequestQueue requestQueue;

    /**
     * 请求方法
     */
    public int method;

    /***
     * 请求连接超时时间
     */
    public int timeoutMs;

    /**
     * 是否缓存本次请求，默认会缓存
     */
    public boolean shouldCache;

    /**
     * Fields mirror the outer request's fields one for one. Each setter stores its value and
     * returns this so calls can chain, and build() is left to the concrete builder.
     */
    public static abstract class Builder<T extends BaseRequest<T, U>, U> {

        public JSONObject params;

        public JSONArray arrayParams;

        public String url;

        public Listener<U> listener;

        public ErrorListener errorListener;

        public Context context;

        public RetryPolicy retryPolicy;

        /**
         * The default of 1 is POST in Volley's Request.Method, so a builder that never calls
         * setMethod or method() sends a POST.
         */
        public int method = 1;

        /**
         * Stays 0 unless setTimeout is called. Nothing in BaseRequest reads timeoutMs after
         * copying it, so any effect depends on the subclass's createRequest.
         */
        public int timeoutMs;

        public boolean shouldCache;

        public RequestQueue requestQueue;

        /**
         * Context and queue are fixed at construction. shouldCache is set true here, so a request
         * is cached unless setShouldCache(false) is called.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        /**
         * When the array set here is non-null and non-empty, resolveParams uses it in place of the
         * JSONObject params.
         */
        public Builder<T, U> setArrayParams(JSONArray arrayParams) {
            long startTime = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229235316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229235316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setTimeout(int timeoutMs) {
            long startTime = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229235316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setErrorListener(ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229235316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long startTime = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229235316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setListener(Listener<U> listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229235316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229235316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy strategy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = strategy;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229235316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229235316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // The names the clients build their requests with (JsonApi.createBuilder).
        public Builder<T, U> url(String url) {
            // Each short-named method delegates to its set* counterpart, so the two spellings
            // behave identically and return the same builder.
            return setUrl(url);
        }

        public Builder<T, U> requestData(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> success(Listener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> fail(ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> retryPolicy(RetryPolicy strategy) {
            return setRetryPolicy(strategy);
        }

        /** The HTTP method (Volley's Request.Method). */
        public Builder<T, U> method(int method) {
            return setMethod(method);
        }

        /**
         * Implemented by the concrete builder to produce T. The BaseRequest constructor takes the
         * builder itself as the source of every field.
         */
        public abstract T build();
    }

    /**
     * Copies references, not contents, so the JSONObject, JSONArray and listeners are shared with
     * the builder. Mutating params after build() therefore changes what this request sends.
     */
    public BaseRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.arrayParams = builder.arrayParams;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.timeoutMs = builder.timeoutMs;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * The body holds only device info from DeviceInfoHelper.buildDeviceInfo, a timestamp, the
     * encoded form and whatever addSignature adds. The caller's params are not read here; they
     * travel separately through resolveParams. alternate selects Convert.encodeAlternate instead
     * of Convert.encode.
     */
    public String buildRequestBody(boolean alternate) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = DeviceInfoHelper.buildDeviceInfo(context);
        // The timestamp is put before encoding, so the encoded string covers it.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String paraStr;
        if (alternate) {
            paraStr = Convert.encodeAlternate(jsonObject);
        } else {
            paraStr = Convert.encode(jsonObject);
        }
        // The encoded string is put after encoding, so it is not part of its own input.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paraStr);
        // Runs after both puts, so addSignature sees the object with the timestamp and the encoded
        // string already in it.
        RequestSigner.addSignature(jsonObject);
        String jsonStr = jsonObject.toString();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonStr;
    }

    /** JsonApi's callers send it with request(). */
    public final void request() {
        execute();
    }

    /**
     * Always uses the non-alternate encoding. A JSONException is only printed: no request is
     * queued and errorListener is not called, so the caller gets no callback at all.
     */
    public final void execute() {
        long startTime = System.currentTimeMillis();
        try {
            String jsonStr = buildRequestBody(false);
            Request<?> request = createRequest(jsonStr, resolveParams());
            // Volley sends the queued request asynchronously; execute returns without waiting for
            // a response.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * arrayParams wins only when it is non-null and has at least one element; otherwise params,
     * possibly null, is wrapped. For example, an empty JSONArray together with params {"a":1}
     * falls through to wrapInObject(params).
     */
    public JSONObject resolveParams() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject;
        if (arrayParams != null && arrayParams.length() > 0) {
            jsonObject = DeviceInfoHelper.wrapArrayInObject(arrayParams);
        } else {
            jsonObject = DeviceInfoHelper.wrapInObject(params);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * The subclass turns the signed body string and the resolved params into a Volley Request.
     * Nothing in BaseRequest applies listener, errorListener, retryPolicy or shouldCache to that
     * Request, so that is left to this method.
     */
    public abstract Request<?> createRequest(String jsonStr, JSONObject jsonParams);
}
