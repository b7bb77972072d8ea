/*
 * Keeps one process-wide helper that holds the layout settings for a splash ad and moves its view
 * into a bottom corner of a container. The constructor turns dp margins into pixels using the
 * application context, sets right-corner gravity and a 300 ms duration. animateAdToCorner()
 * re-adds the view to the container at its own size and animates its scale and position toward the
 * target rectangle. When the animation ends it puts the view, with its transforms reset, into a
 * new FrameLayout that is sized to the target and translated to the computed point. The caller's
 * callback hears of the start, with the duration, and of the end.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告工具类
 */
public class SplashAdHelper {
    /**
     * Volatile so the double-checked lock in getInstance() never publishes a partly built helper
     * to another thread.
     */
    public static volatile SplashAdHelper instance;
    /**
     * 广告位置 [x, y]
     */
    public int[] location = new int[2];

    /**
     * 广告View
     */
    public View adView;
    /**
     * 开屏广告引用
     */
    public SoftReference<CSJSplashAd> splashAdRef;

    /**
     * 广告是否展示
     */
    public boolean shown = false;

    /**
     * 控制广告移动到角落的参数 - 边距
     */
    public int sideMargin;

    /**
     * 控制广告移动到角落的参数 - 底部边距
     */
    public int bottomMargin;

    /**
     * 控制广告移动到角落的参数 - 为 0 时显示在左下角，否则显示在右下角，默认右下角
     */
    public int gravity;
    /**
     * 容器宽度为 0 时使用的默认宽度
     */
    public int defaultWidth;
    /**
     * 容器高度为 0 时使用的默认高度
     */
    public int defaultHeight;
    /**
     * 广告目标宽度
     */
    public int targetWidth;
    /**
     * 广告目标高度
     */
    public int targetHeight;

    /**
     * Milliseconds, passed both to the view animator and to AdMoveCallback.onStart; 300 unless
     * changed.
     */
    public int animDuration;

