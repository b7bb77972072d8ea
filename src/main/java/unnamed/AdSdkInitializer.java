/*
 * Loader that starts the Baidu mobile ads SDK and the MIIT MDID identifier SDK. doLoad stops with
 * an error log when the config's getSdkVersion is empty. Otherwise, on Android P and later, it
 * gives WebView a per-process data directory outside the package's main process. It initializes
 * Baidu ads and calls markLoaded only in processes named after the package, then starts the OAID
 * lookup, whose callback logs the identifier. onActivityPaused applies Baidu permission settings
 * once, while the inherited enabled flag is still set, and then clears that flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends AdLoaderBase2 {

    /**
     * Constant returned by getPlacementId; the static block below sets both constants once, when
     * the class is loaded.
     */
    private final static String placementId;

    /**
     * Preference key whose stored boolean records that the app-list setting has already been
     * applied.
     */
    private final static String NOTIFY_FLAG_KEY;

    static {
        placementId = StringDecoder.decode(new byte[]{}, new byte[]{});
        NOTIFY_FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Requests nothing from the user. For each checked permission the activity does not hold, it
     * calls the matching MobadsPermissionSettings setter with true. Needs API 23 for
     * Activity.checkSelfPermission, which onActivityPaused guards with its SDK_INT check.
     */
    @TargetApi(23)
    private void requestRuntimePermissions(Activity activity) {
        final long startTime = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location setting is applied when either of the two checked permissions is missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        // The flag is read before it is written, so the app-list setting runs only while the
        // stored value is false. The first call stores true, and later calls with the same
        // preference store skip it.
        final PrefsStore storage = new PrefsStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String key = NOTIFY_FLAG_KEY;
        final boolean flag = storage.getBoolean(key, false);
        if (!flag) {
            storage.putBoolean(key, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds this process's name by scanning the running app processes for the entry whose pid
     * equals Process.myPid(). Returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        final long startTime = System.currentTimeMillis();
        if (context == null) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235461L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == Process.myPid()) {
                final String processName = processInfo.processName;
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235461L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Callback given to MdidSdkHelper.InitSdk. It logs the OAID at warning level when a supplier
     * is passed and does not read isSupported.
     */
    private static void onOaidObtained(boolean isSupported, IdSupplier idProvider) {
        final long startTime = System.currentTimeMillis();
        if (idProvider != null) {
            final String oaid = idProvider.getOAID();
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The app name comes from getPartnerName and the appsid from getSdkVersion, the same value
     * doLoad has already checked is non-empty. The read-device-ID setting is switched on after
     * init.
     */
    private void initBaiduAds(Context context, AdConfig3 config) {
        final long startTime = System.currentTimeMillis();
        new BDAdConfig.Builder()
                .setAppName(config.getPartnerName())
                .setAppsid(config.getSdkVersion())
                .build(context.getApplicationContext())
                .init();

        MobadsPermissionSettings.setPermissionReadDeviceID(true);

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig3 config) {
        final long startTime = System.currentTimeMillis();
        // Without this value Baidu cannot be given an appsid, so nothing is initialized, including
        // the identifier SDK below.
        if (TextUtils.isEmpty(config.getSdkVersion())) {
            LogUtil.logError(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235461L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final String currentProcess = AppUtils3.getProcessName(context);
        // From Android P, WebView data directories cannot be shared between processes of one app,
        // so each process other than the one named exactly after the package gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && !context.getPackageName().equals(currentProcess)) {
            WebView.setDataDirectorySuffix(currentProcess);
        }

        // The prefix test accepts the main process and its named sub-processes; with package
        // "a.b", both "a.b" and "a.b:push" pass. Only these processes initialize Baidu and mark
        // the loader loaded.
        if (currentProcess != null && currentProcess.startsWith(context.getPackageName())) {
            initBaiduAds(context, config);
            markLoaded();
        }

        // Runs in every process, whatever the test above decided. Any Throwable, including missing
        // SDK classes, is caught and printed so that doLoad still finishes, and the returned code
        // is logged.
        try {
            final int error = MdidSdkHelper.InitSdk(SdkBootstrap2.getApplication(), true,
                    (isSupported, idProvider) -> AdSdkInitializer.onOaidObtained(isSupported, idProvider));
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // The superclass handler runs first. The permission pass runs only while enabled is true,
        // and enabled is then set to false on every pause, so later pauses skip it.
        super.onActivityPaused(activity);

        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRuntimePermissions(activity);
        }
        enabled = false;

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPlacementId() {
        final long startTime = System.currentTimeMillis();
        String str = placementId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean isAvailable(int value) {
        final long startTime = System.currentTimeMillis();
        // Only the values 5 and 6 are reported as available.
        boolean bool = value == 6 || value == 5;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    @Override
    public boolean canLoad(int loaderType) {
        final long startTime = System.currentTimeMillis();
        // Every loader type is accepted.
        boolean bool = true;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

}
