/*
 * Requests a server-to-server bid for one ad position and reports the outcome to a BidCallback
 * through onSuccess or onError, choosing one of two routes on each call from FeatureFlags2. When
 * the flag is on, postBidReport sends a JSON POST through the shared Volley queue and rebuilds the
 * JSON reply field by field into a Resp protobuf. Otherwise loadBidFromNetwork sends a protobuf
 * Req through ProtobufRequestFactory and passes the decoded Resp through unchanged. A shared
 * instance is created through a holder class on first use.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseNetworkPresenter and supplies its base URL and secret key through the two overrides
 * below.
 */
public class KuaiShouBidProvider extends BaseNetworkPresenter {

    public KuaiShouBidProvider() {
        // Takes its context from SdkBootstrap2's application rather than from a caller, so an
        // instance can be built with no arguments, as the holder does.
        super(SdkBootstrap2.getApplication());
    }

    /**
     * The JVM initializes this holder, and so creates instance, on first access, and class
     * initialization runs once under the JVM's own locking, so every getInstance call shares one
     * object without explicit synchronization.
     */
    public static class SingletonHolder {
        private static final KuaiShouBidProvider instance = new KuaiShouBidProvider();

        private SingletonHolder() {
        }

        public static KuaiShouBidProvider getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBidProvider result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235436L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Delegates to the holder, so the first call here is what triggers creation of the shared
     * instance.
     */
    public static KuaiShouBidProvider getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBidProvider result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235436L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // The URL is decoded again on every call rather than cached in a field.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235436L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // The same configured value is also passed as the first argument to buildSignature when
        // loadBidFromNetwork builds its URL.
        String result = DeviceInfoHelper.getConfiguredVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235436L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 请求竞价
     *
     * @param pos_id       广告位id
     * @param callback  回调
     */
    public final void requestBid(String server_token, String pos_id, String ext_info, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The flag is read on each call, so a change takes effect from the next request. On the
        // report route the media id from FeatureFlags2 travels as sdk_token. ext_info is used only
        // on that route and is ignored by loadBidFromNetwork.
        if (FeatureFlags2.getInstance().isEnabled()) {
            // 上报数据
            postBidReport(server_token, pos_id, FeatureFlags2.getInstance().getKsMediaId(), ext_info, callback);
        } else {
            // 加载竞价
            loadBidFromNetwork(server_token, pos_id, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235436L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 从网络加载竞价请求
     */
    private void loadBidFromNetwork(String server_token, String pos_id, final BidCallback<KuaiShouS2SBiddingBean.Resp> ECPMCallback) {
        long startTime = System.currentTimeMillis();
        // The request carries the wrapped token and exactly one AdImpInfo. pos_id goes through
        // Long.parseLong, so "1234" becomes 1234L, while a non-numeric value such as "abc" throws
        // NumberFormatException out of requestBid before any request is built, and the callback is
        // never called.
        KuaiShouS2SBiddingBean.Req.Builder reqBuilder = KuaiShouS2SBiddingBean.Req.newBuilder();
        ((ProtobufRequestFactory) ProtobufRequestFactory.createBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setDefaultMessage(reqBuilder.setSdkToken(NullableStringWrapper.wrap(server_token)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                        .setPosId(Long.parseLong(pos_id)).build()).build())
                .setUrl(DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredVersion(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setMethod(1)
                .setListener(res -> {
                    // The response is turned into JSON text only when logging is enabled, so the
                    // formatting cost is skipped otherwise.
                    long callbackStart = System.currentTimeMillis();
                    if (LogUtil.isEnabled()) {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(res));
                    }
                    // The decoded Resp reaches the callback as received, with no checks or changes
                    // here.
                    ECPMCallback.onSuccess(res);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703229235436L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }).setErrorListener(err -> {
                    long callbackStart = System.currentTimeMillis();
                    // The message of a Volley error can be null when the error was created without
                    // one, so onError may receive null.
                    ECPMCallback.onError(err.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703229235436L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235436L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报竞价信息
     */
    private final void postBidReport(String server_token, String pos_id, String sdk_token, String ext_info, final BidCallback<KuaiShouS2SBiddingBean.Resp> errorCallback) {
        long startTime = System.currentTimeMillis();
        // callName serves both as the POST URL and as a label in the request, response and error
        // logs.
        String callName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Any exception while building or queuing the request, such as a JSONException from put,
        // lands in the outer catch and goes to onError, with no network call made.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdk_token);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext_info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), server_token);
            // The array holds one position entry. Unlike the protobuf route, pos_id is sent as the
            // raw string, so a non-numeric id does not fail here, and the entry's second field is
            // the integer 1.
            JSONArray jsonArray = new JSONArray();
            JSONObject parameters = new JSONObject();
            parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pos_id);
            parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            jsonArray.put(0, parameters);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + callName);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The request joins the default queue tied to the application context, so it does not
            // depend on any screen's lifetime.
            RequestQueueManager.getDefaultQueue(SdkBootstrap2.getApplication()).add(new BaseRequest4(Request.Method.POST, callName, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            long callbackStart = System.currentTimeMillis();
                            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + callName);
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            try {
                                // Missing fields fall back to defaults instead of throwing: result
                                // and llsid become -1 and errorMsg becomes "". A reply with an
                                // error result still goes to onSuccess, so the callback must check
                                // result itself.
                                long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                                String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                                KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                        .setResult(result)
                                        .setErrorMsg(errorMsg)
                                        .setLlsid(llsid)
                                        .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                // A missing or empty array leaves the response with no AdBids.
                                // Entries that are not objects make optJSONObject return null and
                                // are skipped.
                                JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adBidsArray != null && adBidsArray.length() > 0) {
                                    for (int i = 0; i < adBidsArray.length(); i++) {
                                        JSONObject bid = adBidsArray.optJSONObject(i);
                                        if (bid != null) {
                                            // Missing bid fields default to creativeId -1, ecpm 0,
                                            // bidEcpm 0 and empty notice URLs, so an entry of {}
                                            // still adds one bid with those values.
                                            KuaiShouS2SBiddingBean.AdBids adBid = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                    .setCreativeId(bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                    .setEcpm(bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                    .setBidEcpm(bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                    .setWinNoticeUrl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setLossNoticeUrl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .build();
                                            ksBuilder.addAdBids(adBid);
                                        }
                                    }
                                }
                                // The request id is the decimal text of llsid: 42 becomes "42",
                                // and a missing llsid becomes "-1".
                                KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid).setKsOriginResponse(ksBuilder.build()).build();
                                errorCallback.onSuccess(resp);
                            } catch (Exception e) {
                                errorCallback.onError(e.getMessage());
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1703229235436L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long callbackStart = System.currentTimeMillis();
                            // The decoded fallback is used only when Volley passes a null error.
                            // Otherwise the error's own message, possibly null, replaces it.
                            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (error != null) {
                                msg = error.getMessage();
                            }
                            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + callName);
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Called after the error is logged, so the log shows the failure even
                            // if the callback throws.
                            errorCallback.onError(msg);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1703229235436L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }));
        } catch (Exception e) {
            errorCallback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235436L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
