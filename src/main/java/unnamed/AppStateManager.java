package unnamed;

/**
 * The app's state as the business server's device-info call reports it (ApiRequestManager.postDeviceInfo):
 * the days since the app was installed, counting the day of install as the first, and whether it is in the
 * foreground (1) or not (0).
 */
public class AppStateManager {

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final AppStateManager INSTANCE = new AppStateManager();

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public int getActiveDays() {
        long installTime = DeviceInfo2.getInstallTime(IntentHelper.getApplication());
        if (installTime <= 0) {
            return 0;
        }
        return (int) ((System.currentTimeMillis() - installTime) / DAY_MS) + 1;
    }

    public int getState() {
        return SdkBootstrap2.isForeground() ? 1 : 0;
    }
}
