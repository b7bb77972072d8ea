package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class AdDialog {
    public UpdateInfo ad;
    private RequestCallback presenter;
    public RequestBuilder2 owner;

    public final void dispatchShow() {
        if (presenter != null) {
            presenter.onCancel();
        }
    }

    public final void reportShow() {
        TaskDispatcher.getInstance().execute2(ad, owner);
    }

    public final void bind(RequestBuilder2 owner) {
        this.owner = owner;
        this.presenter = owner.getConfig();
    }

    public void setAd(UpdateInfo ad) {
        this.ad = ad;
    }

    public abstract Dialog createDialog(Activity activity);

    public final void dispatchClose() {
        if (presenter != null) {
            presenter.onSuccess(ad);
        }
        // 添加
        UpdateVersionPrefs.addIgnoredVersion(ad.getVersionCode());
    }
}
