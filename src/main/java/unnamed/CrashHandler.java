/*
 * Catches uncaught exceptions for the process and turns each one into a crash report. The report
 * gathers app, build, storage and memory details plus caller-supplied custom data into one
 * Properties map, and is written with the stack trace as a key=value file in a folder on external
 * storage. install must run first so that the previous default handler and the Context are stored.
 * uncaughtException then restores that handler and saves the report through handleException. After
 * that it either passes the crash on to the saved handler in silent mode, or logs it and restarts
 * the process through ProcessPhoenix. processPendingReports later lists the saved reports and,
 * depending on the reporting mode, starts a ReportThread (with a toast in toast mode) or posts a
 * notification that opens CrashReportDialog.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;

import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.syvetor.basis.crashreport.CrashReportDialog;
import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps one deviceInfo map that is reused and overwritten across reports, so values from an
 * earlier report stay unless a later collection replaces them.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final int MAX_LOG_FILES = 5;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String VERSION_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String VERSION_CODE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PACKAGE_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FILES_PATH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MODEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RELEASE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BOARD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BRAND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEVICE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DISPLAY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FINGERPRINT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String HOST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEVICE_MODEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PRODUCT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAGS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BUILD_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BUILD_TYPE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String USER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TOTAL_STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String AVAILABLE_STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CUSTOM_DATA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STACK_TRACE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CRASH_MARKER_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CRASH_MARKER_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String OTHER_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SESSION_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DENSITY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MAX_MEMORY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by reportSilently; no method here removes it, so once present every later report
     * file name carries REPORT_PREFIX.
     */
    public static final String FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Marks report files written after reportSilently; processPendingReports uses
     * allStartWithPrefix on this prefix to choose between background reporting and a notification.
     */
    public static final String REPORT_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_MESSAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lazily created by getInstance under the class lock; the public constructor still allows
     * separate instances with their own state.
     */
    private static CrashHandler instance;
    /**
     * Static, so one target address is shared by every instance; sendReport needs it set through
     * setReportUri before it runs.
     */
    private static Uri reportUri;
    /**
     * The handler that was the process default when install ran; restoreDefaultHandler puts it
     * back and silent mode forwards crashes to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private Properties deviceInfo = new Properties();
    /**
     * Public and reported in full: formatCustomData copies every entry into the report each time
     * handleException runs.
     */
    public Map<String, String> customData = new HashMap<>();
    private ReportingInteractionMode reportingMode = ReportingInteractionMode.SILENT;
    /**
     * Holds resource ids for toast text and notification icon, ticker, title and text;
     * Bundle.getInt returns 0 for a missing key.
     */
    private Bundle extras = new Bundle();
    /**
     * Cached after the first getReportDir call, so the app name from the config is read only once.
     */
    private String reportDir = null;
    /**
     * Both marker flags are cleared by handleException and set by saveReport; if either ends up
     * true, onCrashHandled is skipped.
     */
    private boolean hasCrashMarker = false;
    private boolean hasOtherMarker = false;

    public CrashHandler() {
    }

    /**
     * Static accessor that lets ReportThread reach the private showCrashTip.
     */
    public static void notifyCrash(CrashHandler crashHandler, Context context, String str) {
        crashHandler.showCrashTip(context, str);
    }

    /**
     * Free blocks times block size on the data partition, for example 1000 free blocks of 4096
     * bytes give 4096000 bytes.
     */
    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        return statFs.getAvailableBlocks() * blockSize;
    }

    /**
     * Adds three fixed form fields to the given map, then posts every entry as a form to
     * reportUri.
     */
    private static void sendReport(Context context, Properties properties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL url = new URL(reportUri.toString());
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
        FormPoster.postForm(properties, url);
    }

    /**
     * Static setter used by ReportThread.ensureContext; returns the same context so the caller can
     * use it directly.
     */
    public static Context setContext(CrashHandler crashHandler, Context context) {
        crashHandler.context = context;
        return context;
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public static Context getContext(CrashHandler crashHandler) {
        return crashHandler.context;
    }

    /**
     * Fills deviceInfo key by key; if any step throws, the error is logged and the remaining keys
     * are left as they were from the previous report.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                String str = packageInfo.versionName;
                Properties properties = this.deviceInfo;
                String str2 = VERSION_NAME_KEY;
                // A missing versionName is replaced by a fixed fallback, because Properties
                // rejects null values.
                if (str == null) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                properties.put(str2, str);
                this.deviceInfo.put(VERSION_CODE_KEY, "" + packageInfo.versionCode);
            } else {
                this.deviceInfo.put(PACKAGE_NAME_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs after both branches, so the package-name entry always ends up as the real
            // package name.
            this.deviceInfo.put(PACKAGE_NAME_KEY, context.getPackageName());
            this.deviceInfo.put(MODEL_KEY, Build.MODEL);
            this.deviceInfo.put(RELEASE_KEY, Build.VERSION.RELEASE);
            this.deviceInfo.put(BOARD_KEY, Build.BOARD);
            this.deviceInfo.put(BRAND_KEY, Build.BRAND);
            this.deviceInfo.put(DEVICE_KEY, Build.DEVICE);
            this.deviceInfo.put(DISPLAY_KEY, Build.DISPLAY);
            this.deviceInfo.put(FINGERPRINT_KEY, Build.FINGERPRINT);
            this.deviceInfo.put(HOST_KEY, Build.HOST);
            this.deviceInfo.put(ID_KEY, Build.ID);
            this.deviceInfo.put(DEVICE_MODEL_KEY, Build.MODEL);
            // The version code from AppUtils2 is appended to Build.PRODUCT with two fixed
            // separators rather than stored under its own key.
            int versionCode = AppUtils2.getVersionCode(context, context.getPackageName());
            this.deviceInfo.put(PRODUCT_KEY, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode);
            this.deviceInfo.put(TAGS_KEY, Build.TAGS);
            this.deviceInfo.put(BUILD_TIME_KEY, "" + Build.TIME);
            this.deviceInfo.put(BUILD_TYPE_KEY, Build.TYPE);
            this.deviceInfo.put(USER_KEY, Build.USER);
            this.deviceInfo.put(TOTAL_STORAGE_KEY, "" + getTotalStorage());
            this.deviceInfo.put(AVAILABLE_STORAGE_KEY, "" + getAvailableStorage());
            this.deviceInfo.put(FILES_PATH_KEY, context.getFilesDir().getAbsolutePath());
            // Built from the context field rather than the method's parameter; a null description
            // is replaced by a fixed fallback value.
            String strDescribeMemory = new MemoryInfoReporter(this.context).describeMemory();
            if (strDescribeMemory != null) {
                this.deviceInfo.put(SESSION_ID_KEY, strDescribeMemory);
            } else {
                this.deviceInfo.put(SESSION_ID_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.deviceInfo.put(DENSITY_KEY, String.valueOf(context.getResources().getDisplayMetrics().density));
            // maxMemory is in bytes and is divided twice by 1024 to get megabytes, for example
            // 268435456 bytes gives 256, followed by a fixed unit text.
            this.deviceInfo.put(MAX_MEMORY_KEY, Integer.toString((int) ((Runtime.getRuntime().maxMemory() / 1024) / 1024)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Concatenates each entry as key, a fixed separator, value and a newline; an empty map yields
     * an empty string, and the order follows HashMap iteration.
     */
    private String formatCustomData() {
        String str = "";
        for (Map.Entry<String, String> entry : this.customData.entrySet()) {
            str = str + entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue() + "\n";
        }
        return str;
    }

    /**
     * Calls two FileUtils4 helpers on the given path and ignores their results. It then shows the
     * crash tip toast from a new thread, using the context field rather than the parameter.
     */
    private void showCrashTip(final Context context, String str) {
        FileUtils4.readFileToString(str);
        FileUtils4.getLastSegment(str);
        new Thread() {
            @Override
            public void run() {
                // A Toast needs a thread with a Looper; Looper.loop then keeps this thread
                // processing messages so the toast can be shown.
                Looper.prepare();
                ToastHelper.makeText(CrashHandler.getContext(CrashHandler.this), R.string.crash_tip, 1).show();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Writes the current deviceInfo as one report file and returns its full path, or null if
     * anything fails. It expects handleException to have stored the stack trace already, since the
     * trace is read and inspected here.
     */
    private String saveReport() {
        String str;
        try {
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis = System.currentTimeMillis();
            if (this.deviceInfo.getProperty(FLAG_KEY) != null) {
                str = REPORT_PREFIX;
            } else {
                str = "";
            }
            // Name is report folder, optional REPORT_PREFIX, a fixed separator, the current time
            // in milliseconds and REPORT_SUFFIX.
            String str2 = getReportDir() + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + jCurrentTimeMillis + REPORT_SUFFIX;
            File file = new File(str2);
            // Opened in append mode, so a second report saved in the same millisecond is added to
            // the same file.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            AppLog.infoWith(TAG, str2, this);
            String property = this.deviceInfo.getProperty(STACK_TRACE_KEY);
            // Remember whether the stack trace carries one of the known markers
            if (property.contains(CRASH_MARKER_A) && property.contains(CRASH_MARKER_B)) {
                this.hasCrashMarker = true;
            } else if (property.contains(OTHER_MARKER)) {
                this.hasOtherMarker = true;
            }
            // replaceAll treats its first argument as a regular expression; the rewritten trace
            // replaces the stored one, so the map itself is changed.
            String strReplaceAll = property.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            this.deviceInfo.setProperty(STACK_TRACE_KEY, strReplaceAll);
            writeProperties(fileOutputStream, this.deviceInfo);
            fileOutputStream.flush();
            fileOutputStream.close();
            return str2;
        } catch (Exception e) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    /**
     * Total blocks times block size on the data partition, for example 2000 blocks of 4096 bytes
     * give 8192000 bytes.
     */
    public static long getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        return statFs.getBlockCount() * blockSize;
    }

    /**
     * Builds the path from the external storage directory, fixed path parts and the configured app
     * name. It creates the folder if it is missing and ignores the result of mkdirs.
     */
    private String getReportDir() {
        if (this.reportDir == null) {
            this.reportDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            this.reportDir += ApplicationProvider.getInstance().getConfig().getAppName();
            this.reportDir += StringDecoder.decode(new byte[]{}, new byte[]{});
            this.reportDir += StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(this.reportDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return this.reportDir;
    }

    /**
     * Static accessor used by the anonymous toast thread in handleException.
     */
    public static Bundle getExtras(CrashHandler crashHandler) {
        return crashHandler.extras;
    }

    /**
     * Does nothing before install, since defaultHandler is only set there.
     */
    public void restoreDefaultHandler() {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
    }

    /**
     * Returns null when no context has been set. Otherwise it returns bare file names, not full
     * paths, of files in the report folder whose names end with a fixed suffix; File.list itself
     * returns null if the folder cannot be read.
     */
    public String[] listReportFiles() {
        Context context = this.context;
        if (context == null) {
            return null;
        }
        File reportFolder = new File(getReportDir());
        return reportFolder.list(new FilenameFilter() {
            @Override
            public boolean accept(File file, String str) {
                if (str != null) {
                    return str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
    }

    /**
     * Writes a fixed header, the current date and a line separator, then one key=value line per
     * entry with no escaping. The separator comes from a system property, with "\n" as the
     * fallback.
     */
    public synchronized void writeProperties(OutputStream outputStream, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (property == null) {
            property = "\n";
        }
        StringBuilder sb = new StringBuilder(200);
        // The writer is flushed but not closed, so the caller still owns and must close the
        // stream, as saveReport does.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputStreamWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputStreamWriter.write(new Date().toString());
        outputStreamWriter.write(property);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            // Keys and values are cast to String, so a non-String entry would throw
            // ClassCastException.
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
            sb.append(property);
            outputStreamWriter.write(sb.toString());
            sb.setLength(0);
        }
        outputStreamWriter.flush();
    }

    /**
     * The previous default must be read before this handler replaces it; otherwise
     * restoreDefaultHandler and silent mode would have nothing to fall back to.
     */
    public void install(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    public void setReportingMode(ReportingInteractionMode reportingInteractionMode) {
        this.reportingMode = reportingInteractionMode;
    }

    /**
     * Decides what to do with saved reports. Silent and toast mode, or notification mode where
     * every file is prefixed, start a ReportThread, and toast mode also shows a toast. In
     * notification mode with any unprefixed file, for example names "a" and PREFIX+"b", a
     * notification is posted instead. Any other mode does nothing here.
     */
    public void processPendingReports() {
        String[] strArrListReportFiles = listReportFiles();
        // Also covers a null list from listReportFiles, which happens before a context exists.
        if (strArrListReportFiles == null || strArrListReportFiles.length <= 0) {
            return;
        }
        boolean zAllStartWithPrefix = allStartWithPrefix(strArrListReportFiles);
        ReportingInteractionMode reportingInteractionMode = this.reportingMode;
        if (reportingInteractionMode == ReportingInteractionMode.SILENT || reportingInteractionMode == ReportingInteractionMode.TOAST || (reportingInteractionMode == ReportingInteractionMode.NOTIFICATION && zAllStartWithPrefix)) {
            if (reportingInteractionMode == ReportingInteractionMode.TOAST) {
                ToastHelper.makeText(this.context, this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})), 1).show();
            }
            new ReportThread().start();
            return;
        }
        if (reportingInteractionMode == ReportingInteractionMode.NOTIFICATION) {
            // Uses the last name in File.list order, which the file system does not define; the
            // shared instance is used even if this one is a separate object.
            getInstance().showCrashNotification(strArrListReportFiles[strArrListReportFiles.length - 1]);
        }
    }

    /**
     * Posts a single notification with id 1008, cancelling any earlier one first so only one
     * shows. The extras must hold valid string resource ids for ticker, title and text, since
     * getText with the default id 0 throws. The icon falls back to the platform error icon when
     * its key is absent.
     */
    public void showCrashNotification(String str) {
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int i = this.extras.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : android.R.drawable.stat_notify_error;
        CharSequence text = this.context.getText(this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long jCurrentTimeMillis = System.currentTimeMillis();
        CharSequence text2 = this.context.getText(this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        CharSequence text3 = this.context.getText(this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        notificationManager.cancel(1008);
        Intent intent = new Intent(this.context, (Class<?>) CrashReportDialog.class);
        // The tapped notification opens CrashReportDialog with the report file name in this extra.
        intent.putExtra(EXTRA_MESSAGE_KEY, str);
        AppLog.infoWith(TAG, str, this);
        // The PushAutoTrackHelper calls receive the same arguments as the real PendingIntent and
        // notify calls around them.
        PushAutoTrackHelper.hookIntentGetActivity(this.context, 0, intent, 134217728);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases.
        PendingIntent activity = PendingIntent.getActivity(this.context, 0, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(activity, this.context, 0, intent, 134217728);
        NotificationCompat.Builder builderSetContentIntent = new NotificationCompat.Builder(this.context, AppUtils2.notificationChannel(this.context, notificationManager)).setSmallIcon(i).setContentTitle(text2).setContentText(text3).setContentIntent(activity);
        builderSetContentIntent.setWhen(jCurrentTimeMillis).setTicker(text);
        Notification notificationBuild = builderSetContentIntent.build();
        notificationManager.notify(1008, notificationBuild);
        PushAutoTrackHelper.onNotify(notificationManager, 1008, notificationBuild);
    }

    /**
     * Resolves each listed name against the report folder and deletes it, ignoring whether each
     * delete succeeds.
     */
    public void deleteReportFiles() {
        String[] strArrListReportFiles = listReportFiles();
        if (strArrListReportFiles != null) {
            for (String str : strArrListReportFiles) {
                new File(getReportDir(), str).delete();
            }
        }
    }

    /**
     * Synchronized on this instance, but the field it writes is static and shared.
     */
    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public void putCustomData(String str, String str2) {
        this.customData.put(str, str2);
    }

    public void reportException(Throwable th) {
        handleException(th, this.reportingMode);
    }

    /**
     * Returns true for an empty array; processPendingReports only calls it after ruling that out.
     */
    public boolean allStartWithPrefix(String[] strArr) {
        for (String str : strArr) {
            if (!str.startsWith(REPORT_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * FLAG_KEY stays in deviceInfo afterwards, so this and every later report file is prefixed.
     */
    public void reportSilently(Throwable th) {
        this.deviceInfo.put(FLAG_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleException(th, ReportingInteractionMode.SILENT);
    }

    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    /**
     * A null mode falls back to reportingMode, and a null throwable is replaced by a placeholder
     * exception. The toast thread starts before any collection, then device info, custom data and
     * the stack trace are stored and saved.
     */
    public void handleException(Throwable th, ReportingInteractionMode reportingInteractionMode) {
        if (reportingInteractionMode == null) {
            reportingInteractionMode = this.reportingMode;
        }
        if (th == null) {
            th = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (reportingInteractionMode == ReportingInteractionMode.TOAST) {
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    ToastHelper.makeText(CrashHandler.getContext(CrashHandler.this), CrashHandler.getExtras(CrashHandler.this).getInt(StringDecoder.decode(new byte[]{}, new byte[]{})), 1).show();
                    Looper.loop();
                }
            }.start();
        }
        collectDeviceInfo(this.context);
        this.deviceInfo.put(CUSTOM_DATA_KEY, formatCustomData());
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // PrintWriter.append writes "null" when the message is null, so the trace text always
        // starts with something.
        printWriter.append(th.getMessage());
        th.printStackTrace(printWriter);
        AppLog.stackTraceOf(th);
        // After the main trace, the trace of each cause is printed in turn until getCause returns
        // null.
        for (Throwable cause = th.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        this.deviceInfo.put(STACK_TRACE_KEY, stringWriter.toString());
        printWriter.close();
        // Cleared right before saveReport so the flags only reflect the report being saved now.
        this.hasCrashMarker = false;
        this.hasOtherMarker = false;
        String strSaveReport = saveReport();
        AppLog.infoWith(TAG, strSaveReport, this);
        // onCrashHandled runs only when saveReport found no marker and the mode is silent or
        // toast; it always receives a null string.
        if (!this.hasCrashMarker && !this.hasOtherMarker && (reportingInteractionMode == ReportingInteractionMode.SILENT || reportingInteractionMode == ReportingInteractionMode.TOAST)) {
            onCrashHandled(this.context, null);
        }
    }

    /**
     * Restores the old default handler first, so a crash thrown later goes there instead of back
     * here. Any exception from reporting is swallowed so the fallback below still runs.
     */
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable th) {
        try {
            restoreDefaultHandler();
            reportException(th);
        } catch (Exception unused) {
        }
        if (this.reportingMode == ReportingInteractionMode.TOAST) {
            try {
                // In toast mode, waits 4000 ms so the toast thread can show its message before the
                // process is restarted.
                Thread.sleep(4000L);
            } catch (InterruptedException e) {
                AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
        }
        if (this.reportingMode == ReportingInteractionMode.SILENT) {
            // Silent mode hands the crash to the previous default handler, which must have existed
            // when install ran.
            this.defaultHandler.uncaughtException(thread, th);
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Outside silent mode the crash is logged and the process is restarted
        boolean labelFound;
        // The inner catch handles only a missing package and records that in labelFound. Any other
        // Throwable while loading the label or logging reaches the outer catch, which logs the
        // process id, restarts the process and rethrows.
        try {
            try {
                CharSequence label = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 0).loadLabel(this.context.getPackageManager());
                AppLog.error(TAG, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + th.getMessage(), th);
                labelFound = true;
            } catch (PackageManager.NameNotFoundException e2) {
                AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e2);
                labelFound = false;
            }
        } catch (Throwable th2) {
            AppLog.infoWith(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
            ProcessPhoenix.triggerRebirth(this.context);
            throw th2;
        }
        // Either way a message with the process id is logged, and then ProcessPhoenix starts a
        // fresh process for the app.
        if (labelFound) {
            AppLog.infoWith(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
        } else {
            AppLog.infoWith(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
        }
        ProcessPhoenix.triggerRebirth(this.context);
    }

    /**
     * Inner thread bound to its CrashHandler. run shows the crash tip for fileName, which stays
     * null unless setFileName is called before start; any exception is only logged.
     */
    public final class ReportThread extends Thread {
        private String directory = null;
        private String fileName = null;

        /**
         * Sets the outer handler's context only when none is set yet, so an existing context is
         * never replaced.
         */
        public void ensureContext(Context context) {
            if (CrashHandler.getContext(CrashHandler.this) == null) {
                CrashHandler.setContext(CrashHandler.this, context);
            }
        }

        public void setDirectory(String str) {
            this.directory = str;
        }

        public void setFileName(String str) {
            this.fileName = str;
        }

        @Override
        public void run() {
            try {
                CrashHandler crashHandler = CrashHandler.this;
                CrashHandler.notifyCrash(crashHandler, CrashHandler.getContext(crashHandler), this.fileName);
            } catch (Exception e) {
                AppLog.errorWith(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }

    /**
     * Empty hook called by handleException after a report is saved; a subclass can override it.
     */
    public void onCrashHandled(Context context, String str) {
    }
}
