/*
 * Hands out a cache file and a temp file for an UpdateInfo, each named from its version name,
 * inside a named subdirectory of the app's external cache directory, or of the internal cache
 * directory when the external one is unavailable. Both requests go through prepareDir, which
 * queues a background sweep that deletes every other plain file in that directory. The sweep runs
 * on TaskExecutor, so old files may still be present when the caller first uses the returned file.
 */
package unnamed;

import java.io.File;

/**
 * Provides cache files; other files in the cache directory are removed in the background.
 */
public class AdCacheFileManager extends DataProvider {
    /**
     * Subdirectory name resolved by getCacheDir2 on every request.
     */
    private final String cacheDirName;

    public AdCacheFileManager(String cacheDirName) {
        this.cacheDirName = cacheDirName;
    }

    /**
     * The result is both the returned file's name and the name the sweep spares, so the file about
     * to be handed out is not deleted.
     */
    public static String prefixFileName(String fileName){
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
    }

    /**
     * Returns the cache directory and deletes, in the background, every file in it
     * except the one with the given name.
     */
    private File prepareDir(final String ignoreFileName) {
        final File cacheDir = getCacheDir2(cacheDirName);
        TaskExecutor.getInstance().execute(() -> {
            File[] files = cacheDir.listFiles();
            // listFiles returns null when the directory does not exist yet or cannot be read; the
            // sweep then does nothing.
            if (files != null) {
                for (File file : files) {
                    // Subdirectories and their contents are left alone; only plain files are
                    // removed.
                    if (file.isDirectory()) {
                        continue;
                    }
                    if (!file.getName().equals(ignoreFileName)) {
                        file.delete();
                    }
                }
            }
        });
        return cacheDir;
    }

    public static String prefixCacheName(String fileName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
    }

    public static File getCacheDir2(String cacheDirName){
        File file = IntentHelper.getApplication().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        if (file == null) {
            file = IntentHelper.getApplication().getCacheDir();
        }
        return new File(file.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheDirName);
    }

    @Override
    public File getCacheFile(UpdateInfo info) {
        // The sweep spares only this name, so calling getCacheFile deletes an earlier getTempFile
        // result, unless the two prefixed names are equal.
        final File cacheDir = prepareDir(prefixCacheName(info.getVersionName()));
        // Creates the directory if it is missing; the boolean result is ignored, so an existing
        // directory is not treated as an error.
        cacheDir.mkdirs();
        return new File(cacheDir, prefixCacheName(info.getVersionName()));
    }

    @Override
    public File getTempFile(UpdateInfo info) {
        // Mirror of getCacheFile with the other prefix; it likewise deletes a previously returned
        // cache file.
        File tempDir = prepareDir(prefixFileName(info.getVersionName()));
        tempDir.mkdirs();
        return new File(tempDir, prefixFileName(info.getVersionName()));
    }

}
