/*
 * Loads a single feed ad through the TTAdNative API and exposes it as a native ad wrapper. loadAd
 * sends the slot built by buildAdSlot5. The asynchronous FeedAdListener then takes one of two
 * paths: on error it calls prepareLoad and reports the failure, and on success it keeps the first
 * ad, wraps it as adWrapper, applies its media extras and notifies the listener. getPosId asks the
 * SDK for a bidding token built from the same slot settings, and a non-empty bidAdm makes the load
 * a bid load. destroy releases the SDK ad, and the static accessors let the anonymous listener
 * read fields and call methods of this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeFeedAd extends CsjBiddingAd {
    /**
     * Holds the first ad of a successful load and is cleared by destroy. It is null before a load
     * and after destroy, and createAdObject reads it.
     */
    public TTFeedAd feedAd;

    public NativeFeedAd(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState stateConfig, String slotName) {
        super(context, adSource, positionConfigItem, adListener, stateConfig, slotName);
        // This flag makes buildAdSlot5 call supportRenderControl on every slot it builds.
        this.renderControlEnabled = true;
    }

    @Override
    public void loadAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The request runs asynchronously, so loadAd returns before either callback fires.
        createAdNative2().loadFeedAd(buildAdSlot5(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // The log line records the position name, the code id, the SDK error code and the
                // message.
                LogUtil.logInfo(NativeFeedAd.getAdTag(NativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAd.getPositionName(NativeFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAd.getCodeId(NativeFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                NativeFeedAd.refreshAd(NativeFeedAd.this);
                // The code and the message are joined by decoded separator text. For example, code
                // 20001 with message "no fill" gives 20001, then the separator, then "no fill".
                // The combined string goes to onAdFailed.
                NativeFeedAd.reportError(NativeFeedAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1703229235544L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ad) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.logInfo(NativeFeedAd.getAdTagName(NativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAd.getSlotName(NativeFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAd.getCodeIdValue(NativeFeedAd.this));
                // For a null or empty list only prepareLoad runs. No failure is reported and
                // onAdLoaded is not called.
                if (ad == null || ad.isEmpty()) {
                    NativeFeedAd.refreshAdCallback(NativeFeedAd.this);
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1703229235544L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // The slot asks for one ad with setAdCount(1), so only index 0 is kept and any
                // further ads are ignored.
                NativeFeedAd.this.feedAd = ad.get(0);
                NativeFeedAd nativeFeedAd = NativeFeedAd.this;
                // The wrapper gets the SDK ad, the listener field and this instance, and is stored
                // as adWrapper before the listener is told of the load.
                NativeFeedAd.setRenderer(nativeFeedAd, new TtNativeAdWrapper(nativeFeedAd.feedAd, NativeFeedAd.getCallback(nativeFeedAd), NativeFeedAd.this));
                NativeFeedAd.this.applyExtras(ad.get(0).getMediaExtraInfo());
                // Both accessors read the same listener field, so the null check guards the
                // onAdLoaded call.
                if (NativeFeedAd.getAdListener(NativeFeedAd.this) != null) {
                    NativeFeedAd.getListener(NativeFeedAd.this).onAdLoaded();
                }
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis4 > 1703229235544L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This elapsed time covers only issuing the request, not the callbacks.
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSONObject produced by the innermost method call, which only works once a load
     * has set feedAd. A failed field lookup or cast surfaces as an exception covered by throws
     * Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Walks three nested fields of the feed ad, then calls a method on the innermost object
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * The superclass cleanup runs first, then the SDK ad is destroyed. Nulling the field makes a
     * second destroy skip that step.
     */
    @Override
    public void destroy() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.destroy();
        TTNativeAd tTNativeAd = this.feedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
            this.feedAd = null;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity is not used, because showing is left to showLoadedAd.
     */
    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        showLoadedAd();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot shared by loadAd and getPosId, so the bidding token and the load use the
     * same settings. It sets the code id positionId, deep links, one ad, a 640 by 320 image size
     * (2:1), the user id, the media extra from buildExtraInfo(true) and orientation 1.
     */
    public final AdSlot buildAdSlot5() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(buildExtraInfo(true)).setOrientation(1);
        // applyBuilderExtras runs after the fixed settings, so whatever it sets is applied on top
        // of them.
        applyBuilderExtras(builder);
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty treats both null and "" as empty, so withBid is called only when bid
        // markup is present.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        AdSlot adSlotBuild = builder.build();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }

    /**
     * Despite its name, the method returns the SDK bidding token for the slot from buildAdSlot5,
     * called with false and 5.
     */
    @Override
    public String getPosId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), false, 5);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * getListener, getAdListener and getCallback each return the listener field unchanged.
     */
    public static AdListener getListener(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeFeedAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * getAdTag and getAdTagName both return logTag.
     */
    public static String getAdTag(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = nativeFeedAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * getCodeId and getCodeIdValue both return positionId, the code id used in the slot.
     */
    public static String getCodeId(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = nativeFeedAd.positionId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * refreshAd and refreshAdCallback both do nothing but call prepareLoad, one from the error
     * path and one from the empty-result path.
     */
    public static void refreshAd(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        nativeFeedAd.prepareLoad();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdListener(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeFeedAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the wrapper as adWrapper and returns the same object.
     */
    public static BaseNativeAd setRenderer(NativeFeedAd nativeFeedAd, BaseNativeAd baseNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        nativeFeedAd.adWrapper = baseNativeAd;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    /**
     * getSlotName and getPositionName both return positionName.
     */
    public static String getSlotName(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = nativeFeedAd.positionName;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getAdTagName(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = nativeFeedAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void refreshAdCallback(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        nativeFeedAd.prepareLoad();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeIdValue(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = nativeFeedAd.positionId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getCallback(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeFeedAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Uses the adListener field, not the listener field read by the other accessors, and calls it
     * without a null check.
     */
    public static void reportError(NativeFeedAd nativeFeedAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        nativeFeedAd.adListener.onAdFailed(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionName(NativeFeedAd nativeFeedAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = nativeFeedAd.positionName;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229235579L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
