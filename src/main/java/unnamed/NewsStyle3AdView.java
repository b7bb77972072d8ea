/*
 * Binds the views of news ad layout style 3 for a CloseableAdView by looking up ids in the
 * inherited bannerContainer. It uses news_title for the title, news_info for the content text,
 * ad_tag for the logo, news_single_img as the image container and close_btn as the close view. The
 * content text doubles as the extra click target, and no call-to-action view or close button is
 * provided (null). initCloseButton wraps the image container in an ImageBannerView and registers
 * it via setMediaBinder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle3AdView extends CloseableAdView {

    /**
     * Forwards both arguments to CloseableAdView unchanged.
     */
    public NewsStyle3AdView(final Context context, final ViewGroup parentViewGroup) {
        super(context, parentViewGroup);
    }

    /**
     * The layout must contain news_info, ad_tag, news_title, news_single_img and close_btn,
     * because the other getters find those views by id.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        final int result = R.layout.yg_sdk_native_ad_style_3;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Content text comes from news_info, which in this style is a separate view from the title.
     */
    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        final TextView result = bannerContainer.findViewById(R.id.news_info);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        final ImageView result = bannerContainer.findViewById(R.id.ad_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the news_info TextView from getContentTextView as the extra click area, so only that
     * text, not the whole layout, is wired through this hook. The result is non-null only when
     * bannerContainer contains news_info.
     */
    @Override
    public @NonNull View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        final TextView result = getContentTextView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * There is no ImageView close button here; closing goes through getCloseView instead.
     */
    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        final TextView result = bannerContainer.findViewById(R.id.news_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * This style has no call-to-action view, so the method returns null.
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the news_single_img child of the bannerContainer field, the frame that holds the
     * single ad image.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        final ViewGroup result = bannerContainer.findViewById(R.id.news_single_img);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps the news_single_img frame in a new ImageBannerView and hands it to setMediaBinder.
     */
    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Unlike getCloseButton, this method finds the close control as a plain View with id
     * close_btn.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        final View result = bannerContainer.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235084L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }
}
