/*
 * Loads and shows an interstitial template ad through the TTAdSdk and passes the SDK's callbacks
 * on to the AdListener inherited from CsjBiddingAd. loadAd builds a slot with buildAdSlot8 and
 * requests one ad. The first result is kept in expressAd, an interaction listener is attached, and
 * render is called; onAdLoaded is reported only once rendering succeeds. showAd later attaches the
 * same listener again and displays the ad on an Activity, and destroy releases it. getPosId uses
 * the same slot settings to ask the SDK for a bidding token, and the static helpers give the
 * anonymous callbacks access to the inherited listener, tag and error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressAdLoader extends CsjBiddingAd {
    /**
     * Set only by a successful load callback with a non-empty list, and cleared by destroy. showAd
     * checks it for null, but createAdObject assumes it is already set.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created once per successful load and reused by showAd, so show, click, dismiss and render
     * events after showing reach the same handlers.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Copied from the position config when the object is built. buildAdSlot8 maps 52, 53 and 54 to
     * template heights and any other value to 0.
     */
    public int adStyle;

    public ExpressAdLoader(Context context, AdLoaderBase2 adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState viewBinder, String adIdTag) {
        super(context, adLoader, positionConfigItem, listener, viewBinder, adIdTag);
        // The style is read here once, so positionConfigItem must be non-null, and later edits to
        // the config item do not change this loader.
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Returns the inherited adListener as it is. The callbacks call it with ExpressAdLoader.this,
     * and it may return null.
     */
    public static AdListener getShowListener(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the message with setError so that a later notify call can pass it to onAdFailed.
     * onError calls this before notifyFailure, and that order is what puts the current message
     * into the report.
     */
    public static void notifyError(ExpressAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForRenderFail(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the stored error to onAdFailed without checking adListener for null, unlike the
     * dismiss, show, click and render-success paths. onRenderFail does not call setError first, so
     * the error sent is whatever was stored earlier.
     */
    public static void notifyRenderFailed(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.adListener.onAdFailed(loader.error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other "Ref" helpers return the same field as their non-Ref partners. Callers
     * use one for the null check and the other for the call, so both always see the same listener.
     */
    public static AdListener getShowListenerRef(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForError(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getLoadListener(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadListenerRef(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used when the load callback gets a null or empty list. No new error is stored on that path,
     * so onAdFailed receives the value already held in error.
     */
    public static void notifyLoadFailed(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.adListener.onAdFailed(loader.error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCloseListenerRef(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called from onError right after notifyError, so the listener receives the code and message
     * just stored.
     */
    public static void notifyFailure(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.adListener.onAdFailed(loader.error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForShow(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getClickListenerRef(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForDismiss(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagForClick(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void loadAd() {
        // The request is asynchronous: this method returns before either callback runs, so nothing
        // is loaded or rendered when it returns.
        long startTime = System.currentTimeMillis();
        // A new slot is built for each load, so the current bidAdm and adStyle are always used.
        AdSlot adSlot = buildAdSlot8();
        createAdNative2()
                .loadInteractionExpressAd(
                        adSlot,
                        new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int i, String s) {
                                long startTime = System.currentTimeMillis();
                                // Logs the SDK error code and message under the loader's tag
                                // before the failure is reported.
                                LogUtil.logError(getTagForError(ExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                                // The stored error joins the numeric code and the message, so
                                // listeners get both in one string.
                                notifyError(ExpressAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                                notifyFailure(ExpressAdLoader.this);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1703229235559L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public
                            void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                long startTime = System.currentTimeMillis();
                                // A null or empty list is treated as a failure and falls through
                                // to notifyLoadFailed below.
                                if (list != null && list.size() != 0) {
                                    // Only the first ad is used, which matches the single ad
                                    // requested by setAdCount(1) in buildAdSlot8.
                                    expressAd = list.get(0);
                                    // The media extra info is passed to applyExtras before any
                                    // listener is attached or render is called.
                                    applyExtras(expressAd.getMediaExtraInfo());
                                    expressAd.setDownloadListener(new AppDownloadListener());
                                    interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                                        @Override
                                        public void onAdDismiss() {
                                            long startTime = System.currentTimeMillis();
                                            LogUtil.logInfo(getTagForDismiss(ExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            // Dismissal is forwarded as onAdClosed only when a
                                            // listener is present; otherwise it is only logged.
                                            if (getCloseListenerRef(ExpressAdLoader.this) != null) {
                                                getCloseListener(ExpressAdLoader.this).onAdClosed();
                                            }
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1703229235564L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }

                                        @Override
                                        public void onRenderFail(
                                                View view, String s, int i) {
                                            long startTime = System.currentTimeMillis();
                                            LogUtil.logError(getTagForRenderFail(ExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                                            // A render failure is the second way a load can fail
                                            // after the list arrives, so listeners may get
                                            // onAdFailed instead of onAdLoaded.
                                            notifyRenderFailed(ExpressAdLoader.this);
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1703229235564L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }

                                        @Override
                                        public void onRenderSuccess(View view, float width, float height) {
                                            long startTime = System.currentTimeMillis();
                                            // onAdLoaded fires here, after rendering, not when the
                                            // list arrives. So a listener told "loaded" can show a
                                            // ready view right away.
                                            if (getLoadListenerRef(ExpressAdLoader.this) != null) {
                                                getLoadListener(ExpressAdLoader.this).onAdLoaded();
                                            }
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1703229235564L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }

                                        @Override
                                        public void onAdClicked(View view, int i) {
                                            long startTime = System.currentTimeMillis();
                                            LogUtil.logInfo(getTagForClick(ExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            // Clicks are logged every time but forwarded only when
                                            // a listener exists.
                                            if (getClickListenerRef(ExpressAdLoader.this) != null) {
                                                getClickListener(ExpressAdLoader.this).onAdClicked();
                                            }
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1703229235564L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }

                                        @Override
                                        public
                                        void onAdShow(View view, int i) {
                                            long startTime = System.currentTimeMillis();
                                            LogUtil.logInfo(getTagForShow(ExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            // A show is forwarded as onAdShowed only when a
                                            // listener exists.
                                            if (getShowListenerRef(ExpressAdLoader.this) != null) {
                                                getShowListener(ExpressAdLoader.this).onAdShowed();
                                            }
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1703229235564L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }
                                    };
                                    // The listener must be attached before render, because render
                                    // reports its result through onRenderSuccess or onRenderFail
                                    // on this listener.
                                    expressAd.setExpressInteractionListener(interactionListener);

                                    // 模板广告返回后，需要调用此方法，完成绘制
                                    expressAd.render();
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1703229235559L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // This return keeps the success path from falling through to
                                    // notifyLoadFailed.
                                    return;
                                }
                                notifyLoadFailed(ExpressAdLoader.this);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1703229235559L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a private field of the SDK ad object by reflection, calls a no-argument method on
        // that field's value, and returns the JSONObject it produces. Any failure is thrown to the
        // caller as a Throwable: a null expressAd, a missing field or method, a null field value,
        // or a result that is not a JSONObject (ClassCastException).
        long startTime = System.currentTimeMillis();
        Field declaredField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is private; without it, get throws IllegalAccessException.
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(expressAd);
        // getClass is called on the value itself, so a null field value throws
        // NullPointerException here.
        Class<?> valueClass = fieldValue.getClass();
        Method declaredMethod = valueClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        JSONObject extraInfo = (JSONObject) declaredMethod.invoke(fieldValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is destroyed first. Then the SDK ad is released and set to null, so a later
        // showAd does nothing and calling destroy again does not touch the released ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity act) {
        long startTime = System.currentTimeMillis();
        // Showing does nothing, silently, if no ad has been loaded, if the ad was destroyed, or if
        // act is null; no failure is reported.
        if (expressAd != null && act != null) {
            // 设置广告互动监听回调
            expressAd.setDownloadListener(new AppDownloadListener());
            // The listener from the load is attached again, so show, click and dismiss callbacks
            // still reach adListener.
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(act);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final
    AdSlot buildAdSlot8() {
        // The template is always 350 dp wide, and its height comes from adStyle. For example,
        // style 52 gives 350x350, style 53 gives 350x525, style 54 gives 350x232, and any other
        // style gives height 0. The image size is fixed at 640x320.
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder =
                new AdSlot.Builder()
                        .setCodeId(positionId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        // 模板信息流期望模板宽高，单位dp
                        .setExpressViewAcceptedSize(
                                350,
                                adStyle == 52 ? 350 :
                                        (adStyle == 53 ? 525 :
                                                (adStyle == 54 ? 232 :
                                                        0)))
                        .setImageAcceptedSize(640, 320);
        // A bid is attached only when bidAdm is neither null nor empty; otherwise the slot makes a
        // plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after withBid and just before build, so any settings applied there are added on top
        // of everything set above.
        applyBuilderExtras(builder);

        AdSlot result = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPosId() {
        // Returns a bidding token from the SDK's ad manager, not a position id. It is built from
        // the same slot as loadAd, so any bidAdm already set goes into the request too.
        long startTime = System.currentTimeMillis();
        String result =
                TTAdSdk.getAdManager()
                        .getBiddingToken(buildAdSlot8(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
