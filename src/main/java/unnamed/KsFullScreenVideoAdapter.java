/*
 * Adapts the Kuaishou full-screen video SDK to the app's ad loader. loadAd asks the SDK for an ad.
 * The load callback keeps the first ad returned, reports its eCPM and tells the listener. showAd
 * later plays that ad on an activity. The stored fullScreenVideoAd is the shared state: it stays
 * null until a load succeeds, and both showAd and createAdObject read it, so a successful load
 * must come first. Playback events and load failures go back to the listeners through small static
 * accessors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告。
 */
public class KsFullScreenVideoAdapter extends KuaishouBiddingAdapter {

    /**
     * Holds the first ad from a successful load and stays null after an error or an empty result.
     * showAd checks it for null; createAdObject does not.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    /**
     * Passes every argument to the bidding base class unchanged; nothing is requested until loadAd
     * runs.
     */
    public KsFullScreenVideoAdapter(Context context, AdLoaderBase2 loader, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewState viewState, String logTag) {
        super(context, loader, config, listener, viewState, logTag);
    }

    @Override
    public void loadAd() {
        // The SDK request is handed to runWhenReady from the base class rather than issued
        // directly, so that method decides when it runs.
        runWhenReady(() -> requestFullScreenAd());
    }

    /**
     * 通过反射获取快手广告信息对象。
     * @return 快手广告信息对象
     */
    @Override
    public Object createAdObject() throws Throwable {
        // Reads a declared field of the concrete SDK ad class by reflection. This throws
        // NullPointerException if no ad has loaded and NoSuchFieldException if the class lacks the
        // field, and both propagate through the throws clause.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decrypt(new byte[]{},new byte[]{}));
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than AdInfo.
        return (AdInfo) field.get(fullScreenVideoAd);
    }

