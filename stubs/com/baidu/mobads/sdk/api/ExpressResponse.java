// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
// A placeholder express ad: render → onAdRenderSuccess, the view shown → onAdExposed, a tap → onAdClick.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstandin.AdStandIn;

public class ExpressResponse extends StandInAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    public interface ExpressInteractionListener {
        default void onAdClick() { }
        default void onAdExposed() { }
        default void onAdRenderFail(View view, String message, int code) { }
        default void onAdRenderSuccess(View view, float width, float height) { }
        default void onAdUnionClick() { }
    }

    ExpressResponse(Context context, String slotId) {
        super(slotId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener l) { listener = l; }

    public void bindInteractionActivity(Activity activity) { }

    public boolean isAdAvailable() { return true; }

    public int getStyleType() { return 1; }

    public View getExpressAdView() {
        if (view == null) {
            view = AdStandIn.view(context, slotId, () -> { if (listener != null) listener.onAdClick(); });
            AdStandIn.onAttached(view, () -> { if (listener != null) listener.onAdExposed(); });
        }
        return view;
    }

    public void render() {
        AdStandIn.post(() -> { if (listener != null) listener.onAdRenderSuccess(getExpressAdView(), 640, 320); });
    }
}
