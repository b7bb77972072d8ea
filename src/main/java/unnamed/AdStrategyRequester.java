/*
 * Network presenter that fetches ad auto-strategy data. requestAdStrategy and
 * requestAdStrategyFile send empty protobuf requests and deliver parsed protobuf responses.
 * postStrategyJson posts an empty JSON object and delivers JSON. Every URL passes through
 * signWithAltKey, which joins getSecretKey, getBaseUrl and a path from getStrategyUrl or
 * getFileStrategyUrl. Because the key depends on the AppConfig6 flag, it is read again on each
 * signing call.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdStrategyRequester extends BaseNetworkPresenter {

    public AdStrategyRequester(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void requestAdStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener, Response.ErrorListener errorListener) {
        // Passing true takes the isTest branch of getStrategyUrl.
        String url = signWithAltKey(getStrategyUrl(true));

        // No fields are set on the builder, so the request body is an empty AdAutoStrategyRequest.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder pb = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        // The response default instance tells the factory which message type to parse replies
        // into. method(1) uses the same value that Volley assigns to POST.
        ProtobufRequestFactory request = ProtobufRequestFactory
                .createBuilder(SdkBootstrap2.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setDefaultMessage(pb.build())
                .setUrl(url)
                .method(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build();

        request.execute();
    }

    public void requestAdStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener, Response.ErrorListener errorListener) {
        // Same flow as requestAdStrategy, but with the file-strategy path and the file protobuf
        // types.
        String url = signWithAltKey(getFileStrategyUrl(true));

        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder pb = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        ProtobufRequestFactory request = ProtobufRequestFactory
                .createBuilder(SdkBootstrap2.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setDefaultMessage(pb.build())
                .setUrl(url)
                .method(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build();

        request.execute();
    }

    private String getStrategyUrl(boolean isTest) {
        if (isTest) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private String getFileStrategyUrl(boolean isTest) {
        if (isTest) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String getSecretKey() {
        // A flag of 0 selects the first key; any other value selects the second.
        if (AdModuleRegistry.getInstance(AppConfig6.class).getFlag() == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String signWithAltKey(String path) {
        return DeviceInfoHelper.buildSignature(getSecretKey(), getBaseUrl(), path);
    }

    public void postStrategyJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Unlike the two protobuf calls, this one passes false and so takes the other branch of
        // getFileStrategyUrl.
        String url = signWithAltKey(getFileStrategyUrl(false));
        JSONObject json = new JSONObject();
        // Caching is disabled. DefaultRetryPolicy(30000, 3, 1f) allows 3 retries, and each retry
        // adds timeout times 1 to the timeout, so it runs 30000, 60000, 120000 and then 240000 ms.
        final JsonApi request = JsonApi.createBuilder(SdkBootstrap2.getApplication())
                .setUrl(url)
                .setParams(json)
                .setListener(successListener)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .method(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1f))
                .build();
        request.execute();
    }
}
