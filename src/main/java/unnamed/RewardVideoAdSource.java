/*
 * Adds server-to-server bidding for a GDT rewarded-video placement to an abstract ad loader base.
 * prepareBidding chooses the path. When loadMode is MODE_BIDDING and sourceMode is MODE_SINGLE, it
 * requests a bid with the SDK buyer id, then on the main thread either hands the first bid to
 * applyBidResult or falls back to loadAd and sends a loss notice. In every other case it clears
 * the bid state and calls loadAd at once. The win and loss notices fill placeholders in
 * winNoticeUrl and lossNoticeUrl, write the result back to the field, and fire it as a Volley
 * request. Subclasses supply reportBidResult and notifyLoaded, which onBidLost and onBidWon call
 * only when sourceMode is not MODE_SINGLE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告源公共基类
 *
 * <p>提供激励视频广告源的公共功能，包括广告加载、事件处理、配置解析等。
 * 具体的供应商实现类可以继承此基类，并提供特定的广告加载实现。
 */
public abstract class RewardVideoAdSource extends AbstractBiddingAdLoader {

    /**
     * 广告模式定义
     */
    public interface SourceMode {
        /**
         * Only two of these constants are tested in this class: loadMode is compared with
         * MODE_BIDDING and sourceMode with MODE_SINGLE; the others only matter as "not single".
         */
        int MODE_SINGLE = 1;
        int MODE_DUAL = 2;
        int MODE_TRIPLE = 3;
        int MODE_QUAD = 4;
        int MODE_BIDDING = 5;
        int MODE_NONE = -1;
    }

    // 占位符常量
    private static final String COUNT_PLACEHOLDER = lIIl.iIiil1(new byte[]{}, new byte[]{});
    /**
     * STRING_PLACEHOLDER and FLAG_PLACEHOLDER are substituted only in the loss-notice URL, while
     * COUNT_PLACEHOLDER carries a price in both the win and the loss notice.
     */
    private static final String STRING_PLACEHOLDER = lIIl.iIiil1(new byte[]{}, new byte[]{});
    private static final String FLAG_PLACEHOLDER = lIIl.iIiil1(new byte[]{}, new byte[]{});

    /** 广告源模式 */
    public final int sourceMode;

    /** Activity 弱引用 */
    public WeakReference<Activity> activityRef;

    public RewardVideoAdSource(Context context, AdLoaderBase2 adWrapper, PositionConfigBean.PositionConfigItem positionItem,
                              AdListener listener, ViewState viewManager, String posId) {
        super(context, adWrapper, positionItem, listener, viewManager, posId);
        // Read once from FeatureFlags2 at construction, so a later change to the bid type doesn't
        // reach an existing instance; every bidding branch below depends on this value.
        this.sourceMode = FeatureFlags2.getInstance().getBidType();
        // Called only to fill activityRef early; the returned Activity is discarded here.
        getActivity();
    }

