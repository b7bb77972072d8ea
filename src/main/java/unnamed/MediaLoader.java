/*
 * Decides how to show a media URL in a Lottie view. In the mixed loaders, a URL ending in a Lottie
 * suffix (or passed as the Lottie argument) goes to Lottie's URL loading, and any other URL goes
 * to Glide with the view used as a plain ImageView target. Animations started through
 * loadLottieUrl loop forever and begin playing at once. The Glide paths differ only in disk
 * caching, size override and error drawable. Optional callbacks collapse both loaders into one
 * success-or-error signal. No state is kept beyond the three suffix constants.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {

    /**
     * Each suffix is matched with endsWith against a lowercased URL, so a constant containing
     * uppercase letters could never match.
     */
    private static final String ANIMATED_IMAGE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOTTIE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ALT_LOTTIE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fetches the asset ahead of display without drawing anything. Lottie URLs start a fromUrl
     * load whose task is discarded, leaving Lottie's composition cache to hold the result. Other
     * URLs go through Glide's preload.
     */
    public static void preloadMedia(Context context, LottieAnimationView lottieView, String mediaUrl) {
        if (!TextUtils.isEmpty(mediaUrl) && lottieView != null) {
            if (mediaUrl.toLowerCase().endsWith(LOTTIE_SUFFIX)) {
                LottieCompositionFactory.fromUrl(IntentHelper.getApplication(), mediaUrl);
            } else {
                Glide.with(context)
                        .load(mediaUrl)
                        .preload();
            }
        }
    }

    /**
     * Same as the Lottie branch of preloadMedia, but without the empty-URL or null-view checks.
     */
    public static void cacheAnimation(String mediaUrl) {
        LottieCompositionFactory.fromUrl(IntentHelper.getApplication(), mediaUrl);
    }

    public static void loadMedia(LottieAnimationView lottieView, String lottieUrl, String imageUrl) {
        loadMediaWithCallback(lottieView, lottieUrl, imageUrl, null);
    }

    /**
     * A non-empty lottieUrl wins, and imageUrl is then ignored. The callback may be null. Each
     * branch reports at most one success or error per load.
     */
    public static void loadMediaWithCallback(LottieAnimationView lottieView, String lottieUrl, String imageUrl, LoadCallback callback) {
        if (!TextUtils.isEmpty(lottieUrl)) {
            // loadLottieUrl returns silently on a null view, so in that case neither callback
            // fires.
            loadLottieUrl(lottieView, lottieUrl, composition -> {
                if (callback != null) {
                    callback.success();
                }
            }, e -> {
                if (callback != null) {
                    callback.error();
                }
            });
        } else {
            Glide.with(lottieView.getContext())
                    .load(imageUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.success();
                            }
                            // Returning false lets Glide go on to set the drawable on the view
                            // itself. The listener only observes the result.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.error();
                            }
                            // Returning false here likewise leaves Glide's own failure handling in
                            // place.
                            return false;
                        }
                    })
                    .into(lottieView);
        }
    }

    /**
     * fromUrlSync does the network fetch, or the cache lookup, on the calling thread and blocks
     * until it finishes. Any exception is printed and swallowed. Unlike loadLottieUrl, no repeat
     * count is set.
     */
    public static void loadCachedComposition(LottieAnimationView lottieView, String lottieUrl) {
        try {
            lottieView.setComposition((LottieComposition) LottieCompositionFactory.fromUrlSync(IntentHelper.getApplication(), lottieUrl).getValue());
            lottieView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a looping load with no success or failure listeners.
     */
    public static void loadLottie(LottieAnimationView lottieView, String lottieUrl) {
        loadLottieUrl(lottieView, lottieUrl, null, null);
    }

    /**
     * Both Lottie suffixes take the same path. This path does not set a repeat count, so the view
     * keeps whatever repeat setting it already had. Any other URL is shown as an image through
     * loadImage.
     */
    public static void loadAnimationOrImage(Context context, LottieAnimationView animationView, String mediaUrl) {
        if (!TextUtils.isEmpty(mediaUrl) && animationView != null) {
            if (mediaUrl.toLowerCase().endsWith(LOTTIE_SUFFIX)) {
                animationView.setAnimationFromUrl(mediaUrl);
                animationView.playAnimation();
            } else if (mediaUrl.toLowerCase().endsWith(ALT_LOTTIE_SUFFIX)) {
                animationView.setAnimationFromUrl(mediaUrl);
                animationView.playAnimation();
            } else {
                loadImage(context, animationView, mediaUrl);
            }
        }
    }

    /**
     * Passing 0 for width and height means Glide sizes the image from the view.
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        loadImageSized(context, imageView, imageUrl, 0, 0);
    }

    public static void loadImageSized(Context context, ImageView imageView, String imageUrl, int width, int height) {
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            // For the animated suffix, DiskCacheStrategy.DATA caches the downloaded source bytes
            // rather than a decoded frame. The override needs both sides positive: with width 200
            // and height 0, no override is applied.
            if (imageUrl.toLowerCase().endsWith(ANIMATED_IMAGE_SUFFIX)) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                if (width > 0 && height > 0) {
                    options = options.override(width, height);
                }
                Glide.with(context)
                        .load(imageUrl)
                        .apply(options)
                        .into(imageView);
            } else {
                RequestOptions options = new RequestOptions();
                if (width > 0 && height > 0) {
                    options = options.override(width, height);
                }
                Glide.with(context)
                        .load(imageUrl)
                        .apply(options)
                        .into(imageView);
            }
        }
    }

    /**
     * The placeholder is only used by the non-animated branch. The animated branch shows nothing
     * extra when a load fails.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imageUrl, int placeholderRes) {
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            if (imageUrl.toLowerCase().endsWith(ANIMATED_IMAGE_SUFFIX)) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context)
                        .load(imageUrl)
                        .apply(options)
                        .into(imageView);
            } else {
                // The error drawable replaces the view content when Glide fails to load the URL.
                RequestOptions options = new RequestOptions()
                        .error(placeholderRes)
                        .fallback(placeholderRes);
                Glide.with(context)
                        .load(imageUrl)
                        .apply(options)
                        .into(imageView);
            }
        }
    }

    // Downloads the animation in the background and picks a loader by the response's content type.
    private static void loadRemoteAnimation(LottieAnimationView lottieView, String url) {
        // The connection and parsing run inside ThreadUtil.execute instead of on the caller's
        // thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();
                    // Only a 200 response with no error stream goes on. Any other status, or an
                    // IOException, ends the task with just a printed trace and no change to the
                    // view.
                    if (connection.getErrorStream() == null && connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        String contentType = connection.getContentType();
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            InputStream inputStream = connection.getInputStream();
                            // The zip stream wraps the live connection stream. fromZipStream
                            // parses it asynchronously, so the streams are closed only inside the
                            // result listener, after parsing has finished.
                            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                            LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition composition) {
                                    lottieView.setComposition(composition);
                                    lottieView.setRepeatCount(ValueAnimator.INFINITE);
                                    lottieView.playAnimation();
                                    // Closing order: the zip wrapper first, then the raw stream,
                                    // then the connection.
                                    try {
                                        zipInputStream.close();
                                        inputStream.close();
                                        connection.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
 {
                            // For this content type, the probe connection is used only for its
                            // headers. Lottie fetches the URL again itself, so the file is
                            // downloaded a second time.
                            lottieView.setAnimationFromUrl(url);
                            lottieView.setRepeatCount(ValueAnimator.INFINITE);
                            lottieView.playAnimation();
                            connection.disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing for an empty URL or a null view. setFailureListener keeps a single listener, so
     * each call replaces the previous one. Composition-loaded listeners are added instead, so
     * repeated calls on the same view accumulate them.
     */
    public static void loadLottieUrl(LottieAnimationView lottieView, String lottieUrl, LottieOnCompositionLoadedListener listener, LottieListener<Throwable> errorCallback) {
        if (!TextUtils.isEmpty(lottieUrl) && lottieView != null) {
            lottieView.setAnimationFromUrl(lottieUrl);
            if (errorCallback != null) {
                lottieView.setFailureListener(errorCallback);
            }
            if (listener != null) {
                lottieView.addLottieOnCompositionLoadedListener(listener);
            }
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
            lottieView.playAnimation();
        }
    }
}
