// Part of the plain CSJ (Pangle) SDK stand-in (not an SDK class): what every stand-in ad holds, made from the
// request (slot id, a bid's markup) and the price setting adstandin.csj.price.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdStandIn;

class StandInAd {
    final Context context;
    final AdSlot slot;
    final Map<String, Object> extra = new HashMap<>();
    TTAppDownloadListener downloadListener;

    StandInAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        extra.put("price", AdStandIn.price("csj"));
        extra.put("request_id", slot.getCodeId() + "-" + System.nanoTime());
    }

    public Map<String, Object> getMediaExtraInfo() { return extra; }

    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }

    public int getInteractionType() { return 3; }

    public void destroy() { }
}
