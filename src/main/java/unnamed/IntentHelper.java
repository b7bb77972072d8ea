/*
 * Static Android helpers that reach the app through getApplication() to start a share chooser, the
 * app settings screen and an APK install, and to show dialogs that either report the user's choice
 * to a PermissionUtils callback or lead on to the settings screen. Every permission-style query
 * goes through checkPermission, where a debug build can read a forced result from MediaStoreProps
 * before falling back to AppUtils2. Identifier helpers collect the device id and MAC address and
 * create a persisted random id on first use. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class IntentHelper {

    /**
     * Sets the action, two extras (title, then content) and the MIME type from decoded strings,
     * then wraps the intent in a chooser that has no title.
     */
    public static void shareText(String content, String title) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent chooser = Intent.createChooser(intent, null);
        // The chooser is started from the application context rather than an Activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK to launch.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooser);
    }

    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI is a decoded prefix followed by this app's package name, so the screen
        // opens for this app.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds a map from package name to label for each installed package without FLAG_SYSTEM; a
     * null context returns an empty map.
     */
    public static Map<String, String> getNonSystemAppLabels(Context context) {
        final Map<String, String> map = new HashMap<>();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo packageInfo = packageInfoList.get(i);
                //区分系统apk && 非系统apk
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    // 非系统应用
                    String packageName = packageInfo.packageName;//获取包名
                    // A package whose label equals its package name is left out, so the map holds
                    // only readable labels.
                    CharSequence appName = packageManager.getApplicationLabel(packageInfoList.get(i).applicationInfo);
                    if (!appName.equals(packageName)) {
                        map.put(packageName, String.valueOf(appName));
                    }
                }
            }
        }
        return map;
    }

    /**
     * The positive button calls again(true) and the negative button calls again(false), so the
     * caller's PermissionUtils request either repeats or stops.
     */
    public static void showRationaleDialog(Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback runs before the click is tracked, so tracking never delays
                        // the permission flow.
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    public static Application getApplication() {
        // Resolved through the ApplicationProvider holder on each call rather than cached here.
        return ApplicationProvider.getHolder().getContext().getApplicationInstance();
    }

    public static void showMessageDialog(Context context, String message) {
        // Same dialog as showAlertDialog with finish set to false, so the host Activity stays open
        // after either button.
        showAlertDialog(context, message, false);
    }

    public static boolean isPrimaryPermissionGranted() {
        // Passes a decoded permission name to checkPermission with the application context.
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The context argument is ignored; the check always uses the application context.
     */
    public static boolean isPermissionGranted(Context context) {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Non-cancelable dialog: both buttons dismiss it and, if finish is true, close the Activity
     * behind _context; only the positive button then opens the app settings.
     */
    public static void showAlertDialog(final Context _context, String message, final boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    // getActivityByContext can return null for a non-Activity context, so finish
                    // is guarded.
                    Activity activity = ActivityUtils.getActivityByContext(_context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(_context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // openAppSettings uses the application context, so it still works after the
                // Activity has been finished above.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // The user must pick a button; back and outside touches do not close it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * In a debug build a stored override can force the result; otherwise the result comes from
     * AppUtils2.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (DebugConfig.isDebug()) {
            // Debug builds may force a permission result through stored overrides
            int index = -1;
            // The hashCode switch narrows the candidates and the equals call confirms the match,
            // so a hash collision cannot pick the wrong index.
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            String permissionStatus;
            // Each index reads its own MediaStoreProps key with its own default value.
            switch (index) {
                case 0:
                    permissionStatus = MediaStoreProps.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    permissionStatus = MediaStoreProps.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    permissionStatus = MediaStoreProps.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    permissionStatus = MediaStoreProps.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    permissionStatus = "";
                    break;
            }

            // A status equal to the first decoded value forces true and one equal to the second
            // forces false; any other status falls through to the check below.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionStatus)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionStatus)) {
                return false;
            }
        }
        // Reached outside debug builds, and in debug builds when no override is stored.
        return AppUtils2.isPackageInstalled(context, permission);

    }

    /**
     * Current time in milliseconds followed by five random digits from 0 to 9; a 13-digit
     * timestamp therefore gives an 18-character id.
     */
    private static String generateRandomId() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private IntentHelper() {
    }

    /**
     * Index 0 holds the device id and index 1 the MAC address; a null context returns both entries
     * as null.
     */
    public static String[] getDeviceIds(Context context) {
        String[] deviceIds = new String[2];
        if (context == null) {
            return deviceIds;
        }
        try {
            deviceIds[0] = DeviceConfig.getDeviceId(context);
            deviceIds[1] = DeviceConfig.getMac(context);
        } catch (Exception e) {
        }
        return deviceIds;
    }


    public static void installApk(String apkFile, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File installFile = new File(apkFile);
        // FileUriUtils attaches the APK file with a decoded type; startActivitySafe then launches
        // the intent.
        FileUriUtils.setIntentFileData(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), installFile, false);
        AppUtils2.startActivitySafe(context, intent);
    }

    public static boolean isSecondaryPermissionGranted() {
        // Same pattern as the other checks, with its own decoded permission name.
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isTertiaryPermissionGranted() {
        // Same pattern as the other checks, with its own decoded permission name.
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Reads the stored id from the session store and, if it is missing or empty, generates one and
     * saves it, so later calls return the same value.
     */
    public static String getOrCreateUuid() {
        PreferenceStore2 preferenceStore = PreferenceStore2.forSession(getApplication());
        String uuid = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateRandomId();
            // Stored under the same decoded key it was read from, so the next call finds it.
            preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
            preferenceStore.apply();
        }
        return uuid;
    }

}
