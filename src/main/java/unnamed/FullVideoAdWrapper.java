/*
 * Loads, holds and shows one full-screen video ad from the TTAdSdk ad SDK for a configured
 * position, and passes the SDK's events to the shared adListener. loadAd builds a slot with
 * buildAdSlot3 and requests an ad. On success it stores the ad in fullVideoAd and builds
 * interactionListener; showAd later attaches both again and displays the ad, so showing has an
 * effect only after a successful load. getPosId uses the same slot to ask the SDK for a bidding
 * token. createAdObject walks the loaded ad's internal members by reflection to return a
 * JSONObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告包装类
 */
public class FullVideoAdWrapper extends CsjBiddingAd {
    /**
     * Assigned only in onFullScreenVideoAdLoad, so it stays null until a load succeeds, and showAd
     * does nothing while it is null.
     */
    public TTFullScreenVideoAd fullVideoAd;

    /**
     * Rebuilt on each successful load and kept so that showAd can attach the same listener again
     * right before displaying.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullVideoAdWrapper(
            Context context,
            AdLoaderBase2 loader,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            ViewState viewState,
            String posId
    ) {
        super(context, loader, configItem, listener, viewState, posId);
    }

    /**
     * The request is asynchronous: exactly one of onError or onFullScreenVideoAdLoad later reports
     * the outcome through adListener.
     */
    @Override
    public void loadAd() {
        TTAdNative adNative = createAdNative2();
        AdSlot adSlot = buildAdSlot3();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logError(
                        logTag,
                        this.toString() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                positionId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                positionId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                code +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                message
                );
                // prepareLoad runs before onAdFailed, so whatever it sets up in the base class is
                // already done when the listener reacts to the failure.
                prepareLoad();
                adListener.onAdFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtil.logInfo(
                        logTag,
                        this.toString() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                positionId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                positionId
                );
                fullVideoAd = ad;
                // The ad is stored first, so applyExtras and everything after it work on the newly
                // loaded ad through fullVideoAd.
                applyExtras(ad.getMediaExtraInfo());
                fullVideoAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.logInfo(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                positionId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                positionId
                        );
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        // Records the view state's URL with an empty JSON payload, or an empty
                        // string as the URL when viewState is null.
                        ActivityTracker2.getInstance(context).track(viewState != null ? viewState.getUrl() : "", new JSONObject());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.logInfo(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.logInfo(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (adListener != null) {
                            // Closing always reports onAdComplete and then onAdClosed, in that
                            // order, whether the video was watched to the end or skipped.
                            adListener.onAdComplete();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.logInfo(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        // The tracker is flushed only when the video plays to its end, not on skip
                        // or close.
                        ActivityTracker2.getInstance(context).flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.logInfo(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the interaction listener is attached, so a show
                // started from inside that callback still delivers show, click and close events.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // This overload is left empty; only the no-argument cached callback below logs
            // anything.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtil.logInfo(
                        logTag,
                        this.toString() +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        });
    }

    /**
     * Shared by loadAd and getPosId, so a load and a token request use the same settings: position
     * ID, a 500 by 500 express size, deep links and vertical orientation.
     */
    public final AdSlot buildAdSlot3() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                //设置期望模板广告的大小
                .setExpressViewAcceptedSize(
                        500.0f,
                        500.0f
                )
                //支持deeplink
                .setSupportDeepLink(true)
                //设置方向类型
                .setOrientation(TTAdConstant.VERTICAL)
                ;
        // The bid markup is attached only when bidAdm is non-empty; otherwise the slot is a plain
        // request by position ID.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(
                    bidAdm
            );
        }
        // The base-class extras are applied last, so they act after the settings above and just
        // before the slot is built.
        applyBuilderExtras(builder);
        return builder.build();
    }

    /**
     * 通过反射读取广告内部的JSON数据
     */
    @Override
    public Object createAdObject() throws Throwable {
        // Reads a field of the ad, then a field of that value, then invokes a method on the result
        // and casts it to JSONObject; a missing member or a result of another type propagates out
        // as the Throwable the method declares.
        return (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                fullVideoAd
                        )
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()
        )
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void showAd(Activity activity) {
        // Both the ad and the activity are required; if either is null nothing is shown and no
        // callback fires.
        if (fullVideoAd != null && activity != null) {
            // The listeners are set again on every show, so the ad reports through the interaction
            // listener built on the latest load.
            fullVideoAd.setDownloadListener(new AppDownloadListener());
            fullVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullVideoAd.showFullScreenVideoAd(
                    activity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                    null
            );
        }
    }

    /**
     * Reports ready without checking fullVideoAd, so callers may reach showAd before a load, where
     * the null check makes it do nothing.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getPosId() {
        // Returns a bidding token from the SDK's ad manager, built from the same slot that loadAd
        // uses, rather than positionId itself.
        return TTAdSdk.getAdManager().getBiddingToken(
                buildAdSlot3(),
                true,
                8
        );
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Tags this wrapper as the full-screen video source, whatever the position configuration
        // says.
        return AdSourceType.FULL_VIDEO;
    }
}
