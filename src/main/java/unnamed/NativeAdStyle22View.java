/*
 * Supplies the layout and child views for one native ad style to CloseableAdView. Only the icon
 * and close views are looked up inside the inherited bannerContainer; the title, logo, close
 * button, call-to-action and content getters return null, and the whole container doubles as the
 * extra click view. Each method measures the time between two clock reads and prints it only when
 * it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle22View extends CloseableAdView {

    public NativeAdStyle22View(Context context, ViewGroup bgContainer) {
        super(context, bgContainer);
    }


    @Override
    public int getLayoutId() {
        // The two clock reads bracket only the statements between them, so cost counts just that
        // work.
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_22;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    /**
     * icon
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id, so callers
        // must handle a null icon.
        ImageView view = bannerContainer.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control is found here under close_btn, while getCloseButton below returns null
        // for this style.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The layout is not searched for a title view; the result is always null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is provided; the result is always null.
        return null;
    }

    @Override
    public ImageView getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null even though getCloseView finds a close view, so code needing the close
        // control should go through getCloseView.
        return null;
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view is provided; the result is always null.
        return null;
    }

    @Override
    public TextView getContentTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No content text view is provided; the result is always null.
        return null;
    }

    @Override
    public void initCloseButton() {
        // Apart from the timing check the method does nothing, so no close-button setup happens
        // here.
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getExtraClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The entire container is returned, so the whole ad area acts as the extra click target;
        // the NonNull contract holds only once bannerContainer is set.
        return group;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703229235081L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the same container as getExtraClickView.
        return group;
    }
}
