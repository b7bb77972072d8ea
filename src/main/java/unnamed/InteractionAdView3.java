/*
 * Fills one fixed ad layout and supplies its views to the AbstractBannerView base. The constructor
 * finds a background and a button inside bannerContainer and starts looping animations on them.
 * The overridden getters then hand the base class views from that same container, returning null
 * for a title and a close button. initView binds a countdown updater to the countdown text, and
 * setNativeDate copies the ad's action text onto the button after the base class has handled the
 * ad.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends AbstractBannerView {
    /**
     * Looked up once in the constructor and reused as CTA view, extra click view and target of the
     * action text. It is null when the layout lacks ad_btn, which the constructor and
     * setNativeDate check.
     */
    private TextView adButton;

    public InteractionAdView3(Context context, ViewGroup parent) {
        // The lookups below read bannerContainer, so they rely on the base constructor having set
        // it.
        super(context, parent);
        View lightBg = bannerContainer.findViewById(R.id.light_bg);
        // findViewById gives null for an id that isn't there, so each animation starts only when
        // its view exists.
        if (lightBg != null) {
            // A pivot at half the view's own width and height turns it about its center. Each full
            // 360-degree turn takes 3000 ms, and the linear interpolator keeps the speed constant,
            // repeating without end.
            RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(3000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(animation);
        }
        adButton = (TextView) bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales both axes from 70% to 105% about the center. With REVERSE and INFINITE, each
            // 200 ms pass alternates between growing and shrinking, so one full pulse takes 400
            // ms.
            ScaleAnimation scaleAnimation =
                    new ScaleAnimation(
                            0.7f,
                            1.05f,
                            0.7f,
                            1.05f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * The base class gets no title view from this layout.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Countdown text view; initView binds the countdown updater to this same view.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the same button as getCtaView.
     */
    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null, while getCloseView returns close_btn, so the base class gets a close view only
     * through getCloseView.
     */
    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        // The updater is built with the countdown view found at this call and targets that view
        // from then on.
        setListener(new CountdownTextUpdater(getTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static, so it keeps no reference to the outer ad view; it reaches the text only through the
     * holder's getView.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdownValue(int second) {
            long startTime = System.currentTimeMillis();
            TextView textView = this.getView();
            // getView can give null, so text is set only when a view is returned.
            if (textView != null) {
                // The seconds value is formatted into a template and rendered as HTML, so markup
                // in the template can style the number.
                textView.setText(
                        Html.fromHtml(
                                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(second))));
            }
            // A negative value is still written first and the view hidden afterwards; zero and
            // positive values leave it visible.
            if (second < 0) {
                AdViewUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Layout that every id looked up here is read from; an id it lacks makes the matching getter
     * return null.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // Base handling of the ad runs first; the button text is changed only afterwards.
        super.setNativeDate(nativeAd);
        String description = nativeAd.getActionText();
        // A missing button, or action text of 2 characters or fewer, leaves the button as it is.
        // For example, "Go" is skipped.
        if (adButton != null && description != null && description.length() > 2) {
            // The replacement works on a fresh call to getActionText, not on the value tested
            // above.
            description = nativeAd.getActionText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops only one trailing newline. In "Open\n" the last newline is at index 4, which
            // equals length 5 minus 1, so the text becomes "Open"; "Open\n\n" becomes "Open\n".
            int nextLineIndex = description.lastIndexOf("\n");
            if (nextLineIndex == description.length() - 1) {
                description = description.substring(0, description.length() - 1);
            }
            adButton.setText(description);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
