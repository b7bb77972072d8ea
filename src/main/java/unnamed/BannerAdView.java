/*
 * A banner-style ad view that inflates a fixed layout and hands its child views to the
 * AbstractBannerView base through overridden getters. The constructor starts two endless
 * animations: a steady full rotation of the light view and a fast scale pulse on the bottom
 * button. initView wires the nested CountdownUpdater to the countdown text so the base can push
 * numbers into it. setNativeDate copies the ad's action text onto the bottom button after tidying
 * it. The bottom button acts as both the call-to-action and the extra click view, while
 * getTitleView and getCloseButton return null.
 */
package unnamed;

import android.content.Context;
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

public class BannerAdView extends AbstractBannerView {
    /**
     * Java runs field initializers right after the super constructor returns, so bannerContainer
     * must already be set by then. This also means the button is ready before the constructor body
     * animates it.
     */
    private final TextView bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

    /**
     * getView may return null, and then the update is skipped. A positive value is formatted into
     * the text with a decoded pattern. Zero or a negative value is replaced by a fixed decoded
     * text and does not hide the view.
     */
    public static class CountdownUpdater extends WeakTextViewHolder {

        public CountdownUpdater(TextView countdownTextView) {
            super(countdownTextView);
        }

        @Override
        public void setCountdownValue(int countdownValue) {
            long time = System.currentTimeMillis();
            final TextView textView = getView();
            if (textView != null) {
                if (countdownValue > 0) {
                    String string = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownValue);
                    textView.setText(string);
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1703229235076L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public BannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);

        View foLight = bannerContainer.findViewById(R.id.fo_light);
        // Pivots of 0.5 relative to self turn the view about its own centre, from 0 to 360 degrees
        // every 6000 ms. The linear interpolator keeps the speed constant across loop boundaries.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(6 * 1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLight.startAnimation(rotateAnimation);

        ScaleAnimation shake = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // REVERSE with INFINITE makes the scale swing from 90% to 105% and back, with each leg
        // lasting 200 ms. A full pulse therefore takes 400 ms.
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(Animation.INFINITE);
        shake.setInterpolator(new AccelerateDecelerateInterpolator());
        shake.setDuration(200);
        // setAnimation attaches the animation without running it, and start() marks it to begin on
        // the next drawn frame.
        bottomButton.setAnimation(shake);
        shake.start();
    }


    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // Every id looked up by the getters below must exist in this layout, or the lookups return
        // null.
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235077L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initView() {
        long time = System.currentTimeMillis();
        // The updater binds to whatever getTextView finds. If the countdown text is missing from
        // the layout, every countdown update is skipped.
        TextView countDownTextView = getTextView();
        CountdownUpdater countDownTextUpdater = new CountdownUpdater(countDownTextView);
        setListener(countDownTextUpdater);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235077L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235076L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCtaView() {
        long time = System.currentTimeMillis();
        // Same instance as getExtraClickView returns, so the call-to-action and the extra click
        // target are one view.
        TextView textView = bottomButton;
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235077L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long time = System.currentTimeMillis();
        // Always the constant 1; nothing in this class varies it.
        int imageStyle = 1;
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235077L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    @Override
    public TextView getTextView() {
        long time = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235076L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // This is the inner advanced_view_container child, not the bannerContainer field itself.
        ViewGroup container = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235077L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getContentTextView() {
        long time = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.sub_title);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235077L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235076L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title view is bound, so the base must cope with a null title.
        return null;
    }



    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235076L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCloseButton() {
        long time = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235077L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null; the close control is supplied through getCloseView instead.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.icon);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235076L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long time = System.currentTimeMillis();
        TextView view = bottomButton;
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235077L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeDate) {
        long time = System.currentTimeMillis();
        super.setNativeDate(nativeDate);
        String descriptionText = nativeDate.getActionText();
        if (bottomButton != null && descriptionText != null && descriptionText.length() > 2) {
            // The text is fetched again rather than reusing descriptionText. replaceAll treats its
            // first argument as a regular expression.
            descriptionText = nativeDate.getActionText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only a single trailing newline is removed. For "Go now\n" (7 characters) the last
            // newline is at index 6, which equals length-1, so the text becomes "Go now". A
            // newline in the middle is kept.
            int startAlign = descriptionText.lastIndexOf("\n");
            if (startAlign == descriptionText.length() - 1) {
                descriptionText = descriptionText.substring(0, descriptionText.length() - 1);
            }
            bottomButton.setText(descriptionText);
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235077L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
