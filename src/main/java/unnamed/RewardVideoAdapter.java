/*
 * Wraps a reward video ad from the com.qq.e SDK so the surrounding ad loader can load it, bid with
 * it, show it and receive its events. loadAd builds a listener, creates the SDK ad through
 * createRewardVideoAd and starts loading. The listener's callbacks record price and extras, set
 * flags on getAdInfo() and forward events to adListener. showAd registers reportKey and extraTags
 * with ActivityAdTracker before showing; onADShow, or an error after loading, releases that key.
 * loadAd must run first, because rewardVideoAd stays null until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends RewardVideoAdSource {

    /**
     * Set on the first onADLoad, so price, extras and onAdLoaded are handled once even if the
     * callback repeats. onError also reads it to tell an error after a load from a failed load.
     */
    private boolean loaded = false;
    /**
     * Set by the first showAd; later showAd calls then return early, and isShown reports true even
     * before the SDK says the ad has shown.
     */
    private boolean showCalled = false;
    private RewardVideoAD rewardVideoAd;
    /**
     * Key under which this instance registers with ActivityAdTracker. It ends with the position
     * type and this object's hashCode, so separate adapter instances get separate keys.
     */
    private String reportKey;
    /**
     * Four entries, passed with reportKey to setActivityRules when the ad is shown.
     */
    private ArrayList<String> extraTags;

    public RewardVideoAdapter(Context context, AdLoaderBase2 loader, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState viewState, String adSourceId) {
        super(context, loader, item, listener, viewState, adSourceId);
        reportKey = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item.getAdPositionType() + hashCode();
        extraTags = new ArrayList<>();
        extraTags.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        extraTags.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        extraTags.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        extraTags.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }

    @Override
    public void loadAd() {
        // The SDK calls back into these methods. They read the rewardVideoAd field, which is
        // assigned before loadAD starts, so onADLoad can query ECPM from it.
        RewardVideoADListener rewardListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if (adListener != null) {
                    getAdInfo().setActive(ActivityAdTracker.getInstance().getSamePosition());
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if(adListener != null) {
                    // onAdComplete is always sent before onAdClosed, and the active state is
                    // refreshed between the two calls.
                    adListener.onAdComplete();
                    getAdInfo().setActive(ActivityAdTracker.getInstance().getSamePosition());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPlacementId() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + positionId);
            }

            @Override
            public void onADLoad() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPlacementId() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + positionId);
                if (loaded) {
                    return;
                }
                loaded = true;
                // Price and extras are stored before loadSucceeded is set and before onAdLoaded
                // fires, so listeners already see the bid price.
                applyPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                handleExtras(rewardVideoAd.getExtraInfo());
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPlacementId() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + positionId);
                // Releases the key that showAd registered; the boolean result is stored as the
                // flagged state of the ad info.
                boolean hasActivity = ActivityAdTracker.getInstance().releaseActivity(reportKey);
                getAdInfo().setFlagged(hasActivity);

                // Records the ad info summary under a fixed key; the result becomes the enabled
                // state.
                boolean priceValid = ActivityAdTracker.getInstance().recordKeyedEntry(StringDecoder.decode(new byte[] {  }, new byte[] {  }), getAdInfo().getSummary2());
                getAdInfo().setEnabled(priceValid);

                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onError(AdError adError) {
                // Used when adError is null. In that case only the log line runs, because both
                // branches below require a non-null adError.
                int code = 500;
                String msg = "";

                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }

                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPlacementId() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + positionId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // After a successful load the error is handled as a show-time failure: the
                    // tracker key is released, the error is stored as the code, a separator and
                    // the message, and notifyError reports it.
                    if (loaded) {
                        ActivityAdTracker.getInstance().releaseActivity(reportKey);
                        setError(adError.getErrorCode() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + adError.getErrorMsg());
                        notifyError(code, msg);
                        return;
                    }
                    // A load failure instead reports through onAdFailed and then calls
                    // prepareLoad.
                    requestWithPlaceholders("", 0, 3);
                    adListener.onAdFailed(adError.getErrorCode() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + adError.getErrorMsg());
                    prepareLoad();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                // The reward value is only logged; onAdRewarded always receives null.
                Object rewardObj = map.get(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + rewardObj);
                if (adListener != null) {
                    adListener.onAdRewarded(null);
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }

            @Override
            public void onVideoComplete() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            }
        };
        // Creates the ad with the stored bidResponse. The field is assigned before loadAD, so
        // callbacks that run during loading find it set.
        rewardVideoAd = createRewardVideoAd(context, positionId, rewardListener, bidResponse);
        rewardVideoAd.loadAD();
    }

    // Reads the ad's response JSON through a chain of private fields via reflection.
    public JSONObject fetchRawJson() throws Throwable {
        // Reads a field declared two superclasses above the ad's class, then two fields looked up
        // on each object's runtime class, then a field declared in the superclass of the last
        // object. Reflection failures propagate to the caller; a null link in the chain, or a call
        // before loadAd, ends in a NullPointerException.
        Class<?> adClass = rewardVideoAd.getClass();
        Object mgr = ReflectUtils2.getFieldValue(rewardVideoAd, adClass.getSuperclass().getSuperclass(), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        Object inner = ReflectUtils2.getFieldValue(mgr, mgr.getClass(), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        Object core = ReflectUtils2.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        return (JSONObject) ReflectUtils2.getFieldValue(core, core.getClass().getSuperclass(), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }

    @Override
    public void notifyLoaded() {
        LiteAbstractAD rv = rewardVideoAd;
        if (rv != null) {
            // Sends a win notice carrying bidPrice; it does nothing when loadAd has not created
            // the ad.
            rv.sendWinNotification(bidPrice);
        }
    }

    @Override
    public boolean isShown() {
        // Before showAd, the SDK's hasShown decides, and the result is false when no ad exists.
        // After showAd it is always true.
        if (!showCalled) return rewardVideoAd != null && rewardVideoAd.hasShown();
        return true;
    }

    @Override
    public Object createAdObject() throws Throwable {
        return fetchRawJson();
    }

    @Override
    public void showAd(Activity activity) {
        // A repeated call only logs a warning, so the ad is shown at most once per adapter.
        if (showCalled) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // The flag and the tracker rules are set before showAD, so onADShow can release
                // the registered key.
                showCalled = true;
                ActivityAdTracker.getInstance().setActivityRules(reportKey, extraTags);
                rewardVideoAd.showAD();
            } else {
                LogUtil.logWarn(null, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public void reportBidResult(String adType, int rank) {
        if (rewardVideoAd != null) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPlacementId() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + positionId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + adType + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + rank);
            // Reports a loss with the given rank, a fixed reason value of 1 and the winner's
            // adType; skipped if the ad was never created.
            rewardVideoAd.sendLossNotification(rank, 1, adType);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

}
