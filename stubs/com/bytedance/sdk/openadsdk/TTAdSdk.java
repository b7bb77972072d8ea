// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
// init/start succeed unless adstandin.AdStandIn.fail("csj", true) or the setting adstandin.csj.fail.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstandin.AdStandIn;

public class TTAdSdk {
    private static TTAdManager manager;
    static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        manager = new TTAdManager(context.getApplicationContext());
    }

    public static void start(final Callback callback) {
        AdStandIn.post(() -> {
            if (manager == null || AdStandIn.fails("csj")) callback.fail(4000, "csj stand-in: start failed");
            else callback.success();
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null) config.data = adConfig.data;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
