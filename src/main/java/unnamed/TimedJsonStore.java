/*
 * Times save, flush and load with System.currentTimeMillis and prints the elapsed milliseconds
 * with a decoded suffix when a call takes longer than 1703229235370 ms. save and flush delegate to
 * the superclass, while load reads cacheKey through readCached instead of calling the superclass
 * load.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class TimedJsonStore extends JsonStore {
    /**
     * The key that load passes to readCached.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TimedJsonStore(Context context) {
        super(context);
    }

    @Override
    public void save(JSONObject configs) {
        long start = System.currentTimeMillis();
        super.save(configs);
        long elapsed = System.currentTimeMillis() - start;
        // The same threshold guards all three methods; calls at or under it print nothing.
        if (elapsed > 1703229235370L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        super.flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235370L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String load() {
        long start = System.currentTimeMillis();
        // Whatever readCached gives for cacheKey is returned unchanged.
        String result = readCached(cacheKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235370L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
