/*
 * Adds no behaviour: the constructor passes its six arguments unchanged to BaiduFeedAdLoader, so
 * it loads and shows like that class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 百度类型 5 的广告：AdSourceResolver 记为信息流（FEED），按原生信息流加载与展示，同 {@link BaiduFeedAdLoader}。
 */
public class AdLoaderType5 extends BaiduFeedAdLoader {

    public AdLoaderType5(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem item, AdListener listener,
            ViewState viewState, String logTag) {
        super(context, adSource, item, listener, viewState, logTag);
    }
}
