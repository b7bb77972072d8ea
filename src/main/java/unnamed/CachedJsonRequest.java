/*
 * Builds a Volley JSON request whose success path feeds two optional listeners: one gets the
 * parameters the request was built from, the other gets the JSON the server returned. Callers set
 * up a Builder, which passes method, URL, body, parameter array, priority, retry policy and error
 * listener to a RequestBuilder2 from JsonApiRequest.builder and keeps the two listeners itself.
 * build() hands both listeners to the constructor. buildParams records the parameters it produces,
 * and buildRequest wraps the body in an EncodedJsonRequest whose callbacks log the call and then
 * reach successListener or errorListener.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final subclass of JsonApiRequest. It uses the inherited method, url, params, paramArray,
 * priority, retryPolicy, successListener and errorListener fields rather than declaring its own.
 */
public final class CachedJsonRequest extends JsonApiRequest {
    /**
     * Receives the stored parameters (the response field) on success, not the server reply; may be
     * null, in which case it is skipped.
     */
    private final Response.Listener<JSONObject> responseListener;
    /**
     * Receives the actual JSON body delivered by Volley on success; may be null, in which case it
     * is skipped.
     */
    private final Response.Listener<JSONObject> cacheListener;
    /**
     * Holds whatever the last buildParams call returned; it stays null until buildParams runs, so
     * the response listener can receive null if the request succeeds first.
     */
    private JSONObject response;

    /**
     * Collects settings before construction: everything except the two success listeners goes
     * straight into the wrapped RequestBuilder2, so setter order does not matter and each setter
     * can be called again to overwrite.
     */
    public static class Builder {
        /**
         * Shared with the built request: the constructor passes this same object to the
         * JsonApiRequest constructor.
         */
        private final RequestBuilder2 queue;
        private Response.Listener<JSONObject> cacheListener;
        private Response.Listener<JSONObject> responseListener;

        /**
         * The context is used only to obtain the RequestBuilder2.
         */
        public Builder(Context context) {
            this.queue = JsonApiRequest.builder(context);
        }

