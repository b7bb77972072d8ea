/*
 * Sends configuration requests to the server in two encodings, both as method 1 with the same
 * retry policy. Each request first calls signWithAltKey, which passes the configured version, the
 * host from getBaseUrl and a request path to DeviceInfoHelper.buildSignature to get the full URL.
 * postConfig sends the supported group packages and the SyncStateStore counter as a JSON body and
 * gives the raw JSONObject reply to the caller. requestGlobalConfig sends the same two values as a
 * protobuf request and converts the protobuf reply into AdConfig7 before the caller sees it.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest extends BaseNetworkPresenter {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequest(Context context) {
        super(context);
    }

    public void postConfig(final Response.Listener<JSONObject> successListener,
                           Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithAltKey(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject body = null;
        // A JSONException from put is swallowed, so the body keeps whatever fields were added
        // before the failure, and the request is still sent.
        try {
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SdkBootstrap2.getAppConfig().getSupportGroupPackages());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SyncStateStore.getInstance().getCounter());
        } catch (JSONException e) {
        }
        // Method code 1 matches Volley's Request.Method.POST. The retry policy sets a 10000 ms
        // first timeout and one retry; with multiplier 1.0, Volley raises the timeout to 10000 +
        // 10000 × 1.0 = 20000 ms for that retry.
        JsonApi.createBuilder(SdkBootstrap2.getApplication())
                .setUrl(url)
                .setParams(body)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .method(1)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F))
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the host part that signWithAltKey hands to the signature builder, decoded again on
     * every call.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * Both request methods call this first, so a change to the base URL or the version reaches
     * both requests.
     */
    @Override
    public String signWithAltKey(String reqPath) {
        long startTime = System.currentTimeMillis();
        String signed = DeviceInfoHelper.buildSignature(
                DeviceInfoHelper.getConfiguredVersion(),
                getBaseUrl(),
                reqPath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signed;
    }

    /**
     * 请求全局配置
     */
    public void requestGlobalConfig(final Response.Listener<AdConfig7> successListener,
                                    Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The counter is narrowed with an (int) cast for the protobuf field, while postConfig puts
        // the uncast value into its JSON body.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncStateStore.getInstance().getCounter())
                .setSupportGroupPackages(SdkBootstrap2.getAppConfig().getSupportGroupPackages());

        // The Resp default instance serves as the parsing prototype. The listener converts the
        // reply with GlobalConfigConverter only when a success listener was given, and
        // errorListener is passed through unchanged.
        ProtobufRequestFactory.createBuilder(
                SdkBootstrap2.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setDefaultMessage(builder.build())
                .setUrl(url)
                .method(1)
                .setListener(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    if (successListener != null) {
                        successListener.onResponse(GlobalConfigConverter.convertGlobalConfig(resp));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703229234747L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F))
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
