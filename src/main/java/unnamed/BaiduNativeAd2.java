/*
 * Loads one Baidu feed ad through BaiduNativeManager and keeps the first response, wrapped in a
 * BaiduNativeAd4 that later shows it. Load results go to listener on success and to adListener on
 * any failure, after setError stores the reason. showAd hands the wrapper the showing Activity and
 * a callback that reports a bidding win to Baidu when the ad appears. onBidLost reports a bidding
 * loss instead. nativeResponse is set only by a successful load, so the show callback, onBidLost
 * and createAdObject see nothing until loadAd has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeAd2 extends AdLoaderBase {

    /**
     * Built once in the constructor and used only by loadAd.
     */
    private final BaiduNativeManager baiduNativeManager;

    /**
     * Null until onNativeLoad gets a non-empty list, and each later successful load replaces it.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAd2(Context context, AdLoaderBase2 parentAdLoader, PositionConfigBean.PositionConfigItem adConfig, AdListener listener, ViewState viewState, String posId) {
        super(context, parentAdLoader, adConfig, listener, viewState, posId);
        // appId comes from the base class, so the super constructor must have set it before this
        // line.
        baiduNativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public void loadAd() {
        RequestParameters build = buildRequestParameters().build();
        // The app sid is taken from the app config's getAdTimestamp value before every request.
        baiduNativeManager.setAppSid(SdkBootstrap2.getAppConfig().getAdTimestamp());
        baiduNativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> infoList) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list goes down the same failure path as onNativeFail.
                if (infoList != null && infoList.size() != 0) {
                    // only the first response is used
                    nativeResponse = infoList.get(0);
                    // The eCPM is reported only when isLoaded() is true, parsed from the
                    // response's eCPM level string.
                    if (isLoaded()) {
                        reportEcpm(parseEcpm(nativeResponse.getECPMLevel()));
                    }

                    // The wrapper is stored before onAdLoaded fires, so a listener that calls
                    // showAd straight away finds it.
                    adWrapper = new BaiduNativeAd4(context, nativeResponse, listener);

                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    // setError runs first because onAdFailed receives the stored error field.
                    setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdFailed(error);
                }

            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The error code and message are joined with a separator, and the same text is
                // logged and stored.
                String failTag = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + failTag);
                setError(failTag);
                adListener.onAdFailed(error);
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // A no-fill is treated exactly like a load failure.
                String noAdTag = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + noAdTag);
                setError(noAdTag);
                adListener.onAdFailed(error);
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
            }
        });
    }


    @Override
    public void showAd(Activity activity) {
        if (adWrapper != null) {
            // Only BaiduNativeAd4 wrappers take the showing Activity as their context.
            if (adWrapper instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) adWrapper).setContext(activity);
            }

            // Subclassing AdListener3 keeps the normal listener events and adds the bidding report
            // on show.
            adWrapper.setCallback(new AdListener3(listener, null) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    // The win is sent when the ad is shown, not when it loads, and only if the
                    // loader is loaded and a response exists.
                    if (BaiduNativeAd2.this.isLoaded() && BaiduNativeAd2.this.nativeResponse != null) {
                        LogUtil.debugChunked(BaiduNativeAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd2.this.getSourceConfig().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd2.this.appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd2.this.nativeResponse.getECPMLevel());
                        BaiduNativeAd2.this.nativeResponse.biddingSuccess(BaiduNativeAd2.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }

        // Runs even when adWrapper is null.
        showLoadedAd();
    }


    @Override
    public void onBidLost(AdLoader loser) {
        super.onBidLost(loser);
        // The field is read once into a local, so the null check and the biddingFail call use the
        // same response.
        NativeResponse nativeResponse = this.nativeResponse;
        if (nativeResponse != null) {
            // This loader's eCPM level and parameters built from the winning loader are passed
            // together to biddingFail.
            String ecpmLevel = getEcpmLevel();
            HashMap ecpmParams = buildEcpmParams(loser);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmParams.toString());
            nativeResponse.biddingFail(ecpmLevel, ecpmParams);

        }
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This feed ad is classified as an INTERACTION source.
        return AdSourceType.INTERACTION;
    }

    // reads an internal field of the Baidu response by reflection
    @Override
    public Object createAdObject() throws Throwable {
        // The field's value is returned as is, and any reflection failure propagates through the
        // Throwable clause.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
}
