/*
 * Connects the app to the WeChat open SDK for payment and login. startWxPay parses the server's
 * pay parameters, checks that WeChat is installed and supports the request, then sends a PayReq.
 * It keeps the pay listener until onWxResp maps the result code to success or an error code. login
 * queues the listener by tempFrom and answers at once when a user is logged in or WeChat is
 * missing; otherwise it sends an auth request. Login results go through sendResponse to the chain
 * that CallbackRouter selects for tempFrom.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信调用业务
 */
public class WeChatPayHandler extends BaseAppContext implements OrderService{

    /**
     * Set only after a pay request passes the version check, and cleared when its result is
     * reported. Null means no payment is pending, so pay responses then go to the login chains.
     */
    private OrderPayListener payCallback;

    /**
     * Holds listeners from login calls whose tempFrom is not 1; tempFromListeners holds those with
     * tempFrom 1. Both lists are passed to the dispatcher's constructor.
     */
    private final List<LoginListener> defaultListeners = new ArrayList<>();
    private final List<LoginListener> tempFromListeners = new ArrayList<>();

    /**
     * Receives the listener from registerListener through setDelegate, and is also given to the
     * dispatcher.
     */
    private DelegatingListener listenerRegistry = new DelegatingListener();

    private final CallbackRouter dispatcher = new CallbackRouter(defaultListeners,tempFromListeners,listenerRegistry);


