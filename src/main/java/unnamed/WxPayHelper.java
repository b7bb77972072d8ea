/*
 * Sends WeChat Pay requests through the WeChat OpenSDK and turns results into app codes. pay()
 * builds a PayReq from PayInfo and keeps the caller's callback in PayResultHolder, so a later SDK
 * response can reach it. parsePayResponse maps a BaseResp to a code and message, and postPayEvent
 * broadcasts a result on the default EventBus. Code 0 is success, 1 comes from errCode -2, 2 from
 * errCode -1, and 3 covers every other outcome.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    /**
     * Delivered to subscribers of PayEvent on the default EventBus.
     */
    public static void postPayEvent(int code, String message) {
        PayEvent event = new PayEvent();
        event.code = code;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    /**
     * Starts from code 3 with a default message, so a response that is not a pay response is
     * returned unchanged as code 3.
     */
    public static Pair<Integer, String> parsePayResponse(BaseResp resp) {
        int code = 3;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 0;
                    break;
                case -1:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 2;
                    break;
                case -2:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 1;
                    break;
                default:
                    // Uses the SDK's error text when present; null or empty text falls back to a
                    // decoded default.
                    message = resp.errStr;
                    if (message == null || "".equals(message)) {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    code = 3;
                    break;
            }
        }
        return Pair.create(code, message);
    }

    public static void pay(Activity activity, PayInfo payInfo, PayCallback parseCallBack) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payInfo.appId, false);
        // Compares against the minimum WeChat app API level required here; an older WeChat or none
        // installed takes the else branch.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq so the response handler can find the callback once WeChat
            // replies.
            PayResultHolder.getInstance().setCallback(parseCallBack);
            PayReq req = new PayReq();
            req.appId = payInfo.appId;
            req.partnerId = payInfo.partnerId;
            req.prepayId = payInfo.prepayId;
            req.packageValue = payInfo.packageValue;
            req.nonceStr = payInfo.nonceStr;
            req.timeStamp = payInfo.timeStamp;
            req.sign = payInfo.sign;

            // A failed send is reported at once as code 3, and the callback is cleared so a late
            // response does not reach it.
            if (!api.sendReq(req)) {
                PayResultHolder.getInstance().getCallback().onResult(Pair.create(3,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayResultHolder.getInstance().setCallback(null);
            }

        } else {
            // Reports code 3 through the holder's current callback, clears it, and shows a toast.
            PayResultHolder.getInstance().getCallback().onResult(Pair.create(3,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayResultHolder.getInstance().setCallback(null);
            ToastHelper.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
