/*
 * An AdLoaderBase2 that reports a fixed placement id and says it is loaded, while refusing
 * availability and loading for every ad type. Unlike CustomFeatureSwitch it overrides isLoaded to
 * return true. Callers that check only isLoaded therefore see it as ready, even though canLoad is
 * false and doLoad starts nothing.
 */
package unnamed;

import android.content.Context;

public class DefaultFeatureSwitch extends AdLoaderBase2 {
    /**
     * The id is decoded again on each call instead of being kept in a field.
     */
    @Override
    public String getPlacementId() {
        long time = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1703229234948L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isAvailable(int adType) {
        long time = System.currentTimeMillis();
        boolean result = false;
        time = System.currentTimeMillis() - time;
        if (time > 1703229234948L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns true even though doLoad never loads anything.
     */
    @Override
    public boolean isLoaded() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1703229234948L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * False for every adType.
     */
    @Override
    public boolean canLoad(int adType) {
        long time = System.currentTimeMillis();
        boolean result = false;
        time = System.currentTimeMillis() - time;
        if (time > 1703229234948L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Neither context nor config is used, and no load is started.
     */
    @Override
    public void doLoad(Context context, AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234948L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
