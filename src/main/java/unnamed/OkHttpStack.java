/*
 * Adapts Volley's HttpStack to OkHttp. performRequest derives a client from the shared one with
 * Volley's per-request timeout, copies the headers, and maps Volley's method code onto the OkHttp
 * builder. It then runs the call and converts the OkHttp response into an Apache BasicHttpResponse
 * carrying the status line, a streaming entity and every header. The client given to the
 * constructor is never changed. newBuilder gives each call a derived client that shares its
 * connection pool and dispatcher.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    private final OkHttpClient okHttpClient;

    public OkHttpStack(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * The entity wraps the live body stream without reading it, so the response stays open until
     * Volley consumes the content. OkHttp reports a length of -1 when it is unknown.
     */
    private static HttpEntity buildHttpEntity(Response response) throws IOException {
        BasicHttpEntity basicHttpEntity = new BasicHttpEntity();
        ResponseBody body = response.body();
        basicHttpEntity.setContent(body.byteStream());
        basicHttpEntity.setContentLength(body.contentLength());
        // The encoding comes from one named response header and is null when that header is
        // absent.
        basicHttpEntity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            // type() keeps only the top-level type, so "application/json; charset=utf-8" becomes
            // "application", with no subtype or parameters.
            basicHttpEntity.setContentType(body.contentType().type());
        }
        return basicHttpEntity;
    }

    private static RequestBody buildRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        // A null Volley body still becomes an empty request body, because OkHttp rejects POST, PUT
        // and PATCH without a body.
        if (body == null) {
            return RequestBody.create(null, new byte[0]);
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    private static void applyMethod(okhttp3.Request.Builder builder, Request<?> request) throws IOException, AuthFailureError {
        // The integer codes are Volley's Request.Method constants: -1 is the deprecated
        // GET-or-POST, then 0 to 7 are GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE and PATCH.
        switch (request.getMethod()) {
            case -1:
                byte[] body = request.getPostBody();
                // With no legacy post body the builder is left untouched and keeps OkHttp's
                // default GET.
                if (body != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), body));
                    return;
                }
                return;
            case 0:
                builder.get();
                return;
            case 1:
                builder.post(buildRequestBody(request));
                return;
            case 2:
                builder.put(buildRequestBody(request));
                return;
            case 3:
                builder.delete();
                return;
            case 4:
                builder.head();
                return;
            case 5:
                // Codes 5 and 6 set the method by a name string with no body.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), (RequestBody) null);
                return;
            case 6:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), (RequestBody) null);
                return;
            case 7:
                builder.patch(buildRequestBody(request));
                return;
            default:
                // Any other code aborts performRequest before a network call is made.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps OkHttp's protocol to an Apache ProtocolVersion with a major and minor number; SPDY_3,
     * for example, becomes 3.1.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        if (protocol == Protocol.HTTP_1_0) {
            return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
        } else if (protocol == Protocol.HTTP_1_1) {
            return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
        } else if (protocol == Protocol.SPDY_3) {
            return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
        } else if (protocol == Protocol.HTTP_2) {
            return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
        } else {
            // Any other protocol throws IllegalAccessError, which is an Error, not an IOException.
            throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        // One Volley timeout applies to read, connect and write alike. For example, 2500 ms gives
        // each of the three a 2500 ms limit.
        int timeoutMs = request.getTimeoutMs();
        long timeout = (long) timeoutMs;
        OkHttpClient.Builder newBuilder = this.okHttpClient.newBuilder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        OkHttpClient client = newBuilder.readTimeout(timeout, timeUnit).connectTimeout(timeout, timeUnit).writeTimeout(timeout, timeUnit).build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        // The request's own headers go first, then the extra map. addHeader appends rather than
        // replaces, so a name present in both is sent twice.
        for (Map.Entry<String, String> next : request.getHeaders().entrySet()) {
            requestBuilder.addHeader(next.getKey(), next.getValue());
        }
        for (Map.Entry<String, String> next2 : map.entrySet()) {
            requestBuilder.addHeader(next2.getKey(), next2.getValue());
        }
        applyMethod(requestBuilder, request);
        // execute() blocks the calling thread until the response headers arrive, which matches the
        // synchronous HttpStack contract.
        Response response = client.newCall(requestBuilder.url(request.getUrl()).build()).execute();
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(new BasicStatusLine(toProtocolVersion(response.protocol()), response.code(), response.message()));
        basicHttpResponse.setEntity(buildHttpEntity(response));
        Headers headers = response.headers();
        int size = headers.size();
        // Headers are copied by index so that repeated names and their order survive the
        // conversion.
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (name != null) {
                basicHttpResponse.addHeader(new BasicHeader(name, value));
            }
        }
        return basicHttpResponse;
    }
}
