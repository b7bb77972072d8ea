/*
 * Interstitial ad view style built on layout yg_sdk_interction_style_6, returned by getLayoutId.
 * The view getters look up IDs inside the inherited bannerContainer, which must already hold that
 * layout, since findViewById returns null for an ID that is absent. Logo and close-button getters
 * return null and initCloseButton does nothing, so closing is exposed only through getCloseView.
 * setNativeDate lets the superclass bind the main views first, then fills a second, smaller icon,
 * title and subtitle set with the same ad data.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告View样式
 */
public class InteractionAdView2 extends AbstractBannerView {
    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Main title; setNativeDate fills the separate title_2 view itself.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Description view; sub_title_2 is filled separately in setNativeDate.
     */
    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        TextView subTitleView = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleView;
    }

    /**
     * Returns the countdown-close text view, not a body text view.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView closeTextView = bannerContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeTextView;
    }

    /**
     * This style exposes no logo view; callers receive null and must handle it.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Marked NonNull, but findViewById returns null if bottom_container is missing from the
     * layout.
     */
    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        View bottomContainer = bannerContainer.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomContainer;
    }

    /**
     * No ImageView close button here; the close control comes from getCloseView instead.
     */
    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The local name shadows the field: the lookup runs on the field and returns the inner
     * fl_empty_ad_container, not the field itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * The tv_view text view serves as the call-to-action.
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView actionView = bannerContainer.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    /**
     * Only the timing block runs; unlike VideoDrawAdView, no media binder is set up here.
     */
    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * iv_close is the only close control this style provides.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = bannerContainer.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    /**
     * Layout resource whose IDs every getter above depends on.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * super runs first so the main views are bound before the secondary ones.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAdModel) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAdModel);
        // The superclass is still called with null; only the secondary views are skipped.
        if (nativeAdModel != null) {
            // Loads the icon URL into the small icon with the shared ImageLoader options; the
            // image arrives asynchronously after this method returns.
            ImageLoader.getInstance().displayImage(nativeAdModel.getIconUrl(), (ImageView) bannerContainer.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getConfig());
            ((TextView) bannerContainer.findViewById(R.id.title_2)).setText(nativeAdModel.getTitle());
            ((TextView) bannerContainer.findViewById(R.id.sub_title_2)).setText(nativeAdModel.getDescription());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
