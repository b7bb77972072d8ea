// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
// Shows a placeholder for the native ad's video.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.AdStandIn;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) { super(context); }

    public void setShowProgress(boolean show) { }
    public void setProgressBarColor(int color) { }
    public void setProgressBackgroundColor(int color) { }
    public void setProgressHeightInDp(int dp) { }
    public void setNativeItem(NativeResponse response) { item = response; }

    public void render() {
        removeAllViews();
        if (item != null) addView(AdStandIn.view(getContext(), item.slotId, null));
    }
}
