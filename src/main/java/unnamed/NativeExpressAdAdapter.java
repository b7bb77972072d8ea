/*
 * Wraps the ad SDK's native express ad as one ad source. loadAd sizes and requests a single ad.
 * The SDK listener stores the returned view, passes on its price and extras, and reports the load
 * result. showAd attaches that view to the container held by viewState, and the bid methods send
 * win and loss notices through the same view. The nativeAdView field is the shared state: it stays
 * null until onADLoaded stores a view, and notifyLoaded, showAd, reportBidResult and destroyAdView
 * do nothing while it is null, so a successful load must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapts one native express placement to the RewardVideoAdSource contract, holding at most one
 * loaded ad view at a time.
 */
public class NativeExpressAdAdapter extends RewardVideoAdSource {
    /**
     * The view from the latest successful load; null before onADLoaded runs with a non-empty list,
     * and replaced if another load succeeds.
     */
    private NativeExpressADView nativeAdView;

    /**
     * Hands every argument unchanged to the parent constructor; the fields used later (context,
     * viewState, positionId, bidResponse, logTag, listener) are read from the parent.
     */
    public NativeExpressAdAdapter(Context context, AdLoaderBase2 adLoader, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState viewState, String placementId) {
        super(context, adLoader, item, listener, viewState, placementId);
    }

