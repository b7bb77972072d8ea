/*
 * Runs server-side bidding for an ad placement through the KsAdSDK load manager and reports the
 * outcome back to the shared loader framework. prepareBidding gets a bid token from a scene built
 * by buildSceneBuilder and sends it through KuaiShouBidProvider. A winning first bid is rewritten,
 * stored as JSON in bidResponse and passed to applyBidResult; any other outcome becomes an error
 * code and message that loadAd reports through adListener. After the auction, onLowerLoaderReady
 * fires the win notice URL and onHigherLoaderReady fires the loss notice URL, each with its
 * placeholders filled in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the concrete ad object through createAdObject, which reportAdInfo expects to
 * be an AdInfo.
 */
public abstract class KuaishouBiddingAdapter extends AbstractBiddingAdLoader {

    private static final int STATUS_BIDDING_SUCCESS = 2;
    private static final int STATUS_BIDDING_FAILURE = 1;
    /**
     * Holds the JSON of the rewritten winning response, set only in handleBidResponse;
     * buildSceneBuilder attaches it to every scene built afterwards, and while it is null or empty
     * no bid response is attached.
     */
    public String bidResponse;

    public KuaishouBiddingAdapter(Context context, AdLoaderBase2 adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String placementKey) {
        super(context, adLoaderBase, positionConfigItem, adListener, viewState, placementKey);
    }

