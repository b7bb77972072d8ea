/*
 * Checks two request paths of the business-server networking: ServerJsonRequest2's body, timeout
 * and error delivery, and OkHttpStack's handling of a POST with no params. The first test decodes
 * the body with GZEncodeUtils.aDe3 and compares it to the posted JSON. It then delivers a 500
 * error and expects a CommonServerError that holds the response text. The second test sends a
 * Volley StringRequest through an OkHttpClient whose interceptor records the method and body
 * length and answers 200 itself, so no network is used.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The app business server's requests: the body it takes and the errors it answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignedRequestTest {

    @Test
    public void bodyIsTheEncodedPostAndServerErrorsCarryTheAnswer() throws Exception {
        JSONObject post = new JSONObject().put("deviceId", "d-1").put("boot", 3);
        List<VolleyError> errors = new ArrayList<>();
        // The success listener does nothing; errors collects whatever deliverError passes on.
        ServerJsonRequest2 request = new ServerJsonRequest2("/ad/request", post, response -> { }, errors::add);

        String body = new String(request.getBody(), StandardCharsets.UTF_8);
        // The decoded body must equal post.toString() exactly, key order included.
        assertEquals(post.toString(), GZEncodeUtils.aDe3(body));
        assertEquals(10000, request.getTimeoutMs());

        byte[] answer = "{\"code\":7}".getBytes(StandardCharsets.UTF_8);
        // A 500 with a JSON body; the error handed on is expected to carry that body as text.
        request.deliverError(new VolleyError(new NetworkResponse(500, answer, false, 0, Collections.emptyList())));

        assertEquals(1, errors.size());
        // The cast shows that the listener got a CommonServerError, not the plain VolleyError that
        // was delivered.
        CommonServerError error = (CommonServerError) errors.get(0);
        assertTrue(error.getResponse().contains("\"code\":7"));
    }

    @Test
    public void postWithoutParamsIsSentWithAnEmptyBody() throws Exception {
        List<String> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // Records the method and content length. A POST sent without a body would throw here,
            // so reaching the asserts shows a body was attached.
            sent.add(chain.request().method() + " " + chain.request().body().contentLength());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "ok")).build();
        }).build();
        StringRequest request = new StringRequest(Request.Method.POST, "http://127.0.0.1/ping", response -> { }, error -> { });

        assertEquals(200, new OkHttpStack(client).performRequest(request, Collections.emptyMap()).getStatusLine().getStatusCode());
        // Length 0 means an empty body was sent, not a missing one.
        assertEquals(Collections.singletonList("POST 0"), sent);
    }
}
