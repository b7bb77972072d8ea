/*
 * Fetches an identifier through Main.getOpenAnmsID from the cn.shuzilm library and delivers it to
 * an IdCallback, racing it against a 3-second timeout. start posts the timeout on the main looper,
 * initialises and configures Main, then asks for the identifier 200 ms later on a worker thread.
 * The listener cancels the timeout and reports onSuccess, or onError(ERROR_CODE) for empty or
 * rejected values. If the timeout fires first it reports onError(TIMEOUT_CODE) and drops the
 * callback, so a late result is not delivered.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * Device identifier loading tool.
 */
public class DeviceIdLoader {
    /**
     * Passed to onError when the returned identifier is empty or equals one of the rejected
     * values.
     */
    public static final int ERROR_CODE = -1;
    /**
     * Error code sent by onTimeout; it is a code, not a duration.
     */
    public static final int TIMEOUT_CODE = 500;
    /**
     * Delay before the worker thread requests the identifier, so the request starts 200 ms into
     * the 3000 ms window, leaving about 2800 ms for the answer.
     */
    public static final int DELAY_MS = 200;
    /** Timeout threshold: 3 seconds */
    private static final long TIMEOUT_MS = 3 * 1000;
    /**
     * Set to null by onTimeout, which silences any later result from the listener.
     */
    private IdCallback callback;
    /**
     * Both this and timeoutRunnable are nulled when the listener fires, so a repeated listener
     * call skips the removal step.
     */
    private Handler mainHandler;
    private Runnable timeoutRunnable;

    public DeviceIdLoader(IdCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the load task.
     */
    public void start(Context context, String asp) {
        long fname_StartTime = System.currentTimeMillis();
        // Bound to the main looper, so onTimeout always runs on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> onTimeout();
        // The timer starts before Main.init, so initialisation time also counts against the 3
        // seconds.
        mainHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        Main.init(context, asp);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadUtil.postWorkerDelayed(new Runnable() {
            @Override
            public void run() {
                long fname_StartTime = System.currentTimeMillis();
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String oaid) {
                        long fname_StartTime = System.currentTimeMillis();
                        // Cancels the pending timeout first, so onTimeout cannot report an error
                        // after a real answer.
                        if (mainHandler != null) {
                            mainHandler.removeCallbacks(timeoutRunnable);
                            timeoutRunnable = null;
                            mainHandler = null;
                        }
                        // An empty string and three specific values are all treated as a failure
                        // rather than a usable identifier.
                        if (TextUtils.isEmpty(oaid)
                                || (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(oaid)
                                || (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(oaid)
                                || (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(oaid)) {
                            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                            if (callback != null) {
                                callback.onError(DeviceIdLoader.ERROR_CODE);
                            }
                        } else {
                            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                            if (callback != null) {
                                callback.onSuccess(oaid);
                            }
                        }
                        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
                        if (fname_Result1 > 1703229235000L) {
                            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
                if (fname_Result1 > 1703229235001L) {
                    System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, DELAY_MS);
        long fname_Result = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result > 1703229235001L) {
            System.out.println(fname_Result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onTimeout() {
        long fname_StartTime = System.currentTimeMillis();
        // No callback means the timeout already fired or none was given, so there is nothing to
        // notify.
        if (null == callback) {
            long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
            if (fname_Result1 > 1703229235001L) {
                System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onError(DeviceIdLoader.TIMEOUT_CODE);
        LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Dropping the callback here makes the listener's null checks skip any identifier that
        // arrives too late.
        callback = null;
        long fname_Result = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result > 1703229235001L) {
            System.out.println(fname_Result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implemented by the caller; onError receives either ERROR_CODE or TIMEOUT_CODE.
     */
    public interface IdCallback {

        /**
         * The request was successful.
         *
         * @param id Device ID.
         */
        void onSuccess(@NonNull String id);

        /**
         * The request failed, reason for failure.
         *
         * @param code   Error code.
         */
        void onError(int code);
    }
}
