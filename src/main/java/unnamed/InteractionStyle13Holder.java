/*
 * Supplies the views of one interaction ad layout to the AbstractBannerView base class.
 * getLayoutId names the layout resource, and each getter looks up one child of bannerContainer by
 * id. The getters therefore return views only once that layout's children are inside
 * bannerContainer. getCloseButton and getTextView return null here, and getImageStyle always
 * returns 1. initCloseButton extends the base setup by sizing a status bar spacer. Every method
 * uses the same millisecond timing check, printing elapsed time only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle13Holder extends AbstractBannerView {

    /**
     * All state passes to the base class; bannerContainer, read by every getter, is not declared
     * in this class.
     */
    public InteractionStyle13Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        // findViewById returns null when the id is absent, and the cast lets null through, so a
        // layout without this view gives callers null rather than an exception.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long t1 = System.currentTimeMillis();
        // Every method repeats this check: elapsed milliseconds are printed with a decoded suffix
        // only above the constant, and the return value never depends on it.
        if (t1 - t0 > 1703229235073L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getContentTextView() {
        long t0 = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getCtaView() {
        long t0 = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_action_text);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long t0 = System.currentTimeMillis();
        // Unlike getCloseButton, which returns null, this returns the view found under the close
        // button id.
        View closeView = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public void initCloseButton() {
        long t0 = System.currentTimeMillis();
        // The base setup runs first, then the spacer height is set.
        super.initCloseButton();
        // Size the status bar placeholder to the real status bar height
        View status_bar = bannerContainer.findViewById(R.id.tv_status_bar);
        // The height comes from the context's resources on each call. If the layout has no
        // tv_status_bar view, status_bar is null and this line throws NullPointerException.
        status_bar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
        final long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getCloseButton() {
        long t0 = System.currentTimeMillis();
        final long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null for this layout, so callers of getCloseButton must accept null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long t0 = System.currentTimeMillis();
        ImageView tagView = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        final long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public TextView getTextView() {
        long t0 = System.currentTimeMillis();
        final long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no view for getTextView, so the result is always null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        // The ad content goes in the advanced_view_container child, not in bannerContainer itself.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        final long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getImageStyle() {
        long t0 = System.currentTimeMillis();
        final long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style 1, the same for every ad shown with this layout.
        return 1;
    }

    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        // The layout resource whose children every getter in this class looks up.
        int layoutRes = R.layout.yg_sdk_interction_style_13;
        final long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long t0 = System.currentTimeMillis();
        // The @NonNull promise holds only while the layout contains naive_interction_ad_click_btn,
        // since findViewById returns null for a missing id.
        View clickView = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        final long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235073L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }
}
