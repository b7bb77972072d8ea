/*
 * Loads, renders and shows one express (template) banner ad from the TTAdSdk as a CsjBiddingAd.
 * loadAd builds an AdSlot from the container width and any bid adm, then requests a banner express
 * ad. When the ad arrives, the code keeps the first one, attaches an interaction listener and
 * renders it. A successful render reports onAdLoaded, while load errors and render failures move
 * on through loadNext. showAd later re-attaches that listener and a dislike callback and adds the
 * ad view to viewState's container; getPosId reuses the same slot builder for its bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生模板广告
 *
 */
public class TtNativeExpressAd extends CsjBiddingAd {

    /**
     * Holds the first ad of the latest successful load; it is null before loading and after
     * destroy, and showAd then does nothing.
     */
    public TTNativeExpressAd expressAd;
    // 原生模板广告渲染的高度
    public int expressHeight = 0;
    /**
     * Created on each successful load and kept so showAd can set it on the ad again before adding
     * the view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * All arguments go straight to CsjBiddingAd; the ad itself is requested only by loadAd.
     */
    public TtNativeExpressAd(Context context, AdLoaderBase2 adLoader,
                             PositionConfigBean.PositionConfigItem positionConfigItem, AdListener callback,
                             ViewState viewState, String reqId) {
        super(context, adLoader, positionConfigItem, callback, viewState, reqId);

    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot6();
        TTAdNative adNative = createAdNative2();
        // The slot asks for a single ad, and results arrive asynchronously on the listener below.
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // 加载广告失败回调
            @Override
            public void onError(int code, String msg) {
                // A load error is first recorded with setError, with the code and message joined
                // by a decoded string, then loadNext moves on.
                TtNativeExpressAd.notifyLoadFailed(TtNativeExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                TtNativeExpressAd.requestAd(TtNativeExpressAd.this);
            }

            // 加载完成回调
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result ends here: no ad is kept, and neither setError nor
                // loadNext is called.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1) in the slot.
                TtNativeExpressAd.this.expressAd = list.get(0);
                applyExtras(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadListener());
                //设置交互事件回调
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // The null check and the call read the same listener field through
                        // different helpers.
                        if (getClickCallbackRef(TtNativeExpressAd.this) != null) {
                            TtNativeExpressAd.getClickCallback(TtNativeExpressAd.this).onAdClicked();
                        }
                        LogUtil.logInfo(TtNativeExpressAd.getClickTag(TtNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        setExposed(TtNativeExpressAd.this, false);
                        setRendered(TtNativeExpressAd.this, false);
                        if (getExposeCallback(TtNativeExpressAd.this) != null) {
                            TtNativeExpressAd.getShowCallback(TtNativeExpressAd.this).onAdShowed();
                        }
                        LogUtil.logInfo(TtNativeExpressAd.getShowTag(TtNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure moves on with loadNext without calling setError.
                        TtNativeExpressAd.refreshAd(TtNativeExpressAd.this);
                        LogUtil.logError(TtNativeExpressAd.getRenderFailTag(TtNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, not when the ad list
                        // is returned.
                        if (TtNativeExpressAd.getCallback(TtNativeExpressAd.this) != null) {
                            TtNativeExpressAd.getLoadCallback(TtNativeExpressAd.this).onAdLoaded();
                        }
                        LogUtil.logInfo(TtNativeExpressAd.getRenderSuccessTag(TtNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // render leads to onRenderSuccess or onRenderFail in the listener set just above.
                expressAd.render();
            }
        });
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads two fields of the ad in turn by reflection, then calls a method on the result and
        // casts its return to JSONObject; any reflection failure propagates as the declared
        // Throwable.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return extraInfo;
    }

    @Override
    public void showAd(Activity activity) {
        // The view is added only when it has no parent, because Android's addView throws if the
        // child already has one; this also makes a repeated showAd do nothing while the ad is
        // attached.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null
                && viewState != null && viewState.getContainer() != null) {
            // The listeners are set again before display; interactionListener is the instance
            // built when the ad loaded.
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Picking a dislike reason first detaches the view, then reports onAdClosed;
                    // cancelling does nothing.
                    if (expressAd != null) {
                        AdViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (getDismissCallback(TtNativeExpressAd.this) != null) {
                        TtNativeExpressAd.getCloseCallback(TtNativeExpressAd.this).onAdClosed();
                    }
                }

                @Override
                public void onShow() {
                }
            });
            viewState.getContainer().addView(expressAd.getExpressAdView());
        }
    }


    public final AdSlot buildAdSlot6() {
        // This default of 320 is used when the container is missing or not yet laid out.
        int width = 320;

        if ( viewState != null && viewState.getContainer() != null) {
            ViewGroup adContainer = viewState.getContainer();
            // Example: a container 1080 px wide with 24 px padding on each side gives 1032, which
            // goes through PerfTimer.pxToDp; a width of 0 before layout keeps 320.
            int viewWidth = adContainer.getWidth() - adContainer.getPaddingStart() - adContainer.getPaddingEnd();
            if (viewWidth > 0) {
                width = PerfTimer.pxToDp(viewWidth);
            }
        }
        // 支持deepLink的开关
        final boolean SUPPORT_DEEP_LINK = true;
        // expressHeight is 0 unless changed elsewhere, and it is sent unchanged as the accepted
        // height; the image size is fixed at 640 by 320.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                //广告位ID
                .setCodeId(positionId)
                //是否支持deep link跳转
                .setSupportDeepLink(SUPPORT_DEEP_LINK)
                //请求广告数量
                .setAdCount(1)
                // 期望模板广告的大小
                .setExpressViewAcceptedSize(width, expressHeight)
                //设置广告宽高
                .setImageAcceptedSize(640, 320);
        // Only a non-empty adm is attached, so a request without a bid carries none.
        if (!TextUtils.isEmpty(bidAdm)) {
            // 传递竞价返回的 adm
            adSlotBuilder.withBid(bidAdm);
        }
        // applyBuilderExtras runs after all the settings above, just before build.
        applyBuilderExtras(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    public void destroy() {
        // The base class is torn down first; clearing expressAd afterwards makes a later showAd
        // skip display.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    // 返回 bidding token
    @Override
    public String getPosId() {
        // The token comes from a freshly built slot, so it reflects the current container width,
        // expressHeight and any bidAdm.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 1);
    }

    /**
     * refreshAd and requestAd are identical; both only call loadNext.
     */
    public static void refreshAd(TtNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.loadNext();
    }

    public static void notifyLoadFailed(TtNativeExpressAd ttNativeExpressAd, String msg) {
        ttNativeExpressAd.setError(msg);
    }

    /**
     * This helper and every other get...Callback helper below return the same listener field; each
     * get...Tag helper returns logTag.
     */
    public static AdListener getLoadCallback(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.listener;
    }

    /**
     * Writes shown and returns the value it was given; setRendered does the same for filled.
     */
    public static boolean setExposed(TtNativeExpressAd ttNativeExpressAd, boolean exposed) {
        ttNativeExpressAd.shown = exposed;
        return exposed;
    }

    public static boolean setRendered(TtNativeExpressAd ttNativeExpressAd, boolean rendered) {
        ttNativeExpressAd.filled = rendered;
        return rendered;
    }

    public static String getClickTag(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.logTag;
    }

    public static AdListener getClickCallback(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.listener;
    }

    public static AdListener getShowCallback(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.listener;
    }

    public static AdListener getExposeCallback(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.listener;
    }

    public static AdListener getClickCallbackRef(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.listener;
    }

    public static AdListener getCloseCallback(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.listener;
    }

    public static String getShowTag(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.logTag;
    }

    public static void requestAd(TtNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.loadNext();
    }

    public static String getRenderSuccessTag(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.logTag;
    }

    public static String getRenderFailTag(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.logTag;
    }

    public static AdListener getCallback(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.listener;
    }

    public static AdListener getDismissCallback(TtNativeExpressAd ttNativeExpressAd) {
        return ttNativeExpressAd.listener;
    }
}
