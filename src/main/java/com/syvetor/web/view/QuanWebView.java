/*
 * A FrameLayout that builds its own contentLayout around a BaseWebView, inserts it as child 0 and
 * binds a WebJsBridge to that web view. After inflation, if the layout supplied extra children,
 * the web view background becomes transparent and contentLayout is moved to the front, so the page
 * draws over those views. setupWebView stores the config and registers WebViewUtils callbacks. URL
 * overrides are decided by openExternalUrl. On each finished page, the bridge script is injected
 * and then onPageReady injects the init script. The lifecycle methods forward to the web view.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import unnamed.WebViewConfig;
import unnamed.WebViewUtils;

/**
 * A page view: a {@link BaseWebView} inside {@link #contentLayout}; views declared inside it in a
 * layout lie under the page, which is drawn over them. Call {@link #setupWebView(WebViewConfig)}, then {@link #loadUrl(String)}.
 */
public class QuanWebView extends FrameLayout {

    protected FrameLayout contentLayout;
    protected BaseWebView webView;
    protected WebJsBridge jsBridge;
    protected WebViewConfig config;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = new FrameLayout(context);
        webView = new BaseWebView(context);
        contentLayout.addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 puts contentLayout before any children that inflation adds later;
        // onFinishInflate depends on this order.
        addView(contentLayout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        jsBridge = new WebJsBridge(webView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // More than one child means the layout declared its own views beside contentLayout. For
        // example, one declared ImageView gives a count of 2, so the page moves above it. With no
        // declared views nothing changes.
        if (getChildCount() > 1) {
            webView.setBackgroundColor(Color.TRANSPARENT);
            bringChildToFront(contentLayout);
        }
    }

    public void setupWebView(WebViewConfig config) {
        this.config = config;
        WebViewUtils.setupWebView(webView, config.debug, new WebViewUtils.WebViewCallback() {
            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                return WebViewUtils.openExternalUrl(getContext(), url);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                // The bridge script goes in before onPageReady runs; an override of onPageReady
                // that skips super drops the init script.
                WebViewUtils.injectBridgeScript(webView);
                onPageReady();
            }
        });
    }

    public void loadUrl(String url) {
        // Null or empty URLs are ignored, so callers can pass a missing argument straight through.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** The page has finished loading. */
    public void onPageReady() {
        WebViewUtils.injectInitScript(webView);
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public WebJsBridge getJsBridge() {
        return jsBridge;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        WebViewUtils.removeAndDestroy(webView);
    }
}
