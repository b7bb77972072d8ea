/*
 * Abstract base for presenters that send Volley requests and sign request data. The constructor
 * keeps the application context and takes the default queue from RequestQueueManager. getRequest
 * and postRequest hand this presenter, the HTTP method and the callbacks to
 * RequestHelper.executeRequest. The signing helpers pass one configured value from
 * DeviceInfoHelper, the subclass's getBaseUrl() and a text to DeviceInfoHelper.buildSignature.
 * cancelAllRequests cancels the queue and sets both queue and context to null, so builders created
 * afterwards receive nulls. Every method is wrapped in a timing block that prints the elapsed
 * milliseconds only past a fixed threshold and never changes the result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * 网络请求基类
 */
public abstract class BaseNetworkPresenter {
    /**
     * Holds the application context rather than the caller's, so the presenter does not keep an
     * Activity reference; cancelAllRequests sets it to null.
     */
    public Context context;
    /**
     * Shared queue from RequestQueueManager; it is null after cancelAllRequests, and
     * createRequestHelper then passes that null on.
     */
    public RequestQueue requestQueue;

    public BaseNetworkPresenter(Context context) {
        // getApplicationContext is called on the argument, so a null context throws here.
        this.context = context.getApplicationContext();
        requestQueue = RequestQueueManager.getDefaultQueue(this.context);
    }

    /**
     * Signs url and body using getSecretKey() as the key; sign() reaches this method with
     * getBaseUrl() as the url.
     */
    public String buildSignature(final String url, String body) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.buildSignature(getSecretKey(), url, body);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when elapsed exceeds this fixed threshold; result is returned either way.
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns DeviceInfoHelper.getConfiguredPath(), which buildSignature then uses as its signing
     * key.
     */
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.getConfiguredPath();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates a new builder on each call from the current context and queue, so calling it after
     * cancelAllRequests hands nulls to the builder.
     */
    public JsonApiRequest.RequestBuilder2 createRequestHelper() {
        long startTime = System.currentTimeMillis();
        JsonApiRequest.RequestBuilder2 builder = JsonApiRequest.RequestBuilder2.create(context, requestQueue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public void cancelAllRequests() {
        long startTime = System.currentTimeMillis();
        // The null check lets a repeated call skip the queue, while context is still cleared on
        // every call.
        if (requestQueue != null) {
            // Cancel every request in the queue.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long filterStartTime = System.currentTimeMillis();
                    long filterElapsed = System.currentTimeMillis() - filterStartTime;
                    if (filterElapsed > 1703229235317L) {
                        System.out.println(filterElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            });
            // Dropped after cancelling so the presenter no longer refers to the queue.
            requestQueue = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a POST through RequestHelper with this presenter; errorListener may be null per its
     * annotation, listener may not.
     */
    public <T extends BaseModel> void postRequest(Object global_tag, String url, Class<T> clazz,
                                                  @Nullable Callback2<JSONObject> errorListener,
                                                  @NonNull Callback2<Response2<T>> listener) {
        long startTime = System.currentTimeMillis();
        RequestHelper.executeRequest(this, global_tag, Request.Method.POST, url, clazz, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The three signWith methods differ only in which DeviceInfoHelper getter supplies the first
     * buildSignature argument; here it is getConfiguredName().
     */
    public String signWithThirdKey(String key) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredName(), getBaseUrl(), key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplied by subclasses and used as the url argument by sign and every signWith method.
     */
    public abstract String getBaseUrl();

    /**
     * Same as signWithThirdKey but keyed by getConfiguredSecret().
     */
    public String signWithSecondKey(String key) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredSecret(), getBaseUrl(), key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same pattern, keyed by getConfiguredUrl().
     */
    public String signWithAltKey(String key) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredUrl(), getBaseUrl(), key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Identical to postRequest apart from Request.Method.GET.
     */
    public <T extends BaseModel> void getRequest(Object global_tag, String url, Class<T> clazz,
                                                 @Nullable Callback2<JSONObject> errorListener,
                                                 @NonNull Callback2<Response2<T>> listener) {
        long startTime = System.currentTimeMillis();
        RequestHelper.executeRequest(this, global_tag, Request.Method.GET, url, clazz, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Equivalent to buildSignature(getBaseUrl(), text), so the key comes from getSecretKey().
     */
    public String sign(String text) {
        long startTime = System.currentTimeMillis();
        String result = buildSignature(getBaseUrl(), text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getClass() resolves to the runtime subclass, so a subclass returns its own simple name.
     */
    public String getSimpleClassName() {
        long startTime = System.currentTimeMillis();
        String simpleName = getClass().getSimpleName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleName;
    }
}
