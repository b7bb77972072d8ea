/*
 * Binds an ad layout to the view slots that AbstractBannerView asks for, returning views found by
 * id in bannerContainer, or null for the title, close-button and icon slots. The constructor looks
 * up the call-to-action button, the countdown title row and the scene title image, then starts an
 * endless pulsing scale animation on the button. initView installs a CountdownListener on the
 * countdown text view. Each tick with a positive value writes the remaining seconds; a tick of
 * zero or less hides the countdown row and shows the scene title image. setNativeDate copies the
 * ad's action text onto the button after the superclass has handled the ad.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView5 extends AbstractBannerView {
    private TextView bottomButton;
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    public InteractionAdView5(Context context, ViewGroup container) {
        // The lookups below read bannerContainer, so they rely on the superclass constructor
        // having populated it first.
        super(context, container);
        this.bottomButton = (TextView) this.bannerContainer.findViewById(R.id.bottom_btn);
        this.countdownTitleLayout = (LinearLayout) this.bannerContainer.findViewById(R.id.ll_countdown_title);
        this.sceneTitleImage = (ImageView) this.bannerContainer.findViewById(R.id.scene_title_iv);
        // Scales the button from 90% to 100% of its size around its centre, the 0.5f pivots
        // relative to itself. With a 200 ms duration, REVERSE mode and INFINITE repeats it grows
        // in 200 ms and shrinks in 200 ms, so one full pulse takes 400 ms and never ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view, so start is called to begin it.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        // Like every method here, this times itself, and the threshold check changes only console
        // output, never the returned value.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getContentTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return textView;
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the view the countdown writes into, through the listener that initView builds
        // from it.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return textView;
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return imageView;
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the button cached in the constructor. getCtaView looks up the same bottom_btn
        // id, so both slots refer to the same view in this container.
        TextView textView = this.bottomButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return textView;
        }
        return textView;
    }

    @Override
    public ImageView getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is an inner container found by id, distinct from the bannerContainer field that
        // every lookup searches.
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return viewGroup;
        }
        return viewGroup;
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        // CountdownListener reaches this text view only through getView and checks it for null
        // before each update.
        setListener(new CountdownListener(getTextView()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.bottom_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return textView;
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This slot returns the close_btn view, while getCloseButton returns null; the two slots
        // differ.
        View closeView = this.bannerContainer.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return closeView;
        }
        return closeView;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports image style 1, whatever ad is bound.
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout whose ids the lookups in this class expect, so a layout without bottom_btn,
        // ll_countdown_title or scene_title_iv would leave those fields null.
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return layoutId;
        }
        return layoutId;
    }

    /**
     * Non-static so that it can reach the enclosing view through InteractionAdView5.this when the
     * countdown ends.
     */
    public class CountdownListener extends WeakTextViewHolder {
        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdownValue(int second) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                // Example: second 5 formats 5 into the decoded pattern and leaves the title row
                // alone. Second 0 or below skips the text and switches the title views instead,
                // each time such a tick arrives.
                if (second > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(second)));
                } else {
                    // countdown finished: swap the countdown title for the scene title image
                    getCountdownTitleLayout(InteractionAdView5.this).setVisibility(View.GONE);
                    getSceneTitleImage(InteractionAdView5.this).setVisibility(View.VISIBLE);
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703229235073L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor for the private field, used by CountdownListener to hide the row when the
     * countdown reaches zero.
     */
    public static LinearLayout getCountdownTitleLayout(InteractionAdView5 interactionAdView5) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout linearLayout = interactionAdView5.countdownTitleLayout;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return linearLayout;
        }
        return linearLayout;
    }

    /**
     * Static accessor for the private field, used by CountdownListener to reveal the image when
     * the countdown reaches zero.
     */
    public static ImageView getSceneTitleImage(InteractionAdView5 interactionAdView5) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = interactionAdView5.sceneTitleImage;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return imageView;
        }
        return imageView;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass sees the ad first, including a null one. Only a non-null ad then
        // overwrites the button text with its action text.
        super.setNativeDate(baseNativeAd);
        if (baseNativeAd != null) {
            this.bottomButton.setText(baseNativeAd.getActionText());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235073L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
