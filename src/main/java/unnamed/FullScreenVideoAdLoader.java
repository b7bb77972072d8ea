/*
 * Wraps the SDK's full-screen video ad in the AdLoaderBase contract: loadAd builds a
 * FullScreenVideoAd with an anonymous callback object, applies request parameters and starts the
 * load, and showAd later plays it. Each SDK callback is logged under logTag and relayed to the
 * inherited listener, while load failures and video-download failures go through reportError and
 * then adListener.onAdFailed. The loaded notification and the ECPM report wait for the
 * video-download callback. Bidding results go back to the SDK through biddingSuccess when the ad
 * shows and biddingFail in onBiddingFail. The fullScreenAd field is the only state this class
 * adds; it stays null until loadAd runs, so showAd needs loadAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 全屏视频广告加载器
 */
public class FullScreenVideoAdLoader extends AdLoaderBase {

    /**
     * 内部全屏视频广告对象
     */
    private FullScreenVideoAd fullScreenAd;

    /**
     * Hands every argument unchanged to AdLoaderBase; no SDK ad object exists until loadAd is
     * called.
     */
    public FullScreenVideoAdLoader(Context context, AdLoaderBase2 priority, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState viewState, String posId) {
        super(context, priority, positionConfigItem, listener, viewState, posId);
    }

