package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.talratra.guang.R;

/**
 * The account-closed notice that the server's logout switch opens (LaunchController, SessionManager2);
 * its button closes the app's screens.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The logout is carried out (PrivacyManager): the screen that asked for it closes. */
    public static void logoutOperating(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_notice_activity);
        ((TextView) findViewById(R.id.account_notice_text)).setText(R.string.account_logout_tip);
        findViewById(R.id.account_notice_button).setOnClickListener(v -> finishAffinity());
    }
}
