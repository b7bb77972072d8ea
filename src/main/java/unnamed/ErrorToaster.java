/*
 * Shows a toast describing a failure and reports whether the failure was a Volley network error.
 * Both showIfError and showException funnel into showError. showError maps the exception type to a
 * message, falls back to a generic network message when nothing usable remains, and displays the
 * toast on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class ErrorToaster {

    /**
     * Anything that is not an Exception, including null, is passed on as null, so it produces the
     * generic network-error toast and returns false.
     */
    public static boolean showIfError(Context context, Object o) {
        long t=System.currentTimeMillis();
        Exception exe = null;
        if (o != null && o instanceof Exception) {
            exe = (Exception)o;
        }
        boolean res=showError(context, exe, null);
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235318L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns true only for VolleyError instances. For any other exception, the caller's errorStr
     * is kept and a toast is still shown, but the result is false.
     */
    public static boolean showError(Context context, Exception error, String errorStr) {
        long t=System.currentTimeMillis();
        // With no context, nothing is shown and false is returned.
        if (context == null) {
            long spd=System.currentTimeMillis()-t;
            if (spd>1703229235318L){
                System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean handled = false;
        if (error != null) {
            if (error instanceof VolleyError){
                // The SDK's own server error is checked first so its message wins; if that message
                // is empty, the generic text is used further down.
                if (error instanceof YGServerError){
                    YGServerError ygServerError = (YGServerError)error;
                    errorStr = ygServerError.getMessage();
                }else if (error instanceof TimeoutError){
                    errorStr = context.getString(R.string.yg_sdk_network_error_timeout_tips);
                }else if (error instanceof ServerError){
                    errorStr = context.getString(R.string.yg_sdk_network_error_server_error_tips);
                }else if (error instanceof ParseError){
                    errorStr = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
                }else if (error instanceof NetworkError){
                    errorStr = context.getString(R.string.yg_sdk_net_work_error);
                }else if (error instanceof AuthFailureError){
                    errorStr = context.getString(R.string.yg_sdk_net_work_error);
                }else {
                    errorStr = context.getString(R.string.yg_sdk_net_work_error);
                }
                handled = true;
            }
        }
        // TextUtils.isEmpty covers null and the trim check covers whitespace-only text; in both
        // cases the generic message is used.
        if (TextUtils.isEmpty(errorStr) || errorStr.trim().length() == 0) {
            errorStr = context.getString(R.string.yg_sdk_net_work_error);
        }
        // Toasts are created directly on the main thread; from any other thread the work is posted
        // to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.createToast(context, errorStr, 0).show();
        } else {
            // errorStr is reassigned above, so the anonymous class needs this unchanging copy.
            String message = errorStr;
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long t=System.currentTimeMillis();
                    if (context != null) {
                        ToastHelper.createToast(context, message, 0).show();
                    }
                    long spd=System.currentTimeMillis()-t;
                    if (spd>1703229235318L){
                        System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235318L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    static public boolean showException(Context context, Exception error) {
        long t=System.currentTimeMillis();
        boolean r=showError(context, error, null);
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235318L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
