/*
 * Native style 49 view that reuses the shared flat native template unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生样式 49（平铺模板）
 */
public class NativeAdStyle49View extends PlainNativeAdView {
    public NativeAdStyle49View(Context context, ViewGroup container) {
        super(context, container);
    }
}
