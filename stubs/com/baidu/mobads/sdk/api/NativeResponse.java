// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
// A placeholder native ad made from the slot id; registerViewForInteraction reports the exposure once the view
// is shown and taps on the click views.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdStandIn;

public class NativeResponse extends StandInAd {
    public interface AdInteractionListener {
        default void onADExposed() { }
        default void onADExposureFailed(int reason) { }
        default void onADStatusChanged() { }
        default void onAdClick() { }
        default void onAdUnionClick() { }
    }

    NativeResponse(String slotId) { super(slotId); }

    public String getTitle() { return "Baidu ad " + slotId; }
    public String getDesc() { return "Baidu stand-in ad"; }
    public String getIconUrl() { return null; }
    public String getImageUrl() { return null; }
    public List<String> getMultiPicUrls() { return new ArrayList<>(); }
    public String getBaiduLogoUrl() { return null; }
    public String getBrandName() { return "Baidu"; }
    public String getVideoUrl() { return null; }
    public int getDuration() { return 0; }
    public int getStyleType() { return 28; }
    public int getAdActionType() { return 1; }
    public String getAppVersion() { return null; }
    public String getPublisher() { return null; }
    public String getAppPermissionLink() { return null; }
    public String getAppPrivacyLink() { return null; }

    public void recordImpression(View view) { }

    public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener l) {
        AdStandIn.clicks(clickViews, l::onAdClick);
        if (view == null || view.isAttachedToWindow()) AdStandIn.post(l::onADExposed);
        else AdStandIn.onAttached(view, l::onADExposed);
    }
}
