package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** The answer of GDT's open-or-install dialog (AppOpenInstallHelper.showOpenOrInstallDialog). */
public interface ApkDialogCallback {
    void onConfirm(GdtApkType.Type type);

    void onCancel(GdtApkType.Type type);
}
