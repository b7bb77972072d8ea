// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
// A placeholder feed ad view: shown → onAdShow, a tap → onAdClicked, a long press → onDislikeClicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.AdStandIn;

public class KsFeedAd extends StandInAd {
    private AdInteractionListener listener;
    private View view;

    public interface AdInteractionListener {
        default void onAdClicked() { }
        default void onAdShow() { }
        default void onDislikeClicked() { }
        default void onDownloadTipsDialogShow() { }
        default void onDownloadTipsDialogDismiss() { }
    }

    KsFeedAd(Context context, KsScene scene) { super(context, scene); }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public void setVideoSoundEnable(boolean on) { }

    public View getFeedView(Context ctx) {
        if (view == null) {
            view = AdStandIn.view(ctx, slot(), () -> { if (listener != null) listener.onAdClicked(); });
            view.setOnLongClickListener(x -> { if (listener != null) listener.onDislikeClicked(); return true; });
            AdStandIn.onAttached(view, () -> { if (listener != null) listener.onAdShow(); });
        }
        return view;
    }
}
