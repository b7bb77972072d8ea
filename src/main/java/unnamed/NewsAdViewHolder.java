/*
 * Binds a news-style ad layout to the view roles its CloseableAdView base declares, finding each
 * role by resource ID inside the container field. The title, ad tag logo, close view and
 * single-image area come from the layout, while the call-to-action, close button and content text
 * roles return null. initCloseButton installs an ImageBannerView over the image area with a corner
 * radius from a dimension resource. Each method is wrapped in the same threshold-gated timing
 * print.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends CloseableAdView {

    public NewsAdViewHolder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Returns null, so this layout offers no call-to-action text view.
     */
    @Override
    public TextView getCtaView() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long time = System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Returns null; this layout's close control is looked up separately, by ID iv_btn, in
     * getCloseView.
     */
    @Override
    public ImageView getCloseButton() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Unlike getExtraClickView, this returns the inner child with ID news_single_img rather than
     * the field itself. findViewById yields null if the layout lacks that ID.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getContentTextView() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Sets the media binder rather than configuring a close button: an ImageBannerView over
     * getBannerContainer()'s image area. Its corner radius comes from getDimensionPixelSize, which
     * converts the dimension resource to whole pixels.
     */
    @Override
    public void initCloseButton() {
        long time = System.currentTimeMillis();
        setMediaBinder(new ImageBannerView(getBannerContainer(),
                bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The layout resource whose IDs every lookup above expects to find inside the container.
     */
    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235082L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
