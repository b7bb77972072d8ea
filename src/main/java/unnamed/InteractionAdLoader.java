/*
 * Interstitial ad loader that inherits all loading and display from KsNativeAdLoader and differs
 * only in the source type it reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 插屏广告
 */
public class InteractionAdLoader extends KsNativeAdLoader {


    public InteractionAdLoader(Context context, AdLoaderBase2 adLoaderBase2, PositionConfigBean.PositionConfigItem config, AdListener adLoaderListener, ViewState viewState, String httpPreAd) {
        super(context, adLoaderBase2, config, adLoaderListener, viewState, httpPreAd);
    }

    @Override
    public void showAd(Activity ac) {
        super.showAd(ac);

    }


    @Override
    public AdSourceType getAdSourceType() {
        // Code that branches on source type sees this loader as INTERACTION, whatever the parent
        // reports.
        return AdSourceType.INTERACTION;
    }
}
