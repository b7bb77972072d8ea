package unnamed;

/** The base address of the SDK's server for the configured environment (DeviceInfoHelper.getConfiguredPath). */
public class ConstantParams {

    public static String getBaseUrl() {
        return DeviceInfoHelper.getConfiguredPath();
    }
}
