/*
 * A FrameLayout that wraps an ad's video view. getVideoView returns the first child, or the layout
 * itself while it has no child, so the result is never null.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包着广告视频视图的布局
 */
public class MediaViewLayout extends FrameLayout {
    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getVideoView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
