/*
 * ApiRequest posts a JSON body through the request helper it inherits from BaseNetworkPresenter.
 * The success and error listeners are passed straight through, so the server's JSON or the Volley
 * error reaches only those listeners. getBaseUrl supplies the base address the presenter works
 * from. A caller builds an instance with a Context and then calls submit.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;

import org.json.JSONObject;

public class ApiRequest extends BaseNetworkPresenter {
    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest(Context context) {
        super(context);
    }

    public void sendRequest(int version, String opCode, String describe, String imei, String serial, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    public void submit(@NonNull JSONObject params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The path comes from passing two constant strings to the inherited buildSignature. params
        // plays no part in it, so every body is posted to the same path.
        String apiPath = buildSignature(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The chain must end with build() before execute(). params goes out unchanged as a POST
        // body, and this method returns nothing about the outcome.
        createRequestHelper()
                .url(apiPath)
                .body(params)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
