/*
 * Loads one Baidu feed ad, wraps it for display and reports bid results back to the Baidu SDK.
 * loadAd sizes a request to the screen width and starts an asynchronous feed load on the shared
 * BaiduNativeManager. Success stores the first NativeResponse, wraps it in a BaiduNativeAd and
 * notifies the listener, while every failure path first records an error and then fires
 * onAdFailed. showAd later rebinds that wrapper to the showing Activity and hooks clicks to report
 * a bidding success, and onBidLost reports a bidding failure. The many static helpers let the
 * anonymous listener classes read and write the loader's fields through an explicit loader
 * argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/** Loads Baidu feed ads through {@link BaiduNativeManager}. */
public class BaiduFeedAdLoader extends AdLoaderBase {
    /**
     * Null until the first non-empty onNativeLoad stores the first list element; createAdObject,
     * onBidLost and the click callback in showAd all read it afterwards, and onBidLost skips its
     * SDK report while it is still null.
     */
    private NativeResponse nativeResponse;

    /**
     * Created once per loader in the constructor and reused by every loadAd call, so its app SID
     * is set again on each load.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Always returns the FEED constant; the surrounding timing lines do not affect the result.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Unconditionally true; the bid outcome reaches the SDK as biddingFail in onBidLost and as
     * biddingSuccess in the click callback set up in showAd.
     */
    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The super constructor must run first because the manager is built from this.appId, which is
     * read only after super has returned.
     */
    public BaiduFeedAdLoader(Context context, AdLoaderBase2 adLoaderHost, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String str) {
        super(context, adLoaderHost, positionConfigItem, adListener, viewState, str);
        this.nativeManager = new BaiduNativeManager(context, this.appId, true);
    }