    /**
     * 展示快手全屏视频广告。
     * @param activity 页面上下文
     */
    @Override
    public void showAd(Activity activity) {
        // If the ad is missing, the SDK reports it as not enabled, or the activity is null, showAd
        // returns without playing and without any callback.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The listener is attached before showFullScreenVideoAd so that events raised once
            // playback starts are caught.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    LogUtil.logInfo(getCloseTag(KsFullScreenVideoAdapter.this), StringDecoder.decrypt(new byte[]{},new byte[]{}));
                    // The accessor that is checked and the accessors that are called all return
                    // the same listener field, so this null check guards the calls below.
                    if (getCloseCallback(KsFullScreenVideoAdapter.this) != null) {
                        // On dismissal onAdComplete is sent before onAdClosed, so a listener sees
                        // completion first.
                        getCloseHandler(KsFullScreenVideoAdapter.this).onAdComplete();
                        getCloseListener(KsFullScreenVideoAdapter.this).onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int errorCode) {
                    // Play errors are only logged; no listener method is called.
                    LogUtil.logInfo(getPlayErrorTag(KsFullScreenVideoAdapter.this), StringDecoder.decrypt(new byte[]{},new byte[]{}) + code + StringDecoder.decrypt(new byte[]{},new byte[]{}) + errorCode);
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtil.logInfo(getAdTag(KsFullScreenVideoAdapter.this), StringDecoder.decrypt(new byte[]{},new byte[]{}));
                    if (getPlayEndListener(KsFullScreenVideoAdapter.this) != null) {
                        getPlayEndHandler(KsFullScreenVideoAdapter.this).onVideoComplete();
                    }

                }

                @Override
                public void onVideoPlayStart() {
                    LogUtil.logInfo(getPlayStartTag(KsFullScreenVideoAdapter.this), StringDecoder.decrypt(new byte[]{},new byte[]{}));
                    if (getPlayStartListener(KsFullScreenVideoAdapter.this) != null) {
                        // The start of playback is what the listener receives as onAdShowed.
                        getPlayStartHandler(KsFullScreenVideoAdapter.this).onAdShowed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogUtil.logInfo(getSkipTag(KsFullScreenVideoAdapter.this), StringDecoder.decrypt(new byte[]{},new byte[]{}));
                    if (getSkipListener(KsFullScreenVideoAdapter.this) != null) {
                        getSkipHandler(KsFullScreenVideoAdapter.this).onSkippedVideo();
                    }
                }

                @Override
                public void onAdClicked() {
                    LogUtil.logInfo(getClickTag(KsFullScreenVideoAdapter.this), StringDecoder.decrypt(new byte[]{},new byte[]{}));
                    if (getClickHandler(KsFullScreenVideoAdapter.this) != null) {
                        getAdClickListener(KsFullScreenVideoAdapter.this).onAdClicked();
                    }
                }
            });
            KsVideoPlayConfig.Builder playConfigBuilder = new KsVideoPlayConfig.Builder();
            // Passing false to showLandscape keeps playback in portrait.
            KsVideoPlayConfig configItem = playConfigBuilder.showLandscape(false).build();
            // 0 保持默认声音设置，1 静音，其他值开启声音
            int videoSoundMode = this.soundMode;
            // Only nonzero modes change the setting, so mode 0 leaves the SDK default in place.
            // For example, soundMode 1 calls setVideoSoundEnable(false) and soundMode 2 calls
            // setVideoSoundEnable(true).
            if (videoSoundMode != 0) {
                configItem.setVideoSoundEnable(!(videoSoundMode == 1));
            }
            fullScreenVideoAd.showFullScreenVideoAd(activity, configItem);
        }
    }

    /**
     * 是否支持竞价。
     * @return true - 支持竞价，false - 不支持竞价
     */
    @Override
    public boolean supportsBidding() {
        // Returns true in every case, so the loader treats this source as bidding; its price comes
        // from reportEcpm after a load.
        return true;
    }

    /**
     * 获取广告类型。
     * @return 广告源类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 请求快手全屏视频广告。
     */
    private void requestFullScreenAd() {
        // The scene comes from buildSceneBuilder in the base class, and results arrive later on
        // the listener below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.logError(getErrorTag(KsFullScreenVideoAdapter.this), StringDecoder.decrypt(new byte[]{},new byte[]{}) + errorCode + StringDecoder.decrypt(new byte[]{},new byte[]{}) + errorMessage);
                // The adapter is destroyed first, and then the failure is reported with the code
                // and message joined into one string.
                destroyAd(KsFullScreenVideoAdapter.this);
                reportError(KsFullScreenVideoAdapter.this, errorCode + StringDecoder.decrypt(new byte[]{},new byte[]{}) + errorMessage);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                LogUtil.logError(getLoadTag(KsFullScreenVideoAdapter.this), StringDecoder.decrypt(new byte[]{},new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first element
                // goes to the failure branch instead.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    fullScreenVideoAd = adList.get(0);
                    // Extras are handled before the price is reported and before onAdLoaded, so
                    // both happen after the extras are applied.
                    handleExtras(fullScreenVideoAd.getMediaExtraInfo());
                    // The SDK eCPM is divided by 100 before it is reported, so 1500 becomes 15.0.
                    // A value of zero or below is not reported.
                    if (fullScreenVideoAd.getECPM() > 0) {
                        reportEcpm(KsFullScreenVideoAdapter.this, fullScreenVideoAd.getECPM() / 100.0);
                    }
                    if (getLoadCallbackHolder(KsFullScreenVideoAdapter.this) != null) {
                        getLoadCallback(KsFullScreenVideoAdapter.this).onAdLoaded();
                    }
                } else {
                    // A result with no usable ad is handled like onError: the adapter is destroyed
                    // and then the failure is reported.
                    releaseAd(KsFullScreenVideoAdapter.this);
                    reportLoadFailure(KsFullScreenVideoAdapter.this, StringDecoder.decrypt(new byte[]{},new byte[]{}));
                }
            }
        });
    }

    /**
     * Each tag accessor here returns logTag and each listener accessor returns listener, so the
     * anonymous listeners above all reach the same two fields.
     */
    public static String getErrorTag(KsFullScreenVideoAdapter adapter) {
        // 加载错误日志标签
        return adapter.logTag;
    }

    public static AdListener getLoadCallback(KsFullScreenVideoAdapter adapter) {
        // 广告的回调
        return adapter.listener;
    }

    public static String getClickTag(KsFullScreenVideoAdapter adapter) {
        // 广告点击日志标签。
        return adapter.logTag;
    }

    public static String getCloseTag(KsFullScreenVideoAdapter adapter) {
        // 广告关闭日志标签。
        return adapter.logTag;
    }

    public static AdListener getCloseListener(KsFullScreenVideoAdapter adapter) {
        // 广告关闭回调。
        return adapter.listener;
    }

    public static AdListener getCloseHandler(KsFullScreenVideoAdapter adapter) {
        // 广告关闭处理对象。
        return adapter.listener;
    }

    public static AdListener getClickHandler(KsFullScreenVideoAdapter adapter) {
        // 广告点击处理对象。
        return adapter.listener;
    }

    public static String getPlayErrorTag(KsFullScreenVideoAdapter adapter) {
        // 广告的播放错误日志标签
        return adapter.logTag;
    }

    public static AdListener getAdClickListener(KsFullScreenVideoAdapter adapter) {
        // 广告的点击回调
        return adapter.listener;
    }

    public static String getLoadTag(KsFullScreenVideoAdapter adapter) {
        // 广告加载日志标签
        return adapter.logTag;
    }

    /**
     * Same effect as destroyAd; both only call destroy.
     */
    public static void releaseAd(KsFullScreenVideoAdapter adapter) {
        adapter.destroy();
    }

    public static String getAdTag(KsFullScreenVideoAdapter adapter) {
        // 广告日志标签。
        return adapter.logTag;
    }

    public static AdListener getPlayEndListener(KsFullScreenVideoAdapter adapter) {
        // 广告播放结束回调。
        return adapter.listener;
    }

    public static AdListener getPlayEndHandler(KsFullScreenVideoAdapter adapter) {
        // 广告播放结束处理对象。
        return adapter.listener;
    }

    public static String getSkipTag(KsFullScreenVideoAdapter adapter) {
        // 广告跳过日志标签。
        return adapter.logTag;
    }

    public static AdListener getPlayStartHandler(KsFullScreenVideoAdapter adapter) {
        // 广告播放开始处理对象。
        return adapter.listener;
    }

    public static AdListener getSkipListener(KsFullScreenVideoAdapter adapter) {
        // 广告跳过回调。
        return adapter.listener;
    }

    public static String getPlayStartTag(KsFullScreenVideoAdapter adapter) {
        // 广告播放开始日志标签。
        return adapter.logTag;
    }

    /**
     * Reports through adListener, a different field from the listener that the other accessors
     * return.
     */
    public static void reportLoadFailure(KsFullScreenVideoAdapter adapter, String errorMessage) {
        // 上报广告加载失败。
        adapter.adListener.onAdFailed(errorMessage);
    }

    public static AdListener getLoadCallbackHolder(KsFullScreenVideoAdapter adapter) {
        // 广告的回调
        return adapter.listener;
    }

    public static AdListener getPlayStartListener(KsFullScreenVideoAdapter adapter) {
        // 广告播放开始回调。
        return adapter.listener;
    }

    public static AdListener getSkipHandler(KsFullScreenVideoAdapter adapter) {
        // 广告跳过处理对象。
        return adapter.listener;
    }

    public static void destroyAd(KsFullScreenVideoAdapter adapter) {
        // 销毁广告。
        adapter.destroy();
    }

    public static AdListener getCloseCallback(KsFullScreenVideoAdapter adapter) {
        // 广告关闭回调。
        return adapter.listener;
    }

    public static void reportError(KsFullScreenVideoAdapter adapter, String errorMessage) {
        // 上报广告加载失败。
        adapter.adListener.onAdFailed(errorMessage);
    }

    /**
     * Forwards to the one-argument reportEcpm on the adapter; the double computed on the load path
     * is boxed into this Double parameter.
     */
    public static void reportEcpm(KsFullScreenVideoAdapter adapter, Double ecpm) {
        // 上报ecpm
        adapter.reportEcpm(ecpm);
    }

    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdapter adapter) {
        return adapter.fullScreenVideoAd;
    }

    /**
     * Returns the ad it stored, so the assignment can also be used as an expression.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdapter adapter, KsFullScreenVideoAd ad) {
        adapter.fullScreenVideoAd = ad;
        return ad;
    }
}
