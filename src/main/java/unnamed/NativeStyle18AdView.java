/*
 * Binds the views of ad layout style 18 for a CloseableAdView. It looks up the call-to-action
 * label, tag image, title and image frame by id in the inherited bannerContainer, and reports the
 * icon, close button and close view as absent (null). The one title TextView also serves as the
 * content text, and the whole bannerContainer is offered as the extra click target.
 * initCloseButton wraps the image frame in an ImageBannerView and registers it through
 * setMediaBinder, so it depends on fl_ad_img being present in bannerContainer.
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
 * 18号样式
 */
public class NativeStyle18AdView extends CloseableAdView {

    /**
     * Passes context and parent straight to CloseableAdView; this class keeps no state of its own.
     */
    public NativeStyle18AdView(Context context, ViewGroup parentViewGroup) {
        super(context, parentViewGroup);
    }

    /**
     * Supplies the layout resource for style 18. The other getters search bannerContainer for ids
     * from this layout, so a replacement layout must keep tv_ad_icon_name, iv_tag, tv_ad_title and
     * fl_ad_img.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        final int result = R.layout.yg_sdk_native_ad_style_18;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * The call-to-action is the tv_ad_icon_name TextView; findViewById yields null if
     * bannerContainer lacks that id.
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        final TextView result = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * The ad tag image iv_tag serves as the logo view.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        final ImageView result = bannerContainer.findViewById(R.id.iv_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the whole bannerContainer rather than a child, so every part of this ad's layout
     * acts as the extra click area.
     */
    @Override
    public @NonNull View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        final ViewGroup result = bannerContainer;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * This style has no close button, so callers receive null.
     */
    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        final TextView result = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to getTitleView, so title and content text are the same tv_ad_title TextView, and
     * whichever text is set last is what shows.
     */
    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        final TextView result = getTitleView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * This style has no icon view, so the method returns null.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    /**
     * The bannerContainer field is the root that gets searched, while this method returns its
     * fl_ad_img child, the frame that holds the ad image.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        final ViewGroup result = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Builds an ImageBannerView over the fl_ad_img frame from getBannerContainer and installs it
     * with setMediaBinder; each call creates a new binder.
     */
    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Style 18 exposes no close view and returns null.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }
}
