/*
 * A Runnable that applies the display options' post-processor to a bitmap it is given and wraps
 * the result in a BitmapDisplayTask marked as loaded from the memory cache.
 * LoadAndDisplayImageTask.runTask then uses the options' sync-loading flag and the handler to
 * decide how the display task runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class PostProcessTask implements Runnable {

    private static final String POST_PROCESS_LOG_FORMAT = "PostProcess image before displaying [%s]";

    private final LoaderEngine configuration;
    private final Bitmap bitmap;
    private final ImageLoadInfo imageInfo;
    private final Handler handler;

    public PostProcessTask(LoaderEngine configuration, Bitmap bitmap, ImageLoadInfo imageInfo, Handler handler) {
        this.configuration = configuration;
        this.bitmap = bitmap;
        this.imageInfo = imageInfo;
        this.handler = handler;
    }

    @Override
    public void run() {

        ErrorLogger.log(POST_PROCESS_LOG_FORMAT, imageInfo.imageKey);

        // The processed bitmap, not the input, is the one displayed. getPostProcessor() is
        // dereferenced without a check, so it must be non-null here.
        Bitmap processedBitmap = imageInfo.options.getPostProcessor().process(bitmap);

        BitmapDisplayTask displayBitmapTask = new BitmapDisplayTask(processedBitmap, imageInfo, configuration, LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(displayBitmapTask, imageInfo.options.isSyncLoading(), handler, configuration);
    }
}
