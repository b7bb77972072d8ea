package unnamed;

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

    private static final String appOpsMethodName = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    private static final String appOpsFieldName = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    /**
     * 去打开通知权限管理页面
     */
    public static void openNotificationSettings(final Context context) {
        long startTime = System.currentTimeMillis();
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (isMatchingDeviceModel()) {
            intent.setAction(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
            intent.setData(Uri.fromParts(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                context.getPackageName(),
                null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                context.getPackageName());
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                context.getPackageName());
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
            intent.setData(Uri.fromParts(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                context.getPackageName(),
                null));
        }
        context.startActivity(intent);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235005L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * @param context 上下文
     * @return 通知栏权限是否启用
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(final Context context) {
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
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(appOpsMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(appOpsFieldName);
                int value = (Integer) opPostNotificationValue.get(Integer.class);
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
}
