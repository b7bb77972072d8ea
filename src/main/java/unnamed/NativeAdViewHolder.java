/*
 * Binds a native ad layout without a banner to the view roles CloseableAdView expects. getLayoutId
 * names the layout, and each getter looks its view up by id inside bannerContainer, the container
 * given to the constructor and kept by the superclass. The lookups go through findViewById on
 * every call, so nothing is cached, and an id absent from the container yields null. The close
 * role is split: getCloseButton returns null and initCloseButton does nothing, while getCloseView
 * returns the close_btn view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends CloseableAdView {

    /**
     * bannerContainer is the tree every getter searches; each getter returns null until it holds a
     * view with the matching id.
     */
    public NativeAdViewHolder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView value = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        TextView value = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView value = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        // The extra click target reuses getCtaView(), so both roles resolve to the same btn
        // TextView.
        TextView value = getCtaView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no close ImageView; its close control comes through getCloseView
        // instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Unlike the other getters, this returns the container itself rather than a view found
        // inside it.
        ViewGroup value = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView value = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void initCloseButton() {
        // There is nothing to set up here, since getCloseButton returns null for this layout.
        long startTime = System.currentTimeMillis();
        //doNothing
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View value = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView value = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This is the no-banner style layout, whose ids the getters above look up.
        int static_layout = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return static_layout;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // Binding of the ad data is left to CloseableAdView; this override only adds timing around
        // it.
        super.setNativeDate(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
