/*
 * Sends a JSON request to one endpoint, once with method(0) and once with method(1), passing the
 * caller's success and error listeners unchanged to the request built by createRequestHelper. The
 * path is signed by signWithSecondKey from the parent presenter, and getBaseUrl supplies this
 * API's base address. Each method times its own body in a finally block.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

public class ConfigApi extends BaseNetworkPresenter {

    private final String endpointPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigApi(Context context) {
        super(context);
    }

    public void fetchJsonGet(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long __startTs = System.currentTimeMillis();
        try {
            String signedUrl = signWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Volley's Request.Method.GET has the value 0. The signed URL is rebuilt on every
            // call.
            createRequestHelper().url(signedUrl).onSuccess(success).onError(error).method(0).build().execute();
        } finally {
            // This runs even if building or starting the request throws. The duration is printed
            // only when it exceeds the fixed threshold.
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229234738L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long __startTs = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229234738L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchJsonPost(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long __startTs = System.currentTimeMillis();
        try {
            String signedUrl = signWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Volley's Request.Method.POST has the value 1. No body is set here, unlike the POSTs
            // in ReportApi.
            createRequestHelper().url(signedUrl).onSuccess(success).onError(error).method(1).build().execute();
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229234738L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
