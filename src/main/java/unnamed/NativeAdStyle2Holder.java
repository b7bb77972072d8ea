/*
 * Binds one native ad layout (R.layout.yg_sdk_native_ad_style_2) to the slots CloseableAdView asks
 * for. Each getter looks up its child by resource ID inside the inherited bannerContainer on every
 * call, with no caching, and returns null when the ID is missing from that tree. The
 * call-to-action button also serves as the extra click area. getCloseButton gives no view, while
 * getCloseView gives close_btn. initCloseButton wraps the advanced_view_container group in an
 * ImageBannerView and registers it as the media binder.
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

public class NativeAdStyle2Holder extends  CloseableAdView {


    /**
     * Context and container go straight to the superclass; this class adds no state of its own.
     */
    public NativeAdStyle2Holder(Context context, ViewGroup container) {
        super(context, container);

    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // findViewById searches the inflated tree under bannerContainer and returns null when the
        // layout has no view with this ID.
        TextView textView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return textView;
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Subtitle text maps to the content slot.
        TextView textView = bannerContainer.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The logo slot is filled by the ad tag image.
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The extra click area is the same view as the call-to-action, so both clicks land on
        // default_btn.
        TextView textView = getCtaView();
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return textView;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        // No separate close image exists in this style; the close control is exposed only through
        // getCloseView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The media container that initCloseButton wraps.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        TextView textView = bannerContainer.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return textView;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // getBannerContainer is called here, so advanced_view_container must exist in the layout
        // before the binder is built; the ImageBannerView is then handed to setMediaBinder to fill
        // that area.
        ImageBannerView bannerView = new ImageBannerView(getBannerContainer());
        setMediaBinder(bannerView);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235081L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // This can be null, as the @Nullable marks, when the layout has no fl_shake_group.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235081L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return viewGroup;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The close control is looked up here, unlike getCloseButton, which returns null.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The description slot is filled by the discount tag text view.
        TextView tagDiscountPrice = bannerContainer.findViewById(R.id.discount_tag);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235081L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return tagDiscountPrice;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // The icon slot is looked up by ad_icon.
        ImageView adIcon = bannerContainer.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        return adIcon;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229235080L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        // This layout ID decides which tree the other getters search.
        return R.layout.yg_sdk_native_ad_style_2;
    }
}
