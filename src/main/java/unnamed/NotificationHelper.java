/*
 * Checks and manages the app's notification state. The two enable checks pick a strategy by API
 * level: below KitKat they report enabled, from KitKat up to N they call an AppOpsManager check
 * method found by reflection with the app's uid and package, and from N on they ask
 * NotificationManagerCompat. isChannelEnabled builds on isNotificationEnabled and adds a
 * per-channel importance test on O and later. openNotificationSettings builds a settings Intent
 * chosen by device model and API level and falls back to the app details screen, while
 * collapseStatusBar invokes a status bar service method reflectively. In all three reflective
 * methods, exceptions are printed and swallowed.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import com.blankj.utilcode.util.IntentUtils;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Name of the AppOpsManager method looked up reflectively in areNotificationsEnabled2; it must
     * take (int, int, String) and return an Integer.
     */
    private static final String appOpsMethodName = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    /**
     * Name of the static AppOpsManager field whose int value is the op code passed to that method.
     */
    private static final String appOpsFieldName = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    /**
     * @param context 上下文
     * @return 通知栏权限是否启用
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(final Context context) {
        // Chooses one of three branches by API level, and each branch returns the boolean it
        // computes.
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1703229235005L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The service name must resolve to an AppOpsManager, or the cast throws
            // ClassCastException here, outside the try block.
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looks up the public check method with parameters (int op, int uid, String
                // package) and then the op-code field. If either is missing, the exception is
                // caught below and the method returns false.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(appOpsMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(appOpsFieldName);
                // Field.get ignores its argument for a static field, so passing Integer.class
                // simply reads the static value.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Reports enabled only when the op mode equals MODE_ALLOWED; any other mode, such
                // as MODE_IGNORED, gives false.
                boolean result = ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1703229235005L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1703229235005L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return false;
        } else {
            // From N on, the public NotificationManagerCompat API answers directly without
            // reflection.
            final boolean result = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1703229235005L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns true only when Build.MODEL equals a fixed model string exactly, since String.equals
     * is case-sensitive.
     */
    public static boolean isMatchingDeviceModel() {
        long startTime = System.currentTimeMillis();
        final boolean result = StringDecoder.decode(
            new byte[]{},
            new byte[]{})
            .equals(Build.MODEL);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235005L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }


    /**
     * Method and field names used by isNotificationEnabled, kept separate from the pair above.
     */
    private final static String opCheckMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Uses the same three API-level branches as areNotificationsEnabled2. The comparison with 0
     * below matches the value of AppOpsManager.MODE_ALLOWED.
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (apiLevel < Build.VERSION_CODES.N) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                Class appOpsClazz = Class.forName(AppOpsManager.class.getName());
                Method method = appOpsClazz.getMethod(opCheckMethodName, new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                Field field = appOpsClazz.getDeclaredField(opFieldName);
                int value = (Integer) field.get(Integer.class);
                // Integer.valueOf boxes the uid for invoke's Object varargs, which autoboxing
                // would also do.
                return ((Integer) method.invoke(manager, value, Integer.valueOf(uid), pkg)) == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        } else {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            return notificationManagerCompat.areNotificationsEnabled();
        }
    }

    /**
     * 通过反射的形式收起状态栏
     */
    public static void collapseStatusBar(Context context) {
        // If the named system service is unavailable, the method does nothing.
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (statusBarService == null) {
            return;
        }
        try {
            Class<?> statusbarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapse;
            // API 16 and below use one method name and later levels use another. The chosen method
            // is made accessible and invoked on the service object, and any failure is printed,
            // leaving the status bar as it was.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusbarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapse = statusbarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 前往系统的通知设置页
     */
    public static void openNotificationSettings(Context context) {
        int apiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On the specific model, a package-scheme Uri identifies the app instead of extras.
        if (isSpecificModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            intent.setData(uri);
        } else {
            // From O the package and uid are passed as extras, and API 22 to 25 (above LOLLIPOP)
            // use the same extras. API 21 and below fall back to a package Uri.
            if (apiVersion >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (apiVersion > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
                intent.setData(uri);
            }
        }
        // If starting the intent throws, the app details settings screen is opened instead. That
        // second startActivity is not guarded, so its failure reaches the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * 是否指定的机型
     */
    public static boolean isSpecificModel() {
        // Compares Build.MODEL to a fixed, case-sensitive string; the result decides the first
        // branch in openNotificationSettings.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * 是否打开指定通知渠道
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // A disabled app-wide switch overrides any channel setting, so the method returns false
        // before the channel lookup.
        if (!isNotificationEnabled(context)) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 获取NotificationManager实例
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //获取当前App的指定渠道的通知对象
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            //如果此通知渠道不存在，则视为已开启
            if (notificationChannel == null) {
                // For example, a channel that was never created gives null here and so true, one
                // created with IMPORTANCE_NONE gives false, and one with IMPORTANCE_LOW falls
                // through to true.
                return true;
            } else if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        // Below O there are no channels, so the app-wide check alone decides.
        return true;
    }
}
