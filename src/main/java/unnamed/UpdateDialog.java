/*
 * Builds the AdDialog update prompt as an AlertDialog that cannot be cancelled and shows the
 * version name and update content. The positive button starts the download. A neutral button,
 * added only when the update can be ignored and is not forced, calls dispatchClose. A negative
 * button, added only when the update is not forced, calls dispatchCancel. Each click also
 * dismisses the dialog through DialogUtils and reports the click to the analytics tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends AdDialog {
    @Override
    public Dialog createDialog(Activity activity) {
        // The name and the content are joined by three newlines. For example, name 2.0 and content
        // Fixes gives 2.0, two empty lines, then Fixes.
        String versionText = "" + updateInfo.getVersionName() + "\n\n\n" + updateInfo.getUpdateContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(versionText)
                .setTitle("\u4f60\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The download starts before the dialog is dismissed, and the click is
                        // tracked last.
                        UpdateDialog.this.startDownload();
                        DialogUtils.dismiss((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        // Both optional buttons require isForced() to be false, so a forced update shows only the
        // positive button.
        if (updateInfo.isIgnore() && !updateInfo.isForced()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    triggerNeutralAction(UpdateDialog.this);
                    DialogUtils.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        if (!updateInfo.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    triggerNegativeAction(UpdateDialog.this);
                    DialogUtils.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        // The back key and taps outside the dialog do not close it, so the user must press a
        // button. For a forced update, the only way out is to start the download.
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Called from the neutral button's listener; it forwards to the inherited dispatchClose of the
     * given dialog.
     */
    public static void triggerNeutralAction(UpdateDialog dialog) {
        dialog.dispatchClose();
    }

    /**
     * Called from the negative button's listener; it forwards to the inherited dispatchCancel of
     * the given dialog.
     */
    public static void triggerNegativeAction(UpdateDialog dialog) {
        dialog.dispatchCancel();
    }
}
