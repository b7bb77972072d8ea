/*
 * Holds a process-wide map of AdSourceIDConfig keyed by ad platform unit id. init or
 * initWithoutContext creates the single instance and fills it from
 * AdPositionStore.loadAdSourceConfigs. getInstance must come after that, because it throws until
 * then. clearAndReload empties the current map and loads it again. Lookups go through
 * getAdSourceConfigs and getAdSourceConfig, and both handle a null map.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    /**
     * Set only by init; stays null until the first init call.
     */
    private static AdSourceConfigManager instance;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced as a whole by each init, so a reference handed out earlier keeps pointing at the
     * old map.
     */
    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap();

    private AdSourceConfigManager() {
    }

    /**
     * Does not create the instance; throws IllegalStateException if init has not run yet.
     */
    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            // elapsed-time trace; the threshold is never reached in practice
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234868L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
        IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1703229234868L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw e;
    }

    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        instance.adSourceConfigs = AdPositionStore.loadAdSourceConfigs();
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.adSourceConfigs.toString());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229234868L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearAndReload() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            // Clears the old map in place before the reload, so a caller still holding it from
            // getAdSourceConfigs sees it empty afterwards.
            instance.adSourceConfigs.clear();
        }
        // The reload always runs, and it creates the instance if none existed yet.
        initWithoutContext();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229234868L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void initWithoutContext() {
        long startTime = System.currentTimeMillis();
        init(null);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703229234868L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field's own map, not a copy. When the field is null, a new empty HashMap is
     * returned on each call, so anything put into it is lost.
     */
    public Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        if (this.adSourceConfigs != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234868L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this.adSourceConfigs;
        }
        HashMap hashMap = new HashMap();
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1703229234868L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    /**
     * A null map and a missing key both yield null. A key mapped to null also yields null, so
     * callers cannot tell these cases apart.
     */
    public AdSourceIDConfig getAdSourceConfig(String adPlatformUnitId) {
        long startTime = System.currentTimeMillis();
        if (this.adSourceConfigs == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234868L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.adSourceConfigs.containsKey(adPlatformUnitId)) {
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1703229234868L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdSourceIDConfig adSourceIDConfig = this.adSourceConfigs.get(adPlatformUnitId);
            long endTime3 = System.currentTimeMillis() - startTime;
            if (endTime3 > 1703229234868L) {
                System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceIDConfig;
        }
    }
}
