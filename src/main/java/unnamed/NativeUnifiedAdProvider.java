/*
 * Loads one native feed ad through the NativeUnifiedAD SDK and plugs it into the ad-source flow
 * inherited from RewardVideoAdSource. loadAd registers a listener: on success it keeps the first
 * returned NativeUnifiedADData in nativeAdData, records its price, wraps it in a NativeAdItem and
 * reports the load, and on failure it reports an error. The later methods all work on that one
 * field. Bid outcomes go back to the SDK as a win notice (notifyLoaded) or a loss notice
 * (reportBidResult), and resume and destroy are forwarded to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇信息流
 */
public class NativeUnifiedAdProvider extends RewardVideoAdSource {

    /**
     * Set only when onADLoaded gets a non-empty list and never cleared afterwards. Most methods
     * below skip their SDK call while it is null.
     */
    private NativeUnifiedADData nativeAdData;

    public NativeUnifiedAdProvider(Context context, AdLoaderBase2 loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState viewState, String sourceName) {
        super(context, loader, positionConfigItem, listener, viewState, sourceName);
    }

    /**
     * The request is asynchronous: adWrapper, nativeAdData and loadSucceeded are filled in by the
     * listener later, not by the time this method returns.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long start = System.currentTimeMillis();
                // A null or empty result counts as a failed load: adListener gets the stored error
                // and no ad is kept.
                if (list == null || list.isEmpty()) {
                    NativeUnifiedAdProvider.this.adListener.onAdFailed(NativeUnifiedAdProvider.this.error);
                } else {
                    // Only the first ad is used, matching the loadData(1) request below.
                    nativeAdData = list.get(0);
                    // The eCPM and its level are applied before listeners hear of the load, so the
                    // price is already set when they react.
                    applyPrice(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                    handleExtras(nativeAdData.getExtraInfo());
                    // The wrapper holds the ad with this source's position and placement ids and
                    // the listener field; showAd later attaches its display callback to this
                    // wrapper.
                    adWrapper = new NativeAdItem(nativeAdData, NativeUnifiedAdProvider.this.positionId, NativeUnifiedAdProvider.this.getAdSource().getPlacementId(), NativeUnifiedAdProvider.this.positionId, NativeUnifiedAdProvider.this.listener);
                    // The flag is set before onAdLoaded fires, so a listener that checks it during
                    // that callback already sees true.
                    NativeUnifiedAdProvider.this.loadSucceeded = true;
                    if (NativeUnifiedAdProvider.this.listener != null) {
                        NativeUnifiedAdProvider.this.listener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235206L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                NativeUnifiedAdProvider.this.requestWithPlaceholders("", 0, 3);
                LogUtil.logError(NativeUnifiedAdProvider.this.logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg());
                // setError runs after this call, so the code and message from this failure are
                // stored for later reads of error, not passed in this notification.
                NativeUnifiedAdProvider.this.adListener.onAdFailed(NativeUnifiedAdProvider.this.error);
                NativeUnifiedAdProvider.this.setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235206L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }
        };
        // TextUtils.isEmpty is true for both null and "", so either value uses the plain
        // constructor. Only a non-empty bidResponse is passed to the SDK through the four-argument
        // form.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(bidResponse) ? new NativeUnifiedAD(context, NativeUnifiedAdProvider.this.positionId, listener)
                :new NativeUnifiedAD(context, NativeUnifiedAdProvider.this.positionId, listener, bidResponse);
        nativeUnifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Sends the inherited bidPrice to the SDK as a win notice through the IBidding interface of
     * the loaded ad. Nothing is sent when no ad has loaded.
     */
    @Override
    public void notifyLoaded() {
        long start = System.currentTimeMillis();
        IBidding bidding = this.nativeAdData;
        if (bidding != null) {
            bidding.sendWinNotification(bidPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Any reflection failure, or a null nativeAdData, surfaces here as a Throwable to the
        // caller.
        JSONObject objectExtractNativeJson = extractNativeJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return objectExtractNativeJson;
    }

    /**
     * Reaches the ad's raw JSON by reading three private fields in sequence, each name decoded at
     * run time. Unlike the other methods it has no null check, so calling it before a successful
     * load fails at adData.getClass().
     */
    public JSONObject extractNativeJson() throws Throwable {
        long start = System.currentTimeMillis();
        NativeUnifiedADData adData = this.nativeAdData;
        // Walk the SDK's private fields down to the raw ad JSON
        Object obj = ReflectUtils2.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object value = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        // The last field is looked up on the superclass of the second object's runtime class,
        // because getFieldValue is told which class declares the field.
        JSONObject json = (JSONObject) ReflectUtils2.getFieldValue(value, value.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return json;
    }

    /**
     * adListener.onAdShow is called even when adWrapper is null. The AdListener3 override only
     * defers to the base behaviour and leaves room for extra handling of the show event.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (adWrapper != null) {
            adWrapper.setCallback(new AdListener3(listener, null) {
                @Override
                public void onAdShow() {
                    long start = System.currentTimeMillis();
                    super.onAdShow();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
            });
        }
        adListener.onAdShow();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Always returns true, with no dependence on load state.
     */
    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return true;
    }

    /**
     * Only NativeAdStyle29 configs get the ad's app details before delegation; every other config
     * goes straight to the superclass.
     */
    @Override
    public AdConfig wrapListener(AdConfig adConfig) {
        long start = System.currentTimeMillis();
        if (adConfig instanceof NativeAdStyle29) {
            bindAppInfo((NativeAdStyle29)adConfig);
        }
        AdConfig adConfigWrapListener = super.wrapListener(adConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return adConfigWrapListener;
    }

    /**
     * Superclass cleanup runs first, then the SDK ad is released. The field keeps its reference
     * afterwards.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Returns true whether or not an ad has loaded, so callers must use loadSucceeded to know that
     * an ad exists.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return true;
    }

    /**
     * Copies four app disclosure values (version, author, privacy agreement, permissions link)
     * into the style. The style is left unchanged when there is no ad or the ad has no app info.
     */
    public void bindAppInfo(NativeAdStyle29 nativeAdStyle29) {
        long start = System.currentTimeMillis();
        if (nativeAdData != null && nativeAdData.getAppMiitInfo() != null) {
            nativeAdStyle29.setVersionName(nativeAdData.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(nativeAdData.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyAgreement(nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Logs the placement, position, winner and price, then sends the SDK a loss notice with the
     * winning price, a fixed reason of 1 and the winner's id. Nothing happens without a loaded ad.
     */
    @Override
    public void reportBidResult(String winAdnId, int price) {
        long start = System.currentTimeMillis();
        if (nativeAdData != null) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().getPlacementId() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + winAdnId + StringDecoder.decode(new byte[]{},new byte[]{}) + price);
            nativeAdData.sendLossNotification(price, 1, winAdnId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * This is not an override, so the host must call it itself to forward resume to the loaded ad.
     * Without an ad it does nothing.
     */
    public void onResume() {
        long start = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235207L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
}
