/*
 * Gives its parent the debug_ad_pages title and a filter that accepts only activity names starting
 * with AD_SDK_PACKAGE.
 */
package com.syvetor.main.debug;

import com.talratra.guang.R;

/**
 * 广告 SDK 页面跳转：清单里广告 SDK 的每个页面一项，点击打开它。
 */
public class DebugCreateJumpAd extends DebugCreateJump {

    @Override
    protected int getTitleRes() {
        return R.string.debug_ad_pages;
    }

    @Override
    protected boolean accept(String activityName) {
        return activityName.startsWith(AD_SDK_PACKAGE);
    }
}
