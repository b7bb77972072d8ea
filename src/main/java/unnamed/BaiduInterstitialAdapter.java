/*
 * Adds no behaviour of its own: the constructor passes every argument unchanged to BaiduNativeAd2,
 * so loading, display and callbacks all come from that superclass.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 百度插屏广告（工厂类型 10，AdSourceResolver 记为 INTERACTION），加载与展示同 {@link BaiduNativeAd2}。
 */
public class BaiduInterstitialAdapter extends BaiduNativeAd2 {

    public BaiduInterstitialAdapter(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem item, AdListener listener,
            ViewState viewState, String logTag) {
        super(context, adSource, item, listener, viewState, logTag);
    }
}
