/*
 * Implementations receive the context, ad source, config item, listener, view state and request
 * id, and callers must null-check the returned loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 平台加载器工厂：按广告源与配置项创建该平台的加载器，不支持时返回 null。
 */
public interface AdLoaderFactory7 {
    AdLoader createLoader(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener adListener, ViewState viewState, String requestId);
}
