package unnamed;

import android.content.Context;

/**
 * UpdateConfig's default install step: hands the downloaded apk to the system installer.
 */
public class DefaultFileManager extends DeviceIdCallback {

    @Override
    public void fetchId(Context context, String id, UpdateInfo updateInfo) {
        IntentHelper.installApk(id, context);
    }
}
