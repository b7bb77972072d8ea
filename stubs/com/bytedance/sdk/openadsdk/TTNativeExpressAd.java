// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
// render() answers onRenderSuccess with a placeholder view; the view attached → onAdShow, a tap → onAdClicked,
// a long press → the dislike callback (closed); showInteractionExpressAd shows it full screen (close → onAdDismiss).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstandin.AdStandIn;

public class TTNativeExpressAd extends StandInAd {
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;

    public interface ExpressAdInteractionListener {
        default void onAdClicked(View view, int type) { }
        default void onAdShow(View view, int type) { }
        default void onRenderFail(View view, String msg, int code) { }
        default void onRenderSuccess(View view, float width, float height) { }
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        default void onAdDismiss() { }
    }

    TTNativeExpressAd(Context context, AdSlot slot) { super(context, slot); }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback cb) { dislike = cb; }

    public void setCanInterruptVideoPlay(boolean can) { }

    public View getExpressAdView() {
        if (view == null) {
            view = AdStandIn.view(context, slot.getCodeId(), () -> { if (listener != null) listener.onAdClicked(view, 2); });
            view.setOnLongClickListener(x -> {
                if (dislike != null) { dislike.onShow(); dislike.onSelected(0, "close", false); }
                return true;
            });
            AdStandIn.onAttached(view, () -> { if (listener != null) listener.onAdShow(view, 2); });
        }
        return view;
    }

    public void render() {
        AdStandIn.post(() -> { if (listener != null) listener.onRenderSuccess(getExpressAdView(), 640, 320); });
    }

    public void showInteractionExpressAd(Activity activity) {
        AdStandIn.fullScreen(activity, slot.getCodeId(), () -> { if (listener != null) listener.onAdShow(view, 3); },
                () -> { if (listener != null) listener.onAdClicked(view, 3); }, null,
                () -> { if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss(); });
    }
}
