/*
 * Wraps the ad SDK's splash ad so it can be loaded, shown and reported through the shared
 * AdListener. loadAd requests the ad with a slot from createAdSlot; a successful render stores the
 * ad in splashAd and attaches click, show and close callbacks, and showAd may only draw it after
 * that. In icon mode, showAd also fills the process-wide SplashAdHelper with the view, its screen
 * position and the start and target sizes. ClickEyeListenerImpl then marks the helper as shown and
 * starts the corner animation. Both close paths reset the helper when the small window is finished
 * or never appeared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * CSJ splash ad wrapper
 */
public class CsjSplashAdController extends CsjBiddingAd {

    /**
     * Null until onSplashRenderSuccess runs, so getSourceObject and showAd see null before a
     * successful render.
     */
    public CSJSplashAd splashAd;
    /**
     * Assigned in showAd only in icon mode and only when the SDK returns a splash view.
     */
    public ClickEyeListenerImpl clickEyeListener;
    /** 是否使用浮标模式 */
    public final boolean useIcon;

    /**
     * Set by showAd to the SplashAdHelper singleton; while it stays null, handleClickEyeState logs
     * nothing in icon mode.
     */
    public SplashAdHelper clickEyeManager;

    public CsjSplashAdController(Context context, AdLoaderBase2 adLoader, PositionConfigBean.PositionConfigItem config,
                                           AdListener listener, ViewState viewState, String logTag) {
        super(context, adLoader, config, listener, viewState, logTag);
        // A config value of 1 turns icon mode on; any other value, 0 included, leaves it off.
        this.useIcon = config.getUseIcon() == 1;
    }

