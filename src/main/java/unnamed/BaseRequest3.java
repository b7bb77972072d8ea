package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

/**
 * A request with a text body whose answer type the subclass parses (Volley's JsonRequest); getPath()
 * is the address it was made with, before a subclass puts a host in front (ServerJsonRequest2).
 */
public abstract class BaseRequest3<T> extends JsonRequest<T> {

    public BaseRequest3(int method, String url, String requestBody, Response.Listener<T> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    public String getPath() {
        return super.getUrl();
    }
}
