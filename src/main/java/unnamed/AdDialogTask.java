package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class AdDialogTask {
    public UpdateInfo updateInfo;
    public RequestBuilder2 adConfig;
    public File file;

    public abstract Dialog createDialog(Activity activity);

    public final void startDownload() {
        adConfig.getCallback().fetchId(ActivityTracker.getInstance().getContext(), file.getAbsolutePath(), updateInfo);
    }

    public final void handleResult() {
        if (adConfig.getConfig() != null) {
            adConfig.getConfig().onSuccess(updateInfo);
        }
        UpdateVersionPrefs.addIgnoredVersion(updateInfo.getVersionCode());
    }

    public final void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public final void setAdConfig(RequestBuilder2 adConfig) {
        this.adConfig = adConfig;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void notifyClose() {
        if (adConfig.getConfig() != null) {
            adConfig.getConfig().onCancel();
        }
    }
}
