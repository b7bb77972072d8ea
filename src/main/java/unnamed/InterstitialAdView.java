/*
 * Plain interstitial view that reuses the shared flat interaction template without changes.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 插屏样式（平铺模板）
 */
public class InterstitialAdView extends PlainInteractionAdView {
    public InterstitialAdView(Context context, ViewGroup container) {
        super(context, container);
    }
}
