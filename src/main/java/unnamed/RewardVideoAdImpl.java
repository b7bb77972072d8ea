/*
 * Loads one rewarded video through KsAdSDK's load manager, keeps the first ad returned, and later
 * shows it on an Activity while forwarding the SDK's playback, click, reward and dismiss events to
 * the listener held by the base adapter. The expected order is loadAd, then a successful
 * onRewardVideoAdLoad that stores the ad, then showAd or createAdObject, both of which read the
 * stored ad. The anonymous SDK listeners reach this instance's fields and base-class methods
 * through the static accessors, which hand back the listener, logTag, stored ad, cacheKey or
 * getAdInfo record, or call setError, destroy or the adListener. The ActivityAdTracker singleton
 * is shared state keyed by cacheKey: showAd registers rules under that key before showing, and the
 * play-start and play-error callbacks release them with the same key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reward-video adapter that fills in the base adapter's loadAd, createAdObject, showAd, isValid
 * and supportsBidding hooks for KsAdSDK.
 */
public class RewardVideoAdImpl extends KuaishouBiddingAdapter {
    /**
     * Null until onRewardVideoAdLoad receives a non-empty list; showAd skips showing while it is
     * null, and createAdObject reads it without a null check.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Key under which showAd registers ActivityAdTracker rules and the play-start and play-error
     * callbacks release them, so all three must see the same value.
     */
    private String cacheKey;
    /**
     * Extra keys passed with cacheKey to ActivityAdTracker.setActivityRules; filled once in the
     * constructor and not changed afterwards by this class.
     */
    private ArrayList<String> extraKeys;

    public RewardVideoAdImpl(Context context, AdLoaderBase2 adLoader2, PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener callback, ViewState viewState, String replacementId) {
        super(context, adLoader2, positionConfigItem, callback, viewState, replacementId);
        // The key is a decoded prefix, then the position type, then this object's identity hash,
        // so two adapters for the same position type get different keys; for example a position
        // type of 3 and a hashCode of 1234 give a key ending in "31234".
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        this.extraKeys = new ArrayList<>();
        // Exactly one decoded entry is added here, so extraKeys holds a single element when showAd
        // hands it to the tracker.
        this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the base class's getAdInfo record; onAdClicked uses it to mark the record active
     * with the tracker's same-position value.
     */
    public static ItemRecord getTracker(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        ItemRecord sdkAdTracker = rewardVideoAdImpl.getAdInfo();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkAdTracker;
    }

    /**
     * Exposes logTag to the anonymous listeners; onPageDismiss uses it for its log line.
     */
    public static String getLogTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Reads the stored ad back right after setRewardVideoAd, so onRewardVideoAdLoad can pass its
     * media extra info to handleExtras.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        KsRewardVideoAd rewardVideoAd = rewardVideoAdImpl.rewardVideoAd;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235429L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Returns the raw listener; onExtraRewardVerify casts it to AdListener2 only after an
     * instanceof check on the same field.
     */
    public static AdListener getCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Log tag for the load-error path in onError.
     */
    public static String getErrorTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the loaded ad on the instance and returns the same reference it was given; the load
     * callback ignores the return value.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdImpl rewardVideoAdImpl, KsRewardVideoAd rewardVideoAd) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdImpl.rewardVideoAd = rewardVideoAd;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235429L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Log tag used by onVideoSkipToEnd.
     */
    public static String getPlayTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same getAdInfo record lookup as getTracker; onVideoPlayStart reads its getSummary2 value to
     * record a keyed entry in the tracker.
     */
    public static ItemRecord getPlayTracker(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        ItemRecord sdkAdTracker = rewardVideoAdImpl.getAdInfo();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkAdTracker;
    }

