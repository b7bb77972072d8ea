/*
 * Runs a permission statement page that asks for storage access and, on some devices, phone state
 * access, then reports the outcome to one static callback. A caller checks needRequestPermission,
 * then calls requestPermission, which stores the callback and starts this activity. onCreate
 * either rejects at once when a denial was saved less than 24 hours ago, or shows the statement
 * and starts the request through StoragePermissionHelper. The PermissionsDispatcher annotations
 * send grant, denial, never-ask-again and rationale results to the matching methods, each of which
 * ends in allowAndFinish or rejectAndFinish.
 */
package com.syvetor.answer.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;
import com.syvetor.basis.permission.MustCheckPermissionActivity;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppSettings;
import unnamed.DialogCallback;
import unnamed.EventTracker;
import unnamed.IntentHelper;
import unnamed.OrientationFixer;
import unnamed.PreferenceStore2;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;

@RuntimePermissions
public class AnswerCheckPermissionActivity extends MustCheckPermissionActivity {

    /**
     * Static, so it outlives the activity instance. Each requestPermission call overwrites it, so
     * a second request made before the first page finishes replaces the earlier callback. Nothing
     * here clears it after use.
     */
    public static AnswerPermissionCallback mAnswerPermissionCallback;

    private static boolean hasDenied() {
        // With no saved value the default 0 makes the elapsed time huge, so hasDenied returns
        // false until saveDenied has run once.
        long lastDeniedTime = PreferenceStore2.forSession(IntentHelper.getApplication())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // 24 * 3600 * 1000 is 86,400,000 ms, which still fits in an int before the long
        // comparison. For example, a denial saved 3 hours ago gives 10,800,000, which is less than
        // the window, so this returns true.
        return System.currentTimeMillis() - lastDeniedTime < 24 * 3600 * 1000; // Denied within the last 24 hours
    }

    public static boolean hasPermission(Context context) {
        // PermissionUtils.isGranted is true only when every listed permission is granted. That is
        // two permissions when phone state is not needed and three otherwise.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasPhoneStatePermission() {

        boolean permission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + permission;
        return permission;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The phone state permission is only needed below Android 10 when the app setting asks for it.
     */
    private static boolean isNotNeedImeiPermission() {
        // Phone state is needed only when the device is below Android 10 (API 29) and the app
        // setting reports true. For example, an Android 10 device gives 29 < 29 as false, so this
        // is true whatever the setting is.
        boolean notNeedImeiPermission = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppSettings.getInstance().isStringDefault());
        if (notNeedImeiPermission) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return notNeedImeiPermission;
    }

    public static boolean needRequestPermission(Context context) {
        // A prompt is needed only when a permission is missing and no denial is on record within
        // the last 24 hours.
        return !hasPermission(context) && !hasDenied();
    }

    public static void requestPermission(AnswerPermissionCallback permissionCallback) {
        // The callback is stored before the activity starts, so the new instance can reach it
        // through the static field.
        mAnswerPermissionCallback = permissionCallback;
        ActivityUtils.startActivity(new Intent(IntentHelper.getApplication(), AnswerCheckPermissionActivity.class));
    }

    private static void saveDenied() {
        PreferenceStore2 store = PreferenceStore2.forSession(IntentHelper.getApplication());
        // Saving the current time starts the 24-hour window that hasDenied checks.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        store.apply();
    }

    public void allowAndFinish() {
        // finish runs before the callback, so onAllow is called while this page is already
        // closing.
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllow();
        }
    }

    /**
     * Used when phone state is also required. Grants for all three permissions are reported as
     * true.
     */
    @NeedsPermission({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        EventTracker.reportStoragePermission(true);
        EventTracker.reportPhoneStatePermission(true);
        allowAndFinish();
    }

    @NeedsPermission({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        EventTracker.reportStoragePermission(true);
        allowAndFinish();
    }

    @Override
    public void finish() {
        // Runs on every close, including the reject path and the immediate reject in onCreate.
        EventTracker.reportPageClose(true);
        super.finish();
        // Zero animation resources make the page close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A recent denial closes the page through the reject path before any layout is set or any
        // prompt is shown.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.permission_statement);
            TextView title = findViewById(R.id.title);
            // Only the title is null-checked. The storage and phone state views are used directly,
            // so the layout must contain both ids.
            if (title != null) {
                title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            TextView storage = findViewById(R.id.permission_storage);
            SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first 5 characters. setSpan throws if the text is shorter than 5
            // characters.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            storage.setText(spannableString);

            TextView phoneState = findViewById(R.id.permission_phonestate);
            SpannableString spannableString2 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first 8 characters, so this text must be at least 8 characters long.
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            phoneState.setText(spannableString2);

            // The phone state row is hidden here. This branch calls requestPhoneStatePermission,
            // while the other branch calls requestStoragePermission.
            if (isNotNeedImeiPermission()) { //只需要存储权限级别
                phoneState.setVisibility(View.GONE);
                StoragePermissionHelper.requestPhoneStatePermission(this);
                EventTracker.reportStorageRequest();
            } else {
                StoragePermissionHelper.requestStoragePermission(this);
                EventTracker.reportStorageRequest();
                EventTracker.reportPhoneStateRequest();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // super runs first, so the base activity also sees the result before the helper handles
        // it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Recording the denial makes needRequestPermission false and makes onCreate reject at once
        // for the next 24 hours.
        saveDenied();
        // Reports the actual state of each group, since the user may have granted one group and
        // refused the other.
        EventTracker.reportStoragePermission(hasStoragePermission());
        EventTracker.reportPhoneStatePermission(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        EventTracker.reportStoragePermission(hasStoragePermission());
        EventTracker.reportPhoneStatePermission(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // Reported as false without checking, unlike the three-permission denied handler.
        EventTracker.reportStoragePermission(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventTracker.reportStoragePermission(false);
        rejectAndFinish();
    }

    @OnShowRationale({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(DialogCallback request) {
        // Continues the request at once, without an extra explanation dialog.
        request.onComplete();
    }

    @OnShowRationale({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(DialogCallback request) {
        request.onComplete();
    }

    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onReject();
        }
    }

    /**
     * allowAndFinish calls onAllow and rejectAndFinish calls onReject, each only after finish and
     * only if a callback is set.
     */
    public interface AnswerPermissionCallback {

        void onAllow();

        void onReject();
    }
}
