// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) { super(context); }
}
