/*
 * Fetches a splash ad through the SplashAD SDK, passes its lifecycle callbacks on to the listener,
 * and later places it in the view state's container. loadAd builds the callback object and only
 * fetches, so showAd must follow for anything to appear; showing fails with code -500 when the
 * container or activity is unusable. The callbacks set splashAd, adLoaded and tickFinished, and
 * later calls read them. Bid outcomes go back to the SDK through notifyLoaded for a win and
 * reportBidResult for a loss, and extractJsonFromAd reads the loaded ad's JSON by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter2 extends RewardVideoAdSource {
    /**
     * Replaced on every loadAd and null before the first one, which is why notifyLoaded and
     * reportBidResult check it.
     */
    private SplashAD splashAd;
    /**
     * Set only by onADLoaded; onNoAD uses it to tell a failure after loading from a failure to
     * load, and reports the two differently.
     */
    private boolean adLoaded;

    /**
     * Limits onAdComplete to one call; nothing in this class clears it again.
     */
    private boolean tickFinished;


    public SplashAdAdapter2(final Context context, final AdLoaderBase2 loaderBase, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener listener, final ViewState viewState, final String str) {
        super(context, loaderBase, positionConfigItem, listener, viewState, str);
    }

    private void showSplashAd(final Activity activity) {
        final boolean hasContainer = viewState != null && viewState.getContainer() != null;
        final boolean activityAlive = (activity != null && !activity.isFinishing());
        // hasContainer is tested first, so getContainer() is never dereferenced when it is null;
        // the container must also be attached to a window and the activity alive.
        final boolean canShow = hasContainer && viewState.getContainer().isAttachedToWindow() && activityAlive;

        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}
                , new byte[]{}) + canShow);

        if (canShow) {
            this.splashAd.showAd(viewState.getContainer());
        } else {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            notifyError(-500, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            reportError(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        final SplashADListener splashListener = new SplashADListener() {
            @Override
            public void onADPresent() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(final AdError error) {
                // The defaults 500 and an empty message are used when the SDK passes a null error.
                int n = 500;
                String string = "";
                if (error != null) {
                    n = error.getErrorCode();
                    string = error.getErrorMsg();
                }
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}
                        , new byte[]{}) + n + StringDecoder.decode(new byte[]{}
                        , new byte[]{}) + string);
                prepareLoad();
                // After a successful load the failure is reported as an error; otherwise the
                // request is treated as a load failure and adListener.onAdFailed is called.
                if (adLoaded) {
                    SplashAdAdapter2.this.notifyError(n, string);
                    SplashAdAdapter2.this.reportError(n + StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + string);
                } else {
                    SplashAdAdapter2.this.requestWithPlaceholders("", 0, 3);
                    adListener.onAdFailed(n + StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + string);
                    prepareLoad();
                }
            }

            @Override
            public void onADTick(final long j) {
                // Signal the listener once when under a second remains
                if (j <= 900L && listener != null && !tickFinished) {
                    LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + j);
                    listener.onAdComplete();
                    tickFinished = true;
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            @Override
            public void onADLoaded(final long expireTimestamp) {
                // The price is applied before adLoaded is set and before listeners hear of the
                // load, so it is already known when onAdLoaded runs.
                applyPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                handleExtras(splashAd.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        };

        // An empty bidResponse makes a plain request; otherwise the token is passed on so the SDK
        // serves the bid ad, with the same 5000 argument in both cases.
        if (TextUtils.isEmpty(bidResponse)) {
            splashAd = new SplashAD(context, getPlacementId(), splashListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPlacementId(), splashListener, 5000, bidResponse);
        }
        // Only fetches; the ad reaches the screen when showAd puts it into the container.
        splashAd.fetchAdOnly();
    }

    @Override
    public void notifyLoaded() {
        if (splashAd != null) {
            // Sends the win with the stored bidPrice; does nothing if loadAd has not run.
            splashAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        // The ad object handed back is the JSON that reflection pulls out, so it fails the same
        // way when no ad is loaded.
        return extractJsonFromAd();
    }

    @Override
    public void showAd(Activity activity) {
        showSplashAd(activity);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    public boolean supportsPreload() {
        return true;
    }

    @Override
    public void reportBidResult(String reason, int price) {
        if (splashAd != null) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + getAdRequest().getPlacementId() + StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + reason + StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + price);
            // Reports the loss to the SDK with the caller's price and reason; skipped before any
            // load.
            splashAd.sendLossNotification(price, 1, reason);
        }
    }

    // Walks private fields of the SDK's ad object down to its JSON data
    public JSONObject extractJsonFromAd() throws Throwable {
        // The chain starts from splashAd's grandparent class, where the first field is declared.
        // Each later step reads a field from the previous object's own class, and the last step
        // reads from its superclass. A null anywhere throws at the next getClass(), so this only
        // works after a load.
        Object adData = ReflectUtils2.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        Object obj = ReflectUtils2.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        return (JSONObject) obj;
    }
}
