package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import unnamed.AdModuleRegistry;
import unnamed.OrderService;
import unnamed.SdkBootstrap2;

/**
 * The ad SDK's WeChat callback screen: WeChat opens it with the response of a login (SendAuth) or a
 * payment; the response goes to the OrderService with the login source that the request set.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Login source of the pending request (set by WeChatPayHandler.login). */
    public static int tempFrom;

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, SdkBootstrap2.getAppConfig().clearLocalData(), false);
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        OrderService orderService = AdModuleRegistry.getInstance(OrderService.class);
        if (orderService != null) {
            orderService.onWxResp(tempFrom, resp);
        }
        finish();
    }
}
