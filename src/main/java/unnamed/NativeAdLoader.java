/*
 * Loads one native ad from the ByteDance open ad SDK for a configured position and reports the
 * outcome through the shared AdListener. loadAd builds the slot and requests the ad; on success it
 * stores the ad in nativeAd and wraps it in a TtNativeAdWrapper held in adWrapper, while an error
 * or empty result calls prepareLoad before reporting failure. createAdObject and destroy both act
 * on nativeAd, so they rely on loadAd having succeeded first.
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

public class NativeAdLoader extends CsjBiddingAd {
    public TTNativeAd nativeAd;


    public NativeAdLoader(Context context, AdLoaderBase2 AdLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem
            , AdListener adListener, ViewState viewState, String adAppId) {
        super(context, AdLoaderBase, positionConfigItem, adListener, viewState, adAppId);
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot4();
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                prepareLoad();
                adListener.onAdFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list is reported as a failure, the same way an SDK error is.
                if (list == null || list.isEmpty()) {
                    prepareLoad();
                    adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept, which matches setAdCount(1) in the slot.
                nativeAd = list.get(0);
                applyExtras(nativeAd.getMediaExtraInfo());
                adWrapper = new TtNativeAdWrapper(nativeAd, adListener, NativeAdLoader.this);
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Follows two fields inward from nativeAd, then calls a method on the innermost object and
        // casts its result to JSONObject. A missing field or a different return type throws, and
        // the throws Throwable clause passes that to the caller.
        JSONObject extraJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return extraJson;
    }

    @Override
    public void destroy() {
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
     * Used by both loadAd and getPosId, so the bidding token is requested for the same slot
     * settings that the load uses.
     */
    public final AdSlot buildAdSlot4() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);

        // 设置竞价信息
        if (!TextUtils.isEmpty(bidAdm)) {
            // The bid is attached only when bidAdm is non-empty; a null or empty value gives a
            // plain non-bidding request.
            builder.withBid(bidAdm);
        }

        // 应用Builder的额外处理
        applyBuilderExtras(builder);

        return builder.build();
    }

    @Override
    public String getPosId() {
        // Returns an SDK bidding token for this slot rather than positionId itself.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), false, 1);
    }

}
