/*
 * Sends a JSON request with an empty body to a URL produced by the inherited sign method, and
 * reports the outcome to caller-supplied Volley listeners. The two overrides supply the base URL
 * and secret key that the base presenter asks its subclasses for.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class VolleyJsonSender extends BaseNetworkPresenter {
    private static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    public VolleyJsonSender(Context context) {
        super(context);
    }

    /**
     * Outcomes arrive only through the listeners. An exception thrown while building or
     * dispatching is wrapped in a VolleyError and passed to errorListener, or only logged when
     * errorListener is null.
     */
    public void sendJsonRequest(
        Response.Listener<JSONObject> successListener,
        Response.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        String url = sign(StringDecoder.decode(new byte[] {}, new byte[] {}));
        try {
            JSONObject body = new JSONObject();
            // Method code 1 matches Volley's POST constant. The retry policy allows one retry,
            // with a 30000 ms initial timeout. With multiplier 1.0, the retry's timeout grows to
            // 30000 + 30000 × 1.0 = 60000 ms.
            JsonApi.createBuilder(SdkBootstrap2.getApplication())
                .setUrl(url)
                .setParams(body)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .method(1)
                .setRetryPolicy(new DefaultRetryPolicy(3 * 10000, 1, 1.0F))
                .build()
                .request();
        } catch (Exception e) {
            LogUtil.logException(LOG_TAG, e);
            e.printStackTrace();

            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235532L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * The URL is decoded again on each call rather than kept in a field.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235532L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return baseUrl;
    }

    /**
     * The key is fetched from DeviceInfoHelper on each call instead of being stored here.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String secret = DeviceInfoHelper.getConfiguredSecret();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235532L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return secret;
    }
}
