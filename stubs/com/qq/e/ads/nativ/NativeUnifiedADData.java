// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
// A placeholder native ad; bindAdToView reports the exposure when the container is shown and taps on the
// clickable views; bindMediaView puts a placeholder in the media view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdStandIn;

public class NativeUnifiedADData extends LiteAbstractAD {
    private NativeADEventListener eventListener;

    /** App details of an app-download ad; this stand-in serves no such ad. */
    public static class AppMiitInfo {
        public String getAppName() { return null; }
        public String getAuthorName() { return null; }
        public String getPermissionsUrl() { return null; }
        public String getPrivacyAgreement() { return null; }
        public String getVersionName() { return null; }
    }

    NativeUnifiedADData(String posId) { super(posId); }

    public String getTitle() { return "GDT ad " + posId; }
    public String getDesc() { return "GDT stand-in ad"; }
    public String getIconUrl() { return null; }
    public String getImgUrl() { return null; }
    public List<String> getImgList() { return new ArrayList<>(); }
    public int getAdPatternType() { return 1; }
    public boolean isAppAd() { return false; }
    public AppMiitInfo getAppMiitInfo() { return null; }

    public void setNativeAdEventListener(NativeADEventListener l) { eventListener = l; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        AdStandIn.clicks(clickViews, () -> { if (eventListener != null) eventListener.onADClicked(); });
        Runnable exposed = () -> { if (eventListener != null) eventListener.onADExposed(); };
        if (container.isAttachedToWindow()) AdStandIn.post(exposed); else AdStandIn.onAttached(container, exposed);
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> customClickViews) {
        bindAdToView(context, container, logoParams, clickViews);
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener l) {
        mediaView.addView(AdStandIn.view(mediaView.getContext(), posId, l::onVideoClicked));
        l.onVideoInit();
        l.onVideoReady();
        AdStandIn.onAttached(mediaView, () -> { l.onVideoStart(); l.onVideoCompleted(); });
    }

    public void resume() { }

    public void destroy() { }
}
