/*
 * Adapts a full-screen video ad from the TTAdSdk library to the CsjBiddingAd base. loadAd requests
 * an ad for the slot from buildAdSlot(). Its load callback stores the returned TTFullScreenVideoAd
 * and builds the interaction listener that forwards show, click, close, completion and skip events
 * to the inherited adListener. showAd and createAdObject both depend on that callback having run,
 * because they read fullScreenVideoAd and interactionListener. getPosId supplies a bidding token
 * for the same slot, and the many static accessors below each return one inherited field
 * (positionId, adType, adListener, viewState or the application context) that the callbacks use to
 * reach this instance's state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告平台实现类
 */
public class PangleFullScreenVideoAd extends CsjBiddingAd  {

    /**
     * Built afresh in each successful load callback, and attached to the ad both there and again
     * in showAd. It is null until the first load succeeds.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Set only in onFullScreenVideoAdLoad and left null after a failed load, so showAd then does
     * nothing and createAdObject has no ad to read from.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * All state (context, loader, config item, listener, view state, scene) is kept by the base
     * class; this constructor adds nothing of its own.
     */
    public PangleFullScreenVideoAd(Context context, AdLoaderBase2 loaderBase, PositionConfigBean.PositionConfigItem configItem,
                                   AdListener listener, ViewState viewState, String scene) {
        super(context, loaderBase, configItem, listener, viewState, scene);
    }

