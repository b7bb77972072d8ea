package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * The consent dialog of PrivacyManager: show(onAgree, onDisagree) runs the first on "agree" (PrivacyManager
 * remembers it, which revoking undoes, and calls onDone), the second on "disagree".
 */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final Runnable first, final Runnable second) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_title)
                .setMessage(R.string.privacy_policy_message)
                .setCancelable(false)
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> second.run())
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> first.run())
                .show();
    }
}
