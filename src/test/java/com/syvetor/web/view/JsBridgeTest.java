/*
 * Exercises the JS bridge from both ends without a browser. A handler object is registered through
 * WebJsBridge, and a page call is imitated by fetching the interface object the web view
 * registered under DWebView.BRIDGE_NAME and invoking its call method through reflection. One test
 * checks that the JSON argument reaches the handler and its string result comes back, and that
 * evaluateJavascript is passed through to the web view. The other checks that names the handler
 * does not expose come back null and leave the handler untouched.
 */
package com.syvetor.web.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wendu.dsbridge.DWebView;

/** The JS bridge: a page call reaches the registered handler with its JSON argument; native code calls back into the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsBridgeTest {

    /**
     * Keeps the last argument it got, so a test can tell whether a call reached it.
     */
    public static class Handler {
        JSONObject received;

        @JavascriptInterface
        public String getContainerSize(JSONObject param) {
            received = param;
            return "{\"height\":640}";
        }

        public void notForThePage(JSONObject param) {
            received = param;
        }
    }

    /** What the page does: window._dsbridge.call(name, json). */
    private static String callFromPage(BaseWebView webView, String name, String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, name, json);
    }

    @Test
    public void pageCallReachesHandlerAndNativeCallsBack() throws Exception {
        BaseWebView webView = new BaseWebView(RuntimeEnvironment.getApplication());
        Handler handler = new Handler();
        new WebJsBridge(webView).addJavascriptInterface(handler);

        assertEquals("{\"height\":640}", callFromPage(webView, "getContainerSize", "{\"from\":\"quiz\"}"));
        assertEquals("quiz", handler.received.getString("from"));

        // Robolectric's shadow only records the script, so the check is that the script reached
        // the web view unchanged.
        webView.evaluateJavascript("onGroupResult({\"success\":true})");
        assertEquals("onGroupResult({\"success\":true})", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void callsToUnknownOrUnannotatedMethodsAreRefused() throws Exception {
        BaseWebView webView = new BaseWebView(RuntimeEnvironment.getApplication());
        Handler handler = new Handler();
        new WebJsBridge(webView).addJavascriptInterface(handler);

        assertNull(callFromPage(webView, "notForThePage", "{}"));
        assertNull(callFromPage(webView, "noSuchMethod", "{}"));
        // A namespaced name must not fall back to the handler method of the same name without the
        // namespace.
        assertNull(callFromPage(webView, "other.getContainerSize", "{}"));
        assertNull(handler.received);
    }
}
