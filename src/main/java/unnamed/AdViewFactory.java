/*
 * Called with a Context and the target container, and returns an AdConfig.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 接入方提供的原生广告自渲染视图
 */
public interface AdViewFactory {
    AdConfig createView(Context context, ViewGroup container);
}
