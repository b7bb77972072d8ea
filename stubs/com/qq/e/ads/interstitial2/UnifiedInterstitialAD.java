// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
// loadAD/loadFullScreenAD answer onADReceive (+ onVideoCached, onRenderSuccess) or onNoAD when
// adstandin.AdStandIn.fail("gdt", true) / the setting adstandin.gdt.fail; show shows a placeholder: opened,
// exposure, video complete, a tap → onADClicked, closing → onADClosed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import adstandin.AdStandIn;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        super(posId);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) { }

    public void setMediaListener(UnifiedInterstitialMediaListener l) { mediaListener = l; }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("gdt")) { listener.onNoAD(new AdError(5004, "gdt stand-in: no ad")); return; }
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public void show(Activity activity) {
        AdStandIn.fullScreen(activity, posId, () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) mediaListener.onVideoStart();
        }, listener::onADClicked, () -> { if (mediaListener != null) mediaListener.onVideoComplete(); }, listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) { show(activity); }

    public void destroy() { }
}
