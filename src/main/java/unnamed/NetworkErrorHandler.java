/*
 * Shows a short toast for a failed request and reports whether the error was a Volley error.
 * showNetworkError and showError both go through showErrorMessage. That method picks a message by
 * error type, falls back to the generic network-error string, and shows the toast directly on the
 * main thread or posts it there from any other thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.R;
import com.syvetor.basis.net.CommonServerError;

/**
 * <p>
 * 通用网络错误提醒
 * </p>
 **/
public class NetworkErrorHandler {

    /**
     * 通用网络错误信息处理
     *
     * @return true-错误处理OK false-非法的错误
     */
    public static boolean showNetworkError(final Context context, Object error) {
        // Null and non-Exception objects are passed on as null. Such a call can only show the
        // generic message and always returns false.
        return showErrorMessage(context, error == null || (!(error instanceof Exception)) ? null : (Exception) error, null);
    }

    /**
     * 通用网络错误信息处理
     *
     * @return true-错误处理OK false-非法的错误
     */
    public static boolean showErrorMessage(final Context context, Exception error, String errorStr) {

        // Without a context no string can be loaded and no toast shown, so the method returns
        // false immediately.
        if (context == null) {
            return false;
        }

        boolean result = false;

        // The first matching instanceof branch wins, so a more specific error type must stay above
        // any type it extends. For any VolleyError, a caller-supplied errorStr is replaced.
        if (error != null && error instanceof VolleyError) {
            if (error instanceof CommonServerError) {
                CommonServerError serverError = (CommonServerError) error;
                // The server's message may be null or blank; the check below then replaces it with
                // the generic text.
                errorStr = serverError.getMessage();
            } else if (error instanceof TimeoutError) {
                errorStr = context.getString(R.string.network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                errorStr = context.getString(R.string.network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                errorStr = context.getString(R.string.network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                errorStr = context.getString(R.string.net_work_error);
            } else if (error instanceof AuthFailureError) {
                errorStr = context.getString(R.string.net_work_error);
            } else {
                errorStr = context.getString(R.string.net_work_error);
            }

            // The result is true for every VolleyError, including the types that map to the
            // generic message.
            result = true;
        }

        // For non-Volley errors the caller's errorStr is used only if it has visible characters;
        // otherwise the generic text is shown.
        if (errorStr == null || TextUtils.isEmpty(errorStr.trim())) {
            errorStr = context.getString(R.string.net_work_error);
        }
        final String message = errorStr;
        // Toasts must be shown from the main looper. When already on it, the toast is shown at
        // once instead of being posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }




        return result;
    }

    /**
     * 通用网络错误信息处理
     *
     * @return true-错误处理OK false-非法的错误
     */
    public static boolean showError(final Context context, Exception error) {

        // Same as showErrorMessage with no fallback text, so a non-Volley error shows only the
        // generic message.
        return showErrorMessage(context, error, null);
    }
}
