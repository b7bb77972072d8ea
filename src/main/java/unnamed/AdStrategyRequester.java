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
        String url = signWithAltKey(getStrategyUrl(true));

        AdAutoStrategyProto.AdAutoStrategyRequest.Builder pb = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        ProtobufRequestFactory request = (ProtobufRequestFactory) ProtobufRequestFactory
                .createBuilder(SdkBootstrap2.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .withMessage(pb.build())
                .withUrl(url)
                .withMethod(1)
                .withSuccessListener(successListener)
                .withErrorListener(errorListener)
                .build();

        request.execute();
    }

    public void requestAdStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener, Response.ErrorListener errorListener) {
        String url = signWithAltKey(getFileStrategyUrl(true));

        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder pb = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        ProtobufRequestFactory request = (ProtobufRequestFactory) ProtobufRequestFactory
                .createBuilder(SdkBootstrap2.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .withMessage(pb.build())
                .withUrl(url)
                .withMethod(1)
                .withSuccessListener(successListener)
                .withErrorListener(errorListener)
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
        if (DebugPermissionsHelper.getInstance(AppConfig6.class).getFlag() == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String signWithAltKey(String path) {
        return ServerUrlBuilder.buildUrl(getSecretKey(), getBaseUrl(), path);
    }

    public void postStrategyJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = signWithAltKey(getFileStrategyUrl(false));
        JSONObject json = new JSONObject();
        final JsonApi request = (JsonApi) JsonApi.createBuilder(SdkBootstrap2.getApplication())
                .withUrl(url)
                .withBody(json)
                .withSuccessListener(successListener)
                .withShouldCache(false)
                .withErrorListener(errorListener)
                .withMethod(1)
                .withRetryPolicy(new DefaultRetryPolicy(30000, 3, 1f))
                .build();
        request.execute();
    }
}
