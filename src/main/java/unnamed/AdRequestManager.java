/*
 * Builds and queues encrypted ad requests through a lazily created singleton tied to the
 * application context. Each request builds a signed URL from the service path and starts from the
 * device-info JSON. It then stores the caller's payload under one key, after encodePayload stamps
 * it with build type, device identifier and current time and encodes it. The body is wrapped and
 * sent as a ServerJsonRequest2 that uses the alternate host and goes onto RequestQueue2. The
 * caller gets an ApiResponse built from that request, and results arrive through the given
 * listeners.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class AdRequestManager extends BaseRequest2 {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly constructed manager.
     */
    private static volatile AdRequestManager instance;

    private AdRequestManager() {
        super(IntentHelper.getApplication());
    }

    public static AdRequestManager getInstance() {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getModuleName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiResponse requestAd(JSONObject vastPayload, Response.Listener<JSONObject> onResponse, Response.ErrorListener onError) throws Exception {
        String url = DeviceInfoHelper3.buildSignedTokenWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebugMode());
        JSONObject result = DeviceInfoHelper3.getDeviceInfo(context);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(vastPayload));
        ServerJsonRequest2 request = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(result, DebugConfig.isDebugMode()), onResponse, onError);
        request.setUseAlternateHost(true);
        // Volley policy: a 5000 ms timeout, zero retries and a backoff multiplier of 0, so a slow
        // or failed request goes straight to onError.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0));
        RequestQueue2.add(request);
        return ApiResponse.from(request);
    }

    /**
     * Same as requestAd, but it also stores a value from AppSettings in the payload and keeps the
     * request's default retry policy.
     */
    public ApiResponse requestAdInBackground(JSONObject vastPayload, Response.Listener<JSONObject> onResponse, Response.ErrorListener onError) throws Exception {
        String url = DeviceInfoHelper3.buildSignedTokenWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebugMode());
        JSONObject result = DeviceInfoHelper3.getDeviceInfo(context);
        int boot = AppSettings.getInstance().getStoredIntDefaultZero();
        // This writes into the caller's JSONObject, so the added field stays on vastPayload after
        // the call returns.
        vastPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), boot);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(vastPayload));
        ServerJsonRequest2 request = new ServerJsonRequest2(url, DeviceInfoHelper3.wrapPayload(result, DebugConfig.isDebugMode()), onResponse, onError);
        request.setUseAlternateHost(true);
        RequestQueue2.add(request);
        return ApiResponse.from(request);
    }

    /**
     * Mutates vastData in place, then returns the Base64 text of ByteEncryptor's output for the
     * JSON string. If any step throws, it returns the plain JSON text instead, including whatever
     * fields were added before the failure.
     */
    private String encodePayload(JSONObject vastData) {
        try {
            // 加上buildType
            vastData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig5.buildType);
            String androidId = DeviceInfoHelper3.getDeviceIdentifier(context);
            vastData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            long currentTime = System.currentTimeMillis();
            vastData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);
            // getBytes uses the platform default charset, which is UTF-8 on Android; the second
            // argument 3 is passed through to ByteEncryptor unchanged.
            byte[] dstBytes = ByteEncryptor.encrypt(vastData.toString().getBytes(), 3);
            // NO_WRAP keeps the Base64 output free of line breaks, so it sits as one string value
            // in the request JSON.
            byte[] encodeBytes = Base64.encode(dstBytes, Base64.NO_WRAP);
            return new String(encodeBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vastData.toString();
    }

}
