/*
 * A static helper for Android WebViews that configures views, tracks them in a shared weak
 * registry, builds call strings from templates, evaluates scripts, routes URLs and tears views
 * down. setupWebView applies the settings and then registers the view through addWebView. Later,
 * setBlockNetworkImageForAll reaches every view still alive in that registry. Both methods lock on
 * the class object and drop entries whose view has been collected. The other methods keep no
 * state: they turn their arguments into a string, a script call, a POST, an Intent or an EventBus
 * event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Registry of configured views, held weakly so it never keeps a view alive; null until the
     * first addWebView call, accessed only while holding the WebViewHelper class lock, and pruned
     * of cleared or null references as it is walked.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * EventBus传递消息
     */
    public static void postEvent(int what, String json) {
        long start = System.currentTimeMillis();
        // A null payload is dropped without posting anything, so subscribers never see an event
        // with null json.
        if (json == null) {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235011L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Wraps the code and payload in a WebMessageEvent on the default EventBus; which thread
        // each subscriber runs on depends on that subscriber's registration, not on this call.
        WebMessageEvent event = new WebMessageEvent(what, json);
        EventBus.getDefault().post(event);
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235011L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置显示图片模式
     */
    public static void setBlockNetworkImageForAll(boolean mBlock) {
        long start = System.currentTimeMillis();
        try {
            synchronized (WebViewHelper.class) {
                // Before any view has been registered the registry is null and this call does
                // nothing; views added later keep whatever image setting they already had.
                if (webViews != null) {
                    ArrayList<WeakReference<WebView>> oldWebViews = new ArrayList<>();
                    for (WeakReference<WebView> w : webViews) {
                        if (w == null) {
                            oldWebViews.add(w);
                            continue;
                        }
                        WebView v = w.get();
                        if (v == null) {
                            oldWebViews.add(w);
                            continue;
                        }
                        WebSettings settings = v.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(mBlock);
                        }
                    }
                    // Stale references are collected during the loop and removed afterwards,
                    // because removing from an ArrayList inside a for-each loop throws
                    // ConcurrentModificationException.
                    webViews.removeAll(oldWebViews);
                }
            }
        } finally {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 添加webview
     */
    public static void addWebView(WebView webView) {
        long start = System.currentTimeMillis();
        // A null view is ignored, so the registry never holds a reference that wraps null.
        if (webView == null) {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            synchronized (WebViewHelper.class) {
                // The registry is created lazily here under the class lock, which is also held
                // when setBlockNetworkImageForAll iterates it.
                if (webViews == null) {
                    webViews = new ArrayList<>();
                }
                boolean exists = false;
                ArrayList<WeakReference<WebView>> oldWebViews = new ArrayList<>();
                for (WeakReference<WebView> w : webViews) {
                    if (w == null) {
                        oldWebViews.add(w);
                        continue;
                    }
                    WebView v = w.get();
                    if (v == null) {
                        oldWebViews.add(w);
                        continue;
                    }
                    // Views are matched by identity, so the same instance is never registered
                    // twice even when its settings differ.
                    if (v == webView) {
                        exists = true;
                        break;
                    }
                }

                // 已存在时不清理也不重复添加
                if (!exists) {
                    // This path is reached only after the loop has run to the end, so every stale
                    // entry has been collected before the new reference is appended.
                    webViews.removeAll(oldWebViews);
                    webViews.add(new WeakReference<>(webView));
                }
            }
        } finally {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void setupWebView(Context context, WebView webView, boolean pcUrl) {
        long start = System.currentTimeMillis();
        // A missing view or context leaves the view untouched and unregistered.
        if (webView == null || context == null) {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The application context is used so the database directory lookup does not depend on the
        // lifetime of an Activity passed in.
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 19) {
            // This switch is static and applies to every WebView in the process, not only this
            // one; the last caller's pcUrl wins.
            WebView.setWebContentsDebuggingEnabled(pcUrl);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // If the view has no settings, the method returns before addWebView, so that view never
        // receives later image-blocking changes.
        if (webSettings == null) {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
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
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates or opens an app-private directory with mode 0, and its name is given by
        // the decoded string.
        webSettings.setDatabasePath(applicationContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        webSettings.setGeolocationEnabled(true);
        // The text zoom is pinned at 100 percent, so the system font scale does not resize page
        // text.
        webSettings.setTextZoom(100);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Registration happens only after the settings are applied, so every registered view has
        // been through this configuration.
        addWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs last; on API 17 and above it has no effect.
        removeJsInterfaces(webView);
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235010L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 格式化字符
     */
    public static String formatArgs(String template, Object... args) {
        long start = System.currentTimeMillis();
        String format = template;
        // The template is returned unchanged when it is null or blank, when args is null, or when
        // the decoded marker does not occur in it.
        if (template != null && !TextUtils.isEmpty(template.trim()) && args != null) {
            int index = template.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                StringBuffer parent = new StringBuffer();
                // The split is one character past the start of the first marker match. For a match
                // at index 3 in a 10-character template, characters 0 to 3 come first, then the
                // arguments, then characters 4 to 9.
                parent.append(template.substring(0, index + 1));
                int count = 0;
                // Null arguments are skipped and not counted, and string arguments are wrapped in
                // the decoded prefix and suffix. For args ("a", null, 5), the output is the
                // wrapped "a", then the separator, then 5, and count ends at 2.
                for (Object arg : args) {
                    if (arg != null) {
                        if (arg instanceof String) {
                            arg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        if (count == 0) {
                            parent.append(arg);
                        } else {
                            parent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            parent.append(arg);
                        }
                        count++;
                    }
                }
                // An args array with no non-null elements still rebuilds the template, giving back
                // the same text.
                parent.append(template.substring(index + 1, template.length()));
                format = parent.toString();
            }
        }
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235011L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * url为空或以指定前缀开头时返回true
     */
    private static boolean hasSkippedPrefix(String url) {
        // A null URL counts as skipped, which makes handleUrl report it as handled without
        // launching anything.
        long start = System.currentTimeMillis();
        if (url == null) {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Each prefix check returns at once on a match, so the order of the four checks does not
        // change the result.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The last prefix decides the result when none of the first three matched.
        boolean startsWith = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235010L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startsWith;
    }

    /**
     * 删除java接口
     */
    public static void removeJsInterfaces(WebView webView) {
        long start = System.currentTimeMillis();
        // Only on API levels below 17 are the three named interfaces removed; on newer levels the
        // view is left as it is.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235010L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 在模板中插入参数
     */
    public static String insertArgument(String template, Object args) {
        long start = System.currentTimeMillis();
        String format = template;
        // Same guard and split point as formatArgs, but exactly one argument is inserted and no
        // separator is used.
        if (template != null && !TextUtils.isEmpty(template.trim()) && args != null) {
            int index = template.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                if (args instanceof String) {
                    args = StringDecoder.decode(new byte[]{}, new byte[]{}) + args + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // For a marker match at index 3, the result is template[0..3], then the possibly
                // wrapped argument, then template[4..].
                format = template.substring(0, index + 1) + args + template.substring(index + 1, template.length());
            }
        }
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235011L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * 销毁
     */
    public static void destroyWebView(WebView webView) {
        long start = System.currentTimeMillis();
        // On API 15 and above the view is first detached from its parent so the parent no longer
        // lays out a view that is about to be destroyed; after destroy the view must not be used
        // again.
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            // The registry entry is not removed here; it is pruned once the weak reference clears.
            webView.removeAllViews();
            webView.destroy();
        }
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235010L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void evaluateJs(DWebView webView, String script) {
        long start = System.currentTimeMillis();
        // A null view or script is ignored, and so is a script made only of whitespace.
        if (webView == null || script == null) {
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            // Any exception from the bridge call is printed and not passed on, so callers get no
            // signal that evaluation failed.
            if (!TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235010L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理url，需要外部打开时启动Activity
     */
    public static boolean handleUrl(Context context, String url) {
        long start = System.currentTimeMillis();
        // A URL starting with either of the first two prefixes returns false, leaving it to the
        // caller; every other URL returns true, whether or not anything was launched.
        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // URLs matching one of the skipped prefixes, or a null URL in hasSkippedPrefix, are
            // consumed without starting any Activity.
            if (hasSkippedPrefix(url)) {
                long end = System.currentTimeMillis();
                long spendTime = end - start;
                if (spendTime > 1703229235010L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            try {
                // The Intent uses the decoded action and the parsed URL; if no Activity can handle
                // it, the exception is swallowed and the method still returns true.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
            long end = System.currentTimeMillis();
            long spendTime = end - start;
            if (spendTime > 1703229235010L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235010L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 以post方式提交包装后的json数据
     */
    public static void postJson(WebView webView, String url, JSONObject json) {
        long start = System.currentTimeMillis();
        // The body wraps the caller's object under a third key, next to two integer fields fixed
        // at 0; if a put fails, the error is printed and whatever was already added is still sent.
        JSONObject postBody = new JSONObject();
        try {
            postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() with no argument encodes with the platform default charset.
        byte[] bytes = postBody.toString().getBytes();
        webView.postUrl(url, bytes);
        // The same URL and byte array that were just posted are passed to the analytics helper.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);

        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235010L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查js条件
     */
    public static void checkJsCondition(WebView webView, String script, ValueCallback<Boolean> callback) {
        long start = System.currentTimeMillis();
        // An empty script reports false at once, but only when a callback exists to receive it.
        if (TextUtils.isEmpty(script) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // replaceAll treats both decoded patterns as regular expressions and removes every
                // match; the cleaned script is then put into the decoded format template twice.
                String scriptR = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The callback reports true only when the evaluated value equals the decoded
                // string exactly; any other value, including a JSON null, reports false.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), scriptR, scriptR), value -> {
                    long start2 = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                    }
                    long end = System.currentTimeMillis();
                    long spendTime = end - start2;
                    if (spendTime > 1703229235011L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception e) {
                // If building or evaluating the script throws, the condition is reported as true.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            // Below API 19, where evaluateJavascript is unavailable, the condition is always
            // reported as true without running the script.
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
        long end = System.currentTimeMillis();
        long spendTime = end - start;
        if (spendTime > 1703229235011L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
