/*
 * Provides the splash-screen kind of a native unified ad provider. When the shared ViewState has a
 * container, wrapListener builds a SplashAdView around it and keeps it in a field; otherwise it
 * defers to the parent. Before a held view is replaced or the provider is destroyed, its animator
 * is cancelled, and destroy then drops the reference.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告
 */
public class SplashAdSource extends NativeUnifiedAdProvider {

    /**
     * Passes every argument straight to the parent; the splash view is created later in
     * wrapListener, not here.
     */
    public SplashAdSource(Context context, AdLoaderBase2 advertiser, PositionConfigBean.PositionConfigItem positionAdConfig, AdListener listener, ViewState viewState, String adLocationPosId) {
        super(context, advertiser, positionAdConfig, listener, viewState, adLocationPosId);
    }

    /**
     * The view from the latest wrapListener call that had a container; null before that and after
     * destroy.
     */
    private SplashAdView splashView;

    @Override
    public void destroy() {
        long tt_start = System.currentTimeMillis();
        // Parent cleanup runs first, then the splash view's animator is cancelled and the
        // reference dropped.
        super.destroy();
        if (splashView != null) {
            // 开屏广告释放引用
            splashView.cancelAnimator();
            splashView = null;
        }
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229235203L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdConfig wrapListener(AdConfig listener) {
        long tt_start = System.currentTimeMillis();
        ViewState viewState = this.viewState;
        // A missing ViewState is treated the same as a missing container.
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (container == null) {
            // 容器为空时沿用父类实现
            AdConfig ob = super.wrapListener(listener);
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229235203L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ob;
        }
        // Each call with a container builds a fresh view; the previous one is not reused.
        SplashAdView splashView = new SplashAdView(context, container);
        // Cancels the old view's animator before the field is overwritten, so the replaced view's
        // animation does not keep running.
        if (this.splashView != null) {
            // 释放广告引用
            this.splashView.cancelAnimator();
        }
        this.splashView = splashView;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229235203L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long tt_start = System.currentTimeMillis();
        // Always reports SPLASH, whatever the config passed to the constructor.
        AdSourceType ob = AdSourceType.SPLASH;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229235203L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }
}
