package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Set;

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

    /** The check's result so far (StatsReporter reports it); "" or null on a normal or not yet checked device. */
    public String getSelectedName() {
        return ProgressCheck.INSTANCE.getResult();
    }

    /** The non-empty results of the check (StatsReporter's report list). */
    public Set<String> getValidItems() {
        String result = ProgressCheck.INSTANCE.getResult();
        return TextUtils.isEmpty(result) ? Collections.emptySet() : Collections.singleton(result);
    }
}
