/*
 * Static helpers that query installed apps through PackageManager and launch Intents: resolving
 * and starting activities, opening settings screens, building and starting an APK install intent,
 * and reading labels, icons, versions, install time and the current process name. Many methods
 * return null, an empty string, 0 or false instead of throwing when an argument is null or a
 * lookup fails, and several intent starters go through startActivitySafely, which turns a failed
 * start into false. The only shared state is cachedFirstInstallTime, filled by the first
 * successful getFirstInstallTime call. Each method times itself with System.currentTimeMillis and
 * prints the elapsed milliseconds only when they exceed a fixed threshold; that check never
 * changes what is returned. getProcessName tries several sources in a fixed order and can end in
 * readStaticString.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils3 {
    /**
     * Cache of this app's first install time in milliseconds since the epoch, where 0 means not
     * loaded yet; because it is only written after a successful lookup, a failed lookup leaves it
     * at 0 and the next call queries again.
     */
    private static long cachedFirstInstallTime = 0L;

    /**
     * Builds an Intent from a StringDecoder action and a parsed StringDecoder URI and reports
     * whether any activity can handle it; there is no null guard, so a null context throws
     * NullPointerException from getPackageManager.
     */
    public static boolean hasViewHandler(Context context) {
        long startTime = System.currentTimeMillis();
        Uri test = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                test
        );

        // resolveActivity returns the component the system would choose, or null when nothing
        // matches, so b is true only when at least one installed activity handles the intent.
        boolean b = intent.resolveActivity(context.getPackageManager()) != null;
        // Elapsed wall-clock milliseconds since entry; this measure-and-print step is repeated
        // before every return in the class and has no effect on the result.
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Compares the current external storage state, ignoring case, with a string from
     * StringDecoder; on a match it returns the storage root path, otherwise null, so callers must
     * handle null.
     */
    public static String getExternalStorageDir() {
        long startTime = System.currentTimeMillis();
        if (
                Environment.getExternalStorageState()
                        .equalsIgnoreCase(
                                StringDecoder.decode(new byte[]{}, new byte[]{}
                                )
                        )
        ) {
            // File.toString returns the path string, so this is the absolute root path as a plain
            // String.
            String s = Environment.getExternalStorageDirectory().toString();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null when either argument is null; otherwise loadIcon asks the package manager for
     * the application's icon drawable.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && applicationInfo != null) {
            Drawable drawable = applicationInfo
                    .loadIcon(context.getPackageManager());
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Null comes back both for null arguments and when getLaunchIntentForPackage finds no launcher
     * entry for the package, so callers cannot tell the two cases apart.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName != null && context != null) {
            Intent launchIntentForPackage = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return launchIntentForPackage;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Opens a settings screen for this app by trying two URIs in order: a StringDecoder prefix
     * plus the own package name, and only if nothing resolves it, a second StringDecoder prefix
     * plus the package name on the same intent. If neither resolves, nothing starts and nothing is
     * reported, since the method returns void.
     */
    public static void openAppSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}
                )
        );
        intent.setData(uri);
        // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
        // the context is not an Activity.
        intent.setFlags(268435456);
        // Checking resolveActivity first avoids starting an unresolved intent; startActivitySafely
        // still catches any exception the start itself throws.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Only the data URI changes for the second attempt; the action set when the intent was
            // built is kept, and setFlags just reapplies the same flag.
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + context.getPackageName());
            intent.setData(uri);
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for null arguments; for an unknown package getPackageInfo throws
     * NameNotFoundException, which is swallowed so packageInfo stays null and the result is false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception ignored) {
            }
            boolean b = packageInfo != null;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null for a null context, otherwise the names of packages whose ApplicationInfo lacks
     * FLAG_SYSTEM, in the order getInstalledPackages gives them; the list can be empty but is then
     * never null.
     */
    public static List<String> getNonSystemPackages(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PackageInfo> installedPackages = context.getPackageManager()
                .getInstalledPackages(0);
        List<String> result = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            // Bit test on the flags word: when the FLAG_SYSTEM bit is set the AND is nonzero and
            // the package is skipped; when it is clear the AND is 0 and the name is added.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(packageInfo.packageName);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the cached value when nonzero; otherwise reads this app's own PackageInfo, logs its
     * first install and last update times, caches the first install time and returns it. On
     * failure the stack trace is printed and 0 is returned. A null context throws only when the
     * cache is still empty, since the cached path never touches it.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedFirstInstallTime != 0L) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedFirstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0
            );
            long firstInstallTime = packageInfo.firstInstallTime;

            // lastUpdateTime is read only to appear in the debug log line below.
            long l = packageInfo.lastUpdateTime;
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
            // The cache is written only here, after the lookup succeeded, so a thrown exception
            // leaves it at 0.
            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // l1 is the freshly cached time on success, or 0 when the lookup threw and the cache was
        // still empty.
        long l1 = cachedFirstInstallTime;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l1;
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package; that, and a
     * NullPointerException from a null context, are both inside the try, so either yields an empty
     * label instead of propagating.
     */
    public static String getAppLabel(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String label;
        try {
            PackageManager packageManager = context.getPackageManager();
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            label = "";
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Finds the name of the current process by falling back through sources in order:
     * Application.getProcessName on API 28 and above, then the first line of a file whose path is
     * built from StringDecoder parts around the pid, then the ActivityManager process list matched
     * by pid, and finally readStaticString. An empty result from the first two moves on to the
     * next source.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28, so the version check must come
        // before the call.
        if (Build.VERSION.SDK_INT >= 28) {
            String string = Application.getProcessName();
            if (!TextUtils.isEmpty(string)) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1703229235339L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return string;
            }
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(
                    new FileReader(
                            new File(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            )
                    )
            );
            // readLine returns null at end of file, and trim on null throws NullPointerException,
            // which the catch below turns into a move to the next source; trim also strips
            // trailing characters up to U+0020, including NUL padding.
            String string = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(string)) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1703229235339L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return string;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Third source: the running-process list, matched on this process's pid.
        int myPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        // A non-null list without a matching pid returns null here and does not reach
        // readStaticString; only a null list falls through to it.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo running : runningAppProcesses) {
                if (running.pid == myPid) {
                    String processName = running.processName;
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1703229235339L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processName;
                }
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String result = readStaticString();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Invokes a hidden static method by reflection and returns its result if it is a String
    public static String readStaticString() {
        // Stays null when class loading, method lookup or invoke throws (any Throwable is caught)
        // or when the invoked method returns something other than a String.
        String processName = null;
        long startTime = System.currentTimeMillis();
        try {
            // Passing false to Class.forName loads the class without running its static
            // initializers.
            Class<?> aClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = aClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets a non-public method be invoked; invoke receives null as the
            // target because the method is static.
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable ignored) {

        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * Returns true when startActivity returns normally and false for any Exception, such as
     * ActivityNotFoundException or SecurityException; Errors are not caught and propagate.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns an Intent, even for bad input: the flags are set before the checks, so for a
     * null context or a missing or non-regular file the caller gets an intent with flags but no
     * data. A null apkFile with a non-null context throws NullPointerException at exists.
     */
    public static Intent createInstallIntent(Context context, File apkFile) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
        );
        if (
                context == null ||
                        !apkFile.exists() || !apkFile.isFile()
        ) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }

        // Both the app's target SDK and the device must be at least N (API 24) to use a
        // FileProvider URI; otherwise a plain file URI is used. For example targetSdkVersion 23 on
        // an API 30 device takes the Uri.fromFile branch.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        Uri data;

        if (
                targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ) {
            // The authority is the package name plus a StringDecoder suffix and must match a
            // FileProvider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException; the file must also lie under a path that provider exposes.
            data = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    apkFile
            );
        } else {
            data = Uri.fromFile(apkFile);
        }
        // setDataAndType sets both together, because calling setData and then setType separately
        // clears the other value.
        intent.setDataAndType(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Starts the install intent from the application context, which works because
     * createInstallIntent sets FLAG_ACTIVITY_NEW_TASK. For a missing file the data-less intent is
     * still started, and the result then depends on whether any activity accepts it.
     */
    public static boolean installApk(Context context, File apkFile) {
        long startTime = System.currentTimeMillis();
        Intent intent = createInstallIntent(context, apkFile);
        boolean b = startActivitySafely(context.getApplicationContext(), intent);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }


    /**
     * Starts the package's launcher activity; any exception from the lookup or the start,
     * including when the package has no launch intent, is printed and yields false.
     * getLaunchIntentForPackage already sets FLAG_ACTIVITY_NEW_TASK, so no flag is added here.
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntentForPackage);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Same two-URI fallback as openAppSettings but for any package: the first URI is started if it
     * resolves, the second is tried only when the first does not, and nothing is reported when
     * neither resolves.
     */
    public static void openAppSettingsFor(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        Uri uri2 = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent2 = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}
                )
        );
        intent2.setData(uri2);
        intent2.setFlags(268435456);
        if (
                intent2.resolveActivity(context.getPackageManager()) == null
        ) {
            uri2 = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
            intent2.setData(uri2);
            intent2.setFlags(268435456);
            if (intent2.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent2);
            }
        } else {
            startActivitySafely(context, intent2);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty string for null arguments and when loadLabel yields null, so callers never
     * get null from this method.
     */
    public static String getAppLabelFromInfo(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        PackageManager pm = context.getPackageManager();
        CharSequence charSequence = applicationInfo.loadLabel(pm);
        String str = "";
        if (charSequence != null) {
            str = charSequence.toString();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the icon resource id of another package, which is valid only against that package's
     * Resources and not this app's; 0 means no icon, null arguments, an unknown package or an
     * OutOfMemoryError.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            int icon = applicationInfo.icon;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Unlike startActionSafely, this calls startActivity directly, so an ActivityNotFoundException
     * or any other failure propagates to the caller.
     */
    public static void startActionIntent(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // addFlags on a freshly built intent has the same effect as setFlags, since no flags were
        // set before.
        intent.addFlags(268435456);
        context.startActivity(intent);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the StringDecoder action through startActivitySafely but discards its boolean, so
     * callers cannot learn whether the start succeeded.
     */
    public static void startActionSafely(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        startActivitySafely(context, intent);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED: when granted, a settings screen from a
     * StringDecoder action is opened; otherwise a request is made only if the context is an
     * Activity, and for any other context nothing happens.
     */
    public static void checkOrRequestPermission(Context context) {
        long startTime = System.currentTimeMillis();
        if (
                ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
        ) {
            Intent settingsIntent = new Intent(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            settingsIntent.addFlags(268435456);
            // Started directly without a catch, so a missing handler throws to the caller.
            context.startActivity(settingsIntent);
        } else {
            if (
                    context instanceof Activity
            ) {
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[]{}, 1001);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the ApplicationInfo and then loads its icon; returns null for null arguments, an
     * unknown package, any other Exception, or an OutOfMemoryError while loading the drawable.
     */
    public static Drawable getAppIconByPackage(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            Drawable drawable = applicationInfo.loadIcon(packageManager);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns an empty string when the lookup fails, but versionName itself may be null for a
     * package that declares none, so the result can still be null.
     */
    public static String getAppVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }


    /**
     * Returns false for a null string; otherwise starts a StringDecoder action on the parsed URI
     * with FLAG_ACTIVITY_NEW_TASK and returns true only if startActivity returns without throwing.
     */
    public static boolean openUri(Context context, String uri) {
        long startTime = System.currentTimeMillis();
        if (uri != null) {
            boolean isOpen = false;
            Uri webpage = Uri.parse(uri);
            if (webpage != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), webpage);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    isOpen = true;
                } catch (Exception e) {
                    isOpen = false;
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isOpen;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Sets the component explicitly so queryIntentActivities matches only that activity; a
     * non-empty result means it exists and is visible, and null arguments, an empty result or an
     * exception all give false.
     */
    public static boolean isComponentAvailable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context != null && componentName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);

                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1703229235339L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * getActivityIcon throws NameNotFoundException when the component does not exist, which ends
     * in the null return along with null arguments and OutOfMemoryError.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable activityIcon = packageManager.getActivityIcon(componentName);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1703229235339L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activityIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Reads the int versionCode field, which holds only the lower 32 bits of a long version code;
     * 0 on failure cannot be told apart from a real version code of 0.
     */
    public static int getAppVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703229235339L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }
}
