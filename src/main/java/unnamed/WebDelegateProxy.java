/*
 * Acts as a lazily created, process-wide WebViewBridge that forwards every call to a delegate
 * taken from a WebClientSource. Until setDelegate supplies one, each void method does nothing and
 * each value-returning method returns null, so callers must handle null streams, responses and
 * directories. Each method reads the delegate field once into a local variable, so the null check
 * and the forwarded call always use the same object even if the delegate is swapped meanwhile.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebDelegateProxy implements WebViewBridge {
    private static volatile WebDelegateProxy instance;
    private WebViewBridge delegate;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that take the fast path without locking.
     */
    public static WebDelegateProxy getInstance() {
        if (instance == null) {
            synchronized (WebDelegateProxy.class) {
                if (instance == null) {
                    instance = new WebDelegateProxy();
                }
            }
        }
        return instance;
    }

    /**
     * A null source is ignored and keeps the current delegate. A non-null source replaces it with
     * whatever getDelegate returns, which may itself be null and so turn forwarding off again.
     */
    public void setDelegate(WebClientHolder.WebClientSource source) {
        if (source != null) {
            this.delegate = source.getDelegate();
        }
    }

    @Override
    public void sendEvent(String eventName, String eventData) {
        WebViewBridge bridge = delegate;
        if (bridge == null) return;
        bridge.sendEvent(eventName, eventData);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        WebViewBridge bridge = delegate;
        if (bridge == null) return;
        bridge.onPageFinished(webView, url);
    }

    @Override
    public void loadUrl(WebView webView, String url, Map<String, String> headers) {
        WebViewBridge bridge = delegate;
        if (bridge == null) return;
        bridge.loadUrl(webView, url, headers);
    }

    @Override
    public void release() {
        WebViewBridge bridge = delegate;
        if (bridge == null) return;
        bridge.release();
    }

    /**
     * Returns null without a delegate. Otherwise the stream comes from the delegate, and the
     * caller is responsible for closing it.
     */
    @Override
    public InputStream openAsset(String assetPath) {
        WebViewBridge bridge = delegate;
        if (bridge == null) return null;
        return bridge.openAsset(assetPath);
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
        WebViewBridge bridge = delegate;
        if (bridge == null) return;
        bridge.setCacheEnabled(enabled);
    }

    @Override
    public void clearCache() {
        WebViewBridge bridge = delegate;
        if (bridge == null) return;
        bridge.clearCache();
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        WebViewBridge bridge = delegate;
        if (bridge == null) return null;
        return bridge.interceptRequest(url);
    }

    /**
     * The annotation only tells tooling that the method needs API 21 for WebResourceRequest; it
     * does not check the level at runtime.
     */
    @TargetApi(21)
    @Override
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        WebViewBridge bridge = delegate;
        if (bridge == null) return null;
        return bridge.interceptWebRequest(request);
    }

    @Override
    public void post(String url, Map<String, String> headers, String body) {
        WebViewBridge bridge = delegate;
        if (bridge == null) return;
        bridge.post(url, headers, body);
    }

    @Override
    public File getCacheDir() {
        WebViewBridge bridge = delegate;
        if (bridge == null) return null;
        return bridge.getCacheDir();
    }
}
