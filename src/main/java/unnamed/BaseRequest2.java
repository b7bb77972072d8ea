package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the app business server's clients (ApiRequestManager, ApiRequestManager2, AdRequestManager,
 * AdStrategyManager2): the context and Volley queue they send with, and the service path that a client's
 * module name gives (put between the host and each call's own path by DeviceInfoHelper3.buildSignedToken).
 */
public abstract class BaseRequest2 {

    public Context context;
    public RequestQueue requestQueue;

    public BaseRequest2(Context context) {
        this.context = context;
        requestQueue = RequestQueueManager.getDefaultQueue(context);
    }

    public abstract String getModuleName();

    public String getServicePath() {
        return "/" + getModuleName() + "/";
    }
}
