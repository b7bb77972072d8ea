/*
 * Adds no behaviour: the constructor passes its six arguments unchanged to AdPositionLoader2, so
 * loading and showing work exactly as in that class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 百度类型 15 的广告：没有任何地方说明它是哪种广告，按未被工厂支持的类型处理，即 AdLoadDispatcher 的占位加载器 {@link AdPositionLoader2}。
 */
public class AdLoaderType15 extends AdPositionLoader2 {

    public AdLoaderType15(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem item, AdListener listener,
            ViewState viewState, String logTag) {
        super(context, adSource, item, listener, viewState, logTag);
    }
}
