/*
 * Supplies per-version file locations for an UpdateInfo inside one subdirectory of the app's cache
 * area. Each call empties that subdirectory before naming a file in it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DiskCacheDirFactory extends DataProvider {
    /**
     * getExternalCacheDir returns null when shared storage is unavailable, and in that case the
     * internal getCacheDir is used.
     */
    private File cacheDirectory() {
        Context context = ActivityTracker.getInstance().getContext();
        File externalCacheDir = context.getExternalCacheDir();
        File dir = externalCacheDir == null ? context.getCacheDir() : externalCacheDir;
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Clears and recreates the cache directory before naming a file in it.
    @Override
    public File getTempFile(UpdateInfo request) {
        File cacheDir = cacheDirectory();
        // Wiping the whole directory removes any file returned by an earlier call to either
        // method; the result of mkdirs is not checked.
        FileUtils5.deleteRecursively(cacheDirectory().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getVersionName());
    }

    @Override
    public File getCacheFile(UpdateInfo request) {
        File cacheDir = cacheDirectory();
        FileUtils5.deleteRecursively(cacheDirectory().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getVersionName());
    }
}
