package unnamed;

import android.app.Activity;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The app's WeChat login: runs through the ad SDK's WeChat module (OrderService.login, SendAuth,
 * WXEntryActivity). An authorised response goes back to the module as a login result, whose user the
 * user module asks the server for and keeps; the result reaches the DebugCallback as the WeChat user.
 * A cancel or failure goes back as a failed result and reaches it as onCancel/onError.
 */
public class LoginCallbackHelper {

    /** Login source of the app's requests (WeChatPayHandler keeps them apart from the ad SDK's own). */
    private static final int TEMP_FROM = 1;

    public static void requestLogin(Activity activity, DebugCallback callback) {
        OrderService orderService = AdModuleRegistry.getInstance(OrderService.class);
        if (orderService == null) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        orderService.login(activity, TEMP_FROM, new LoginListener() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp resp) {
                Settings2 loginResult = new Settings2();
                loginResult.setCount(resp.errCode);
                loginResult.setLabel(resp.errStr);
                if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                    loginResult.setName(((SendAuth.Resp) resp).code);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    return;
                }
                // only a dispatched result clears WeChatPayHandler's listeners; sent after its response loop,
                // which the clearing would break
                ThreadUtil.post(() -> orderService.sendResponse(TEMP_FROM, loginResult));
            }

            @Override
            public void dispatch(Settings2 loginResult) {
                if (loginResult.getCount() == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    callback.onCancel();
                    return;
                }
                if (loginResult.getCount() != 0) {
                    callback.onError(loginResult.getLabel());
                    return;
                }
                DebugResult user = new DebugResult();
                user.token = loginResult.getName();
                user.unionId = loginResult.getTag();
                user.openId = loginResult.getHost();
                Settings2.Option detail = loginResult.getDetail();
                if (detail != null) {
                    user.nickName = detail.getValue();
                    user.avatar = detail.getNote();
                    user.gender = detail.getVersion();
                }
                callback.onSuccess(user);
            }
        });
    }

    /** The login page is WeChat's own authorisation screen. */
    public static void openLoginPage(Activity activity, DebugCallback callback) {
        requestLogin(activity, callback);
    }
}
