/*
 * Each request method takes three paths. If the permissions are already held, it calls the
 * activity's check method. If a rationale should be shown, it hands the activity a dialog
 * callback. Otherwise it asks the system with code 0 for storage or 1 for the phone-state group.
 * The activity must pass its results to onRequestPermissionsResult, which routes by code. A grant
 * calls the same check method, as the granted path does. A denial with no rationale available
 * counts as never-ask-again; any other denial counts as a plain denial.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime permission requests for {@link AnswerCheckPermissionActivity}:
 * storage (request code 0) and storage without phone state (request code 1).
 */
public final class StoragePermissionHelper {
    private static final int REQUEST_STORAGE = 0;
    private static final int REQUEST_PHONE_STATE = 1;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private StoragePermissionHelper() {
    }

    public static void requestStoragePermission(@NonNull AnswerCheckPermissionActivity target) {
        String[] permissions = StoragePermissionHelper.STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageShowRationale(new StoragePermissionHelper.StorageRationaleCallback(target));
        } else {
            // The literal 0 must match the storage branch in onRequestPermissionsResult, and the
            // literal 1 below must match the phone-state branch.
            ActivityCompat.requestPermissions(target, permissions, 0);
        }
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void onRequestPermissionsResult(@NonNull AnswerCheckPermissionActivity target, int requestCode, int[] grantResults) {
        // Codes other than 0 and 1 fall through both branches and are ignored.
        if (requestCode != 0) {
            if (requestCode == 1) {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
            }
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
            target.checkStorageNeedPermission();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageNeverAskAgain();
        } else {
            target.onStorageDenied();
        }
    }

    public static void requestPhoneStatePermission(@NonNull AnswerCheckPermissionActivity target) {
        String[] permissions = StoragePermissionHelper.PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageNotPhoneStateShowRationale(new StoragePermissionHelper.PhoneStateRationaleCallback(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, 1);
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale dialog does not keep it alive. If it has
     * already been collected, both actions do nothing.
     */
    public static final class PhoneStateRationaleCallback implements DialogCallback {
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }

        @Override
        public void onComplete() {
            AnswerCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            // Accepting the rationale re-issues the request with code 1, so the result arrives in
            // the phone-state branch.
            ActivityCompat.requestPermissions(target, getPhoneStatePermissions(), 1);
        }

        private PhoneStateRationaleCallback(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }
    }

    /**
     * The storage counterpart of PhoneStateRationaleCallback: cancel reports a storage denial, and
     * onComplete re-requests with code 0.
     */
    public static final class StorageRationaleCallback implements DialogCallback {
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }

        @Override
        public void onComplete() {
            AnswerCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getStoragePermissions(), 0);
        }

        private StorageRationaleCallback(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }
    }
}
