/*
 * Supplies CloseableAdView with the views of the style 19 native ad layout. It looks up the title,
 * tag image and image frame inside the inherited bannerContainer, and puts an ImageBannerView with
 * rounded corners on that frame. It returns null for the CTA, close button, content text, close
 * view and icon, which this template does not provide. Each method times its own body and prints
 * the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 模板19
 */
public class NativeAdViewHolder5 extends CloseableAdView {

    public NativeAdViewHolder5(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long timer = System.currentTimeMillis();
        // findViewById searches only under the inherited bannerContainer and yields null when no
        // child there has this id.
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getCtaView() {
        long timer = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long timer = System.currentTimeMillis();
        // The tag image found at iv_tag is what this template reports as its logo view.
        ImageView tagView = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public @NonNull
    View getExtraClickView() {
        long timer = System.currentTimeMillis();
        // The whole bannerContainer, not one child, serves as the extra clickable area. The
        // NonNull contract holds only while the inherited field is set.
        ViewGroup container = bannerContainer;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getCloseButton() {
        long timer = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timer = System.currentTimeMillis();
        // The local name shadows the field, so this.bannerContainer is needed to search the outer
        // view. The result is the fl_ad_img frame, not the field itself.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getContentTextView() {
        long timer = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initCloseButton() {
        long timer = System.currentTimeMillis();
        // Sets an ImageBannerView as the media binder on the fl_ad_img frame. The style 15 corner
        // dimension is converted to whole pixels by getDimensionPixelSize.
        setMediaBinder(new ImageBannerView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long timer = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long timer = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long timer = System.currentTimeMillis();
        // Ties this holder to the style 19 layout, which must contain the ids looked up by the
        // other methods.
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
