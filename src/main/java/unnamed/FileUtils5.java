/*
 * Static Android file helpers: they create a file with its parent directories, read a file, an
 * asset or possibly gzipped bytes into one string, write bytes, text or a bitmap, and delete
 * directory trees. Writers call createFile so the parents exist before a stream opens the path.
 * Readers append lines without separators, which drops the line breaks. Most methods catch and
 * print exceptions, and report failure as null, false or a partial string.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils5 {

    // 删除文件夹下的所有内容
    public static boolean deleteDirectoryContents(String path) {
        // Returns false for a missing path or a non-directory. Otherwise it deletes each plain
        // file and recurses into each subdirectory, and returns true only if some subdirectory was
        // visited. A folder holding only files therefore yields false even after it has been
        // emptied.
        File dir = new File(path);
        // 如果dir对应的文件不存在，则退出
        if (!dir.exists()) {
            return false;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        boolean result = false;
        String[] tempList = dir.list();
        File temp = null;
        for (String s : tempList) {
            // A separator is added only when the path lacks a trailing one, so "a/b" and "a/b/"
            // both give "a/b/x".
            if (path.endsWith(File.separator)) {
                temp = new File(path + s);
            } else {
                temp = new File(path + File.separator + s);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // 先删除文件夹里面的文件
                deleteDirectoryContents(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // 再删除空文件夹
                deleteRecursively(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                result = true;
            }
        }
        return result;
    }

    /**
     * An existing file is left untouched, not truncated. A bare name such as "a.txt" has no
     * parent, so the null from getParentFile throws, the exception is caught and null is returned.
     */
    public static File createFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;
        try {
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) parentFile.mkdirs();
            if (!file.exists()) file.createNewFile();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for an empty path or a missing file. Otherwise it decodes with the default
     * charset and returns "ab" for "a\nb". A read error returns whatever was gathered before it.
     */
    public static String readFileText(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;
        File file = new File(filePath);
        if (!file.exists()) return null;
        final StringBuilder sb = new StringBuilder();
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(isr);
            String s;
            while ((s = br.readLine()) != null) {
                //放到循环里面，每次执行都会直接读取一行，然后存放在String 类型的s里面。
                sb.append(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }
        return sb.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        if (null != closeable) try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Data must hold at least two bytes, since a null or shorter array throws before the try
     * block.
     */
    public static String readMaybeGzipText(byte[] data) {
        final byte[] header = new byte[2];
        header[0] = data[0];
        header[1] = data[1];
        // header[0] is sign-extended, so 0x1f gives 0x1f00 | 0x8b = 0x1f8b and matches. A first
        // byte of 0x80 or more yields a negative value that never matches.
        final int gzipHeader = ((header[0] << 8) | (header[1] & 0xff));
        boolean isGzip = gzipHeader == 0x1f8b;
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(data);
            if (isGzip) is = new GZIPInputStream(is);
            final BufferedReader bufferedReader =
                    new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            while ((line = bufferedReader.readLine()) != null) sb.append(line);
            // is holds the outermost stream, so closing it closes the streams it wraps. The
            // finally block repeats the close for the error path.
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return sb.toString();
    }

    /**
     * Uses the same line joining as readFileText, read from the context's assets. Returns null for
     * a null context or an empty path, and an empty string if the asset cannot be opened.
     */
    public static String readAssetText(Context context, String filePath) {
        if (null == context || TextUtils.isEmpty(filePath)) return null;
        final StringBuilder sb = new StringBuilder();
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(context.getResources().getAssets().open(filePath));
            br = new BufferedReader(isr);
            String s;
            while ((s = br.readLine()) != null) {
                //放到循环里面，每次执行都会直接读取一行，然后存放在String 类型的s里面。
                sb.append(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }
        return sb.toString();
    }

    /**
     * Returns true only after write and flush succeed. An empty array still creates the file and
     * returns true. A null from createFile makes the stream constructor throw, which yields false.
     */
    public static boolean writeBytes(byte[] bytes, String filePath, boolean isAppend) {
        if (null == bytes || TextUtils.isEmpty(filePath)) return false;
        boolean result = false;
        FileOutputStream fos = null;
        try {
            File file = createFile(filePath);
            fos = new FileOutputStream(file, isAppend);
            fos.write(bytes);
            fos.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return result;
    }

    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if (null == bitmap || bitmap.isRecycled() || TextUtils.isEmpty(filePath)
                || null == format) return false;
        boolean result = false;
        FileOutputStream fos = null;
        try {
            // The returned File is discarded. The call matters for creating parent directories,
            // since FileOutputStream then creates or truncates the file itself.
            createFile(filePath);
            fos = new FileOutputStream(filePath);
            // Returns compress's own success flag; 100 is the highest quality setting.
            result = bitmap.compress(format, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return result;
    }

    public static boolean writeTextFile(String filePath, String content, boolean isAppend) {
        // Empty content returns false, so this cannot clear a file. Text is encoded with the
        // platform default charset.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) return false;
        boolean result = false;
        FileWriter fw = null;
        try {
            createFile(filePath);
            fw = new FileWriter(filePath, isAppend);
            fw.write(content);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fw);
        }
        return result;
    }

    // 删除文件夹
    // param folderPath 文件夹完整绝对路径
    public static void deleteRecursively(String folderPath) {
        // Emptying comes first because File.delete removes only empty directories. For a plain
        // file that step returns false, and the file is deleted directly.
        try {
            deleteDirectoryContents(folderPath); 			//删除完文件
            File myFilePath = new File(folderPath); 		//再删除空文件夹
            myFilePath.delete(); 				//删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
