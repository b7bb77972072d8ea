/*
 * Adapts the SDK's unified full-screen interstitial ad to the loader's RewardVideoAdSource
 * contract. loadAd needs an activity. It builds an SDK listener, creates the ad object with or
 * without a bid response, applies the sound setting and starts the load. The outcome comes back
 * asynchronously: onADReceive records price and extras, marks the load as successful and tells
 * adListener, while onNoAD reports the failure. Once loaded, the shared interstitialAd field is
 * used by showAd, the win and loss notifications, destroy, and the reflective JSON read behind
 * createAdObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 优量汇插屏视频适配器
 */
public class UnifiedInterstitialAdapter extends RewardVideoAdSource {

    /**
     * Assigned only inside loadAd, so it stays null until a load has started. applyVideoOption,
     * notifyLoaded, showAd, destroy and reportBidResult all do nothing while it is null.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * All arguments go to the superclass unchanged; this class adds no state beyond the SDK ad
     * object.
     */
    public UnifiedInterstitialAdapter(Context context, AdLoaderBase2 loader, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewState viewState, String adId) {
        super(context, loader, config, listener, viewState, adId);
    }

    /**
     * The load is asynchronous: this method only builds the request, and success or failure
     * arrives later through the listener defined below.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Without an activity the SDK ad object can't be constructed, so the load fails at once.
        // prepare() is called and then reportError() with the same message, in the same order that
        // onNoAD uses. In debug builds a short toast also shows positionId next to the message.
        if (getActivity() == null) {
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(logTag, logMessage);
            prepare();
            reportError(logMessage);
            if (SdkBootstrap2.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + logMessage, Toast.LENGTH_SHORT).show();
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703229235204L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callback must exist before the SDK object, because the constructor takes it. Its
        // handlers read the interstitialAd field, which is assigned before loadFullScreenAD is
        // called, so the field is set by the time any handler runs.
        UnifiedInterstitialADListener callback = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is taken from the SDK's eCPM value and level and stored through
                // applyPrice before adListener hears about the load. That way any bidding logic
                // reacting to onAdLoaded already sees the price.
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // Extra info from the SDK response is handed to handleExtras in the same step,
                // still ahead of the loaded notification.
                handleExtras(interstitialAd.getExtraInfo());
                // The flag is set before onAdLoaded fires, so a listener that checks loadSucceeded
                // from inside that callback reads true.
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after the ad is received, so video events
                // raised before this point are not observed here. All of its handlers log, and
                // only onVideoComplete forwards anything to adListener.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703229235203L) {
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long second) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703229235203L) {
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703229235203L) {
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703229235203L) {
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703229235203L) {
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703229235204L) {
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703229235203L) {
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // This is the only video event forwarded to adListener. Pause, loading, start
                    // and page events stay internal.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703229235203L) {
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long startTime = System.currentTimeMillis();
                        // The error's message and code are appended only when the SDK passes a
                        // non-null error; otherwise an empty string is added, so a missing error
                        // still logs the base text.
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703229235203L) {
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching is only logged. The loaded signal was already sent from onADReceive, so
            // callers don't wait for the video cache.
            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Clicks are forwarded one-to-one to adListener.onAdClicked.
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application triggers no listener call and no logging.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdComplete();
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                // Called with an empty string, 0 and 3 before the failure is logged or reported.
                requestWithPlaceholders("", 0, 3);
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                prepare();
                reportError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success and render failure are both accepted silently; neither changes
            // loadSucceeded or notifies adListener.
            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235204L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The activity is read again here; the earlier null check means it was non-null when this
        // load began.
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either one selects the plain
        // three-argument constructor. Any other value is passed as the last argument of the
        // five-argument form, with null as the fourth.
        if (TextUtils.isEmpty(bidResponse)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, callback);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, callback, null, bidResponse);
        }
        // The video option is set after the object exists but before loadFullScreenAD, so the
        // sound choice applies to this load's request.
        applyVideoOption();
        // Nothing is returned; the result reaches this class only through callback.onADReceive or
        // callback.onNoAD.
        interstitialAd.loadFullScreenAD();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the configured sound mode to the current ad object, and is a no-op when loadAd has
     * not yet created one.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703229235204L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // mode 0 keeps the SDK default; mode 1 mutes, any other mode plays with sound
        if (soundMode != 0) {
            // The same flag drives both autoplay and the detail page. With soundMode 1, mute is
            // true and both play silently; with soundMode 2, mute is false and both play with
            // sound; with soundMode 0, this block is skipped and setVideoOption is never called.
            final boolean mute = soundMode == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(mute)
                    .setDetailPageMuted(mute)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a win to the SDK using the bidPrice currently held by the base class, so that price
     * must be set before this runs. Before a load it does nothing.
     */
    @Override
    public void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidPrice);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON read by readRawJson unchanged as the ad object. Any Throwable from the
     * reflective walk propagates to the caller.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject rawJson = readRawJson();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawJson;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad in the activity passed here, which need not be the one used for loading. Before
     * loadAd has created the ad object the call silently does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void reportBidResult(String winReportUrl, int bidPrice) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winReportUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            interstitialAd.sendLossNotification(bidPrice, 1, winReportUrl);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    public boolean isVideoSupported() {
        // Unconditionally true; no SDK capability is queried.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 从插屏内部实现读取 JSON（反射）
     */
    public JSONObject readRawJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks five private fields by reflection. The first field is declared two superclasses
        // above the ad object's runtime class. The next three are read from each intermediate
        // object's own runtime class. interstitialAd must already be set by loadAd, and if any
        // link is null, the next getClass() call throws a NullPointerException.
        Object firstField = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondField = ReflectUtils2.getFieldValue(firstField, firstField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdField = ReflectUtils2.getFieldValue(secondField, secondField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthField = ReflectUtils2.getFieldValue(thirdField, thirdField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the fourth object's class rather than
        // on its own class, and the cast throws ClassCastException if the value is not a
        // JSONObject.
        JSONObject json = (JSONObject) ReflectUtils2.getFieldValue(fourthField, fourthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235204L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
