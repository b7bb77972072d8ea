/*
 * Adapts the permission page's outcome to a PermissionCallback, calling onGranted on allow and
 * onDenied on reject; with a null callback both outcomes are ignored.
 */
package com.syvetor.answer.router

import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import unnamed.PermissionCallback

/**
 * 把权限页的结果转给 checkPermission 的调用方
 */
class PermissionResultCallback(private val callback: PermissionCallback?) :
    AnswerCheckPermissionActivity.AnswerPermissionCallback {

    override fun onAllow() {
        callback?.onGranted()
    }

    override fun onReject() {
        callback?.onDenied()
    }
}
