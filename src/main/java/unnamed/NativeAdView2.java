/*
 * Adapts the closeable native ad base to layout style 28 by mapping each view hook to a view id in
 * bannerContainer. The constructor styles the marquee, and the marquee is refreshed whenever close
 * visibility changes. The close control is exposed only as a plain View, not as an ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView2 extends CloseableAdView {

    /**
     * Stored as a View and cast to AdMarqueeView where its API is needed. It is null when the
     * layout has no marquee id.
     */
    private final View marqueeView;

    public NativeAdView2(Context context, ViewGroup group) {
        super(context, group);
        // bannerContainer comes from the super constructor, so it must already be inflated before
        // this lookup.
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(
                    new int[]{-12919553, -569857, -11927743},
                    new int[]{-42663, -786638, -11796484}
            );
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        // Media goes into the fl_ad_img child, not into the bannerContainer root itself.
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getCloseButton() {
        // This style has no ImageView close button, and initCloseButton has nothing to prepare.
        return null;
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getContentTextView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getCtaView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initCloseButton() {
        // Nothing to set up for this style.
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        // The extra click target is the same view as getCtaView, so the button fills both roles.
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setCloseVisible(boolean visible) {
        super.setCloseVisible(visible);
        // The base class updates visibility first, and the marquee is then refreshed.
        AdViewUtils.refresh(marqueeView);
    }
}
