/*
 * Checks WebViewHelper on a plain Robolectric WebView: setupWebView's settings, the global switch
 * that blocks network images, page messages posted to the default EventBus, an empty JS condition
 * and destroying a view. The test instance subscribes to WebMessageEvent itself and keeps the last
 * event in an AtomicReference. It registers only for the message test and unregisters in a finally
 * block, so later tests on the default bus see no stale subscriber.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Web view setup with WebViewHelper (plain WebView), its page messages and its removal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewSetupTest {
    private final AtomicReference<WebMessageEvent> posted = new AtomicReference<>();

    @Subscribe
    public void onMessage(WebMessageEvent event) {
        posted.set(event);
    }

    @Test
    public void helperSetsUpThePlainWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewHelper.setupWebView(RuntimeEnvironment.getApplication(), webView, false);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertEquals(100, settings.getTextZoom());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());

        // The switch takes no view yet changes this one, so views set up through the helper are
        // reached from the static call.
        WebViewHelper.setBlockNetworkImageForAll(true);
        assertTrue(settings.getBlockNetworkImage());
    }

    @Test
    public void pageMessagesGoOnTheEventBusAndEmptyOnesAreDropped() {
        EventBus.getDefault().register(this);
        try {
            WebViewHelper.postEvent(7, null);
            // A null message posts nothing, so the field is still null.
            assertEquals(null, posted.get());
            WebViewHelper.postEvent(7, "{\"a\":1}");
            assertEquals(7, posted.get().what);
            assertEquals("{\"a\":1}", posted.get().json);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void emptyConditionIsFalseAndDestroyRemovesTheView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        AtomicReference<Boolean> result = new AtomicReference<>();
        WebViewHelper.checkJsCondition(webView, "", result::set);
        // An empty condition is answered false at once; the callback has already run when this
        // check reads it, with no looper run.
        assertFalse(result.get());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(webView);
        WebViewHelper.destroyWebView(webView);
        // Destroying also detaches the view from its parent, so the FrameLayout has no children
        // afterwards.
        assertEquals(0, parent.getChildCount());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
