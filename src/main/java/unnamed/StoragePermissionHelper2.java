/*
 * Runs the runtime-permission flow for two permission groups on a MustCheckPermissionActivity,
 * each group with its own request code. A request method calls the granted callback at once if
 * everything is held. If the system says to explain, it hands a rationale callback object to the
 * activity; otherwise it asks the system. The activity must pass its permission result to
 * onRequestPermissionsResult here, which routes by request code to the granted, denied or
 * never-ask-again callback. The rationale objects hold the activity weakly and either ask again or
 * report a denial.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper2 {

    /**
     * These codes are what onRequestPermissionsResult switches on, so they must stay distinct.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final int REQUEST_PHONE_STATE = 1;

    /**
     * The getters return these arrays themselves, so writing into a returned array changes the
     * list every later request uses.
     */
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private StoragePermissionHelper2() {
    }

    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity target) {
        String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            // The answer comes to the activity's own result callback, which has to forward it here
            // with this code.
            ActivityCompat.requestPermissions(target, permissions, REQUEST_STORAGE);
        }
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Any other request code falls through the switch and nothing is called. Only grantResults is
     * checked, not the permission names.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale flag is treated as never ask again. A true
                    // flag means a plain denial that may be asked again later.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            }
            case REQUEST_PHONE_STATE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            }
        }
    }

    public static void requestPhoneStatePermission(@NonNull MustCheckPermissionActivity target) {
        String[] permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_PHONE_STATE);
        }
    }

    public static final class PhoneStatePermissionRequest implements DialogCallback {
        /**
         * A weak reference keeps a retained dialog callback from holding a finished activity
         * alive. Once the reference is cleared, both callbacks return without doing anything.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull MustCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void onComplete() {
            MustCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            // Asks again with the same code, so the answer is handled by the phone-state branch of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, REQUEST_PHONE_STATE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            // Declining the rationale is reported as a denial, never as never-ask-again.
            target.onStorageNotPhoneStateDenied();
        }
    }

    /**
     * Mirrors the phone-state request for the storage group and its REQUEST_STORAGE code.
     */
    public static final class StoragePermissionRequest implements DialogCallback {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull MustCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void onComplete() {
            MustCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }
    }
}
