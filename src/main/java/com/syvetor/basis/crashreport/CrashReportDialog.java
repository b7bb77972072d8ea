/*
 * Shows a crash prompt screen that asks whether to send a crash report. onCreate reads the crash
 * message from the launching intent, wires the confirm and cancel buttons, and cancels
 * notification 1008. Confirm starts a CrashHandler.ReportThread carrying the message and then
 * finishes. Cancel only finishes. Both clicks are also passed to the SensorsData tracker.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.CrashHandler;
import unnamed.AppLog;
import unnamed.StringDecoder;

public class CrashReportDialog extends Activity {

    private final static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read from the intent extra, handed to the report thread as its file name, and cleared in
     * onDestroy.
     */
    public String crashMessage = null;

    /**
     * 关闭
     */
    private void closeDialog() {
        finish();
    }

    public static void triggerReport(CrashReportDialog crashReportDialog) {
        crashReportDialog.sendCrashReport();
    }


    /**
     * 发送报文
     */
    private void sendCrashReport() {
        try {
            CrashHandler crashHandler = CrashHandler.getInstance();
            // Inner-class instance, so it is bound to the CrashHandler singleton.
            CrashHandler.ReportThread reportThread = crashHandler.new ReportThread();
            reportThread.setFileName(crashMessage);
            // Given the application context because the activity finishes right after the thread
            // starts.
            reportThread.ensureContext(getApplicationContext());
            reportThread.start();
        } catch (Exception ex) {
            // Failures are only logged; the activity still finishes below.
            AppLog.error(tag, "", ex);
        }
        finish();
    }

    public void cancelNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cancels only this app's notification posted with id 1008 and no tag.
        nm.cancel(1008);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 没有标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);

        crashMessage = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finish() does not return from onCreate, so the buttons are still wired and the
        // notification still cancelled when the extra is missing.
        if (crashMessage == null) {
            finish();
        }
        Button sure_report = (Button) findViewById(R.id.sure_report);
        Button cancel_report = (Button) findViewById(R.id.cancel_report);
        sure_report.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                triggerReport(CrashReportDialog.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cancel_report.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        cancelNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so a finished instance holds no crash text.
        crashMessage = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the push tracker sees the new intent; crashMessage keeps the value read in
        // onCreate.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
