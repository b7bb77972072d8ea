/*
 * Loads one full-screen video ad through the ad SDK, keeps it, and later shows it, passing the
 * SDK's load and playback callbacks on to the shared AdListener and to the log. loadAd builds a
 * slot, asks createAdNative2 to load, and on success stores the ad in fullScreenAd, builds and
 * attaches interactionListener, then calls onAdLoaded. On error it calls prepareLoad and then
 * onAdFailed. showAd does nothing until a load has succeeded, because it needs fullScreenAd. The
 * static accessors let the anonymous callbacks read the outer instance's fields, and getPosId and
 * createAdObject serve the bidding flow.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter extends CsjBiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad stores the loaded ad, and each later successful load
     * replaces it; showAd and createAdObject both read it.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built anew on each successful load, attached to the ad right away, and attached again on
     * every showAd call.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem item, AdListener adListener, ViewState viewState, String logName) {
        super(context, adSource, item, adListener, viewState, logName);
    }

    // Static accessors used by the SDK callbacks below.

    public static String getErrorTag(FullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getSkipTag(FullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener getCloseListener(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    /**
     * Each Guard accessor returns the same adListener as its Listener partner, so the callbacks'
     * guard-then-call pattern is just a null check on adListener itself.
     */
    public static AdListener getClickGuard(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getClickListener(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getCompleteTag(FullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener getLoadListener(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    /**
     * Calls onAdFailed on adListener directly; the loadAd error path uses it after releaseAd.
     */
    public static void notifyError(FullScreenVideoAdapter adapter, String message) {
        adapter.adListener.onAdFailed(message);
    }

    /**
     * The LogName and CodeId accessors all return positionId, so the load and show log lines carry
     * the position id twice.
     */
    public static String getAdLogName(FullScreenVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static String getLoadCodeId(FullScreenVideoAdapter adapter) {
        return adapter.positionId;
    }

    /**
     * Casts the application context to Application for ActivityTracker2; getReportApplication
     * below does the same.
     */
    public static Application getApplication(FullScreenVideoAdapter adapter) {
        return (Application) adapter.context.getApplicationContext();
    }

    public static AdListener getCompleteGuard(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getSkipGuard(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getShowLogName(FullScreenVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdListener getSkipListener(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getCloseTag(FullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getShowTag(FullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener getCompleteListener(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static ViewState getBidInfo(FullScreenVideoAdapter adapter) {
        return adapter.viewState;
    }

    public static AdListener getShowGuard(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getErrorCodeId(FullScreenVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdListener getCloseGuard(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getLoadGuard(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static ViewState getBidInfoGuard(FullScreenVideoAdapter adapter) {
        return adapter.viewState;
    }

    public static String getShowCodeId(FullScreenVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static String getLoadLogName(FullScreenVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdListener getCloseDelegate(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getLoadTag(FullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getCachedTag(FullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    /**
     * Runs the base class's prepareLoad; onError calls it before reporting the failure.
     */
    public static void releaseAd(FullScreenVideoAdapter adapter) {
        adapter.prepareLoad();
    }

    public static String getClickTag(FullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener getShowListener(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static Application getReportApplication(FullScreenVideoAdapter adapter) {
        return (Application) adapter.context.getApplicationContext();
    }

    /**
     * Shared by loadAd and getPosId, so the bidding token and the load are built from the same
     * slot settings: code id positionId, a 500 by 500 express size, deep links on, and orientation
     * 1.
     */
    public final AdSlot buildAdSlot2() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for both null and empty, so only a non-empty bidAdm turns this
        // into a load of the won bid; otherwise it is a plain load for the position.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The fixed settings above are applied first, then the builder goes to applyBuilderExtras
        // just before build.
        applyBuilderExtras(builder);
        return builder.build();
    }

    @Override
    public void loadAd() {
        // A fresh slot is built on each load, so a bidAdm set since the last call is picked up.
        AdSlot adSlot = buildAdSlot2();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtil.logError(getErrorTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdLogName(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorCodeId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // releaseAd runs before onAdFailed, so the base class's prepareLoad has already
                // run when the listener hears of the failure.
                releaseAd(FullScreenVideoAdapter.this);
                // The failure text is the numeric code followed by the SDK message, joined by a
                // separator string.
                notifyError(FullScreenVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtil.logInfo(getCachedTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadLogName(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadCodeId(FullScreenVideoAdapter.this));
                FullScreenVideoAdapter.this.fullScreenAd = ttFullScreenVideoAd;
                // The ad's media extra info goes to applyExtras as soon as the ad arrives, before
                // any listener is attached.
                FullScreenVideoAdapter.this.applyExtras(ttFullScreenVideoAd.getMediaExtraInfo());
                FullScreenVideoAdapter.this.fullScreenAd.setDownloadListener(new AppDownloadListener());
                FullScreenVideoAdapter.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Logs the position id on each show event.
                        LogUtil.logInfo(getShowTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowLogName(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowCodeId(FullScreenVideoAdapter.this));
                        if (getShowGuard(FullScreenVideoAdapter.this) != null) {
                            getShowListener(FullScreenVideoAdapter.this).onAdShowed();
                        }
                        // Reports the show to ActivityTracker2 with the view state's URL, or an
                        // empty string when viewState is null, plus an empty JSON object.
                        ActivityTracker2.getInstance(getReportApplication(FullScreenVideoAdapter.this)).track(getBidInfoGuard(FullScreenVideoAdapter.this) != null ? getBidInfo(FullScreenVideoAdapter.this).getUrl() : "", new JSONObject());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.logInfo(getClickTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickGuard(FullScreenVideoAdapter.this) != null) {
                            getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.logInfo(getCloseTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseGuard(FullScreenVideoAdapter.this) != null) {
                            // Closing reports onAdComplete first and then onAdClosed, both skipped
                            // when adListener is null.
                            getCloseDelegate(FullScreenVideoAdapter.this).onAdComplete();
                            getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.logInfo(getCompleteTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteGuard(FullScreenVideoAdapter.this) != null) {
                            getCompleteListener(FullScreenVideoAdapter.this).onVideoComplete();
                        }
                        // The tracker is flushed on video completion even when adListener is null.
                        ActivityTracker2.getInstance(getApplication(FullScreenVideoAdapter.this)).flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.logInfo(getSkipTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipGuard(FullScreenVideoAdapter.this) != null) {
                            getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a listener that calls
                // showAd at once finds it in place.
                FullScreenVideoAdapter.this.fullScreenAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.this.interactionListener);
                // Success is reported here, at load time, and not when the video finishes caching.
                if (getLoadGuard(FullScreenVideoAdapter.this) != null) {
                    getLoadListener(FullScreenVideoAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only logs; the one-argument overload below is empty, so neither caching callback
                // changes state or notifies adListener.
                LogUtil.logInfo(getLoadTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    @Override // unnamed.CsjBiddingAd
    public void showAd(Activity activity) {
        TTFullScreenVideoAd ttFullScreenVideoAd = this.fullScreenAd;
        // With no loaded ad or no activity the call returns quietly and no callback fires.
        if (ttFullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are attached again on each show before the
            // SDK plays the ad, here under the GAME_GIFT_BONUS scene with no scene description.
            ttFullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override // unnamed.CsjBiddingAd
    public String getPosId() {
        // Returns the SDK's bidding token for a slot built by buildAdSlot2 rather than a position
        // id; true and 8 are passed to getBiddingToken unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 8);
    }

    // Reads the ad's raw JSON data from the SDK's internal objects through reflection.
    @Override // unnamed.CsjBiddingAd
    public Object createAdObject() throws Throwable {
        // Follows a field of fullScreenAd, then a field of that object, then calls a method on the
        // result, and casts the value to JSONObject; a failed lookup or a non-JSON result is
        // thrown to the caller as a Throwable.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override // unnamed.CsjBiddingAd
    public boolean supportsBidding() {
        // Always true, so this adapter is always treated as taking part in bidding.
        return true;
    }

    @Override // unnamed.CsjBiddingAd
    public AdSourceType getAdSourceType() {
        // Callers see REWARD_VIDEO as this adapter's source type.
        return AdSourceType.REWARD_VIDEO;
    }
}
