package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.PlainNativeAdView;

/**
 * 原生样式 57（平铺模板）
 */
public class NativeAdStyle29 extends PlainNativeAdView {
    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }
}
