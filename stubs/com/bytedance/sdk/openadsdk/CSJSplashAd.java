// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
// showSplashView puts a placeholder in the container (shown → onSplashAdShow, tap → onSplashAdClick); after a
// 5 s countdown the click-eye listener gets onSplashClickEyeReadyToShow and the ad closes (closeType 2).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstandin.AdStandIn;

public class CSJSplashAd extends StandInAd {
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private View view;

    public interface SplashAdListener {
        default void onSplashAdShow(CSJSplashAd ad) { }
        default void onSplashAdClick(CSJSplashAd ad) { }
        default void onSplashAdClose(CSJSplashAd ad, int closeType) { }
    }

    public interface SplashClickEyeListener {
        default void onSplashClickEyeReadyToShow(CSJSplashAd ad) { }
        default void onSplashClickEyeClick() { }
        default void onSplashClickEyeClose() { }
    }

    CSJSplashAd(Context context, AdSlot slot) { super(context, slot); }

    public void setSplashAdListener(SplashAdListener l) { listener = l; }

    public void setSplashClickEyeListener(SplashClickEyeListener l) { clickEyeListener = l; }

    public View getSplashView() {
        if (view == null) {
            view = AdStandIn.view(context, slot.getCodeId(), () -> { if (listener != null) listener.onSplashAdClick(this); });
        }
        return view;
    }

    public void showSplashView(ViewGroup container) {
        View v = getSplashView();
        AdStandIn.onAttached(v, () -> {
            if (listener != null) listener.onSplashAdShow(this);
            AdStandIn.postDelayed(() -> {
                if (clickEyeListener != null) clickEyeListener.onSplashClickEyeReadyToShow(this);
                if (listener != null) listener.onSplashAdClose(this, 2);
            }, 5000);
        });
        container.removeAllViews();
        container.addView(v);
    }

    public void showSplashClickEyeView(final ViewGroup group) {
        final View small = AdStandIn.view(context, slot.getCodeId(), null);
        small.setOnClickListener(x -> {
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClick();
            group.removeView(small);
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
        });
        group.addView(small, new ViewGroup.LayoutParams(270, 480));
    }

    /**
     * This stub always returns 90 by 160 dp, whereas the CSJ SDK reports the size of the ad's own
     * small-window view.
     */
    public int[] getSplashClickEyeSizeToDp() { return new int[]{90, 160}; }
}
