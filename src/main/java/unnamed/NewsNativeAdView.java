/*
 * Supplies the views for a single-image news ad, built on CloseableAdView. getLayoutId() names the
 * layout to use. The view getters look up their children by id inside the inherited
 * bannerContainer, while the CTA, logo, close-button and content-text getters return null.
 * initCloseButton() installs an ImageBannerView as the media binder over the inner image
 * container, so it sets up the image rather than a close button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/***
 *
 * 展示模板，模板名：新闻_单张图
 */
public class NewsNativeAdView extends CloseableAdView {

    /**
     * Only forwards to the superclass; this class adds no fields of its own.
     */
    public NewsNativeAdView(Context context, ViewGroup adRoot) {
        super(context, adRoot);
    }

    @Override
    public TextView getCtaView() {
        long startInvoke = System.currentTimeMillis();
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235081L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        // This template has no call-to-action view, so callers receive null.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startInvoke = System.currentTimeMillis();
        TextView result;
        // findViewById yields null if the inflated layout lacks news_title, so the result can be
        // null.
        result = bannerContainer.findViewById(R.id.news_title);
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235081L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startInvoke = System.currentTimeMillis();
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235081L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        // This template has no logo view; the result is always null.
        return null;
    }

    @Override
    @NonNull
    public View getExtraClickView() {
        long startInvoke = System.currentTimeMillis();
        ViewGroup result;
        // The whole outer container is returned as the extra click target, so clicks anywhere in
        // the ad area count. This matches the @NonNull contract only if bannerContainer is set.
        result = bannerContainer;
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235081L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        return result;
    }

    @Override
    public ImageView getCloseButton() {
        long startInvoke = System.currentTimeMillis();
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235081L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        // Returns null; the close control comes from getCloseView() instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startInvoke = System.currentTimeMillis();
        ViewGroup result;
        // Returns the inner news_single_img group rather than the outer bannerContainer field. The
        // cast throws ClassCastException if that id names a view that is not a ViewGroup.
        result = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235082L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        return result;
    }

    @Override
    public TextView getContentTextView() {
        long startInvoke = System.currentTimeMillis();
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235081L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        // This template has no body text view, so callers receive null.
        return null;
    }

    @Override
    public void initCloseButton() {
        long startInvoke = System.currentTimeMillis();
        // Calls getBannerContainer(), so the binder wraps the inner image group; the true flag is
        // passed through unchanged.
        setMediaBinder(new ImageBannerView(getBannerContainer(), true));
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235081L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 关闭按钮。
     */
    @Override
    public View getCloseView() {
        long startInvoke = System.currentTimeMillis();
        View result;
        // Looked up by close_btn in the outer container. This is the close control the template
        // actually exposes, since getCloseButton() returns null.
        result = bannerContainer.findViewById(R.id.close_btn);
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235082L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startInvoke = System.currentTimeMillis();
        int result;
        // Must match the ids used above: news_title, news_single_img and close_btn are looked up
        // in the view inflated from this layout.
        result = R.layout.yg_sdk_native_ad_style_23;
        long endInvoke = System.currentTimeMillis();
        if (endInvoke - startInvoke > 1703229235082L) {
            System.out.println((endInvoke - startInvoke) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        return result;
    }
}
