// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
// loadAD answers onADLoad + onVideoCached, or onError when adstandin.AdStandIn.fail("gdt", true) / the setting
// adstandin.gdt.fail; showAD shows a full-screen placeholder on the context's activity: show, expose,
// video complete, reward, a tap → onADClick, closing → onADClose.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import adstandin.AdStandIn;

public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (AdStandIn.fails("gdt")) { listener.onError(new AdError(5004, "gdt stand-in: no ad")); return; }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() { return shown; }

    public void showAD() {
        if (context instanceof Activity) showAD((Activity) context);
    }

    public void showAD(Activity activity) {
        shown = true;
        AdStandIn.fullScreen(activity, posId, () -> { listener.onADShow(); listener.onADExpose(); }, listener::onADClick,
                () -> { listener.onVideoComplete(); listener.onReward(new HashMap<>()); }, listener::onADClose);
    }
}
