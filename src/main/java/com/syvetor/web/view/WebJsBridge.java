package com.syvetor.web.view;

import wendu.dsbridge.DWebView;

/**
 * The JS bridge of a {@link QuanWebView}: registers native objects whose @JavascriptInterface
 * methods the page calls through dsbridge.
 */
public class WebJsBridge {
    private final DWebView webView;

    public WebJsBridge(DWebView webView) {
        this.webView = webView;
    }

    public void addJavascriptInterface(Object object) {
        webView.addJavascriptObject(object, null);
    }
}