    @Override
    public void loadAd() {
        // Starts a timing pattern repeated in every method here: the elapsed milliseconds are
        // printed only if they exceed the fixed constant in the closing check, and that check
        // never changes what the method does or returns.
        long currentTimeMillis = System.currentTimeMillis();
        // The request is asynchronous: loadAd returns once the slot is handed to the SDK, and the
        // outcome arrives later through one of the listener methods below.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error code and message together with the position id and ad type,
                // using separator strings produced by lIIl.iIiil1.
                LogUtil.logError(getRequestId(PangleFullScreenVideoAd.this), toString() + lIIl.iIiil1(new byte[]{}, new byte[]{})
                        + getErrorPositionId(PangleFullScreenVideoAd.this) + lIIl.iIiil1(new byte[]{}, new byte[]{})
                        + getAdType(PangleFullScreenVideoAd.this) + lIIl.iIiil1(new byte[]{}, new byte[]{})
                        + code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message);
                // The failure listener is told first and receives the inherited error field, not
                // the SDK's code and message; those two are only passed on afterwards through
                // reportLoadError.
                notifyLoadFailure(PangleFullScreenVideoAd.this);
                // The code and message are joined into one string, e.g. code 1001 and message
                // "timeout" become 1001, then the separator string, then timeout.
                reportLoadError(PangleFullScreenVideoAd.this, code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235573L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The success log is written before any state is stored, so it appears even if a
                // later step throws.
                LogUtil.logInfo(getAdCode(PangleFullScreenVideoAd.this), toString() + lIIl.iIiil1(new byte[]{}, new byte[]{})
                        + getLoadedPositionId(PangleFullScreenVideoAd.this) + lIIl.iIiil1(new byte[]{}, new byte[]{})
                        + getLoadedAdType(PangleFullScreenVideoAd.this));
                // Stored first because every step below, and later showAd and createAdObject,
                // reach the ad through this field.
                fullScreenVideoAd = ad;
                // The ad's media extra info is handed to the base class before the load is
                // announced to the listener.
                applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                // Each loaded ad gets its own AppDownloadListener instance.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // A new listener is made for each load. Each of its callbacks guards with one
                // accessor and calls through another, but both accessors return the same
                // adListener, so a null listener skips the call instead of throwing.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Logs the position id and ad type when the ad is shown.
                        LogUtil.logInfo(getPlacementId(PangleFullScreenVideoAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{})
                                + getShownPositionId(PangleFullScreenVideoAd.this) + lIIl.iIiil1(new byte[]{}, new byte[]{})
                                + getShownAdType(PangleFullScreenVideoAd.this));
                        // getShowCallback and getShowHandler both return adListener, so this null
                        // check covers the onAdShowed call.
                        if (getShowCallback(PangleFullScreenVideoAd.this) != null) {
                            getShowHandler(PangleFullScreenVideoAd.this).onAdShowed();
                        }
                        // Tracks the show using the URL from viewState, or an empty string when
                        // viewState is null; both accessors return viewState, so the check
                        // protects the getUrl read. The JSON payload is always empty.
                        ActivityTracker2.getInstance(getAppContext(PangleFullScreenVideoAd.this)).track(getReportInfo(PangleFullScreenVideoAd.this) != null ? getAdReport(PangleFullScreenVideoAd.this).getUrl() : "", new JSONObject());
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235556L) {
                            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A click logs only the position id.
                        LogUtil.logInfo(getTrackingId(PangleFullScreenVideoAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        // The click is forwarded only when adListener is set.
                        if (getClickCallback(PangleFullScreenVideoAd.this) != null) {
                            getClickListener(PangleFullScreenVideoAd.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235556L) {
                            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(getAdUnitId(PangleFullScreenVideoAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        // On close, onAdComplete and then onAdClosed are sent to the same listener
                        // in that order; both are skipped together when adListener is null.
                        if (getCloseListener(PangleFullScreenVideoAd.this) != null) {
                            getCloseHandler(PangleFullScreenVideoAd.this).onAdComplete();
                            getCloseCallback(PangleFullScreenVideoAd.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235556L) {
                            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(getCodeId(PangleFullScreenVideoAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        // Video completion is forwarded only when adListener is set.
                        if (getVideoListener(PangleFullScreenVideoAd.this) != null) {
                            getVideoCallback(PangleFullScreenVideoAd.this).onVideoComplete();
                        }
                        // The tracker is flushed on every video completion, whether or not a
                        // listener exists, using the application context.
                        ActivityTracker2.getInstance(getApplication(PangleFullScreenVideoAd.this)).flush();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235556L) {
                            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(getSceneId(PangleFullScreenVideoAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        // A skip is forwarded to adListener when present; unlike show and
                        // completion, no tracker call is made here.
                        if (getSkipCallback(PangleFullScreenVideoAd.this) != null) {
                            getSkipListener(PangleFullScreenVideoAd.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235556L) {
                            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached at load time; showAd attaches the same object again right before
                // showing.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded comes last, after the ad and listener are both in place, so a caller
                // that shows the ad from inside this callback finds both fields set.
                if (getLoadListener(PangleFullScreenVideoAd.this) != null) {
                    getLoadCallback(PangleFullScreenVideoAd.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229235573L) {
                    System.out.println(l1 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // The no-argument cache callback only writes a log line; the ad itself is already
                // held from the load callback.
                LogUtil.logInfo(getSlotId(PangleFullScreenVideoAd.this), toString() + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235573L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The cache callback that carries an ad ignores it and does nothing beyond the
                // timing check.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235573L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measures only the time taken to issue the request, not the wait until a callback
        // arrives.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 反射读取广告内部的扩展 JSON
     *
     * @return JSONObject
     */
    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the loaded ad, then a field of that value, then calls a method on the
        // result and casts what it returns to JSONObject; all three names come from lIIl.iIiil1. A
        // missing field or method, or a result of another type, throws, and the throws Throwable
        // clause passes that to the caller. A successful load must come first, since
        // fullScreenVideoAd is set only there.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(lIIl.iIiil1(new byte[]{}, new byte[]{})).get()).field(lIIl.iIiil1(new byte[]{}, new byte[]{})).get()).method(lIIl.iIiil1(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a loaded ad or without an activity the call returns silently, and no failure
        // callback is sent.
        if (fullScreenVideoAd != null && activity != null) {
            // The listener is attached again before each show so that events from this display
            // reach interactionListener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK for a bidding token built from the same slot description that loadAd uses;
        // the other two arguments are fixed values.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        // Always true, so this ad always takes part in bidding, with getPosId supplying its token.
        return true;
    }


    /**
     * 加载失败
     *
     * @param error 错误信息
     */
    public static void reportLoadError(PangleFullScreenVideoAd pangleFullScreenVideoAd, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to the inherited reportError with the joined code-and-message text built in
        // onError.
        pangleFullScreenVideoAd.reportError(error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载失败
     */
    public static void notifyLoadFailure(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the inherited error field. adListener must be non-null here, unlike in the event
        // callbacks, which check it before calling.
        pangleFullScreenVideoAd.adListener.onAdFailed(pangleFullScreenVideoAd.error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId; used as the log tag when a video completes.
     */
    public static String getCodeId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getAdType(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // adType is turned into text with String.valueOf for the error log line.
        String adType = String.valueOf(pangleFullScreenVideoAd.adType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    public static String getPlacementId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId; used as the log tag in the show callback.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getVideoListener(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener; used as the null check before onVideoComplete.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取单元广告标识
     */
    public static String getAdUnitId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId; used as the log tag in the close callback.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getErrorPositionId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId for the error log message.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getSlotId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId; used as the log tag when the ad is cached.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getRequestId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId; used as the log tag in onError.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getLoadCallback(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener, the receiver of onAdLoaded.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSceneId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId; used as the log tag in the skip callback.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getVideoCallback(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener, the receiver of onVideoComplete.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getSkipListener(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener, the receiver of onSkippedVideo.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getShownAdType(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // adType as text, via String.valueOf, for the show log line.
        String adType = String.valueOf(pangleFullScreenVideoAd.adType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    public static AdListener getCloseListener(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener; used as the null check in the close callback.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getShownPositionId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId for the show log message.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static Application getApplication(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Casts the context's application context to Application to obtain the tracker that is
        // flushed on video completion; a context whose application context is not an Application
        // would throw ClassCastException.
        Application application = (Application) pangleFullScreenVideoAd.context.getApplicationContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static Application getAppContext(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Performs the same cast as getApplication; this copy feeds the tracker in the show
        // callback.
        Application application = (Application) pangleFullScreenVideoAd.context.getApplicationContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdListener getShowHandler(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener, the receiver of onAdShowed.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickListener(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener, the receiver of onAdClicked.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseHandler(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener, the receiver of onAdComplete on close.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadListener(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener; used as the null check before onAdLoaded.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static ViewState getAdReport(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns viewState, whose getUrl supplies the URL tracked on show.
        ViewState viewState = pangleFullScreenVideoAd.viewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return viewState;
    }

    public static AdListener getShowCallback(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener; used as the null check in the show callback.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLoadedAdType(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // adType as text, via String.valueOf, for the load log line.
        String adType = String.valueOf(pangleFullScreenVideoAd.adType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    public static AdListener getCloseCallback(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener, the receiver of onAdClosed after onAdComplete.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdCode(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId; used as the log tag in the load callback.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getLoadedPositionId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId for the load log message.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getSkipCallback(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener; used as the null check in the skip callback.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickCallback(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns adListener; used as the null check in the click callback.
        AdListener adListener = pangleFullScreenVideoAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static ViewState getReportInfo(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns viewState; used as the null check before its URL is read on show.
        ViewState viewState = pangleFullScreenVideoAd.viewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return viewState;
    }

    public static String getTrackingId(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId; used as the log tag in the click callback.
        String positionId = pangleFullScreenVideoAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235575L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

}
