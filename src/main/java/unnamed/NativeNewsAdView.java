/*
 * Supplies the layout and child views for a news-style native ad shown in a closeable ad view.
 * Each getter looks up one child of the inherited bannerContainer by resource id, so the results
 * depend on that container holding the layout named by getLayoutId. The logo, close button and
 * close view getters return null. initCloseButton installs an image media binder over the
 * single-image area.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeNewsAdView extends CloseableAdView {

    public NativeNewsAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the id is not in the container, so a different layout
        // gives null here rather than an exception.
        TextView titleView = bannerContainer.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        // The content text comes from the news_info child, which sits beside the title in the same
        // layout.
        TextView infoView = bannerContainer.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo, so null is returned and no logo view is offered.
        return null;
    }

    /**
     * The extra clickable area is the CTA text view itself. The non-null annotation relies on
     * tv_btn being present in the container.
     */
    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        TextView btnView = getCtaView();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style offers no close button view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The local variable shadows the inherited field, so this. is needed to search the field's
        // container. The result is the single-image child, not the whole container.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView tvBtn = bannerContainer.findViewById(R.id.tv_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvBtn;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // Wraps the single-image container in an ImageBannerView and passes it to setMediaBinder.
        // The corner radius comes from a dimension resource, rounded to whole pixels by
        // getDimensionPixelSize.
        setMediaBinder(new ImageBannerView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With getCloseButton also returning null, this class provides no close control of its
        // own.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout must contain news_title, news_info, news_single_img and tv_btn for the
        // getters above to find their views.
        int yg_sdk_native_ad_style_15 = R.layout.yg_sdk_native_ad_style_15;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229235079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_15;
    }
}