        public Builder setRetryPolicy(RetryPolicy policy) {
            // The elapsed wall-clock milliseconds around the call are printed with a suffix only
            // when they exceed the fixed bound; this does not change what the method returns, and
            // the same wrapper recurs in the other methods.
            long start = System.currentTimeMillis();
            queue.setRetryPolicy(policy);
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as the parameter array; buildRequest logs it in preference to params when it is
         * non-null.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            long start = System.currentTimeMillis();
            queue.setParamArray(jsonArray);
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept in the Builder, not the RequestBuilder2, and copied into the request by the
         * constructor.
         */
        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            long start = System.currentTimeMillis();
            this.responseListener = responseListener;
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Despite the name, this sets the params object on the RequestBuilder2, not a separate
         * body field.
         */
        public Builder setBody(JSONObject body) {
            long start = System.currentTimeMillis();
            queue.setParams(body);
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            queue.setUrl(url);
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Settings made on this Builder after build() still reach the RequestBuilder2 the request
         * shares, but the two listeners are copied at construction and later changes to them are
         * not seen.
         */
        public CachedJsonRequest build() {
            long start = System.currentTimeMillis();
            CachedJsonRequest request = new CachedJsonRequest(this);
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * The handler is called from handleError after logging; a null handler means errors are
         * only logged.
         */
        public Builder setErrorHandler(Response.ErrorListener errorHandler) {
            long start = System.currentTimeMillis();
            queue.setErrorListener(errorHandler);
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept in the Builder and copied into the request by the constructor.
         */
        public Builder setCacheListener(Response.Listener<JSONObject> cacheListener) {
            long start = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPriority(int priority) {
            long start = System.currentTimeMillis();
            queue.setPriority(priority);
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            queue.setMethod(method);
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static accessor used by the CachedJsonRequest constructor to reach the private Builder
         * fields.
         */
        public static RequestBuilder2 getQueue(Builder builder) {
            long start = System.currentTimeMillis();
            RequestBuilder2 result = builder.queue;
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Response.Listener getCacheListener(Builder builder) {
            long start = System.currentTimeMillis();
            Response.Listener<JSONObject> result = builder.cacheListener;
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Response.Listener getResponseListener(Builder builder) {
            long start = System.currentTimeMillis();
            Response.Listener<JSONObject> result = builder.responseListener;
            long elapsed = System.currentTimeMillis() - start;
            if (!(elapsed <= 1703229235370L)) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The listener fields must be assigned before any success callback, which holds because they
     * are set here before the request can be built and sent.
     */
    public CachedJsonRequest(Builder builder) {
        super(Builder.getQueue(builder));
        cacheListener = Builder.getCacheListener(builder);
        responseListener = Builder.getResponseListener(builder);
        // Replaces the inherited successListener, so handleSuccess ends in notifyListeners instead
        // of calling a caller's listener directly.
        successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                notifyListeners(response);
                long elapsed = System.currentTimeMillis() - start;
                if (!(elapsed <= 1703229235370L)) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The response listener receives the stored params, the cache listener the received response.
            public void notifyListeners(JSONObject response2) {
                long start = System.currentTimeMillis();
                // The response listener is called first and gets the parameters stored by
                // buildParams, not response2; a null listener is skipped.
                if (getResponseListener(CachedJsonRequest.this) != null) {
                    getResponseListener(CachedJsonRequest.this).onResponse(CachedJsonRequest.getResponse(CachedJsonRequest.this));
                }
                // Called second, with the body Volley delivered; if the response listener throws,
                // this one is not reached.
                if (getCacheListener(CachedJsonRequest.this) != null) {
                    getCacheListener(CachedJsonRequest.this).onResponse(response2);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (!(elapsed <= 1703229235370L)) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Runs on Volley's success callback for the request built in buildRequest. It logs method,
     * URL, params, tag and the response, with an empty string for null params or response, and
     * then forwards to successListener.
     */
    private void handleSuccess(String tag, JSONObject response) {
        long start = System.currentTimeMillis();
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The constructor sets successListener, so this normally reaches notifyListeners; the null
        // check guards subclasses of JsonApiRequest paths that leave it unset.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (!(elapsed <= 1703229235371L)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error twin of handleSuccess: it logs the same request details plus the error message, or an
     * empty string when the error is null, then passes the error on unchanged.
     */
    private void handleError(String tag, VolleyError error) {
        long start = System.currentTimeMillis();
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If no error listener was given to the Builder, the failure is only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (!(elapsed <= 1703229235371L)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the Volley request but does not enqueue it; the caller must add the returned request
     * to a queue.
     */
    @Override
    public Request<?> buildRequest(String tag, JSONObject body) {
        long start = System.currentTimeMillis();
        // The tag is captured by both lambdas so the log lines from handleSuccess and handleError
        // can be matched to this request.
        Request<JSONObject> r = new EncodedJsonRequest(method, url, body, tag, response -> handleSuccess(tag, response), error -> handleError(tag, error), priority);
        // A policy set through the Builder wins over the default below.
        if (retryPolicy != null) {
            r.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy takes initial timeout in ms, max retries and backoff
            // multiplier. So this gives one attempt with a 30000 ms timeout and no retry; with 0
            // retries, the 1.0 multiplier never applies.
            r.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    1.0F
            ));
        }
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Only one of paramArray or params is logged, with the array preferred; the body argument
        // actually sent is not logged here.
        if (paramArray != null) {
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (!(elapsed <= 1703229235371L)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The request carries its own retry policy and callbacks, so it can be enqueued as is.
        return r;
    }

    /**
     * Override that keeps a copy of the built parameters so the success path can hand them to the
     * response listener.
     */
    @Override
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        // Each call overwrites the stored value, so the response listener sees the parameters from
        // the most recent call, not necessarily those sent with the request that succeeded.
        response = super.buildParams();
        long elapsed = System.currentTimeMillis() - start;
        if (!(elapsed <= 1703229235371L)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Static accessor used by the anonymous success listener; it returns null if buildParams has
     * not run.
     */
    public static JSONObject getResponse(CachedJsonRequest cachedJsonRequest) {
        long start = System.currentTimeMillis();
        JSONObject result = cachedJsonRequest.response;
        long elapsed = System.currentTimeMillis() - start;
        if (!(elapsed <= 1703229235371L)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor for the cache listener, read by notifyListeners on every success.
     */
    public static Response.Listener getCacheListener(CachedJsonRequest cachedJsonRequest) {
        long start = System.currentTimeMillis();
        Response.Listener<JSONObject> result = cachedJsonRequest.cacheListener;
        long elapsed = System.currentTimeMillis() - start;
        if (!(elapsed <= 1703229235371L)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor for the response listener. notifyListeners calls it twice per success, once
     * for the null check and once to invoke it.
     */
    public static Response.Listener getResponseListener(CachedJsonRequest cachedJsonRequest) {
        long start = System.currentTimeMillis();
        Response.Listener<JSONObject> result = cachedJsonRequest.responseListener;
        long elapsed = System.currentTimeMillis() - start;
        if (!(elapsed <= 1703229235371L)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
