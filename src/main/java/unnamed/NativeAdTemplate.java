/*
 * Adapts the layout yg_sdk_native_ad_style_27 to CloseableAdView by telling it which views to use.
 * The title comes from news_title, the logo from ad_tag and the image area from news_single_img,
 * while the whole container serves as the extra click target. The CTA, close button, content text
 * and close view getters return null, so this layout supplies none of them. initCloseButton
 * installs an ImageBannerView on the image area as the media binder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdTemplate extends CloseableAdView {

    public NativeAdTemplate(Context context, ViewGroup banner) {
        super(context, banner);
    }

    /**
     * No call-to-action view in this layout; null tells the base class there is none.
     */
    @Override
    public TextView getCtaView() {
        long fname_StartTime = System.currentTimeMillis();
        long fname_Result = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result > 1703229235082L) {
            System.out.println(fname_Result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long fname_StartTime = System.currentTimeMillis();
        // Looked up in the inflated container each call; null if the layout lacks this id.
        TextView fname_Result = bannerContainer.findViewById(R.id.news_title);
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235082L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fname_Result;
    }

    @Override
    public ImageView getLogoView() {
        long fname_StartTime = System.currentTimeMillis();
        // The ad tag image doubles as the logo view.
        ImageView fname_Result = bannerContainer.findViewById(R.id.ad_tag);
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235082L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fname_Result;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long fname_StartTime = System.currentTimeMillis();
        // The outer container itself, not a child, so a tap anywhere on the ad counts as a click.
        ViewGroup fname_Result = bannerContainer;
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235082L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fname_Result;
    }

    /**
     * This template has no close button of its own, so the getter returns null.
     */
    @Override
    public ImageView getCloseButton() {
        long fname_StartTime = System.currentTimeMillis();
        long fname_Result = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result > 1703229235082L) {
            System.out.println(fname_Result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long fname_StartTime = System.currentTimeMillis();
        // Returns the inner image area, not the outer container field that getExtraClickView
        // returns.
        ViewGroup fname_Result = bannerContainer.findViewById(R.id.news_single_img);
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235082L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fname_Result;
    }

    /**
     * This template has no body text, so the content text getter returns null.
     */
    @Override
    public TextView getContentTextView() {
        long fname_StartTime = System.currentTimeMillis();
        long fname_Result = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result > 1703229235082L) {
            System.out.println(fname_Result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initCloseButton() {
        long fname_StartTime = System.currentTimeMillis();
        // Wraps the image area from getBannerContainer, so that view must exist in the layout or a
        // null is passed in.
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235082L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long fname_StartTime = System.currentTimeMillis();
        long fname_Result = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result > 1703229235082L) {
            System.out.println(fname_Result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long fname_StartTime = System.currentTimeMillis();
        // Layout resource inflated by the base class; every id looked up above must exist in it.
        int fname_Result = R.layout.yg_sdk_native_ad_style_27;
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235082L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fname_Result;
    }
}
