/*
 * Writes crash reports to timestamped text files on device storage. uploadLog registers a crash
 * callback with CrashReportUtil, and when DebugConfig is enabled at crash time that callback
 * formats the error. On Android Q and later it writes through MediaStore into Downloads; on older
 * versions it writes straight into external storage. The writer is a single instance held by a
 * lazy holder class, each write creates a file named from the current millisecond, and every
 * storage failure is swallowed.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class FileLogWriter {
    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * SingletonHolder creates INSTANCE when it is first loaded, and the JVM's class initialisation
     * makes concurrent first calls get the same object.
     */
    public static FileLogWriter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Forwards to the private writer so that the crash callback can reach it through a plain
     * static call.
     */
    public static void writeLegacy(FileLogWriter instance, String log) {
        instance.writeToExternalStorage(log);
    }

    /**
     * A null message writes nothing. Otherwise it writes a fixed header, the current Date, a line
     * separator and the message, then flushes. The writer is not closed here, so the caller still
     * owns and closes the stream.
     */
    private void writeLog(OutputStream outputStream, String msg) throws IOException {
        if (msg == null) {
            return;
        }

        String newLine = System.getProperty(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // If the system property is missing, "\n" is used so the header and message stay on
        // separate lines.
        if (newLine == null) {
            newLine = "\n";
        }

        // The charset is given by name. An unknown name throws UnsupportedEncodingException, which
        // reaches the caller as an IOException.
        OutputStreamWriter writer = new OutputStreamWriter(outputStream,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        writer.write(new Date().toString());
        writer.write(newLine);
        writer.write(msg);
        writer.flush();
    }

    public static class SingletonHolder {
        private static final FileLogWriter INSTANCE = new FileLogWriter();

        private SingletonHolder() {
        }

        public static FileLogWriter getInstance() {
            return INSTANCE;
        }
    }

    public static void writeMediaStore(FileLogWriter instance, String log) {
        instance.writeToDownloads(log);
    }

    private void writeToExternalStorage(String log) {
        try {
            // The path is external storage root / build type / fixed folder / prefix + millis +
            // suffix. The millisecond stamp gives each call its own file, so append mode only
            // matters for two writes within the same millisecond.
            String sdPath = Environment.getExternalStorageDirectory() + File.separator
                    + AdConfig5.BUILD_TYPE + File.separator
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + File.separator
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + System.currentTimeMillis()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            File file = new File(sdPath);
            // The blankj FileUtils call creates any missing parent directories and the file itself
            // before it is opened.
            FileUtils.createOrExistsFile(file);
            FileOutputStream outputStream = new FileOutputStream(file, true);
            // replaceAll treats its first argument as a regular expression, and each match becomes
            // a real newline.
            String msg = log.replaceAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "\n");
            writeLog(outputStream, msg);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
        }
    }

    /**
     * This runs only on Android Q and later, where the file is placed under Downloads through
     * MediaStore's relative path instead of a raw file path.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String log) {
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator
                + AdConfig5.BUILD_TYPE + File.separator
                + StringDecoder.decode(new byte[]{},
                new byte[]{});
        String filename = StringDecoder.decode(new byte[]{},
                new byte[]{})
                + System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{},
                new byte[]{});
        String title = filename;

        try {
            Uri uri = MediaStoreHelper.findOrInsertDownload(
                    filename,
                    title,
                    relativePath,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );

            // A null Uri from the helper means nothing is written and no error is raised.
            if (uri != null) {
                ContentResolver resolver = SdkBootstrap2.getApplication().getContentResolver();
                OutputStream out = resolver.openOutputStream(uri);
                // Unlike the legacy path, the charset here is always UTF-8 and the separator is
                // always "\n". Closing the writer in finally flushes the buffer and closes the
                // resolver's stream.
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(out),
                        StandardCharsets.UTF_8);

                try {
                    writer.write(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(log);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Initialises crash reporting with the app id, Android ID, device model, app version, channel
     * and debug flag. Local files are written only when DebugConfig is enabled at the moment of
     * the crash. The callback always returns null.
     */
    public void uploadLog(String sdk_appid, String sdk_app_version, String mChannel) {
        CrashReportUtil.initCrashReport(SdkBootstrap2.getApplication(), sdk_appid,
                DeviceInfoUtils.getAndroidId(SdkBootstrap2.getApplication()),
                Build.MODEL,
                sdk_app_version,
                mChannel,
                DebugConfig.isEnabled(),
                new CrashReportUtil.CrashCallback() {
                    @Override
                    public Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack) {
                        if (DebugConfig.isEnabled()) {
                            String msg = errorType + "\n" + errorMessage + "\n" + errorStack + "\n";
                            // The SDK level decides the storage route: MediaStore from Q upward,
                            // direct file access below.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                FileLogWriter.writeMediaStore(FileLogWriter.this, msg);
                            } else {
                                FileLogWriter.writeLegacy(FileLogWriter.this, msg);
                            }
                        }
                        return null;
                    }
                });
    }
}
