/*
 * Declares two permission flows, one for storage and one for storage without phone state, each
 * with a request method and handlers for denial, never-ask-again and rationale. Subclasses
 * implement all of them.
 */
package com.syvetor.basis.permission;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DialogCallback;

/**
 * 必须检查存储（及手机状态）权限的页面：权限申请的结果回调
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    public abstract void checkStorageNeedPermission();

    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    public abstract void onStorageShowRationale(DialogCallback request);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();

    public abstract void onStorageNotPhoneStateShowRationale(DialogCallback request);
}
