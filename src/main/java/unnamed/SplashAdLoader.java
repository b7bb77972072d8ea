/*
 * Loads and shows a splash-screen ad through KsAdSDK, and reports each stage to listeners
 * inherited from the base adapter. loadAd hands the request to runWhenReady. The SDK's load
 * callback then either stores the returned KsSplashScreenAd and signals onAdLoaded, or destroys
 * this loader and reports the failure. showAd needs that stored ad and a container from viewState;
 * it asks the SDK for a view, attaches it, and forwards click, show, end, skip and show-error
 * events. createAdObject pulls the first AdInfo out of the stored ad by reflection, and the static
 * helpers read or write positionId, listener and splashScreenAd for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class SplashAdLoader extends KuaishouBiddingAdapter {

    /**
     * Null until a load succeeds, and set only through setSplashScreenAd with a non-null ad.
     * showAd checks it for null, but createAdObject calls getClass on it directly, so
     * createAdObject expects a successful load to have happened first.
     */
    private KsSplashScreenAd splashScreenAd;

    /**
     * Returns the inherited positionId and serves as the log tag when the ad starts showing. Each
     * *PositionId helper in this class returns this same field; they differ only in which callback
     * calls them.
     */
    public static String getShowPositionId(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = splashAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Log tag for the SDK's load-error callback.
     */
    public static String getLoadPositionId(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = splashAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Log tag for the click callback.
     */
    public static String getClickPositionId(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = splashAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Reports a load failure through adListener, a different inherited field from listener, which
     * the success and show events use. onError calls it after the loader has already been
     * destroyed.
     */
    public static void notifyLoadFailure(SplashAdLoader splashAdLoader, String s) {
        long startTime = System.currentTimeMillis();
        splashAdLoader.adListener.onAdFailed(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same forwarding to adListener.onAdFailed, used when the SDK reports a load with a null ad.
     */
    public static void notifyLoadFailureWithMessage(SplashAdLoader splashAdLoader, String s) {
        long startTime = System.currentTimeMillis();
        splashAdLoader.adListener.onAdFailed(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns listener. onAdShowStart uses getShowListener for the null check and this method for
     * the call, so both must keep returning the same field or the check would not guard the call.
     */
    public static AdListener getShowCallback(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Null-check half of the show-start pair; see getShowCallback.
     */
    public static AdListener getShowListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Null-check half of the click pair. getClickListener supplies the object actually called, so
     * both must read the same field.
     */
    public static AdListener getClickListenerCheck(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Log tag for the show-end callback.
     */
    public static String getClosePositionId(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = splashAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores the ad on the given loader and returns the same reference, so a caller could chain on
     * it. The load callback ignores the return value.
     */
    public static KsSplashScreenAd setSplashScreenAd(SplashAdLoader splashAdLoader, KsSplashScreenAd ksSplashScreenAd) {
        long startTime = System.currentTimeMillis();
        splashAdLoader.splashScreenAd = ksSplashScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ksSplashScreenAd;
    }

    /**
     * Null-check half of the show-end pair, matched with getCloseCallback.
     */
    public static AdListener getCloseListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Read back right after setSplashScreenAd in the load callback, so there it returns the ad
     * that was just stored.
     */
    public static KsSplashScreenAd getSplashScreenAd(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        KsSplashScreenAd result = splashAdLoader.splashScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Log tag for the successful-load callback, which logs the ad object itself.
     */
    public static String getRequestPositionId(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = splashAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Log tag for the show-error callback.
     */
    public static String getErrorPositionId(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = splashAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Object that receives onAdClosed when the ad finishes showing; it must be the same listener
     * getCloseListener checked.
     */
    public static AdListener getCloseCallback(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Log tag for the skip callback.
     */
    public static String getSkipPositionId(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = splashAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Calls the inherited destroy. onError uses it before reporting failure.
     */
    public static void releaseAd(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        splashAdLoader.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Also calls destroy; the null-ad branch of the load callback uses it.
     */
    public static void destroyAd(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        splashAdLoader.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Null-check half of the load pair. getLoadCallback supplies the object that gets onAdLoaded.
     */
    public static AdListener getAdLoadListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns listener for the onAdLoaded call that follows a non-null check through
     * getAdLoadListener.
     */
    public static AdListener getLoadCallback(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Receives onAdClicked after getClickListenerCheck found the listener non-null.
     */
    public static AdListener getClickListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Null-check half of the skip pair.
     */
    public static AdListener getSkipListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Receives onAdClosed on a skip, so the listener cannot tell a skip from a normal end.
     */
    public static AdListener getSkipCloseListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener result = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * All arguments go to the base adapter. This class adds no state of its own until a splash ad
     * loads.
     */
    public SplashAdLoader(Context varContext, AdLoaderBase2 varAdLoader, PositionConfigBean.PositionConfigItem varPositionConfigItem, AdListener varLoadCallback, ViewState varContainerHolder, String varPositionId) {
        super(varContext, varAdLoader, varPositionConfigItem, varLoadCallback, varContainerHolder, varPositionId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK request is not made directly. It runs only when the base class's runWhenReady
        // invokes this lambda, and that decides when, or whether, the load starts.
        runWhenReady(() -> {
            this.requestSplashAd();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void requestSplashAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the inherited buildSceneBuilder. Results arrive asynchronously in
        // the listener below, not as a return value, so loadAd returns before any callback fires.
        KsAdSDK.getLoadManager().loadSplashScreenAd(this.buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message under the position id.
                LogUtil.logError(getLoadPositionId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The loader is destroyed before failure is reported, so whatever the failure
                // listener does next sees an already destroyed loader.
                releaseAd(SplashAdLoader.this);
                // The failure text joins the numeric code and the SDK message. For code 40003 with
                // message "no ad", both appear in the string passed to onAdFailed.
                notifyLoadFailure(SplashAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onRequestResult(int i) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getRequestPositionId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is treated like a load error: destroy, then report failure.
                // splashScreenAd stays null, so a later showAd does nothing.
                if (ksSplashScreenAd == null) {
                    destroyAd(SplashAdLoader.this);
                    notifyLoadFailureWithMessage(SplashAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235433L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // The ad must be stored before onAdLoaded fires, because a listener that
                    // reacts by calling showAd needs splashScreenAd to be non-null.
                    setSplashScreenAd(SplashAdLoader.this, ksSplashScreenAd);
                    // The ad's media extra info goes to the inherited handleExtras before the load
                    // listener is told, so that step always runs ahead of onAdLoaded.
                    handleExtras(getSplashScreenAd(SplashAdLoader.this).getMediaExtraInfo());
                    // With no listener, the ad stays stored but nobody is notified of the load.
                    if (getAdLoadListener(SplashAdLoader.this) != null) {
                        getLoadCallback(SplashAdLoader.this).onAdLoaded();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235433L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public Object createAdObject() throws Throwable {
        AdInfo info = null;
        long startTime = System.currentTimeMillis();
        // The ad template is only reachable through a private field of the SDK's ad object
        Field field = splashScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets the reflective read below get past Java access checks on that field.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an
        // AdTemplate, and that exception also propagates to the caller.
        AdTemplate template = (AdTemplate) field.get(splashScreenAd);
        // A null template or an empty adInfoList leaves info null, so the method returns null
        // rather than throwing. If the list holds three entries, only index 0 is returned.
        if (template != null && template.adInfoList.size() > 0) {
            info = template.adInfoList.get(0);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return info;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If no ad has loaded, or viewState or its container is missing, the call does nothing and
        // no listener hears of it.
        if (splashScreenAd != null && this.viewState != null && this.viewState.getContainer() != null) {
            showAdView(activity, this.viewState.getContainer());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void showAdView(Activity activity, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        // The SDK builds the ad view for this activity. Every event below comes from the
        // interaction listener passed here, so events are only reported for views created through
        // this call.
        View adView = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                // Logs the click before notifying, so the log entry appears even when no listener
                // is set.
                LogUtil.logInfo(getClickPositionId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(SplashAdLoader.this) != null) {
                    getClickListener(SplashAdLoader.this).onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235434L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getClosePositionId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(SplashAdLoader.this) != null) {
                    getCloseCallback(SplashAdLoader.this).onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235434L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdShowError(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getErrorPositionId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Only listeners that implement AdListener2 hear about show errors. The code and
                // message are wrapped in a TypedLabel, and a plain AdListener gets no signal at
                // all.
                if (SplashAdLoader.this.listener instanceof AdListener2) {
                    ((AdListener2) SplashAdLoader.this.listener).onAdShowFailed(new TypedLabel(i, s));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235434L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getShowPositionId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(SplashAdLoader.this) != null) {
                    getShowCallback(SplashAdLoader.this).onAdShowed();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235434L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getSkipPositionId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListener(SplashAdLoader.this) != null) {
                    getSkipCloseListener(SplashAdLoader.this).onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235434L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235434L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235434L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235434L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        // If the SDK returns no view, nothing is attached and no error is reported to any
        // listener.
        if (adView != null) {
            // addView appends the ad view to the container and leaves any existing children in
            // place, so earlier content is not removed here.
            container.addView(adView);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
