/*
 * A PlainNativeAdView that also holds four strings about the advertised app: its version name,
 * author, privacy agreement and permissions link. Each setter only stores its value on this view.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.PlainNativeAdView;

/**
 * 原生样式 57（平铺模板）
 */
public class NativeAdStyle29 extends PlainNativeAdView {
    // the advertised app's MIIT info (NativeUnifiedAdProvider.bindAppInfo)
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    /**
     * The container goes unchanged to PlainNativeAdView.
     */
    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }
}
