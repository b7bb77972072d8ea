package unnamed;

import android.content.Context;
import android.os.Build;

/** The device facts the ad SDK's start-up config (SdkConfigManager) and the profile reports (ReportUtils) carry. */
public final class DeviceChecker {
    private DeviceChecker() {
    }

    public static String resolveVendor(Context context) {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim().toLowerCase();
    }

    public static String resolveBrandCode() {
        return Build.BRAND == null ? "" : Build.BRAND.trim().toLowerCase();
    }

    public static boolean isRealDevice(Context context) {
        return !EnvironmentChecks.isEmulator();
    }
}
