package unnamed;

import android.content.Context;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The ad SDK's WeChat module (WeChatPayHandler): pay, login and the responses WXEntryActivity hands back. */
public interface OrderService extends AdModule {

    void startWxPay(Context context, String payUrl, OrderPayListener payCallback);

    void onWxResp(int tempFrom, BaseResp resp);

    void registerListener(LoginListener listener);

    void login(Context context, int tempFrom, LoginListener listener);

    void sendResponse(int tempFrom, Settings2 loginResult);
}
