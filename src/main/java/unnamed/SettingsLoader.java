/*
 * Decides whether ads are enabled and reports the answer through a config callback. When settings
 * hold a stored key, the switch is read from a preference and cached in a static field. Otherwise
 * loadSettings only waits for the field to be set.
 */
package unnamed;

/**
 * 读取广告配置开关，并通过配置回调返回结果
 */

public class SettingsLoader implements ConfigCallbackHost {

    public static Boolean enabled;

    public void loadSettings() {
        if (!AppSettings.getInstance().hasStoredKey()) {
            // 尚未就绪时最多等待 20 次，每次 50ms
            for (int i = 0; enabled == null && i < 20; i++) {
                try {
                    try {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;

                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            // The preference is read once, with false as the default, and the cached value is
            // reused on later calls.
            if (enabled == null) {
                enabled = PreferenceStore2.forSession(IntentHelper.getApplication()).getBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
        }
    }

    @Override
    public void fetchConfig(AdPlatformConfig adPlatformConfig, ResultCallback callback) {
        loadSettings();

        // Both null and false fall through to the config's defaultEnabled.
        if (enabled != null && enabled) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);

        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformConfig.defaultEnabled;
            callback.onResult(adPlatformConfig.defaultEnabled);
        }

    }
}
