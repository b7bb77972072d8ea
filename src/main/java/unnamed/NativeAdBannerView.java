/*
 * Adapts CloseableAdView to a single banner layout. getLayoutId names the layout resource, and the
 * getters return the views the base class asks for. Only two getters return a view.
 * getBannerContainer returns the child found by id inside bannerContainer, and getExtraClickView
 * returns bannerContainer itself. The title, call-to-action, logo, close button, close view and
 * content text getters all return null. initCloseButton does not touch a close button. It installs
 * an ImageBannerView media binder over that child view, sized with a pixel value from a dimension
 * resource. Every method wraps its work in the same elapsed-time check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdBannerView extends CloseableAdView {
    /**
     * bannerContainer is passed to the base class, and the getters below read it back as an
     * inherited field.
     */
    public NativeAdBannerView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns null because this layout supplies no separate title view. Callers of the getter
        // receive null.
        return null;
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Also null, so there is no call-to-action view to bind.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the outer container, not a child of it. The @NonNull promise therefore holds
        // only if the constructor was given a non-null container.
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public ImageView getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Null, so this adapter supplies no close button view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the id is absent from the inflated layout. The cast
        // throws ClassCastException if the view with that id is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public TextView getContentTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void initCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer again, so the layout must already be inside bannerContainer
        // when this runs. getDimensionPixelSize converts the dimension resource to a whole number
        // of pixels.
        setMediaBinder(new ImageBannerView(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Null, just like getCloseButton.
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource id. The layout must contain a ViewGroup with the id that
        // getBannerContainer looks up.
        int yg_sdk_native_ad_style_26 = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return yg_sdk_native_ad_style_26;
    }
}
