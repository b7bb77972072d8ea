/*
 * Fills a splash ad layout and runs its three-second auto-close countdown. getLayoutId names the
 * layout, and the view getters look children up by id in the inherited bannerContainer.
 * setNativeDate must run first: it caches the progress ring, close button and background image,
 * and builds a 0-to-1 animator that draws the ring and clicks the close button when it ends. It
 * then calls the superclass binding and showOtherLayout, which reveals the secondary layout and
 * posts startAnimation. initCloseButton installs a media binder that also puts a blurred, tinted
 * copy of the ad image into the background view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * 类名： 开屏广告的实现
 * 功能： 针对布局的模板实现 控件获取 数据填充
 */
public class SplashAdView extends CloseableAdView {

    /**
     * Background image behind the ad, found by setNativeDate; startAnimation shows or hides it,
     * and the binder from initCloseButton fills it with the blurred bitmap.
     */
    private ImageView bgImageView;
    /**
     * Ring that draws countdown progress; setNativeDate styles it and attaches the animator to it.
     */
    private CircleProgressView2 closeProgressView;
    /**
     * Close control with id close_btn; the animator clicks it when the countdown ends, and
     * getCloseView returns it.
     */
    private View closeButton;

    public SplashAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Static reader used by the anonymous listeners below; returns null until setNativeDate has
     * cached the view.
     */
    public static ImageView getBgImageView(SplashAdView splashAdView) {
        long cur = System.currentTimeMillis();
        ImageView view = splashAdView.bgImageView;
        long cost = System.currentTimeMillis() - cur;
        // Every method here times itself with currentTimeMillis and prints only when the elapsed
        // milliseconds exceed this constant; no returned value depends on that branch.
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static CircleProgressView2 getProgressView(SplashAdView splashAdView) {
        long cur = System.currentTimeMillis();
        CircleProgressView2 view = splashAdView.closeProgressView;
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static View getCloseBtn(SplashAdView splashAdView) {
        long cur = System.currentTimeMillis();
        View view = splashAdView.closeButton;
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long cur = System.currentTimeMillis();
        // Looked up on each call rather than cached, so this returns null if the inflated layout
        // has no such id.
        TextView textView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getContentTextView() {
        long cur = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns a blurred copy of bitmap with a color wash over it, or null on any failure; the
     * source bitmap is only read.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long cur = System.currentTimeMillis();
        RenderScript rs = null;
        try {
            // The output has the source's size but is always ARGB_8888, matching the four-byte
            // U8_4 element the blur script is created with.
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            // Allocate memory for Renderscript to work with
            final Allocation input = Allocation.createFromBitmap(rs, bitmap);
            final Allocation output = Allocation.createFromBitmap(rs, outputBitmap);
            //Intrinsic Gausian blur filter
            final ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // Radius 5 pixels, inside the 0 to 25 range that ScriptIntrinsicBlur accepts.
            scriptIntrinsicBlur.setRadius(5);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            // The blur writes into a RenderScript allocation, so the pixels have to be copied back
            // before the canvas can draw on the bitmap.
            output.copyTo(outputBitmap);

            // 叠加一层颜色
            Canvas canvas = new Canvas(outputBitmap);
            // drawColor uses the canvas default SRC_OVER mode, so a translucent color tints the
            // blurred pixels rather than replacing them.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outputBitmap;
        } catch (Exception e) {
            // Covers a null source bitmap, a color string that does not parse, and RenderScript
            // errors; the caller then hides the background view.
            return null;
        } finally {
            // rs is still null if creating the output bitmap threw, so the context is destroyed
            // only once it exists, on success and failure alike.
            if (rs != null) {
                rs.destroy();
            }
            long cost = System.currentTimeMillis() - cur;
            if (cost > 1703229235087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long cur = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long cur = System.currentTimeMillis();
        // Returns the secondary layout with the same id that showOtherLayout makes visible.
        View otherLayout = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return otherLayout;
    }

    @Override
    public ImageView getCloseButton() {
        long cur = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null: no ImageView close button comes from here, and the cached close_btn view is
        // returned by getCloseView instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long cur = System.currentTimeMillis();
        // Returns the fl_ad_img child, not the inherited bannerContainer field; showOtherLayout
        // and the binder from initCloseButton both work inside this child.
        ViewGroup imgContainer = bannerContainer.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imgContainer;
    }

    @Override
    public TextView getCtaView() {
        long cur = System.currentTimeMillis();
        TextView btnView = bannerContainer.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    @Override
    public void initCloseButton() {
        long cur = System.currentTimeMillis();
        // The binder is built around the image container, and its applyBitmap override feeds each
        // loaded ad image to the background as well.
        ImageBannerView imageBannerView = new ImageBannerView(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView img) {
                long cur = System.currentTimeMillis();
                // The superclass puts the original bitmap into img first; blurBitmap then makes a
                // separate copy, so the foreground image stays sharp.
                super.applyBitmap(bitmap, img);
                Bitmap bgBit = SplashAdView.this.blurBitmap(img.getContext(), bitmap);
                // If blurring failed, the background view is hidden rather than left empty.
                if (bgBit != null) {
                    SplashAdView.getBgImageView(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdView.getBgImageView(SplashAdView.this).setImageBitmap(bgBit);
                } else {
                    AdViewUtils.hide(SplashAdView.getBgImageView(SplashAdView.this));
                }
                long cost = System.currentTimeMillis() - cur;
                if (cost > 1703229235086L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        imageBannerView.setImageStyle(1);
        // Registering the binder is what routes later image loads through the override above.
        setMediaBinder(imageBannerView);
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long cur = System.currentTimeMillis();
        View view = closeButton;
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Countdown animator; null before setNativeDate and after cancelAnimator.
     */
    private ValueAnimator animator;

    /**
     * Stops the countdown without closing the ad; safe to call more than once.
     */
    public void cancelAnimator() {
        long cur = System.currentTimeMillis();
        if (animator != null) {
            // Listeners are removed before cancel because Animator.cancel also fires
            // onAnimationEnd, which would otherwise click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showOtherLayout() {
        long cur = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // This makes the view visible before any layout pass has run, so the container's measured
        // size is not yet updated.
        bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting defers startAnimation to a later message on the UI thread, after the layout pass
        // that the visibility change requests, so it can read measured sizes.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long cur = System.currentTimeMillis();
                SplashAdView.this.startAnimation(); //开始动画
                long cost = System.currentTimeMillis() - cur;
                if (cost > 1703229235087L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the background image only when the container is taller than 16:9, then starts the
     * countdown if setNativeDate built it.
     */
    public void startAnimation() {
        long cur = System.currentTimeMillis();
        if (bannerContainer != null) {
            // 按容器高宽比处理背景图
            float radio = 1.0f * bannerContainer.getMeasuredHeight() / bannerContainer.getMeasuredWidth(); //高度比宽度
            float bitmapRadio = 16 * 1.0f / 9; // bitmap 长款比
            if (radio > bitmapRadio) {
                AdViewUtils.show(bgImageView);
            } else {
                AdViewUtils.hide(bgImageView);
            }
        }
        // Without a prior setNativeDate the animator is null and no countdown runs.
        if (animator != null) {
            animator.start();
        }
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long cur = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long cur = System.currentTimeMillis();
        // The view getters all depend on ids in this layout.
        int layoutRow = R.layout.yg_sdk_splash_style_layout_1;
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRow;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long cur = System.currentTimeMillis();

        // The code below dereferences closeProgressView and closeButton directly, so a layout
        // missing either id throws NullPointerException here.
        closeProgressView = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = bannerContainer.findViewById(R.id.close_btn);
        bgImageView = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        // 需要设置关闭按钮进度条进度
        // 1.设置进度条的大小颜色
        Context context = closeProgressView.getContext();
        int width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgressView.setProcessWidth(width);
        // 重新设置Margin
        ViewGroup.LayoutParams cb_layoutParams = closeButton.getLayoutParams();
        if (cb_layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the ring's stroke width keeps the button inside the ring; for example, a width
            // of 9 px gives an int margin of 4 on every side.
            int margin = (int) (width / 2.0F);
            ((ViewGroup.MarginLayoutParams) cb_layoutParams).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(cb_layoutParams);
        }
        // 2.创建个更新进度的动画
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long cur = System.currentTimeMillis();
                float value = (float) animation.getAnimatedValue();
                // Each frame pushes the current fraction, so the ring fills in step with elapsed
                // time.
                SplashAdView.getProgressView(SplashAdView.this).updateProcess(value);
                long cost = System.currentTimeMillis() - cur;
                if (cost > 1703229235086L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                long cur = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - cur;
                if (cost > 1703229235086L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long cur = System.currentTimeMillis();
                // A full countdown auto-closes the ad by clicking the cached close button,
                // whatever click handling that button has.
                SplashAdView.getCloseBtn(SplashAdView.this).performClick(); //点击关闭按钮
                long cost = System.currentTimeMillis() - cur;
                if (cost > 1703229235086L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long cur = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - cur;
                if (cost > 1703229235087L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long cur = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - cur;
                if (cost > 1703229235087L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A three-second countdown, since TimeUnit converts 3 seconds to 3000 ms.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        // 3.将需要的属性赋值
        super.setNativeDate(ad);

        // 4.进度条绑定动画
        closeProgressView.setAnimator(animator);
        // 5.显示其他的内容
        showOtherLayout();
        long cost = System.currentTimeMillis() - cur;
        if (cost > 1703229235087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
