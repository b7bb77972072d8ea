package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.WebViewHelper;

/**
 * The SDK's web page that JsonWebLauncher opens: a web view showing the address the intent carries as its data.
 */
public class YGSdkWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        WebViewHelper.setupWebView(this, webView, false);
        setContentView(webView);
        String url = getIntent().getDataString();
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
