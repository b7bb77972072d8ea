/*
 * Native style 44 view that reuses the shared flat native template unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生样式 44（平铺模板）
 */
public class NativeAdStyle44View extends PlainNativeAdView {
    public NativeAdStyle44View(Context context, ViewGroup container) {
        super(context, container);
    }
}
