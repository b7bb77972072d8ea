/*
 * Places a native ad's creative inside a host ViewGroup and resizes that container to fit. When
 * the ad supplies a media view, apply moves it into the container and then, after layout, resizes
 * either the container or the inner video view from measured sizes. Otherwise the first image URL
 * is loaded through the shared ImageLoader into a newly built ImageView, which may have rounded
 * corners. The loaded bitmap is posted back to the container, where applyBitmap sets the container
 * height from the container width and a ratio. A failed load goes through retryLoad and
 * requestLoad, which share loadCount and allow one extra attempt.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * loadCount, layoutListenerAdded and pendingCount are only ever reset by the constructors, so each
 * instance allows one image retry and one deferred layout pass over its lifetime.
 */
public class ImageBannerView extends AbstractAspectRatio {
    /**
     * Used as the log tag for most of this class's log calls.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * When true, createImageView makes an auto-circle RoundImageView and ignores every corner
     * setting.
     */
    private boolean autoCircle;
    /**
     * Set only by the four-corner constructor, and checked after cornerRadius in createImageView.
     */
    private boolean hasCustomCorners;
    /**
     * -1 means unset; only values greater than zero give a uniform corner radius.
     */
    private int cornerRadius;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;
    /**
     * Set in apply from the first image URL and read by fetchFromCache, so a retry reloads the
     * same URL.
     */
    private String imageUrl;
    /**
     * Value 1 lets applyBitmap keep the 16:9 height for tall bitmaps, and adjustAspectRatio treats
     * 1 as the vertical-video flag.
     */
    @ImageStyle
    private int imageStyle = DEFAULT_IMAGE_STYLE;
    /**
     * This is a compile-time static constant, so the instance field initializer above can read it
     * even though it is declared later.
     */
    public static final int DEFAULT_IMAGE_STYLE = 1;
    /**
     * 0 selects adjustAspectRatio and 1 selects adjustMediaAspectRatio; any other value adds the
     * media view without resizing it.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Every view is added to and sized through this container; apply returns immediately when it
     * is null.
     */
    public ViewGroup container;
    /**
     * Counts retry requests, starting from zero; requestLoad refuses to fetch once it passes 1.
     */
    private int loadCount;
    /**
     * Makes applyBitmap register at most one layout-change listener, even if it runs again while
     * the container width is still zero.
     */
    private boolean layoutListenerAdded = false;
    /**
     * The deferred listener calls getAndIncrement, so only the first caller sees 0 and reapplies
     * the bitmap.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * Builds a plain rectangular ImageView, because autoCircle is false and cornerRadius is -1.
     */
    public ImageBannerView(ViewGroup container) {
        this(container, false);
    }

    /**
     * cornerRadius is -1 here, so only autoCircle can round the image.
     */
    public ImageBannerView(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * A radius of zero or less leaves the corners square.
     */
    public ImageBannerView(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * This constructor serves the other non-per-corner constructors; hasCustomCorners stays false.
     */
    public ImageBannerView(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /**
     * The parameters come in as top-left, bottom-left, bottom-right, top-right, but
     * createImageView passes them to setCusCorner as top-left, top-right, bottom-left,
     * bottom-right; the fields below carry that reordering.
     */
    public ImageBannerView(ViewGroup container, int tl, int bl, int br, int tr) {
        this.container = container;
        this.autoCircle = false;
        this.hasCustomCorners = true;
        // Setting -1 skips the uniform-radius branch in createImageView, so the per-corner branch
        // is used.
        this.cornerRadius = -1;
        this.cornerTopLeft = tl;
        this.cornerTopRight = tr;
        this.cornerBottomLeft = bl;
        this.cornerBottomRight = br;
        loadCount = 0;
    }

    /**
     * Starts an asynchronous load through the ImageLoader singleton with the shared config. With a
     * null or empty URL nothing happens and the callback never fires.
     */
    private void fetchFromCache(ImageLoadingListener callback) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderHelper.getConfig(), callback);
        }
    }

