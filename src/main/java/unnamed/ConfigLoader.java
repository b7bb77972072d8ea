package unnamed;

import android.content.Context;

/**
 * 启动时的设备检查：模拟器或 root 设备给出非空结果（LoginManager 据此关闭广告），正常设备给出空串。
 */
public class ConfigLoader {
    private static final ConfigLoader instance = new ConfigLoader();

    public static ConfigLoader getInstance() {
        return instance;
    }

    public void requestConfig(Context context, ResultCallback<String> callback) {
        if (!ProgressCheck.INSTANCE.isReady()) {
            ProgressCheck.INSTANCE.finish(DeviceInfoUtils.isEmulatorOrRooted()
                    ? String.valueOf(DeviceInfoUtils.STATE_EMULATOR) : "");
        }
        if (callback != null) {
            callback.onResult(ProgressCheck.INSTANCE.getResult());
        }
    }
}
