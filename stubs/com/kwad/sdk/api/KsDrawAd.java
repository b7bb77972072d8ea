// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
// A placeholder draw (vertical video) ad view: shown → onAdShow, its video ends at once → onVideoPlayEnd, a tap → onAdClicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.AdStandIn;

public class KsDrawAd extends StandInAd {
    private AdInteractionListener listener;
    private View view;

    public interface AdInteractionListener {
        default void onAdClicked() { }
        default void onAdShow() { }
        default void onVideoPlayEnd() { }
    }

    KsDrawAd(Context context, KsScene scene) { super(context, scene); }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public View getDrawView(Context ctx) {
        if (view == null) {
            view = AdStandIn.view(ctx, slot(), () -> { if (listener != null) listener.onAdClicked(); });
            AdStandIn.onAttached(view, () -> { if (listener != null) { listener.onAdShow(); listener.onVideoPlayEnd(); } });
        }
        return view;
    }
}
