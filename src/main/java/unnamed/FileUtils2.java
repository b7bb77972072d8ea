/*
 * Static file helpers: one empties or removes a directory tree by recursing into subdirectories,
 * the other copies one stream into another and closes both.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {

    public static void deleteRecursively(String path, boolean deleteSelf) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (!file.exists()) return;
        File[] files = file.listFiles();
        // listFiles() returns null for plain files and unreadable directories
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // deleteSelf is passed down, so with false every file goes but each
                    // subdirectory stays: a/b/c.txt leaves a and a/b, both empty.
                    deleteRecursively(f.getAbsolutePath(), deleteSelf);
                } else {
                    f.delete();
                }
            }
        }

        if (deleteSelf) {
            // Children are removed first, which lets File.delete succeed on what is now an empty
            // directory.
            file.delete();
        }

    }

    public static void copyStream(final InputStream is, final OutputStream os) throws IOException {
        byte[] buffer = new byte[512];
        int readCount;
        while ((readCount = is.read(buffer)) != -1) {
            // Only readCount bytes are written because the last read can be partial: 1300 bytes go
            // out as 512, 512 and 276.
            os.write(buffer, 0, readCount);
        }
        // Both streams are closed here, so the caller must not reuse either one afterwards.
        is.close();
        os.close();
    }

}
