package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class AdDialogTask {
    public UpdateInfo callback;
    public RequestBuilder2 adConfig;
    public File file;

    public abstract Dialog createDialog(Activity activity);

    public final void startDownload() {
        adConfig.getCallback().fetchId(ActivityTracker.getInstance().getContext(), file.getAbsolutePath(), callback);
    }

    public final void handleResult() {
        if (adConfig.getConfig() != null) {
            adConfig.getConfig().onSuccess(callback);
        }
        UpdateVersionPrefs.addIgnoredVersion(callback.getVersionCode());
    }

    public final void setCallback(UpdateInfo callback) {
        this.callback = callback;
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
