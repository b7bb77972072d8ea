/*
 * Sets up the process-wide Universal Image Loader singleton and hands out one shared set of
 * display options. init builds an unlimited disk cache whose file names come from a customized MD5
 * name generator, installs a downloader that turns an IOException into a null stream, configures
 * ImageLoader with both, and then calls FileUtils3.createDirWithMarker on the same backupDir used
 * as the cache root. getConfig returns one DisplayImageOptions instance built at class load. Each
 * method times itself and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 避免重复创建多个 ImageLoaderConfig 对象。
 */
public class ImageLoaderHelper {
    /**
     * Built once when the class is initialized, with both disk and memory caching on; every
     * getConfig call returns this same instance, so a change to caching behavior belongs here.
     */
    private static final DisplayImageOptions cachedConfig = new DisplayImageOptions
            .Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();

    /**
     * Must run before any image is loaded through ImageLoader.getInstance(), because the
     * configuration passed here governs every later load on that singleton.
     */
    public static void init(Context appContext) {
        long startTime = System.currentTimeMillis();
        // The second argument is the reserve cache directory; passing null leaves no fallback
        // location.
        UnlimitedDiskCache fileNameDiskCache = new UnlimitedDiskCache(new File(((StorageConfig.StoragePaths) null).backupDir), null, new Md5FileNameGenerator() {
            @Override
            public String generate(String url) {
                long startTime = System.currentTimeMillis();
                // Null or empty URLs skip hashing and Uri parsing entirely; the name comes from
                // StringDecoder alone.
                if (url == null || TextUtils.isEmpty(url)) {
                    String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1703229235324L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return fileName;
                }
                // getLastPathSegment returns null when the URL has no path segments, such as a
                // bare host, and that case falls through to the hash-only name below.
                String lastPathSegment = Uri.parse(url).getLastPathSegment();
                if (lastPathSegment != null) {
                    String extensionOrName = FileUtils3.getExtensionOrName(lastPathSegment);
                    // The segment is appended only when FileUtils3 returns a non-null value that
                    // differs from the segment itself; otherwise the shorter hash-based name is
                    // used.
                    if (extensionOrName != null && !extensionOrName.equals(lastPathSegment)) {
                        // The name is the library's MD5-based name of the whole URL, then a
                        // StringDecoder piece, then the raw last segment, so URLs sharing a final
                        // segment still get distinct names through the hash prefix.
                        String fileName = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 1703229235324L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return fileName;
                    }
                }
                String fileName = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1703229235324L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fileName;
            }
        });
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(appContext)
                .diskCache(fileNameDiskCache)
                .imageDownloader(new BaseImageDownloader(appContext) {
                    @Override
                    public InputStream getStream(String imageUri, Object extra) throws IOException {
                        long startTime = System.currentTimeMillis();
                        try {
                            InputStream inputStream = super.getStream(imageUri, extra);
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) > 1703229235324L) {
                                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return inputStream;
                        } catch (IOException exception) {
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) > 1703229235324L) {
                                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }
                    }
                }).build()
        );
        // Runs after ImageLoader.init, on the same backupDir that serves as the disk cache root.
        FileUtils3.createDirWithMarker(((StorageConfig.StoragePaths) null).backupDir);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235325L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when both checked permissions are PERMISSION_GRANTED; && short-circuits, so the
     * second check is skipped once the first is denied.
     */
    private static boolean hasStoragePermissions() {
        long startTime = System.currentTimeMillis();
        boolean hasPermissions = ContextCompat.checkSelfPermission(ApplicationHolder.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ApplicationHolder.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235325L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasPermissions;
    }

    public static DisplayImageOptions getConfig() {
        long startTime = System.currentTimeMillis();
        DisplayImageOptions imageLoaderConfig = cachedConfig;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235325L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageLoaderConfig;
    }
}
