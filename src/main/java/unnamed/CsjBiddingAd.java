/*
 * Requests and loads a TTAdSdk ad through server-to-server bidding, then sends the win and loss
 * notices for that bid. prepareBidding either loads directly or asks BiddingClient for a bid. The
 * callback moves to the main thread and either passes the ad markup, price and notice URL lists to
 * applyBidResult, or sends a failure through postResult and notifyResult. bidAdm is state shared
 * across the steps: processResponse sets it, onLowerLoaderReady puts the price into it, and
 * buildAdSlot attaches it to the AdSlot. onLowerLoaderReady sends the win notice URLs, and
 * onHigherLoaderReady sends the loss notice URLs with the sequence and a value chosen from the
 * competing source's name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base for bidding loaders of this ad source; it keeps the bid state and builds the
 * AdSlot, and subclasses supply the ad-type-specific loading.
 */
public abstract class CsjBiddingAd extends AbstractBiddingAdLoader {
    /**
     * Ad markup from the bid response. processResponse assigns it even when the bid fails,
     * onLowerLoaderReady may rewrite it with the price, and buildAdSlot attaches it with withBid
     * only when it is non-empty.
     */
    public String bidAdm;
    /** 预加载的请求序号与主代码位（穿山甲 AdSlot.setPrimeRit / setAdloadSeq）、竞价请求的附加参数。 */
    public String primeRit;
    public int adloadSeq;
    /**
     * Value written into every loss notice URL by onHigherLoaderReady.
     */
    public int sequence;
    public String reqExtra;
    /**
     * When true, buildAdSlot calls supportRenderControl on the builder.
     */
    public boolean renderControlEnabled;

    /**
     * Passes every argument straight to the base loader; no bid state is set here.
     */
    public CsjBiddingAd(Context context,
            AdLoaderBase2 adLoader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            ViewState viewState,
            String traceId) {
        super(context, adLoader, positionConfigItem, adListener, viewState, traceId);
    }

    /**
     * Static entry that forwards the parsed bid to applyBidResult on the given instance. The URL
     * lists arrive as JSON array text produced by JSON.toJSONString in processResponse.
     */
    public static void reportBidWin(CsjBiddingAd biddingAd, String admJS, Double price, String winUrls, String lossUrls) {
        long currentTimeMillis = System.currentTimeMillis();

        biddingAd.applyBidResult(admJS, price, winUrls, lossUrls);

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void reportAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();

        JSONObject extraJson = null;

        try {
            JSONObject cacheItem = (JSONObject) createAdObject();

            // A null cache item, or one without the key, leaves extraJson null, and then nothing
            // is reported to AdInfoReporter.
            if (cacheItem != null && cacheItem.has(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                extraJson = new JSONObject(cacheItem.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{})));

                extraJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        cacheItem.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));

                extraJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        cacheItem.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            // Any failure, including a cache object that is not a JSONObject and so fails the
            // cast, ends up here. The source class name is recorded only when getSourceObject
            // returns non-null, which in this class needs an override.
            LogUtil.logError(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (getSourceObject() != null) {
                AdInfoReporter.setSourceClass(getSourceObject().getClass().getName());
            }
        } finally {
            if (extraJson != null) {
                AdInfoReporter.setAdId(extraJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setSlotId(extraJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setBidPrice(extraJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setRequestId(extraJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setErrorCode(extraJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
            }
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1703229235563L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onLowerLoaderReady() {
        long currentTimeMillis = System.currentTimeMillis();

        // Scales the stored bid price by 1/1000 and then by 1/100; for example, bidPrice 250000
        // gives 250000 / 1000 / 100 = 2.5.
        double price = bidPrice / 1000.0 / 100.0;
        // The price is written into the placeholder in bidAdm only when the force-refresh flag is
        // off; otherwise the markup is left unchanged. Win notices are sent in both cases.
        if (!FeatureFlags2.getInstance().shouldForceRefresh()) {
            bidAdm = bidAdm.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogUtil.debugChunked(logTag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + isCached()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSourceName()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + price
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugChunked(logTag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + isCached()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSourceName()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Sends the win notice requests after the markup has been updated.
        preloadWinUrls();

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley success listener for the requests built in preloadUrlList; it only writes a debug
     * log.
     */
    private void onPreloadSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();

        LogUtil.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley error listener for the loss notice requests sent by onHigherLoaderReady; it only
     * logs.
     */
    private void onPreloadError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();

        LogUtil.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley error listener for the requests built in preloadUrlList; it only logs.
     */
    private void onUrlError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();

        LogUtil.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a bid failure on the main thread and then sends the loss notices. If loadFinished is
     * already set, the call does nothing, so a bid result that arrives after loading has finished
     * is dropped.
     */
    private void notifyResult(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();

        if (loadFinished) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1703229235563L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The steps run in a fixed order: prepareLoad first, then the failure callback with the
        // code and message joined into one string, then the loss notices.
        prepareLoad();
        adListener.onAdFailed(code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);

        onHigherLoaderReady();

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareBidding() {
        long currentTimeMillis = System.currentTimeMillis();

        if (!isServerBidding()) {
            loadAd();
        } else {
            if (TextUtils.isEmpty(getPosId())) {
                postResult(String.valueOf(504), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1703229235563L) {
                    System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Handles the bidding client's reply. Both the success and the failure path end in
            // either reportBidWin or postResult.
            BidCallback callback = new BidCallback() {
                @Override
                public void onSuccess(Object data) {
                    long currentTimeMillis = System.currentTimeMillis();

                    // The payload must be a CSJS2SBiddingBean.Resp, or this cast throws.
                    handleSuccess((CSJS2SBiddingBean.Resp) data);

                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1703229235539L) {
                        System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long currentTimeMillis = System.currentTimeMillis();

                    // An empty error text is replaced with a fixed message, so the failure report
                    // always has one; the code is 510.
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    }

                    postResult(String.valueOf(510), errorMsg);

                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1703229235539L) {
                        System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleSuccess(CSJS2SBiddingBean.Resp data) {
                    long currentTimeMillis = System.currentTimeMillis();

                    // Moves the response handling to the main thread, so bidAdm is assigned and
                    // the bid is applied there.
                    ThreadUtil.runOnMainThread(() -> processResponse(data));

                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1703229235539L) {
                        System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                private void processResponse(CSJS2SBiddingBean.Resp data) {
                    long currentTimeMillis = System.currentTimeMillis();

                    // The status code is turned into text. If that text is empty it becomes 512,
                    // so the failure path always has a code.
                    String code = String.valueOf(data.getStatusCode());

                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }

                    // bidAdm is overwritten before the check below, so a failed response also
                    // replaces any earlier markup.
                    bidAdm = data.getAdm();
                    // A win needs the code to equal one fixed success value and the ad markup to
                    // be non-empty; every other case falls through to the failure report.
                    if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(code) && !TextUtils.isEmpty(bidAdm)) {
                        try {
                            // The price is parsed from its string form. A parse error, or an
                            // exception thrown inside reportBidWin, is caught below, sets the code
                            // to 512 and continues to the failure report.
                            Double price = Double.parseDouble(String.valueOf(data.getPrice()));

                            ProtocolStringList winNoticeUrls = data.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrls = data.getLossNoticeUrlList();

                            reportBidWin(CsjBiddingAd.this,
                                    bidAdm,
                                    price,
                                    JSON.toJSONString(winNoticeUrls),
                                    JSON.toJSONString(lossNoticeUrls));

                            long costTime = System.currentTimeMillis() - currentTimeMillis;
                            if (costTime > 1703229235539L) {
                                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            code = String.valueOf(512);
                        }
                    }

                    // The failure message comes from the response description, or a fixed text
                    // when that is empty.
                    String msg = data.getDesc();
                    if (TextUtils.isEmpty(msg)) {
                        msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    }

                    postResult(code, msg);

                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1703229235539L) {
                        System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            };

            // The feature flag chooses between requestBid, which also sends reqExtra, and
            // requestBidToken, which does not; both use the same callback.
            if (FeatureFlags2.getInstance().isEnabled()) {
                BiddingClient.Holder.instance
                        .requestBid(getPosId(),
                                appId,
                                positionId,
                                reqExtra,
                                callback);
            } else {
                BiddingClient.Holder.instance
                        .requestBidToken(getPosId(),
                                appId,
                                positionId,
                                callback);
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses winNoticeUrl as a JSON array of strings; if the result is null, no request is sent.
     * Each URL gets one fixed substitution, is logged, and is sent as its own Volley request with
     * the application context. Replies are only logged.
     */
    public void preloadWinUrls() {
        long currentTimeMillis = System.currentTimeMillis();


        List<String> urls = JSON.parseArray(winNoticeUrl, String.class);

        if (urls != null) {
            for (String url : urls) {

                String now = url.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));

                LogUtil.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + now);

                Context application = SdkBootstrap2.getApplication();
                VolleyAdRequest bidWinRequest = VolleyAdRequest.createBuilder(application)
                        .setUrl(now)
                        .setListener(response -> onUrlSuccess(response))
                        .setErrorListener(error -> onLoadError(error))
                        .build();

                bidWinRequest.execute();
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notices, but only when lossNoticeUrl is set and this loader uses server
     * bidding. notifyResult also calls it after a failed bid.
     */
    @Override
    public void onHigherLoaderReady() {
        long currentTimeMillis = System.currentTimeMillis();

        if (lossNoticeUrl != null && isServerBidding()) {
            // Stays empty unless pendingLoader exists and its source name matches one of the five
            // fixed names; each name maps to its own replacement value.
            String ration = "";
            if (pendingLoader != null) {
                String sourceName = pendingLoader.getSourceName();
                if (sourceName.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    ration = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    ration = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    ration = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    ration = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    ration = StringCipher.decrypt(new byte[]{}, new byte[]{});
                }
            }

            List<String> urls = JSON.parseArray(lossNoticeUrl, String.class);

            if (urls != null) {
                for (String url : urls) {
                    // Each loss URL gets three substitutions in order: one fixed replacement, then
                    // the sequence (for example, sequence 2 gives "2"), then the value chosen
                    // above, which may be empty.
                    String now = url.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                    StringCipher.decrypt(new byte[]{}, new byte[]{}))
                            .replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(sequence))
                            .replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), ration);
                    LogUtil.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                            StringCipher.decrypt(new byte[]{}, new byte[]{}) + String.valueOf(sequence)
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + ration);
                    Context context = SdkBootstrap2.getApplication();
                    VolleyAdRequest bidWinRequest = VolleyAdRequest.createBuilder(context)
                            .setUrl(now)
                            .setListener(response -> reportUrlSuccess(response))
                            .setErrorListener(error -> onPreloadError(error))
                            .build();

                    bidWinRequest.execute();
                }
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void reportUrlSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();

        LogUtil.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new TTAdNative from the SDK's global ad manager, using this loader's context.
     */
    public TTAdNative createAdNative2() {
        long currentTimeMillis = System.currentTimeMillis();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    /**
     * Sends the same loss notice URLs as onHigherLoaderReady, under the same conditions, but
     * unchanged, with no substitutions; both listeners only log.
     */
    public void preloadUrlList() {
        long currentTimeMillis = System.currentTimeMillis();

        if (lossNoticeUrl != null && isServerBidding()) {
            List<String> urls = JSON.parseArray(lossNoticeUrl, String.class);

            if (urls != null) {
                for (String url : urls) {
                    Context context = SdkBootstrap2.getApplication();
                    VolleyAdRequest trackRequest = VolleyAdRequest.createBuilder(context)
                            .setUrl(url)
                            .setListener(response -> onPreloadSuccess(response))
                            .setErrorListener(error -> onUrlError(error))
                            .build();

                    trackRequest.execute();
                }
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley error listener for the win notice requests; it only logs.
     */
    private void onLoadError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();

        LogUtil.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can be called from any thread, because notifyResult is always posted to the main thread; the
     * loadFinished check therefore runs there. It is final, so subclasses cannot bypass that hop.
     */
    public final void postResult(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();

        ThreadUtil.runOnMainThread(() -> notifyResult(code, message));

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley success listener for the win notice requests; it only logs.
     */
    private void onUrlSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();

        LogUtil.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot: one ad, deep links enabled, the position id as the code id, and the
     * app screen size in pixels for images and in dp for express views. It then adds the user id,
     * the media extra from buildExtraInfo(true), the preload extras, render control and the bid
     * markup.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();

        int defaultExpressViewWidth = ScreenUtils.getAppScreenWidth();
        int defaultExpressViewHeight = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(defaultExpressViewWidth, defaultExpressViewHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(defaultExpressViewWidth),
                        SizeUtils.px2dp(defaultExpressViewHeight))
                .setUserID(getUserId())
                .setMediaExtra(buildExtraInfo(true))
                .setOrientation(1);

        // Adds primeRit and adloadSeq when the preload flag is on; see applyBuilderExtras.
        applyBuilderExtras(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }

        // Attaches the bid markup only when it is non-empty, so a request without a bid has no
        // withBid call.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // 根据容器的宽高生成合适尺寸的广告位尺寸
        AdSourceType type = getAdSourceType();

        // Only splash ads with a view state are resized to their container. The sizes set here
        // replace the screen-size defaults set above.
        if (type == AdSourceType.SPLASH && viewState != null) {
            ViewGroup adContainer = viewState.getContainer();

            if (adContainer != null) {
                int width = adContainer.getWidth();
                int height = adContainer.getHeight();
                // A container that has not been laid out yet reports 0, so the screen size is
                // kept. For example, a 1080x1920 px container is set as 1080x1920 for images and
                // as px2dp of each side for express views.
                if (width <= 0 || height <= 0) {
                    builder.setImageAcceptedSize(defaultExpressViewWidth, defaultExpressViewHeight);

                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(defaultExpressViewWidth),
                            SizeUtils.px2dp(defaultExpressViewHeight));
                } else {
                    builder.setImageAcceptedSize(width, height);

                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                }
            }
        }
        AdSlot adSlot = builder.build();

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Reads two values from the map and logs them, then forwards each to AdInfoReporter only if it
     * is a String. A null map is ignored.
     */
    public void applyExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();

        if (map != null) {
            Object bidIdExtra = map.get(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Object templateIdExtra = map.get(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + bidIdExtra);
            LogUtil.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + templateIdExtra);

            if (bidIdExtra instanceof String) {
                AdInfoReporter.setBidId((String) bidIdExtra);
            }

            if (templateIdExtra instanceof String) {
                AdInfoReporter.setTemplateId((String) templateIdExtra);
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the preload flag is on, primeRit and adloadSeq are set on the builder and logged with
     * the position id; otherwise only the position id is logged and the builder is left unchanged.
     */
    public void applyBuilderExtras(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();

        if (FeatureFlags2.getInstance().isPreloadOn()) {
            LogUtil.logInfo(logTag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + primeRit
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here, so reportAdInfo records a source class name only if a subclass overrides
     * this method.
     */
    public Object getSourceObject() {
        long currentTimeMillis = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1703229235563L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
