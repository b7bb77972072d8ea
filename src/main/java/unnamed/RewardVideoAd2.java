/*
 * Loads and shows a rewarded video ad through the TTAdNative SDK and relays the SDK's callbacks to
 * this object's listener. loadAd requests the ad; on success it stores the ad, applies its media
 * extras, attaches a download listener and an interaction listener, and only then reports
 * onAdLoaded, while a load error resets through prepareLoad and is reported to adListener. showAd
 * only works after a successful load: it reattaches the stored interaction listener, registers
 * adKey and trackingKeys with the shared ActivityAdTracker, and plays the ad. onAdShow and
 * onVideoError release that registration, and rewardGranted keeps onAdRewarded to at most one call
 * per instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAd2 extends CsjBiddingAd {

    /**
     * Switched by compareAndSet in onRewardArrived so onAdRewarded fires at most once per
     * instance, even if the SDK reports the reward more than once; nothing here resets it.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Null until onRewardVideoAdLoad runs; showAd and onVideoError check for null before using it,
     * but createAdObject does not.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Kept so showAd can attach the same callback object again right before playback.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Key under which this ad's rules are registered in ActivityAdTracker in showAd and released
     * in onAdShow or onVideoError.
     */
    public String adKey;
    /**
     * Handed to ActivityAdTracker together with adKey in showAd; the constructor puts a single
     * entry in it.
     */
    public ArrayList<String> trackingKeys;

    public RewardVideoAd2(
            Context context,
            AdLoaderBase2 mgr,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener cb,
            ViewState viewState,
            String adName) {
        super(context, mgr, configItem, cb, viewState, adName);
        // Appending the position type and this instance's hashCode lets two ads of the same
        // position type register under separate keys.
        this.adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + this.hashCode();
        this.trackingKeys = new ArrayList<>();
        this.trackingKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadAd() {
        // The load is asynchronous; every result arrives in the anonymous listener below, never as
        // a return value.
        TTAdNative adNative = this.createAdNative2();
        adNative.loadRewardVideoAd(this.buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logError(RewardVideoAd2.this.logTag, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAd2.this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAd2.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // prepareLoad runs before the failure is reported, so a listener that retries from
                // onAdFailed starts from the reset state.
                RewardVideoAd2.this.prepareLoad();
                RewardVideoAd2.this.adListener.onAdFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtil.logInfo(RewardVideoAd2.this.logTag, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAd2.this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAd2.this.positionId);
                RewardVideoAd2.this.rewardVideoAd = ad;
                // Extras are applied from the freshly loaded ad before any interaction callback
                // can fire.
                RewardVideoAd2.this.applyExtras(RewardVideoAd2.this.rewardVideoAd.getMediaExtraInfo());
                RewardVideoAd2.this.rewardVideoAd.setDownloadListener(new AppDownloadListener());
                // The assignment inside the call stores the listener in rewardInteractionListener
                // so showAd can reuse it.
                RewardVideoAd2.this.rewardVideoAd.setRewardAdInteractionListener(RewardVideoAd2.this.rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.logInfo(RewardVideoAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAd2.this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAd2.this.positionId);
                        // The boolean returned when releasing this ad's rules is kept on the ad
                        // info as its flagged state.
                        boolean isSamePos = ActivityAdTracker.getInstance().releaseActivity(RewardVideoAd2.this.adKey);
                        RewardVideoAd2.this.getAdInfo().setFlagged(isSamePos);
                        String key = RewardVideoAd2.this.getAdInfo().getPositionId();
                        // Whether the position id could be recorded under the tracker's key
                        // becomes the ad info's enabled state.
                        boolean added = ActivityAdTracker.getInstance().recordKeyedEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                        RewardVideoAd2.this.getAdInfo().setEnabled(added);
                        if (RewardVideoAd2.this.listener != null) {
                            RewardVideoAd2.this.listener.onAdShow();
                        }
                        // Falls back to an empty URL when no viewState was given, so tracking
                        // still runs with an empty JSON payload.
                        ActivityTracker2.getInstance(RewardVideoAd2.this.context).track(RewardVideoAd2.this.viewState != null ? RewardVideoAd2.this.viewState.getUrl() : "", new JSONObject());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.logInfo(RewardVideoAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAd2.this.listener != null) {
                            // The active flag is refreshed from the tracker only when a listener
                            // exists, right before the click is reported.
                            RewardVideoAd2.this.getAdInfo().setActive(ActivityAdTracker.getInstance().getSamePosition());
                            RewardVideoAd2.this.listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.logInfo(RewardVideoAd2.this.logTag, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAd2.this.listener != null) {
                            // Completion is reported first, then the active flag is refreshed,
                            // then the close, so the listener sees onAdComplete before onAdClosed.
                            RewardVideoAd2.this.listener.onAdComplete();
                            RewardVideoAd2.this.getAdInfo().setActive(ActivityAdTracker.getInstance().getSamePosition());
                            RewardVideoAd2.this.listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.logInfo(RewardVideoAd2.this.logTag, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAd2.this.listener != null) {
                            RewardVideoAd2.this.listener.onVideoComplete();
                        }
                        // Flushes pending tracking data once playback finishes, whether or not a
                        // listener exists.
                        ActivityTracker2.getInstance(RewardVideoAd2.this.context).flush();
                    }

                    @Override
                    public void onVideoError() {
                        // Playback failed, so the rules registered in showAd are released here, as
                        // onAdShow would have done.
                        ActivityAdTracker.getInstance().releaseActivity(RewardVideoAd2.this.adKey);
                        LogUtil.logInfo(RewardVideoAd2.this.logTag, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAd2.this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAd2.this.positionId);
                        ActivityTracker2.getInstance(RewardVideoAd2.this.context).flush();
                        // Expired only when an ad is present and the current time is past its
                        // expiration timestamp; for example a timestamp of 1000 with the clock at
                        // 1500 gives true and adds the extra suffix to the error text.
                        boolean isExpired = RewardVideoAd2.this.rewardVideoAd != null && System.currentTimeMillis() > RewardVideoAd2.this.rewardVideoAd.getExpirationTimestamp();
                        RewardVideoAd2.this.setError(StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        AdListener adListener = RewardVideoAd2.this.listener;
                        if (adListener != null) {
                            // Reward listeners get the error details, plain listeners only the notification
                            if (adListener instanceof AdListener2) {
                                ((AdListener2) adListener).onAdShowFailed(new TypedLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            } else {
                                adListener.onAdFailed(RewardVideoAd2.this.error);
                            }
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean verified, int rewardType, Bundle bundle) {
                        // The bundle is read without a null check, so the SDK must always pass one
                        // here.
                        int rewardCode = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardMessage = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float rewardCost = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logInfo(RewardVideoAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + verified + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardCost);
                        // An unverified reward reaches the listener as an error; the cast requires
                        // the listener to be an AdListener2.
                        if (!verified) {
                            LogUtil.logWarn(RewardVideoAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardMessage);
                            if (RewardVideoAd2.this.listener != null) {
                                ((AdListener2) RewardVideoAd2.this.listener).onAdError(new TypedLabel(rewardCode, rewardMessage));
                            }
                        } else if (rewardType == 0) {
                            // Type 0 only adds a debug log of the reward name and amount; every
                            // verified type ends in the same single onAdRewarded call.
                            LogUtil.debugChunked(RewardVideoAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                            if (RewardVideoAd2.this.listener != null && RewardVideoAd2.this.rewardGranted.compareAndSet(false, true)) {
                                RewardVideoAd2.this.listener.onAdRewarded(null);
                            }
                        } else if (RewardVideoAd2.this.listener != null && RewardVideoAd2.this.rewardGranted.compareAndSet(false, true)) {
                            RewardVideoAd2.this.listener.onAdRewarded(null);
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean verified, int amount, String name, int code, String message) {
                        // Only logs the verify flag; rewards are handled entirely in
                        // onRewardArrived.
                        LogUtil.debugChunked(RewardVideoAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + verified);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (RewardVideoAd2.this.listener != null) {
                            RewardVideoAd2.this.listener.onSkippedVideo();
                        }
                    }
                });
                // onAdLoaded is sent only after both listeners are attached, so a listener may
                // call showAd straight away.
                if (RewardVideoAd2.this.listener != null) {
                    RewardVideoAd2.this.listener.onAdLoaded();
                }
            }

            // Caching callbacks are ignored; readiness is reported from onRewardVideoAdLoad
            // instead.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    @Override
    public void showAd(Activity act) {
        // Without a loaded ad or an activity this does nothing and fires no callback.
        if (this.rewardVideoAd != null && act != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(this.rewardInteractionListener);
            // Rules are registered before playback starts, so the release in onAdShow or
            // onVideoError has an entry to remove.
            ActivityAdTracker.getInstance().setActivityRules(this.adKey, this.trackingKeys);
            this.rewardVideoAd.showRewardVideoAd(act);
        }
    }

    @Override
    public String getPosId() {
        // The bidding token is requested from the SDK's ad manager for the same slot that loadAd
        // builds, with the flag true and the value 7 passed as given.
        return TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 7);
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not an ad has loaded, so callers cannot use it to guard showAd.
        return true;
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a field of the loaded ad, then a field of that object, invokes a method on it and
        // casts the result to JSONObject; any reflection failure, or a null rewardVideoAd, is
        // thrown to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

}
