/*
 * Loads one draw-feed ad through the ad SDK and reports the outcome to the AdListener inherited
 * from CsjBiddingAd. loadAd requests ads for the slot from buildAdSlot. On success it keeps the
 * first ad in drawFeedAd, wraps it in a TtNativeAdWrapper stored as adWrapper, and fires
 * onAdLoaded. On an error or an empty list it runs prepare() and then calls onAdFailed. The static
 * helpers let the anonymous SDK callback reach the loader's inherited fields and methods. showAd,
 * createAdObject and destroy all work on drawFeedAd, so a successful load must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends CsjBiddingAd {

    /**
     * Only onDrawFeedAdLoad sets this field, from the first element of a non-empty list. It stays
     * null until then, and showAd and createAdObject expect it to be non-null.
     */
    public TTDrawFeedAd drawFeedAd;

    /**
     * Passes every argument through to CsjBiddingAd. Nothing is requested here; loadAd must be
     * called separately.
     */
    public DrawFeedAdLoader(Context context, AdLoaderBase2 baseAdConfig, PositionConfigBean.PositionConfigItem strategyResponse, AdListener adListener, ViewState viewState, String posIdOfSdk) {
        super(context, baseAdConfig, strategyResponse, adListener, viewState, posIdOfSdk);
    }

    /**
     * getListener, getAdListener and getCallbackListener all return the same loader.adListener
     * field, so they are interchangeable.
     */
    public static AdListener getListener(DrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * failLoad and failEmpty both hand the message straight to adListener.onAdFailed, so
     * adListener must be non-null on the failure paths.
     */
    public static void failLoad(DrawFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.adListener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdListener(DrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCallbackListener(DrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * resetState and clearOnEmpty both just call prepare(), and each runs before a failure is
     * reported.
     */
    public static void resetState(DrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.prepare();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper as the loader's adWrapper and returns the same object, so the assignment
     * can be used inline.
     */
    public static BaseNativeAd setAdView(DrawFeedAdLoader loader, BaseNativeAd nativeAdData) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = nativeAdData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    public static void clearOnEmpty(DrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.prepare();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the positionId field, not the bidding token that the instance getPosId override
     * produces.
     */
    public static String getPosId(DrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static void failEmpty(DrawFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.adListener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK delivers results to the anonymous listener later. loadAd returns right after
        // issuing the request, so success or failure is known only through adListener.
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // prepare() finishes before onAdFailed is called, so anything it does is complete
                // by the time the listener reacts.
                resetState(DrawFeedAdLoader.this);
                // The failure message joins the SDK error code, a fixed separator string and the
                // SDK's own message.
                failLoad(DrawFeedAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                LogUtil.logInfo(getPosId(DrawFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235562L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long startTime = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is kept. For example, if the SDK returns three ads,
                    // element 0 is used and the other two are not referenced.
                    drawFeedAd = list.get(0);
                    // The ad's media extra info is applied before the wrapper is built and before
                    // the listener hears of the load.
                    applyExtras(drawFeedAd.getMediaExtraInfo());
                    // 播放过程中控制弹出原生落地页时是否需要暂停
                    drawFeedAd.setCanInterruptVideoPlay(true);

                    // The wrapper receives the ad, the same adListener and this loader, and it
                    // becomes adWrapper.
                    setAdView(DrawFeedAdLoader.this, new TtNativeAdWrapper(drawFeedAd, getCallbackListener(DrawFeedAdLoader.this), DrawFeedAdLoader.this));

                    // onAdLoaded fires only when adListener is non-null, but the wrapper has been
                    // stored either way.
                    if (getListener(DrawFeedAdLoader.this) != null)
                        getAdListener(DrawFeedAdLoader.this).onAdLoaded();
                } else {
                    // A null or empty list is handled like an error: prepare() runs, then
                    // onAdFailed with a fixed message.
                    clearOnEmpty(DrawFeedAdLoader.this);

                    failEmpty(DrawFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235562L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads two nested fields of the SDK ad object by reflection, calls a method on the result
        // and casts what it returns to JSONObject. The field and method names come from
        // StringDecoder.decode. This throws if drawFeedAd is null or the SDK object's layout
        // differs.
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is destroyed first and the superclass cleanup runs after it. The drawFeedAd
        // reference itself is not cleared.
        if (null != drawFeedAd) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity goes to the SDK only when it is non-null. A null activity still leads to
        // showLoadedAd, but drawFeedAd must already be loaded.
        if (activity != null)
            drawFeedAd.setActivityForDownloadApp(activity);
        showLoadedAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the given view unchanged when it is already a VideoDrawAdView or when viewState has
     * no container. Otherwise it builds a new VideoDrawAdView in that container and styles it from
     * viewState.
     */
    public AdConfig buildView(AdConfig adApp) {
        long startTime = System.currentTimeMillis();
        AdConfig view = adApp;
        if (view instanceof VideoDrawAdView) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235546L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235546L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        VideoDrawAdView videoDrawAdView = new VideoDrawAdView(context, container);
        // getSizes supplies the gradient colours and a nonzero getIndex supplies the text colour.
        // A zero index keeps the view's default text colour.
        if (viewState.getSizes() != null) {
            videoDrawAdView.setGradientColors(viewState.getSizes());
        }

        if (viewState.getIndex() != 0) {
            videoDrawAdView.setTextColor(viewState.getIndex());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDrawAdView;
    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        // Returns a bidding token for the same slot built by buildAdSlot, not a position id. The
        // false and 9 arguments go to getBiddingToken unchanged.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
