package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** Result of the app's Alipay authorisation (AlipayAuthHelper.requestAuth). */
public interface AuthCallback2 {
    void onSuccess(AlipayAuthBean authBean);

    void onCancel();

    void onError(String errorMsg);
}
