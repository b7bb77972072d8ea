/*
 * Base for update dialogs that route a user's choice to the bound request's callback, to the
 * download dispatcher, or to the ignored-version list.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class AdDialog {
    public UpdateInfo updateInfo;
    private RequestCallback presenter;
    public RequestBuilder2 owner;

    public final void dispatchCancel() {
        if (presenter != null) {
            presenter.onCancel();
        }
    }

    public final void startDownload() {
        TaskDispatcher.getInstance().execute2(updateInfo, owner);
    }

    /**
     * Must be called before dispatchCancel or dispatchClose, since the callback is taken from the
     * owner's config here.
     */
    public final void bind(RequestBuilder2 owner) {
        this.owner = owner;
        this.presenter = owner.getConfig();
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public abstract Dialog createDialog(Activity activity);

    /**
     * Reports success with the current info and then records its version code as ignored;
     * setUpdateInfo must have been called first, or getVersionCode is invoked on null.
     */
    public final void dispatchClose() {
        if (presenter != null) {
            presenter.onSuccess(updateInfo);
        }
        // 添加
        UpdateVersionPrefs.addIgnoredVersion(updateInfo.getVersionCode());
    }
}
