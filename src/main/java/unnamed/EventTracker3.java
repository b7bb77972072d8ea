/*
 * Sends named analytics events with JSON payloads through an activity tracker, and can issue a
 * network request built by the inherited presenter helper. reportAsync hands the work to
 * TaskExecutor, which runs reportInternal, which calls sendEvent, which calls
 * ActivityTracker2.track. Each method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventTracker3 extends BaseNetworkPresenter {
    public EventTracker3(Context context) {
        super(context);
    }

    /**
     * This is the body that is scheduled by reportAsync. It passes the event straight on to
     * sendEvent, so calling sendEvent directly gives the same tracking on the caller's thread.
     */
    private void reportInternal(String eventName, JSONObject jsonObject) {
        long t = System.currentTimeMillis();
        sendEvent(eventName, jsonObject);
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229235366L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAsync(String eventName, JSONObject jsonObject) {
        long t = System.currentTimeMillis();
        TaskExecutor.executeTimed(() -> reportInternal(eventName, jsonObject));
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229235366L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(String eventName, JSONObject jsonObject) {
        long t = System.currentTimeMillis();
        // context is inherited from BaseNetworkPresenter, which receives it through the
        // constructor.
        ActivityTracker2.getInstance(context).track(eventName, jsonObject);
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229235366L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long t = System.currentTimeMillis();
        // The presenter base class uses this override as the base URL for requests it builds.
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229235366L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * params becomes the request URL. No error handler is set, and the success callback ignores
     * the response data and only logs a fixed message.
     */
    public void requestData(String params) {
        long t = System.currentTimeMillis();
        createRequestHelper()
                .url(params)
                .method(0)
                .onError(null)
                .onSuccess(data -> {
                    long t2 = System.currentTimeMillis();
                    LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long costTime2 = System.currentTimeMillis() - t2;
                    if (costTime2 > 1703229235366L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229235366L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
