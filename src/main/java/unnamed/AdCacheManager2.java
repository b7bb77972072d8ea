package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager2 {
    
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    // Cache for last load times
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();
    
    // Cache for ad configs with platform limits
    private static final Map<String, Map<String, AdConfig7.PlatformLimit>> cachedConfigs = new HashMap<>();
    
    /**
     * Check if there's a cached value for the given ad loader.
     *
     * @param adLoader The ad loader to check
     * @return true if there's a cached value, false otherwise
     */
    public static boolean hasCachedAd(AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        boolean result = getCachedValue(adLoader, false) != null;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234908L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Get the cached value for the given ad loader:
     * 1. If no cached data at all, return null
     * 2. Get cached data by (adPositionType, platformType)
     * 3. If the loader is a bidding one and limitedBidding is off, return null
     * 4. If found, return the limitedTime value; return null if not found
     * 
     * @param adLoader The ad loader to get value for
     * @param isPreemptive Whether to log the lookup
     * @return The cached limitedTime value in seconds, or null if not found
     */
    public static Integer getCachedValue(AdLoader adLoader, boolean isPreemptive) {
        final long startTime = System.currentTimeMillis();
        // If no cached data at all, return null
        if (isCacheEmpty()) {
            if (isPreemptive) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        // Create the cache keys
        String positionType = String.valueOf(adLoader.getAdPositionType());
        String platformType = adLoader.getSource().getPlatformType();
        
        boolean needValidate = adLoader.isBidding() || adLoader.isBiddingSource();

        // Get the cached data
        Map<String, AdConfig7.PlatformLimit> positionConfigs = cachedConfigs.get(positionType);
        if (positionConfigs == null || positionConfigs.size() == 0) {
            if (isPreemptive) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig7.PlatformLimit platformLimit = positionConfigs.get(platformType);
        if (platformLimit == null) {
            if (isPreemptive) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (platformLimit.limitedBidding || !needValidate) {
            if (isPreemptive) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName());
            }
            // Return the limitedTime value
            Integer result = platformLimit.limitedTime;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            if (isPreemptive) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
    
    /**
     * Check if the cache is empty (no cached data at all)
     * 
     * @return true if cache is empty, false otherwise
     */
    private static boolean isCacheEmpty() {
        final long startTime = System.currentTimeMillis();
        final boolean empty = cachedConfigs.size() == 0;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234908L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }
    
    /**
     * Check if the cached data is still valid based on last load time and cache duration
     * 
     * @param adLoader The ad loader
     * @return true if cache is still valid, false if expired
     */
    public static boolean isCacheValid(AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String adPlatformType = adLoader.getPositionId();
        
        // Get last load time for this loader
        Long lastLoadTime = lastLoadTimes.get(adPlatformType);
        if (lastLoadTime == null) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        
        // Get cache duration in milliseconds
        Integer cachedValueSeconds = getCachedValue(adLoader, true);
        long cacheDurationMs = cachedValueSeconds != null ? cachedValueSeconds * 1000L : 0;
        
        // Calculate time elapsed since last load
        long timeElapsed = SystemClock.elapsedRealtime() - lastLoadTime;
        
        // Check if cache is still valid
        boolean isValid = timeElapsed <= cacheDurationMs;
        
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234908L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }
    
    /**
     * Record the current load time for the given ad loader
     * 
     * @param adLoader The ad loader
     */
    public static void recordLoadTime(AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String adPlatformType = adLoader.getPositionId();
        lastLoadTimes.put(adPlatformType, SystemClock.elapsedRealtime());
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234908L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Update the ad config and cache it
     * 
     * @param config The ad config
     */
    public static void updateConfig(AdConfig7 config) {
        final long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedConfigs.clear();
        
        if (config != null && config.impressionLimits != null) {
            for (AdConfig7.ImpressionLimit limit : config.impressionLimits) {
                Map<String, AdConfig7.PlatformLimit> platformConfigs = new HashMap<>();
                
                for (AdConfig7.PlatformLimit platformLimit : limit.platformLimits) {
                    platformConfigs.put(platformLimit.limitedPlatform, platformLimit);
                }
                
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + limit.adPositionType);
                cachedConfigs.put(limit.adPositionType, platformConfigs);
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234908L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
