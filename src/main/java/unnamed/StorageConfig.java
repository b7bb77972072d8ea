/*
 * Holds storage directory paths and groups of string constants, each produced by StringDecoder
 * when its type initializes. StoragePaths builds its directory fields from externalRoot at class
 * load, then refreshPaths may rebuild them all against the app's own Documents directory. The path
 * fields are public, static and mutable, so every reader shares one copy, and code that reads them
 * before refreshPaths runs gets the paths built from public external storage.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

import unnamed.AppConstants6.PathConstants;

public interface StorageConfig {
    /**
     * Each key is decoded once, when the interface is first initialized, and is a constant from
     * then on.
     */
    String KEY_ROOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_BACKUP = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_CACHE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from PathConstants so that every joined path below uses the same separator.
     */
    String SEPARATOR = PathConstants.SEPARATOR;

    /**
     * Static initializers run in textual order, so externalRoot must stay declared before rootDir,
     * and rootDir before the three directories built from it.
     */
    class StoragePaths {
        // 外部存储根目录，默认为外部存储路径，Android 11+兼容模式下会修改为外部文件目录
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
        // 核心目录路径，根据externalRoot动态生成
        public static String rootDir = externalRoot + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Derived paths are fixed at load time; changing rootDir alone does not update them, which
         * is why refreshPaths reassigns all five together.
         */
        public static String backupDir = rootDir + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The package name from AppUtils is followed directly by the decoded suffix, with no
         * separator in between.
         */
        public static String packageDir = rootDir + SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cacheDir = rootDir + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The annotation only quiets the API-level lint check for isExternalStorageManager; the
         * SDK_INT test below does the real runtime guard.
         */
        @TargetApi(30)
        public static void refreshPaths(Context context) {
            // Start of a timing measurement around the path refresh, in milliseconds.
            long currentTimeMillis = System.currentTimeMillis();
            // The target SDK comes from the app's manifest, so both it and the device version must
            // reach 30 for the branch to run.
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            // 仅当target >=30 且android 运行时版本 >=30 时尝试使用外部文件目录
            if (targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 判根据是否有全部文件权限来决定是使用外部存储还是外部文件目录
                if(!Environment.isExternalStorageManager()){
                    // Only this branch assigns the fields, so a later call after all-files access
                    // is granted leaves the app-specific paths in place.
                    externalRoot = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    // Rebuilt in the same order as the static initializers: rootDir first, then
                    // every child path from the new rootDir. A new path field must be added both
                    // here and above.
                    rootDir = externalRoot + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
                    backupDir = rootDir + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
                    packageDir = rootDir + SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    cacheDir = rootDir + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // Elapsed milliseconds spent in the method.
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            // The message is printed only when the elapsed time exceeds this constant.
            if (timeCost > 1703229235306L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Twelve constants, key01 to key12, each decoded when the interface initializes.
     */
    interface ConfigKeys {
        String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Thirty constants, key01 to key30, each decoded when the interface initializes.
     */
    interface ReportKeys {
        String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
