/*
 * Builds Volley-style JSON POST requests and puts them on RequestQueue2, one public method per
 * call kind, all following the same steps. Each method derives a URL from a decoded path part plus
 * either getRequestPath() or getServicePath(). It starts the body from the device info that
 * DeviceInfoHelper3 returns for the context, adds any call-specific fields, wraps the body
 * together with the debug flag, and queues a ServerJsonRequest2 marked for the alternate host.
 * Results reach callers only through the listeners they pass in. getInstance() offers one shared
 * instance.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestManager extends BaseRequest2 {

    /**
     * Created lazily by getInstance(); the constructor stays public, so objects built directly do
     * not share this instance.
     */
    private static ApiRequestManager sharedInstance;

    /**
     * The superclass receives the object from IntentHelper.getApplication() rather than any
     * caller-supplied context.
     */
    public ApiRequestManager() {
        super(IntentHelper.getApplication());
    }

    /**
     * synchronized so that two threads arriving together cannot both see null and create two
     * instances; every later call returns the same object.
     */
    public static synchronized ApiRequestManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ApiRequestManager();
        }
        return sharedInstance;
    }

    /**
     * Sends only the device info, with no extra keys; the steps match postNoParams line for line.
     */
    public ApiResponse postBasic(Response.Listener<JSONObject> callbackSuccess, Response.ErrorListener errorListener) throws Exception {
        final String urlPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        // buildSignedTokenWithPrefix combines the path part, getRequestPath() and the debug flag;
        // the last three post methods use buildSignedToken with a source name instead.
        String url = DeviceInfoHelper3.buildSignedTokenWithPrefix(urlPart, getRequestPath(), DebugConfig.isDebug());
        // Fetched on each call, so the call-specific keys put into it never carry over between
        // requests.
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);
        // The request body is what wrapPayload returns for params and the debug flag, not params
        // itself.
        ServerJsonRequest2 rawRequest = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebug()), callbackSuccess, errorListener);
        // Every method here sets this flag before handing the request to the queue.
        rawRequest.setUseAlternateHost(true);
        RequestQueue2.add(rawRequest);
        // Returns at once; the server's answer arrives later through callbackSuccess or
        // errorListener.
        return ApiResponse.from(rawRequest);
    }

    /**
     * Copies seven DebugResult fields under decoded keys; org.json's put removes a key whose
     * object value is null, so absent fields are left out, and a null source throws before
     * anything is queued.
     */
    public ApiResponse postUserInfo(DebugResult source, Response.Listener<JSONObject> callbackSuccess, Response.ErrorListener errorListener) throws Exception {
        final String urlPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper3.buildSignedTokenWithPrefix(urlPart, getRequestPath(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.openId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.unionId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.nickName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.token);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.avatar);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.gender);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.city);
        ServerJsonRequest2 rawRequest = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebug()), callbackSuccess, errorListener);
        rawRequest.setUseAlternateHost(true);
        RequestQueue2.add(rawRequest);
        return ApiResponse.from(rawRequest);
    }

    /**
     * Same steps with the two Alipay ids from the bean; JSONException from put propagates through
     * the throws clause and nothing is queued.
     */
    public ApiResponse postAlipayAuth(AlipayAuthBean source, Response.Listener<JSONObject> callbackSuccess, Response.ErrorListener errorListener) throws Exception {
        final String urlPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper3.buildSignedTokenWithPrefix(urlPart, getRequestPath(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.aliOpenId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.aliUserId);
        ServerJsonRequest2 rawRequest = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebug()), callbackSuccess, errorListener);
        rawRequest.setUseAlternateHost(true);
        RequestQueue2.add(rawRequest);
        return ApiResponse.from(rawRequest);
    }

    /**
     * Adds only the token from source on top of the device info.
     */
    public ApiResponse postUserToken(DebugResult source, Response.Listener<JSONObject> callbackSuccess, Response.ErrorListener errorListener) throws Exception {
        final String urlPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper3.buildSignedTokenWithPrefix(urlPart, getRequestPath(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.token);
        ServerJsonRequest2 rawRequest = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebug()), callbackSuccess, errorListener);
        rawRequest.setUseAlternateHost(true);
        RequestQueue2.add(rawRequest);
        return ApiResponse.from(rawRequest);
    }

    /**
     * Device info alone, built on getRequestPath() like postBasic.
     */
    public ApiResponse postNoParams(Response.Listener<JSONObject> callbackSuccess, Response.ErrorListener errorListener) throws Exception {
        final String urlPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper3.buildSignedTokenWithPrefix(urlPart, getRequestPath(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);
        ServerJsonRequest2 rawRequest = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebug()), callbackSuccess, errorListener);
        rawRequest.setUseAlternateHost(true);
        RequestQueue2.add(rawRequest);
        return ApiResponse.from(rawRequest);
    }

    public ApiResponse postAppStatus(Response.Listener<JSONObject> callbackSuccess, Response.ErrorListener errorListener) throws Exception {
        // The source name feeds buildSignedToken here along with getServicePath() in place of
        // getRequestPath().
        final String source = DeviceInfoHelper3.getSourceName(DebugConfig.isDebug());
        final String urlPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper3.buildSignedToken(source, urlPart, getServicePath(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);
        ServerJsonRequest2 rawRequest = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebug()), callbackSuccess, errorListener);
        rawRequest.setUseAlternateHost(true);
        RequestQueue2.add(rawRequest);
        return ApiResponse.from(rawRequest);
    }

    /**
     * Adds active days only when positive, the user id only when non-empty, and always the app
     * state from AppStateManager.
     */
    public ApiResponse postDeviceInfo(Response.Listener<JSONObject> callbackSuccess, Response.ErrorListener errorListener) throws Exception {
        final String source = DeviceInfoHelper3.getSourceName(DebugConfig.isDebug());
        final String urlPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper3.buildSignedToken(source, urlPart, getServicePath(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);
        int activeDays = AppStateManager.getInstance().getActiveDays();
        // A count of 0 or less is left out rather than sent; for example, 0 active days adds no
        // key at all.
        if (activeDays > 0) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activeDays);
        }
        String userId = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        // TextUtils.isEmpty covers both null and "", so an unknown account sends no user key.
        if (!TextUtils.isEmpty(userId)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStateManager.getInstance().getState());
        // The success listener is wrapped so the source name used to build the URL is written into
        // the response before callbackSuccess sees it.
        ServerJsonRequest2 rawRequest = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebug()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
                } catch (JSONException ignore) {
                }
                callbackSuccess.onResponse(response);
            }
        }, errorListener);
        rawRequest.setUseAlternateHost(true);
        RequestQueue2.add(rawRequest);
        return ApiResponse.from(rawRequest);
    }

    public ApiResponse postWithStatus(int status, Response.Listener<JSONObject> callbackSuccess, Response.ErrorListener errorListener) throws Exception {
        final String source = DeviceInfoHelper3.getSourceName(DebugConfig.isDebug());
        final String urlPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper3.buildSignedToken(source, urlPart, getServicePath(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);
        // status is stored as an int under a decoded key; the rest matches postAppStatus.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        ServerJsonRequest2 rawRequest = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebug()), callbackSuccess, errorListener);
        rawRequest.setUseAlternateHost(true);
        RequestQueue2.add(rawRequest);
        return ApiResponse.from(rawRequest);
    }

    /**
     * Path combined with each method's own part by buildSignedTokenWithPrefix in the first five
     * post methods.
     */
    public String getRequestPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Supplies the module name declared by the superclass chain, as a decoded string.
     */
    @Override
    public String getModuleName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
