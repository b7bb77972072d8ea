/*
 * Relays a RecoverableSecurityException to the system consent screen. The static starter stores
 * the exception's IntentSender and the task in static fields and launches this activity, which
 * sends the intent in onCreate and runs the task on a new thread when the user approves. Each
 * field is cleared as soon as it is read, so a request is used only once, and a second request
 * made before the first ends replaces both fields.
 */
package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/**
 * A see-through activity that asks the user for access to a media file owned by an older install
 * (the RecoverableSecurityException's user action) and runs the waiting task once access is given.
 */
public class SAFTransActivity extends Activity {
    private static final int REQUEST_CODE = 1;
    /**
     * Static so the starter and the activity instance share the request; if the process restarts
     * the fields are lost, and onCreate then simply finishes.
     */
    private static IntentSender pendingSender;
    private static Runnable pendingTask;

    @RequiresApi(29)
    public static void startIntentSenderForResult(Context context, RecoverableSecurityException exception,
                                                  Runnable onGranted) {
        pendingSender = exception.getUserAction().getActionIntent().getIntentSender();
        pendingTask = onGranted;
        Intent intent = new Intent(context, SAFTransActivity.class);
        // NEW_TASK lets a non-activity Context, such as the application, start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentSender sender = pendingSender;
        // Cleared before use, so a second onCreate for the same request finds null and finishes.
        pendingSender = null;
        // RecoverableSecurityException exists only from API 29, so below that nothing is shown.
        if (sender == null || Build.VERSION.SDK_INT < 29) {
            finish();
            return;
        }
        try {
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // On a failed send the task is dropped so that a later, unrelated result cannot run
            // it.
            pendingTask = null;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Runnable task = pendingTask;
        pendingTask = null;
        // The task runs only for this request code with RESULT_OK, and a cancel drops it; it runs
        // on a new thread, off the main thread.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && task != null) {
            new Thread(task).start();
        }
        // The activity finishes after every result, approved or not.
        finish();
    }
}
