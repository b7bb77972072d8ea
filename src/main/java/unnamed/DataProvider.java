package unnamed;

import java.io.File;

/**
 * Names the file an update's apk is downloaded to (UpdateConfig's default: DiskCacheDirFactory;
 * AdCacheFileManager keeps its own cache folder).
 */
public abstract class DataProvider {

    public abstract File getCacheFile(UpdateInfo info);

    public abstract File getTempFile(UpdateInfo info);

    /**
     * The file for a download: a check that runs again on its own (RequestBuilder2.execute) downloads to
     * the temp file, a one-off check to the cache file.
     */
    public final File resolveFile(UpdateInfo info, RequestBuilder2 builder) {
        return builder.isRunning() ? getTempFile(info) : getCacheFile(info);
    }
}
