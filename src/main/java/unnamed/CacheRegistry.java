/*
 * Exposes one shared registry object through a lazy holder and forwards each call elsewhere:
 * candidate queries go to LoaderSelector and listener registration to the HighEcpmPositionManager
 * singleton. None of these calls touch state held by this class itself.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CacheRegistry {
    private final List<CacheListener<AdSourceState>> listeners = new ArrayList<>();

    /**
     * Returns the holder's instance, so every call yields the same object, created on the first
     * call.
     */
    public static CacheRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        CacheRegistry result = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes key and limit through unchanged and returns whatever list LoaderSelector produces,
     * with no filtering or caching here.
     */
    public List<AdSourceState> queryItems(@NonNull String key, int limit) {
        long startTime = System.currentTimeMillis();
        List<AdSourceState> result = LoaderSelector.getSortedCandidates(key, limit);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Registration is held by HighEcpmPositionManager, not here, so listeners added through this
     * method and ones added on the manager directly end up in the same place.
     */
    public void addListener(CacheListener<AdSourceState> listener) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionManager.getInstance().addListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean removeListener(CacheListener<AdSourceState> listener) {
        long startTime = System.currentTimeMillis();
        // The boolean is the manager's own answer, returned as is.
        boolean result = HighEcpmPositionManager.getInstance().removeListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static final class SingletonHolder {
        /**
         * The JVM initializes this holder class once, on first access, under its class-init lock,
         * so the instance is built lazily and exactly once even with concurrent callers.
         */
        private static final CacheRegistry INSTANCE = new CacheRegistry();

        private SingletonHolder() {
        }

        public static CacheRegistry getInstance() {
            long startTime = System.currentTimeMillis();
            CacheRegistry result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234990L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
