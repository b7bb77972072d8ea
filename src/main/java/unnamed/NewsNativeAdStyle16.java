/*
 * Ad view for native layout style 16 that maps the slots CloseableAdView asks for onto children of
 * bannerContainer. Title, logo, close view and media area are looked up by id in that container.
 * The call-to-action, content text and close button slots return null, and the whole container
 * serves as the extra click view. initCloseButton wires an ImageBannerView over the media area as
 * the media binder. Each method times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdStyle16 extends CloseableAdView {
    /**
     * bannerContainer is handed to the superclass, and every lookup in this class searches inside
     * it.
     */
    public NewsNativeAdStyle16(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // 16样式中没有副标题
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the container holds no child with this id, so this and the
        // other lookups depend on the style 16 views being present in bannerContainer.
        TextView textView = bannerContainer.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        // Returns the outer container itself rather than a child, so the result is never null, as
        // @NonNull promises.
        ViewGroup viewGroup = bannerContainer;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // getCloseButton gives null while getCloseView below returns the iv_btn view, so in this
        // class the close control is reachable only through getCloseView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Unlike the bannerContainer field, which is the outer view, this returns its
        // news_single_img child; initCloseButton passes this inner view to ImageBannerView.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        //16样式中没有描述
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // Sets the media binder rather than touching a close button: it wraps the news_single_img
        // child in an ImageBannerView, with a pixel size read from the yg_sdk_ad_style_15_corner
        // dimension, and installs it through setMediaBinder. If that child is absent,
        // getBannerContainer yields null and null is passed in.
        ImageBannerView imageBannerView = new ImageBannerView(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setMediaBinder(imageBannerView);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.iv_btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // 16样式
        int layoutId = R.layout.yg_sdk_native_ad_style_16;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
