/*
 * Loads one Pangle (TTAdSdk) self-rendered native ad and reports the result through adListener.
 * loadAd builds the request with buildAdSlot7 and sends it. On success the first ad is kept in
 * nativeAd, its media extras are applied, and a TtNativeAdWrapper is built before onAdLoaded
 * fires. Both failure paths call prepare and then onAdFailed. createAdObject and destroy work on
 * the nativeAd left by a successful load, and getPosId reuses the same slot settings to fetch a
 * bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生自渲染
 * @deprecated 不推荐使用穿山甲原生自渲染广告
 */
@Deprecated
public class PangleNativeAdLoader extends CsjBiddingAd {

    /**
     * Set only when a load succeeds, so it stays null before loadAd and after a failed load.
     */
    public TTNativeAd nativeAd;

    public PangleNativeAdLoader(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem adSourceBean, AdListener adListener, ViewState viewState, String extra) {
        super(context, adSource, adSourceBean, adListener, viewState, extra);
    }

    @Override
    public void loadAd() {
        TTAdNative adNative = createAdNative2();
        AdSlot adSlot = buildAdSlot7();
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                prepare();
                // The failure text joins the numeric SDK code and the SDK message.
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                adListener.onAdFailed(error);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list is treated as a failure and takes the same
                // prepare-then-fail path as onError.
                if (list == null || list.isEmpty()) {
                    prepare();
                    adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used, which matches the single-ad count requested in
                // buildAdSlot7.
                nativeAd = list.get(0);
                applyExtras(nativeAd.getMediaExtraInfo());
                adWrapper = new TtNativeAdWrapper(nativeAd, adListener, PangleNativeAdLoader.this);
                LogUtil.logInfo(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * The innermost result is cast to JSONObject, so a failed field or method lookup, or a
     * non-JSON return, surfaces as the thrown Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        // Reads nested SDK fields reflectively and invokes a method on the innermost object
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return object;
    }

    @Override
    public void destroy() {
        // Releases the SDK ad before the parent's cleanup runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        showLoadedAd();
    }

    /**
     * Asks for one native ad of type 2 with a 600x257 accepted image size. A non-empty bidAdm
     * turns the request into bid delivery, and applyBuilderExtras runs last, after the fixed
     * settings are in place.
     */
    public final AdSlot buildAdSlot7() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // 竞价
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBuilderExtras(builder);
        return builder.build();
    }

    @Override
    public String getPosId() {
        // Builds a new slot only to get the SDK bidding token, so the value returned is that
        // token, not positionId.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 2);
    }

}
