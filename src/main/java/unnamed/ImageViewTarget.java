/*
 * Shows the first image URL of a native ad in a given ImageView, using Universal Image Loader with
 * display options from ImageLoaderHelper.getConfig.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.widget.ImageView;

import java.util.List;

/**
 * ImageViewTarget用于加载图片到ImageView中
 */
public class ImageViewTarget extends AbstractAspectRatio {
    /**
     * May be null, and then apply loads nothing.
     */
    private ImageView imageView;

    public ImageViewTarget(ImageView targetView) {
        imageView = targetView;
    }

    @Override
    public void apply(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();

        if (imageView != null) {
            List<String> imageUrls = nativeAd.getImageUrls();

            // A null or empty URL list skips loading, so the view keeps what it showed before.
            // Only index 0 is used, and the other URLs are ignored.
            if (imageUrls != null && !imageUrls.isEmpty()) {
                // 加载第一张图片
                ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView,
                        ImageLoaderHelper.getConfig());
            }
        }

        long costTime = System.currentTimeMillis() - startTime;

        if (costTime > 1703229235067L) {
            // log记录耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