    /**
     * The callback object must be given to the FullScreenVideoAd constructor, so the listener
     * exists before the request is sent; the trailing false is passed to the SDK as is. Calling
     * loadAd again replaces fullScreenAd, and showAd and onBiddingFail then act on the newest
     * instance.
     */
    @Override
    public void loadAd() {
        // Each method except the constructor takes a start time and an end time, and prints the
        // elapsed milliseconds with a decrypted suffix only when they exceed the long literal in
        // its comparison; nothing else depends on st, et or dt.
        final long st = System.currentTimeMillis();
        fullScreenAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            /**
             * 广告点击
             */
            @Override
            public void onAdClick() {
                // The null check and the call use two different static accessors, but both return
                // the same inherited listener field, so the check guards the call that follows it.
                final long st = System.currentTimeMillis();
                LogUtil.logInfo(getSourceIdForAdClick(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getListenerForClickCheck(FullScreenVideoAdLoader.this) != null) {
                    getListenerForClick(FullScreenVideoAdLoader.this).onAdClicked();
                }
                final long et = System.currentTimeMillis();
                final long dt = et - st;
                if (dt > 1703229235466L) {
                    System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onAdClose(final float arg0) {
                // The float the SDK passes is ignored; only the logged event and onAdClosed reach
                // the listener.
                final long st = System.currentTimeMillis();
                LogUtil.logInfo(getSourceIdForClose(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getListenerForClose(FullScreenVideoAdLoader.this) != null) {
                    getListenerForClosed(FullScreenVideoAdLoader.this).onAdClosed();
                }
                final long et = System.currentTimeMillis();
                final long dt = et - st;
                if (dt > 1703229235466L) {
                    System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 获取广告失败
             *
             * @param arg0 原因值
             */
            @Override
            public void onAdFailed(final String arg0) {
                // reportError runs before the listener is told, and notifyFailureOnAdFailed passes
                // f.error, so the listener gets whatever error state reportError leaves. Failures
                // go to the adListener field, not to the listener field used by the other
                // callbacks.
                final long st = System.currentTimeMillis();
                LogUtil.logError(getSourceIdForFailed(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + arg0);
                forwardErrorMessage(FullScreenVideoAdLoader.this, arg0);
                notifyFailureOnAdFailed(FullScreenVideoAdLoader.this);
                final long et = System.currentTimeMillis();
                final long dt = et - st;
                if (dt > 1703229235466L) {
                    System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载完成
             */
            @Override
            public void onAdLoaded() {
                // Only logs; the listener's onAdLoaded is called from onVideoDownloadSuccess, so a
                // caller is not told the ad is ready until the video itself has downloaded.
                final long st = System.currentTimeMillis();
                LogUtil.logInfo(getSourceIdForLoaded(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                final long et = System.currentTimeMillis();
                final long dt = et - st;
                if (dt > 1703229235466L) {
                    System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告展示
             */
            @Override
            public void onAdShow() {
                // The listener hears onAdShow first; the SDK is then given the bid result only
                // when fullScreenAd is non-null.
                final long st = System.currentTimeMillis();
                LogUtil.logInfo(getSourceIdForShowLog(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getListenerForShow(FullScreenVideoAdLoader.this) != null) {
                    getListenerForShowAd(FullScreenVideoAdLoader.this).onAdShow();
                }
                if (getFullScreenAd(FullScreenVideoAdLoader.this) != null) {
                    // The debug line joins the SDK version, the position id and the ad's ECPM
                    // level, each after a decrypted label; biddingSuccess then receives that same
                    // ECPM level read again from the SDK object.
                    LogUtil.debugChunked(getSourceIdForShow(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + SdkBootstrap2.getAppConfig().getSdkVersion()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getPosId(FullScreenVideoAdLoader.this)
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getFullScreenAd(FullScreenVideoAdLoader.this).getECPMLevel());
                    // 竞价成功，给百度传递竞价金额
                    getFullScreenAd(FullScreenVideoAdLoader.this).biddingSuccess(getFullScreenAd(FullScreenVideoAdLoader.this).getECPMLevel());
                }
                final long et = System.currentTimeMillis();
                final long dt = et - st;
                if (dt > 1703229235466L) {
                    System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频跳过
             */
            @Override
            public void onAdSkip(final float arg0) {
                // The float argument is dropped, and the skip is passed on as onSkippedVideo.
                final long st = System.currentTimeMillis();
                LogUtil.logInfo(getSourceIdForSkip(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getListenerForSkipCheck(FullScreenVideoAdLoader.this) != null) {
                    getListenerForSkip(FullScreenVideoAdLoader.this).onSkippedVideo();
                }
                final long et = System.currentTimeMillis();
                final long dt = et - st;
                if (dt > 1703229235466L) {
                    System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                // Takes the same path as onAdFailed, but the SDK gives no reason here, so a
                // decrypted constant message goes to reportError in its place.
                final long st = System.currentTimeMillis();
                LogUtil.logError(getSourceIdForDownloadFailed(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                forwardErrorMessageForDownload(FullScreenVideoAdLoader.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                notifyFailureOnDownloadFailed(FullScreenVideoAdLoader.this);
                final long et = System.currentTimeMillis();
                final long dt = et - st;
                if (dt > 1703229235466L) {
                    System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载成功
             * 视频下载完才能算是缓存成功
             */
            @Override
            public void onVideoDownloadSuccess() {
                // The ECPM is reported only when the inherited isLoaded() is true, and always
                // before the listener receives onAdLoaded. parseEcpm turns the SDK's level string
                // into a double, which forwardEcpm boxes to a Double for reportEcpm.
                final long st = System.currentTimeMillis();
                LogUtil.logInfo(getSourceIdForVideoDownload(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdLoader.this.isLoaded()) {
                    final double ecpm = parseEcpm(getFullScreenAd(FullScreenVideoAdLoader.this).getECPMLevel());
                    forwardEcpm(FullScreenVideoAdLoader.this, ecpm);
                }
                // This runs whether or not isLoaded() was true above, so onAdLoaded can reach the
                // listener without an ECPM having been reported.
                if (getListenerForLoaded(FullScreenVideoAdLoader.this) != null) {
                    getListenerForLoadedCallback(FullScreenVideoAdLoader.this).onAdLoaded();
                }
                final long et = System.currentTimeMillis();
                final long dt = et - st;
                if (dt > 1703229235466L) {
                    System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频播放完毕
             */
            @Override
            public void playCompletion() {
                // Playback completion is passed on as onVideoComplete when a listener is set.
                final long st = System.currentTimeMillis();
                LogUtil.logInfo(getSourceIdForPlayCompletion(FullScreenVideoAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getListenerForPlayCompletion(FullScreenVideoAdLoader.this) != null) {
                    getListenerForPlayCompletionCallback(FullScreenVideoAdLoader.this).onVideoComplete();
                }
                final long et = System.currentTimeMillis();
                final long dt = et - st;
                if (dt > 1703229235466L) {
                    System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters and the app sid are set before load(), so the request is sent with
        // them; the value used as the app sid is whatever getAppConfig().getSdkVersion() returns.
        fullScreenAd.setRequestParameters(buildRequestParameters().build());
        fullScreenAd.setAppSid(SdkBootstrap2.getAppConfig().getSdkVersion());
        // Results come back only through the callback object above; this method returns nothing
        // about success or failure.
        fullScreenAd.load();
        final long et = System.currentTimeMillis();
        final long dt = et - st;
        if (dt > 1703229235461L) {
            System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        final long st = System.currentTimeMillis();
        fullScreenAd.show();
        final long et = System.currentTimeMillis();
        final long dt = et - st;
        if (dt > 1703229235461L) {
            System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class handles the lost bid first. The SDK is told only when an ad object exists, so
     * a loader that never ran loadAd skips this step.
     */
    @Override
    public void onBiddingFail(AdLoader winner) {
        final long st = System.currentTimeMillis();
        super.onBiddingFail(winner);
        if (fullScreenAd != null) {
            // This ECPM level comes from the inherited getEcpmLevel(), not from the SDK object's
            // getECPMLevel() used in onAdShow.
            final String ecpmLevel = getEcpmLevel();
            // The extra map is built from the winning loader; the same map object is logged and
            // then passed to biddingFail.
            final HashMap<String, Object> ecpmExtMap = buildEcpmParams(winner);

            LogUtil.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + SdkBootstrap2.getAppConfig().getSdkVersion()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + ecpmLevel + StringCipher.decrypt(new byte[]{}, new byte[]{}) + ecpmExtMap.toString());

            // 竞价失败，给百度传递竞价结果
            fullScreenAd.biddingFail(ecpmLevel, ecpmExtMap);
        }
        final long et = System.currentTimeMillis();
        final long dt = et - st;
        if (dt > 1703229235461L) {
            System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base check; the result of super.isAvailable() is returned unchanged.
     */
    @Override
    public boolean isAvailable() {
        final long st = System.currentTimeMillis();
        final boolean available = super.isAvailable();
        final long et = System.currentTimeMillis();
        final long dt = et - st;
        if (dt > 1703229235461L) {
            System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Reaches two fields down from fullScreenAd by reflection, with both field names decrypted at
     * runtime. If the SDK's internal field layout differs, ReflectUtils throws, and the Throwable
     * propagates to the caller.
     */
    @Override
    public Object createAdObject() throws Throwable {
        final long st = System.currentTimeMillis();
        // 通过反射取出 SDK 内部的广告对象
        final ReflectUtils reflectObject = ReflectUtils.reflect(fullScreenAd);
        // The first field's value is wrapped again so the second field can be read from that inner
        // object; get() on the result unwraps the final value.
        final ReflectUtils reflect = ReflectUtils.reflect((Object) reflectObject.field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        final Object result = reflect.get();
        final long et = System.currentTimeMillis();
        final long dt = et - st;
        if (dt > 1703229235461L) {
            System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns FULL_VIDEO, whatever the SDK object's state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        final long st = System.currentTimeMillis();
        final AdSourceType result = AdSourceType.FULL_VIDEO;
        final long et = System.currentTimeMillis();
        final long dt = et - st;
        if (dt > 1703229235461L) {
            System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends the loader's current error to adListener. It is called only after reportError, so the
     * error passed reflects that report.
     */
    public static void notifyFailureOnAdFailed(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); f.adListener.onAdFailed(f.error); long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    /**
     * Every getSourceIdFor… helper returns f.logTag unchanged; they differ only in which callback
     * calls them.
     */
    public static String getSourceIdForClose(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    /**
     * Identical to notifyFailureOnAdFailed; the download-failure path calls this one after
     * forwardErrorMessageForDownload.
     */
    public static void notifyFailureOnDownloadFailed(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); f.adListener.onAdFailed(f.error); long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    public static String getSourceIdForShow(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    /**
     * Every getListenerFor… helper returns the same f.listener field, so a null check through one
     * and a call through another see the same object.
     */
    public static AdListener getListenerForClose(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static String getSourceIdForSkip(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForClick(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    /**
     * Returns the field as it is now, so callbacks that run after a later loadAd see the newer SDK
     * object.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); FullScreenVideoAd result = f.fullScreenAd; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForPlayCompletion(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static String getSourceIdForShowLog(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235460L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForShow(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForLoaded(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static String getSourceIdForVideoDownload(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForSkip(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static String getSourceIdForDownloadFailed(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    /**
     * Passes the SDK's failure reason to reportError; a null reason is passed through as is.
     */
    public static void forwardErrorMessage(FullScreenVideoAdLoader f, String msg) { long st = System.currentTimeMillis(); f.reportError(msg); long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    public static String getSourceIdForLoaded(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForClosed(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    /**
     * Same forwarding as forwardErrorMessage, used by the download-failure callback with its
     * constant message.
     */
    public static void forwardErrorMessageForDownload(FullScreenVideoAdLoader f, String string) { long st = System.currentTimeMillis(); f.reportError(string); long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    public static AdListener getListenerForShowAd(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForClickCheck(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForSkipCheck(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static String getSourceIdForPlayCompletion(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    /**
     * Returns the positionId that loadAd gave the SDK, for the show-time debug line.
     */
    public static String getPosId(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.positionId; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForLoadedCallback(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static String getSourceIdForAdClick(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static AdListener getListenerForPlayCompletionCallback(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); AdListener result = f.listener; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    public static String getSourceIdForFailed(FullScreenVideoAdLoader f) { long st = System.currentTimeMillis(); String result = f.logTag; long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); } return result;
    }

    /**
     * Takes a boxed Double, so the double from parseEcpm is autoboxed at the call in
     * onVideoDownloadSuccess before reportEcpm receives it.
     */
    public static void forwardEcpm(FullScreenVideoAdLoader f, Double double1) { long st = System.currentTimeMillis(); f.reportEcpm(double1); long et = System.currentTimeMillis(); long dt = et - st; if (dt > 1703229235461L) { System.out.println(dt + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

}