    /**
     * Called when the splash closes. In icon mode it logs whether the small window appeared, and
     * in debug builds it also shows a toast when it did not. Outside icon mode it writes one debug
     * log.
     */
    public static void handleClickEyeState(CsjSplashAdController controller) {
        boolean useIcon = controller.useIcon;
        SplashAdHelper manager;
        if (useIcon && (manager = controller.clickEyeManager) != null) {
            boolean shown = manager.shown;
            String msg = StringCipher.decode(new byte[]{}, new byte[]{}) + shown;
            LogUtil.logWarn(null, msg);
            if (SdkBootstrap2.isDebug() && !shown) {
                Toast.makeText(controller.context, msg, 0).show();
            }
        } else if (!useIcon) {
            LogUtil.debugChunked(null, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        AdSlot slot = createAdSlot();
        // Only the render callbacks matter here: onSplashLoadSuccess is empty, so the listener
        // hears onAdLoaded only after a successful render.
        createAdNative2().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        // prepare() runs before the failure is passed to the listener.
                        prepare();
                        String msg = csjAdError.getCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg();
                        adListener.onAdFailed(msg);
                        LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        prepare();
                        String msg = csjAdError.getCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg();
                        adListener.onAdFailed(msg);
                        LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                        LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        // The ad must be stored before onAdLoaded fires, since the listener may
                        // call showAd right away.
                        CsjSplashAdController.this.splashAd = splashAd;
                        applyExtras(splashAd.getMediaExtraInfo());
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                        //设置下载监听
                        if (splashAd.getInteractionType() == 4) {
                            splashAd.setDownloadListener(new AppDownloadListener());
                        }

                        //设置开屏广告交互监听
                        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                            @Override
                            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                                LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + closeType);
                                // Runs before any close branch, so the click-eye state is logged
                                // whatever closeType is.
                                handleClickEyeState(CsjSplashAdController.this);

                                // Every closeType ends with onAdClosed. Only 2 and 4 report
                                // onAdComplete first; 1, 3 and any other value report only the
                                // close.
                                if (closeType == 1) {
                                    LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                                    if (adListener != null) {
                                        adListener.onAdClosed();
                                    }
                                } else if (closeType == 2 || closeType == 4) {
                                    LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                                    if (adListener != null) {
                                        adListener.onAdComplete();
                                        adListener.onAdClosed();
                                    }
                                } else if (closeType == 3) {
                                    LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                                    if (adListener != null) {
                                        adListener.onAdClosed();
                                    }
                                } else {
                                    if (adListener != null) {
                                        adListener.onAdClosed();
                                    }
                                }

                                // If icon mode is on but the small window never became ready, the
                                // singleton still holds this ad's view and sizes, so it is cleared
                                // here.
                                boolean shown = SplashAdHelper.getInstance().shown;
                                if (useIcon && !shown) {
                                    SplashAdHelper.getInstance().reset();
                                }
                            }

                            @Override
                            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdShow();
                                }
                            }
                        });
                    }

                    @Override
                    public void onSplashLoadSuccess() {
                    }
                }
                , 5000
        );
    }

    /**
     * Icon mode builds its own slot here, and every other case uses the base class buildAdSlot.
     * Also used by getPosId to request a bidding token.
     */
    public final AdSlot createAdSlot() {
        AdSlot slot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int realWidth = container.getWidth();
                int realHeight = container.getHeight();
                // Before layout, a container reports 0x0. For example, a 0 width falls through to
                // the app screen size instead of asking for a zero-sized image.
                if (realWidth > 0 && realHeight > 0) {
                    builder.setImageAcceptedSize(realWidth, realHeight);
                } else {
                    builder.setImageAcceptedSize(
                            ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // A non-empty bid markup is added so the slot loads that bid result.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyBuilderExtras(builder);
            slot = builder.build();
        } else {
            slot = buildAdSlot();
        }
        return slot;
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reaches through two nested fields of the loaded ad, calls a method on the inner object
        // and casts the result to JSONObject. Any missing field or method throws, and the
        // exception passes up to the caller.
        return (JSONObject) ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(
                                splashAd
                        ).field(StringCipher.decode(new byte[]{}, new byte[]{})
                        ).get()
                ).field(StringCipher.decode(new byte[]{}, new byte[]{})
                ).get()
        ).method(StringCipher.decode(new byte[]{}, new byte[]{})
        ).get();
    }

    @Override
    public Object getSourceObject() {
        return splashAd;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing unless the ad has rendered and a container exists.
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {

            splashAd.showSplashView(viewState.getContainer());

            if (useIcon) {
                LogUtil.logWarn(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                View clickEyeView = splashAd.getSplashView();
                // The ad is already showing at this point. Returning here just skips the
                // small-window setup, so clickEyeManager stays null.
                if (clickEyeView == null) {
                    return;
                }
                // The fifth argument, viewState.isActive(), is taken once here. It later decides
                // whether the corner animation may run.
                splashAd.setSplashClickEyeListener(clickEyeListener = new ClickEyeListenerImpl(activity, splashAd, viewState.getContainer(), clickEyeView, viewState.isActive()));

                SplashAdHelper manager = SplashAdHelper.getInstance();
                clickEyeManager = manager;
                View decorView = activity.getWindow().getDecorView();
                // remember the splash view and its position so it can later shrink into the small window
                manager.splashAdRef = new SoftReference<>(splashAd);
                manager.adView = clickEyeView;
                // Fills the helper's location array with this view's position on screen, which is
                // where the shrink animation begins.
                clickEyeView.getLocationOnScreen(manager.location);
                manager.defaultWidth = decorView.getWidth();
                manager.defaultHeight = decorView.getHeight();
                Context context = SdkBootstrap2.getApplication();
                // The shorter side of the display, in pixels, used only by the fallback size
                // below.
                int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                        context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                SoftReference<CSJSplashAd> reference = manager.splashAdRef;
                // The SDK's preferred small-window size in dp takes priority. It is converted to
                // pixels for width and height.
                if (reference != null && reference.get() != null
                        && manager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                    manager.targetWidth = DisplayUtil.dp2px(context, manager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                    manager.targetHeight = DisplayUtil.dp2px(context, manager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                } else {
                    // default size: 30% of the shorter screen side, 9:16 aspect ratio
                    manager.targetHeight = Math.round((manager.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                }
            } else {
                LogUtil.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getPosId() {
        // A fresh slot is built on every call, so the token follows the current container size and
        // bid markup.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    /**
     * Handles the SDK's small-window events for one shown splash. The activity is held through a
     * SoftReference, so it may come back null later.
     */
    public static class ClickEyeListenerImpl implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Copied from viewState.isActive() when showAd runs. When false, the ready event marks the
         * helper as shown but does not animate.
         */
        public boolean clickEyeEnabled = false;
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;

        public ClickEyeListenerImpl(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeClick() {
            LogUtil.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            LogUtil.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            SplashAdHelper manager = SplashAdHelper.getInstance();
            // Clears the shared helper once the small window closes, so the next splash starts
            // from empty state.
            manager.reset();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            LogUtil.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            // Set before the checks below, so handleClickEyeState reports the window as shown even
            // when the animation is skipped.
            SplashAdHelper.getInstance().shown = true;
            // The animation runs only if the activity is still alive, the ad and container exist
            // and the feature was enabled when the ad was shown.
            if (activityRef.get() != null && this.splashAd != null && container != null && clickEyeEnabled) {
                SplashAdHelper.getInstance().animateAdToCorner(splashView, container, new SplashClickEyeListener(new SplashAdPresenter(activityRef.get()), splashAd, SplashAdHelper.getInstance()));
            }
        }
    }

}
