/*
 * Native style 48 view that reuses the shared flat native template unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生样式 48（平铺模板）
 */
public class NativeAdStyle48View extends PlainNativeAdView {
    public NativeAdStyle48View(Context context, ViewGroup container) {
        super(context, container);
    }
}
