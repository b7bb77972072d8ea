/*
 * Shows a two-button confirmation and returns at once; the chosen callback runs later on the main
 * thread, when its button is pressed.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Asks before consent is revoked (PrivacyManager.showRevokePrivacyDialog): the first runs on cancel,
 * the second on "revoke".
 */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, final Runnable first, final Runnable second) {
        // Nothing is shown for a null or finishing activity. The dialog stays cancelable, so
        // dismissing it with back runs neither callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_revoke_title)
                .setMessage(R.string.privacy_revoke_message)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> first.run())
                .setPositiveButton(R.string.privacy_revoke_confirm, (dialog, which) -> second.run())
                .show();
    }
}
