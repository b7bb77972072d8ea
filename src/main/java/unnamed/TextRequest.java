package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * A request whose response body is decoded into a String.
 */
public class TextRequest extends RequestBase {

    public TextRequest(String url, ApiCallbacks.SuccessListener<String> listener, ApiCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public TextRequest(int method, String url, ApiCallbacks.SuccessListener<String> listener, ApiCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        ApiCallbacks<String> result = ApiCallbacks.success(parsed, CacheHeaderParser.parseCacheHeaders(response));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235323L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
