/*
 * Adds no behavior: the constructor only passes the context and container on to PlainNativeAdView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生样式 43（平铺模板）
 */
public class RightAdView extends PlainNativeAdView {
    public RightAdView(Context context, ViewGroup container) {
        super(context, container);
    }
}
