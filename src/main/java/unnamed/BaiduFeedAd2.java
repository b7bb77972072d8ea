/*
 * Loads one Baidu native feed ad, wraps it for display, and reports load, failure, display and bid
 * results back to the ad framework. The constructor builds a BaiduNativeManager for the app id.
 * loadAd starts a feed request whose callback stores the first returned NativeResponse and picks a
 * display wrapper for it. showAd, createAdObject and onBidLost then read that stored response and
 * wrapper, so they only have material to act on after a successful load. Failures from the SDK,
 * and empty results, are turned into an error message and passed to adListener.onAdFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/** 百度信息流广告 */
public class BaiduFeedAd2 extends AdLoaderBase {

    /**
     * Created once in the constructor and reused for every loadAd call on this loader.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * Holds the first response of the latest successful load and stays null until then; showAd's
     * display callback, createAdObject and onBidLost all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdLoaderBase2 request,
                        PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState adContainer, String appId) {
        super(context, request, positionConfigItem, listener, adContainer, appId);
        // Uses this.appId rather than the parameter, so it depends on the super constructor having
        // set that field first.
        baiduNativeManager = new BaiduNativeManager(context, this.appId);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is set on the manager before every request from the global app config, so a
        // config change is picked up on the next load.
        baiduNativeManager.setAppSid(SdkBootstrap2.getAppConfig().getAdTimestamp());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235459L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message is the numeric reason code joined to the SDK's text, and it is
                // stored with setError before the listener is told.
                String errorMsg = reason + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + errorMsg);
                setError(errorMsg);
                // Passes the error field rather than errorMsg, which is why setError has to run on
                // the line before.
                adListener.onAdFailed(error);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235459L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like onNoAd: an error is recorded, adListener is
                // told the load failed and nothing is stored.
                if (list == null || list.size() == 0) {
                    String message = lIIl.iIiil1(new byte[]{}, new byte[]{});
                    setError(message);
                    adListener.onAdFailed(error);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1703229235459L) {
                        System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further ones in the list are ignored.
                nativeResponse = list.get(0);
                // The price is parsed from the response's ECPM level string and reported only when
                // isLoaded() returns true at this point.
                if (isLoaded()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    reportEcpm(ecpm);
                }
                // Style type 37 gets a BaiduNativeAd built with the context, and its video
                // material is preloaded; every other style gets a BaiduNativeAd3 built without a
                // context.
                if (nativeResponse.getStyleType() == 37) {
                    LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    adWrapper = new BaiduNativeAd(context, nativeResponse, listener);
                    //缓存处理
                    XAdNativeResponse response = (XAdNativeResponse) nativeResponse;
                    response.preloadVideoMaterial();
                } else {
                    LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    adWrapper = new BaiduNativeAd3(nativeResponse, listener);
                }
                // listener is null-checked, while the failure paths above call adListener without
                // a check.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235459L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMsg = reason + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + errorMsg);
                setError(errorMsg);
                adListener.onAdFailed(error);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235459L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235459L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235459L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235466L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field from the stored response by reflection through ReflectUtils and returns
        // its value as the raw ad object; reflection errors reach the caller through throws
        // Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(lIIl.iIiil1(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235466L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a wrapper no display callback is attached, but the state change and showLoadedAd
        // below still run.
        if (adWrapper != null) {
            // Only the BaiduNativeAd wrapper takes the showing Activity; BaiduNativeAd3 gets no
            // context at all.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // The wrapper's callback wraps listener in an AdListener3, so display events still
            // reach listener while this loader adds its own handling to onAdShow.
            adWrapper.setCallback(new AdListener3(listener, null) {
                @Override
                public void onAdShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // super.onAdShow runs first, so listener learns of the display before the bid
                    // result is sent to Baidu.
                    super.onAdShow();
                    if (isLoaded() && nativeResponse != null) {
                        LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{})
                                + getAdRequest().getPlacementId() + lIIl.iIiil1(new byte[]{}, new byte[]{})
                                + appId + lIIl.iIiil1(new byte[]{}, new byte[]{})
                                + nativeResponse.getECPMLevel());
                        // Bidding success is reported with the response's own ECPM level as the
                        // price, and only when isLoaded() is true and a response is stored.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1703229235469L) {
                        System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The state is set to 2 before showLoadedAd is called, whether or not a wrapper existed.
        state = 2;
        showLoadedAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235466L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLost(AdLoader winner) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first; Baidu is then told of it only if a response was
        // loaded.
        super.onBidLost(winner);
        if (nativeResponse != null) {
            String ecpm = getEcpmLevel();
            // The parameter map is built from the winning loader and sent to Baidu with this
            // loader's own ECPM level.
            HashMap map = buildEcpmParams(winner);
            LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdRequest().getPlacementId()
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + appId
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + ecpm
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(ecpm, map);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235466L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports the FEED source type, whatever style the loaded response has.
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235466L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is left to the base class; nothing here checks nativeResponse or adWrapper.
        boolean available = super.isAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235466L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return available;
    }

}
