/*
 * Supplies an interstitial ad layout and the child views that the base banner class fills with ad
 * content. Most getters look up a view by id in bannerContainer on each call. The title,
 * close-button and icon getters return null, so the base class receives no view for those slots.
 * The bottom button pulses continuously and takes its text from the ad's action text once ad data
 * is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView6 extends AbstractBannerView {
    private final TextView bottomButton;

    public InteractionAdView6(Context context, ViewGroup container) {
        super(context, container);
        // bannerContainer is used right after the super constructor, so the bottom button must
        // exist in the layout by then.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% around the view's centre (pivot 0.5 of its own width and
        // height). It runs 200 ms per direction and then reverses, so one full pulse takes 400 ms
        // and repeats without end.
        Animation myAnim = new ScaleAnimation(
                0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        myAnim.setRepeatMode(Animation.REVERSE);
        myAnim.setRepeatCount(Animation.INFINITE);
        myAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        myAnim.setDuration(200);
        bottomButton.setAnimation(myAnim);
        myAnim.start();
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getContentTextView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public TextView getTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        return bottomButton;
    }

    /**
     * No close button is given here, while getCloseView still returns the close_btn view.
     */
    @Override
    public ImageView getCloseButton() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    /**
     * Looks up the same bottom_btn view held in bottomButton, so the CTA view and the extra click
     * view are the same widget.
     */
    @Override
    public TextView getCtaView() {
        return bannerContainer.findViewById(R.id.bottom_btn);
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_11;
    }

    /**
     * The base class handles the ad data first, then the button text is set to the action text; a
     * null ad leaves the button text unchanged.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> native17Ad) {
        super.setNativeDate(native17Ad);
        if (native17Ad != null) {
            bottomButton.setText(native17Ad.getActionText());
        }
    }
}
