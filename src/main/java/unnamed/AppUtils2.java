/*
 * Static helpers for Android app and package chores: launching apps and activities, posting a
 * short-lived notification, reading the version, label and icon of installed packages, and
 * checking APK archives. Others ask ActivityManager about tasks, foreground state and the name of
 * the current process. The methods keep no state and are independent except that showNotification
 * uses notificationChannel and getProcessName falls back on getProcessNameReflect. Many catch
 * exceptions and return a default such as false, 0, null or "" instead of throwing. System
 * services are looked up by decoded names and cast to the manager type each method expects.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {

    /**
     * Any exception while resolving or starting the launch intent is printed and turned into
     * false; otherwise the result is true.
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean isSuccess = true;
        try {
            final PackageManager packageManager = context.getPackageManager();
            context.startActivity(packageManager.getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * The app's notification channel, created where Android 8+ needs one; returns its id.
     */
    static String notificationChannel(Context context, NotificationManager notificationManager) {
        // The channel id is the package name on every version; below Android 8 nothing is created
        // and the id is only passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(context.getPackageName(), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        return context.getPackageName();
    }

    /**
     * Shows a notification and removes it again after two seconds.
     */
    public static void showNotification(@DrawableRes int icon, Context context, String title, String content) {
        // Any exception while building or posting is swallowed without logging, so a caller cannot
        // tell whether anything was shown.
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // notificationChannel runs first, so on Android 8+ the channel exists before the
            // notification is posted to it.
            final Notification notification = new NotificationCompat.Builder(context, notificationChannel(context, notificationManager))
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // The app name serves as the tag; tag plus id 65670 identify this notification, and
            // the cancel below must use the same pair to remove it.
            String className = context.getString(R.string.app_name);
            int id = 65670;
            notificationManager.notify(className, id, notification);
            // PushAutoTrackHelper is given the same manager, tag, id and notification as the
            // notify call.
            PushAutoTrackHelper.onNotify(notificationManager, className, id, notification);
            // A plain background thread waits 2000 ms and then cancels by the same tag and id; if
            // the user dismissed the notification earlier, the cancel finds nothing, and an
            // interruption only cuts the wait short.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * @param context     上下文
     * @param packageName 应用包名
     * @return
     */
    public static int getVersionCode(Context context, String packageName) {
        // Stays 0 when the package is missing or the lookup fails, so 0 also means not found.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Scans up to 50 tasks and moves the first one whose top activity belongs to this package to
     * the front; if none matches, nothing happens. Since Android 5, getRunningTasks lists only the
     * caller's own tasks, and moveTaskToFront needs the REORDER_TASKS permission.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }

    /**
     * Null when the package is missing or any step of the lookup throws.
     */
    public static String getAppLabel(Context context, String packageName) {
        String label = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            label = packageManager.getApplicationInfo(packageName,
                    0).loadLabel(packageManager).toString();
        } catch (Exception e) {
        }
        return label;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK for non-Activity contexts, which need it to start an activity;
     * the caller's intent is changed in place.
     */
    public static boolean startActivitySafe(Context context, Intent intent) {
        boolean isSuccess = true;
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Returns the top activity class of the first of up to 10 tasks whose top or base activity is
     * from this package.
     */
    public static String getTopActivityClass(Context context) {
        String topActivityClassName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(10);
        String mPackageName = context.getPackageName();
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            // If no task matches, position stays 0 and the first task's top class is returned,
            // e.g. another app's; the result is null only for a null or empty list.
            int position = 0;
            for (int i = 0, size = runningTaskInfos.size(); i < size; i++) {
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(i);
                if (runningTaskInfo.topActivity.getPackageName().equals(mPackageName)
                        || runningTaskInfo.baseActivity.getPackageName().equals(mPackageName)) {
                    position = i;
                    break;
                }
            }
            topActivityClassName = runningTaskInfos.get(position).topActivity.getClassName();
        }
        return topActivityClassName;
    }

    /**
     * True only when the process with this app's main process name has foreground importance;
     * another process of the same app does not count.
     */
    public static boolean isAppInForeground(Context context) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        for (int i = 0, size = procInfos.size(); i < size; i++) {
            if (procInfos.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && procInfos.get(i).processName.equals(context.getApplicationInfo().processName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable icon = null;
        // Returns null before any lookup for a null context or an empty package name; a lookup
        // failure also gives null.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return icon;
        }

        final PackageManager packageManager = context.getPackageManager();
        try {
            icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
        } catch (Exception e) {
        }

        return icon;
    }

    /**
     * Tries the sources in turn: Application.getProcessName() on API 28+, then a file read, then
     * ActivityManager's processes matched by pid.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            // The path is two decoded parts with the pid between them; a missing file or a null
            // first line throws into the catch, which moves on to the next source.
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppList = am.getRunningAppProcesses();
        // The reflective route is used only when the process list is null; a list without this pid
        // yields null.
        if (runningAppList != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningAppList) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } else {
            return getProcessNameReflect();
        }

        return null;
    }

    /**
     * Loads a class by decoded name without initializing it, then invokes a static no-argument
     * method by decoded name; any Throwable, or a non-String result, gives null.
     */
    public static String getProcessNameReflect() {
        String curProcessName = null;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object obj = declaredMethod.invoke(null);
            if (obj instanceof String) {
                curProcessName = (String) obj;
            }
        } catch (Throwable e) {
        }
        return curProcessName;
    }

    /**
     * An unknown package makes getPackageInfo throw NameNotFoundException, which is caught and
     * leaves pInfo null, giving false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if (pInfo != null) {
            return true;
        }

        return false;
    }

    /**
     * Boxed but never null: true only when the archive parses and its application package name is
     * non-empty; any failure leaves packageName "" and so gives false.
     */
    public static Boolean isApkValid(Context context, String apkPath) {
        String packageName = "";
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (pkgInfo != null) {
                packageName = pkgInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * Same 50-task scan as bringAppToFront, but it only reports whether a matching task exists.
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param context     应用上下文
     * @param packageName 应用包名
     * @return APP版本名称
     */
    public static String getVersionName(Context context, String packageName) {
        // Starts as "", so a failed lookup yields "" rather than null; a package that declares no
        // version name can still give null.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