    private void logEvent(String body) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the anonymous bid callback; it only forwards to loadAdAsync, so
     * the failure is handled through the scheduled call rather than on the callback's own stack.
     */
    public static void reportBidFailure(KuaishouBiddingAdapter kuaishouBiddingAdapter, String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        kuaishouBiddingAdapter.loadAdAsync(errorCode, errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the bid outcome to the inherited applyBidResult, which receives the serialized
     * response, the price already divided by 100 and both notice URLs.
     */
    public static void reportBidSuccess(KuaishouBiddingAdapter kuaishouBiddingAdapter, String response, Double price, String winNoticeUrl, String lossNoticeUrl) {
        long startTime = System.currentTimeMillis();
        kuaishouBiddingAdapter.applyBidResult(response, price, winNoticeUrl, lossNoticeUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands loadAd to ThreadUtil.runOnMainThread instead of calling it directly, so failure
     * handling runs wherever that helper schedules it and not on the thread that delivered the bid
     * result.
     */
    private void loadAdAsync(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> loadAd(errorCode, errorMessage));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logResponse(String body) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK load manager is absent; prepareBidding treats a null or empty
     * token alike and fails with code 504 without making a bid request.
     */
    private String requestBidToken() {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The scene comes from buildSceneBuilder, so it carries the position id, the extra data
        // map and any bidResponse stored earlier.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    /**
     * A loader that is already loaded ignores late failures; otherwise it runs prepare, reports
     * the code and message joined into one string, then sends the loss notice through
     * onHigherLoaderReady, which does nothing while lossNoticeUrl is null.
     */
    private void loadAd(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (isLoaded()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        prepare();
        adListener.onAdFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        onHigherLoaderReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logRequestFailure(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAdInfo() {
        long startTime = System.currentTimeMillis();
        // The labelled block lets a null ad object or a caught exception skip all reporting and
        // fall straight through to the end of the method.
        done: {
            AdInfo adInfo;
            try {
                adInfo = (AdInfo) createAdObject();
                if (adInfo == null) {
                    break done;
                }
            } catch (Throwable th) {
                // A failure inside the logging itself is not swallowed: it is rethrown to the
                // caller after the elapsed-time check.
                try {
                    th.printStackTrace();
                    LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break done;
                } catch (Throwable logFailure) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235427L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw logFailure;
                }
            }
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            // Without base info nothing is reported; with it, an app name selects the app branch
            // (name, corporation, package), otherwise only the product name is used, and the
            // description is set in both cases.
            if (adBaseInfo != null) {
                if (TextUtils.isEmpty(adBaseInfo.appName)) {
                    AdInfoReporter.setName(adInfo.adBaseInfo.productName);
                } else {
                    AdInfoReporter.setName(adInfo.adBaseInfo.appName);
                    AdInfoReporter.setCorporationName(adInfo.adBaseInfo.corporationName);
                    AdInfoReporter.setAppPackageName(adInfo.adBaseInfo.appPackageName);
                }
                AdInfoReporter.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareBidding() {
        long startTime = System.currentTimeMillis();
        if (isServerBidding()) {
            String requestBidToken = requestBidToken();
            if (TextUtils.isEmpty(requestBidToken)) {
                loadAdAsync(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The same positionId is passed for both id arguments, and the callback below receives
            // the result.
            KuaiShouBidProvider.getInstance().requestBid(requestBidToken, positionId, positionId, new BidCallback() {
                // Rewrites the first bid's win notice with its ecpm and hands the serialized response on
                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    // Only a result of 1 with at least one bid counts as a win, and only the first
                    // bid is used; for example, result 1 with an empty bid list is reported as
                    // failure code "1".
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String resultCode = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    failed: {
                        if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                String winNoticeUrl = adBids.getWinNoticeUrl();
                                long ecpm = adBids.getEcpm();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    // Every occurrence of the placeholder in the win notice is
                                    // replaced with the ecpm as a decimal string before the URL is
                                    // stored or reported.
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                                }
                                try {
                                    // Protobuf messages are immutable, so the first bid is rebuilt
                                    // with the ecpm copied into bidEcpm and the rewritten win URL,
                                    // and the whole response is rebuilt around it.
                                    KuaiShouS2SBiddingBean.KsOriginResponse build = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                    KuaishouBiddingAdapter.this.bidResponse = JsonFormat.printToString(build);
                                    // The price is the ecpm divided by 100, so an ecpm of 1234
                                    // becomes 12.34.
                                    Double price = adBids.getEcpm() / 100.0;
                                    KuaishouBiddingAdapter kuaishouBiddingAdapter = KuaishouBiddingAdapter.this;
                                    KuaishouBiddingAdapter.reportBidSuccess(kuaishouBiddingAdapter, kuaishouBiddingAdapter.bidResponse, price, winNoticeUrl, adBids.getLossNoticeUrl());
                                } catch (Exception e) {
                                    resultCode = String.valueOf(512);
                                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    break failed;
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1703229235427L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                    // Empty values fall back to code 512 and a default message; a result of 0 with
                    // an empty error message is reported as code "0" with that default message.
                    String errorCode = TextUtils.isEmpty(resultCode) ? String.valueOf(512) : resultCode;
                    String errorMessage = TextUtils.isEmpty(errorMsg)
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMsg;
                    KuaishouBiddingAdapter.reportBidFailure(KuaishouBiddingAdapter.this, errorCode, errorMessage);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235427L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long startTime = System.currentTimeMillis();
                    // A transport-level failure is reported as code 510 with the provider's
                    // message unchanged.
                    KuaishouBiddingAdapter.reportBidFailure(KuaishouBiddingAdapter.this, String.valueOf(510), message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235427L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    // The result is cast without a check, so any object other than a Resp throws
                    // ClassCastException here.
                    handleBidResponse((KuaiShouS2SBiddingBean.Resp) result);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235427L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onHigherLoaderReady() {
        long startTime = System.currentTimeMillis();
        // The loss notice goes out only when a loss URL was recorded, presumably by applyBidResult
        // after a winning bid; without one this method does nothing.
        if (lossNoticeUrl != null) {
            AdLoader adLoader = this.pendingLoader;
            // A missing pending loader is treated as an empty source name, so the equals and
            // hashCode calls below never see null.
            String adType = adLoader != null ? adLoader.getSourceName() : "";
            // One particular source name gives type flag 1 and keeps the default type value; every
            // other name gives flag 2 and goes on to the name lookup.
            int typeFlag = adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            String typeValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (typeFlag == 2) {
                int index = -1;
                // The hashCode checks only narrow the candidates; each branch still needs equals
                // to match before it sets an index, and a name that matches none keeps -1 and gets
                // the fallback value.
                int hashCode = adType.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                    } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                if (index == 0) {
                    typeValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 1) {
                    typeValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 2) {
                    typeValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    typeValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // String.replace swaps every occurrence of each placeholder, filling in lastPrice, the
            // type flag and the type value in turn.
            String replace = lossNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lastPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(typeFlag))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), typeValue);
            LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
            // The notice is sent and not awaited; the success and error listeners only log, so a
            // failed notice changes no state.
            VolleyAdRequest.createBuilder(SdkBootstrap2.getApplication()).setUrl(replace).setListener(response -> logEvent(response))
                    .setErrorListener(error -> logRequestFailure(error)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerLoaderReady() {
        long startTime = System.currentTimeMillis();
        // The win notice goes out only when a win URL is set; its placeholders get the current
        // timestamp and useCount, and getTimestamp is called once for the log line and again for
        // the URL, so the two values can differ.
        if (winNoticeUrl != null) {
            LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp());
            String replace = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getTimestamp()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(useCount));
            LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
            // As with the loss notice, the request is not awaited and its response or error is
            // only logged.
            VolleyAdRequest.createBuilder(SdkBootstrap2.getApplication()).setUrl(replace).setListener(response -> logResponse(response))
                    .setErrorListener(error -> logRequestError(error)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public KsScene.Builder buildSceneBuilder() {
        long startTime = System.currentTimeMillis();
        // Long.parseLong throws NumberFormatException if positionId is not a plain decimal number,
        // which would also break requestBidToken.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        // The extra data holds two entries, the app id and the channel from SdkBootstrap2, and
        // goes to the SDK through rewardCallbackExtraData.
        Map<String, String> extraData = new HashMap<>();
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap2.getChannelOrDefault());
        builder.rewardCallbackExtraData(extraData);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean hasBidPermission = isServerBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasBidPermission;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * A null map or a missing or null value under the key is ignored; otherwise the value's
     * toString is passed to AdInfoReporter.reportExtra.
     */
    public void handleExtras(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null) {
            Object obj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                AdInfoReporter.reportExtra(obj.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no SDK load manager the runnable is never run: the loader is prepared and a failure
     * goes to adListener. Otherwise the runnable runs synchronously on the calling thread.
     */
    public void runWhenReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            prepare();
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
