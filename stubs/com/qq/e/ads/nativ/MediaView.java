// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
}
