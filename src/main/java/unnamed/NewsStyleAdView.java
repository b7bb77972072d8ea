/*
 * Tells the CloseableAdView base which child views make up a news-style native ad with a single
 * image. Views are looked up inside the bannerContainer given to the constructor: a title and an
 * inner image group. That group is also the extra click target and is wrapped in an
 * ImageBannerView as the media binder. The getters for CTA, logo, close button, content text and
 * close view return null, so this style supplies none of them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleAdView extends CloseableAdView {

    public NewsStyleAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long in = System.currentTimeMillis();
        // The lookup runs under the outer container given to the constructor, not under the inner
        // group that getBannerContainer returns.
        TextView titleView = bannerContainer.findViewById(R.id.news_title);
        // Each method times itself and prints the elapsed milliseconds only when they pass the
        // fixed threshold.
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public TextView getCtaView() {
        long in = System.currentTimeMillis();
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long in = System.currentTimeMillis();
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        // Returns the same inner image group as getBannerContainer, so the whole image area takes
        // clicks; the non-null contract relies on the layout holding that id.
        long in = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bannerContainer;
    }

    @Override
    public ImageView getCloseButton() {
        long in = System.currentTimeMillis();
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long in = System.currentTimeMillis();
        // The field holds the outer container, while this method returns its child with the
        // news_single_img id, so callers get the image area rather than the container passed in.
        ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getContentTextView() {
        long in = System.currentTimeMillis();
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void initCloseButton() {
        long in = System.currentTimeMillis();
        // Despite the name, no close button is set up here; the only work is binding the inner
        // image group as the media area.
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseView() {
        long in = System.currentTimeMillis();
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutId() {
        long in = System.currentTimeMillis();
        // This layout must contain the news_title and news_single_img ids that the lookups above
        // expect.
        int layoutId = R.layout.yg_sdk_native_ad_style_13;
        long out = System.currentTimeMillis() - in;if (out > 1703229235079L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }
}
