// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) { super(context, slot); }

    public void setActivityForDownloadApp(Activity activity) { }

    public void setCanInterruptVideoPlay(boolean can) { }
}
