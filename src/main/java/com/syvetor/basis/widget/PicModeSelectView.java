/*
 * A camera-or-gallery picker that slides in over a dimming cover. setShown(true) makes the view
 * visible, then fades coverLayer in and slides buttonLayout up; setShown(false) plays both in
 * reverse, and the end of the fade-out hides the whole view. Tapping camera or gallery calls the
 * matching ClickListener and hides the view at once, with no exit animation. Tapping cancel or the
 * cover goes through the animated setShown(false). Every constructor runs initViews, which wires
 * the views and builds the four animations once for reuse.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicModeSelectView extends RelativeLayout {

    /**
     * Public, so callers can reach it directly; tapping it dismisses the picker with the animated
     * path.
     */
    public View coverLayer;
    public LinearLayout buttonLayout;

    /**
     * Written by showWithTag together with tag; these are the only writes to either field.
     */
    private long openTime;
    private ClickListener cameraListener;
    private ClickListener galleryListener;

    private AlphaAnimation fadeInAnim;
    private AlphaAnimation fadeOutAnim;
    private TranslateAnimation slideInAnim;
    private TranslateAnimation slideOutAnim;

    /**
     * In milliseconds, shared by all four animations, so the cover fade and the button slide end
     * together.
     */
    private final int animDuration = 200;
    private String tag;

    public PicModeSelectView(Context context) {
        super(context);
        initViews(context);
    }

    public PicModeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PicModeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public interface ClickListener {

        void onClick();
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's children to this RelativeLayout, so v
        // is this view and the lookups below search its children.
        View v = LayoutInflater.from(context).inflate(R.layout.pic_mode_select_view, this);
        coverLayer = v.findViewById(R.id.cover_layer);
        buttonLayout = v.findViewById(R.id.btn_layout);
        TextView cameraInfo = v.findViewById(R.id.camera);
        TextView galleryInfo = v.findViewById(R.id.gallery);
        TextView cancel = v.findViewById(R.id.cancel);
        cameraInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The listener is null until setListeners supplies one; the view still hides when
                // it is null.
                if (cameraListener != null) {
                    cameraListener.onClick();
                }
                // Hides the view at once rather than calling setShown(false), so the exit
                // animations never play after a choice.
                setVisibility(INVISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        galleryInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (galleryListener != null) {
                    galleryListener.onClick();
                }
                setVisibility(INVISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                setShown(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        coverLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                setShown(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setDuration(animDuration);
        // Fill-after keeps the final alpha once the animation ends; without it the cover would
        // snap back to its unanimated look.
        fadeInAnim.setFillAfter(true);

        fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setDuration(animDuration);
        fadeOutAnim.setFillAfter(true);
        // The end of the fade-out is the only place the animated dismiss hides the view. The
        // buttons use the same duration, so they have finished sliding by then.
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // RELATIVE_TO_SELF with a start Y of 1 starts the layout one full height below its resting
        // place. For example, a 300 px button row starts 300 px lower and rises to offset 0.
        slideInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideInAnim.setDuration(animDuration);
        slideInAnim.setFillAfter(true);

        // The reverse of slideInAnim: it moves from offset 0 down by one full height of the
        // layout.
        slideOutAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1);
        slideOutAnim.setDuration(animDuration);
        slideOutAnim.setFillAfter(true);
    }

    private void animateCover(boolean on){
        if (on) {
            coverLayer.startAnimation(fadeInAnim);
        } else {
            coverLayer.startAnimation(fadeOutAnim);
        }
    }

    private void animateButtons(boolean on) {
        if (on) {
            buttonLayout.startAnimation(slideInAnim);
        } else {
            buttonLayout.startAnimation(slideOutAnim);
        }
    }

    /**
     * Showing sets VISIBLE before the animations start so they can be seen. Hiding leaves
     * visibility alone until fadeOutAnim ends, so the view stays VISIBLE while it animates out.
     */
    public void setShown(boolean on) {
        if (on) {
            setVisibility(VISIBLE);
        }
        animateCover(on);
        animateButtons(on);
    }

    /**
     * Replaces both listeners each time; either one may be null.
     */
    public void setListeners(ClickListener onCameraClicked, ClickListener onGalleryClicked) {
        cameraListener = onCameraClicked;
        galleryListener = onGalleryClicked;
    }

    public void showWithTag(long timeNow, String tag) {
        setShown(true);
        openTime = timeNow;
        this.tag = tag;
    }

    /**
     * Returns true when it starts a dismiss. The view stays VISIBLE during the fade-out, so a
     * second call in that window also returns true and restarts the exit animations.
     */
    public boolean dismissIfShowing(){
        if (getVisibility() == VISIBLE) {
            setShown(false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any cover or button animation that is still running when the view leaves its
        // window.
        coverLayer.clearAnimation();
        buttonLayout.clearAnimation();
    }
}
