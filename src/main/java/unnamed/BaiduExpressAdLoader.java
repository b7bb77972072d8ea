/*
 * Loads one template feed ad through the Baidu native manager, renders it and attaches its view to
 * a container supplied by the base loader. loadAd starts the request, and the listener stores the
 * first returned ExpressResponse in a field. It hooks interaction callbacks onto that response and
 * calls render. The caller's listener hears onAdLoaded only after rendering succeeds, so showAd is
 * meant to run after that signal. Exposure reports a bidding win with the ad's own ECPM level, and
 * onBidLost reports a loss with parameters built from the winning loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度联盟-信息流模板广告Loader
 */
public class BaiduExpressAdLoader extends AdLoaderBase {
    //信息流模板样式，展示宽度为屏幕的3/4
    private static final int FEED_STYLE_TYPE = 41;

    /**
     * Null until onNativeLoad receives a non-empty list, and replaced on each later successful
     * load; showAd, onBidLost and createAdObject all read whatever response is current.
     */
    private ExpressResponse expressResponse;
    /**
     * Built once per loader from positionId, which the base constructor must already have set.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param adRequest 广告请求参数
     * @param positionConfigItem 广告位配置项
     * @param adListener 广告监听器
     * @param container 广告容器
     * @param appId 广告加载的appId
     */
    public BaiduExpressAdLoader(Context context,
                                AdLoaderBase2 adRequest,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener adListener,
                                ViewState container,
                                String appId) {
        super(context, adRequest, positionConfigItem, adListener, container, appId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Only starts the request; every result arrives asynchronously through the listener below, and
     * failures go to adListener.onAdFailed rather than being thrown.
     */
    @Override
    public void loadAd() {

        //构造请求参数
        RequestParameters requestParameters = buildRequestParameters().build();
        //请求联盟广告
        nativeManager.setAppSid(SdkBootstrap2.getAppConfig().getAdTimestamp());
        // Request failure, an empty result, onNoAd and render failure all end the same way:
        // setError and then onAdFailed(error).
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            /**
             * 联盟广告的落地页关闭通知
             */
            @Override
            public void onLpClosed() {
                LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }

            /**
             * 联盟广告请求异常
             */
            @Override
            public void onNativeFail(int errorNo, String message) {
                // Joins the SDK error number and message into one string, which setError stores so
                // that the error field passed on the next line carries it.
                String msg = errorNo + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg);
                setError(msg);
                adListener.onAdFailed(error);
            }

            /**
             * 联盟广告的加载请求成功
             */
            @Override
            public void onNativeLoad(List<ExpressResponse> expressResponseList) {
                LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                //返回广告对象为空
                if (expressResponseList == null || expressResponseList.size() == 0) {
                    String errorMessage = lIIl.iIiil1(new byte[]{}, new byte[]{});
                    setError(errorMessage);
                    adListener.onAdFailed(error);
                    return;
                }
                //获取广告对象
                expressResponse = expressResponseList.get(0);

                // Only the first response is kept. If the base loader already counts as loaded,
                // the ECPM level is parsed and reported again for the newly stored response.
                if (isLoaded()) {
                    //更新ecpm
                    double newCpm = parseEcpm(expressResponse.getECPMLevel());
                    reportEcpm(newCpm);
                }
                // The interaction listener is attached before render is called, so the render
                // outcome for this response reaches the callbacks below.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    /**
                     * 联盟广告渲染成功的回调。
                     */
                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        // Load success is signalled here, at render success, not when the response
                        // arrives, so a response that fails to render never reports loaded.
                        LogUtil.logError(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + width
                                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + height);
                        //广告渲染成功
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    /**
                     * 联盟广告渲染失败的回调。
                     */
                    @Override
                    public void onAdRenderFail(View view, String message, int errorNo) {
                        // Render failure is reported through the same setError and onAdFailed path
                        // as a failed request.
                        String msg = errorNo + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message;
                        LogUtil.logError(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg);
                        setError(msg);
                        //渲染异常
                        adListener.onAdFailed(error);
                    }

                    /**
                     * 信息流模板广告的展现回调。
                     */
                    @Override
                    public void onAdExposed() {
                        // Exposure tells the caller the ad was shown and then reports a bidding
                        // win with the response's own ECPM level as the price.
                        LogUtil.logError(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        //广告曝光
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if (expressResponse != null) {
                            LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{})
                                    + getAdSource().getPlacementId()
                                    + lIIl.iIiil1(new byte[]{}, new byte[]{})
                                    + positionId
                                    + lIIl.iIiil1(new byte[]{}, new byte[]{})
                                    + expressResponse.getECPMLevel());
                            // Runs only while a response is stored.
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                    }

                    /**
                     * 信息流模板广告被点击时的回调。
                     */
                    @Override
                    public void onAdClick() {
                        LogUtil.logError(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        //广告被点击
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    /**
                     * 联盟广告点击时的回调。
                     */
                    @Override
                    public void onAdUnionClick() {
                        LogUtil.logError(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    }
                });
                // Starts rendering, which ends in onAdRenderSuccess or onAdRenderFail on the
                // listener set above.
                expressResponse.render();
            }

            /**
             * 联盟广告请求成功，返回广告信息为空
             */
            @Override
            public void onNoAd(int errorNo, String message) {
                // The request completed but returned no ad, and this is handled as a failure.
                String msg = errorNo + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg);
                setError(msg);
                adListener.onAdFailed(error);
            }

            /**
             * 联盟广告视频下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and do not change the load state.
                LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }

            /**
             * 联盟广告视频下载成功
             */
            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.logInfo(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Expects a rendered, still available response. Otherwise it reports error code -100 through
     * notifyError and adds nothing.
     */
    @Override
    public void showAd (Activity activity) {
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyError(-100, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            return;
        }

        //获取广告的view
        View expressAdView = expressResponse.getExpressAdView();
        // Both the container and the ad view are needed; if either is missing, the same -100 error
        // is reported.
        ViewGroup container = viewState != null ? viewState.getContainer() : null;
        if (container == null || expressAdView == null) {
            //广告容器或广告view不存在
            notifyError(-100, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            return;
        }

        ViewGroup.LayoutParams layoutParams;
        // Style type 41 gets a width of three quarters of the screen, done in integer math. For
        // example, a 1080 px wide screen gives 1080 * 3 / 4 = 810 px. Every other style fills the
        // parent's width, and height always wraps content.
        if (expressResponse.getStyleType() == FEED_STYLE_TYPE) {
            layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The activity is bound for ad interactions before the view is attached to the container.
        expressResponse.bindInteractionActivity(activity);
        container.addView(expressAdView, layoutParams);
    }

    /**
     * The base handling always runs first. The loss is then reported to the SDK only if a response
     * was stored.
     */
    @Override
    public void onBidLost(AdLoader adLoader) {
        super.onBidLost(adLoader);
        if (expressResponse == null) {
            return;
        }
        // The loss is reported with this loader's ECPM level and a parameter map built from the
        // winning loader, and both are also logged.
        String ecpm = getEcpmLevel();
        HashMap ecpmParams = buildEcpmParams(adLoader);
        LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{})
                + getAdSource().getPlacementId()
                + lIIl.iIiil1(new byte[]{}, new byte[]{})
                + positionId
                + lIIl.iIiil1(new byte[]{}, new byte[]{})
                + ecpm
                + lIIl.iIiil1(new byte[]{}, new byte[]{})
                + ecpmParams.toString());
        expressResponse.biddingFail(ecpm, ecpmParams);
    }

    /**
     * Adds nothing to the base availability check.
     */
    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    /**
     * Returns the value of a named internal field of the stored response via reflection. Any
     * reflection failure propagates as a Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        return ReflectUtils.reflect(expressResponse).field(lIIl.iIiil1(new byte[]{}, new byte[]{})).get();
    }

    /**
     * Marks this loader as a feed ad source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
