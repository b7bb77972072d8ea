/*
 * Wraps a JSON API call for Volley: the nested builder collects URL, body, listeners, HTTP method,
 * priority, retry policy and queue, and build() hands them to a request object. Sending goes
 * through sendPlain (also reached by execute) or sendEncrypted. Each first turns device info plus
 * a timestamp into a signed JSON string with buildBody, then picks the body with buildParams,
 * passes both to buildRequest and adds the result to the queue. buildRequest wraps the Volley
 * callbacks so that every reply or error is logged by handleSuccess or handleError before it
 * reaches the caller's listener. Requests copy the builder's field references, so a request and
 * its builder share the same JSON objects.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;

public class JsonApiRequest {
    /**
     * Tag passed to every LogUtil.verboseChunked call in this class.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Never null on a request made by build(), which throws when no URL was set; the field is
     * public, though, and can be reassigned afterwards.
     */
    @NonNull
    public String url;
    /**
     * Object body; build() replaces a null one with an empty JSONObject, so it is non-null after
     * build() unless reassigned. buildParams sends it only when paramArray is null or empty.
     */
    public JSONObject params;
    /**
     * Array body; when non-null and non-empty it takes precedence over params in buildParams.
     */
    public JSONArray paramArray;
    public Context context;
    /**
     * Queue that sendPlain and sendEncrypted add to; it must be non-null before either is called.
     */
    public RequestQueue requestQueue;
    public Response.Listener<JSONObject> successListener;
    public ErrorListener errorListener;
    /**
     * When null, buildRequest installs a DefaultRetryPolicy instead.
     */
    public RetryPolicy retryPolicy;
    /**
     * A Volley Request.Method constant; the builder defaults it to POST.
     */
    public int method;


    /**
     * Passed unchanged to BaseJsonRequest; the builder default is 0.
     */
    public int priority;

    /**
     * Copies the builder's references through its static getters. The JSONObject and JSONArray are
     * shared, not duplicated, so later edits to those objects show up in the request. build()
     * fills in params and checks url before calling this; calling the constructor directly skips
     * both steps.
     */
    public JsonApiRequest(RequestBuilder2 builder) {
        this.params = RequestBuilder2.getParams(builder);
        this.paramArray = RequestBuilder2.getParamArray(builder);
        this.url = RequestBuilder2.getUrl(builder);
        this.successListener = RequestBuilder2.getSuccessListener(builder);
        this.errorListener = RequestBuilder2.getErrorListener(builder);
        this.context = RequestBuilder2.getContext(builder);
        this.retryPolicy = RequestBuilder2.getRetryPolicy(builder);
        this.requestQueue = RequestBuilder2.getRequestQueue(builder);
        this.method = RequestBuilder2.getMethod(builder);
        this.priority = RequestBuilder2.getPriority(builder);
    }

    /**
     * Creates a new request builder
     *
     * @param context context used by the request
     */
    public static RequestBuilder2 builder(Context context) {
        long startTime = System.currentTimeMillis();
        RequestBuilder2 result;
        // Requests from this entry point go to whatever queue getDefaultQueue returns for the
        // context; call create() directly to use a different queue.
        result = RequestBuilder2.create(context, RequestQueueManager.getDefaultQueue(context));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Handles success response
     */
    private void handleSuccess(String action, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Logs the method, the URL, the object params, the action string and the response before
        // notifying the caller; the params logged are this.params, never the array body.
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + action);

        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null listener is allowed: the response is then logged and dropped.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Handles error response
     */
    private void handleError(String action, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Same log layout as handleSuccess, with the error's message in place of the response
        // body.
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + action);

        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // As on success, a missing error listener means the failure is only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds the actual Volley request
     */
    public Request<?> buildRequest(String action, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // The action string from buildBody and the params argument from buildParams both go into
        // BaseJsonRequest; both callbacks capture action, so the log for a reply shows the same
        // action string that was sent.
        Request<JSONObject> request = new BaseJsonRequest(
                method,
                url,
                params,
                action,
                response -> {
                    handleSuccess(action, response);
                },
                error -> {
                    handleError(action, error);
                },
                priority
        );

        // A caller-supplied policy replaces the default completely.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy(10000, 1, 1.0f) means a 10000 ms timeout, one retry and
            // a backoff multiplier of 1.0. The retry's timeout therefore grows to 10000 + 10000 ×
            // 1.0 = 20000 ms, and the request is tried at most twice.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    1,
                    1.0f
            ));
        }

        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs the fields, not the params argument: the array whenever it is non-null, even if
        // empty, and the object params otherwise. A non-null empty array is logged here although
        // buildParams sent params.
        if (paramArray != null) {
            LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + action);
        LogUtil.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The request is only returned; sendPlain and sendEncrypted add it to requestQueue.
        return request;
    }

    /**
     * Queues the request with a body built by buildBody(false)
     */
    public final void sendPlain() {
        long startTime = System.currentTimeMillis();
        try {
            // The body is built before the params. A JSONException from buildBody skips queueing
            // entirely and is only printed, so neither listener is called.
            String requestAction = buildBody(false);
            Request<?> request = buildRequest(requestAction, buildParams());
            // Throws if requestQueue is null, since nothing checks it first.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Produces the action string in five steps. It takes device info from DeviceInfoHelper and
     * adds the current time. It then converts that object to a string, encrypted when the flag is
     * true and plain otherwise, and stores the string back in the same object. RequestSigner adds
     * its signature, and finally the whole object is serialized.
     */
    public String buildBody(boolean isEncryptedRequest) throws JSONException {
        long startTime = System.currentTimeMillis();

        JSONObject requestAction;
        // The object returned by buildDeviceInfo is modified in place by the puts below.
        requestAction = DeviceInfoHelper.buildDeviceInfo(context);
        requestAction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        String requestActionString;
        if (isEncryptedRequest) {
            // Conversion runs before its result is put back, so the converted string covers the
            // device info and the timestamp but not itself.
            requestActionString = Convert.toEncryptedString(requestAction);
        } else {
            requestActionString = Convert.toPlainString(requestAction);
        }
        requestAction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestActionString);
        // Runs after both puts, so the signer receives the object with the timestamp and the
        // converted string already in it.
        RequestSigner.addSignature(requestAction);

        String result = requestAction.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Callers of BaseNetworkPresenter.createRequestHelper() send the built request with execute(). */
    public final void execute() {
        // Always takes the unencrypted path; sendEncrypted is the way to get buildBody(true).
        sendPlain();
    }

    /**
     * Same steps as sendPlain, but the action string comes from buildBody(true), so
     * Convert.toEncryptedString produces the embedded string. A JSONException is printed and
     * nothing is queued.
     */
    public final void sendEncrypted() {
        long startTime = System.currentTimeMillis();
        try {
            String requestAction = buildBody(true);
            Request<?> request = buildRequest(requestAction, buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the body: a non-null, non-empty paramArray wins and is wrapped by wrapArrayInObject;
     * otherwise params is wrapped by wrapInObject. Example: paramArray = [] with params = {"a":1}
     * takes the else branch and wraps {"a":1}.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject result;
        if (paramArray != null && paramArray.length() > 0) {
            result = DeviceInfoHelper.wrapArrayInObject(paramArray);
        } else {
            result = DeviceInfoHelper.wrapInObject(params);
        }
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1703229235319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builder class for JsonApiRequest
     */
    public static class RequestBuilder2 {
        private JSONObject params;
        private JSONArray paramArray;
        private String url;
        private Context context;
        private RequestQueue requestQueue;
        private Response.Listener<JSONObject> successListener;
        private ErrorListener errorListener;
        private RetryPolicy retryPolicy;
        /**
         * Default HTTP method when neither method() nor setMethod() is called.
         */
        private int method = Request.Method.POST;
        /**
         * Default priority; only setPriority changes it, since it has no short alias.
         */
        private int priority = 0;

        /**
         * Private, so instances come only from create(), which also assigns the queue.
         */
        private RequestBuilder2(Context context) {
            this.context = context;
        }

        public static RequestBuilder2 create(Context context, RequestQueue queue) {
            long startTime = System.currentTimeMillis();
            RequestBuilder2 result;
            result = new RequestBuilder2(context);
            // The queue comes from the caller; JsonApiRequest.builder passes the default queue for
            // the context.
            result.requestQueue = queue;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235318L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Each setter stores the value as given, null included, and returns this so calls can be
         * chained; a later call replaces an earlier value.
         */
        public RequestBuilder2 setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setting both an array and an object is allowed; buildParams sends the array whenever it
         * has at least one element.
         */
        public RequestBuilder2 setParamArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();
            this.paramArray = paramArray;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setSuccessListener(Response.Listener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.successListener = listener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setErrorListener(ErrorListener listener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = listener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Leaving this null makes buildRequest use its 10000 ms, one-retry default.
         */
        public RequestBuilder2 setRetryPolicy(RetryPolicy policy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = policy;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setPriority(int priority) {
            long startTime = System.currentTimeMillis();
            this.priority = priority;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // The names BaseNetworkPresenter's clients build their requests with.
        public RequestBuilder2 url(String url) {
            return setUrl(url);
        }

        /**
         * Like the other aliases here, this only forwards to its setter, so the defaults and the
         * array-over-object precedence are the same as for the set methods.
         */
        public RequestBuilder2 body(JSONObject params) {
            return setParams(params);
        }

        public RequestBuilder2 arrayBody(JSONArray paramArray) {
            return setParamArray(paramArray);
        }

        public RequestBuilder2 onSuccess(Response.Listener<JSONObject> listener) {
            return setSuccessListener(listener);
        }

        public RequestBuilder2 onError(ErrorListener listener) {
            return setErrorListener(listener);
        }

        public RequestBuilder2 method(int method) {
            return setMethod(method);
        }

        /**
         * Fills in an empty params object when none was set, then rejects a missing URL with
         * IllegalArgumentException; only null is checked.
         */
        public JsonApiRequest build() {
            long startTime = System.currentTimeMillis();
            // The default is stored on the builder itself, so later build() calls reuse the same
            // empty object and every request built from this builder shares it.
            if (this.params == null) {
                this.params = new JSONObject();
            }

            if (this.url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1703229235319L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // The constructor reads the builder through the static getters below, so a new builder
            // field needs both a getter and an assignment in that constructor.
            JsonApiRequest result = new JsonApiRequest(this);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * These static getters are what the JsonApiRequest constructor reads; each returns the
         * stored reference or value unchanged, null included.
         */
        public static JSONObject getParams(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            JSONObject result = builder.params;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static JSONArray getParamArray(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            JSONArray result = builder.paramArray;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getMethod(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            int result = builder.method;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getPriority(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            int result = builder.priority;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static String getUrl(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            String result = builder.url;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Response.Listener<JSONObject> getSuccessListener(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> result = builder.successListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static ErrorListener getErrorListener(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            ErrorListener result = builder.errorListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Context getContext(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Context result = builder.context;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RetryPolicy getRetryPolicy(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            RetryPolicy result = builder.retryPolicy;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RequestQueue getRequestQueue(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue result = builder.requestQueue;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703229235319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
