package com.syvetor.basis.componentprovider.account.other;

/** Listener of a login started through the base library's account provider (LoginManager2.login). */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
