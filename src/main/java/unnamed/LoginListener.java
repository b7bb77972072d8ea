package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Listener of a WeChat login: the raw response, the login result and the user. */
public interface LoginListener {

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp resp);

    void dispatch(Settings2 loginResult);
}
