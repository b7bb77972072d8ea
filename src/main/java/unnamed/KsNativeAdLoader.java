/*
 * Loads one native ad from KsAdSDK for a configured slot and hands it to the bidding adapter base
 * class. loadAd passes requestAd to runWhenReady. requestAd builds a KsScene and asks the SDK load
 * manager for ads. On failure or an empty result, the callback destroys this loader and reports an
 * error. On success it stores the first ad in nativeAd, wraps it as adWrapper and tells the
 * listener it loaded. createAdObject reads data out of that stored ad, so it depends on a prior
 * successful load. The static helpers let the anonymous callback reach this instance's fields and
 * inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KuaishouBiddingAdapter {
    /**
     * Null until onNativeAdLoad accepts a result. createAdObject dereferences it, so calling that
     * method before a successful load throws NullPointerException.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdLoaderBase2 adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, ViewState viewState, String slotId) {
        super(context, adLoader, positionConfig, listener, viewState, slotId);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The request is handed to the inherited runWhenReady instead of being issued here, so the
        // base class decides when it runs. loadAd returns without waiting for any result.
        runWhenReady(() -> requestAd());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd() {
        long start = System.currentTimeMillis();
        // A fresh scene is built from the inherited builder on every request.
        KsScene scene = buildSceneBuilder().build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int statusCode, String message) {
                long start = System.currentTimeMillis();
                // The log entry is tagged with this loader's positionId.
                LogUtil.logInfo(getSlotId(KsNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The loader is destroyed before the error is reported, so anything notified of
                // the error sees an already torn-down loader.
                release(KsNativeAdLoader.this);
                // The reported message is the status code, then a constant string, then the SDK
                // message. For example, code 40003 with message m gives "40003", then the
                // constant, then m.
                notifyErrorMessage(KsNativeAdLoader.this, statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235431L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {
                long start = System.currentTimeMillis();
                // Only the first element is ever used, and any further ads are dropped. A null
                // list, an empty list and a null first element are all treated as no fill:
                // destroy, then report an error.
                if (ksNativeAds == null || ksNativeAds.isEmpty() || ksNativeAds.get(0) == null) {
                    cleanup(KsNativeAdLoader.this);
                    notifyError(KsNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703229235431L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                setNativeAd(KsNativeAdLoader.this, ksNativeAds.get(0));
                // handleExtras receives the ad's media extra info before the wrapper is created.
                handleExtras(getNativeAd(KsNativeAdLoader.this).getMediaExtraInfo());
                // The wrapper pairs the stored SDK ad with the same listener that load results go
                // to.
                setPendingResult(KsNativeAdLoader.this, new KuaishouNativeAd(getNativeAd(KsNativeAdLoader.this), getCallback(KsNativeAdLoader.this)));
                // getAdListener and getLoadListener both read the same listener field, so this
                // null check guards the onAdLoaded call.
                if (getAdListener(KsNativeAdLoader.this) != null) {
                    getLoadListener(KsNativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235431L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // The AdInfo is only reachable through a private field of the SDK's ad object
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without setAccessible, field.get on a non-public field throws IllegalAccessException.
        field.setAccessible(true);
        AdInfo infoData = (AdInfo) field.get(nativeAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoData;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The activity is not used. Showing consists only of signalling onAdShow on the inherited
        // adListener.
        adListener.onAdShow();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Stores the wrapper in the inherited adWrapper field and returns its argument unchanged.
     */
    public static BaseNativeAd setPendingResult(KsNativeAdLoader ksNativeAdLoader, BaseNativeAd baseNativeAd) {
        long start = System.currentTimeMillis();
        ksNativeAdLoader.adWrapper = baseNativeAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    /**
     * Calls destroy. It is used on the no-fill path, while release does the same on the SDK-error
     * path.
     */
    public static void cleanup(KsNativeAdLoader ksNativeAdLoader) {
        long start = System.currentTimeMillis();
        ksNativeAdLoader.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad it stored so the call can be used inside an expression.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader ksNativeAdLoader, KsNativeAd ksNativeAd) {
        long start = System.currentTimeMillis();
        ksNativeAdLoader.nativeAd = ksNativeAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Returns the inherited positionId, used as the log tag in onError.
     */
    public static String getSlotId(KsNativeAdLoader ksNativeAdLoader) {
        long start = System.currentTimeMillis();
        String slotId = ksNativeAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static KsNativeAd getNativeAd(KsNativeAdLoader ksNativeAdLoader) {
        long start = System.currentTimeMillis();
        KsNativeAd ad = ksNativeAdLoader.nativeAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Forwards to reportError. notifyError does the same and is the one used on the no-fill path.
     */
    public static void notifyErrorMessage(KsNativeAdLoader ksNativeAdLoader, String errorMessage) {
        long start = System.currentTimeMillis();
        ksNativeAdLoader.reportError(errorMessage);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getLoadListener, getCallback and getAdListener all return the same inherited listener field.
     */
    public static AdListener getLoadListener(KsNativeAdLoader ksNativeAdLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = ksNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void notifyError(KsNativeAdLoader ksNativeAdLoader, String errorMessage) {
        long start = System.currentTimeMillis();
        ksNativeAdLoader.reportError(errorMessage);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCallback(KsNativeAdLoader ksNativeAdLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = ksNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getAdListener(KsNativeAdLoader ksNativeAdLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = ksNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void release(KsNativeAdLoader ksNativeAdLoader) {
        long start = System.currentTimeMillis();
        ksNativeAdLoader.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
