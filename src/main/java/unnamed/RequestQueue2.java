package unnamed;

import com.android.volley.Request;

/** The app business requests' queue: Volley's default queue of the app (RequestQueueManager). */
public final class RequestQueue2 {

    private RequestQueue2() {
    }

    public static <T> Request<T> add(Request<T> request) {
        return RequestQueueManager.getDefaultQueue(SdkBootstrap2.getApplication()).add(request);
    }
}
