/*
 * An abstract base for ad loaders that keeps a volatile loaded flag and gives fixed defaults for
 * most queries. load runs the subclass's doLoad on the calling thread, then reports isLoaded and
 * getLastError to an optional callback. The callback reports success only if markLoaded was called
 * before doLoad returned. The defaults are: canShow false, isAvailable false, canLoad true,
 * priority 0 and no error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdLoaderBase2 {

    public boolean enabled = true;

    /**
     * Volatile, so a write by markLoaded or markUnloaded on one thread is seen by isLoaded on
     * another thread without locking.
     */
    private volatile boolean loaded = false;

    public void logState(boolean success) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the subclass's placement id at warning level.
        LogUtil.logWarn(null, getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The subclass's placement identifier, which is also what getPlacementKey returns.
     */
    public abstract String getPlacementId();

    public void onLoadFailed(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does the real load work. load reads the loaded flag as soon as this returns, so a result
     * that arrives asynchronously later is not seen by that callback.
     */
    public abstract void doLoad(Context context, AdConfig3 config3);

    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isLoaded = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reads the volatile flag once, so the returned value is a single consistent snapshot.
        return isLoaded;
    }

    public String getLastError() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // By default there is no error text, so load passes null as the callback message.
        return null;
    }

    @Deprecated
    public boolean isAvailable(int posType) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Deprecated
    public boolean canLoad(int posType) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Loading is allowed by default unless a subclass overrides this.
        return true;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * success comes from isLoaded and msg comes from getLastError, both read right after doLoad.
     */
    public interface LoadCallback {
        void onResult(boolean success, String msg);
    }

    public void markLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        // Set by subclasses once they have an ad; isLoaded and the load callback then report true.
        loaded = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markUnloaded() {
        long currentTimeMillis = System.currentTimeMillis();
        // Clears the flag, for example after the ad has been used, so later isLoaded calls return
        // false.
        loaded = false;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void load(Context context, AdConfig3 adConfig, LoadCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        doLoad(context, adConfig);
        if (callback != null) {
            // With the defaults and a doLoad that called markLoaded, this call is onResult(true,
            // null).
            callback.onResult(isLoaded(), getLastError());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the same value as getPlacementId, with no further change.
     */
    public String getPlacementKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = getPlacementId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234947L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

}
