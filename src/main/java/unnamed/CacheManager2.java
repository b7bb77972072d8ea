package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Holds the app's one video cache ({@link CacheFileLocator}) in the cache folder "video-cache".
 */
public class CacheManager2 {
    private static CacheFileLocator cache;

    public static synchronized CacheFileLocator getCache(Context context) {
        if (cache == null) {
            cache = new CacheFileLocator(new File(context.getCacheDir(), "video-cache"));
        }
        return cache;
    }
}
