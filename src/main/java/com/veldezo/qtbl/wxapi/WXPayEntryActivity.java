package com.veldezo.qtbl.wxapi;

/**
 * The screen WeChat opens with a payment's result (the app's {@code wxapi.WXPayEntryActivity}); the
 * result goes to the ad SDK's WeChat module like every WeChat response.
 */
public class WXPayEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
