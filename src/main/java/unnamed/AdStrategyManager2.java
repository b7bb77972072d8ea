/*
 * Lazily created singleton request module. It posts a JSON body of device information plus three
 * strategy parameters to a signed URL through the inherited Volley request queue. Results arrive
 * asynchronously through the supplied listeners, and the returned ApiResponse wraps the request
 * that was queued.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

public class AdStrategyManager2 extends BaseRequest2 {

    private static volatile AdStrategyManager2 instance;

    private AdStrategyManager2() {
        super(IntentHelper.getApplication());
    }

    /**
     * Double-checked locking: the volatile field makes sure other threads see a fully constructed
     * instance, and the lock is taken only while instance is still null.
     */
    public static AdStrategyManager2 getInstance() {
        if (instance == null) {
            synchronized (AdStrategyManager2.class) {
                if (instance == null) {
                    instance = new AdStrategyManager2();
                }
            }
        }
        return instance;
    }

    @Override
    public String getModuleName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public ApiResponse sendRequest(String code, String getcodeUid, int currentUpdateAdNum,
                                   Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper3.buildSignedTokenWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(),
                DebugConfig.isDebugMode());

        JSONObject deviceInfo = DeviceInfoHelper3.getDeviceInfo(context);
        // Adds the code, the uid and the current update count to the device-info object under
        // decoded keys. put can throw JSONException, which the throws clause passes on to the
        // caller.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getcodeUid);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentUpdateAdNum);
        ServerJsonRequest2 request = new ServerJsonRequest2(url,
                DeviceInfoHelper3.wrapPayload(deviceInfo, DebugConfig.isDebugMode()), listener, errorListener);
        // Switches the request to its alternate host before it is queued.
        request.setUseAlternateHost(true);
        requestQueue.add(request);
        // The request is already in the queue when it is wrapped, so the listeners can fire no
        // matter what the caller does with the returned value.
        return ApiResponse.from(request);
    }

}
