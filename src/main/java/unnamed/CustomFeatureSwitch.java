/*
 * An AdLoaderBase2 that reports a placement id fixed at construction and otherwise offers nothing.
 * isAvailable and canLoad return false for every ad type, and doLoad starts no load.
 */
package unnamed;

import android.content.Context;

public class CustomFeatureSwitch extends AdLoaderBase2 {
    /**
     * Placement id handed back unchanged by getPlacementId; it is assigned only in the
     * constructor, so whatever was passed in, null included, is what callers get.
     */
    private String text;

    public CustomFeatureSwitch(String value) {
        text = value;
    }

    @Override
    public String getPlacementId() {
        long time = System.currentTimeMillis();
        String result = text;
        time = System.currentTimeMillis() - time;
        if (time > 1703229234948L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The adType argument is ignored; the answer is false for every type.
     */
    @Override
    public boolean isAvailable(int adType) {
        long time = System.currentTimeMillis();
        boolean result = false;
        time = System.currentTimeMillis() - time;
        if (time > 1703229234948L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Also false for every adType, so callers that check canLoad before doLoad never reach doLoad
     * through this switch.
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
     * Neither context nor config is used; no loading work is started.
     */
    @Override
    public void doLoad(Context context, AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234948L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
