/*
 * Native style 55 view that reuses the shared flat native template unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生样式 55（平铺模板）
 */
public class NativeAdStyle55View extends PlainNativeAdView {
    public NativeAdStyle55View(Context context, ViewGroup container) {
        super(context, container);
    }
}
