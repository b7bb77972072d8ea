/*
 * Supplies the flat native layout and looks up its parts by id inside bannerContainer for the
 * CloseableAdView base: tag, icon, title, description, image frame, button and close view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * ViewFactory 里没有专门模板的原生样式共用的平铺模板：标签、标题、描述、大图、按钮、关闭
 */
public class PlainNativeAdView extends CloseableAdView {

    public PlainNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_plain;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getContentTextView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getCtaView() {
        // The button serves as both call-to-action and extra click view.
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getCloseButton() {
        // No close image is given; the close control is close_btn from getCloseView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // This image frame is the area that the media binder set in initCloseButton wraps.
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public void initCloseButton() {
        // Rather than set up a close button, this override binds an ImageBannerView over the image
        // frame as the media binder.
        setMediaBinder(new ImageBannerView(getBannerContainer()));
    }
}
