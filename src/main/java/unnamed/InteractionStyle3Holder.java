/*
 * Supplies the views of the style 3 interaction ad layout to the AbstractBannerView base class.
 * getLayoutId names the layout resource, and each getter finds one child of bannerContainer by id,
 * returning null if that id is absent. getCtaView and getExtraClickView both return the view with
 * id btn, so the call-to-action view is also the extra click target. getCloseButton is the only
 * getter that always returns null, and getImageStyle always returns 1. Every method uses the same
 * millisecond timing check, printing elapsed time only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle3Holder extends AbstractBannerView {

    /**
     * All state passes to the base class; bannerContainer, read by every getter, is not declared
     * in this class.
     */
    public InteractionStyle3Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        // A missing id gives null, which the cast lets through unchanged.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.title);
        long t1 = System.currentTimeMillis();
        // Every method repeats this check: elapsed milliseconds are printed with a decoded suffix
        // only above the constant, and the return value never depends on it.
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getContentTextView() {
        long t0 = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.des);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.little_icon);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getCtaView() {
        long t0 = System.currentTimeMillis();
        // The same btn view is returned by getExtraClickView, so a change to this id affects both
        // getters.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.btn);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long t0 = System.currentTimeMillis();
        // Returns the view under the close button id, while getCloseButton below returns null.
        View closeView = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getCloseButton() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null for this layout, so callers of getCloseButton must accept null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long t0 = System.currentTimeMillis();
        ImageView adTagView = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public TextView getTextView() {
        long t0 = System.currentTimeMillis();
        // Unlike the style 13 holder, this layout supplies a view for getTextView: the
        // native_interction_countdown_text child.
        TextView countdownView = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        // The ad content goes in the banner_container child, not in bannerContainer itself.
        ViewGroup container = (ViewGroup) bannerContainer.findViewById(R.id.banner_container);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public int getImageStyle() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style 1, the same for every ad shown with this layout.
        return 1;
    }

    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        // The layout resource whose children every getter in this class looks up.
        int yg_sdk_interction_style_3 = R.layout.yg_sdk_interction_style_3;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_3;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long t0 = System.currentTimeMillis();
        // The @NonNull promise holds only while the layout contains btn, since findViewById
        // returns null for a missing id.
        View clickView = bannerContainer.findViewById(R.id.btn);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235074L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }
}
