/*
 * Builds JSON request bodies for a set of endpoints and sends each through JsonApi, reporting back
 * via the caller's Volley success and error listeners. Each request method follows the same path:
 * sign one fixed path constant with the inherited sign, fill a JSONObject from its arguments,
 * build a JsonApi with the inherited context and method code 1, then call request. getBaseUrl and
 * getSecretKey override BaseNetworkPresenter hooks and are not called from this class itself.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PageApiClient extends BaseNetworkPresenter {

    /**
     * Each of these seven paths is used by exactly one request method and is always passed through
     * sign before it reaches JsonApi.
     */
    private static final String pathWithPageParams = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathTemplate = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathWithRequiredKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathWithNullableKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathWithOptionalData = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathWithKeyOnly = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathWithTypeParams = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes to BaseNetworkPresenter; the inherited context field is what every JsonApi
     * builder below receives.
     */
    public PageApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235533L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.getConfiguredSecret();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235533L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestWithoutParams(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // sign comes from BaseNetworkPresenter; its result, not the raw constant, is the URL
        // handed to the builder.
        String path = sign(pathTemplate);

        // An empty object, not null, is sent here; contrast requestWithNullableFlag and
        // requestWithNullableValue, which pass null when there is nothing to send.
        JSONObject body = new JSONObject();

        // Every request in this class uses method code 1 and this same builder chain; only the
        // path and the body vary.
        JsonApi api = JsonApi.createBuilder(context).url(path).requestData(body).success(successListener).fail(errorListener).method(1).build();
        api.request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235533L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithFullParams(String code, String platform, int pageNo, int pageSize, String slotId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = sign(pathWithPageParams);
        JSONObject body = new JSONObject();
        // TextUtils.isEmpty treats null and "" alike, so code and slotId are left out entirely in
        // either case; platform is always put, but org.json drops the key when the value put is
        // null.
        try {
            if (!TextUtils.isEmpty(code)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platform);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageNo);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSize);
            if (!TextUtils.isEmpty(slotId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
            }
        } catch (JSONException ignore) {
        }

        // Any JSONException above was swallowed, so this sends whatever keys were put before the
        // failing call, and a partial body is possible.
        JsonApi api = JsonApi.createBuilder(context).url(path).requestData(body).success(successListener).fail(errorListener).method(1).build();
        api.request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235533L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithOptionalParam(String code, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // With a null or empty code the body is an empty JSONObject, which is still sent.
        String path = sign(pathWithKeyOnly);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(code)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            }
        } catch (JSONException ignore) {
        }
        JsonApi api = JsonApi.createBuilder(context).url(path).requestData(body).success(successListener).fail(errorListener).method(1).build();
        api.request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235533L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithPageInfo(String code, String platform, int pageNo, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = sign(pathWithTypeParams);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(code)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platform);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageNo);
            // The fourth field is always the constant 1, whatever the arguments; unlike
            // requestWithFullParams there is no page size or slot id.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ignore) {
        }
        JsonApi api = JsonApi.createBuilder(context).url(path).requestData(body).success(successListener).fail(errorListener).method(1).build();
        api.request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235533L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithNullableFlag(String code, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = sign(pathWithOptionalData);
        // The body stays null when code is null or empty, so JsonApi is handed null rather than an
        // empty object; requestWithNullableValue has the same shape and differs only in the signed
        // path.
        JSONObject body = null;
        if (!TextUtils.isEmpty(code)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            } catch (JSONException ignore) {
            }
        }
        JsonApi api = JsonApi.createBuilder(context).url(path).requestData(body).success(successListener).fail(errorListener).method(1).build();
        api.request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235533L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithNullableValue(String code, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Same body rules as requestWithNullableFlag, but signed with pathWithNullableKey.
        String path = sign(pathWithNullableKey);
        JSONObject body = null;
        if (!TextUtils.isEmpty(code)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            } catch (JSONException ignore) {
            }
        }
        JsonApi api = JsonApi.createBuilder(context).url(path).requestData(body).success(successListener).fail(errorListener).method(1).build();
        api.request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235533L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithValue(String code, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = sign(pathWithRequiredKey);
        JSONObject body = new JSONObject();
        try {
            // No emptiness check here: an empty string is sent as is, and a null code makes
            // org.json remove the key, leaving an empty body.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (JSONException ignore) {
        }
        JsonApi api = JsonApi.createBuilder(context).url(path).requestData(body).success(successListener).fail(errorListener).method(1).build();
        api.request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235533L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
