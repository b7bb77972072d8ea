/*
 * Binds a native banner ad layout to the slots its base class asks for: each getter looks up one
 * child of bannerContainer by resource id and casts it to the expected widget type. getLayoutId
 * names the layout that must supply those ids, and initCloseButton installs an ImageBannerView
 * over the frame returned by getBannerContainer, so that frame must exist in the inflated layout
 * before it runs. The getters keep no state of their own, and every call searches the view
 * hierarchy again.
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

public class BannerNativeAdView extends CloseableAdView {

    public BannerNativeAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * findViewById returns null when no child has the id, and the cast throws ClassCastException
     * if the child with that id is not a TextView; the other typed getters below follow the same
     * rule.
     */
    @Override
    public TextView getContentTextView() {
        long startTime4 = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime4 = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime4 = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Marked NonNull, yet the lookup returns null when the layout lacks tv_ad_btn, so the layout
     * must contain it; this is the same view getCtaView returns, cast there to TextView.
     */
    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime4 = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null, so no ImageView close button is offered here; the layout's close_btn is
     * reached only through getCloseView.
     */
    @Override
    public ImageView getCloseButton() {
        long startTime4 = System.currentTimeMillis();
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the fl_ad_img frame inside the container, not the container itself; initCloseButton
     * wraps this frame for media.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime4 = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime4 = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Despite its name it touches no close view: it wraps the fl_ad_img frame from
     * getBannerContainer in an ImageBannerView and hands it to setMediaBinder.
     */
    @Override
    public void initCloseButton() {
        long startTime4 = System.currentTimeMillis();
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nullable because a layout without fl_shake_group makes the lookup return null, so callers
     * must check before using it.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime4 = System.currentTimeMillis();
        ViewGroup shakeView = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeView;
    }

    /**
     * Returns close_btn as a plain View with no cast, so any view type may carry that id.
     */
    @Override
    public View getCloseView() {
        long startTime4 = System.currentTimeMillis();
        View close  = bannerContainer.findViewById(R.id.close_btn);
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }

    @Override
    public ImageView getIconView() {
        long startTime4 = System.currentTimeMillis();
        ImageView iconView  = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    /**
     * The returned layout must define every id the getters look up (tv_ad_icon_name, tv_ad_title,
     * iv_tag, tv_ad_btn, fl_ad_img, close_btn, iv_ad_icon, and optionally fl_shake_group), or
     * those getters return null.
     */
    @Override
    public int getLayoutId() {
        long startTime4 = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_5;
        long startTime3 = System.currentTimeMillis();
        long time2 = startTime3 - startTime4;
        if (time2 > 1703229235084L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }
}
