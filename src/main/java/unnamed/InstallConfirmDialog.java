/*
 * Builds the confirmation dialog shown when an update package is ready to install, driven by
 * updateInfo. The positive button calls install for every update. For a forced update it first
 * resets the dialog's showing flag by reflection; otherwise it dismisses the dialog. Non-forced
 * updates also get a negative button that calls notifyClose, plus a neutral button that calls
 * handleResult when isIgnore is true. Back presses and outside touches are disabled, so only the
 * buttons close the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 应用安装确认窗口
 */
public class InstallConfirmDialog extends AdDialogTask {

    /**
     * 通过反射将对话框的 mShowing 字段置为 false
     *
     * @param dialog dialog
     */
    private void clearShowingFlag(DialogInterface dialog) {
        try {
            // For the AlertDialog built below, the direct superclass is Dialog, which tracks
            // visibility in mShowing. With that flag false, the dismiss the framework performs
            // after a button click sees the dialog as hidden and leaves it on screen.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            // Any reflection failure is swallowed; the flag then stays true and the dialog closes
            // as usual after the click.
            field.set(dialog, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public Dialog createDialog(final Activity activity) {
        String message = String.format("", updateInfo.getVersionName(), updateInfo.getUpdateContent());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f")
                .setMessage(message)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        // For forced updates the dialog stays showing while install starts. For
                        // other updates it is dismissed before install is called.
                        if (updateInfo.isForced()) {
                            clearShowingFlag(dialog1);
                        } else {
                            DialogUtils.dismiss((Dialog) dialog1);
                        }
                        install();
                        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                    }
                });

        // The neutral option appears only for updates that are both non-forced and ignorable. Its
        // handler calls handleResult before dismissing.
        if (!updateInfo.isForced() && updateInfo.isIgnore()) {
            builder.setNeutralButton(
                    "",
                    new DialogInterface.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(DialogInterface dialog1, int which) {
                            handleResult();
                            DialogUtils.dismiss((Dialog) dialog1);
                            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                        }
                    });
        }
        // Forced updates get no negative button, so the positive button is their only choice.
        if (!updateInfo.isForced()) {
            builder.setNegativeButton(
                    "",
                    new DialogInterface.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(DialogInterface dialog1, int which) {
                            notifyClose();
                            DialogUtils.dismiss((Dialog) dialog1);
                            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                        }
                    });
        }
        // 创建 dialog
        AlertDialog dialog = builder.create();
        // With cancelling disabled, neither the back key nor an outside tap closes the dialog, so
        // every exit goes through a button handler.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


}
