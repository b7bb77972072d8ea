/*
 * Shows a dialog that formats the AppConfig6 SDK version name and the SdkBootstrap2 ready flag,
 * channel and OAID into one string resource.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.AdModuleRegistry;
import unnamed.AppConfig6;
import unnamed.SdkBootstrap2;

/**
 * 广告 SDK 的信息：版本、是否就绪、渠道、OAID，显示在一个对话框里。
 */
public class SdkInformationDisplay {

    public static void show(Activity activity) {
        // When the registry returns null, the version placeholder gets an empty string instead of
        // a call on null.
        AppConfig6 appConfig = AdModuleRegistry.getInstance(AppConfig6.class);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.debug_sdk_information)
                .setMessage(activity.getString(R.string.debug_sdk_info, appConfig == null ? "" : appConfig.getSdkVersionName(),
                        SdkBootstrap2.isSdkReady(), SdkBootstrap2.getChannelOrDefault(), SdkBootstrap2.getOaid()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
