/*
 * Builds and runs view animations for screens and ad views. Slide, fade-scale and zoom sets are
 * returned unstarted for the caller to apply with View.startAnimation. Shake, flip and height
 * changes start at once on the given view. makeSceneTransitionOptions builds an
 * activity-transition Bundle. The three static interpolators are created once and shared by every
 * call; playFlipAnimation uses the accelerate and overshoot ones.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 overshoots the target further before settling than the default tension of 2.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Always throws, so no instance can be created and every member is used statically.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(lIIl.iIiil1(new byte[]{}, new byte[]{}));
    }

    /**
     * Y moves from 0 to 1.0 of the view's own height in 250 ms, so a 200 px tall view ends 200 px
     * below its start, just out of its own bounds.
     */
    public static AnimationSet slideOutToBottom(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(250);
        animationSet.addAnimation(animation);
        return animationSet;
    }

    /**
     * The mirror of slideOutToBottom: the view starts one own height lower and rises to its
     * laid-out place in 250 ms.
     */
    public static AnimationSet slideInFromBottom(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(250);
        animationSet.addAnimation(animation);
        return animationSet;
    }

    /**
     * Offsets are absolute pixels. With REVERSE and 3 repeats there are four 100 ms passes (0 to
     * -5, back to 0, to -5, back to 0), so the view ends where it began after 400 ms.
     */
    public static void shake(View view) {
        Animation animation = new TranslateAnimation(0f, -5f, 0f, 0f);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * The property names are resolved on the TextView at runtime, so they must name float setters
     * on it. The 0 to 360 animator runs first for 250 ms. The two 0.2 to 1.0 animators then run
     * together for another 250 ms, about 500 ms in all. The caller's listener sees only the second
     * phase.
     */
    public static void playFlipAnimation(TextView view, AnimatorListenerAdapter animatorListener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator leadingAnimator = ObjectAnimator.ofFloat(view,
                lIIl.iIiil1(new byte[]{},
                new byte[]{}), new float[]{0f, 360f});
        leadingAnimator.setDuration(250);
        leadingAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator followingAnimator = ObjectAnimator.ofFloat(view,
                lIIl.iIiil1(new byte[]{}, new byte[]{}),
                new float[]{0.2f, 1.0f});
        followingAnimator.setDuration(250);
        followingAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator listenedAnimator = ObjectAnimator.ofFloat(view,
                lIIl.iIiil1(new byte[]{}, new byte[]{}),
                new float[]{0.2f, 1.0f});
        listenedAnimator.setDuration(250);
        listenedAnimator.setInterpolator(overshootInterpolator);
        listenedAnimator.addListener(animatorListener);
        // following and listened start together, and only after leading ends.
        animatorSet.play(followingAnimator).with(listenedAnimator).after(leadingAnimator);
        animatorSet.start();
    }

    public static AnimationSet fadeScaleIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Scales from 80% to 100% about the view's centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // The alpha ends at 100 ms, while the scale runs on to 150 ms at full opacity.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }

    public static AnimationSet fadeScaleOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    /**
     * The height is read once, before the animator starts. Each frame takes fraction = value /
     * 100, so value 50 gives 0.5, and from 100 px to h = 300 sets the height to 100 + 0.5 × 200 =
     * 200. The range starts at 1, so the first frame is already 1% of the way. The view must
     * already have layout params.
     */
    public static void animateHeight(View view, final int h, long duration, Animator.AnimatorListener listener) {
        final int start = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (((Integer) animation.getAnimatedValue()).intValue()) / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, start, h);
                // Changing the layout params alone does not move anything; a new layout pass is
                // needed for the height change to show.
                view.requestLayout();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
    }

    /**
     * A null image leaves the pair array empty, which gives a scene transition with no shared
     * element. The Bundle is meant to be passed as options when starting an activity.
     */
    public static Bundle makeSceneTransitionOptions(Activity activity, View image, String transName) {
        List<Pair<View, String>> pairs = new ArrayList<>();

        if (image != null) {
            pairs.add(Pair.create(image, transName));
        }

        ActivityOptionsCompat transitionActivityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()]));
        return transitionActivityOptions.toBundle();
    }

    public static AnimationSet zoomIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Scales from half size to full size about the centre over 3 seconds with a bounce.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        // Keeps the final full scale once the animation ends.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

}
