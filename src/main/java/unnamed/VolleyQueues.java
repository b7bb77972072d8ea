/*
 * Creates Volley request queues that send over OkHttp and cache on disk, and keeps two lazily
 * built shared queues behind synchronized getters.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class VolleyQueues {

    private static RequestQueue contextQueue;
    private static RequestQueue appQueue;
    private static RequestQueue sharedQueue;
    private VolleyQueues() {
    }

    public static synchronized RequestQueue getContextQueue(Context context) {
        int cpus = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            // Uses at least six workers: 8 cores give 7, and 4 cores give 6. The context of the
            // first call is kept, and later contexts are ignored.
            contextQueue = createQueue(context, Math.max(6, cpus-1));
        }
        return contextQueue;
    }
    public static synchronized RequestQueue getAppQueue() {
        int cpus = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            Application application = IntentHelper.getApplication();
            // Uses between one and four workers: 8 cores give 4, and 2 or fewer give 1.
            appQueue = createQueue(application, Math.max(1, Math.min(4, cpus-1)));
        }
        return appQueue;
    }

    public static RequestQueue createQueue(Context context, int workThreadCount) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient httpClient = (new OkHttpClient.Builder()).build();
        OkHttpStack stack = new OkHttpStack(httpClient);
        BasicNetwork network = new BasicNetwork(stack);
        // Responses are delivered through AsyncTask.SERIAL_EXECUTOR, so callbacks run one at a
        // time off the main thread. start launches the worker threads, and each call builds a
        // fresh client and cache.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, workThreadCount, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }
}
