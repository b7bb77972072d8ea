/*
 * Sets up the Bugly CrashReport SDK and wraps its test, reporting and app-info helpers.
 * initCrashReport builds a UserStrategy from the given device and channel values and routes crash
 * callbacks to the caller's CrashCallback. It also reads the app id from manifest meta-data.
 * readProcessName supplies the process name that decides whether this process uploads.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportUtil {

    /**
     * Implemented by callers to return extra key-value data that is attached to a crash report.
     */
    public interface CrashCallback {
        Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack);
    }

    public static void initCrashReport(Context context, String channel, String deviceId, String deviceOs, String deviceVersion, String deviceName, boolean isDebugMode, final CrashCallback callback) {
        try {
            String packageName = context.getPackageName();
            String mProcessName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads only from the main process, meaning when the name equals the package name,
            // or when the name could not be read (null).
            strategy.setUploadProcess(mProcessName == null || mProcessName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceOs);
            strategy.setAppChannel(channel);
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceVersion, deviceName));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return callback.onCrashHandleStart2(crashType, errorType, errorMessage, errorStack);
                }
            });
            // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled. If
            // the app has no meta-data, metaData is null and the resulting exception lands in the
            // catch below.
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), isDebugMode, strategy);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Returns the trimmed first line of a file whose path is built around pid. Returns null if the
     * file is empty or any Throwable occurs while opening or reading it. A failed close after a
     * good read is printed, and the name is still returned.
     */
    public static String readProcessName(int pid) {
        BufferedReader bufferedReader = null;
        String processName;
        try {
            bufferedReader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String readLine = bufferedReader.readLine();
            processName = !TextUtils.isEmpty(readLine) ? readLine.trim() : readLine;
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
        try {
            bufferedReader.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return processName;
    }

    /**
     * Each trigger deliberately crashes the app through the SDK's test hooks, to check that
     * reports arrive.
     */
    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * Sends a caught throwable as a report without crashing the app.
     */
    public static void reportException(Throwable th) {
        CrashReport.postCatchedException(th);
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Gives null when the package manager returns no info but "" when the package is not
            // found, so callers must check both.
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
