/*
 * Sends POST requests to an ad backend and hands the results to Volley listeners supplied by the
 * caller. Each request method gets its URL from signWithAltKey, passing a path chosen by the app
 * config's isAltSignEnabled flag. signWithAltKey builds that URL from the configured version,
 * getBaseUrl() and the path. Four methods send JSON bodies through JsonApi. requestAdConfig
 * instead builds a protobuf AdConfigRequest from a PageRecord and converts the AdConfigResp into a
 * PositionConfigBean before calling the listener.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigService extends BaseNetworkPresenter {
	private static final String configKey =  StringDecoder.decode(new byte[]{},new byte[]{});

	public AdConfigService(Context context) {
		super(context);
	}

	/**
	 * Sends an empty JSON object as the body. Nothing here is wrapped in try/catch, so an
	 * exception thrown while building or executing the request reaches the caller rather than
	 * errorlistener.
	 */
	public void postConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener) {
		long A = System.currentTimeMillis();
		// The flag only selects which path is signed; both branches go through signWithAltKey.
		String url = SdkBootstrap2.getAppConfig().isAltSignEnabled() ? signWithAltKey(StringDecoder.decode(new byte[]{},new byte[]{}))
				: signWithAltKey(StringDecoder.decode(new byte[]{}
				,new byte[]{}));

		JSONObject obj = new JSONObject();
		// DefaultRetryPolicy(15000, 3, 1.0F) allows up to 3 retries, and Volley adds timeout times
		// multiplier on each retry. The timeout therefore goes 15000, 30000, 60000, then 120000
		// ms.
		JsonApi req = JsonApi.createBuilder(SdkBootstrap2.getApplication()).setUrl(url).setParams(obj)
				.setListener(listener).setErrorListener(errorlistener)
				.method(Request.Method.POST)
				.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
		req.execute();

		long B = System.currentTimeMillis();
		long D = B - A;
		if (D > 1703229234750L) {
			System.out.println("" + D  +
					StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}


	@Override
	public String getBaseUrl() {
		long A = System.currentTimeMillis();
		String result =  StringDecoder.decode(new byte[]{},new byte[]{});

		long B = System.currentTimeMillis();
		long D = B - A;
		if (D > 1703229234750L) {
			System.out.println("" + D  +
					StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return result;	}

	@Override
	public String signWithAltKey(String path) {
		long A = System.currentTimeMillis();
		String result = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredVersion(), getBaseUrl(), path);

		long B = System.currentTimeMillis();
		long D = B - A;
		if (D > 1703229234750L) {
			System.out.println("" + D  +
					StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return result;	}

	/**
	 * The body carries scenario, sceneId, the network type name, the sync counter and up to two
	 * optional fields. Any exception while filling the JSON or building and executing the request
	 * becomes a VolleyError. That error is delivered to errorListener synchronously on the calling
	 * thread, so errorListener must not be null.
	 */
	public void postWithParams(String scenario, String sceneId, Response.Listener<JSONObject> okListener, Response.ErrorListener errorListener) {
		long A = System.currentTimeMillis();
		String url = SdkBootstrap2.getAppConfig().isAltSignEnabled() ? signWithAltKey(StringDecoder.decode(new byte[]{}
				,new byte[]{})) :
				signWithAltKey(StringDecoder.decode(new byte[]{}
						,new byte[]{}));
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put( StringDecoder.decode(new byte[]{},new byte[]{}), scenario);
			jsonObj.put( StringDecoder.decode(new byte[]{},new byte[]{}), sceneId);
			jsonObj.put( StringDecoder.decode(new byte[]{},new byte[]{}), NetworkInfo3.getNetworkTypeName(SdkBootstrap2.getApplication()));
			jsonObj.put( StringDecoder.decode(new byte[]{},new byte[]{}), SyncStateStore.getInstance().getCounter());
			// The strategy id is added only when the scenario is registered in AdPositionStore.
			// Otherwise the key is left out and a chunked debug message naming the scenario is
			// logged.
			if (AdPositionStore.isPositionRegistered(scenario)) {
				jsonObj.put( StringDecoder.decode(new byte[]{},new byte[]{}),
						AdPositionStore.getStgIdIfUnlimited(scenario));
			} else {
				LogUtil.debugChunked( StringDecoder.decode(new byte[]{},new byte[]{}) + scenario,
						StringDecoder.decode(new byte[]{},new byte[]{}) + scenario +  StringDecoder.decode(new byte[]{}
								,new byte[]{}));
			}
			AdConfigRegistry.AdTarget target = AdConfigRegistry.loadTarget( StringDecoder.decode(new byte[]{}
					,new byte[]{}));
			// The boolean field is sent only when a target was loaded and its code is at least
			// 220. A null target, or a code of 219, leaves the key out.
			if (target != null && target.code >= 220) {
				jsonObj.put( StringDecoder.decode(new byte[]{},new byte[]{}), true);
			}
			JsonApi req = JsonApi.createBuilder(SdkBootstrap2.getApplication()).setUrl(url).setParams(jsonObj)
					.setListener(okListener).setErrorListener(errorListener)
					.method(Request.Method.POST)
					.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
			req.execute();
		} catch (Exception e) {
			errorListener.onErrorResponse(new VolleyError(e));
		}

		long B = System.currentTimeMillis();
		long D = B - A;
		if (D > 1703229234750L) {
			System.out.println("" + D  +
					StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Sends an empty JSON body to a path chosen by the same flag. As in postConfig, exceptions are
	 * not caught here.
	 */
	public void postWithoutParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener) {
		long A = System.currentTimeMillis();
		String url = SdkBootstrap2.getAppConfig().isAltSignEnabled() ? signWithAltKey(StringDecoder.decode(new byte[]{},new byte[]{}))
				: signWithAltKey(StringDecoder.decode(new byte[]{},new byte[]{}));

		JSONObject obj = new JSONObject();
		JsonApi req = JsonApi.createBuilder(SdkBootstrap2.getApplication()).setUrl(url).setParams(obj)
				.setListener(listener).setErrorListener(errorlistener)
				.method(Request.Method.POST)
				.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
		req.execute();

		long B = System.currentTimeMillis();
		long D = B - A;
		if (D > 1703229234750L) {
			System.out.println("" + D  +
					StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * The body holds only the sync counter. Exceptions from filling the JSON or building and
	 * executing the request are turned into a VolleyError for errorlistener.
	 */
	public void postDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener) {
		long A = System.currentTimeMillis();
		String url;

		url = SdkBootstrap2.getAppConfig().isAltSignEnabled() ? signWithAltKey(StringDecoder.decode(new byte[]{},new byte[]{}))
				: signWithAltKey(StringDecoder.decode(new byte[]{},new byte[]{}));


		JSONObject jsonobj = new JSONObject();
		try {
			jsonobj.put( StringDecoder.decode(new byte[]{},new byte[]{}), SyncStateStore.getInstance().getCounter());
			JsonApi req = JsonApi.createBuilder(SdkBootstrap2.getApplication()).setUrl(url).setParams(jsonobj)
					.setListener(listener).setErrorListener(errorlistener)
					.method(Request.Method.POST)
					.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F))
					.build();
			req.execute();
		} catch (Exception e) {
			errorlistener.onErrorResponse(new VolleyError(e));
		}

		long B = System.currentTimeMillis();
		long D = B - A;
		if (D > 1703229234750L) {
			System.out.println("" + D  +
					StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * page must be non-null. Its label becomes the position and drives the registration check, its
	 * code becomes the session id, and its state becomes the real-time bid type; realtime bid is
	 * always true. The counter is narrowed to int, so a value of 2147483648 is sent as
	 * -2147483648.
	 */
	public void requestAdConfig(PageRecord page, final Response.Listener<PositionConfigBean> listener, final Response.ErrorListener errorlistener) {
		long A = System.currentTimeMillis();
		String url = SdkBootstrap2.getAppConfig().isAltSignEnabled() ? signWithAltKey(StringDecoder.decode(new byte[]{},new byte[]{}))
				: signWithAltKey(StringDecoder.decode(new byte[]{},new byte[]{}));

		AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
				.setPosition(NullableStringWrapper.wrap(page.getLabel()))
				.setSessionId(NullableStringWrapper.wrap(page.getCode()))
				.setRealtimeBid(true)
				.setNetworkType(NullableStringWrapper.wrap(NetworkInfo3.getNetworkTypeName(SdkBootstrap2.getApplication())))
				.setOperationCount((int) SyncStateStore.getInstance().getCounter())
				.setRealTimeBidType(page.getState());

		if (AdPositionStore.isPositionRegistered(page.getLabel())) {
			builder.setPreStgId(NullableStringWrapper.wrap(AdPositionStore.getStgIdIfUnlimited(page.getLabel())));
		} else {
			LogUtil.debugChunked( StringDecoder.decode(new byte[]{},new byte[]{}) + page.getLabel(),
					StringDecoder.decode(new byte[]{},new byte[]{}) + page.getLabel() +  StringDecoder.decode(new byte[]{},new byte[]{}));
		}

		AdConfigRegistry.AdTarget target = AdConfigRegistry.loadTarget( StringDecoder.decode(new byte[]{},new byte[]{}));
		if (target != null && target.code >= 220) {
			builder.setBidSupport(true);
		}

		// Optional fields are set only when present. Count is set only when positive, and score
		// and pages only when non-null, so a zero count or null values leave the protobuf defaults
		// in place.
		if (page.getCount() > 0) {
			builder.setStgType(page.getCount());
		}
		if (page.getScore() != null) {
			builder.setCachePrice(page.getScore());
		}
		if (page.getPages() != null) {
			builder.putAllMaxBidEcpmMap(page.getPages());
		}

		// Nothing here is caught, so exceptions while building the request propagate to the
		// caller. errorlistener is passed through unchanged.
		ProtobufRequestFactory<AdConfigProto.AdConfigResp> adConfigRequest =
				ProtobufRequestFactory.createBuilder(SdkBootstrap2.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
						.setDefaultMessage(builder.build())
						.setUrl(url)
						.method(Request.Method.POST)
						.setListener(rsp -> {
							long C = System.currentTimeMillis();
							// With a null listener the response is not converted at all.
							if (listener != null) {
								listener.onResponse(GlobalConfigConverter.convertPositionConfig(rsp));
							}
							long D = System.currentTimeMillis() - C;
							if (D > 1703229234750L) {
								System.out.println("" + D  +
										StringDecoder.decode(new byte[]{},new byte[]{}));
							}
						}).setErrorListener(errorlistener)
						.build();
		adConfigRequest.execute();

		long B = System.currentTimeMillis();
		long D = B - A;
		if (D > 1703229234750L) {
			System.out.println("" + D  +
					StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
}
