// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
// A placeholder native ad made from the AdSlot; registerViewForInteraction reports the show and taps.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdStandIn;

public class TTNativeAd extends StandInAd {
    public interface AdInteractionListener {
        default void onAdClicked(View view, TTNativeAd ad) { }
        default void onAdCreativeClick(View view, TTNativeAd ad) { }
        default void onAdShow(TTNativeAd ad) { }
    }

    TTNativeAd(Context context, AdSlot slot) { super(context, slot); }

    public String getTitle() { return "CSJ ad " + slot.getCodeId(); }
    public String getDescription() { return "CSJ stand-in ad"; }
    public String getButtonText() { return "Open"; }
    public String getSource() { return "CSJ"; }
    public TTImage getIcon() { return new TTImage(null); }

    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        list.add(new TTImage(null));
        return list;
    }

    public View getAdView() { return AdStandIn.view(context, slot.getCodeId(), null); }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener l) {
        AdStandIn.clicks(clickViews, () -> l.onAdClicked(container, this));
        AdStandIn.clicks(creativeViews, () -> l.onAdCreativeClick(container, this));
        if (container.isAttachedToWindow()) AdStandIn.post(() -> l.onAdShow(this));
        else AdStandIn.onAttached(container, () -> l.onAdShow(this));
    }
}
