/*
 * Shows the given text in a plain alert dialog titled Checklist, with one OK button that only
 * dismisses it.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The debug build's checklist of compliance items not yet agreed to (StandardDialogManager).
 */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        // Nothing is shown when there is no activity or the activity is already finishing, because
        // a dialog cannot attach to a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Checklist")
                .setMessage(items)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
