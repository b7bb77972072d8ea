/*
 * Native banner base that wires the ad's close button. Binding an ad shows the view from
 * getCloseView and attaches a click handler; the handler may detach the container's parent when
 * that parent's class name equals one of several decoded names, then detaches the banner container
 * itself, notifies the ad's AdListener with onAdClosed and reports the click to the Sensors Data
 * analytics helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class CloseableAdView extends AbstractNativeBanner {
    public CloseableAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * 广告被关闭，要删除父视图，这里只是为了重写，然后删除父视图的而已
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long b_modstr = System.currentTimeMillis();
        super.setNativeDate(ad);
        // With a null ad or no close view the button's visibility and listener are left untouched,
        // so a listener from an earlier bind stays attached.
        final View closeButton = getCloseView();
        if (ad != null && closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
            // The lambda captures this ad, so rebinding replaces the listener and a click always
            // closes the most recently bound ad.
            closeButton.setOnClickListener(view -> handleCloseClick(ad, view));
        }
        long b_modend = System.currentTimeMillis();
        if (b_modend - b_modstr > 1703229235069L) {
            System.out.println((b_modend - b_modstr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void handleCloseClick(BaseNativeAd<?> ad, View view) {
        long e_modstr = System.currentTimeMillis();
        ViewGroup parent = (ViewGroup) this.bannerContainer.getParent();
        if (parent != null) {
            try {
                // The parent is removed only when its runtime class name matches one of the
                // decoded names; any other parent stays in the view tree.
                String parentCls = parent.getClass().getName();
                if (StringDecoder.decode(new byte[]{},
                                new byte[]{}).equals(parentCls) ||
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}).equals(parentCls)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentCls)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentCls)
                ) {
                    AdViewUtils.removeFromParent(parent);
                }
            } catch (Exception ignored) {
            }
        }
        // Each removal has its own try, so a failure removing the parent still lets the container
        // be removed and the close callback fire.
        try {
            AdViewUtils.removeFromParent(this.bannerContainer);
        } catch (Exception ignored) {
        }
        // ad is non-null here because the listener is only installed for a non-null ad.
        final AdListener callback = ad.getCallback();
        if (callback != null) {
            callback.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long e_modend = System.currentTimeMillis();
        if (e_modend - e_modstr > 1703229235069L) {
            System.out.println((e_modend - e_modstr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
