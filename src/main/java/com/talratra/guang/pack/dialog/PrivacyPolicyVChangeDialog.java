package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Tells the user that the privacy policy changed (PrivacyManager.requestConfig), with the server's tip.
 */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String tip) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_changed_title)
                .setMessage(tip)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
