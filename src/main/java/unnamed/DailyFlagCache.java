/*
 * Caches a boolean flag fetched over the network for the rest of the current UTC day. fetch serves
 * the cached value when it is still from the same day and otherwise sends a JSON request whose
 * response handleResponse parses, stores and reports. reset clears the cache so the next fetch
 * goes to the network.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DailyFlagCache implements BooleanFlagSource {

    private boolean loaded = false;

    private long lastCheckTime = 0L;

    private Boolean cachedResult;

    /**
     * The flag is true only when the response has the key and its value is boolean true; anything
     * else caches false. The value is cached before the callback runs.
     */
    private void handleResponse(SuccessCallback callback, JSONObject object) {
        long t=System.currentTimeMillis();
        boolean result = false;
        if (object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            result = true;
        }
        loaded = true;
        lastCheckTime = System.currentTimeMillis();
        cachedResult = result;
        if (callback != null) {
            callback.onSuccess(result);
        }
        long spd=System.currentTimeMillis()- t;
        if (spd>1703229235532L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Truncates both times to multiples of 86,400,000 ms, so days are UTC days, not local ones.
     * For example, 23:59 UTC and 00:01 UTC the next day give different day starts and return
     * false.
     */
    private boolean isSameDay(long anotherTime) {
        long t=System.currentTimeMillis();
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();
        // 获取当前时间的零点时刻
        long currentDayStart = currentTime - (currentTime % (24 * 60 * 60 * 1000));
        // 获取指定时间的零点时刻
        long anotherDayStart = anotherTime - (anotherTime % (24 * 60 * 60 * 1000));
        // 比较两个时间的零点时刻是否相同
        boolean ret=currentDayStart == anotherDayStart;
        long spd=System.currentTimeMillis()- t;
        if (spd>1703229235532L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void fetch(SuccessCallback<Boolean> callback) {
        long t=System.currentTimeMillis();
        // A cache hit needs all of these conditions; a null callback also skips the cache, so it
        // still triggers a network fetch.
        if (loaded && cachedResult != null && lastCheckTime > 0 && isSameDay(lastCheckTime) && callback != null) {
            callback.onSuccess(cachedResult);
            long spd=System.currentTimeMillis()- t;
            if (spd>1703229235532L){
                System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        VolleyJsonSender jsonRequest = new VolleyJsonSender(SdkBootstrap2.getApplication());
        // On error the callback gets false but nothing is cached, so the next fetch tries the
        // network again.
        jsonRequest.sendJsonRequest(object -> handleResponse(callback, object), error -> {
            long t1=System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(false);
            }
            long spd=System.currentTimeMillis()- t1;
            if (spd>1703229235532L){
                System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long spd=System.currentTimeMillis()- t;
        if (spd>1703229235532L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long t=System.currentTimeMillis();
        loaded = false;
        lastCheckTime = 0L;
        cachedResult = null;
        ReportUtils2.reportWithDeviceId(context);
        long spd=System.currentTimeMillis()- t;
        if (spd>1703229235532L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