    /**
     * Success listener for the loss-notice request sent by requestWithPlaceholders; the response
     * body is ignored and only a log line is written.
     */
    private void onAdResponse(String pObj) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(this.logTag + lIIl.iIiil1(new byte[]{}, new byte[]{}),
                lIIl.iIiil1(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the win-notice request in onLowerLoaderReady; the VolleyError is not
     * inspected, so a failed win notice is only logged and never retried.
     */
    private void onBidError(VolleyError pError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(this.logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发失败回调。
     */
    public static void dispatchFailure(RewardVideoAdSource source, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        // Static so the anonymous BidCallback can route a bid failure into the outer instance's
        // error state.
        source.setError(errorMessage);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发回退加载。
     */
    public static void runFallback(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts the normal non-bid load; used by the bid-failure path so a failed or empty bid
        // still ends in an ad request.
        source.loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss-notice request; as with the other notice callbacks, nothing is
     * retried and no state changes.
     */
    private void onFetchError(VolleyError pError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(this.logTag + lIIl.iIiil1(new byte[]{}, new byte[]{}),
                lIIl.iIiil1(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the win-notice request; it only logs.
     */
    private void onBidResponse(String pObj) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(this.logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发竞价结果。
     */
    public static void dispatchBidResult(RewardVideoAdSource source, String token, Double price, String nurl, String lurl) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the bid token, the price already divided by 100, and the bid's nurl and lurl to
        // applyBidResult on the outer instance.
        source.applyBidResult(token, price, nurl, lurl);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject configMap = null;
        try {
            // A non-JSONObject result makes this cast throw; the catch absorbs it, configMap stays
            // null, and the finally block writes nothing to the ad info.
            JSONObject bidJson = (JSONObject) createAdObject();
            if (bidJson != null) {
                configMap = new JSONObject();
                configMap.put(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                        bidJson.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}), null));
                configMap.put(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                        bidJson.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}), null));
                configMap.put(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                        bidJson.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}), null));

                // The nested object is stored as a JSON string; when its key is absent the default
                // string is parsed instead, and a JSONException here leaves only the three fields
                // above in configMap.
                JSONObject extJson = new JSONObject(bidJson.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                        lIIl.iIiil1(new byte[]{}, new byte[]{})));
                configMap.put(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                        extJson.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}), null));
                configMap.put(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                        extJson.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}), null));
            }
            // The collected map is logged only in debug builds, and a fixed string is logged when
            // createAdObject returned null.
            if (SdkBootstrap2.isDebug()) {
                LogUtil.logDebug(this.logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) +
                        (configMap != null ? configMap.toString() : lIIl.iIiil1(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Logged with a null tag, unlike the other logs here, which use logTag.
            LogUtil.logError(null, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        } finally {
            // 即使解析中途出错，已解析出的字段也会写入
            if (configMap != null) {
                // optString with a null default means any field missing from the response is
                // stored as null rather than as an empty string.
                getAdInfo().setTitle2(configMap.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}), null));
                getAdInfo().setNotes(configMap.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}), null));
                getAdInfo().setRoute(configMap.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}), null));
                getAdInfo().setReason(configMap.optString(lIIl.iIiil1(new byte[]{}, new byte[]{}), null));
                getAdInfo().setPayload(configMap.optJSONObject(lIIl.iIiil1(new byte[]{}, new byte[]{})));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知加载失败。
     */
    public void notifyError(int errorCode, final String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null listener silently drops the error; an AdListener2 gets both code and message
        // wrapped in a TypedLabel, while a plain AdListener receives only the message through
        // onAdFailed.
        if (this.listener != null) {
            if (this.listener instanceof AdListener2) {
                ((AdListener2) this.listener).onAdError(new TypedLabel(errorCode, errorMessage));
            } else {
                this.listener.onAdFailed(errorMessage);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: loadMode 5 with sourceMode 2 skips the bid request and loads directly; loadMode
        // 5 with sourceMode 1 runs the S2S bid; any other loadMode goes to the else branch.
        if (this.loadMode == SourceMode.MODE_BIDDING) {
            if (this.sourceMode != SourceMode.MODE_SINGLE) {
                // Clearing the previous bid response and price keeps a bid from an earlier round
                // from being reported or substituted into notices for this load.
                this.bidResponse = null;
                this.bidPrice = 0;
                loadAd();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235199L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The buyer id comes from the GDT SDK with an empty options map; without it no bid
            // request can be built.
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
            // With no buyer id the error is recorded, but loadAd still runs, so the placement
            // loads without a bid price instead of failing outright.
            if (TextUtils.isEmpty(buyerId)) {
                setError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                loadAd();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235199L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // positionId is passed in two argument positions, and the request token is the app id
            // returned by getRequestToken; results are sent to the anonymous callback below.
            GdtBiddingSource.getInstance().requestBid(
                    getRequestToken(),
                    this.positionId,
                    buyerId,
                    this.positionId,
                    new BidCallback() {
                        // Callback results are moved onto the main thread before any loader state
                        // is touched, since loadAd and the listeners run from there.
                        private void postFailure(final String code, final String message) {
                            long currentTimeMillis = System.currentTimeMillis();
                            ThreadUtil.runOnMainThread(() -> notifyFailure(code, message));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235199L) {
                                System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The order is fixed: the fallback load starts first, then the error is
                        // recorded as code plus a separator plus the message, then the loss notice
                        // is sent.
                        private void notifyFailure(String code, String message) {
                            long currentTimeMillis = System.currentTimeMillis();
                            runFallback(RewardVideoAdSource.this);
                            dispatchFailure(RewardVideoAdSource.this,
                                    code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message);
                            // An empty string and count 0 make both the string and count
                            // placeholders become empty, and flag 4 marks this bid-failure path;
                            // compare flag 1 in onHigherLoaderReady.
                            requestWithPlaceholders("", 0, 4);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235199L) {
                                System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        private void handleResponse(final GDTS2SBiddingBean.Resp response) {
                            long currentTimeMillis = System.currentTimeMillis();
                            final String token = response.getToken();
                            List<GDTS2SBiddingBean.SeatBid> seatBidList = response.getSeatbidList();
                            // Only the first bid of the first seat is considered; an empty seat or
                            // bid list, or an exception while applying the bid, leaves this block
                            // and reaches the no-bid handling below.
                            noBid:
                            {
                                if (!seatBidList.isEmpty()) {
                                    List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                                    if (!bidList.isEmpty()) {
                                        GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                        if (String.valueOf(bid.getPrice()) != null) {
                                            try {
                                                // The raw bid price is divided by 100.0 before it is
                                                // applied; for example 1250 becomes 12.5.
                                                double bidPrice = bid.getPrice() / 100.0;
                                                dispatchBidResult(RewardVideoAdSource.this, token, bidPrice, bid.getNurl(), bid.getLurl());
                                            } catch (Exception e) {
                                                // 价格处理失败时按无竞价结果处理
                                                break noBid;
                                            }
                                            long l = System.currentTimeMillis() - currentTimeMillis;
                                            if (l > 1703229235199L) {
                                                System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                                            }
                                            // Returning here skips the failure path, so a usable
                                            // bid never triggers the fallback loadAd or the loss
                                            // notice.
                                            return;
                                        }
                                    }
                                }
                            }
                            // 512 is the code for a response without a usable bid, while 510 in
                            // onFailure marks a request that failed outright.
                            String errorCode = String.valueOf(512);
                            String errorMessage = lIIl.iIiil1(new byte[]{}, new byte[]{});
                            // A non-empty no-bid reason replaces the default code, and each
                            // recognized reason appends its own suffix to the base message; an
                            // unrecognized reason keeps the base message but still uses the reason
                            // as the code.
                            if (!TextUtils.isEmpty(response.getNbr())) {
                                errorCode = response.getNbr();
                                if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                } else if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage += lIIl.iIiil1(new byte[]{}, new byte[]{});
                                }
                            }
                            // Every no-bid outcome goes through postFailure, which means a
                            // fallback loadAd, an error record and a flag-4 loss notice on the
                            // main thread.
                            postFailure(errorCode, errorMessage);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235199L) {
                                System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        public void postResponse(final GDTS2SBiddingBean.Resp response) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The response is handled on the main thread, so handleResponse may
                            // run after the callback that delivered it has returned.
                            ThreadUtil.runOnMainThread(() -> handleResponse(response));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235199L) {
                                System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // A transport-level failure is reported with code 510 and goes through
                            // the same fallback path as a no-bid response.
                            postFailure(String.valueOf(510), errorMessage);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235199L) {
                                System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object response) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The response is cast without a check, so any object that is not a
                            // GDTS2SBiddingBean.Resp throws a ClassCastException here.
                            postResponse((GDTS2SBiddingBean.Resp) response);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235199L) {
                                System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            );
        } else {
            // When loadMode is not bidding, the bid state is reset just as in the non-single
            // bidding branch, and the ad loads directly.
            this.bidResponse = null;
            this.bidPrice = 0;
            loadAd();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onHigherLoaderReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends the loss notice with the hashed device id as the string value, lastPrice as the
        // count and flag 1; the notice is only sent in single-source bidding with a loss URL
        // present.
        requestWithPlaceholders(HashUtils.hashString(DeviceInfoUtils.getDeviceId(context)), this.lastPrice, 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerLoaderReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // The win notice is sent only when a win URL exists, loadMode is bidding and sourceMode is
        // single; a bidPrice of 0 fills the count placeholder with an empty string instead of "0".
        if (this.winNoticeUrl != null && this.loadMode == SourceMode.MODE_BIDDING && this.sourceMode == SourceMode.MODE_SINGLE) {
            // The replaced URL is written back to the field, so a second call finds no placeholder
            // left and sends the already filled URL again.
            this.winNoticeUrl = this.winNoticeUrl.replace(COUNT_PLACEHOLDER, this.bidPrice == 0 ? "" : String.valueOf(this.bidPrice));
            ((VolleyAdRequest) VolleyAdRequest.createBuilder(SdkBootstrap2.getApplication())
                    .setUrl(this.winNoticeUrl)
                    .setListener(response -> onBidResponse(response))
                    .setErrorListener(error -> onBidError(error))
                    .build()).execute();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBiddingMode() {
        long currentTimeMillis = System.currentTimeMillis();
        // True exactly when sourceMode is MODE_SINGLE; onBidLost and onBidWon act only when this
        // returns false.
        boolean z = this.sourceMode == SourceMode.MODE_SINGLE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The source type is decided entirely by AdSourceResolver from this instance.
        AdSourceType type = AdSourceResolver.resolveSourceType(this);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public void applyPrice(int basePrice, String bidToken) {
        long currentTimeMillis = System.currentTimeMillis();
        // Three cases: single-source bidding reports the stored bidPrice unless it is 0; other
        // bidding modes report basePrice divided by 100, so 1250 reports 12.5 and -1 reports
        // nothing; non-bidding modes parse bidToken as a number.
        if (this.loadMode == SourceMode.MODE_BIDDING) {
            if (this.sourceMode == SourceMode.MODE_SINGLE) {
                if (this.bidPrice != 0) {
                    this.reportEcpm(this.bidPrice);
                }
            } else if (basePrice != -1) {
                reportEcpm(basePrice / 100.0);
            }
        } else {
            try {
                // A null or non-numeric bidToken throws inside Double.valueOf and is swallowed, so
                // no eCPM is reported in that case.
                reportEcpm(Double.valueOf(bidToken));
            } catch (Exception ignored) {
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建 YLH RewardVideoAD 的工厂方法
     */
    public RewardVideoAD createRewardVideoAd(final Context pCtx, final String pID, final RewardVideoADListener pListener, final String pToken) {
        long currentTimeMillis = System.currentTimeMillis();
        // soundMode 0 leaves this null and uses the constructors without the Boolean; soundMode 1
        // maps to FALSE; any other non-zero value maps to TRUE.
        Boolean needDownloadConfirm = null;
        if (this.soundMode != 0) {
            if (this.soundMode == 1) {
                needDownloadConfirm = Boolean.FALSE;
            } else {
                needDownloadConfirm = Boolean.TRUE;
            }
        }

        RewardVideoAD video;
        // An empty or null token selects the constructors without a token; with a token but
        // soundMode 0, the Boolean argument is fixed at true, because that constructor needs one.
        if (TextUtils.isEmpty(pToken)) {
            if (needDownloadConfirm != null) {
                video = new RewardVideoAD(pCtx, pID, pListener, needDownloadConfirm);
            } else {
                video = new RewardVideoAD(pCtx, pID, pListener);
            }
        } else {
            if (needDownloadConfirm != null) {
                video = new RewardVideoAD(pCtx, pID, pListener, needDownloadConfirm, pToken);
            } else {
                video = new RewardVideoAD(pCtx, pID, pListener, true, pToken);
            }
        }
        // Every ad object built here gets server-side verification options carrying the user id
        // and the extra info from buildExtraInfo(true) as custom data.
        video.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(buildExtraInfo(true))
                .build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return video;
    }

    /**
     * 上报竞价结果的抽象方法
     */
    public abstract void reportBidResult(final String pToken, final int pStrategy);

    /**
     * 通知广告加载成功的抽象方法
     */
    public abstract void notifyLoaded();

    @Override
    public void onBidLost(AdLoader loaderManager) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's loss handling runs first; the subclass report follows only when bidding is
        // allowed and sourceMode is not single.
        super.onBidLost(loaderManager);
        if (canBid() && !isBiddingMode()) {
            // The competing loader's placement key, compared with a fixed string, chooses which of
            // two tokens is reported, together with lastPrice.
            this.reportBidResult(loaderManager.getAdSource().getPlacementKey().equals(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                    ? lIIl.iIiil1(new byte[]{}, new byte[]{})
                    : lIIl.iIiil1(new byte[]{}, new byte[]{}),
                    this.lastPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidWon(AdLoader loaderManager) {
        long currentTimeMillis = System.currentTimeMillis();
        // After the parent's win handling, notifyLoaded is called only under the same condition as
        // in onBidLost.
        super.onBidWon(loaderManager);
        if (canBid() && !isBiddingMode()) {
            this.notifyLoaded();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告加载（带占位符替换）
     */
    public void requestWithPlaceholders(final String pStr, final int pCount, int pFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires a loss URL, bidding loadMode and single sourceMode; otherwise the call does
        // nothing, including on the bid-failure path.
        if (this.lossNoticeUrl != null && this.loadMode == SourceMode.MODE_BIDDING && this.sourceMode == SourceMode.MODE_SINGLE) {
            // Example: pCount 0 puts an empty string where the count goes, and pCount 30 puts
            // "30"; the string and flag placeholders receive pStr and the flag's decimal text.
            String tempStr = this.lossNoticeUrl
                    .replace(COUNT_PLACEHOLDER, pCount == 0 ? "" : String.valueOf(pCount))
                    .replace(STRING_PLACEHOLDER, pStr)
                    .replace(FLAG_PLACEHOLDER, String.valueOf(pFlag));
            // Storing the filled URL means any later call reuses it without placeholders, so only
            // the first call's values reach the URL.
            this.lossNoticeUrl = tempStr;
            LogUtil.logInfo(this.logTag + lIIl.iIiil1(new byte[]{}, new byte[]{}),
                    lIIl.iIiil1(new byte[]{}, new byte[]{}) + this.lossNoticeUrl);
            ((VolleyAdRequest) VolleyAdRequest.createBuilder(SdkBootstrap2.getApplication())
                    .setUrl(this.lossNoticeUrl)
                    .setListener(response -> onAdResponse(response))
                    .setErrorListener(error -> onFetchError(error))
                    .build()).execute();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理额外配置信息
     */
    public void handleExtras(Map<String, Object> pMap) {
        long currentTimeMillis = System.currentTimeMillis();
        if (pMap != null) {
            // Only a String value under this key is copied into the ad info version; a null map, a
            // missing key or any other type leaves the version unchanged.
            Object val = pMap.get(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            if (val instanceof String) {
                getAdInfo().setVersion((String) val);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 RequestToken
     */
    public String getRequestToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // getAdSource() is cast to GdtSdkInitializer without a check, so this method is only
        // usable when the ad source is that initializer.
        String token = ((GdtSdkInitializer) getAdSource()).getInitializedAppId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        // Always reports the ad as valid, whatever its load state.
        return true;
    }

    public TextViewProvider wrapCallback(final TextViewProvider pCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new delegate is created on every call; the wrapped callback is passed through as
        // given.
        TextViewDelegate delegate = new TextViewDelegate(pCallback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return delegate;
    }

    public AdConfig wrapListener(final AdConfig pListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Like wrapCallback, this returns a fresh wrapper on each call.
        NativeAdViewWrapper wrapper = new NativeAdViewWrapper(pListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * 获取 Activity
     */
    public Activity getActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache is rebuilt when it was never set or when its Activity has been collected, so a
        // stale reference is replaced on the next call.
        if (this.activityRef == null || this.activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(this.context);
            if (activity == null) {
                // When the context does not resolve to an Activity, the current top Activity is
                // used, which can differ from the one that created the loader.
                activity = ActivityUtils.getTopActivity();
            }
            // A null result is still cached, but since get() then returns null, the next call
            // tries to resolve it again.
            this.activityRef = new WeakReference<>(activity);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229235199L) {
                System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return activity;
        } else {
            Activity activity = this.activityRef.get();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229235199L) {
                System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
    }

    /**
     * 检查是否有当前 Activity
     */
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        // May refresh activityRef as a side effect, because getActivity re-resolves a missing or
        // collected Activity.
        boolean z = this.getActivity() != null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235199L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
