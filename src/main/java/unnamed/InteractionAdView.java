/*
 * Supplies one interaction-ad layout to AbstractBannerView by returning its layout id and the
 * views found by id inside bannerContainer for title, subtitle, countdown text, ad tag, icon,
 * container, close and call-to-action. The call-to-action button is found once as a field and
 * given an endless pulsing scale animation in the constructor; the other getters look their views
 * up on every call. getExtraClickView and getCtaView return that same button, while getCloseButton
 * returns null and getCloseView returns the close_btn view.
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

public class InteractionAdView extends AbstractBannerView {

    /**
     * Java runs field initializers after the super constructor returns, so bannerContainer must
     * already be set by AbstractBannerView's constructor. If it is not, this lookup throws.
     */
    private final TextView bottomButton = (TextView) bannerContainer.findViewById(R.id.bottom_btn);

    public InteractionAdView(Context context, ViewGroup container) {
        super(context,container);

        // Scales from 90% to 105% on both axes around the button's centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f,1.05f,0.9f,1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // Reverse mode with infinite repeats makes the button grow and shrink back forever, each
        // half lasting 200 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached to the button and then started at once.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long startTs = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.title);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getContentTextView() {
        long startTs = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.sub_title);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long startTs = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTs = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long startTs = System.currentTimeMillis();
        // The extra click target is the call-to-action button, so clicks on it reach both roles.
        TextView view = getCtaView();
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCloseButton() {
        long startTs = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout gives no close ImageView; the close control comes only from getCloseView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        // Every getter returns null if its id is missing from the tree under bannerContainer, so
        // the layout and these ids have to change together.
        ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long startTs = System.currentTimeMillis();
        // Returns the cached button instead of a fresh lookup.
        TextView view = bottomButton;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTs = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTs = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed image style of 1 for this layout.
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long startTs = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.icon);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTs = System.currentTimeMillis();
        // The ids looked up by the other getters must exist in this layout's view tree.
        int layoutId = R.layout.yg_sdk_interction_style_8;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235076L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
