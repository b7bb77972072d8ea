// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    final Context context;

    TTAdManager(Context context) { this.context = context; }

    public TTAdNative createAdNative(Context ctx) { return new TTAdNative(ctx); }

    /** The token a server-side bid request carries. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "csj-token-" + slot.getCodeId() + "-" + adType;
    }
}
