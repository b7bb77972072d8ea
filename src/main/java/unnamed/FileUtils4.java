/*
 * Static file and media helpers: text splitting, timestamped log appends, cache-directory choice,
 * recursive deletion and sizing, bitmap and text file I/O, and saving images to the gallery.
 * appendLog goes through appendToFile, deleteDirectory calls deleteFile and itself, and getSize
 * and getSizeWithFilter call each other. saveImageToGallery writes through MediaStore on Android
 * 10 and above; on older versions it writes a file directly, then registers it and broadcasts its
 * URI. Most I/O failures are caught and printed or logged rather than thrown, so callers learn of
 * them only through return values, where there are any.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils4 {
    /**
     * 按分隔符拆分后返回最后一段
     *
     * @param text 待拆分的文本
     * @return 最后一段，无结果时返回 null
     */
    public static String getLastSegment(String text) {
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty segments, so with separator S the text "aSbS" gives [a, b] and returns "b"; a null
        // text throws.
        String[] mArr = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // split never returns null; the length is zero only when the text is made up entirely of
        // separator matches.
        if (null == mArr || mArr.length <= 0) {
            return null;
        }
        return mArr[mArr.length - 1];
    }

    public static void appendLog(String logFile, String str) {
        // The current date and time as DateUtil formats it, then one space, prefixes the message,
        // and appendToFile adds the line break.
        String mLog = DateUtil.formatCurrentDateTime() + " " + str;
        appendToFile(logFile, mLog);
    }

    /**
     * 获取磁盘缓存路径
     *
     * @return 缓存目录路径，均不可用时返回 null
     */
    public static String getDiskCachePath(Context context) {
        // The external cache is tried when the storage state equals the decoded value or external
        // storage is not removable; otherwise, or if that directory is missing, the internal cache
        // directory is used.
        boolean stateMatches = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Environment.getExternalStorageState());
        if (stateMatches || !Environment.isExternalStorageRemovable()) {
            File file = context.getExternalCacheDir();
            // getExternalCacheDir returns null when external storage is unavailable, so the null
            // check drives the fallback.
            if (file != null && file.exists()) {
                return file.getPath();
            }
        }
        File file = context.getCacheDir();
        if (file != null && file.exists()) {
            return file.getPath();
        }
        return null;
    }

    /**
     * 删除指定路径的文件
     *
     * @param filePath 文件路径
     * @return 被成功删除返回true, 失败返回false
     */
    public static boolean deleteFile(String filePath) {
        // Null, empty and whitespace-only paths are rejected before any File is built.
        if (filePath == null || "".equals(filePath.trim())) {
            return false;
        }
        File file = new File(filePath);
        // A missing path returns false; a non-empty directory also fails here because File.delete
        // removes only empty directories.
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 在指定路径下创建文件夹
     */
    public static void createDirectoryWithFile(String folderPath) {
        File logFile = new File(folderPath);

        if (!logFile.exists()) {
            // mkdirs also creates missing parents; its result is ignored, and a failure shows up
            // only as createNewFile failing below.
            logFile.mkdirs();
        }

        // An empty marker file with the decoded name is created inside the folder if absent;
        // creation errors are only printed.
        File childFile = new File(folderPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!childFile.exists()) {
            try {
                childFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void appendToFile(String log_filename, String str) {
        File file = new File(log_filename);
        // If creating the file fails, the error is logged but the write below is still tried.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        BufferedWriter output = null;
        try {
            // The true flag opens the stream in append mode, so earlier entries are kept; text is
            // encoded with the platform default charset.
            output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            output.write(str, 0, str.length());
            // Every call ends its entry with the platform line separator, so each string becomes
            // one line.
            output.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing the writer flushes its buffer; without this the appended text could be lost.
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * delete a directory real...
     */
    public static boolean deleteDirectory(String sPath) {
        // A trailing separator is added so the path is always treated as a directory path.
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dir = new File(sPath);
        // 判断目录是否存在
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error; the loop is then skipped and only the directory
        // itself is deleted.
        if (files != null)
        
            for (int i = 0; i < files.length; i++) {
                // 删除子文件
                if (files[i].isFile()) {
                    // Deletion stops at the first failing entry, and the directory is then kept,
                    // so a partly emptied tree can remain.
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                }
                // 删除子目录
                else {
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
        
        if (!flag) return false;
        // 删除当前目录
        if (dir.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get file or folder size
     *
     * @param file file or folder file
     * @return size
     */
    public static long getSize(File file) {
        // Passes no filter, so every entry counts.
        return getSizeWithFilter(file, null);
    }

    public static long getSizeWithFilter(File file, FilenameFilter filter) {
        // A null or missing file counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }

        if (!file.isDirectory()) {
            return file.length();
        }

        long size = 0L;

        // The filter applies only to this directory's direct entries, because subdirectories are
        // summed through getSize with no filter; for example, a.txt of 10 bytes plus sub/b of 5
        // bytes totals 15.
        File[] ls = file.listFiles(filter);
        if (ls != null) {
            for (File f : ls) {
                size += getSize(f);
            }
        }

        return size;
    }

    /**
     * Missing parent directories are created first; FileOutputStream then truncates any existing
     * file, and the bitmap is written at quality 100.
     */
    public static void saveBitmap(Bitmap pBitmap, String pPath, Bitmap.CompressFormat pFormat) {
        FileOutputStream fos = null;
        try {
            File file = new File(pPath);
            if (!file.exists()) {
                try {
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fos = new FileOutputStream(pPath);
            pBitmap.compress(pFormat, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // Flushing before close makes sure the compressed bytes reach the file; errors
                    // here are only printed.
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the file's text with "\n" after every line, so "a\r\nb" becomes "a\nb\n"; a
     * directory, or a read error before any line, gives "".
     */
    public static String readFileToString(String url) {
        File fileRead = new File(url);
        String result = "";
        InputStream instream = null;
        if (!fileRead.isDirectory()) {// 不是目录时读取
            try {
                instream = new FileInputStream(fileRead);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                while ((line = buffreader.readLine()) != null) {
                    result += line + "\n";
                }
            } catch (Exception e) {
                // On a read error, lines read so far are still returned; only the message is
                // logged.
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            } finally {
                if (instream != null) {
                    try {
                        instream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 保存到相册
     *
     * @param bitmap       图片
     * @param fileName     文件名
     * @param showToast    是否显示提示
     * @param context
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, boolean showToast, String fileName, Bitmap.CompressFormat format) {
        // Without the permission named by the decoded string, a short toast is shown and nothing
        // is saved.
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Android 10 及以上通过 MediaStore 保存到相册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            // PNG selects one extension value; every other format selects the other.
            String display = format == Bitmap.CompressFormat.PNG
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

            // The four entries use decoded column keys: the file name joined with the extension, a
            // type string ending in the extension, the bare file name, and the standard Pictures
            // directory.
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + display);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + display);

            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);

            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);

            // 创建内容解析者
            ContentResolver contentResolver = IntentHelper.getApplication().getContentResolver();

            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            //创建媒体文件，获取操作媒体数据（Uri）操作
            Uri uri = contentResolver.insert(external, values);

            // insert returns null when the record cannot be created, which leads to the toast in
            // the else branch.
            if (uri != null) {
                // try-with-resources closes the stream even if compress throws; an IOException is
                // ignored.
                try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                    if (outputStream != null) {
                        //将bitmap压缩写入OutputStream
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } catch (IOException e) {
                    // 写入失败时忽略
                }

            } else {
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // On older versions the path is the external storage root joined with decoded segments
            // and the file name.
            String savedPath = Environment.getExternalStorageDirectory()
                    .getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // When Build.BRAND equals a decoded value, the path is rebuilt with other segments;
            // the second check runs last, so its path wins if both match.
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                savedPath = Environment.getExternalStorageDirectory().getPath()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                savedPath = Environment.getExternalStorageDirectory().getPath()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File file = new File(savedPath);
            //创建文件夹
            try {
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // If the stream cannot be opened, the FileNotFoundException is caught at the end,
                // and no toast, media insert or broadcast happens.
                FileOutputStream fos = new FileOutputStream(file);//获取文件输出流
                boolean isSuccess = bitmap.compress(format, 100, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The toast needs both a successful compress and showToast.
                if (isSuccess && showToast) {
                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                try {
                    //把文件插入系统图库
                    ContentValues values = new ContentValues();
                    // The file's absolute path and a decoded second value are inserted as a media
                    // record; any failure is printed and the broadcast still goes out.
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    context.getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //保存图片后发送广播
                Uri uri = Uri.fromFile(new File(file.getPath()));
                // Broadcasts the file URI with an intent whose action is decoded at runtime.
                context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


}
