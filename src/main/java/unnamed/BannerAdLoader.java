/*
 * A deprecated banner loader that never produces an ad: loadAd reports failure code -100 and then
 * calls loadNext, and isAvailable always answers false. attachAdView puts adView into the
 * container from viewState while the container is hidden, and showAd only makes that container
 * visible. Every method times itself and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BannerAdLoader extends AdLoader {

    private final AtomicBoolean attached;
    private AdView adView;

    public BannerAdLoader(Context context, AdLoaderBase2 baseLoader, PositionConfigBean.PositionConfigItem positionConfig,
                          AdListener adListener, ViewState viewState,String positionName) {
        super(context, baseLoader, positionConfig, adListener, viewState,positionName);
        attached = new AtomicBoolean(false);
    }

    private void attachAdView() {
        long startTime = System.currentTimeMillis();
        // The container is hidden before the view is added, so nothing shows until showAd sets it
        // VISIBLE.
        viewState.getContainer().setVisibility(View.GONE);
        // -1 for width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the ad view fills the
        // container.
        viewState.getContainer().addView(adView, -1, -1);
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235467L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Failure is reported with code -100 before loadNext runs, so the listener sees this
        // loader fail before control moves on.
        onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235467L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235467L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only visibility changes here; whatever views the container holds become visible with it.
        viewState.getContainer().setVisibility(View.VISIBLE);
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235467L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235467L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, consistent with loadAd, which never loads anything.
        return false;
    }

}
