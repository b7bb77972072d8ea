package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ActivityAdTracker;

/**
 * The frame ActivityAdTracker wraps an ad activity's views in: it hands each touch's position to the tracker,
 * which so tells a click on the very spot of the last one (getSamePosition).
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ActivityAdTracker.getInstance().recordPosition(event.getRawX(), event.getRawY());
        }
        return super.dispatchTouchEvent(event);
    }
}
