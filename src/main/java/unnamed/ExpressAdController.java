/*
 * Requests a single native express ad from the TTAdSdk SDK, renders it, and places the rendered
 * view into a container from the inherited view state. loadAd runs asynchronously: the SDK load
 * callback keeps the first ad and sets an interaction listener. It then calls render(), and only
 * onRenderSuccess fills adView, adWidth and adHeight and reports the ad as loaded. showAd reads
 * that shared state, so it adds nothing until rendering has succeeded. createAdSlot is shared by
 * loadAd and getPosId, so the request and the bidding token describe the same slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
 * Bidding-capable express ad controller whose public fields are written from SDK callbacks on
 * their own schedule, so their values are only complete after onRenderSuccess has run.
 */
public class ExpressAdController extends CsjBiddingAd {

    /**
     * First ad from the load result; it is null before a successful load and after destroy, and
     * showAd and createAdObject both check for that.
     */
    public TTNativeExpressAd          expressAd;
    /**
     * Set only in onRenderSuccess; showAd attaches it only while it has no parent, which keeps a
     * second showAd call from adding it twice.
     */
    public View                       adView;
    /**
     * Pixel sizes converted from the dp values given to onRenderSuccess; they stay 0 until then,
     * and showAd falls back to default layout params when either is not positive.
     */
    public int                        adWidth;
    public int                        adHeight;
    /**
     * Kept in a field so showAd can attach the same listener again at display time.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener;

    public ExpressAdController(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem configItem, AdListener callback, ViewState viewState, String extra) {
        super(context, adSource, configItem, callback, viewState, extra);
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        // The request returns at once; failure, loaded and interaction events reach adListener
        // later through the callbacks below, never from loadAd itself.
        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String s) {
                long time = System.currentTimeMillis();
                // Records the SDK error code and message with setError, then passes the stored
                // error field to onAdFailed.
                setError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Unlike the interaction callbacks, this path calls adListener without a null
                // check, so a listener is expected to be present whenever a load fails.
                adListener.onAdFailed(error);
                long diff = System.currentTimeMillis() - time;
                if (diff > 1703229235547L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long time = System.currentTimeMillis();
                // A null or empty result counts as a failure, but setError is not called first, so
                // onAdFailed receives whatever the error field already holds.
                if (list == null || list.isEmpty()) {
                    adListener.onAdFailed(error);
                    long diff = System.currentTimeMillis() - time;
                    if (diff > 1703229235547L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches the ad count of 1 requested in
                // createAdSlot.
                expressAd = list.get(0);
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                // Routes SDK click, show and render events to adListener; the null checks let
                // clicks and shows arrive safely after the listener is cleared.
                expressAdInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long time = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long diff = System.currentTimeMillis() - time;
                        if (diff > 1703229235581L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long time = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long diff = System.currentTimeMillis() - time;
                        if (diff > 1703229235581L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long time = System.currentTimeMillis();
                        // A render failure is reported like a load error, so an ad whose data
                        // arrived but could not be drawn still ends in onAdFailed and never in
                        // onAdLoaded.
                        LogUtil.logError(ExpressAdController.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        ExpressAdController.this.setError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        ExpressAdController.this.adListener.onAdFailed(error);
                        long diff = System.currentTimeMillis() - time;
                        if(diff > 1703229235581L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long time = System.currentTimeMillis();
                        // Success is reported only after rendering, so adView and its size are
                        // already set when onAdLoaded runs.
                        adView = view;
                        adWidth = PerfTimer.dpToPx(v);
                        adHeight = PerfTimer.dpToPx(v1);
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long diff = System.currentTimeMillis() - time;
                        if (diff > 1703229235581L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be attached before render() is called, otherwise the render
                // result callbacks that store the view and report success would be missed.
                expressAd.setExpressInteractionListener(expressAdInteractionListener);
                expressAd.render();
                long diff = System.currentTimeMillis() - time;
                if (diff > 1703229235547L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long diff = System.currentTimeMillis() - time;
        if (diff > 1703229235574L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        // Releases the inherited state first, then the SDK ad; nulling expressAd makes a later
        // showAd skip the listeners and createAdObject return null, though adView itself is not
        // cleared.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long diff = System.currentTimeMillis() - time;
        if (diff > 1703229235574L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        // Without an activity nothing is attached and no adListener callback fires; only an error
        // is logged.
        if (activity == null) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - time;
            if (diff > 1703229235574L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (expressAd != null) {
            // The dislike callback needs the activity, which is only known at show time, so all
            // listeners are set here again.
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(expressAdInteractionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    long time = System.currentTimeMillis();
                    if (expressAd != null) {
                        // Choosing a dislike reason detaches the SDK's express view from its
                        // parent and reports the ad as closed; cancelling or showing the dislike
                        // dialog does nothing.
                        AdViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long diff = System.currentTimeMillis() - time;
                    if (diff > 1703229235566L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long time = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - time;
                    if (diff > 1703229235566L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long time = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - time;
                    if (diff > 1703229235566L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The view is attached only when rendering produced it, it has no parent yet, and a
        // container is available; otherwise showAd leaves the layout unchanged.
        if (adView != null && adView.getParent() == null && viewState != null && viewState.getContainer() != null) {
            final ViewGroup container = viewState.getContainer();
            // The ad goes into a full-width, wrap-content FrameLayout wrapper centered in the
            // container, and the ad is centered inside that wrapper.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout frameLayout = new FrameLayout(activity);
            params.gravity = Gravity.CENTER;
            container.addView(frameLayout, params);
            // With a known rendered size the view is given exactly that size; otherwise it is
            // added with FrameLayout's default parameters.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(adWidth, adHeight);
                params2.gravity = Gravity.CENTER;
                frameLayout.addView(adView, params2);
            } else {
                frameLayout.addView(adView);
            }
        }

        long diff = System.currentTimeMillis() - time;
        if (diff > 1703229235574L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot createAdSlot() {
        long time = System.currentTimeMillis();
        // Express width follows the container's inner width, or 320 when it is not known yet
        int expressWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            // For example, a 1080 px container with 20 px padding on each side gives 1040 px,
            // which pxToDp converts before it becomes the requested width.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                expressWidth = PerfTimer.pxToDp(width);
            }
        }

        // The height is left at 0 in the requested express size, and the actual rendered height
        // comes back through onRenderSuccess.
        AdSlot.Builder adBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320);
        // The bid payload is attached only when it is non-empty, so a load without bidding builds
        // a plain slot.
        if (!TextUtils.isEmpty(bidAdm)) adBuilder.withBid(bidAdm);
        // The inherited builder hook runs last, so it can override any of the settings made above.
        applyBuilderExtras(adBuilder);
        AdSlot result = adBuilder.build();
        long diff = System.currentTimeMillis() - time;
        if (diff > 1703229235574L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long time = System.currentTimeMillis();
        // There is no ad object before a successful load or after destroy, so null is returned.
        if (expressAd == null) {
            JSONObject result = null;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1703229235574L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Reads the ad's info object through two internal SDK fields and one method, by reflection
        Object wrappedAd = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adData = ReflectUtils.reflect(wrappedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject object = ReflectUtils.reflect(adData).method(methodName).get();
        long diff = System.currentTimeMillis() - time;
        if (diff > 1703229235574L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public String getPosId() {
        long time = System.currentTimeMillis();
        // Returns a bidding token, not a position id; a fresh slot is built on each call, so the
        // container width at that moment affects the token's slot.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1703229235574L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
