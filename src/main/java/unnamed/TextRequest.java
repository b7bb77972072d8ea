/*
 * Volley string request that decodes the response body with a fixed charset name rather than the
 * charset from the response headers. If that name is not supported, it falls back to the platform
 * default charset, and it keeps Volley's cache headers on the result.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.io.UnsupportedEncodingException;

/**
 * A request whose response body is decoded into a String.
 */
public class TextRequest extends StringRequest {

    public TextRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public TextRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        String parsed;
        try {
            // The charset comes from the decoded name, so the Content-Type header plays no part in
            // decoding here.
            parsed = new String(response.data,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // parseCacheHeaders builds the cache entry from the response headers, so caching follows
        // the server just as it would for a plain StringRequest.
        Response<String> result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235323L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