    /**
     * Gives the listeners the key that showAd registered, so releaseActivity in the play callbacks
     * targets this instance's rules.
     */
    public static String getCacheKey(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String cacheKey = rewardVideoAdImpl.cacheKey;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * getAdInfo record on which onVideoPlayStart stores whether recordKeyedEntry succeeded.
     */
    public static ItemRecord getPlayStats(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        ItemRecord sdkAdTracker = rewardVideoAdImpl.getAdInfo();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkAdTracker;
    }

    /**
     * Forwards the play-error text to the base class's setError; onVideoPlayError passes the two
     * SDK codes joined by a decoded separator.
     */
    public static void setErrorMessage(RewardVideoAdImpl rewardVideoAdImpl, String errorMessage) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdImpl.setError(errorMessage);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, used by onVideoPlayStart to store whether releaseActivity returned true,
     * through setFlagged.
     */
    public static ItemRecord getClickTracker(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        ItemRecord sdkAdTracker = rewardVideoAdImpl.getAdInfo();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkAdTracker;
    }

    /**
     * Listener that receives onVideoComplete when the SDK reports the end of playback.
     */
    public static AdListener getLoadCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Calls the base destroy when a load succeeds but yields no usable ad, before the failure is
     * reported.
     */
    public static void notifyLoadFailed(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdImpl.destroy();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235429L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null guard for the load-success path; it reads the same listener field that getEndCallback
     * then calls, so the guard protects that call.
     */
    public static AdListener getRewardCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235429L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Listener that receives onAdComplete on page dismiss, called before onAdClosed.
     */
    public static AdListener getDismissCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Log tag used by onAdClicked.
     */
    public static String getClickTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null guard in onPageDismiss for the listener that the dismiss and close calls then use.
     */
    public static AdListener getClickCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Listener that receives onAdShowed once playback starts and the tracker bookkeeping is done.
     */
    public static AdListener getPlayCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * getAdInfo record that onPageDismiss marks active before notifying the listener.
     */
    public static ItemRecord getCloseTracker(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        ItemRecord sdkAdTracker = rewardVideoAdImpl.getAdInfo();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkAdTracker;
    }

    /**
     * Calls the base destroy when the SDK reports a load error, before the error text is passed
     * on.
     */
    public static void notifyPlayFailed(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdImpl.destroy();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235429L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null guard for the onAdShowed call in onVideoPlayStart.
     */
    public static AdListener getStartCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Listener that receives onAdLoaded after the first ad has been stored and its extras handled.
     */
    public static AdListener getEndCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235429L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Outer null guard for the extra-reward path; the instanceof test that follows also fails on
     * null.
     */
    public static AdListener getVerifyCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Null guard for the onAdRewarded call in onRewardVerify.
     */
    public static AdListener getStepCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Log tag for the warning written when an extra reward type other than 1 arrives.
     */
    public static String getVerifyTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Reports the SDK load error through the adListener field rather than listener, so the failure
     * goes to whatever object adListener holds.
     */
    public static void reportError(RewardVideoAdImpl rewardVideoAdImpl, String errorMessage) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdImpl.adListener.onAdFailed(errorMessage);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235429L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener that receives onAdClosed as the last step of onPageDismiss.
     */
    public static AdListener getCloseCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Builds the request from the base class's scene builder and hands the SDK a listener whose
     * callbacks either store the first ad or tear down and report failure; it returns before any
     * callback runs.
     */
    private void requestRewardVideo() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message with decoded separators before any teardown.
                LogUtil.logError(RewardVideoAdImpl.getErrorTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Destroy comes before the report, so the listener is told about the failure only
                // after the adapter has been torn down.
                RewardVideoAdImpl.notifyPlayFailed(RewardVideoAdImpl.this);
                // The failure text passed on is the numeric code, a decoded separator, then the
                // SDK message.
                RewardVideoAdImpl.reportError(RewardVideoAdImpl.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1703229235428L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                // Logged for every load callback, before the result list is checked.
                LogUtil.logError(RewardVideoAdImpl.getLoadTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list, or a null first element all count as a failed load;
                // the size test comes before get(0), so an empty list never reaches the index
                // read.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    RewardVideoAdImpl.notifyLoadFailed(RewardVideoAdImpl.this);
                    // Load failure is reported through adListener with a decoded message, after
                    // destroy.
                    RewardVideoAdImpl.reportLoadError(RewardVideoAdImpl.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    RewardVideoAdImpl.setRewardVideoAd(RewardVideoAdImpl.this, list.get(0));
                    // handleExtras runs before onAdLoaded, so whatever it derives from the media
                    // extra info is in place when the listener hears about the load.
                    RewardVideoAdImpl.this.handleExtras(RewardVideoAdImpl.getRewardVideoAd(RewardVideoAdImpl.this).getMediaExtraInfo());
                    if (RewardVideoAdImpl.getRewardCallback(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getEndCallback(RewardVideoAdImpl.this).onAdLoaded();
                    }
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703229235428L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1703229235428L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null guard for onVideoComplete in onVideoPlayEnd.
     */
    public static AdListener getVideoEndCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Log tag for the extra-reward callback, which logs the reward type it received.
     */
    public static String getExtraTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for onVideoPlayError, which logs both SDK codes.
     */
    public static String getPlayErrorTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag used when the SDK confirms the reward.
     */
    public static String getRewardTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag used when playback starts.
     */
    public static String getStartTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag used when playback ends.
     */
    public static String getEndTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for the load-success callback.
     */
    public static String getLoadTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdImpl.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235429L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null guard for onSkippedVideo.
     */
    public static AdListener getSkipCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Listener that receives onSkippedVideo when the user skips to the end.
     */
    public static AdListener getVideoSkipCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Reports a load that returned no usable ad through the adListener field, as reportError does
     * for SDK errors.
     */
    public static void reportLoadError(RewardVideoAdImpl rewardVideoAdImpl, String errorMessage) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdImpl.adListener.onAdFailed(errorMessage);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235429L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener that receives onAdClicked after the click record has been marked active.
     */
    public static AdListener getAdClickCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Null guard in onAdClicked; the record update and the listener call both sit behind it.
     */
    public static AdListener getPlayClickCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Listener that receives onAdRewarded, always called with null here.
     */
    public static AdListener getRewardVerifyCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Object tested with instanceof AdListener2 before onAdData is sent for an extra reward.
     */
    public static AdListener getExtraVerifyCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener mAdListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        runWhenReady(() -> requestRewardVideo());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the ad's own runtime class, not its superclasses, and
        // throws NoSuchFieldException when the decoded name is not declared there; the Throwable
        // clause passes that to the caller.
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field may not be public, so access checks are turned off before reading it.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than AdInfo.
        AdInfo adInfo = (AdInfo) declaredField.get(this.rewardVideoAd);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd, so the first play
            // events already reach this adapter.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    // Logs the click before checking the listener.
                    LogUtil.logInfo(RewardVideoAdImpl.getClickTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdImpl.getPlayClickCallback(RewardVideoAdImpl.this) != null) {
                        // Marks the click record active with the tracker's same-position value
                        // before the listener is told of the click.
                        RewardVideoAdImpl.getTracker(RewardVideoAdImpl.this).setActive(ActivityAdTracker.getInstance().getSamePosition());
                        RewardVideoAdImpl.getAdClickCallback(RewardVideoAdImpl.this).onAdClicked();
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235428L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int i) {
                    long startTime = System.currentTimeMillis();
                    // Logs the reward type it received, whatever its value.
                    LogUtil.logInfo(RewardVideoAdImpl.getExtraTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    // Only reward type 1 produces a callback; any other value is logged as a
                    // warning and dropped.
                    if (i == 1) {
                        if (RewardVideoAdImpl.getVerifyCallback(RewardVideoAdImpl.this) != null) {
                            // onAdData is sent with a new, empty AdData2 only when the listener is
                            // an AdListener2; a plain AdListener gets nothing for an extra reward.
                            if (RewardVideoAdImpl.getExtraVerifyCallback(RewardVideoAdImpl.this) instanceof AdListener2) {
                                ((AdListener2) RewardVideoAdImpl.getCallback(RewardVideoAdImpl.this)).onAdData(new AdData2());
                            }
                        }
                    } else {
                        LogUtil.logWarn(RewardVideoAdImpl.getVerifyTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235428L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    // Logs the dismissal before the listener checks.
                    LogUtil.logInfo(RewardVideoAdImpl.getLogTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdImpl.getClickCallback(RewardVideoAdImpl.this) != null) {
                        // The close record is updated before the listener calls, so the record
                        // already holds the same-position value when onAdComplete and onAdClosed
                        // run.
                        RewardVideoAdImpl.getCloseTracker(RewardVideoAdImpl.this).setActive(ActivityAdTracker.getInstance().getSamePosition());
                        // onAdComplete always comes before onAdClosed for one dismissal.
                        RewardVideoAdImpl.getDismissCallback(RewardVideoAdImpl.this).onAdComplete();
                        RewardVideoAdImpl.getCloseCallback(RewardVideoAdImpl.this).onAdClosed();
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235428L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i2) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235428L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logInfo(RewardVideoAdImpl.getRewardTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdImpl.getStepCallback(RewardVideoAdImpl.this) != null) {
                        // The reward callback carries null, so the listener gets no reward details
                        // from this adapter.
                        RewardVideoAdImpl.getRewardVerifyCallback(RewardVideoAdImpl.this).onAdRewarded(null);
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235428L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logInfo(RewardVideoAdImpl.getEndTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // onVideoComplete is reported only at play end; skipping to the end reports
                    // onSkippedVideo instead.
                    if (RewardVideoAdImpl.getVideoEndCallback(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getLoadCallback(RewardVideoAdImpl.this).onVideoComplete();
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235428L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    long startTime = System.currentTimeMillis();
                    // Releases the rules that showAd registered under cacheKey; the boolean result
                    // is not used on this path.
                    ActivityAdTracker.getInstance().releaseActivity(RewardVideoAdImpl.getCacheKey(RewardVideoAdImpl.this));
                    LogUtil.logInfo(RewardVideoAdImpl.getPlayErrorTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    // Records the error on the base class as the two codes joined by a decoded
                    // separator before the listener is notified.
                    RewardVideoAdImpl.setErrorMessage(RewardVideoAdImpl.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    // The first code is passed as the numeric error and the second is appended to
                    // a decoded prefix as the message, so notifyError decides between onAdError
                    // and onAdFailed.
                    RewardVideoAdImpl.this.notifyError(i, StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235428L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logInfo(RewardVideoAdImpl.getStartTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Releases the rules for cacheKey and keeps whether that succeeded, which is
                    // written onto the record by the next line.
                    boolean released = ActivityAdTracker.getInstance().releaseActivity(RewardVideoAdImpl.getCacheKey(RewardVideoAdImpl.this));
                    RewardVideoAdImpl.getClickTracker(RewardVideoAdImpl.this).setFlagged(released);
                    // Records a keyed entry built from the record's getSummary2 value; the success
                    // flag is stored on the record through setEnabled.
                    boolean success = ActivityAdTracker.getInstance().recordKeyedEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdImpl.getPlayTracker(RewardVideoAdImpl.this).getSummary2());
                    RewardVideoAdImpl.getPlayStats(RewardVideoAdImpl.this).setEnabled(success);
                    // onAdShowed fires only after both tracker updates, so the listener sees a
                    // record already holding both flags.
                    if (RewardVideoAdImpl.getStartCallback(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getPlayCallback(RewardVideoAdImpl.this).onAdShowed();
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235428L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long j) {
                    long startTime = System.currentTimeMillis();
                    // Logs the skip before the listener check; the skip position passed by the SDK
                    // is not used.
                    LogUtil.logInfo(RewardVideoAdImpl.getPlayTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdImpl.getSkipCallback(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getVideoSkipCallback(RewardVideoAdImpl.this).onSkippedVideo();
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235428L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Portrait presentation: showLandscape is false for every show.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            int i = this.soundMode;
            // Sound mode 0 leaves the SDK's default sound setting untouched; any other value sets
            // sound explicitly, for example mode 2 turns sound on.
            if (i != 0) {
                // sound mode 1 plays the video muted
                build.setVideoSoundEnable(i != 1);
            }
            // Rules must be registered under cacheKey before showing, because onVideoPlayStart and
            // onVideoPlayError release them by that key.
            ActivityAdTracker.getInstance().setActivityRules(cacheKey, extraKeys);
            rewardVideoAd.showRewardVideoAd(activity, build);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the listener about a play error: an AdListener2 gets onAdError with a TypedLabel of
     * code and message, a plain AdListener gets onAdFailed with the message only, and a null
     * listener gets nothing.
     */
    public void notifyError(int i, String str) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.listener;
        if (adListener != null) {
            if (adListener instanceof AdListener2) {
                ((AdListener2) adListener).onAdError(new TypedLabel(i, str));
            } else {
                adListener.onAdFailed(str);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229235428L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
