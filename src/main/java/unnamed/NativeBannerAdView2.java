/*
 * Builds a native banner ad view whose layout has a marquee border, set up once in the constructor
 * from the style number. Every other getter maps a slot the base class asks for onto an id looked
 * up in bannerContainer on each call. Only the marquee view is kept in a field. The content text,
 * close button image and icon slots return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeBannerAdView2 extends CloseableAdView {

    private final View adMarqueeView;

    public NativeBannerAdView2(Context context, ViewGroup parentContainer, final int style) {
        super(context, parentContainer);

        adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        // The marquee is looked up as optional, so if the layout lacks it the style is ignored and
        // the field stays null.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 sets one color at both ends, style 3 sets three start and end color pairs,
            // and any other value only sets the style.
            if (style == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (style == 3) {
                final int[] startColors = new int[]{-40033, -569857, -7048707};
                final int[] endColors = new int[]{-5966677, -786638, -22433};
                ((AdMarqueeView) adMarqueeView).setMultiColors(startColors, endColors);
            }
            AdViewUtils.show(adMarqueeView);
        }
    }

    @Override
    public TextView getContentTextView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getCtaView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    /**
     * Returns the same button as getCtaView, so the call-to-action view also serves as the extra
     * click target.
     */
    @NonNull
    @Override
    public View getExtraClickView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initCloseButton() {
        // Installs an image banner binder on the image container (fl_ad_img).
        setMediaBinder(new ImageBannerView(getBannerContainer()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public ImageView getCloseButton() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return bannerContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public void setCloseVisible(boolean visible) {
        // The base class's visibility change runs first, then the marquee is refreshed.
        super.setCloseVisible(visible);
        AdViewUtils.refresh(adMarqueeView);
    }

}
