package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * HttpUtils2's OkHttp event listener: times each call from its start to its end or failure and logs the
 * duration with the call's address.
 */
public class CallTimingListener extends EventListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long startMillis;

    public static EventListener.Factory get() {
        return call -> new CallTimingListener();
    }

    @Override
    public void callStart(Call call) {
        startMillis = System.currentTimeMillis();
    }

    @Override
    public void callEnd(Call call) {
        LogUtil.logInfo(TAG, call.request().url() + " " + (System.currentTimeMillis() - startMillis));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        LogUtil.logInfo(TAG, call.request().url() + " " + (System.currentTimeMillis() - startMillis) + " " + ioe);
    }
}
