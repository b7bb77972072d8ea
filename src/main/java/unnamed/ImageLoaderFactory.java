/*
 * Builds the parts of an image loading setup: file-name and cache-key generators, a downloader, a
 * displayer, a memory cache, a disk cache and thread pools. When no size is given, the memory
 * cache is sized from the device heap. The disk cache is either size-limited in the external cache
 * directory or a FileNameDiskCache in the internal one, and both kinds get the same reserve
 * directory. Each thread pool gets its threads from NamedThreadFactory, which numbers pools and
 * threads and sets their priority.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderFactory {

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
    public static FileNameGenerator2 createFileNameGenerator(){
        return new FileNameGenerator();
    }
    public static ImageDownloader createDownloader(Context context){
        return new BaseImageDownloader(context);
    }
    public static ImageDisplayer createDisplayer(boolean transparentLoadingDisabled){
        return new BitmapDisplayer(transparentLoadingDisabled);
    }
    public static CacheKeyGenerator createKeyGenerator(){
        return new DefaultKeyGenerator();
    }

    public static MemoryCache createMemoryCache(Context context, int memoryCacheSize) {
        // A size of 0 means one eighth of the app's memory class, which is in megabytes and is
        // turned into bytes here. Example: a class of 64 gives 1024*1024*64/8 = 8,388,608 bytes.
        if (memoryCacheSize == 0) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = manager.getMemoryClass();
            // When the large-heap manifest flag is set on Honeycomb or later, the larger memory
            // class is used instead.
            if (isHoneycombOrLater() && isLargeHeap(context)) {
                memoryClass = getLargeHeapClass(manager);
            }
            memoryCacheSize = 1024 * 1024 * memoryClass / 8;
        }

        return new LruMemoryCache(memoryCacheSize);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static boolean isLargeHeap(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int getLargeHeapClass(ActivityManager manager) {
        return manager.getLargeMemoryClass();
    }

    /**
     * Core and maximum size are both threadPoolSize, so the pool stays fixed. The LIFO type
     * selects LIFOLinkedBlockingDeque as the queue, and any other type selects a
     * first-in-first-out LinkedBlockingQueue.
     */
    public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, createThreadFactory(threadPriority, ""));
    }
    public static Executor createTaskExecutor(){
        // An unbounded cached pool whose threads run at priority 5, the normal thread priority.
        return Executors.newCachedThreadPool(createThreadFactory(5,""));
    }
    public static DiskCache createDiskCache(Context context, FileNameGenerator2 diskCacheFileNameGenerator,
                                                long diskCacheSize, int diskCacheFileCount) {
        DiskCache diskCache;
        File reserveCacheDir = getDiskCacheDir(context);
        // A positive size or a positive file count selects LimitedDiskCache. If building it throws
        // IOException, the error is logged and a FileNameDiskCache in the internal cache directory
        // is returned instead.
        if (diskCacheSize > 0 || diskCacheFileCount > 0) {
            File individualCacheDir = CacheDirs.externalCacheDir(context);
            try {
                diskCache = new LimitedDiskCache(individualCacheDir, reserveCacheDir, diskCacheFileNameGenerator, diskCacheSize,
                        diskCacheFileCount);
            } catch (IOException e) {
               ErrorLogger.log(e);
                File file = CacheDirs.internalCacheDir(context);
                return new FileNameDiskCache(file, reserveCacheDir, diskCacheFileNameGenerator);
            }
        } else {
            File individualCacheDir = CacheDirs.internalCacheDir(context);
            diskCache = new FileNameDiskCache(individualCacheDir, reserveCacheDir, diskCacheFileNameGenerator);
        }
        return diskCache;
    }

    private static File getDiskCacheDir(Context context) {
        File cacheDir = CacheDirs.cacheDir(context,false);
        File individualDir = new File(cacheDir, "uil-images");
        // The uil-images subfolder is used when it exists or can be created; otherwise the cache
        // directory itself is used.
        if (individualDir.exists() || individualDir.mkdir()) {
            cacheDir = individualDir;
        }
        return cacheDir;
    }

    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new NamedThreadFactory(threadPriority, threadNamePrefix);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Static, so every factory draws from one counter and each pool gets its own number in its
         * thread names.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;

        public NamedThreadFactory(int priority, String threadNamePrefix) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            // Example: with prefix "" the first factory names its threads 1-thread-1, 1-thread-2
            // and so on.
            namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 lets the VM choose. Threads take their daemon flag from the
            // creating thread, so the next line turns it off explicitly.
            Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (thread.isDaemon()) thread.setDaemon(false);
            thread.setPriority(priority);
            return thread;
        }
    }
}
