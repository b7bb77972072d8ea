/*
 * Opens in-app routes through ARouter and reports routes that do not resolve. openUrl and
 * openUrlWithTransition parse a URL string and navigate with a callback. That callback's onLost
 * passes the postcard to reportLostPostcard, which delegates to trackLostRoute to send a
 * SensorsData event outside debug builds. If building or navigating throws, the exception is
 * printed and a toast is posted to the UI thread. The toast shows the exception message in debug
 * builds and a fixed decoded text otherwise. getFragment and navigateWithParams build routes
 * directly, with no callback and no catch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRouter {

    public static void openUrl(final String url, final Context context) {
        DebugConfig.isDebug();
        // A null or empty URL returns at once, with no navigation and no toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(url))
                    .navigation(context, new NavCallback() {

                        // Arrival needs no action; only the lost path is handled.
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            // ARouter calls onLost when no route matches the URI, and the postcard
                            // is passed on for tracking.
                            reportLostPostcard(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Both branches post the toast via ThreadUtil.runOnUiThread, so the toast is shown on
            // the UI thread whatever thread called openUrl. The exception is captured by the
            // Runnable because it is effectively final.
            if (DebugConfig.isDebug()) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Follows the same flow as openUrl, but sets the enter and exit animation resource ids on the
     * postcard and navigates from the activity.
     */
    public static void openUrlWithTransition(final String url,
                                             final Activity activity,
                                             int enterAnim, int exitAnim) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(url))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {

                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            reportLostPostcard(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The activity is dereferenced here, inside the catch block, so a null activity would
            // make this line throw out of the method.
            final Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Public entry point for lost postcards; it only forwards to trackLostRoute.
     */
    public static void reportLostPostcard(Postcard postcard) {
        trackLostRoute(postcard);
    }

    /**
     * Navigating without a context returns the route's target object. If that target is not a
     * Fragment, the cast throws ClassCastException.
     */
    public static Fragment getFragment(String url) {
        return (Fragment) ARouter.getInstance()
                .build(url)
                .navigation();
    }

    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Nothing is sent in debug builds or when the postcard has no URI.
        if (DebugConfig.isDebug() || uri == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The event properties are the lost URI as a string plus one fixed value, both stored
            // under decoded keys.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A JSONException from put is printed and the event is dropped, so tracking never
            // throws to the caller.
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigates to a fixed decoded path with appSource and bid as string extras and one boolean
     * extra set to true. There is no callback, so a lost route here is not reported.
     */
    public static void navigateWithParams(String bid, String appSource) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), appSource)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), bid)
                .navigation();
    }
}
