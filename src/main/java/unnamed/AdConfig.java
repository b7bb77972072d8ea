/*
 * Describes a native ad template view: the child views that ad data is bound into, the template's
 * context and layout id, and switches for its attached, interactive and close-button states.
 * setNativeDate hands the view the ad whose data it shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 原生广告模板视图：广告数据绑定到的各个子视图
 */
public interface AdConfig {
    TextView getTitleView();

    TextView getDescView();

    ImageView getIconView();

    /**
     * Declared non-null, so every implementation must supply an extra click view.
     */
    @NonNull
    View getExtraClickView();

    void setAttached(boolean attached);

    ImageView getLogoView();

    ViewGroup getBannerContainer();

    Context getContext();

    void setInteractive(boolean interactive);

    void setCloseVisible(boolean visible);

    TextView getCtaView();

    <T extends ViewGroup> T getContainer();

    View getCloseView();

    ImageView getCloseButton();

    int getLayoutId();

    void setNativeDate(BaseNativeAd<?> ad);
}
