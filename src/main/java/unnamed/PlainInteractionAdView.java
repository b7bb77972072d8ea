/*
 * Supplies the flat interstitial layout and looks up its parts by id inside bannerContainer for
 * the AbstractBannerView base to fill: countdown text, tag, title, description, image area, button
 * and close view.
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
 * ViewFactory 里没有专门模板的插屏样式共用的平铺模板：倒计时、标签、标题、描述、大图、按钮、关闭
 */
public class PlainInteractionAdView extends AbstractBannerView {

    public PlainInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_plain;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    @Override
    public TextView getContentTextView() {
        return bannerContainer.findViewById(R.id.des);
    }

    @Override
    public TextView getTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getCtaView() {
        // Call-to-action and extra click view are the same button, so both lookups return one
        // view.
        return bannerContainer.findViewById(R.id.btn);
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        return bannerContainer.findViewById(R.id.btn);
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getCloseButton() {
        // This template gives no close image; its close control is the close_btn view from
        // getCloseView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the inner image area, not bannerContainer itself.
        return bannerContainer.findViewById(R.id.banner_container);
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }
}
