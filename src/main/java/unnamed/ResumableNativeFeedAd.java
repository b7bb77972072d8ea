/*
 * A native feed ad whose showAd ignores the Activity passed in and calls showLoadedAd instead,
 * timing that call and printing the elapsed milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ResumableNativeFeedAd extends NativeFeedAd {
    public ResumableNativeFeedAd(Context context, AdLoaderBase2 adLoader, PositionConfigBean.PositionConfigItem adSource, AdListener adListener, ViewState viewState, String strategyKey) {
        // Every argument goes unchanged to NativeFeedAd.
        super(context, adLoader, adSource, adListener, viewState, strategyKey);
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        showLoadedAd();
        long dealTime = System.currentTimeMillis() - time;
        if (dealTime <= 1703229235540L) {
            return;
        }
        System.out.println(dealTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
}
