/*
 * Configures Android WebViews, keeps weak references to DWebView instances for bulk setting
 * changes, and feeds URLs, scripts and POST bodies into them. setupWebView and initWebView each
 * apply a fixed settings profile. initWebView also registers the view in the shared weak list,
 * which setBlockNetworkImages later walks under the class lock. setupWebView instead installs a
 * WebViewClient that hands page-finish and URL-override decisions to a WebViewCallback and lets
 * WebDelegateProxy answer requests before the default loader. URL helpers normalize or
 * percent-encode strings and pass non-web links to other apps through intents, while the script
 * helpers add a decoded prefix and pick evaluateJavascript or loadUrl by API level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Weak references to each DWebView passed to registerWebView. The list is created lazily,
     * guarded by the WebViewUtils class lock, and cleared entries are pruned on each register or
     * setBlockNetworkImages pass, so registered views can still be garbage collected.
     */
    private static ArrayList<WeakReference<DWebView>> webViewList;

    /**
     * Returned by encodeUrl when the charset name it decodes is not supported.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Tells openExternalUrl to swallow a URL instead of firing an intent. Null counts as internal;
     * otherwise the result is true when the URL starts with any of four decoded prefixes, using
     * case-sensitive startsWith.
     */
    private static boolean isInternalScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Applies a profile with file access, databases and geolocation off, then installs a
     * WebViewClient. A null view returns at once. If only the settings are null, the chrome client
     * has already been set, but the method returns before touching the WebViewClient, so any
     * earlier client stays in place.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean webViewDebugEnabled, final WebViewCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(webViewDebugEnabled);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This only takes effect below API 17; on newer devices it does nothing.
        removeJsInterfaces(webView);

        UserAgentStore.setUserAgent(webSettings.getUserAgentString());

        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback runs before the superclass call, so the caller sees each finished
                // page first.
                if (callback != null) {
                    callback.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true from the callback consumes the navigation; otherwise the default
                // WebViewClient behavior decides.
                if (callback != null && callback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebDelegateProxy gets the first chance at each request, and a null from it falls
                // back to the normal load. This overload takes a WebResourceRequest, so it is only
                // called on API 21 and later.
                WebResourceResponse cached = WebDelegateProxy.getInstance().interceptWebRequest(request);
                return cached != null ? cached : super.shouldInterceptRequest(view, request);
            }
        });
    }
    /**
     * A fuller profile than setupWebView: file access, a database in an app-private directory and
     * geolocation are on, the view is registered for setBlockNetworkImages, and web tracking is
     * enabled. It installs no WebViewClient, so URL handling stays with whatever client the view
     * already has.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean webViewDebugEnabled) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(webViewDebugEnabled);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the directory if it is missing, using mode 0 (private). context must not
        // be null here, or this line throws.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        webSettings.setGeolocationEnabled(true);

        // Registration only happens when the settings are non-null, because the early return above
        // skips it.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJsInterfaces(webView);

        SensorsAnalytics.enableWebTracking(webView);

        UserAgentStore.setUserAgent(webSettings.getUserAgentString());

        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * If the URL starts with a decoded prefix, a decoded string is put in front of it. The result
     * is returned as is when it fully matches the decoded pattern; otherwise it goes to encodeUrl.
     * url must be non-null.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (matchesUrlPattern(url)) {
            return url;
        } else {
            return encodeUrl(url);
        }
    }

    public static boolean matchesUrlPattern(String url) {
        // The regex is compiled on every call. Both the pattern and the input are trimmed, and
        // matches() needs the whole URL to fit, not just a substring.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        Matcher matcher = pattern.matcher(url.trim());
        return matcher.matches();
    }

    /**
     * Wraps jsonObj under a decoded key, next to two decoded keys set to 0, and POSTs the UTF-8
     * bytes of that envelope to url. If a put throws, the stack trace is printed and the entries
     * added so far are still sent.
     */
    public static void postJsonMessage(WebView webView, String url, JSONObject jsonObj) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = json.toString();
        byte[] postData = data.getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        // Reports the same POST to the analytics helper after the real load has been issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Takes the view out of its parent before removeAllViews and destroy, so it is no longer in
     * the view tree. A null view is ignored.
     */
    public static void removeAndDestroy(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup group = (ViewGroup) webView.getParent();
                if (group != null) {
                    group.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * True when the URL contains either of two decoded substrings anywhere, not only at the start.
     * Null gives false.
     */
    public static boolean isSpecialScheme(String url) {
        if (url != null && (url.contains(StringDecoder.decode(new byte[]{},new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{},new byte[]{})))) {
            return true;
        }
        return false;
    }

    /**
     * The return value says whether history navigation happened, so a caller can fall back to its
     * own back handling on false.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public static void injectBridgeScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void injectInitScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void injectPageScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Picks one of two decoded scripts by the flag and runs it through evaluateScript.
     */
    public static void setJsDebugEnabled(DWebView webView, boolean isDebug) {
        String script = isDebug ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
        evaluateScript(webView, script);
    }

    public static void removeJsInterfaces(WebView view) {
        if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
            view.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
            view.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A URL with one of two decoded prefixes opens through an intent only if it also ends with a
     * decoded suffix. It returns true on success and false if the suffix check fails or
     * startActivity throws. Any other URL returns true whether it is internal, launched or fails
     * to launch. url must be non-null: a null throws here before isInternalScheme's null check is
     * reached.
     */
    public static boolean openExternalUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}), Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                }
            }
        } else {
            // Internal links are consumed without launching anything.
            if (isInternalScheme(url)) {
                return true;
            }
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
            // Returns true even if startActivity threw, so the caller treats the link as handled.
            return true;
        }
        return false;
    }


    /**
     * Adds the view at most once, comparing by identity. The scan collects null or cleared
     * references for removal, but returns early if the view is already present. Example: with [A,
     * cleared, B], registering A returns and the cleared entry stays; registering C gives [A, B,
     * C].
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViewList == null) {
                webViewList = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> deleteList = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViewList) {
                if (webViewWeakReference == null) {
                    deleteList.add(webViewWeakReference);
                } else if (webViewWeakReference.get() == null) {
                    deleteList.add(webViewWeakReference);
                } else if (webViewWeakReference.get() == webView) {
                    return;
                }
            }
            webViewList.removeAll(deleteList);
            webViewList.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * Calls setBlockNetworkImage(isSet) on each live registered view and prunes dead references.
     * Before the first registration it does nothing.
     */
    public static void setBlockNetworkImages(boolean isSet) {
        synchronized (WebViewUtils.class) {
            if (webViewList == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> deleteList = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViewList) {
                if (webViewWeakReference == null) {
                    deleteList.add(webViewWeakReference);
                } else {
                    WebView webView = webViewWeakReference.get();
                    if (webView == null) {
                        deleteList.add(webViewWeakReference);
                        continue;
                    }
                    WebSettings settings = webView.getSettings();
                    if (settings != null) {
                        settings.setBlockNetworkImage(isSet);
                    }
                }
            }
            webViewList.removeAll(deleteList);
        }
    }

    /**
     * URLEncoder percent-encodes the whole URL, separators included, using a decoded charset name,
     * and the result is appended to a decoded prefix. An unsupported charset leads to fallbackUrl.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackUrl;
    }

    /**
     * On API 19 and later, the prefixed script runs through evaluateJavascript with no result
     * callback. Older devices load it as a URL, which is also passed to the analytics helper.
     */
    private static void evaluateScript(DWebView dWebView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dWebView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            dWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(dWebView, url);
        }
    }

    /**
     * Skips null views and null or blank scripts, and prints any exception instead of throwing it.
     * Unlike evaluateScript, it adds no prefix.
     */
    public static void evaluateJs(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hooks called by the client that setupWebView installs: one on each URL override and one on
     * each finished page. A null callback leaves both to the default handling.
     */
    public interface WebViewCallback {
        boolean shouldOverrideUrl(WebView webView, String url);

        void onPageFinished2(WebView webView, String url);
    }
}
