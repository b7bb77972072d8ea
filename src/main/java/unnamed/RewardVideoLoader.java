/*
 * Adapts the imported RewardVideoAd SDK class to the AdLoaderBase loader contract. loadAd builds
 * the SDK ad with an inline listener, configures it from the app config, user id, extra info and
 * request parameters, and starts the load. The listener then forwards SDK events to the shared
 * adListener, reports the eCPM once the ad has loaded, and confirms a bidding win when the ad is
 * shown. showAd relies on a prior loadAd because it uses the rewardVideoAd field directly.
 * onBiddingFail reports a lost auction back to the SDK, and createAdObject reaches into the SDK
 * object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Holds one SDK ad per loader; context, appId, adListener and logTag are inherited from
 * AdLoaderBase rather than declared here.
 */
public class RewardVideoLoader extends AdLoaderBase {
    /**
     * Null until loadAd runs and replaced on every later loadAd call; the onAdShow and
     * onBiddingFail paths check it for null before use.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to AdLoaderBase; no SDK object exists until loadAd is
     * called.
     */
    public RewardVideoLoader(Context context,
                             AdLoaderBase2 loaderHost,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener adListener,
                             ViewState viewState,
                             String appId) {
        super(context, loaderHost, positionConfigItem, adListener, viewState, appId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Each callback reads the rewardVideoAd field, not a captured local, so it sees whichever
        // ad this loader holds when the event arrives.
        rewardVideoAd = new RewardVideoAd(context, appId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
                if (rewardVideoAd != null) {
                    LogUtil.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + getAdRequest().getPlacementId()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + appId
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    // A shown ad is treated as the auction winner: the SDK is told it won at its
                    // own ECPM level, read through getECPMLevel both for the log line and for
                    // biddingSuccess.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float percent) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + error);
                adListener.onAdFailed(error);
                // Forwards the failure to adListener first and only then calls the inherited
                // destroy().
                destroy();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The eCPM is reported only when isLoaded() holds: the level string from
                // getECPMLevel is turned into a double by parseEcpm and handed to reportEcpm.
                // adListener.onAdLoaded is called whether or not that report happened.
                if (isLoaded()) {
                    double ecpm = parseEcpm(rewardVideoAd.getECPMLevel());
                    reportEcpm(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float percent) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Closing the ad signals completion and then closure, in that order, whatever
                // percent of the video was watched.
                if (adListener != null) {
                    adListener.onAdComplete();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + rewardVerify);
                if (adListener != null) {
                    // A verified reward is delivered with a null payload; an unverified one
                    // becomes an error with code -500 sent through the AdListener2 interface, so
                    // this path requires adListener to implement AdListener2.
                    if (rewardVerify) {
                        LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        adListener.onAdRewarded(null);
                    } else {
                        ((AdListener2) adListener).onAdError(new TypedLabel(-500,
                                StringCipher.decrypt(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A failed video download is reported through onAdFailed just like a load failure
                // and likewise ends with destroy().
                adListener.onAdFailed(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                destroy();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Download success only logs; readiness reaches adListener through onAdLoaded
                // instead.
                LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Playback completion maps to onVideoComplete, while onAdComplete is sent
                    // separately from onAdClose.
                    adListener.onVideoComplete();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235469L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // All configuration happens before load(): the app sid comes from the bootstrap app
        // config, the user id and extra info from the base class, and the request parameters from
        // the builder returned by buildRequestParameters.
        rewardVideoAd.setAppSid(SdkBootstrap2.getAppConfig().getAdTimestamp());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request; results come back only through the listener set up above.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235458L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows the ad built by loadAd; the activity argument is not passed to the SDK, and
        // calling this before loadAd leaves rewardVideoAd null.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235458L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235458L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always reports bidding support for this loader.
        return true;
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base-class handling runs first; the SDK is told of the loss only when an ad object
        // exists, using the base class's ECPM level and the parameters built from the adLoader
        // argument.
        super.onBiddingFail(adLoader);
        if (rewardVideoAd != null) {
            String levelExpand = getEcpmLevel();
            HashMap errors = buildEcpmParams(adLoader);
            LogUtil.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + getAdRequest().getPlacementId()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + appId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + levelExpand
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errors.toString());
            rewardVideoAd.biddingFail(levelExpand, errors);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235458L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Availability is decided entirely by AdLoaderBase; this override adds no condition of its
        // own.
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235458L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    // Reads the SDK's inner ad object through two reflected fields.
    @Override
    public Object createAdObject() throws Throwable {
        // The first read takes an inner object out of rewardVideoAd, and the second reads a field
        // of that inner object; any reflection error propagates to the caller, since the method
        // declares Throwable.
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.
                        reflect(rewardVideoAd).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235458L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed as REWARD_VIDEO for every instance of this loader.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235458L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
