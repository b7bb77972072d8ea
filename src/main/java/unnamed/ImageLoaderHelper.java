package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 避免重复创建多个 ImageLoaderConfig 对象。
 */
public class ImageLoaderHelper {
    private static final ImageLoaderConfig cachedConfig = new ImageLoaderConfig
            .Builder()
            .setCacheOnDisk(true)
            .setUseMemoryCache(true)
            .build();

    public static void init(Context appContext) {
        long startTime = System.currentTimeMillis();
        FileNameDiskCache fileNameDiskCache = new FileNameDiskCache(new File(((StorageConfig.StoragePaths) null).backupDir), null, new FileNameGenerator() {
            @Override
            public String generate(String url) {
                long startTime = System.currentTimeMillis();
                if (url == null || TextUtils.isEmpty(url)) {
                    String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1703229235324L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return fileName;
                }
                String lastPathSegment = Uri.parse(url).getLastPathSegment();
                if (lastPathSegment != null) {
                    String extensionOrName = FileUtils.getExtensionOrName(lastPathSegment);
                    if (extensionOrName != null && !extensionOrName.equals(lastPathSegment)) {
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
        ImageLoader.getInstance().init(new ImageLoaderBuilder.Builder(appContext)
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
        FileUtils.createNoMediaDir(((StorageConfig.StoragePaths) null).backupDir);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235325L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static ImageLoaderConfig getConfig() {
        long startTime = System.currentTimeMillis();
        ImageLoaderConfig imageLoaderConfig = cachedConfig;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703229235325L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageLoaderConfig;
    }
}
