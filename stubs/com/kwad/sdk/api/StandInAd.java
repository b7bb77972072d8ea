// Part of the plain Kuaishou ads SDK stand-in (not an SDK class): what every stand-in ad holds, made from the
// scene (position id) and the price setting adstandin.ks.price.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdStandIn;

class StandInAd {
    final Context context;
    final KsScene scene;
    final Map<String, Object> extra = new HashMap<>();

    StandInAd(Context context, KsScene scene) {
        this.context = context;
        this.scene = scene;
    }

    String slot() { return String.valueOf(scene.posId); }

    public int getECPM() { return AdStandIn.price("ks"); }

    public Map<String, Object> getMediaExtraInfo() { return extra; }

    public boolean isAdEnable() { return true; }
}
