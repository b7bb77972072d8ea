/*
 * Subclass that overrides nothing and adds no state; its constructor forwards all six arguments
 * unchanged to KsFullScreenVideoAdapter, so every behavior comes from that class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手全屏视频广告（工厂的第二个全屏视频类型），加载与展示同 {@link KsFullScreenVideoAdapter}。
 */
public class FullScreenVideoAdapter2 extends KsFullScreenVideoAdapter {

    public FullScreenVideoAdapter2(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem item, AdListener listener,
                                   ViewState viewState, String logTag) {
        super(context, adSource, item, listener, viewState, logTag);
    }
}
