/*
 * Native style 56 view that reuses the shared flat native template unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生样式 56（平铺模板）
 */
public class NativeAdStyle56View extends PlainNativeAdView {
    public NativeAdStyle56View(Context context, ViewGroup container) {
        super(context, container);
    }
}
