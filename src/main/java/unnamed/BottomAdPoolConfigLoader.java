/*
 * Parses a fixed JSON string into a BottomAdPoolConfig on every load call and hands the result to
 * the caller's callback, timing the work.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Runs synchronously: onSuccess fires on the calling thread before this method returns, and
     * only the success path is reported.
     */
    public void loadConfig(BidCallback<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback is allowed; the parse still runs and its result is dropped.
        if (callback != null) {
            callback.onSuccess(config);
        }
        long duration = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds this threshold.
        if (duration > 1703229234916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
