/*
 * Ad views are added hidden and then placed by updateAdView, which converts window coordinates
 * into this layer's own coordinates by subtracting the layer's window offset. The layer keeps no
 * list of its ads; callers pass the ad view back on each call.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 盖在网页上的信息流广告层：每个广告视图按网页给的窗口坐标摆放、显示或隐藏
 */
public class FeedAdContainerView extends FrameLayout {
    /**
     * Reused buffer, so each position update allocates nothing.
     */
    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAdView(int widthPx, ViewGroup adView) {
        // Adding a view that is already a child does nothing; a view under another parent is
        // detached first, because a view can have only one parent.
        if (adView.getParent() != this) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // A widthPx of 0 or less means full width.
            addView(adView, new LayoutParams(widthPx > 0 ? widthPx : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Kept invisible until updateAdView gives it a position, so it is not seen at the top-left
        // corner first.
        adView.setVisibility(View.INVISIBLE);
    }

    public void updateAdView(ViewGroup adView, int leftPx, int topPx, boolean visible, boolean removed) {
        if (removed) {
            removeView(adView);
            return;
        }
        getLocationInWindow(location);
        // For example, with this layer at window position (0, 200), an ad whose top is at 500 gets
        // y 300.
        adView.setX(leftPx - location[0]);
        adView.setY(topPx - location[1]);
        adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void resetAdView(ViewGroup adView, boolean visible) {
        // Null is accepted here, unlike in the other two methods.
        if (adView != null) {
            adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
