/*
 * Holds a WebView and its WebViewListener through weak references, plus a strongly held Context,
 * so this holder does not keep the view or listener alive. The getters return null once a referent
 * has been collected or after release, which clears both references, drops the context and marks
 * the holder released.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * WebView引用类。
 */
public class WebViewRef {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Held strongly until release sets it to null.
     */
    public Context context;
    public WeakReference<WebView> webView;
    public WeakReference<WebViewListener> listener;
    public boolean released = false;

    public WebViewRef(Context context, WebView webView, WebViewListener listener) {
        this.context = context;
        this.webView = new WeakReference<>(webView);
        this.listener = new WeakReference<>(listener);
    }

    public WebView getWebView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null when release has already run or the WebView has been garbage collected, so callers
        // must check the result.
        WebView view = webView != null ? webView.get() : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235306L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public WebViewListener getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        WebViewListener result = listener != null ? listener.get() : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235306L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each field is null-checked before it is cleared, so a second call to release only sets
        // released again.
        released = true;
        if (webView != null) {
            webView.clear();
            webView = null;
        }
        if (listener != null) {
            listener.clear();
            listener = null;
        }
        context = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235306L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
