// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
// A placeholder native ad; registerViewForInteraction reports the show once the view is shown, and taps.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdStandIn;

/**
 * Its creative getters give fixed values instead of the served ad's content: no app icon or name,
 * the action "Open", one image whose URL is null, and a video view that is only the placeholder.
 */
public class KsNativeAd extends StandInAd {
    public interface AdInteractionListener {
        default void onAdClicked(View view, KsNativeAd ad) { }
        default void onAdShow(KsNativeAd ad) { }
        default boolean handleDownloadDialog(DialogInterface.OnClickListener listener) { return false; }
        default void onDownloadTipsDialogShow() { }
        default void onDownloadTipsDialogDismiss() { }
    }

    KsNativeAd(Context context, KsScene scene) { super(context, scene); }

    public String getAppIconUrl() { return null; }
    public String getAppName() { return null; }
    public String getActionDescription() { return "Open"; }
    public String getAdSource() { return "Kuaishou"; }
    public String getAdDescription() { return "Kuaishou ad " + slot(); }
    public int getInteractionType() { return 2; }

    public List<KsImage> getImageList() {
        List<KsImage> list = new ArrayList<>();
        list.add(new KsImage(null));
        return list;
    }

    public View getVideoView(Context ctx, KSAdVideoPlayConfigImpl config) { return AdStandIn.view(ctx, slot(), null); }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener l) {
        AdStandIn.clicks(clickViews, () -> l.onAdClicked(container, this));
        if (container.isAttachedToWindow()) AdStandIn.post(() -> l.onAdShow(this));
        else AdStandIn.onAttached(container, () -> l.onAdShow(this));
    }
}