    /**
     * Records the error text without notifying anyone; onNoAd calls handleFailOnNoAd right after
     * this, so the listener sees the message stored here.
     */
    public static void loadFailedOnNoAd(BaiduFeedAdLoader adLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.setError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's logTag for the click callback; the other getLogTagOn helpers return the
     * same field for their own callbacks.
     */
    public static String getLogTagOnAdClick(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTagOnVideoSuccess(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads the listener field, not adListener; the new BaiduNativeAd receives this value as its
     * listener.
     */
    public static AdListener getListenerForNativeAd(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns appId for the click log line; it is the same value the manager was built with in the
     * constructor.
     */
    public static String getAppId(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoader.appId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the response and returns the same argument, so a caller can set and use it in one
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader adLoader, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.nativeResponse = nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Forwards the parsed eCPM to reportEcpm; onNativeLoad calls it only when isLoaded() is true.
     */
    public static void callApplyEcpm(BaiduFeedAdLoader adLoader, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.reportEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires onAdFailed on adListener with whatever error is stored now, so loadFailedOnNoAd must
     * run first or an older error would be reported.
     */
    public static void handleFailOnNoAd(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.adListener.onAdFailed(adLoader.error);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagOnNoAd(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same listener field as getListenerForCheck; onNativeLoad calls onAdLoaded
     * through this only after that helper has returned non-null.
     */
    public static AdListener getListenerForLoaded(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTagOnVideoFailed(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTagOnNativeLoad(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the context given to the constructor; the BaiduNativeAd starts with it, and showAd
     * later replaces it with the showing Activity.
     */
    public static Context getLoaderContext(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = adLoader.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Stores the combined code-and-message text built in onNativeFail; handleFailOnNativeFail must
     * follow to report it.
     */
    public static void loadFailedOnNativeFail(BaiduFeedAdLoader adLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.setError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the error used when the SDK returns a null or empty list; handleFailOnEmpty then
     * reports it.
     */
    public static void loadFailedOnEmpty(BaiduFeedAdLoader adLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.setError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagOnLpClosed(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used only as a null guard before onAdLoaded, so a load with no listener still stores the
     * response and wrapper but notifies no one.
     */
    public static AdListener getListenerForCheck(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reports the empty-list error through adListener.onAdFailed; it relies on loadFailedOnEmpty
     * having just set that error.
     */
    public static void handleFailOnEmpty(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.adListener.onAdFailed(adLoader.error);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagOnNativeFail(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns null before a successful load; onNativeLoad reads it right after setNativeResponse,
     * so there it is the first list element.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = adLoader.nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Reports the onNativeFail error; like the other fail handlers it only reads error and does
     * not set it.
     */
    public static void handleFailOnNativeFail(BaiduFeedAdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.adListener.onAdFailed(adLoader.error);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper in adWrapper, which showAd later checks, rebinds to the Activity and
     * gives a click callback.
     */
    public static BaseNativeAd setNativeAd(BaiduFeedAdLoader adLoader, BaseNativeAd baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.adWrapper = baseNativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    /**
     * Reads one field of the stored NativeResponse by name through ReflectUtils and returns its
     * value; any reflection failure propagates to the caller as a Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Height is width divided by 16/9, cast to int, which truncates: a 1080 px width gives
        // 1080 / 1.7777778 ≈ 607.5, sent as 607.
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        RequestParameters parameters = buildRequestParameters().setWidth(appScreenWidth).setHeight((int) (appScreenWidth / 1.7777778f)).build();
        // The app SID is set from the app config on every load, just before the request goes out.
        this.nativeManager.setAppSid(SdkBootstrap2.getAppConfig().getSdkVersion());
        // The load is asynchronous: loadAd returns at once and exactly one of onNativeLoad,
        // onNativeFail or onNoAd later drives the result.
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            // Logs only; no state changes and no listener call.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAdLoader.getLogTagOnLpClosed(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235460L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Joins the numeric code, a fixed separator and the SDK message into one string
                // that serves as both log text and stored error.
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.logError(BaiduFeedAdLoader.getLogTagOnNativeFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                // Store first, then notify: handleFailOnNativeFail reports whatever error is
                // present when it runs.
                BaiduFeedAdLoader.loadFailedOnNativeFail(BaiduFeedAdLoader.this, str2);
                BaiduFeedAdLoader.handleFailOnNativeFail(BaiduFeedAdLoader.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235460L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAdLoader.getLogTagOnNativeLoad(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the error is stored, onAdFailed fires,
                // and nativeResponse and adWrapper keep their earlier values.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader.loadFailedOnEmpty(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.handleFailOnEmpty(BaiduFeedAdLoader.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1703229235460L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                BaiduFeedAdLoader.setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                // The eCPM is reported only when isLoaded() is true; the level string is turned
                // into a Double by parseEcpm before reportEcpm receives it.
                if (BaiduFeedAdLoader.this.isLoaded()) {
                    BaiduFeedAdLoader.callApplyEcpm(BaiduFeedAdLoader.this, BaiduFeedAdLoader.this.parseEcpm(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel()));
                }
                BaiduFeedAdLoader adLoader = BaiduFeedAdLoader.this;
                // Builds the wrapper from the constructor context, the stored response and the
                // listener field; the response is then cast to XAdNativeResponse to preload its
                // video, which throws ClassCastException for any other NativeResponse type.
                BaiduFeedAdLoader.setNativeAd(adLoader, new BaiduNativeAd(BaiduFeedAdLoader.getLoaderContext(adLoader), BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getListenerForNativeAd(BaiduFeedAdLoader.this)));
                ((XAdNativeResponse) BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                // onAdLoaded fires only after nativeResponse and adWrapper are set, so a listener
                // that shows the ad at once finds the wrapper ready.
                if (BaiduFeedAdLoader.getListenerForCheck(BaiduFeedAdLoader.this) != null) {
                    BaiduFeedAdLoader.getListenerForLoaded(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703229235460L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Follows the same path as onNativeFail: combine code and message, log, store the
            // error, then fire onAdFailed.
            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.logError(BaiduFeedAdLoader.getLogTagOnNoAd(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAdLoader.loadFailedOnNoAd(BaiduFeedAdLoader.this, str2);
                BaiduFeedAdLoader.handleFailOnNoAd(BaiduFeedAdLoader.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235460L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only; a failed video preload does not turn a loaded ad into a failure.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAdLoader.getLogTagOnVideoFailed(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235460L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only; onAdLoaded was already fired in onNativeLoad without waiting for this.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAdLoader.getLogTagOnVideoSuccess(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235460L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The super call runs first, then the loss is reported to the SDK only if an ad response is
     * held; with no response only the base handling happens.
     */
    @Override
    public void onBidLost(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBidLost(adLoader);
        if (this.nativeResponse != null) {
            String ecpmLevel = this.getEcpmLevel();
            // The parameters come from the winning loader passed in, and the same ecpmLevel and
            // map are both logged and sent, so the log matches the report.
            HashMap buildEcpmParams = this.buildEcpmParams(adLoader);
            LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdRequest().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildEcpmParams.toString());
            // Reports the loss to Baidu with this loader's own eCPM level and the winner's
            // parameters.
            this.nativeResponse.biddingFail(ecpmLevel, buildEcpmParams);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the base check without adding any Baidu-specific condition.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAvailable = super.isAvailable();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235468L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    /**
     * Showing needs a ViewState with a container; without one the call fails through adListener
     * and nothing is rendered.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewState viewState = this.viewState;
        // Covers both a null viewState and a missing container; the error is set before onAdFailed
        // so the listener receives the new message.
        if (viewState == null || viewState.getContainer() == null) {
            LogUtil.logError(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListener.onAdFailed(error);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703229235468L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The wrapper is null if no load has succeeded yet; rebinding and the click hook are then
        // skipped, but showLoadedAd still runs below.
        BaseNativeAd baseNativeAd = this.adWrapper;
        if (baseNativeAd != null) {
            // Only a BaiduNativeAd gets the Activity as its context; any other wrapper keeps
            // whatever context it already holds.
            if (baseNativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) baseNativeAd).setContext(activity);
            }
            // The new callback wraps the listener field, and super.onAdClicked runs before the
            // bidding report, so the click reaches the outer listener first.
            this.adWrapper.setCallback(new AdListener3(this.listener, null) {

                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdClicked();
                    // biddingSuccess is sent with the response's own eCPM level only when
                    // isLoaded() is true and a response is held; it is sent on every click that
                    // passes this check.
                    if (BaiduFeedAdLoader.this.isLoaded() && BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        LogUtil.debugChunked(BaiduFeedAdLoader.getLogTagOnAdClick(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdRequest().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.getAppId(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1703229235465L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a wrapper exists, so the base's show step decides what happens when
        // nothing was loaded.
        showLoadedAd();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703229235468L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
