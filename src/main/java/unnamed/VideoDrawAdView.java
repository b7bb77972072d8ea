/*
 * Video draw-feed ad style built on layout yg_sdk_video_draw_style_layout, with views found by ID
 * inside the inherited bannerContainer. getCtaView restyles the button on every call with a
 * rounded gradient from gradientColors and with textColor, so setGradientColors and setTextColor
 * only show once getCtaView is called again. initCloseButton builds an ImageBannerView on
 * ad_view_container with image style 2 and registers it as the media binder. Close button and
 * close view are both null in this style.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 视频Draw广告样式
 */
public class VideoDrawAdView extends CloseableAdView {
    /**
     * Parsed once at construction; getCtaView skips setting the text color while this is 0.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Default two-stop gradient as ARGB ints, negative because the alpha byte sets the sign bit.
     */
    private int[] gradientColors = {-703155, -3656204};

    public VideoDrawAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Fixed style value handed to ImageBannerView in initCloseButton.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Title view in the draw layout.
        TextView titleView = bannerContainer.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        TextView descView = bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // Returns the ad_tag view as the logo.
        ImageView adTagView = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    /**
     * Marked NonNull, but findViewById returns null if click_view is missing from the layout.
     */
    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = bannerContainer.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * No ImageView close button in this style.
     */
    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The local shadows the field; returns the inner ad_view_container that initCloseButton wraps.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Arrays longer than one are stored without copying, so later caller edits show through. A
     * single color is doubled so the length check in getCtaView still passes. Null or empty input
     * keeps the previous colors.
     */
    public void setGradientColors(int[] colors) {
        long startTime = System.currentTimeMillis();
        if (colors != null && colors.length > 1) {
            gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            gradientColors = new int[]{colors[0], colors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView actionButton = bannerContainer.findViewById(R.id.ad_btn);

        // Builds a new drawable per call: bottom-left to top-right gradient, 22dp corners
        // converted to pixels.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            drawable.setCornerRadius(DensityUtils.dpToPx(22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            actionButton.setBackground(drawable);
        }
        // 0 means unset, so fully transparent black can't be applied as a text color.
        if (textColor != 0) {
            actionButton.setTextColor(textColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer repeats its lookup, so the binder wraps ad_view_container as found at
        // this moment.
        ImageBannerView imageBannerView = new ImageBannerView(getBannerContainer());
        imageBannerView.setImageStyle(getImageStyle());
        setMediaBinder(imageBannerView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No close view; callers receive null.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Takes effect the next time getCtaView is called.
     */
    public void setTextColor(int textColor) {
        long startTime = System.currentTimeMillis();
        this.textColor = textColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Icon view inside the draw layout.
        ImageView iconView = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource that every ID lookup above depends on.
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
