// Stand-in for dsbridge's DWebView (wendu.dsbridge, not served by Maven Central): a WebView that
// holds the registered JS objects, dispatches a named call from the page with its JSON argument to
// the object's @JavascriptInterface method, and evaluates script into the page.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DWebView extends WebView {
    /** Name of the object the page calls: window._dsbridge.call("ns.method", "{json}"). */
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    /** Registers a JS object under a namespace ("" or null for the default one). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    /** Calls "namespace.method" (or "method") with a JSON object argument; returns the result as text, or null. */
    public String call(String methodName, String argStr) {
        if (methodName == null) {
            return null;
        }
        int dot = methodName.lastIndexOf('.');
        String namespace = dot < 0 ? "" : methodName.substring(0, dot);
        String name = dot < 0 ? methodName : methodName.substring(dot + 1);
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            return null;
        }
        try {
            JSONObject arg = argStr == null || argStr.isEmpty() ? null : new JSONObject(argStr);
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    Class<?>[] params = method.getParameterTypes();
                    Object ret;
                    if (params.length == 1 && params[0] == JSONObject.class) {
                        ret = method.invoke(target, arg);
                    } else if (params.length == 0) {
                        ret = method.invoke(target);
                    } else {
                        continue;
                    }
                    return ret == null ? null : String.valueOf(ret);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Runs script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DWebView.super.evaluateJavascript(script, null);
                }
            });
        }
    }
}
