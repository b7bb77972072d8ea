/*
 * Lazily builds one shared client around a ConfigRequest tied to the application context, and
 * forwards two config requests whose results go to a BidCallback of AdConfig7. getInstance uses
 * double-checked locking on the volatile instance, so the constructor runs at most once per class
 * loader. fetchText hands the success value straight to onSuccess, while fetchModel turns the
 * received object into a string and parses it into AdConfig7 with fastjson. Both report failures
 * to onError with only the failure's message.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ApiClient2 {

    private static final String DEFAULT_TAG = "";
    private final ConfigRequest requestClient;

    private volatile static ApiClient2 instance;

    public static ApiClient2 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips the lock once the client exists; the inner check stops two threads
        // that both saw null from building two clients.
        if (instance == null) {
            try {
                synchronized (ApiClient2.class) {
                    if (instance == null) {
                        instance = new ApiClient2(context);
                    }
                }
            } catch (Throwable e) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229234747L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrowing leaves instance null after a failed construction, so the next call
                // tries again.
                throw e;
            }
        }
        ApiClient2 result = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234747L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private ApiClient2(Context context) {
        // Only the application context is kept, so the singleton holds no reference to an activity
        // passed in by the caller.
        context = context.getApplicationContext();
        requestClient = new ConfigRequest(context);
    }

    public void fetchText(BidCallback<AdConfig7> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // callback::onSuccess needs requestGlobalConfig's success value to already be an
        // AdConfig7.
        requestClient.requestGlobalConfig(callback::onSuccess, s -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            callback.onError(s.getMessage());
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1703229234747L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234747L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchModel(BidCallback<AdConfig7> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        requestClient.postConfig(object -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            // Relies on object's toString producing JSON that fastjson can map to AdConfig7; a
            // parse exception is raised inside this listener and this code does not route it to
            // onError.
            callback.onSuccess(JSON.parseObject(object.toString(), AdConfig7.class));
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1703229234747L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, s -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            callback.onError(s.getMessage());
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1703229234747L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234747L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
