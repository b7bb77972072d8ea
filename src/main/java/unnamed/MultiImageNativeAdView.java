/*
 * Binds a native ad with several images to a layout whose image container holds ImageViews,
 * filling them from the ad's list of image URLs. The CloseableAdView base is given its views
 * through the overridden getters. Title, content text and close view are looked up in
 * bannerContainer by id, and getExtraClickView returns the whole container. The logo, close
 * button, banner container and call-to-action getters return null. setNativeDate passes the ad to
 * the base class first and then loads the images.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class MultiImageNativeAdView extends CloseableAdView {

    public MultiImageNativeAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Fills as many images as there are both URLs and child views. With 5 URLs and 3 children,
     * only the first 3 URLs load. With 2 URLs and 3 children, the third child keeps whatever
     * visibility it already had. A null or empty list hides the whole container instead. Every
     * child up to that count is cast to ImageView, so any other view type in that position throws
     * ClassCastException.
     */
    private static void loadImages(LinearLayout root, List<String> imageUrls) {
        long l0 = System.currentTimeMillis();

        if (imageUrls == null || imageUrls.isEmpty()) {
            AdViewUtils.hide(root);
            long l1 = System.currentTimeMillis();

            if (l1 - l0 > 1703229235084L) {
                System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int imageCount = Math.min(imageUrls.size(), root.getChildCount());

        for (int i = 0; i < imageCount; i++) {
            ImageView itemImageView = (ImageView) root.getChildAt(i);

            if (i < root.getChildCount()) {
                AdViewUtils.show(itemImageView);
                // Loading is handed to the shared ImageLoader with ImageLoaderHelper's options, so
                // each image arrives asynchronously after this method has returned.
                ImageLoader.getInstance().displayImage(imageUrls.get(i), itemImageView,
                        ImageLoaderHelper.getConfig());
            } else {
                itemImageView.setVisibility(View.INVISIBLE);
            }
        }
        // The container is made visible only after its children have been set up, and this also
        // reverses an earlier hide from an empty list.
        AdViewUtils.show(root);
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getContentTextView() {
        long l0 = System.currentTimeMillis();
        // Like the other id lookups, this searches bannerContainer and returns null if the
        // inflated layout lacks the id.
        TextView textView = bannerContainer.findViewById(R.id.news_info);
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long l0 = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.news_title);
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long l0 = System.currentTimeMillis();
        // 不主图
        ImageView imageView = null;
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long l0 = System.currentTimeMillis();
        // The whole ad container is returned, not a child view.
        View view = this.bannerContainer;
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCloseButton() {
        long l0 = System.currentTimeMillis();
        // 不显式ICON
        ImageView imageView = null;
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 并没有专用的BannerContainer
        return null;
    }

    @Override
    public TextView getCtaView() {
        long l0 = System.currentTimeMillis();
        // 没有CallToAction信息
        TextView textView = null;
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long l0 = System.currentTimeMillis();
        // The close view is looked up by id, while getCloseButton returns null.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long l0 = System.currentTimeMillis();
        // Every id the getters look up must exist in this layout: news_title, news_info, close_btn
        // and multiple_img_container. Switching to another layout without them makes those lookups
        // return null.
        int layout = R.layout.yg_sdk_native_ad_style_4;
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAdInfo) {
        long l0 = System.currentTimeMillis();
        // The base class handles the ad first, and images are loaded only afterwards. nativeAdInfo
        // is used again below without a null check.
        super.setNativeDate(nativeAdInfo);
        LinearLayout rootImgLayout = bannerContainer.findViewById(R.id.multiple_img_container);

        // A layout without multiple_img_container skips image loading entirely instead of failing.
        if (rootImgLayout != null) {
            loadImages(rootImgLayout, nativeAdInfo.getImageUrls());
        }
        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1703229235084L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
