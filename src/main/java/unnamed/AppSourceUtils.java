/*
 * Reads metadata from the app's own installed APK file. Every read starts from
 * ApplicationInfo.sourceDir: loadApkInfo and loadApkMap resolve that path and hand a File to
 * ApkInfoReader, returning null when the path is null or empty. getApkValue and getPackageValue
 * build on loadApkInfo, and getMapValue builds on loadApkMap. Nothing is cached, so each lookup
 * reads the APK again. Each method times itself and prints the cost only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Some utils about apk package source
 */
public final class AppSourceUtils {

    private AppSourceUtils() {
    }

    @Nullable
    public static String getPackageValue(@NonNull final Context context) {
        long time = System.currentTimeMillis();
        // The default passed is null, so when no APK info can be loaded this returns null rather
        // than a fallback string.
        String packageValue = getApkValue(context, null);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229236627L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageValue;
    }

    @Nullable
    private static String getApkSourceDir(@NonNull Context context) {
        long time = System.currentTimeMillis();
        // Any Throwable raised while reading the application info is swallowed, and control falls
        // through to return null. Callers therefore see the same result as for a missing
        // ApplicationInfo.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                long timeCost = System.currentTimeMillis() - time;
                if (timeCost > 1703229236628L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            String sourceDir = applicationInfo.sourceDir;

            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1703229236628L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceDir;
        } catch (Throwable ignore) {
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229236628L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    public static String getMapValue(@NonNull final Context context, @NonNull final String key) {
        long time = System.currentTimeMillis();
        // Each call re-reads the APK to rebuild the map. To look up several keys, call loadApkMap
        // once and query the returned map directly.
        final Map<String, String> map = loadApkMap(context);
        if (map == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1703229236627L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A key that is absent also yields null, so callers cannot tell it apart from an
        // unreadable APK.
        String mapValue = map.get(key);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229236627L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mapValue;
    }

    @Nullable
    public static AppInfo2 loadApkInfo(@NonNull final Context context) {
        long time = System.currentTimeMillis();
        String source = getApkSourceDir(context);
        // TextUtils.isEmpty catches both a null path from getApkSourceDir and an empty one, so
        // ApkInfoReader is never handed a File built from an empty path.
        if (TextUtils.isEmpty(source)) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1703229236627L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Whatever ApkInfoReader returns, including null, is passed straight back to the caller.
        AppInfo2 appInfo2 = ApkInfoReader.readApkInfo(new File(source));
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229236627L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appInfo2;
    }

    /**
     * apk package info
     */
    @Nullable
    public static Map<String, String> loadApkMap(@NonNull final Context context) {
        long time = System.currentTimeMillis();
        String source = getApkSourceDir(context);
        if (TextUtils.isEmpty(source)) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1703229236627L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Map<String, String> apkMap = ApkInfoReader.readApkMap(new File(source));
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229236627L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apkMap;
    }

    /**
     * defaultValue is returned only when no AppInfo2 could be loaded. If info loads but getValue
     * yields null, that null is returned instead of the default.
     */
    @Nullable
    public static String getApkValue(@NonNull final Context context, @NonNull final String defaultValue) {
        long time = System.currentTimeMillis();
        final AppInfo2 appInfo2 = loadApkInfo(context);
        if (appInfo2 == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1703229236627L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String value = appInfo2.getValue();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229236627L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