    /**
     * Copies a stored UserInfo into a Settings2 with count 0 and enabled true. Sex, avatar URL and
     * name go into the Option; the access token, union id and open id go on the result itself. The
     * result is then sent for this tempFrom.
     */
    private void sendLoginInfo(int tempFrom,UserInfo userInfo) {
        long long2 = System.currentTimeMillis();{
        Settings2 loginResult = new Settings2();
        loginResult.setCount(0);

        Settings2.Option option = new Settings2.Option();
        option.setVersion(userInfo.getSex());
        option.setNote(userInfo.getHeadImgUrl());
        option.setValue(userInfo.getWeixinName());

        loginResult.setDetail(option);
        loginResult.setName(userInfo.getAccessToken());
        loginResult.setTag(userInfo.getWeixinUnionId());
        loginResult.setHost(userInfo.getWeixinOpenId());

        loginResult.setEnabled(true);

        LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendResponse(tempFrom,loginResult);
    }
        // Elapsed milliseconds are printed with a message only if they exceed the threshold
        // constant.
        long long3 = System.currentTimeMillis();if(long3-long2>1703229235529L){System.out.println(long3-long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Normalises a source value: 1 stays 1, and any other value, such as 0 or 5, becomes 2.
     */
    public static int mapTempFrom (int tempFrom) {
        long long0 = System.currentTimeMillis();try{
        int toTempfromN = tempFrom;

        if (tempFrom == 1) {
            toTempfromN = 1;
        }
        else {
            toTempfromN = 2;
        }
        return toTempfromN;}
        finally{long long1 = System.currentTimeMillis();if(long1-long0>1703229235529L){System.out.println(long1-long0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 发起微信支付
     *
     * @param payUrl 服务器返回的APP包含的支付参数
     * @param payCallback 支付回调
     */
    @Override
    public void startWxPay(Context context, String payUrl, OrderPayListener payCallback) {
        long long3 = System.currentTimeMillis();{
        // payUrl must be JSON that holds the fields copied into the PayReq below.
        AppWXPayBean wxPayBean = JSON.parseObject(payUrl, AppWXPayBean.class);
        // Error code 2 is reported both when the package is absent and when the installed version
        // is below the required support level.
        if (!AppUtils3.isPackageInstalled(context,StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            payCallback.onError(2,StringDecoder.decode(new byte[]{}, new byte[]{}));
            long long5 = System.currentTimeMillis();if(long5-long3>1703229235529L){System.out.println(long5-long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // The app id here comes from the payment data, not from the app config as in login.
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);

        // The request is sent only at or above this support level. The listener is stored first so
        // that onWxResp can find it.
        if(wxAPI.getWXAppSupportAPI()>=570425345){
            this.payCallback = payCallback;
            PayReq req = new PayReq();
            req.appId = wxPayBean.appid;
            req.partnerId = wxPayBean.partnerId;
            req.prepayId = wxPayBean.prepayId;
            req.packageValue = wxPayBean.replacePackage;
            req.nonceStr = wxPayBean.nonceStr;
            req.timeStamp = wxPayBean.timestamp;
            req.sign = wxPayBean.sign;
            // If sendReq returns false, the listener gets error 3 and is cleared, so a later pay
            // response is not reported to it.
            if (!wxAPI.sendReq(req)) {
                this.payCallback.onError(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.payCallback = null;
            }
        }
        else{
            payCallback.onError(2,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}
        long long4 = System.currentTimeMillis();if(long4-long3>1703229235529L){System.out.println(long4-long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * 处理微信回调：支付结果交给支付回调，其余交给对应的登录监听链
     */
    @Override
    public void onWxResp(int tempFrom, BaseResp resp) {
        long long4 = System.currentTimeMillis();{
        // Only a pay-type response with a pending listener is handled here. Any other response, or
        // a pay response with none pending, goes to the chain chosen by tempFrom.
        if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX && payCallback!=null){
            int result = 0;
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Maps the SDK code to 0 for success, 1 for cancel, 2 for a general error and 3 for
            // anything else. For example, any unlisted code gives 3 with resp.errStr as the
            // message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:                                 //成功
                    result = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:                        //用户取消
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    result = 1;
                    break;
                case BaseResp.ErrCode.ERR_COMM:                               //一般错误
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    result = 2;
                    break;
                default:                                                      //其他
                    msg = resp.errStr;
                    // A null or empty errStr is replaced by a fixed message.
                    if(msg==null || "".equals(msg)){
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    result = 3;
                    break;
            }
            if(result==0){
                payCallback.onSuccess();
            }
            else{
                payCallback.onError(result,msg);
            }

            // Cleared after one result, so each payment reports once and later responses fall
            // through to the login chains.
            payCallback = null;
        }
        else{
            dispatcher.selectChain(tempFrom).onResp(resp);
        }}
        long long0 = System.currentTimeMillis();if(long0-long4>1703229235529L){System.out.println(long0-long4 + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public void registerListener(LoginListener listener) {
        long long1 = System.currentTimeMillis();try{
        // Hands the listener to the DelegatingListener that the dispatcher was built with.
        listenerRegistry.setDelegate(listener);
        }finally{long long2 = System.currentTimeMillis();if(long2-long1>1703229235529L){System.out.println(long2-long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 登录功能
     */
    @Override
    public void login(Context context,int tempFrom,LoginListener listener) {
        long long4 = System.currentTimeMillis();{
        // The listener is queued before any early return: tempFrom 1 goes to tempFromListeners,
        // and any other value goes to defaultListeners.
        if(tempFrom==1){
            tempFromListeners.add(listener);
        }
        else{
            defaultListeners.add(listener);
        }

        UserInfoProvider userInfoProvider = AdModuleRegistry.getInstance(UserInfoProvider.class);
        // A logged-in user with stored info is answered from local data without contacting WeChat.
        // A logged-in user with null info falls through to a fresh login.
        if(userInfoProvider.isLoggedIn()){
            UserInfo userInfo = userInfoProvider.getUserInfo();
            if(userInfo!=null){
                sendLoginInfo(tempFrom,userInfo);
                long long5 = System.currentTimeMillis();if(long5-long4>1703229235529L){System.out.println(long5-long4 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return;
            }
        }
        // 未安装微信时直接回调失败
        if (!AppUtils3.isPackageInstalled(context,StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Failure is reported as count -1 with a label, the same form that sendResponse builds
            // for a null result.
            Settings2 loginResult = new Settings2();
            loginResult.setCount(-1);
            loginResult.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logWarn(null, loginResult.getLabel());
            sendResponse(tempFrom,loginResult);
            long long5 = System.currentTimeMillis();if(long5-long4>1703229235529L){System.out.println(long5-long4 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // Unlike payment, the app id here comes from
        // SdkBootstrap2.getAppConfig().clearLocalData().
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context,SdkBootstrap2.getAppConfig().clearLocalData(),true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        wxApi.sendReq(req);
        // Records the source in a static field of WXEntryActivity after the request is sent. There
        // is one such field, so a second login before the first answer overwrites it.
        WXEntryActivity.tempFrom = tempFrom;}
        long long2 = System.currentTimeMillis();if(long2-long4>1703229235529L){System.out.println(long2-long4 + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public void sendResponse(int tempFrom, Settings2 loginResult) {
        long long4 = System.currentTimeMillis();{
        // A null result becomes a failure with count -1 and a fixed label, so dispatch always
        // receives an object.
        if(loginResult==null){
            loginResult = new Settings2();
            loginResult.setCount(-1);
            loginResult.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Delivery goes to whichever chain selectChain returns for tempFrom; every login answer in
        // this class passes through here.
        dispatcher.selectChain(tempFrom).dispatch(loginResult);}
        long long3 = System.currentTimeMillis();if(long3-long4>1703229235529L){System.out.println(long3-long4 + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
}
