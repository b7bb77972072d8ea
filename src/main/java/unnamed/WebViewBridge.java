/*
 * Declares what a WebView host needs from its backing implementation: loading URLs with headers,
 * intercepting resource requests, asset and cache access, posting, page-finished notification, and
 * sending named events with JSON parameters.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewBridge {
    void loadUrl(WebView webView, String url, Map<String, String> headers);

    void release();

    InputStream openAsset(String path);

    void setCacheEnabled(boolean enable);

    void clearCache();

    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptWebRequest(WebResourceRequest webResourceRequest);

    File getCacheDir();

    void post(String url, Map<String, String> params, String body);

    void onPageFinished(WebView webView, String url);

    void sendEvent(String eventName, String jsonParams);
}
