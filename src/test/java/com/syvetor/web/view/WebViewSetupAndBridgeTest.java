/*
 * Checks that setupWebView configures the QuanWebView's inner web view: JavaScript, DOM storage,
 * autoplay without a gesture, mixed-content compatibility and the stored user agent. It also
 * checks that the URL loads into a view hosted by the content layout, that a WebViewClient is
 * installed whose onPageFinished reaches onPageReady, and that the JS bridge is joined so a page
 * call lands in a registered handler. The bridge is reached the way a page reaches it, through the
 * interface object registered under DWebView.BRIDGE_NAME.
 */
package com.syvetor.web.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.UserAgentStore;
import unnamed.WebViewConfig;
import wendu.dsbridge.DWebView;

/** Web view setup (WebViewUtils through QuanWebView) and the JS bridge joined to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewSetupAndBridgeTest {

    /**
     * Counts onPageReady calls after the parent has handled them, so the test sees how many times
     * page readiness fired.
     */
    static class PageView extends QuanWebView {
        int readyCount;

        PageView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onPageReady() {
            super.onPageReady();
            readyCount++;
        }
    }

    public static class Handler {
        JSONObject received;

        @JavascriptInterface
        public void videoInit(JSONObject param) {
            received = param;
        }
    }

    @Test
    public void setupConfiguresThePageAndJoinsTheBridge() throws Exception {
        PageView view = new PageView();
        view.setupWebView(new WebViewConfig("http://127.0.0.1/quiz/index.html", false));
        Handler handler = new Handler();
        view.getJsBridge().addJavascriptInterface(handler);
        view.loadUrl("http://127.0.0.1/quiz/index.html");

        BaseWebView webView = view.getWebView();
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(!settings.getMediaPlaybackRequiresUserGesture());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        assertEquals(settings.getUserAgentString(), UserAgentStore.getUserAgent());
        assertEquals("http://127.0.0.1/quiz/index.html", shadowOf(webView).getLastLoadedUrl());
        assertSame(view.getContentLayout(), webView.getParent());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertNotNull(client);
        // Robolectric loads nothing, so the client's onPageFinished is called by hand, and one
        // call must give exactly one onPageReady.
        client.onPageFinished(webView, "http://127.0.0.1/quiz/index.html");
        assertEquals(1, view.readyCount);

        Object bridge = shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The JSON string from the page is parsed before it reaches the handler, so height arrives
        // as the int 300.
        call.invoke(bridge, "videoInit", "{\"height\":300}");
        assertEquals(300, handler.received.getInt("height"));
    }
}
