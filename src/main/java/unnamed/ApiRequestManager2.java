/*
 * Builds JSON requests for a server and queues them through one lazily created shared instance.
 * Each send method gets its target from DeviceInfoHelper3.buildSignedTokenWithPrefix, using
 * getServicePath() and the debug flag. It then builds a ServerJsonRequest2 with the caller's
 * listeners, marks it for the alternate host, adds it to RequestQueue2 and returns
 * ApiResponse.from on it. The methods differ only in the body they send: none, device info plus
 * type and package name, device info plus stored extras, bare device info, or device info plus one
 * caller string. Replies reach the caller through the Volley listeners.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class ApiRequestManager2 extends BaseRequest2 {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile ApiRequestManager2 instance;

    private ApiRequestManager2() {
        // The singleton is bound to the application object from AppContextHolder2, and that one
        // context serves it for its whole life.
        super(AppContextHolder2.getApplication());
    }

    public static ApiRequestManager2 getInstance() {
        // The unlocked check avoids locking once the instance exists. The second check under the
        // lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ApiRequestManager2.class) {
                if (instance == null) {
                    instance = new ApiRequestManager2();
                }
            }
        }

        return instance;
    }

    public ApiResponse sendSignedGetRequest(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        // The prefix is a decoded string, then the device identifier, then a second decoded
        // string, joined in that order.
        String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper3.getDeviceIdentifier(
                AppContextHolder2.getApplication()) + StringDecoder.decode(new byte[]{},
                new byte[]{});
        String signUrl = DeviceInfoHelper3.buildSignedTokenWithPrefix(urlPrefix, getServicePath(),
                DebugConfig.isDebugEnabled());

        // No body is passed here, unlike every other send method in this class.
        ServerJsonRequest2 request = new ServerJsonRequest2(signUrl, null, listener, errorListener);
        // Every request built in this class sets this flag before it is queued.
        request.setUseAlternateHost(true);
        RequestQueue2.add(request);
        return ApiResponse.from(request);
    }

    public ApiResponse sendTypedRequest(int type, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        // The app's own package name is sent as one of the body fields.
        String bundleId = AppContextHolder2.getApplication().getPackageName();
        String signedToken = DeviceInfoHelper3.buildSignedTokenWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServicePath(), DebugConfig.isDebugEnabled());

        // Both extra fields are put into params before wrapPayload is called, so they are present
        // when params is wrapped. A JSONException from put propagates to the caller through the
        // throws clause.
        JSONObject params = DeviceInfoHelper3.wrapDeviceInfo(context, false);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bundleId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        JSONObject payload = DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebugEnabled());

        ServerJsonRequest2 request = new ServerJsonRequest2(signedToken, payload, listener, errorListener);
        request.setUseAlternateHost(true);
        RequestQueue2.add(request);
        return ApiResponse.from(request);
    }

    public ApiResponse sendDeviceInfoRequest(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String signUrl = DeviceInfoHelper3.buildSignedTokenWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServicePath(), DebugConfig.isDebugEnabled());
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);

        // All optional extras share one try block. If one step throws, the trace is printed and
        // the request still goes out with the entries put before the failure.
        try {
            String deviceId = DeviceInfoUtils.getDeviceId(context);
            // The id is skipped when it is null or empty, so the body then has no entry for it.
            if (!TextUtils.isEmpty(deviceId)) {
                // The id bytes go through ByteEncryptor with argument 3 and are then Base64
                // encoded with flag 2, which is NO_WRAP, so the text has no line breaks. The
                // charset name comes from a decoded string.
                byte[] byteKey = ByteEncryptor.encrypt(deviceId.getBytes(), 3);
                String encId = new String(Base64.encode(byteKey, 2), StringDecoder.decode(new byte[]{}, new byte[]{}));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encId);
            }

            String infoValue = ComponentManager.Companion.getInstance().getInfoProvider().getInfoValue();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), infoValue);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isFlagStored());
            // Called for its side effect only; the result is not used
            ComponentManager.Companion.getInstance().getTaskProvider().execute();
            // Three stored strings are added in the order C, B, then the plain one.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvStringC());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvStringB());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built after the try block, so the request is sent even when collecting the extras
        // failed.
        JSONObject payload = DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebugEnabled());
        ServerJsonRequest2 request = new ServerJsonRequest2(signUrl, payload, listener, errorListener);
        request.setUseAlternateHost(true);
        RequestQueue2.add(request);

        return ApiResponse.from(request);
    }

    public ApiResponse sendPlainRequest(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String signUrl = DeviceInfoHelper3.buildSignedTokenWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServicePath(), DebugConfig.isDebugEnabled());
        // Same device info call as sendTypedRequest, but no fields are added before wrapping.
        JSONObject params = DeviceInfoHelper3.wrapDeviceInfo(context, false);

        JSONObject payload = DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebugEnabled());
        ServerJsonRequest2 request = new ServerJsonRequest2(signUrl, payload, listener, errorListener);
        request.setUseAlternateHost(true);
        RequestQueue2.add(request);

        return ApiResponse.from(request);
    }

    public ApiResponse sendRequestWithField(String append, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String signUrl = DeviceInfoHelper3.buildSignedTokenWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServicePath(), DebugConfig.isDebugEnabled());
        JSONObject params = DeviceInfoHelper3.getDeviceInfo(context);

        // The caller's string goes under a decoded key. With org.json, putting a null value
        // removes the key instead of storing null.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), append);

        JSONObject payload = DeviceInfoHelper3.wrapPayload(params, DebugConfig.isDebugEnabled());
        ServerJsonRequest2 request = new ServerJsonRequest2(signUrl, payload, listener, errorListener);
        request.setUseAlternateHost(true);
        RequestQueue2.add(request);

        return ApiResponse.from(request);
    }

    @Override
    public String getModuleName() {
        // The module name is a decoded string.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
