/*
 * Native style 45 view that reuses the shared flat native template unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生样式 45（平铺模板）
 */
public class NativeAdStyle45View extends PlainNativeAdView {
    public NativeAdStyle45View(Context context, ViewGroup container) {
        super(context, container);
    }
}
