/*
 * Maps each part of one news-style ad layout to a view for AbstractBannerView, finding it by
 * resource id inside bannerContainer. Title, body text, ad tag, icon, call-to-action button and
 * close view come from fixed ids. getTextView, getCloseButton and getDescView return null because
 * this style has no such view. getBannerContainer returns the news_single_img child, and
 * initCloseButton wraps that image area in an ImageBannerView and registers it as the media
 * binder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleAdView2 extends AbstractBannerView {
    public NewsStyleAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();

        // The cast assumes news_title is a TextView in the layout; a different view type there
        // throws ClassCastException, and a missing id yields null.
        TextView v = (TextView) bannerContainer.findViewById(R.id.news_title);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public TextView getContentTextView() {
        long start = System.currentTimeMillis();

        TextView v = (TextView) bannerContainer.findViewById(R.id.news_info);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Null means this style has no separate text view, so any caller has to handle a null
        // result.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();

        // The ad tag view fills the logo role for this style.
        ImageView v = (ImageView) bannerContainer.findViewById(R.id.ad_tag);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public @NonNull View getExtraClickView() {
        long start = System.currentTimeMillis();

        // Returns the call-to-action button, so the extra click view and the CTA are the same
        // view; the @NonNull promise holds only while the layout contains default_btn.
        View v = getCtaView();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public ImageView getCloseButton() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This style has no close button image; closing goes through the view returned by
        // getCloseView instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        // Returns the news_single_img child rather than the bannerContainer field itself, so
        // initCloseButton wraps only the image area.
        ViewGroup v = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();

        TextView v = (TextView) bannerContainer.findViewById(R.id.default_btn);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public void initCloseButton() {
        long start = System.currentTimeMillis();

        // Reads the corner size in pixels from a dimension resource, so it scales with screen
        // density.
        int corner = bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // The first two corner arguments get this size and the last two get 0; for example, a 12px
        // dimension gives (12, 12, 0, 0).
        ImageBannerView imageBannerView = new ImageBannerView(getBannerContainer(),
                corner,
                corner,
                0, 0);
        imageBannerView.setImageStyle(1);
        // This method sets up the media area, not a close button, and it calls getBannerContainer,
        // so news_single_img must already be in the layout when it runs.
        setMediaBinder(imageBannerView);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();

        // Returned as a plain View, so the close control need not be an ImageView.
        View v = bannerContainer.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This style has no description view, so callers get null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();

        ImageView v = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();

        // The value is fixed for this class, so every instance of this style uses the same layout
        // resource.
        int v = R.layout.yg_sdk_interction_style_14;

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }
}
