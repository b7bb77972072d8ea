package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.talratra.guang.R;

/**
 * The "app can no longer be used" notice that the server's appUnusable switch opens (LaunchController);
 * its button closes the app's screens.
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_notice_activity);
        ((TextView) findViewById(R.id.account_notice_text)).setText(R.string.account_unusable_notice);
        findViewById(R.id.account_notice_button).setOnClickListener(v -> finishAffinity());
    }
}
