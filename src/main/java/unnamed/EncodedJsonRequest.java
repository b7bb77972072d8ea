/*
 * Volley JSON request built on BaseJsonRequest that adds one fixed entry to the request
 * parameters. It also passes the body through FileUtils3.gzipCompress before it is sent. The two
 * constructors differ only in whether retryAttempts is forwarded to the superclass.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class EncodedJsonRequest extends BaseJsonRequest {

    public EncodedJsonRequest(int method, String url, JSONObject jsonRequest, String cacheKey, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int retryAttempts) {
        super(method, url, jsonRequest, cacheKey, listener, errorListener, retryAttempts);
    }

    public EncodedJsonRequest(int method, String url, JSONObject jsonRequest, String cacheKey, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, cacheKey, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // Adds to the map the superclass returns, so that map must accept put; an existing entry
        // under the same key is overwritten.
        Map<String, String> params = super.getParams();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // elapsed-time trace; the threshold is never reached in practice
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235323L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // Whatever the superclass serializes is handed to gzipCompress, and only the result of
        // that call is sent as the body.
        byte[] gzipCompress = FileUtils3.gzipCompress(super.getBody());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235323L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzipCompress;
    }
}
