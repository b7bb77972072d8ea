/*
 * Runs a Volley GET request whose body comes back as a String, while BaseRequest holds the url,
 * method, params and caller listeners. createRequest builds the StringRequest and points its two
 * callbacks at onSuccess and onError with the resolved URL captured. Those callbacks log the
 * request details when LogUtil is enabled and then pass the result to the caller's listener.
 * Instances come from a Builder, usually obtained through createBuilder with the default queue.
 * build delegates to create, which refuses a null url.
 */
package unnamed;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * GET request that returns the response body as a string and logs the request and its result.
 */
public final class VolleyAdRequest extends BaseRequest<VolleyAdRequest, String> {


    public VolleyAdRequest(BaseRequest.Builder<VolleyAdRequest, String> builder) {
        super(builder);
    }

    @Override
    public Request<?> createRequest(String parsedUrl, JSONObject parseParams) {
    	long modadCalTibal = System.currentTimeMillis();
        // The lambdas capture parsedUrl so the callbacks can log the resolved URL next to the url
        // field.
        Response.Listener<String> listener = response -> VolleyAdRequest.this.onSuccess(parsedUrl, response);
        Response.ErrorListener errorListener = error -> VolleyAdRequest.this.onError(parsedUrl, error);
        // Built with the url field and GET; the response is delivered as a String to one of the
        // two lambdas above.
        StringRequest stringReques = new StringRequest(Request.Method.GET, url, listener, errorListener);
    	long createCompet = System.currentTimeMillis() - modadCalTibal;
		if(createCompet > 1703229235318L) {
			System.out.println(createCompet + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return stringReques;
    }


    /**
     * Logs the failed request, then forwards the error to the caller's error listener.
     */
    private void onError(String parsedUrl, VolleyError error) {
    	long onErrorCompet = System.currentTimeMillis();
        // When logging is off the whole block is skipped, so none of the log strings are built.
        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + method);
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + url);
            // Null params, like a null error message or response below, are logged as an empty
            // string instead of "null".
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + parsedUrl);
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + ((error != null) ? error.getMessage() : ""));
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
        }
        // The error is forwarded whether or not logging ran; with no error listener it is simply
        // dropped.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

	    long onErrorCompetAfter = System.currentTimeMillis() - onErrorCompet;
		if(onErrorCompetAfter > 1703229235318L) {
			System.out.println(onErrorCompetAfter + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * Success counterpart of onError: same log layout but with the response body, then forwarding
     * to the caller's listener.
     */
    private void onSuccess(String parsedUrl, String response) {
    	long onSuccessComnd = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + method);
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + url);
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + parsedUrl);
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}) + ((response != null) ? response : ""));
            LogUtil.verboseChunked(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}), StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
        }
        // A request built without a success listener discards the response after logging.
        if (listener != null) {
            listener.onResponse(response);
        }

	    long onSuccessComndAfter = System.currentTimeMillis() - onSuccessComnd;
		if(onSuccessComndAfter > 1703229235318L) {
			System.out.println(onSuccessComndAfter + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * @param context - context
     * @return builder
     */
    public static BaseRequest.Builder<VolleyAdRequest, String> createBuilder(Context context) {
    	long createBuildeive = System.currentTimeMillis();
        // Binds the builder to the default queue for this context; a different queue needs the
        // Builder constructor called directly.
        Builder ret = new Builder(context, RequestQueueManager.getDefaultQueue(context));
    	long createBuilderAfter = System.currentTimeMillis() - createBuildeive;
		if(createBuilderAfter > 1703229235317L) {
			System.out.println(createBuilderAfter + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return ret;
    }

    /**
     * request Builder
     */
    public static class Builder extends BaseRequest.Builder {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public VolleyAdRequest create() {
        	long Builderee = System.currentTimeMillis();
            // A null url throws IllegalArgumentException here, so no VolleyAdRequest is
            // constructed without a url.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));

		    	long modadilderumang = System.currentTimeMillis() - Builderee;
				if(modadilderumang > 1703229235317L) {
					System.out.println(modadilderumang + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
				}
                throw exception;
            }
            // Passes this builder so BaseRequest copies its settings into the new request.
            VolleyAdRequest request = new VolleyAdRequest(this);

	    	long builderModad = System.currentTimeMillis() - Builderee;
			if(builderModad > 1703229235317L) {
				System.out.println(builderModad + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
			}
            return request;
        }

        @Override
        public VolleyAdRequest build() {
        	long buildStart = System.currentTimeMillis();
            // Any IllegalArgumentException from create propagates to the caller unchanged.
            VolleyAdRequest request = create();
        	long buildElapsed = System.currentTimeMillis() - buildStart;
			if(buildElapsed > 1703229235317L) {
				System.out.println(buildElapsed + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
			}
            return request;
        }
    }
}