    public static SplashAdHelper getInstance() {
        long methodStart = System.currentTimeMillis();
        // Checked a second time inside the lock, so two racing threads still create only one
        // helper.
        if (instance == null) {
            try {
                synchronized (SplashAdHelper.class) {
                    if (instance == null) {
                        instance = new SplashAdHelper();
                    }
                }
            } catch (Throwable e) {
                long methodEnd = System.currentTimeMillis();
                if ((methodEnd - methodStart) > 1703229235581L) {
                    System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
        }
        SplashAdHelper result = instance;
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229235581L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Needs SdkBootstrap2.getApplication() to be available, because the margins are converted from
     * 16 dp and 100 dp to pixels here.
     */
    public SplashAdHelper() {
        Application application = SdkBootstrap2.getApplication();
        sideMargin = DisplayUtil.dpToPx(application, 16.0F);
        bottomMargin = DisplayUtil.dpToPx(application, 100.0F);
        gravity = 1;
        animDuration = 300;
    }

    /**
     * Drops only the ad reference and the view; margins, target size and shown keep their values.
     */
    public void reset() {
        long methodStart = System.currentTimeMillis();
        splashAdRef = null;
        adView = null;
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229235581L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns null when either argument is null. Otherwise it returns the new wrapper FrameLayout,
     * which stays empty until the animation ends.
     */
    public ViewGroup animateAdToCorner(View adView, final ViewGroup adContainer,
                                           final AdMoveCallback callback) {
        long methodStart = System.currentTimeMillis();
        if (adView == null || adContainer == null) {
            long methodEnd = System.currentTimeMillis();
            if ((methodEnd - methodStart) > 1703229235581L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        final int[] locations = new int[2];
        // The screen position is taken before the view is detached and is used later to offset the
        // wrapper.
        adView.getLocationOnScreen(locations);
        Context context = adContainer.getContext();
        final View finalAdView = adView;
        final int width = finalAdView.getWidth();
        final int height = finalAdView.getHeight();
        int parentWidth = adContainer.getWidth();
        int parentHeight = adContainer.getHeight();
        // A container that has not been laid out yet reports 0, so the configured defaults are
        // used instead.
        if (parentWidth == 0) {
            parentWidth = defaultWidth;
        }
        if (parentHeight == 0) {
            parentHeight = defaultHeight;
        }
        // The float cast avoids integer division; for example, a target width of 300 and a view
        // width of 1080 give scaleX of about 0.278.
        float scaleX = (float) targetWidth / width;
        float scaleY = (float) targetHeight / height;
        final float x;
        if (gravity == 0) {
            x = sideMargin;
        } else {
            // For example, with parentWidth 1080, sideMargin 48 and targetWidth 300, x = 732; on
            // the left side x is simply sideMargin.
            x = parentWidth - sideMargin - targetWidth;
        }
        // For example, with parentHeight 1920, bottomMargin 300 and targetHeight 400, y = 1220.
        final float y = parentHeight - bottomMargin - targetHeight;
        // Android refuses to add a view that already has a parent, so the view is detached first.
        DisplayUtil.detachFromParent(finalAdView);
        android.widget.FrameLayout.LayoutParams flp = new android.widget.FrameLayout.LayoutParams(width, height);
        adContainer.addView(finalAdView, flp);
        final FrameLayout adChild = new FrameLayout(context);
        // Scaling around the top-left corner keeps the animated x and y as the top-left corner of
        // the shrunken view.
        finalAdView.setPivotX(0);
        finalAdView.setPivotY(0);
        // With tension 0 the overshoot interpolator becomes a decelerating curve that does not
        // pass the target.
        finalAdView.animate().scaleX(scaleX).scaleY(scaleY).x(x).y(y)
                .setInterpolator(new OvershootInterpolator(0.0F))
                .setDuration(animDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long methodStart = System.currentTimeMillis();
                if (callback != null) {
                    // The duration is passed along so the caller can run its own transition in
                    // step.
                    callback.onStart(animDuration);
                }
                long methodEnd = System.currentTimeMillis();
                if ((methodEnd - methodStart) > 1703229235541L) {
                    System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long methodStart = System.currentTimeMillis();
                // 动画结束后恢复广告View的缩放与位移，并将其放入新的容器中定位到目标位置
                DisplayUtil.detachFromParent(finalAdView);
                // Scale and position are reset because the view now fills the wrapper, which
                // carries the final size and offset.
                finalAdView.setScaleX(1);
                finalAdView.setScaleY(1);
                finalAdView.setX(0);
                finalAdView.setY(0);

                int[] containerLocations = new int[2];
                adContainer.getLocationOnScreen(containerLocations);
                // Offset equals the target point minus the container's screen position plus the
                // view's original screen position; for example, 732 - 0 + 0 = 732.
                float adx = x - containerLocations[0] + locations[0];
                float ady = y - containerLocations[1] + locations[1];
                adChild.addView(finalAdView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                android.widget.FrameLayout.LayoutParams flp = new android.widget.FrameLayout.LayoutParams
                        (targetWidth, targetHeight);
                // The wrapper is sized to the target rectangle, which makes the MATCH_PARENT view
                // that size too.
                adContainer.addView(adChild, flp);
                adChild.setTranslationX(adx);
                adChild.setTranslationY(ady);
                // onEnd runs only after the view sits in its wrapper at the final position.
                if (callback != null) {
                    callback.onEnd();
                }
                long methodEnd = System.currentTimeMillis();
                if ((methodEnd - methodStart) > 1703229235541L) {
                    System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Does no work besides timing.
                long methodStart = System.currentTimeMillis();
                long methodEnd = System.currentTimeMillis();
                if ((methodEnd - methodStart) > 1703229235541L) {
                    System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long methodStart = System.currentTimeMillis();
                long methodEnd = System.currentTimeMillis();
                if ((methodEnd - methodStart) > 1703229235541L) {
                    System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1703229235581L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adChild;
    }

    /**
     * onStart is called when the move animation starts, with its duration; onEnd is called once
     * the view has been placed in its corner wrapper.
     */
    public interface AdMoveCallback {
        void onEnd();

        void onStart(int animDuration);
    }
}
