/*
 * Loads one native ad through the native unified ad SDK and adapts it to the rewarded-video source
 * base class. loadAd installs a listener that stores the first returned ad, applies its eCPM and
 * extras, and builds a NativeAdItem wrapper before signalling the listener. That wrapper is what
 * showAd later drives. The stored ad object is shared by the bidding notifications, the raw-JSON
 * extraction, resume and destroy, so each of these does nothing or fails until a load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdAdapter extends RewardVideoAdSource {

    /**
     * Null until onADLoaded stores the first ad, so most methods check it before use.
     */
    private NativeUnifiedADData nativeAdData;

    public GdtNativeAdAdapter(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState viewState, String positionId) {
        super(context, adSource, positionConfigItem, listener, viewState, positionId);
    }

    @Override
    public void loadAd() {
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty result is reported as a failure, not treated as a successful
                // load with no ad.
                if (list == null || list.isEmpty()) {
                    GdtNativeAdAdapter.this.adListener.onAdFailed(GdtNativeAdAdapter.this.error);
                    return;
                }
                // Only the first element is used, which matches the single ad requested by
                // loadData(1).
                nativeAdData = list.get(0);
                // 应用价格
                applyPrice(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                // 处理额外信息
                handleExtras(nativeAdData.getExtraInfo());
                // 处理视频静音策略
                VideoOption videoOption = null;
                // A soundMode of 0 leaves videoOption null so the SDK defaults apply. A value of 1
                // mutes both autoplay and the detail page, and any other value, such as 2, gives
                // muted false.
                if (soundMode != 0) {
                    boolean muted = soundMode == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(muted)
                            .setDetailPageMuted(muted)
                            .build();
                }

                // 创建新的曝光处理器
                adWrapper = new NativeAdItem(nativeAdData, videoOption, positionId, getAdSource().getPlacementId(), positionId, listener);
                // The flag is set before onAdLoaded fires, so code reacting to the callback
                // already sees the load as succeeded.
                loadSucceeded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                requestWithPlaceholders("", 0, 3);
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The failure is sent to the listener before the error report is made.
                GdtNativeAdAdapter.this.adListener.onAdFailed(GdtNativeAdAdapter.this.error);
                reportError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAd;
        // Without an appId the three-argument constructor is used.
        if (TextUtils.isEmpty(appId)) {
            nativeUnifiedAd = new NativeUnifiedAD(context, positionId, adListener);
        } else {
            nativeUnifiedAd = new NativeUnifiedAD(context, positionId, adListener, appId);
        }

        nativeUnifiedAd.loadData(1);
    }

    @Override
    public void notifyLoaded() {
        // 向竞价广告发送胜出通知
        if (nativeAdData != null) {
            // The stored bidPrice is sent as the winning price.
            nativeAdData.sendWinNotification(bidPrice);
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        return getRawAdJson();
    }

    public JSONObject getRawAdJson() throws Throwable {
        // Reads three nested fields by reflection, and the last one is looked up on the superclass
        // of the second object. A null ad or a null intermediate field makes getClass throw
        // NullPointerException, so this needs a successful load first.
        Object data = ReflectUtils2.getFieldValue(nativeAdData, nativeAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object base = ReflectUtils2.getFieldValue(data, data.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getFieldValue(base, base.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        if (adWrapper != null) {
            adWrapper.setCallback(new AdListener3(listener, null) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                }
            });
        }
        // Runs even when no wrapper exists, in which case no callback is attached.
        showLoadedAd();
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Base cleanup runs first, then the SDK ad is released.
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public void reportBidResult(String winId, int winEcpm) {
        if (nativeAdData != null) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlacementId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm);
            // Reports the loss with the winner's eCPM, reason code 1 and the winner's id. Nothing
            // is sent if no ad was loaded.
            nativeAdData.sendLossNotification(winEcpm, 1, winId);
        }
    }

    public void onResume() {
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
    }
}
