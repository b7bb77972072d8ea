/*
 * Maps the parts of a native ad to child views of one layout: getLayoutId supplies the layout
 * resource, and each getter looks up a view by id inside the inherited bannerContainer. Android's
 * findViewById returns null when an id is absent. Lookups are repeated on every call rather than
 * cached, so they reflect the container's current contents and find views only once
 * bannerContainer holds the inflated layout. initCloseButton installs an ImageBannerView built on
 * the advanced view container as the media binder. getExtraClickView reuses the call-to-action
 * button, so one view is returned by two getters.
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
 * 自渲染广告容器，布局为 yg_sdk_native_ad_style_1
 */
public class NativeAdStyle1Holder extends CloseableAdView {

    /**
     * Only forwards both arguments to CloseableAdView; no view lookup happens at construction
     * time.
     */
    public NativeAdStyle1Holder(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        // Media is placed in this container; initCloseButton builds its ImageBannerView from this
        // same view.
        ViewGroup container = bannerContainer.findViewById(R.id.advanced_view_container);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        // The description slot is backed by the discount_tag id rather than a view named for
        // descriptions, so changing that id changes which view this getter returns.
        TextView textView = bannerContainer.findViewById(R.id.discount_tag);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getContentTextView() {
        long a = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.ad_subtitle);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_icon);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getCtaView() {
        long a = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.default_btn);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long a = System.currentTimeMillis();
        // Marked @Nullable because a layout without fl_shake_group makes findViewById return null,
        // so callers must check before using the result.
        ViewGroup container = bannerContainer.findViewById(R.id.fl_shake_group);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return container;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long a = System.currentTimeMillis();
        // Delegates to getCtaView, so the extra click target is the default_btn view itself; the
        // @NonNull promise holds only while default_btn exists in the layout.
        TextView defaultButton = getCtaView();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public View getCloseView() {
        long a = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public void initCloseButton() {
        long a = System.currentTimeMillis();
        // Despite its name, this method does not touch the close view. It installs an
        // ImageBannerView over getBannerContainer() as the media binder, so
        // advanced_view_container must be present when it runs.
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_1;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getCloseButton() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Always returns null; the close control is reachable through getCloseView, which looks up
        // close_btn.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        // The logo slot is the ad_tag image in the same layout.
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235078L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

}
