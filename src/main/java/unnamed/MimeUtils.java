/*
 * Maps file names, paths or URLs to MIME types through Android's MimeTypeMap, using
 * getFileExtension to get the lowercase extension first.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    public static String getMimeTypeFromName(String fileName) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(fileName));
    }

    public static String getMimeTypeFromExtension2(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * 去掉片段、查询参数和路径后取文件扩展名
     */
    public static String getFileExtension(String path) {
        // toLowerCase runs before the empty check, so a null path throws here.
        String name = path.toLowerCase();
        if (!TextUtils.isEmpty(name)) {
            int index = name.lastIndexOf('#');
            // Requires index > 0, so a '#' or '?' at position 0 is kept. Example:
            // "a/B.tar.gz?x=1#top" gives "gz".
            if (index > 0) {
                name = name.substring(0, index);
            }
            index = name.lastIndexOf('?');
            if (index > 0) {
                name = name.substring(0, index);
            }
            index = name.lastIndexOf('/');
            if (index >= 0) {
                name = name.substring(index + 1);
            }
            if (!name.isEmpty()) {
                index = name.lastIndexOf('.');
                // A last segment with no dot falls through to "", for which MimeTypeMap yields no
                // type.
                if (index >= 0) {
                    return name.substring(index + 1);
                }
            }
        }
        return "";
    }
}
