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
    public TextView getInfoView() {
        return (TextView) bannerContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getIconView21() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        return getButtonView();
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getButtonView() {
        return (TextView) bannerContainer.findViewById(R.id.tv_btn);
    }

    @Override
    public void initCloseButton() {
        setStyler(new ImageBannerView(getBannerContainer(), true));
    }

    @Override
    public View getExtraView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }
}
