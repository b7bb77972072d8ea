package com.syvetor.basis.wx;

/**
 * The base library's WeChat callback screen, which the app's {@code <package>.wxapi.WXEntryActivity}
 * extends: WeChat's responses are handled by the ad SDK's WXEntryActivity.
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
