/*
 * Holds the update info, request and file an update dialog works with, and leaves building the
 * dialog to subclasses. install passes the tracker's context, the file's absolute path and the
 * update info to fetchId on the request's callback. handleResult and notifyClose report success or
 * cancellation to the request config when there is one. The setters must run before these methods,
 * which use the fields without null checks.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class AdDialogTask {
    public UpdateInfo updateInfo;
    public RequestBuilder2 request;
    public File file;

    public abstract Dialog createDialog(Activity activity);

    public final void install() {
        request.getCallback().fetchId(ActivityTracker.getInstance().getContext(), file.getAbsolutePath(), updateInfo);
    }

    public final void handleResult() {
        if (request.getConfig() != null) {
            request.getConfig().onSuccess(updateInfo);
        }
        // The version code is marked ignored even when there is no config to notify.
        UpdateVersionPrefs.addIgnoredVersion(updateInfo.getVersionCode());
    }

    public final void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public final void setRequest(RequestBuilder2 request) {
        this.request = request;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void notifyClose() {
        if (request.getConfig() != null) {
            request.getConfig().onCancel();
        }
    }
}
