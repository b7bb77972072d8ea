/*
 * Static helpers for Android file work: creating, deleting, copying and reading files by path,
 * copying assets into app storage, reading and writing text under a fixed folder of external
 * storage or through a MediaStore entry, gzip and zip handling, and small path-string and
 * size-formatting helpers. The static strings are never reassigned, so calls share no changing
 * state. Higher-level methods build on lower ones: copyFile goes through writeStreamToFile,
 * readFileText goes through readStreamAsString and copyReader, and saveBitmap and writeBytesToFile
 * go through recreateFile. The external readers and writers build the same path, so text written
 * by appendExternalFile or overwriteExternalFile is read back by readExternalTextFile. Most
 * methods time themselves and print the elapsed milliseconds only past a fixed threshold. Failures
 * are mostly printed and turned into false, null or an empty string instead of being thrown,
 * except in methods that declare throws.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils3 {

    /**
     * Placed between the external storage root, the fixed folder name and the caller's relative
     * path in readExternalTextFile and writeExternalFileInternal. Both must build the path the
     * same way for written files to be found again.
     */
    public static final String PATH_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reference text for isNotDefaultValue; nothing in this class assigns it again.
     */
    private static String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Writes text into the MediaStore entry for appPath, creating the entry first through
     * getOrCreateMediaUri if none matches. Returns true only when an output stream was opened and
     * the bytes were handed to its channel; a missing URI, a null stream or an IOException gives
     * false. In append mode the separator goes after the content, e.g. "a" with separator "\n"
     * writes "a\n".
     */
    private static boolean writeMediaFileWithStreams(Context context, String appPath, String newContent, boolean append, String separator) {
        long startTime = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();

        Uri fileUri = getOrCreateMediaUri(context, appPath);
        if (fileUri == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // The extra column query runs only when logging is on, so a disabled log costs no second
        // provider round trip.
        if (LogUtil.isEnabled()) {
            String columnValue = queryUriColumn(context, fileUri);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + columnValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUri.toString());
        }

        OutputStream os = null;
        FileChannel fileChannel = null;

        try {
            String finalContent;

            if (append) {
                finalContent = newContent + separator;
                os = resolver.openOutputStream(fileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                finalContent = newContent;
                os = resolver.openOutputStream(fileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (os != null) {
                // Precondition: the provider's stream must be a FileOutputStream so its
                // FileChannel can be used; any other stream type makes the cast throw
                // ClassCastException, which this method does not catch.
                fileChannel = ((FileOutputStream) os).getChannel();
                // Replacing needs the truncate: writing 4 bytes over an older 10-byte entry would
                // otherwise leave bytes 5 to 10 of the old text after the new ones.
                if (!append) fileChannel.truncate(0);
                // getBytes() with no argument encodes in the platform default charset.
                ByteBuffer byteBuffer = ByteBuffer.wrap(finalContent.getBytes());
                fileChannel.write(byteBuffer);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed before its channel; closing a FileOutputStream also closes the
            // channel it handed out, so the second close has no further effect.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reports total and available bytes of the primary external storage. Returns null when the
     * storage state does not equal the fixed expected string or when StatFs rejects the path with
     * IllegalArgumentException.
     */
    public static StorageInfo getStorageInfo() {
        long startTime = System.currentTimeMillis();

        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            File path = Environment.getExternalStorageDirectory();

            try {
                // Sizes come from block counts times block size, e.g. 1,000,000 blocks of 4096
                // bytes give totalBytes 4,096,000,000. The counts are held in long, so the
                // products do not overflow int on large volumes.
                StatFs stat = new StatFs(path.getPath());
                long blockCount = stat.getBlockCount();
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                stat.getFreeBlocks();

                StorageInfo storageInfo = new StorageInfo();
                storageInfo.totalBytes = blockCount * blockSize;
                storageInfo.availableBytes = availableBlocks * blockSize;

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return storageInfo;

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Compresses bmp into the file at path and returns what Bitmap.compress reports. A null or
     * recycled bitmap returns false before the target file is touched.
     */
    public static boolean saveBitmap(Bitmap bmp, String path, Bitmap.CompressFormat format) {
        long startTime = System.currentTimeMillis();

        if (bmp == null || bmp.isRecycled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        boolean result = false;
        try {
            // recreateFile deletes any old file and creates parent directories, so the new image
            // never mixes with earlier content.
            recreateFile(path, false);
            OutputStream fOut = new FileOutputStream(path);

            // Quality 100 is the highest setting; lossless formats such as PNG ignore it.
            result = bmp.compress(format, 100, fOut);
            fOut.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Creates an empty file at path and returns true only when createNewFile actually made it. An
     * existing file makes the call fail unless forceRecreateEmpty is set, in which case it is
     * deleted first. A path ending in the separator is refused as a directory name, and missing
     * parent directories are created.
     */
    public static boolean createFile(String path, boolean forceRecreateEmpty) {
        long startTime = System.currentTimeMillis();

        File file = new File(path);
        if (file.exists()) {
            if (!forceRecreateEmpty) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            file.delete();
        }

        // This check comes after the existence check, so an existing path ending in the separator
        // with forceRecreateEmpty set is deleted before being refused.
        if (path.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // getParentFile() is used without a null check, so path must contain a parent component.
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }

        try {
            // createNewFile returns false when something already exists at path, for example one
            // created between the earlier check and this call; that case falls through to the
            // final false.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Deletes a file, or a directory after passing each direct child to deleteFileIfExists. Null,
     * empty or missing paths return false; otherwise the result is File.delete on the path itself.
     */
    public static boolean deleteFileOrDirectory(String filePath) {
        long startTime = System.currentTimeMillis();

        if (filePath == null || "".equals(filePath)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteFileIfExists(child.getAbsolutePath());
            }
        }

        boolean deleted = file.delete();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deleted;
    }

    /**
     * Returns the trimmed text of a raw resource. Returns null when context is null, the resource
     * yields no bytes, or opening or reading throws; any Throwable is caught.
     */
    public static String readRawResourceText(Context context, int resourceId) {
        long startTime = System.currentTimeMillis();

        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        InputStream is = null;
        String result = null;

        try {
            is = context.getResources().openRawResource(resourceId);

            if (is != null) {
                // One read fills a 128-byte buffer, so the result holds at most the first 128
                // bytes, decoded with the platform default charset.
                byte [] buffer= new byte [128];
                int nLen = is.read(buffer);
                if (nLen > 0) {
                    result = new String(buffer, 0, nLen).trim();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                    is = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reads a whole file as text through readStreamAsString with a fixed encoding name. Null,
     * empty or missing paths and any exception return null, whereas readFileAsString returns an
     * empty string.
     */
    public static String readFileText(String filePath) {
        long startTime = System.currentTimeMillis();

        if (filePath == null || "".equals(filePath)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        InputStream is = null;
        try {
            is = new FileInputStream(file);
            return readStreamAsString(is, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // readStreamAsString has already closed this stream through its reader; closing an
            // already closed stream has no effect.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Hands the write to TaskExecutor's shared instance and returns at once, so the caller learns
     * nothing about success. The task calls writeTextToFile with append set, so repeated calls add
     * to the file rather than replace it.
     */
    public static void writeTextFileAsync(final String path, final String content) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                FileUtils3.writeTextToFile(path, content, true);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Turns a byte count into a short readable string, choosing among fixed format patterns by
     * unit. Sizes of at least g (1,073,741,824) are divided by g, then by m, then by k, and
     * anything smaller is formatted as a whole number. For example 1536 is at least k, so f = 1.5,
     * and since f is not above 100 the second pattern is used; 153,600 gives f = 150 and the first
     * pattern. Negative sizes fall to the last branch.
     */
    public static String formatFileSize(long size) {
        long startTime = System.currentTimeMillis();

        final long k = 1024;
        final long m = k * 1024;
        final long g = m * 1024;

        String result;
        if (size >= g) {
            result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) size / g);
        } else if (size >= m) {
            float f = (float) size / m;
            String s1;
            // The switch happens strictly above 100, so exactly 100 units still take the second
            // pattern.
            if (f > 100)
                s1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            else
                s1 = StringDecoder.decode(new byte[]{}, new byte[]{});

            result = String.format(s1, f);
        } else if (size >= k) {
            float f = (float) size / k;
            String s1;
            if (f > 100)
                s1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            else
                s1 = StringDecoder.decode(new byte[]{}, new byte[]{});

            result = String.format(s1, f);
        } else {
            result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (long) size);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Prepares a File at path and returns it even when creation fails. With keepExisting false, an
     * existing file is deleted; if none exists, a sibling at path plus a fixed suffix is deleted
     * instead. A missing file is then created along with its parent directories. With keepExisting
     * true, an existing file is left untouched.
     */
    public static File recreateFile(String path, boolean keepExisting) {
        long startTime = System.currentTimeMillis();

        final File file = new File(path);
        if (!keepExisting) {
            if (file.exists()) file.delete();
            else {
                File siblingFile = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (siblingFile.exists()) siblingFile.delete();
            }
        }

        if (!file.exists()) {
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) dir.mkdirs();
                // Creation errors are only printed; callers such as writeBytesToFile find out when
                // they open the file for writing.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return file;
    }

    /**
     * Returns everything before the last dot, e.g. "a/b.c" gives "a/b". A dot in a directory name
     * also counts, so "dir.v2/file" gives "dir"; with no dot at all the result is "" rather than
     * the path.
     */
    public static String getPathWithoutExtension(String path) {
        long startTime = System.currentTimeMillis();
        int pos = path.lastIndexOf('.');

        if (pos != -1) {
            String result = path.substring(0, pos);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * Decodes the whole stream with the named encoding through copyReader. Closing the reader in
     * finally also closes inputStream. An unsupported encoding or a read error is printed and
     * yields null; a partial read is discarded because result is set only after the copy
     * completes.
     */
    public static String readStreamAsString(InputStream inputStream, String encoding) {
        long startTime = System.currentTimeMillis();

        InputStreamReader isr = null;
        StringWriter sw;
        String result = null;
        try {
            sw = new StringWriter();
            isr = new InputStreamReader((inputStream), encoding);
            copyReader(isr, sw);
            result = sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) isr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lists the absolute paths of the regular files directly inside path, skipping subdirectories
     * without descending into them. Returns null when path is missing or is not a directory. An
     * exception during listing is printed, and the paths gathered so far are returned.
     */
    public static ArrayList<String> listFilePaths(String path) {
        long startTime = System.currentTimeMillis();

        ArrayList<String> ret = new ArrayList<>();
        try {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                File[] list = file.listFiles();
                for (int i = 0; i < list.length; i++) {
                    if (list[i].isFile()) {
                        ret.add(list[i].getAbsolutePath());
                    }
                }
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Reads one fixed-named column of the first row at uri, or null when the query gives no cursor
     * or no rows. Exceptions propagate to the caller after the cursor is closed in finally.
     */
    private static String queryUriColumn(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();

        String columnValue = null;
        Cursor cursor = null;
        try {
            String[] projection = new String[]{};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                columnValue = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return columnValue;
    }

    /**
     * Reads a stream as text, picking the charset from a leading byte order mark, and returns
     * every line followed by "\n". Line endings are normalised and a missing final newline is
     * added. An IOException returns whatever was read before it. Closing bf here also closes is.
     */
    public static String readTextFromStream(InputStream is) {
        long startTime = System.currentTimeMillis();

        String textStr = "";
        BufferedReader bf = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(is);
            // mark(4) and the reset after reading three bytes rewind the stream, so the reader
            // also sees the mark bytes. A stream shorter than three bytes leaves the unread slots
            // at 0, which sends it to the final default branch.
            bis.mark(4);
            byte[] head = new byte[3];
            bis.read(head);
            bis.reset();
            // Choose the charset from the byte order mark
            if (head[0] == (byte) 0xEF && head[1] == (byte) 0xBB && head[2] == (byte) 0xBF) {
                // The three bytes EF BB BF are the UTF-8 byte order mark.
                bf = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (head[0] == (byte) 0xFF && head[1] == (byte) 0xFE) {
                // FF FE starts UTF-16 in little-endian order; this test runs before the FF FF
                // test, which matches only when the second byte is also FF.
                bf = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (head[0] == (byte) 0xFE && head[1] == (byte) 0xFF) {
                // FE FF starts UTF-16 in big-endian order.
                bf = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (head[0] == (byte) 0xFF && head[1] == (byte) 0xFF) {
                bf = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                bf = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            String str;

            while ((str = bf.readLine()) != null) {
                textStr += str + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bf != null) {
                    bf.close();
                    bf = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textStr;
    }

    /**
     * Gzips content into a new array. After a failed write the returned bytes may be incomplete,
     * and null is returned only if the output buffer was never created. A null content throws
     * inside write, and that exception is caught.
     */
    public static byte[] gzipCompress(byte[] content) {
        long startTime = System.currentTimeMillis();

        byte[] result = null;
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // gzip must be closed before toByteArray, because close finishes the deflater and
            // writes the gzip trailer; reading out earlier would miss the final bytes.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                result = out.toByteArray();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the file at path with content: recreateFile deletes and recreates it, then the
     * bytes are written and flushed. Any exception, including a NullPointerException from null
     * content, turns the result to false.
     */
    public static boolean writeBytesToFile(byte[] content, String path) {
        long startTime = System.currentTimeMillis();

        boolean success = true;
        try {
            File file = FileUtils3.recreateFile(path, false);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(content);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            success = false;
            e.printStackTrace();
        } catch (SecurityException e) {
            success = false;
            e.printStackTrace();
        } catch (IOException e) {
            success = false;
            e.printStackTrace();
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return success;
    }

    /**
     * Deletes a directory tree depth first. Files go through deleteFileIfExists and subdirectories
     * recurse; the directory itself is deleted last because File.delete only removes an empty
     * directory. The first failure stops the walk and returns false, leaving the remaining entries
     * in place. A missing path or a regular file returns false.
     */
    public static boolean deleteDirectoryRecursive(String directoryPath) {
        long startTime = System.currentTimeMillis();

        String dirPathWithSeparator = directoryPath;
        // Appending the separator only normalises the string; File drops a trailing separator, so
        // "/a/b" and "/a/b/" name the same directory.
        if (!dirPathWithSeparator.endsWith(File.separator)) {
            dirPathWithSeparator += File.separator;
        }

        File file = new File(dirPathWithSeparator);

        if (!file.exists() || !file.isDirectory()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        boolean flag = true;
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFileIfExists(files[i].getAbsolutePath());
                if (!flag) break;
            } else {
                flag = deleteDirectoryRecursive(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        boolean deleted = file.delete();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deleted;
    }

    /**
     * Copies from into to through writeStreamToFile, which replaces the destination and syncs it
     * to storage. A missing source or any IOException, including one from closing the input,
     * returns false without logging.
     */
    public static boolean copyFile(File from, File to) {
        long startTime = System.currentTimeMillis();

        boolean success = false;
        try {
            InputStream in = new FileInputStream(from);
            try {
                success = writeStreamToFile(in, to);
            } finally {
                in.close();
            }
        } catch (IOException e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return success;
    }

    /**
     * Returns the text after the last dot: "photo.jpg" gives "jpg", "name." gives "", and a name
     * with no dot gives "". A dot in a directory part also counts, so pass a bare file name.
     */
    public static String getFileExtension(String fileName) {
        long startTime = System.currentTimeMillis();
        int pos = fileName.lastIndexOf('.');

        if (pos != -1) {
            String result = fileName.substring(pos + 1, fileName.length());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * Timing wrapper around readExternalTextFile, with the same relative path rules.
     */
    public static String readAppExternalFile(final Context context, final String fileName) {
        long startTime = System.currentTimeMillis();

        String s = readExternalTextFile(context, fileName);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * Returns the path of fileName inside a private app directory obtained from getDir under a
     * fixed name. An existing file there is deleted and recreated empty so the caller writes into
     * a fresh file; a missing file is not created here. An IOException is printed, and the path is
     * still returned.
     */
    private static String getPrivateDirFilePath(final Context context, final String fileName) {
        long startTime = System.currentTimeMillis();

        String folder = StringDecoder.decode(new byte[]{}, new byte[]{});

        String dirPath = context.getDir(folder, Context.MODE_PRIVATE).getAbsolutePath();
        File dir = new File(dirPath);
        // file starts as the directory so that there is always a path to return.
        File file = dir;

        try {
            if (!dir.exists()) dir.mkdirs();
            file = new File(dirPath + File.separator + fileName);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return path;
    }

    /**
     * Returns the text before the last '/', e.g. "/sdcard/x.txt" gives "/sdcard" and "/x" gives
     * "". A path with no slash also gives "". A trailing slash counts as the last one, so "/a/b/"
     * gives "/a/b".
     */
    public static String getParentPath(String path) {
        long startTime = System.currentTimeMillis();
        int pos;

        pos = path.lastIndexOf('/');

        if (pos != -1) {
            String y = path.substring(0, pos);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return y;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();

        String path = Environment.getExternalStorageDirectory().getPath();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return path;
    }

    /**
     * Private entry point for appendExternalFile and overwriteExternalFile; it adds only timing
     * around writeExternalFileInternal.
     */
    private static boolean writeExternalFile(Context context, String relativePath, String newContent, boolean append, String separator) {
        long startTime = System.currentTimeMillis();

        boolean result = writeExternalFileInternal(context, relativePath, newContent, append, separator);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Finds the MediaStore Files row matching appPath and returns its content URI with the row id
     * appended; otherwise it inserts a new row and returns the URI from insert, which may itself
     * be null. The volume name passed to getContentUri and the folder value under
     * Environment.DIRECTORY_DOCUMENTS differ between API 29 and later and older releases. Any
     * exception is printed and yields null.
     */
    public static Uri getOrCreateMediaUri(Context context, String appPath) {
        long startTime = System.currentTimeMillis();

        ContentResolver resolver = context.getContentResolver();
        int currentApiVersion = Build.VERSION.SDK_INT;

        Uri filesUri = currentApiVersion >= 29
                ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Cursor cursor = null;

        try {
            // appPath is passed as the first selection argument, and only the first matching row
            // is used.
            cursor = resolver.query(filesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{
                    appPath
            }, null);

            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (currentApiVersion >= 29) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {
                // When nothing matches, a new row is built here, so reading through
                // readMediaFileText also creates an entry when none exists.
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appPath);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (currentApiVersion >= 29) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return resolver.insert(filesUri, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This finally also runs on the early returns above, so the cursor is closed on every
            // path.
            if (cursor != null) cursor.close();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Deletes a fixed-named file inside folderPath if it is present; the delete result is ignored.
     */
    public static void deleteNamedFile(String folderPath) {
        long startTime = System.currentTimeMillis();

        File file = new File(folderPath, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports whether an asset can be opened under fullAssetName; any failed open gives false. The
     * stream is opened only for this test and is closed right away.
     */
    public static boolean assetExists(Context context, final String fullAssetName) {
        long startTime = System.currentTimeMillis();

        boolean exists = false;
        try {
            AssetManager am = context.getAssets();
            InputStream is = (am != null) ? am.open(fullAssetName) : null;
            exists = true;
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
            exists = false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullAssetName);

        return exists;
    }

    /**
     * Reads a file through readTextFromStream, so byte order mark detection and "\n" line joining
     * apply. A missing file returns "", not null.
     */
    public static String readFileAsString(String filePath) {
        long startTime = System.currentTimeMillis();

        FileInputStream fis = null;
        String content = "";
        try {
            fis = new FileInputStream(filePath);
            content = readTextFromStream(fis);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                    fis = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    /**
     * Copies chars in 4096-char chunks until end of stream and returns how many were copied.
     * Neither side is closed here, and an IOException goes to the caller.
     */
    private static int copyReader(Reader input, Writer output) throws IOException {
        long startTime = System.currentTimeMillis();

        char[] buffer = new char[4 * 1024];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * Copies src to dist, first creating dist's parent directories and an empty dist if needed;
     * FileOutputStream truncates an existing dist. A missing source returns without any change.
     * Errors during the copy are swallowed, and there is no return value.
     */
    public static void copyFileByPath(String src, String dist) {
        long startTime = System.currentTimeMillis();

        File file = new File(src);

        if (!file.exists()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        File file2 = new File(dist);
        if (!file2.exists()) {
            // getParentFile() is used without a null check, so dist needs a parent component.
            file2.getParentFile().mkdirs();
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        InputStream inStream = null;
        OutputStream outStream = null;
        try {
            inStream = new FileInputStream(file);
            outStream = new FileOutputStream(file2);

            byte[] buf = new byte[1024 * 4];
            int len;
            while ((len = inStream.read(buf)) > 0) {
                outStream.write(buf, 0, len);
            }
        } catch (Exception e) {
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception ignore) {
                }
            }
            if (outStream != null) {
                try {
                    outStream.flush();
                    outStream.close();
                } catch (Exception ignore) {
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the text after the last dot when a dot exists and is not the final character;
     * otherwise it returns the input itself. For example "a.txt" gives "txt", "a." gives "a." and
     * "readme" gives "readme". Null and "" come back unchanged.
     */
    public static String getExtensionOrName(String fileName) {
        long startTime = System.currentTimeMillis();

        if (fileName != null && fileName.length() > 0) {
            int i = fileName.lastIndexOf('.');

            if (i > -1 && (i < (fileName.length() - 1))) {
                String extension = fileName.substring(i + 1);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return extension;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fileName;
    }

    /**
     * Copies the asset named filepath into the app's files directory under the same name and
     * returns that path, even if the copy failed. openFileOutput with MODE_PRIVATE replaces any
     * existing file.
     */
    public static String copyAssetToFilesDir(Context context, String filepath) {
        long startTime = System.currentTimeMillis();

        AssetManager assetManager = context.getAssets();

        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(filepath);
            out = context.openFileOutput(filepath, Context.MODE_PRIVATE);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
            out.close();
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The streams may already be closed above; closing an already closed stream has no
            // effect.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        File file = new File(context.getFilesDir(), filepath);
        String path = file.getPath();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return path;
    }

    /**
     * Total size in bytes: a file's length, or for a directory the sum over all nested files. A
     * null or missing file gives 0.
     */
    public static long getFileSize(File file) {
        long startTime = System.currentTimeMillis();

        long result = getFileSizeFiltered(file, null);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Overwrites filepath with content encoded in the platform default charset. Parent directories
     * are not created, so a missing parent ends in a printed exception and no file.
     */
    public static void writeStringToFile(String filepath, String content) {
        long startTime = System.currentTimeMillis();

        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(filepath);
            outputStream.write(content.getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes or appends newContent after creating parent directories and the file. FileWriter's
     * append flag decides the mode: true adds to the end, false replaces the content. An
     * IOException is only printed.
     */
    public static void writeTextToFile(String filePath, String newContent, boolean append) {
        long startTime = System.currentTimeMillis();

        try {
            File file = new File(filePath);
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            if (!file.exists()) file.createNewFile();

            FileWriter fw = new FileWriter(filePath, append);
            fw.write(newContent);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the text stored at the external storage root, then a fixed folder, then appPath, which
     * is the same layout writeExternalFileInternal writes to. An unreadable or missing file
     * returns "", and the parent directory is created even for a read. Content is decoded as UTF-8
     * and logged through LogUtil.
     */
    public static String readExternalTextFile(Context context, String appPath) {
        long startTime = System.currentTimeMillis();

        FileInputStream fileInputStream = null;
        String fileContent;
        try {
            String fileName = Environment.getExternalStorageDirectory().getPath() +
                    PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    PATH_SEPARATOR + appPath;

            File file = new File(fileName);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }

            if (file.canRead()) {
                fileInputStream = new FileInputStream(file);
                // The buffer size comes from file.length() cast to int, so a length above
                // Integer.MAX_VALUE wraps in the cast.
                byte[] buffer = new byte[(int) file.length()];
                fileInputStream.read(buffer);
                fileContent = new String(buffer, StandardCharsets.UTF_8);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileContent);
                return fileContent;
            } else {
                return "";
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return "";
    }

    /**
     * Formats a timestamp as the device's date format, a space, then its time format, both taken
     * from the context's locale and user settings. milliseconds counts from the epoch, as for
     * java.util.Date.
     */
    public static String formatDateTime(Context context, long milliseconds) {
        long startTime = System.currentTimeMillis();

        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(milliseconds);
        String dateStr = dateFormat.format(date);
        String timeStr = timeFormat.format(date);
        String result = dateStr + " " + timeStr;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Drops the last dot and everything after it: "a.txt" gives "a", ".profile" gives "" and
     * "a.b.c" gives "a.b". With no dot, or for null or "", the input is returned unchanged.
     */
    public static String stripExtension(final String fileName) {
        long startTime = System.currentTimeMillis();

        if (fileName != null && fileName.length() > 0) {
            int i = fileName.lastIndexOf('.');

            if (i > -1 && i < fileName.length()) {
                String result = fileName.substring(0, i);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fileName;
    }

    /**
     * Deletes filePath only if something exists there. Null, empty or whitespace-only paths and
     * missing files return false. A directory is deleted only when it is empty, since File.delete
     * refuses the others.
     */
    public static boolean deleteFileIfExists(String filePath) {
        long startTime = System.currentTimeMillis();

        boolean success = false;
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                success = file.delete();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return success;
    }

    /**
     * Creates path and any missing parents; the mkdirs result is discarded.
     */
    public static void makeDirectory(String path) {
        long startTime = System.currentTimeMillis();

        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Extracts every entry of sourceZip under destinationDirectory, creating directories as
     * needed. Entries with empty names, names containing a fixed substring, and names whose
     * resolved path falls outside the destination are skipped. Errors propagate as exceptions.
     */
    public static void unzip(String sourceZip, String destinationDirectory) throws Exception {
        long startTime = System.currentTimeMillis();

        int INPUT_BUFFER_SIZE = 1024;
        BufferedInputStream bis;

        ZipFile zipFile = new ZipFile(sourceZip);
        Enumeration<? extends ZipEntry> zipFileEntries = zipFile.entries();
        while (zipFileEntries.hasMoreElements()) {
            ZipEntry entry = zipFileEntries.nextElement();
            String currentEntry = entry.getName();
            if (TextUtils.isEmpty(currentEntry) || currentEntry.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            String filePath = destinationDirectory + File.separator + currentEntry;
            // Comparing canonical paths resolves ".." parts and symbolic links before the prefix
            // test in isInsideDirectory.
            if (!isInsideDirectory(new File(destinationDirectory + File.separator), new File(filePath))) {
                continue;
            }
            if (entry.isDirectory()) {
                File file = new File(filePath);
                if (!file.exists()) file.mkdirs();
                continue;
            }

            // The parent directory is taken from the last separator of the joined path; zip entry
            // names use '/', which is also File.separator on Android.
            int offset = filePath.lastIndexOf(File.separator);
            File file = new File(filePath.substring(0, offset));
            if (!file.exists()) file.mkdirs();

            // FileOutputStream replaces an existing file of the same name.
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(filePath));
            bis = new BufferedInputStream(zipFile.getInputStream(entry));
            byte[] buffer = new byte[INPUT_BUFFER_SIZE];
            int len = bis.read(buffer);
            while (len != -1) {
                os.write(buffer, 0, len);
                len = bis.read(buffer);
            }
            os.close();
        }
        zipFile.close();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True when target's canonical path starts with dir's canonical path plus a separator. The
     * added separator stops sibling prefixes from matching: for dir /data/out, /data/outside/x
     * fails while /data/out/x passes. An entry of ../evil resolves to /data/evil and fails, and a
     * target equal to dir itself also fails.
     */
    private static boolean isInsideDirectory(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) base += File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    /**
     * Shortcut for writeTextToFile with append set.
     */
    public static void appendTextToFile(String filePath, String newContent) {
        long startTime = System.currentTimeMillis();

        writeTextToFile(filePath, newContent, true);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True when the external storage state equals a fixed expected string.
     */
    public static boolean checkExternalStorageState() {
        long startTime = System.currentTimeMillis();

        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Copies an asset into the private directory returned by getPrivateDirFilePath and returns the
     * target path. The asset is opened before the path is resolved, so a missing asset returns
     * null and leaves any existing target alone. A failure later in the copy still returns the
     * path, possibly with partial content.
     */
    public static String copyAssetToFile(Context context, String filename) {
        long startTime = System.currentTimeMillis();

        InputStream in = null;
        FileOutputStream out = null;
        String targetPath = null;
        try {
            in = context.getAssets().open(filename);
            targetPath = getPrivateDirFilePath(context, filename);
            out = new FileOutputStream(new File(targetPath));

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return targetPath;
    }

    /**
     * Combines two bytes big-endian: {0x1f, 0x8b} gives 0x1f00 | 0x8b = 0x1f8b. Only b[1] is
     * masked, so a first byte of 0x80 or above sign-extends; for example {(byte) 0xFF, 0x00} gives
     * -256. b must hold at least two bytes.
     */
    public static int bytesToShort(byte[] b) {
        long startTime = System.currentTimeMillis();

        int result = (b[0] << 8) | (b[1] & 0xff);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reads a file into an array sized by file.length(). Opening or reading errors are printed and
     * leave the result null; only fis is closed, and it is the source of the wrapping streams.
     */
    public static byte[] readFileBytes(String filePath) {
        long startTime = System.currentTimeMillis();
        byte[] btContent = null;

        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream buff = new BufferedInputStream(dis);

            btContent = new byte[(int) file.length()];
            buff.read(btContent);

            fis.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return btContent;
    }

    /**
     * Sums sizes like getFileSize, but filterer limits which direct children of f are counted, and
     * deeper levels recurse through getFileSize with no filter. For a directory holding a.txt (100
     * bytes) and sub/b.log (50 bytes), a filter accepting only .txt names gives 100, and a filter
     * that also accepts sub gives 150. A null filter counts everything, and a null or missing f
     * gives 0.
     */
    public static long getFileSizeFiltered(File f, FilenameFilter filterer) {
        long startTime = System.currentTimeMillis();
        long ret = 0;

        if (f != null && f.exists()) {
            if (f.isDirectory()) {
                File[] files = f.listFiles(filterer);
                if (files != null) {
                    for (File aFile : files) {
                        ret += FileUtils3.getFileSize(aFile);
                    }
                }
            } else
                ret = f.length();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Turns bytes into a string, gunzipping them first when they begin with the gzip magic bytes.
     * Lines are joined with no separator, so line breaks are dropped. b needs at least two bytes;
     * other errors are printed and whatever was read so far is returned.
     */
    public static String decompressToString(byte[] b) {
        long startTime = System.currentTimeMillis();
        BufferedReader in = null;
        // 0x1f8b is the GZIP magic number
        boolean isGzip = bytesToShort(new byte[]{b[0], b[1]}) == 0x1f8b;
        StringBuilder gzipStr = new StringBuilder();
        String str;
        try {
            InputStream inputStream = new ByteArrayInputStream(b);
            if (isGzip) inputStream = new GZIPInputStream(inputStream);

            in = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

            while ((str = in.readLine()) != null) {
                gzipStr.append(str);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        str = gzipStr.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Compares s with defaultText; s must not be null, since equals is called on it.
     */
    public static boolean isNotDefaultValue(String s) {
        long startTime = System.currentTimeMillis();

        boolean result = !s.equals(defaultText);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the text after the last '/': "/a/b.txt" gives "b.txt" and "/a/" gives "". With no
     * slash the result is "" rather than the input.
     */
    public static String getFileName(String filePath) {
        long startTime = System.currentTimeMillis();
        int pos;

        pos = filePath.lastIndexOf('/');

        if (pos != -1) {
            String y = filePath.substring(pos + 1);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return y;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * new File(null) throws NullPointerException, and the catch turns it into false, as it does
     * for any other error.
     */
    public static boolean exists2(final String fileName) {
        long startTime = System.currentTimeMillis();

        boolean exists = false;
        try {
            File file = new File(fileName);
            exists = file.exists();
        } catch (Exception ignore) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return exists;
    }

    /**
     * Writes to the file at the external storage root, then a fixed folder, then relativePath,
     * creating parent directories first. Returns true once the write call has returned, and the
     * writer is closed in finally. An IOException from opening or writing gives false.
     */
    private static boolean writeExternalFileInternal(Context context, String relativePath, String newContent, boolean append, String separator) {
        long startTime = System.currentTimeMillis();

        String filePath = Environment.getExternalStorageDirectory().getPath() +
                    PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    PATH_SEPARATOR + relativePath;

        FileWriter fw = null;
        try {
            File file = new File(filePath);

            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }

            fw = new FileWriter(file, append);

            // For example, newContent "x" with separator "\n" appends "x\n"; overwriteExternalFile
            // passes an empty separator, which this branch never uses.
            String finalContent = append ? newContent + separator : newContent;

            fw.write(finalContent);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalContent);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Creates exportDirPath if it is missing, then an empty fixed-named file inside it; an
     * existing file of that name is left as is.
     */
    public static void createDirWithMarker(String exportDirPath) {
        long startTime = System.currentTimeMillis();

        File file = new File(exportDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        File markerFile = new File(exportDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!markerFile.exists()) {
            try {
                markerFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the MediaStore entry for appPath line by line, joining the lines with "\n" and
     * decoding them in the platform default charset. getOrCreateMediaUri inserts an entry when
     * none matches, so reading a new path creates one. A null URI or an IOException returns "".
     */
    private static String readMediaFileText(Context context, String appPath) {
        long startTime = System.currentTimeMillis();

        Uri fileUri = getOrCreateMediaUri(context, appPath);

        if (fileUri == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }

        if (LogUtil.isEnabled()) {
            String columnValue = queryUriColumn(context, fileUri);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + columnValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUri.toString());
        }

        InputStream inputStream = null;

        try {
            ContentResolver resolver = context.getContentResolver();
            inputStream = resolver.openInputStream(fileUri);

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder contentBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                contentBuilder.append(line).append("\n");
            }
            return contentBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Loads the icon of an APK file given only its path. getPackageArchiveInfo parses the archive,
     * and pointing sourceDir and publicSourceDir at the file lets loadIcon read the icon from it.
     * An unparsable archive or an OutOfMemoryError while loading gives null.
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        long startTime = System.currentTimeMillis();

        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);

        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;

            try {
                Drawable icon = appInfo.loadIcon(pm);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Replaces file with the contents of input and returns true on success or false on any
     * IOException. The caller owns input; it is read to its end but not closed.
     */
    public static boolean writeStreamToFile(InputStream input, File file) {
        long startTime = System.currentTimeMillis();
        FileOutputStream fos;
        try {
            if (file.exists()) file.delete();

            fos = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4 * 1024];
                int read;
                // The loop stops only at a negative count, since read returns -1 at end of stream.
                while ((read = input.read(buffer)) >= 0) {
                    fos.write(buffer, 0, read);
                }
            } finally {
                // The sync through getFD() forces the bytes to storage before close, so the data
                // is on disk when true is returned.
                fos.flush();
                try {
                    fos.getFD().sync();
                } catch (IOException e) {
                    // a failed sync does not fail the write
                }
                fos.close();
            }
        } catch (IOException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Copies bytes in 4 KiB chunks until end of stream and returns the count; neither stream is
     * closed. The count is an int, so beyond Integer.MAX_VALUE bytes it wraps negative.
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        long startTime = System.currentTimeMillis();

        byte[] buffer = new byte[4 * 1024];
        int count = 0;
        int n;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * Appends content plus lineSeparator to the external file at appPath and returns whether the
     * write went through.
     */
    public static boolean appendExternalFile(Context context, String appPath, String content, String lineSeparator) {
        long startTime = System.currentTimeMillis();

        boolean result = writeExternalFile(context, appPath, content, true, lineSeparator);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Replaces the external file at appPath with newContent; the empty separator is not written in
     * this mode.
     */
    public static boolean overwriteExternalFile(Context context, String appPath, String newContent) {
        long startTime = System.currentTimeMillis();

        boolean result = writeExternalFile(context, appPath, newContent, false, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Result of getStorageInfo; both fields are in bytes.
     */
    public static class StorageInfo {
        public long  availableBytes;
        public long  totalBytes;
    }
}
