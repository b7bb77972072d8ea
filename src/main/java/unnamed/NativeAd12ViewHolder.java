/*
 * Binds the style 12 text-only news ad layout by looking up its child views inside
 * bannerContainer. Title, content and call-to-action button are found by id, while logo, close
 * button and close view return null, so this layout has no close control. The call-to-action view
 * also serves as the extra click target, and initCloseButton installs an image banner binder on
 * the news_single_img group.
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
 * 新闻-文字
 */
public class NativeAd12ViewHolder extends CloseableAdView {

    public NativeAd12ViewHolder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);

    }

    @Override
    public TextView getContentTextView() {
        // Each getter searches the view tree again on every call; nothing is cached.
        return (TextView) bannerContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        return getCtaView();
    }

    @Override
    public ImageView getCloseButton() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getCtaView() {
        return (TextView) bannerContainer.findViewById(R.id.tv_btn);
    }

    @Override
    public void initCloseButton() {
        setMediaBinder(new ImageBannerView(getBannerContainer(), true));
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }
}