    /**
     * Gives the anonymous SDK listener access to the inherited listener field; onADClosed calls
     * this only after accessListenerCloseCheck, which reads the same field, has found it non-null.
     */
    public static AdListener accessListenerOnClose(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Reads the same listener field as the other listener accessors; onADExposure uses it purely
     * as the null check before calling onAdShowed.
     */
    public static AdListener accessListenerExposureCheck(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

            /**
             * Private, so it is reached only through the removal callback that showAd registers;
             * the null check keeps it harmless when no view was ever loaded.
             */
            private void destroyAdView() {
                long startTime = System.currentTimeMillis();
                if (this.nativeAdView != null) {
                    this.nativeAdView.destroy();
                }
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1703229235205L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

    /**
     * Returns logTag, which onADClicked passes as the tag of its log line.
     */
    public static String accessTagOnClick(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String str = adapter.logTag;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for the log line in onADLeftApplication, the one event that is logged but not
     * forwarded to the listener.
     */
    public static String accessTagOnLeaveApp(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String str = adapter.logTag;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for the log line written when the SDK reports no ad.
     */
    public static String accessTagOnNoAd(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String str = adapter.logTag;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for the log line written at the start of onADLoaded, before the list is
     * checked.
     */
    public static String accessTagOnLoaded(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String str = adapter.logTag;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Null check used by onADClosed, so the close event is dropped when no listener is attached.
     */
    public static AdListener accessListenerCloseCheck(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Stores the given view in nativeAdView and returns that same reference, so the assignment can
     * also serve as an expression.
     */
    public static NativeExpressADView accessSetNativeAdView(NativeExpressAdAdapter adapter, NativeExpressADView nativeExpressADView) {
        long startTime = System.currentTimeMillis();
        adapter.nativeAdView = nativeExpressADView;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return nativeExpressADView;
    }

    /**
     * Passes the message to the inherited setError; onNoAD builds it from the SDK error code and
     * error message joined by a decoded string.
     */
    public static void accessNotifyFailure(NativeExpressAdAdapter adapter, String str) {
        long startTime = System.currentTimeMillis();
        adapter.setError(str);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Calls onAdFailed on the adapter's adListener field with its current error field; onNoAD uses
     * this path.
     */
    public static void accessLoadFailedOnNoAd(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.adListener.onAdFailed(adapter.error);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the log line in onRenderFail.
     */
    public static String accessTagOnRenderFail(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String str = adapter.logTag;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Null check used by onADLoaded before calling onAdLoaded.
     */
    public static AdListener accessListenerLoadedCheck(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns the listener that onADExposure notifies with onAdShowed.
     */
    public static AdListener accessListenerOnExposure(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Same failure call as accessLoadFailedOnNoAd, used when onADLoaded receives a null or empty
     * list.
     */
    public static void accessLoadFailedOnEmpty(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.adListener.onAdFailed(adapter.error);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Writes loadSucceeded and returns the flag passed in, so it can be used inline.
     */
    public static boolean accessSetLoaded(NativeExpressAdAdapter adapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        adapter.loadSucceeded = loaded;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loaded;
    }

    /**
     * Returns logTag for the log line in onADClosed.
     */
    public static String accessTagOnClose(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String str = adapter.logTag;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Reads nativeAdView for onADLoaded, which calls it twice after storing the view, once for
     * bound data and once for extra info.
     */
    public static NativeExpressADView accessNativeAdView(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = adapter.nativeAdView;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return nativeExpressADView;
    }

    /**
     * Null check used by onADClicked before forwarding the click.
     */
    public static AdListener accessListenerClickCheck(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns the listener that receives onAdClicked.
     */
    public static AdListener accessListenerOnClick(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns logTag for the log line in onADExposure.
     */
    public static String accessTagOnExposure(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String str = adapter.logTag;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns the listener that receives onAdLoaded once the view, price and extras have been
     * stored.
     */
    public static AdListener accessListenerOnLoaded(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns logTag for the log line in onRenderSuccess.
     */
    public static String accessTagOnRenderSuccess(NativeExpressAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String str = adapter.logTag;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Builds the SDK callback, picks a context and an ad width, creates the ad object with or
     * without the bid response, and requests one ad; results arrive later through the callback,
     * not as a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Each callback logs under logTag; clicks, closes, exposures, loads and no-ad results are
        // also passed on, while leaving the app and the two render results are only logged.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {

            // Forwards the click to onAdClicked only when a listener is attached.
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(NativeExpressAdAdapter.accessTagOnClick(NativeExpressAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (NativeExpressAdAdapter.accessListenerClickCheck(NativeExpressAdAdapter.this) != null) {
                    NativeExpressAdAdapter.accessListenerOnClick(NativeExpressAdAdapter.this).onAdClicked();
                }
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1703229235205L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Forwards the close to onAdClosed only when a listener is attached.
            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(NativeExpressAdAdapter.accessTagOnClose(NativeExpressAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (NativeExpressAdAdapter.accessListenerCloseCheck(NativeExpressAdAdapter.this) != null) {
                    NativeExpressAdAdapter.accessListenerOnClose(NativeExpressAdAdapter.this).onAdClosed();
                }
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1703229235205L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // An exposure is reported to the listener as onAdShowed.
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(NativeExpressAdAdapter.accessTagOnExposure(NativeExpressAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (NativeExpressAdAdapter.accessListenerExposureCheck(NativeExpressAdAdapter.this) != null) {
                    NativeExpressAdAdapter.accessListenerOnExposure(NativeExpressAdAdapter.this).onAdShowed();
                }
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1703229235205L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Logged only; no listener method is called for this event.
            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(NativeExpressAdAdapter.accessTagOnLeaveApp(NativeExpressAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1703229235205L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(NativeExpressAdAdapter.accessTagOnLoaded(NativeExpressAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                // A null list and an empty list take the same failure branch, and that branch
                // leaves nativeAdView and loadSucceeded unchanged.
                if (list != null && !list.isEmpty()) {
                    // Only index 0 is used, which matches the single ad requested by loadAD(1).
                    NativeExpressAdAdapter.accessSetNativeAdView(NativeExpressAdAdapter.this, list.get(0));
                    AdData boundData = NativeExpressAdAdapter.accessNativeAdView(NativeExpressAdAdapter.this).getBoundData();
                    // Without bound data no price is applied, but the load still counts as a
                    // success.
                    if (boundData != null) {
                        NativeExpressAdAdapter.this.applyPrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    NativeExpressAdAdapter.this.handleExtras(NativeExpressAdAdapter.accessNativeAdView(NativeExpressAdAdapter.this).getExtraInfo());
                    // The flag is set before onAdLoaded, so it already reads true while the
                    // listener runs.
                    NativeExpressAdAdapter.accessSetLoaded(NativeExpressAdAdapter.this, true);
                    if (NativeExpressAdAdapter.accessListenerLoadedCheck(NativeExpressAdAdapter.this) != null) {
                        NativeExpressAdAdapter.accessListenerOnLoaded(NativeExpressAdAdapter.this).onAdLoaded();
                    }
                } else {
                    NativeExpressAdAdapter.accessLoadFailedOnEmpty(NativeExpressAdAdapter.this);
                }
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1703229235204L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(NativeExpressAdAdapter.accessTagOnNoAd(NativeExpressAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                NativeExpressAdAdapter.this.requestWithPlaceholders("", 0, 3);
                NativeExpressAdAdapter.accessLoadFailedOnNoAd(NativeExpressAdAdapter.this);
                NativeExpressAdAdapter.accessNotifyFailure(NativeExpressAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1703229235205L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // A render failure is only logged; it does not change loadSucceeded or notify any
            // listener.
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(NativeExpressAdAdapter.accessTagOnRenderFail(NativeExpressAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1703229235205L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Only logged; showAd calls render on the view but does not wait for this event before
            // adding the view to the layout.
            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(NativeExpressAdAdapter.accessTagOnRenderSuccess(NativeExpressAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1703229235205L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
        // Uses the inherited getActivity result when there is one, and the stored context
        // otherwise.
        Context activity = getActivity();
        if (activity == null) {
            activity = this.context;
        }
        // Ad width in dp; 320 stays in place when there is no viewState, no container, or a
        // container whose inner width is not positive, such as one that has not been laid out yet.
        int screenWidthDp = 320;
        if (this.viewState != null && this.viewState.getContainer() != null) {
            ViewGroup container = this.viewState.getContainer();
            // Width in pixels inside the padding; for example, 1080 px minus 24 px of padding on
            // each side leaves 1032 px, which px2dp turns into about 344 dp on a screen with
            // density 3.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                screenWidthDp = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD nativeExpressAD;
        // An empty or null bidResponse takes the plain constructor; otherwise the bid response
        // string is passed as the extra constructor argument. Both use the computed width and a
        // height of -2, the SDK's automatic height.
        if (TextUtils.isEmpty(this.bidResponse)) {
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(screenWidthDp, -2), this.positionId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(screenWidthDp, -2), this.positionId, listener, this.bidResponse);
        }
        // Video ads play muted under autoplay policy 0.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Asks for exactly one ad.
        nativeExpressAD.loadAD(1);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        if (this.nativeAdView != null) {
            this.nativeAdView.sendWinNotification(this.bidPrice);
        }
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject readExtraInfoByReflection = readExtraInfoByReflection();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return readExtraInfoByReflection;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Skips when nothing is loaded, when viewState is missing, or when the view already has a
        // parent; Android throws if a view that already has a parent is added again.
        if (!(this.nativeAdView == null || this.nativeAdView.getParent() != null || this.viewState == null)) {
            ViewGroup container = this.viewState.getContainer();
            if (container != null) {
                // render is called before the view joins the layout; the outcome arrives later
                // through onRenderSuccess or onRenderFail, which only log it.
                this.nativeAdView.render();
                // The wrapper fills the container's width (-1) with wrapped height (-2); gravity
                // 17 is Gravity.CENTER.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout frameLayout = new FrameLayout(activity);
                params.gravity = 17;
                container.addView(frameLayout, params);
                // Inside the wrapper, the ad view wraps its content in both directions and is
                // centered the same way.
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-2, -2);
                containerParams.gravity = 17;
                frameLayout.addView(this.nativeAdView, containerParams);
                // Destroy the ad view once it is removed from its container
                ViewRemoveHelper.watchViewRemoval(frameLayout, this.nativeAdView, () -> destroyAdView());
            }
        }
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Reads a JSONObject out of nested private fields of the ad view
    public JSONObject readExtraInfoByReflection() throws Throwable {
        // Walks four reflected fields: the first two are looked up on each object's own class, the
        // last two on the superclass of that class. Field names come from StringDecoder.
        // nativeAdView must already be set, since its class is read at once.
        long startTime = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = this.nativeAdView;
        Object fieldValue = ReflectUtils2.getFieldValue(nativeExpressADView, nativeExpressADView.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public void reportBidResult(String str, int i) {
        long startTime = System.currentTimeMillis();
        if (this.nativeAdView != null) {
            LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.getPlacementId() + StringDecoder.decode(new byte[0], new byte[0]) + this.positionId + StringDecoder.decode(new byte[0], new byte[0]) + str + StringDecoder.decode(new byte[0], new byte[0]) + i);
            this.nativeAdView.sendLossNotification(i, 1, str);
        }
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1703229235205L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
