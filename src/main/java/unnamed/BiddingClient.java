/*
 * Sends protobuf bid requests for an ad slot and reports the outcome to a BidCallback. requestBid
 * builds a BidRequest and turns the BidResponse into a Resp, keeping only the first ad.
 * requestBidToken sends a Req and passes the Resp back unchanged. Both build through
 * ProtobufRequestFactory, run the request with execute, and report failures as the error's message
 * text.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

/**
 * 请求广告客户端
 */
public final class BiddingClient extends BaseNetworkPresenter {


    /**
     * Runs when Holder is first used, so SdkBootstrap2 must already be able to return the
     * application by then.
     */
    public BiddingClient() {
        super(SdkBootstrap2.getApplication());
    }

    /**
     * Sends one BidRequest with the device id as request id, the caller's ip and token, and one ad
     * slot. The slot id joins decoded text pieces with the app key, slotId and adType, in that
     * order.
     */
    public final void requestBid(String token, String slotId, String adType, String ip, final BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ((ProtobufRequestFactory) ProtobufRequestFactory.createBuilder(this.context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).setDefaultMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(NullableStringWrapper.wrap(EventReporter4.getDeviceId())).setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{})).setIp(NullableStringWrapper.wrap(ip)).addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap2.getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType).build()).setSdkToken(NullableStringWrapper.wrap(token)).build()).setUrl(StringDecoder.decode(new byte[]{}, new byte[]{})).setMethod(1).setListener((data) -> {
            long traceIdStart = System.currentTimeMillis();
            // Formats the whole response as JSON on every success, unlike requestBidToken, which
            // first checks LogUtil.isEnabled.
            String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(data);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            // Status code, reason and description are always copied, so a response with no ads
            // still reaches onSuccess with only these fields set.
            CSJS2SBiddingBean.Resp.Builder respBuilder = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(data.getStatusCode()).setReason(data.getReason()).setDesc(data.getDesc());
            if (data.getAdsCount() > 0) {
                // Only the first ad is read, and any further ads are ignored. Its price is divided
                // by 100 as a double, so 250 becomes 2.5.
                respBuilder.setPrice((double) data.getAds(0).getPrice() / (double) 100);
                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = data.getAds(0).getCreative();
                // Adm and notice URLs are copied only when the creative has at least one win or
                // loss notice URL; otherwise the Resp has a price but no adm.
                if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                    respBuilder.setAdm(creative.getAdm());
                    Iterator iterator = creative.getWinNoticeUrlList().iterator();
                    while (iterator.hasNext()) {
                        String url = (String) iterator.next();
                        respBuilder.addWinNoticeUrl(url);
                    }
                    iterator = creative.getLossNoticeUrlList().iterator();
                    while (iterator.hasNext()) {
                        String url = (String) iterator.next();
                        respBuilder.addLossNoticeUrl(url);
                    }
                }
            }
            callback.onSuccess(respBuilder.build());
            // Each lambda and method times its own body and prints the elapsed milliseconds only
            // above the fixed threshold.
            long elapsed = System.currentTimeMillis() - traceIdStart;
            if (elapsed > 1703229235575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener((error) -> {
            long traceIdStart = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long elapsed = System.currentTimeMillis() - traceIdStart;
            if (elapsed > 1703229235575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ip argument fills the Req's token field, and its one ad-slot entry joins decoded pieces
     * with the app key, appId and appType. The URL comes from DeviceInfoHelper.buildSignature with
     * the configured version.
     */
    public final void requestBidToken(String ip, String appId, String appType, final BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ((ProtobufRequestFactory) ProtobufRequestFactory.createBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance()).setDefaultMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(NullableStringWrapper.wrap(ip)).addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap2.getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + appType).build()).setUrl(DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredVersion(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setMethod(1).setListener((data) -> {
            long traceIdStart = System.currentTimeMillis();
            if (LogUtil.isEnabled()) {
                String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(data);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            }
            // The response is passed on as received, with no price conversion.
            callback.onSuccess(data);
            long elapsed = System.currentTimeMillis() - traceIdStart;
            if (elapsed > 1703229235575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener((error) -> {
            long traceIdStart = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long elapsed = System.currentTimeMillis() - traceIdStart;
            if (elapsed > 1703229235575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: instance is built on first use of Holder, and JVM class initialization makes
     * that happen once across threads.
     */
    public static class Holder {
        public static final BiddingClient instance = new BiddingClient();
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; both request methods give their URL to the builder through setUrl.
        return null;
    }
}
