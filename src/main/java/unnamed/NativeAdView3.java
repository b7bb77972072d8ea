/*
 * Self-rendered ad view for style 8 that supplies layout yg_sdk_native_ad_style_8 and hands the
 * base class child views found by id inside bannerContainer. A marquee view is shown at
 * construction and afterwards takes the opposite visibility of the close button. The content text,
 * icon and close-button image getters return null. getExtraClickView and getCtaView both return
 * the tv_ad_btn view. initCloseButton builds an ImageBannerView on the fl_ad_img group and sets it
 * as the media binder. Each method times its own work and prints the elapsed value with a label
 * only when it exceeds a fixed threshold.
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

/**
 * 自渲染广告（样式8）
 */
public class NativeAdView3 extends CloseableAdView {

    /**
     * This is looked up once, after super(...) has run, and may be null when the layout has no
     * adMarqueeView; the constructor checks for null, but setCloseVisible passes the value on as
     * it is.
     */
    private final View marqueeView;

    public NativeAdView3(Context context, ViewGroup parent) {
        super(context, parent);
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            AdViewUtils.show(marqueeView);
        }
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        // No work sits between the two clock reads, so this value is only the gap between two
        // consecutive currentTimeMillis calls.
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no content text view, so the getter returns null.
        return null;
    }

    @Override
    public TextView getTitleView() {
        // 产品标题
        long startTime = System.currentTimeMillis();
        TextView tvAdTitle = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvAdTitle;
    }

    @Override
    public ImageView getLogoView() {
        // 角标
        long startTime = System.currentTimeMillis();
        ImageView tagView = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        // 按钮
        long startTime = System.currentTimeMillis();
        // This is the same view that getCtaView returns, so one button is both the extra click
        // target and the call-to-action text.
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        // 关闭按钮
        long startTime = System.currentTimeMillis();
        // The base visibility is applied first, and then the marquee takes the opposite state, so
        // after this call only one of the two is shown.
        super.setCloseVisible(visible);
        if (visible) {
            AdViewUtils.hide(marqueeView);
        } else {
            AdViewUtils.show(marqueeView);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close image is offered here; the close view for this style comes from getCloseView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // banner 容器
        long startTime = System.currentTimeMillis();
        // The banner image group is fl_ad_img, not the outer bannerContainer itself.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        // 广告按钮
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // The binder is built around the group that getBannerContainer finds, which is null if the
        // layout lacks fl_ad_img.
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        // 摇一摇的容器组件
        long startTime = System.currentTimeMillis();
        // The result can be null, as @Nullable allows, when the layout has no fl_shake_group.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseView() {
        // 关闭按钮
        long startTime = System.currentTimeMillis();
        View close_btn = bannerContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close_btn;
    }

    @Override
    public TextView getDescView() {
        // 优惠标签
        long startTime = System.currentTimeMillis();
        // getDescView returns the discount_tag label, so the description shown for this style goes
        // into the discount label.
        TextView discount_tag = (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return discount_tag;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style shows no icon, so the getter returns null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Base-class callers get the layout for this view from this resource id.
        int yg_sdk_native_ad_style_8 = R.layout.yg_sdk_native_ad_style_8;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703229235085L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_8;
    }
}
