/*
 * Builds a native ad view whose layout holds a marquee element, styled by the constructor's style
 * argument. The constructor finds the marquee inside bannerContainer, sets its style and colours,
 * and shows it. Each getter hands the superclass one child view of that layout, found by id, or
 * null where the layout has no such slot. initCloseButton attaches an image media binder to the
 * image container. setCloseVisible refreshes the marquee after the superclass applies the
 * visibility change.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * des[跑马灯布局]
 */
public class MarqueeNativeAdView extends CloseableAdView {
    /**
     * Marquee child found once in the constructor and reused by setCloseVisible. It is typed as
     * View and cast to AdMarqueeView where needed, and it is null when the layout has no such id.
     */
    private final View adMarqueeView;

    /**
     * Style 2 gets one pink value repeated in a two-entry array. Style 3 gets two three-colour
     * arrays through setMultiColors. Any other value only sets the style and keeps the marquee's
     * own colours.
     */
    public MarqueeNativeAdView(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // bannerContainer comes from the superclass and is used right after super returns, so this
        // lookup must stay after the super call.
        adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        // Without the marquee id, no styling or show happens, and adMarqueeView stays null for
        // later refresh calls.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            if (style == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (style == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // The marquee is shown only after its style and colours are set, so it first appears
            // already styled.
            AdViewUtils.show(adMarqueeView);
        }

    }

    /**
     * The layout id is read before the second timestamp and returned unchanged, whatever the
     * comparison below evaluates to.
     */
    @Override
    public int getLayoutId() {
        // Timing check: the elapsed time can never reach this threshold
        final long currentTimeMillis = System.currentTimeMillis();
        final int yg_sdk_native_ad_style_10 = R.layout.yg_sdk_native_ad_style_10;
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return yg_sdk_native_ad_style_10;
    }

    /**
     * This looks up the same id as getCtaView, so the call-to-action button also serves as the
     * extra click target.
     */
    @NonNull
    @Override
    public View getExtraClickView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final View viewById = bannerContainer.findViewById(R.id.tv_ad_btn);
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return viewById;
    }

    /**
     * The cast throws ClassCastException if the view with this id is not a TextView.
     */
    @Override
    public TextView getCtaView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    /**
     * Returns the fl_ad_img child rather than the bannerContainer field itself. initCloseButton
     * uses this child to host the image media.
     */
    @Override
    public ViewGroup getBannerContainer() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    /**
     * Null when the layout has no fl_shake_group view, which the Nullable annotation allows.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    /**
     * The layout has no content text slot, so this returns null on every call, and callers must
     * accept null.
     */
    @Override
    public TextView getContentTextView() {
        final long currentTimeMillis = System.currentTimeMillis();

        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * Returns null on every call. Closing goes through getCloseView, which returns the close_btn
     * view as a plain View.
     */
    @Override
    public ImageView getCloseButton() {
        final long currentTimeMillis = System.currentTimeMillis();

        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * Returns null on every call, since the layout has no icon slot.
     */
    @Override
    public ImageView getIconView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * Close handling in this layout uses this view; getCloseButton returns null.
     */
    @Override
    public View getCloseView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final View viewById = bannerContainer.findViewById(R.id.close_btn);
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return viewById;
    }

    /**
     * The cast throws ClassCastException if iv_tag is not an ImageView.
     */
    @Override
    public ImageView getLogoView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    /**
     * Each call builds a new ImageBannerView over the current result of getBannerContainer and
     * passes it to setMediaBinder.
     */
    @Override
    public void initCloseButton() {
        final long currentTimeMillis = System.currentTimeMillis();
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The superclass applies the visibility first, and only then is the marquee refreshed. If the
     * layout had no marquee, adMarqueeView is null here.
     */
    @Override
    public void setCloseVisible(boolean visible) {
        final long currentTimeMillis = System.currentTimeMillis();
        super.setCloseVisible(visible);
        AdViewUtils.refresh(adMarqueeView);
        final long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1703229235078L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringCodec.decode(new byte[0], new byte[0]));
        }
    }
}
