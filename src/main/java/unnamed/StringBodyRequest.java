/*
 * A Volley request that can send a raw string body and always parses the reply as a String. That
 * String is cast to T, so T must be String or a supertype, or the listener gets a
 * ClassCastException.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A request that sends a text body (unless the subclass gives form parameters) and answers with the
 * response text (JsonApi.JsonRequest).
 */
public class StringBodyRequest<T> extends Request<T> {

    private final String body;
    private final Response.Listener<T> listener;

    public StringBodyRequest(int method, String url, String body, Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Form parameters from getParams take precedence over the text body, and a null body also
        // falls back to Volley's own form encoding.
        Map<String, String> params = getParams();
        if ((params != null && !params.isEmpty()) || body == null) {
            return super.getBody();
        }
        // The string body is sent as UTF-8 bytes.
        return body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // The charset comes from the Content-Type header; HttpHeaderParser falls back to
        // ISO-8859-1 when none is given, and an unknown charset name makes Charset.forName throw.
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return (Response<T>) Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener, the parsed response is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
