package com.syvetor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The launch screen's splash layer that MainActivity hosts above its content. */
public class SplashScreen extends FrameLayout {

    public SplashScreen(Context context) {
        super(context);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
