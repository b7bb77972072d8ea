/*
 * Wraps a Baidu RewardVideoAd so the shared loader base can load, price, show and settle bids for
 * it. loadAd builds a fresh SDK object, configures it and starts loading; the anonymous listener
 * turns SDK callbacks into AdListener events, price reports and moves to the next source. Those
 * callbacks reach the loader's state (listener, logTag, appId, rewardVideoAd) only through the
 * static helpers at the end of the class, each of which reads one field or calls one base method.
 * The rewardVideoAd field is set only in loadAd, so showAd and createAdObject need loadAd to have
 * run first.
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
 * Loads and shows a Baidu reward video ad, reported as a full-screen video source.
 */
public class RewardVideoLoader2 extends AdLoaderBase {

    /**
     * The SDK ad object for the current load. It stays null until loadAd runs, and each loadAd
     * call replaces it with a new instance. onBiddingFail and onAdShow check it for null, but
     * showAd and createAdObject use it directly.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to the base class. No SDK object is created here, so nothing
     * is requested from the network until loadAd is called.
     */
    public RewardVideoLoader2(Context context, AdLoaderBase2 adBridgeLoader, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState contextState, String skipReuseDifferentPosition) {
        super(context, adBridgeLoader, item, listener, contextState, skipReuseDifferentPosition);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeId = System.currentTimeMillis();
        // The type is fixed at FULL_VIDEO, not a reward type, even though the SDK class is a
        // reward video. Any caller that branches on the source type treats this loader as a
        // full-screen video source.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeId = System.currentTimeMillis();
        // The activity argument is not forwarded; the SDK shows the ad using the context it was
        // built with in loadAd. This throws a NullPointerException if loadAd has not run, because
        // the field is not checked here.
        rewardVideoAd.show();
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader winBridge) {
        long currentTimeId = System.currentTimeMillis();
        // The base class handles its own bookkeeping first. The SDK is told about the loss only
        // when an ad object exists; if nothing was loaded, there is nothing to report.
        super.onBiddingFail(winBridge);
        if (rewardVideoAd != null) {
            // This is this loader's own ECPM level from the base class, despite the local name. It
            // is sent to the SDK together with a map built from the winning loader.
            String winEcpm = getEcpmLevel();
            // The map describes the winning loader. It is logged and then handed to the SDK
            // unchanged in biddingFail.
            HashMap winInfo = buildEcpmParams(winBridge);
            LogUtil.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + appId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winEcpm
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winInfo.toString());
            // The loss notice goes to the SDK only after logging, so the log entry always shows
            // exactly the level and map the SDK receives.
            rewardVideoAd.biddingFail(winEcpm, winInfo);
        }
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeId = System.currentTimeMillis();
        // Availability is decided entirely by the base class. Nothing about the SDK object is
        // checked here.
        boolean result = super.isAvailable();
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long currentTimeId = System.currentTimeMillis();
        // Every load builds a new SDK object with the constructor's context and the configured
        // appId, dropping any previous instance. The callbacks below capture this loader through
        // RewardVideoLoader2.this and reach its fields through the static helpers.
        rewardVideoAd = new RewardVideoAd(context, appId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long currentTimeId = System.currentTimeMillis();
                LogUtil.logInfo(getShowLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The show event reaches the caller only when a listener is set; with a null
                // listener the SDK callback simply logs.
                if (getShowListenerCheck(RewardVideoLoader2.this) != null) getShowListener(RewardVideoLoader2.this).onAdShowed();
                if (getRewardAd(RewardVideoLoader2.this) != null) {
                    LogUtil.debugChunked(getShowInfoLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + RewardVideoLoader2.this.getSource().getSourceType()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSlotSid(RewardVideoLoader2.this)
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRewardAd(RewardVideoLoader2.this).getECPMLevel());
                    // The win is reported to the SDK at show time, not at load time, using the
                    // ad's own ECPM level as the winning price. The null check above keeps this
                    // from running if the field was cleared.
                    getRewardAd(RewardVideoLoader2.this).biddingSuccess(getRewardAd(RewardVideoLoader2.this).getECPMLevel());
                }
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeId = System.currentTimeMillis();
                LogUtil.logInfo(getClickLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Clicks are forwarded as onAdClicked only when a listener is present; otherwise
                // the event is only logged.
                if (getClickCallbackNullable(RewardVideoLoader2.this) != null) getClickCallback(RewardVideoLoader2.this).onAdClicked();
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long currentTimeId = System.currentTimeMillis();
                LogUtil.logInfo(getCloseLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The float the SDK passes on close is ignored. Only the closed event goes to the
                // listener.
                if (getCloseListenerCheck(RewardVideoLoader2.this) != null) getCloseListener(RewardVideoLoader2.this).onAdClosed();
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeId = System.currentTimeMillis();
                LogUtil.logError(getFailLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + s);
                // The SDK's failure text is stored on the loader before loadNext runs. The source
                // is then abandoned for this load and no load event is sent to the listener.
                setErrorMessage(RewardVideoLoader2.this, s);
                reloadAd(RewardVideoLoader2.this);
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeId = System.currentTimeMillis();
                LogUtil.logInfo(getDownloadSuccessLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The price is read only when the base reports the ad as loaded. parseEcpm turns
                // the SDK's string level into a double, which is boxed to match the Double
                // parameter of setEcpmPrice.
                if (RewardVideoLoader2.this.isLoaded()) {
                    double price = RewardVideoLoader2.this.parseEcpm(getRewardAd(RewardVideoLoader2.this).getECPMLevel());
                    setEcpmPrice(RewardVideoLoader2.this, price);
                }
                // The loaded event is fired here, after the video download, rather than in
                // onAdLoaded. Callers therefore hear "loaded" only once the video can be played.
                // The event is sent even when no price was reported above.
                if (getLoadListenerCheck(RewardVideoLoader2.this) != null) getLoadListener(RewardVideoLoader2.this).onAdLoaded();
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                long currentTimeId = System.currentTimeMillis();
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeId = System.currentTimeMillis();
                // This callback only logs. Readiness is signalled from onVideoDownloadSuccess so
                // that a loaded-but-undownloaded ad is never offered to callers.
                LogUtil.logInfo(getLoadedLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeId = System.currentTimeMillis();
                LogUtil.logInfo(getPlayEndLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Play completion is forwarded as onVideoComplete when a listener is set.
                if (getPlayEndListenerCheck(RewardVideoLoader2.this) != null) getPlayEndListener(RewardVideoLoader2.this).onVideoComplete();
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeId = System.currentTimeMillis();
                LogUtil.logInfo(getSkipLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The SDK's skip value is ignored; only the skipped event goes to the listener.
                if (getSkipListenerCheck(RewardVideoLoader2.this) != null) getSkipListener(RewardVideoLoader2.this).onSkippedVideo();
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeId = System.currentTimeMillis();
                LogUtil.logError(getDownloadFailLogTag(RewardVideoLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A download failure is handled like a load failure: a fixed message is stored as
                // the error and then loadNext runs. The load event is not fired for this source.
                setDownloadErrorMessage(RewardVideoLoader2.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                reloadAdOnFailure(RewardVideoLoader2.this);
                long currentTimeId2 = System.currentTimeMillis();
                long expectedTime = 1703229235467L;
                long actualTime = currentTimeId2 - currentTimeId;
                if ((actualTime > expectedTime)) {
                    System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // All configuration must be set before load is called below, since load starts the request
        // with whatever the object holds. The app sid comes from the global app config as it
        // stands at load time.
        rewardVideoAd.setAppSid(SdkBootstrap2.getAppConfig().getAdTimestamp());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id, extra info and request parameters all come from base-class builders, so
        // this loader uses the same values the base builds for other sources.
        rewardVideoAd.setUserId(getUserId());
        // The true argument is passed straight to the base builder; its effect is decided there.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous load. Results arrive only through the listener above, starting
        // with onAdLoaded and then onVideoDownloadSuccess or one of the failure callbacks.
        rewardVideoAd.load();
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeId = System.currentTimeMillis();
        // Reads a field from the SDK object and then a field from that field's value, by names
        // supplied by StringCipher, and returns the inner object. If a field is missing or the SDK
        // object is null, the failure comes out of the Throwable in the signature. loadAd must
        // have run first.
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called by onVideoDownloadFailed. It does exactly what reloadAd does: it moves the base
     * loader on with loadNext.
     */
    public static void reloadAdOnFailure(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        the.loadNext();
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onAdFailed to store the SDK's failure text through setError before the loader
     * moves on.
     */
    public static void setErrorMessage(RewardVideoLoader2 the, String error) {
        long currentTimeId = System.currentTimeMillis();
        the.setError(error);
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the price parsed in onVideoDownloadSuccess to the base reportEcpm. This is the only
     * place in the class where a price reaches the base.
     */
    public static void setEcpmPrice(RewardVideoLoader2 the, Double price) {
        long currentTimeId = System.currentTimeMillis();
        the.reportEcpm(price);
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onVideoDownloadFailed. It performs the same setError call as setErrorMessage, here
     * with a fixed message instead of SDK text.
     */
    public static void setDownloadErrorMessage(RewardVideoLoader2 the, String error) {
        long currentTimeId = System.currentTimeMillis();
        the.setError(error);
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current SDK object, which is null before loadAd. onAdShow checks the result and
     * onVideoDownloadSuccess uses it only after isLoaded.
     */
    public static RewardVideoAd getRewardAd(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        RewardVideoAd result = the.rewardVideoAd;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the appId, the same id given to the SDK constructor and written into the show log.
     */
    public static String getSlotSid(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.appId;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each listener helper returns the same listener field; the Check and non-Check forms do not
     * differ. Callers read it once to test for null and again to call it.
     */
    public static AdListener getCloseListenerCheck(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by onVideoDownloadSuccess to decide whether to fire onAdLoaded.
     */
    public static AdListener getLoadListenerCheck(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same listener that getLoadListenerCheck tested, read a second time.
     */
    public static AdListener getLoadListener(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by onAdShow to decide whether to fire onAdShowed.
     */
    public static AdListener getShowListenerCheck(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like every log-tag helper in this class, this returns the single logTag field, so all events
     * log under one tag.
     */
    public static String getFailLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called by onAdFailed. It does exactly what reloadAdOnFailure does and moves the loader on
     * with loadNext.
     */
    public static void reloadAd(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        the.loadNext();
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tag used when play completion is logged.
     */
    public static String getPlayEndLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used when the close event is logged.
     */
    public static String getCloseLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used when the video download finishes.
     */
    public static String getDownloadSuccessLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by onAdClick to decide whether to fire onAdClicked.
     */
    public static AdListener getClickCallbackNullable(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that receives onAdShowed, read again after the null test.
     */
    public static AdListener getShowListener(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used when the skip event is logged.
     */
    public static String getSkipLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used for download-failure error logs.
     */
    public static String getDownloadFailLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag for the show log entry that records the source type, appId and ECPM level.
     */
    public static String getShowInfoLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that receives onAdClosed, read again after getCloseListenerCheck.
     */
    public static AdListener getCloseListener(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that receives onSkippedVideo.
     */
    public static AdListener getSkipListener(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that receives onAdClicked, read again after getClickCallbackNullable.
     */
    public static AdListener getClickCallback(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag for the first log line in onAdShow.
     */
    public static String getShowLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag for the only work done in onAdLoaded, which is logging.
     */
    public static String getLoadedLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used when a click is logged.
     */
    public static String getClickLogTag(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        String result = the.logTag;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by playCompletion to decide whether to fire onVideoComplete.
     */
    public static AdListener getPlayEndListenerCheck(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that receives onVideoComplete.
     */
    public static AdListener getPlayEndListener(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by onAdSkip to decide whether to fire onSkippedVideo.
     */
    public static AdListener getSkipListenerCheck(RewardVideoLoader2 the) {
        long currentTimeId = System.currentTimeMillis();
        AdListener result = the.listener;
        long currentTimeId2 = System.currentTimeMillis();
        long expectedTime = 1703229235462L;
        long actualTime = currentTimeId2 - currentTimeId;
        if ((actualTime > expectedTime)) {
            System.out.println(actualTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