    /**
     * Registers a one-shot global layout listener. Once targetView has a size, it sets the
     * container height to the container width divided by a ratio. The ratio is the measured
     * width/height, except that a landscape view with imageStyle other than 1 uses 9/16 and a
     * portrait view with style 1 uses 16/9. For example, with a 1080-wide container, a landscape
     * video and style 0 give a height of 1080 / 0.5625 = 1920, while a 1920x1080 video with style
     * 1 keeps its ratio and gives 607.
     */
    public void adjustAspectRatio(final View targetView) {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                       @Override
                                                                       public void onGlobalLayout() {
                                                                           // The listener stays registered on this path, so it
                                                                           // runs again on the next layout pass until the view
                                                                           // has a size.
                                                                           if (targetView.getWidth() == 0 || targetView.getHeight() == 0) {
                                                                               return; // 宽高不能为0
                                                                           }
                                                                           // The listener is removed before resizing, so the
                                                                           // requestLayout below does not run this computation
                                                                           // again.
                                                                           targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                                                           int videoWidth = targetView.getWidth();
                                                                           int videoHeight = targetView.getHeight();
                                                                           double originalRatio = (double) videoWidth / videoHeight;

                                                                           // 判断视频是否为竖屏
                                                                           boolean isVerticalVideo = getImageStyle(ImageBannerView.this) == 1;

                                                                           // 根据视频实际尺寸和 isVerticalVideo 判断横竖屏
                                                                           if (videoHeight < videoWidth) {
                                                                               // 水平视频
                                                                               if (!isVerticalVideo) {
                                                                                   // A ratio below 1 makes the height larger than the
                                                                                   // width.
                                                                                   originalRatio = 9.0 / 16; // 横屏
                                                                               }
                                                                           } else {
                                                                               // 垂直视频
                                                                               if (isVerticalVideo) {
                                                                                   // A 16:9 ratio gives a portrait-measured view a
                                                                                   // short, landscape-shaped container.
                                                                                   originalRatio = TARGET_ASPECT_RATIO; // 竖屏
                                                                               }
                                                                           }
                                                                           // 获取父容器的宽度和高度
                                                                           int containerWidth = container.getWidth();
                                                                           // The current height is used only to skip a relayout
                                                                           // when nothing changes.
                                                                           int containerHeight = container.getHeight();

                                                                           // 计算目标高度
                                                                           int targetHeight = (int) (containerWidth / originalRatio);

                                                                           LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                                                                           LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                                                                           // 更新视图高度
                                                                           if (targetHeight != containerHeight) {
                                                                               LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                                                                               // This changes the container's existing layout
                                                                               // parameters, so the container must already have
                                                                               // them from its parent. If the container width is
                                                                               // still zero, the computed height is zero.
                                                                               container.getLayoutParams().height = targetHeight;
                                                                               container.requestLayout();
                                                                           }
                                                                       }
                                                                   }
        );
    }

    /**
     * Resizes the video view rather than the container: the inner view of a MediaViewLayout, or
     * the target itself. Height is container width / ratio and width is height × measured ratio,
     * with portrait forced to a 16:9 ratio. For example, a 1920x1080 video in a 1080-wide
     * container gives 607 x 1079. A 1080x1920 video gives height 607 and width 607 × 0.5625 = 341.
     */
    public void adjustMediaAspectRatio(final View targetView) {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                       @Override
                                                                       public void onGlobalLayout() {
                                                                           // 获取视图的宽高
                                                                           View videoView = targetView;
                                                                           // Measurement uses the inner video view, not the
                                                                           // wrapping layout.
                                                                           if (targetView instanceof MediaViewLayout) {
                                                                               MediaViewLayout mediaViewLayout = (MediaViewLayout) targetView;
                                                                               videoView = mediaViewLayout.getVideoView();
                                                                           }
                                                                           int videoWidth = videoView.getWidth();
                                                                           int videoHeight = videoView.getHeight();

                                                                           // As in adjustAspectRatio, returning here keeps the
                                                                           // listener registered for later layout passes.
                                                                           if (videoWidth == 0 || videoHeight == 0) {
                                                                               return; // 宽高不能为0
                                                                           }

                                                                           double originalRatio = (double) videoWidth / videoHeight;

                                                                           // 根据视频实际尺寸判断横竖屏
                                                                           boolean isVerticalVideo;
                                                                           if (videoHeight < videoWidth) {
                                                                               // 水平视频
                                                                               isVerticalVideo = false;
                                                                           } else {
                                                                               // 垂直视频
                                                                               isVerticalVideo = true;
                                                                               // Only the height uses the 16:9 ratio; the width
                                                                               // below still uses the real portrait ratio, so the
                                                                               // video is narrower than the container.
                                                                               originalRatio = TARGET_ASPECT_RATIO; // 竖屏
                                                                           }

                                                                           // 获取父容器的宽度和高度
                                                                           int containerWidth = container.getWidth();
                                                                           int containerHeight = container.getHeight();

                                                                           // 计算目标高度
                                                                           int targetHeight = (int) (containerWidth / originalRatio);

                                                                           // 根据宽高比计算目标宽度
                                                                           int targetWidth = (int) (targetHeight * ((double) videoWidth / videoHeight));
                                                                           LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                                                                           LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                                                                           // 更新视图高度和宽度
                                                                           if (targetHeight != containerHeight || targetWidth != containerWidth) {
                                                                               // The targets are compared with the container's
                                                                               // size, but it is the video view that is resized.
                                                                               // The listener is removed only inside this branch,
                                                                               // so while the targets equal the container size it
                                                                               // stays registered and recomputes on each layout
                                                                               // pass.
                                                                               LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);

                                                                               // 更新视图的高度和宽度
                                                                               videoView.getLayoutParams().height = targetHeight;
                                                                               // The width is zero when the height is zero or the
                                                                               // product falls below 1; in that case the existing
                                                                               // width is kept.
                                                                               if (targetWidth != 0) { // 目标宽度不为0时更新宽度
                                                                                   videoView.getLayoutParams().width = targetWidth;
                                                                               }

                                                                               // 如果是垂直视频，更新背景
                                                                               if (isVerticalVideo) {
                                                                                   // Color.parseColor throws IllegalArgumentException
                                                                                   // for a string it cannot parse.
                                                                                   targetView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                                                               }

                                                                               // 请求父容器重新布局
                                                                               container.requestLayout();
                                                                               // Removal happens only after a resize has been
                                                                               // applied.
                                                                               targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this); // 移除监听器
                                                                           }
                                                                       }
                                                                   }
        );
    }


    /**
     * apply does nothing if the container or the ad is null. The ad's media view takes priority,
     * and image URLs are used only when it is absent.
     */
    @Override
    public void apply(BaseNativeAd<?> ad) {
        if (container == null || ad == null) {
            return;
        }
        View mediaView = ad.getMediaView();
        if (mediaView == null) {
            // Only the first URL is used, and an empty or null list leaves the container
            // untouched.
            List<String> imgUrl = ad.getImageUrls();
            if (imgUrl == null || imgUrl.size() == 0) {
                return;
            }
            final String url = imgUrl.get(0);
            // The view is created before loading starts, so the callback and the addView below
            // share the same instance.
            final ImageView imageView = createImageView();
            // The URL is stored on the instance so that fetchFromCache and any retry read it.
            this.imageUrl = url;
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            fetchFromCache(new SimpleImageLoadingListener() {

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // The same listener is passed again. The first failure leads to a second fetch
                    // with loadCount at 1, and a second failure raises it to 2, which requestLoad
                    // rejects. That makes two load attempts at most.
                    retryLoad(ImageBannerView.this, this);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When apply runs on the UI thread, posting queues applyBitmap until after
                    // apply returns. This holds even if the loader completes synchronously, so the
                    // image view is already in the container when its size is computed.
                    container.post(() -> applyLoadedBitmap(bitmap, imageView)); // 提交UI线程操作
                }

                // 在UI线程中执行的applyBitmap调用
                private void applyLoadedBitmap(Bitmap bitmap, ImageView imageView) {
                    applyBitmap(bitmap, imageView); // 主要的位图应用逻辑
                }
            });
            // -1 is MATCH_PARENT for both width and height.
            container.addView(imageView, -1, -1);
        } else {
            // addView throws IllegalStateException for a child that already has a parent, so the
            // view is detached first.
            AdViewUtils.removeFromParent(mediaView);
            container.addView(mediaView, -1, -1);

            // videoMode is read only here, so setVideoMode must be called before apply to take
            // effect.
            if (videoMode == 0) {
                // 直接自适应
                adjustAspectRatio(mediaView);
            } else if (videoMode == 1) {
                adjustMediaAspectRatio(mediaView);
            }
        }
    }

    /**
     * Priority order is autoCircle, then cornerRadius greater than 0, then per-corner values, then
     * a plain ImageView. CENTER_CROP is the starting scale type, and applyBitmap may switch it to
     * FIT_XY.
     */
    public ImageView createImageView() {
        ImageView imageView;
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (hasCustomCorners) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Default width:height ratio for the container, applied as container width / 1.777…
     */
    private static final float TARGET_ASPECT_RATIO = 16f / 9f;

    // 应用位图并处理任何需要的调整
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The container width drives the result; for example, a width of 1080 gives a base height
        // of 1080 / (16/9) = 607.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int containerWidth = container.getWidth();

        // A zero width means the container has not been laid out yet, so sizing is deferred to the
        // listener below.
        if (containerWidth != 0) {
            int targetHeight = (int) (containerWidth / TARGET_ASPECT_RATIO);
            double aspectRatio = (double) bitmapWidth / bitmapHeight;

            int originalHeight = targetHeight;
            // With style 1, a tall bitmap (width/height ≤ 0.8, e.g. 800x1000) keeps the 16:9
            // height and is cropped by CENTER_CROP. Any other bitmap sizes the container to its
            // own ratio and is stretched by FIT_XY; for example, 1200x600 at width 1080 gives a
            // height of 540.
            if (imageStyle == 1 && aspectRatio <= 0.8) {
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            } else {
                targetHeight = (int) (containerWidth / aspectRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            }

            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            // The height is always written, but requestLayout below runs only when it differs from
            // the 16:9 base height, not from the container's current height.
            container.getLayoutParams().height = targetHeight;

            if (originalHeight != targetHeight) {
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + originalHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                container.requestLayout();
            }

        } else {
            // After the flag is set, a later call with zero width neither adds a listener nor
            // defers again.
            if (!layoutListenerAdded) {
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;

                // 监听图像视图布局变化，以在容器准备好时调整大小
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    // This fires when imageView is laid out inside the container. It then reruns
                    // applyBitmap with the same bitmap and view.
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // The listener removes itself first, so the relayout requested by the
                        // re-application does not trigger it again.
                        imageView.removeOnLayoutChangeListener(this);

                        // 检查是否是第一次调用 applyBitmap
                        if (pendingCount.getAndIncrement() == 0) {
                            // Because pendingCount is shared, the bitmap is reapplied only once
                            // even if several listeners fire.
                            applyBitmap(bitmap, imageView); // 重新应用位图以调整大小
                        }
                    }
                });
            }
        }
        // 显示位图
        imageView.setImageBitmap(bitmap);
    }

    /**
     * A static entry point used by the anonymous load listener in apply.
     */
    public static void retryLoad(ImageBannerView imageBannerView, ImageLoadingListener listener) {
        imageBannerView.requestLoad(listener);
    }

    /**
     * Allows exactly one extra fetch per instance. The first call raises loadCount to 1 and
     * fetches again; any later call raises it past 1 and returns without fetching.
     */
    private void requestLoad(ImageLoadingListener listener) {
        loadCount++;
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);

        if (loadCount > 1) {
            LogUtil.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fetchFromCache(listener);
    }


    /**
     * This only affects apply calls made after it.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * The value is read when the bitmap arrives and at layout time, so a change made before those
     * callbacks still applies.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    /**
     * A static accessor, used by the listener in adjustAspectRatio.
     */
    public static int getImageStyle(ImageBannerView imageBannerView) {
        return imageBannerView.imageStyle;
    }

    /**
     * Callers get the same counter the deferred listener uses, so incrementing it stops that
     * reapplication.
     */
    public static AtomicInteger getPendingCount(ImageBannerView imageBannerView) {
        return imageBannerView.pendingCount;
    }
}
