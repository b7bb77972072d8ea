/*
 * Adds nothing beyond its constructor, which forwards each argument as given to BaiduFeedAdLoader;
 * requests, rendering and listener calls are that class's.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 百度原生信息流广告（工厂类型 4，AdSourceResolver 记为 FEED），经 BaiduNativeManager 加载，同 {@link BaiduFeedAdLoader}。
 */
public class BaiduNativeFeedAd extends BaiduFeedAdLoader {

    public BaiduNativeFeedAd(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem item, AdListener listener,
            ViewState viewState, String logTag) {
        super(context, adSource, item, listener, viewState, logTag);
    }
}
