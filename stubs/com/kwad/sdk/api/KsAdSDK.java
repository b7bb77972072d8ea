// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager loadManager;
    public static boolean personalRecommend = true;

    public static boolean init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() { return loadManager; }

    public static void setPersonalRecommend(boolean on) { personalRecommend = on; }
}
