/*
 * Loads and shows one full-screen interstitial from the Tencent GDT SDK for the surrounding ad
 * layer, and relays the SDK's callbacks to the AdListener that the base class holds. loadAd builds
 * the SDK object, with the bid response when one is set, and starts the load. On receive, the base
 * class gets the eCPM and extra info, loadSucceeded is set and a media listener is attached. On
 * no-fill, the source is released and a failure is reported. Bid outcomes go back to the SDK as
 * win or loss notifications, and createAdObject pulls the ad's JSON out of the SDK's private
 * fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Each method times itself from a start stamp. It prints the elapsed milliseconds and a decoded
 * message only when that time exceeds the constant threshold, and the result is computed before
 * that check, so the check does not change what is returned.
 */
public class GdtInterstitialAd2 extends RewardVideoAdSource {
    /**
     * Set only by loadAd, and never cleared here. showAd, notifyLoaded, reportBidResult and
     * destroy skip their SDK call while it is null, but extractAdInfo dereferences it directly and
     * would throw.
     */
    private UnifiedInterstitialAD unifiedAd;
    /**
     * This accessor and the other listener getters all return the same inherited listener field.
     * The callbacks call a "check" getter to test for null and then a second getter to invoke it,
     * so both calls read one field.
     */
    public static AdListener getLoadCheckListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    public static AdListener getCloseCheckListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    public static AdListener getLoadListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    public static AdListener getVideoCompleteCheckListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    /**
     * Runs the base-class release on the given source, so the anonymous SDK listener can reach it
     * through a static call.
     */
    public static void  invokeRelease(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        ad.release();
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes the inherited loadSucceeded flag and returns the same value it was given, so
     * setLoaded(ad, true) yields true.
     */
    public static boolean  setLoaded(GdtInterstitialAd2 ad,boolean loaded){
        long $start = System.currentTimeMillis();
        ad.loadSucceeded =loaded;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }
    /**
     * Hands every argument, including the placement id, to RewardVideoAdSource unchanged and
     * creates no SDK object yet. unifiedAd stays null until loadAd runs.
     */
    public            GdtInterstitialAd2(Context context , AdLoaderBase2 adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState viewState, String placementId) {
        super(context, adLoader, positionConfigItem, listener, viewState, placementId);
    }
    public static AdListener getClickListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    public static AdListener getExposureCheckListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    public static AdListener getVideoCompleteListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    public static AdListener getClickCheckListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    public static AdListener getExposureListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    /**
     * Returns the current unifiedAd, which may be null if loadAd has not yet created it.
     */
    public static UnifiedInterstitialAD getAdInstance(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        UnifiedInterstitialAD $result =ad.unifiedAd;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    /**
     * Reports through the inherited adListener field rather than listener, which is the same
     * channel loadAd uses for its missing-activity failure.
     */
    public static void reportFailure(GdtInterstitialAd2 ad,String error){
        long $start = System.currentTimeMillis();
        ad.adListener.onAdFailed(error);
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static AdListener getCloseHelperListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    public static AdListener getCloseListener(GdtInterstitialAd2 ad){
        long $start = System.currentTimeMillis();
        AdListener $result =ad.listener;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
    /**
     * Needs an Activity because the SDK constructor takes one. Without one it fails at once and
     * creates no SDK object, so later calls that check unifiedAd for null do nothing.
     */
    @Override
    public void loadAd() {
        long $start = System.currentTimeMillis();
        if (getActivity()==null){
            String error= StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(logTag,error);
            // The source is released before failure is reported, so whatever reacts to onAdFailed
            // sees a released source.
            release();
            adListener.onAdFailed(error);
            // The toast appears only when the app config is in debug mode. Its text is a decoded
            // prefix, the position id, a space and the same error string that was logged.
            if (SdkBootstrap2.getAppConfig().isDebug()){
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+" "+error,Toast.LENGTH_SHORT).show();
            }
            long $elapsed = System.currentTimeMillis() - $start;
            if ($elapsed > 1703229235202L) {
                System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // From here to the end of loadAd, this local name shadows the inherited adListener field.
        // The constructors below receive this SDK listener, not the mediation one.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long $start = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extra info are handed over before loadSucceeded is set and before
                // onAdLoaded is sent, so a load listener sees them already applied.
                applyPrice(getAdInstance(GdtInterstitialAd2.this).getECPM(),getAdInstance(GdtInterstitialAd2.this).getECPMLevel());
                handleExtras(getAdInstance(GdtInterstitialAd2.this).getExtraInfo());
                setLoaded(GdtInterstitialAd2.this,true);
                // onAdLoaded is sent only when a listener is present. The loaded flag is set
                // either way.
                if (getLoadCheckListener(GdtInterstitialAd2.this)!=null){
                    getLoadListener(GdtInterstitialAd2.this).onAdLoaded();
                }
                // The media listener is attached only after a successful receive. Video events
                // before that point reach no listener from this class.
                getAdInstance(GdtInterstitialAd2.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoReady(long videoDuration) {
                        long $start = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long $elapsed = System.currentTimeMillis() - $start;
                        if ($elapsed > 1703229235202L) {
                            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long $start = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long $elapsed = System.currentTimeMillis() - $start;
                        if ($elapsed > 1703229235202L) {
                            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long $start = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long $elapsed = System.currentTimeMillis() - $start;
                        if ($elapsed > 1703229235202L) {
                            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long $start = System.currentTimeMillis();
                        LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only completion is forwarded to the mediation listener. The other video
                        // events here are just logged.
                        if (getVideoCompleteCheckListener(GdtInterstitialAd2.this)!=null){
                            getVideoCompleteListener(GdtInterstitialAd2.this).onVideoComplete();
                        }
                        long $elapsed = System.currentTimeMillis() - $start;
                        if ($elapsed > 1703229235202L) {
                            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long $start = System.currentTimeMillis();
                        // The message and code are appended only when adError is not null.
                        // Otherwise the decoded prefix is logged alone.
                        LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{})+(adError!=null?StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorCode():""));
                        long $elapsed = System.currentTimeMillis() - $start;
                        if ($elapsed > 1703229235202L) {
                            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long $start = System.currentTimeMillis();
                        LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long $elapsed = System.currentTimeMillis() - $start;
                        if ($elapsed > 1703229235202L) {
                            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long $start = System.currentTimeMillis();
                        LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long $elapsed = System.currentTimeMillis() - $start;
                        if ($elapsed > 1703229235202L) {
                            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long $start = System.currentTimeMillis();
                        LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long $elapsed = System.currentTimeMillis() - $start;
                        if ($elapsed > 1703229235202L) {
                            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long $start = System.currentTimeMillis();
                        LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long $elapsed = System.currentTimeMillis() - $start;
                        if ($elapsed > 1703229235202L) {
                            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long $start = System.currentTimeMillis();
                LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An SDK exposure is reported to the mediation layer as onAdShowed.
                if (getExposureCheckListener(GdtInterstitialAd2.this)!=null){
                    getExposureListener(GdtInterstitialAd2.this).onAdShowed();
                }
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long $start = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An SDK click is forwarded as onAdClicked, with no count or dedup here, so
                // repeated SDK callbacks give repeated notifications.
                if (getClickCheckListener(GdtInterstitialAd2.this)!=null){
                    getClickListener(GdtInterstitialAd2.this).onAdClicked();
                }
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long $start = System.currentTimeMillis();
                LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A close sends onAdComplete first and then onAdClosed, both to the same listener,
                // and only when it is not null.
                if (getCloseCheckListener(GdtInterstitialAd2.this)!=null){
                    getCloseHelperListener(GdtInterstitialAd2.this).onAdComplete();
                    getCloseListener(GdtInterstitialAd2.this).onAdClosed();
                }
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long $start = System.currentTimeMillis();
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long $start = System.currentTimeMillis();
                LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long $start = System.currentTimeMillis();
                // This base-class call is made with an empty string, 0 and 3 before logging and
                // release, so it runs even though the load failed.
                GdtInterstitialAd2.this.requestWithPlaceholders("", 0, 3);
                LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                invokeRelease(GdtInterstitialAd2.this);
                // The failure text is the SDK error code, a decoded separator and the SDK message.
                // For example, code 100 with message "x" gives "100", the separator, then "x".
                reportFailure(GdtInterstitialAd2.this,adError.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long $start = System.currentTimeMillis();
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long $start = System.currentTimeMillis();
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long $start = System.currentTimeMillis();
                LogUtil.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long $elapsed = System.currentTimeMillis() - $start;
                if ($elapsed > 1703229235202L) {
                    System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Activity is read again here. The earlier null check returned if it was null, so this
        // call is expected to yield the same non-null Activity.
        Activity activity = getActivity();
        // An empty or null bidResponse uses the plain constructor. Otherwise the response is
        // passed as the last argument, with null in the fourth position.
        if (TextUtils.isEmpty(bidResponse)) {
            unifiedAd = new UnifiedInterstitialAD(activity, positionId, adListener);
        } else {
            unifiedAd = new UnifiedInterstitialAD(activity, positionId, adListener, null, bidResponse);
        }
        // Loading is asynchronous: the outcome arrives later through onADReceive or onNoAD on the
        // listener above.
        unifiedAd.loadFullScreenAD();
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the SDK a win notice carrying the inherited bidPrice. It does nothing if loadAd never
     * created the SDK object.
     */
    @Override
    public void notifyLoaded() {
        long $start = System.currentTimeMillis();
        if (unifiedAd!=null){
            unifiedAd.sendWinNotification(bidPrice);
        }
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The object handed back is the JSON read by extractAdInfo. Any reflection failure there
     * propagates to the caller as the declared Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long $start = System.currentTimeMillis();
        JSONObject result = extractAdInfo();
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long $start = System.currentTimeMillis();
        // The base class is destroyed before the SDK object, and unifiedAd keeps its reference
        // afterwards.
        super.destroy();
        if (unifiedAd!=null){
            unifiedAd.destroy();
        }
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's private fields by reflection down to the ad's JSON data
    public JSONObject extractAdInfo() throws Throwable {
        // Each hop reads one named field: on the class two levels above unifiedAd's runtime class,
        // then on the runtime class of each of the next three objects. A null value at any hop
        // makes the next getClass call throw NullPointerException.
        long $start = System.currentTimeMillis();
        Object adDelegate = ReflectUtils2.getFieldValue(unifiedAd,unifiedAd.getClass().getSuperclass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerAd = ReflectUtils2.getFieldValue(adDelegate,adDelegate.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adMaterial = ReflectUtils2.getFieldValue(innerAd,innerAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object materialHolder = ReflectUtils2.getFieldValue(adMaterial,adMaterial.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the holder's runtime class and cast to
        // JSONObject. A value of any other type throws ClassCastException.
        JSONObject adInfo = (JSONObject) ReflectUtils2.getFieldValue(materialHolder,materialHolder.getClass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Shows the loaded ad over the given Activity. It does nothing before loadAd has created the
     * SDK object.
     */
    @Override
    public void showAd(Activity activity) {
        long $start = System.currentTimeMillis();
        if (unifiedAd!=null){
            unifiedAd.showFullScreenAD(activity);
        }
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every state, without reading loadSucceeded or unifiedAd.
     */
    @Override
    public boolean isAvailable() {
        long $start = System.currentTimeMillis();
        boolean $result =true;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Reports a lost bid. The log line carries the base ad source's placement id, positionId,
     * reason and maxPrice, each behind a decoded label. The SDK then gets maxPrice, the constant 1
     * and reason, in that order.
     */
    @Override
    public void reportBidResult(String reason, int maxPrice) {
        long $start = System.currentTimeMillis();
        if (unifiedAd!=null){
            LogUtil.debugChunked(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+ getAdSource().getPlacementId()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+reason+StringDecoder.decode(new byte[]{}, new byte[]{})+maxPrice);
            unifiedAd.sendLossNotification(maxPrice,1, reason);
        }
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like isAvailable, this returns true whether or not an ad has been received.
     */
    @Override
    public boolean isReady() {
        long $start = System.currentTimeMillis();
        boolean $result =true;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1703229235202L) {
            System.out.println($elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }
}
