/*
 * Builds file URIs that other apps can open: a FileProvider content URI on Android 7.0 and newer,
 * and a plain file URI on older versions. Attaches those URIs and read or write grant flags to
 * intents. createFile separately makes sure a file and its parent directories exist.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {

    private FileUriUtils() {
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority is the package name plus a fixed suffix and must match a FileProvider
        // declared in the manifest; getUriForFile throws IllegalArgumentException for files
        // outside its configured paths.
        String authority = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static Uri getUriCompat(Context context, File file) {
        // From Android 7.0, handing a file URI to another app throws FileUriExposedException, so a
        // content URI is needed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileUri(context, file);
        }
        return Uri.fromFile(file);
    }

    public static File createFile(String path, String fileName) {
        File file = new File(path + File.separator + fileName);
        // An existing file is left as it is; creation errors are only printed, so the returned
        // File may not exist.
        if (!file.exists()) {
            try {
                File destDir = file.getParentFile();
                if (destDir != null && !destDir.exists()) {
                    destDir.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static void setDataAndTypeWithFlags(Intent intent, String type, Uri uri, boolean isWrite) {
        // Grant flags are added only on Android 7.0 and newer, matching the content URIs used
        // there; read access is always granted, and write only when isWrite is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 给目标应用一个临时授权
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }

    public static void addUriFlags(Intent intent, boolean isWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 给目标应用一个临时授权
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * Builds the URI itself, so unlike setDataAndTypeWithFlags the caller passes a File rather
     * than a ready URI.
     */
    public static void setIntentFileData(Context context, Intent intent, String type, File file, boolean isWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = getFileUri(context, file);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, type);
        }
    }
}
