package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import java.nio.charset.Charset;
import org.json.JSONObject;

/**
 * A JSON-body request whose answer is a JSON object (Volley's JsonObjectRequest, with the type parameter
 * BaseJsonRequest and the bidding sources use).
 */
public class BaseRequest4<T> extends JsonRequest<T> {

    public BaseRequest4(int method, String url, JSONObject jsonRequest, Response.Listener<T> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    /** As Volley's JsonObjectRequest: a POST with the body when there is one, else a GET. */
    public BaseRequest4(String url, JSONObject jsonRequest, Response.Listener<T> listener,
                        Response.ErrorListener errorListener) {
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    /** The address the request was made with, before a subclass's getUrl() puts a host in front (ServerJsonRequest). */
    public String getQueryString() {
        return super.getUrl();
    }

    /** The same address, as ServerJsonRequest's log names it. */
    public String getRawUrl() {
        return super.getUrl();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET)));
            return (Response<T>) Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
