/*
 * Loads, renders, shows and releases one express draw-feed ad through the TTAdNative SDK as a
 * CsjBiddingAd subclass. loadAd builds an AdSlot sized to the host container or the app screen,
 * requests the ad, keeps the first item in expressAd, wires its callbacks and calls render. Show,
 * click and render-success events go to listener. Load errors and render failures go to
 * adListener.onAdFailed and call prepareLoad. showAd attaches the rendered view to the container,
 * createAdObject reads JSON from the SDK object by reflection, and destroy releases it. The static
 * helpers read fields or forward calls for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * positionId, bidResponse, viewState, listener, adListener and logTag come from the superclass
 * chain; this class only adds the loaded SDK ad.
 */
public class ExpressDrawFeedAd extends CsjBiddingAd {

    /**
     * Set only in onNativeExpressAdLoad and cleared in destroy, so it is null before a successful
     * load and after destroy; showAd checks for that, and createAdObject expects a loaded ad.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Passes every argument through unchanged; no request starts until loadAd is called.
     */
    public ExpressDrawFeedAd(Context context, AdLoaderBase2 loader, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState viewState, String logTag) {
        super(context, loader, item, listener, viewState, logTag);
    }


    /**
     * Returns once the request is handed to the SDK; results arrive later in the listener below,
     * so nothing after the loadExpressDrawFeedAd call may assume expressAd is set.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();

        AdSlot adSlot = createAdSlot();
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                // Logs the code and message, reports them joined into one string through
                // adListener.onAdFailed, then calls prepareLoad through retryLoadOnFailure.
                LogUtil.logError(getLogTag(ExpressDrawFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                reportError(ExpressDrawFeedAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                retryLoadOnFailure(ExpressDrawFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235540L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty list is not reported as a failure: onAdFailed is not called,
                // only prepareLoad through retryLoad.
                if (list == null || list.size() == 0) {
                    retryLoad(ExpressDrawFeedAd.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703229235540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The slot asks for one ad through setAdCount(1), so only the first element is
                // kept and any further items are ignored.
                expressAd = list.get(0);
                // Extras are applied before the callbacks and render, so they are in place before
                // any render result is reported.
                applyExtras(expressAd.getMediaExtraInfo());


                expressAd.setCanInterruptVideoPlay(true);

                expressAd.setDownloadListener(new AppDownloadListener());

                // This must stay before render(), so that the listener is attached before the
                // render callbacks can fire.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long start = System.currentTimeMillis();
                        // The null check uses getListener but the call uses getAdListener; both
                        // read the same listener field, so the check still guards the call.
                        if (getListener(ExpressDrawFeedAd.this) != null) {
                            getAdListener(ExpressDrawFeedAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1703229235541L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long start = System.currentTimeMillis();
                        if (getShowListener(ExpressDrawFeedAd.this) != null) {
                            getRenderListener(ExpressDrawFeedAd.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1703229235541L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long start = System.currentTimeMillis();
                        // Unlike onError, this path calls prepareLoad before reporting onAdFailed;
                        // both paths still end with one failure report and one prepareLoad.
                        LogUtil.logError(getRenderLogTag(ExpressDrawFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        retryLoadOnRenderFail(ExpressDrawFeedAd.this);
                        reportRenderError(ExpressDrawFeedAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1703229235541L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long start = System.currentTimeMillis();
                        // onAdLoaded fires only after rendering succeeds, not when the SDK returns
                        // the ad, so the listener is told the ad is loaded once its view exists.
                        if (getSuccessListener(ExpressDrawFeedAd.this) != null) {
                            getLoadedListener(ExpressDrawFeedAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1703229235541L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The outcome arrives through onRenderSuccess or onRenderFail above.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235540L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only forwards to prepareLoad; retryLoad, retryLoadOnFailure and retryLoadOnRenderFail have
     * identical bodies and differ only in which callback uses them.
     */
    public static void retryLoad(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.prepareLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportError and reportRenderError both pass the string to adListener.onAdFailed; adListener
     * is a separate field from listener, which the getters below read.
     */
    public static void reportError(ExpressDrawFeedAd ad, String s) {
        long start = System.currentTimeMillis();
        ad.adListener.onAdFailed(s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The six getters getListener, getAdListener, getRenderListener, getShowListener,
     * getLoadedListener and getSuccessListener all return the same listener field; each callback
     * uses one for its null check and another for its call.
     */
    public static AdListener getListener(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener ret = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getAdListener(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener ret = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    public static void retryLoadOnFailure(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.prepareLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * getLogTag and getRenderLogTag both return logTag, so load errors and render errors are
     * logged under the same tag.
     */
    public static String getLogTag(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        String ret = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getRenderListener(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener ret = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getShowListener(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener ret = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void retryLoadOnRenderFail(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.prepareLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderLogTag(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        String ret = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    public static AdListener getLoadedListener(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener ret = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getSuccessListener(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener ret = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    public static void reportRenderError(ExpressDrawFeedAd ad, String s) {
        long start = System.currentTimeMillis();
        ad.adListener.onAdFailed(s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    // Walks two private fields of the SDK ad object by reflection and invokes a method returning JSON
    @Override
    public Object createAdObject() throws Throwable {
        // Depends on the SDK's internal field and method names; if one is absent, the ReflectUtils
        // call throws and the exception leaves this method.
        long start = System.currentTimeMillis();
        Object sdkNativeAd = ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object tmp = ReflectUtils.reflect(sdkNativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The cast assumes the reflected method returns a JSONObject; any other type throws
        // ClassCastException.
        JSONObject t = (JSONObject) ReflectUtils.reflect(tmp)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The superclass cleanup runs first; then the SDK ad is destroyed and the field nulled, so
        // a later showAd or a second destroy skips it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity host) {
        long start = System.currentTimeMillis();
        // The parent check stops the same view from being added twice, since ViewGroup.addView
        // throws if the child already has a parent; with no viewState or container, nothing is
        // shown and no error is reported.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (viewState != null) {
                if (viewState.getContainer() != null) {
                    viewState.getContainer().addView(expressAd.getExpressAdView());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot createAdSlot() {
        long start = System.currentTimeMillis();
        // Starts from the app screen size and switches to the container's size only when both
        // width and height are positive; for example, a container not yet laid out reports 0x0, so
        // a 1080x2340 screen size is kept.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                if (w > 0 && h > 0) {
                    width = w;
                    height = h;
                }
            }
        }

        // The express view size is converted with PerfTimer.pxToDp, while the image size is passed
        // in raw pixels.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PerfTimer.pxToDp(width), PerfTimer.pxToDp(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // A non-empty bidResponse makes this a bid-based request through withBid; a null or empty
        // one leaves a plain request.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.withBid(bidResponse);
        }
        // Runs last, so it can override any setting above before build().
        applyBuilderExtras(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns a bidding token from TTAdManager for a freshly built slot rather than positionId;
     * since it calls createAdSlot, the token reflects the current container size and bidResponse.
     */
    @Override
    public String getPosId() {
        long start = System.currentTimeMillis();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        String str = ttAdManager.getBiddingToken(createAdSlot(), true, 9);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
