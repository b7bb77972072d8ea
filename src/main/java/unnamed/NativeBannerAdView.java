/*
 * Gives CloseableAdView the views of one native banner layout, yg_sdk_native_ad_style_7, which
 * getLayoutId returns. Each getter looks its child up by id inside the inherited bannerContainer
 * on every call; nothing is cached. Each is wrapped in the same timing check, which prints only
 * when elapsed time passes a fixed constant. The ad image area found by getBannerContainer is also
 * what initCloseButton wraps in an ImageBannerView. This ties the media display to fl_ad_img.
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

public class NativeBannerAdView extends CloseableAdView {
    public NativeBannerAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235085L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
