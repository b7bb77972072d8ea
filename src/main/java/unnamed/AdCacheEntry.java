/*
 * Wraps an ad loader together with the elapsed-realtime moment it was cached, and both ranks and
 * expires such cached entries. Entries are built through create or createNow, which also stamp
 * that moment onto the loader, so isExpired can later rebuild a temporary entry from the loader
 * alone and ask it isTimedOut. comparePriority, which compareTo uses, orders entries so that a
 * negative result puts this entry first: eCPM decides first, then priority, weight and hash code.
 * isTimedOut picks a timeout in minutes, compares it with the time since caching, and may fall
 * back to the loader's own timeout when a manager reports that the ad can still be shown.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * The natural order comes from comparePriority, so sorting a collection of entries puts the one to
 * serve first; because Comparable is raw, compareTo with any argument that is not an entry throws
 * ClassCastException.
 */
public class AdCacheEntry implements Comparable {
    public final AdLoader loader;
    private boolean used;
    /**
     * Read as milliseconds on the same clock as SystemClock.elapsedRealtime, since isTimedOut and
     * getRemainingTime subtract it from that clock; a value taken from another clock would give
     * meaningless ages.
     */
    private final long createdAt;
    private final String logTag;

    private AdCacheEntry(AdLoader loader, long createdAt) {
        this.loader = loader;
        this.createdAt = createdAt;
        // Stamping the loader lets isExpired recover the time later without holding this entry;
        // every create call therefore overwrites any earlier cache time stored on the same loader.
        loader.setCacheTime(createdAt);
        this.used = false;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    public static AdCacheEntry create(AdLoader loader, long createdAt) {
        long startTime = System.currentTimeMillis();
        AdCacheEntry adCacheEntry = new AdCacheEntry(loader, createdAt);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheEntry;
    }

    public static AdCacheEntry createNow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Stamps with elapsedRealtime, the same clock isTimedOut reads, so a fresh entry starts at
        // age zero.
        AdCacheEntry adCacheEntry = create(loader, SystemClock.elapsedRealtime());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheEntry;
    }

    public static boolean isExpired(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader, or one whose cache time is zero because it was never stamped, counts as
        // not expired, so callers get false rather than an exception.
        if (loader == null || loader.getCacheTime() == 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234932L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The temporary entry re-stamps the loader with the value it already holds, so this
            // call leaves the loader unchanged apart from whatever isTimedOut itself does.
            boolean timedOut = create(loader, loader.getCacheTime()).isTimedOut();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234932L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timedOut;
        }
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long value = createdAt;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int comparePriority(AdCacheEntry other) {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = this.loader;
        AdLoader otherLoader = other.loader;
        // The same loader instance returns 0 at once, so an entry compared with itself, or with
        // another entry wrapping that loader, is equal.
        if (currentLoader == otherLoader) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234932L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Applies when both loaders share any one of the three bidding flags; the higher eCPM
        // sorts first, so 12.5 against 8.0 returns -1.
        if ((currentLoader.isBidding() && otherLoader.isBidding()) || (currentLoader.isServerBidding() && otherLoader.isServerBidding()) || (currentLoader.isClientBidding() && otherLoader.isClientBidding())) {
            if (currentLoader.getEcpm() > otherLoader.getEcpm()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234932L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (currentLoader.getEcpm() < otherLoader.getEcpm()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234932L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // With equal eCPM, the earlier createdAt sorts first (1000 against 2000 gives -1);
            // hash codes break exact ties, and since hash codes can collide, distinct loaders may
            // still compare as 0.
            int result = createdAt != other.getCreatedAt() ? Long.compare(createdAt, other.getCreatedAt()) : Integer.compare(currentLoader.hashCode(), otherLoader.hashCode());
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234932L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Outside a shared bidding kind, eCPM still decides when at least one loader has priority
        // 0 and the eCPMs differ; priority 0 at eCPM 5 against priority 3 at eCPM 9 returns 1,
        // putting the other entry first.
        if ((isUsable(currentLoader) || isUsable(otherLoader)) && currentLoader.getEcpm() != otherLoader.getEcpm()) {
            int result = currentLoader.getEcpm() > otherLoader.getEcpm() ? -1 : 1;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234932L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Otherwise the lower priority number sorts first, then the lower weight, and the hash
        // code comes last.
        if (currentLoader.getPriority() < otherLoader.getPriority()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234932L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (currentLoader.getPriority() > otherLoader.getPriority()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234932L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (currentLoader.getWeight() < otherLoader.getWeight()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234932L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (currentLoader.getWeight() > otherLoader.getWeight()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234932L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int result = Integer.compare(currentLoader.hashCode(), otherLoader.hashCode());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getUsed() {
        long startTime = System.currentTimeMillis();
        boolean value = used;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public int compareTo(Object obj) {
        long startTime = System.currentTimeMillis();
        // Delegates to comparePriority after the cast, so the ordering rules live in one place.
        int result = comparePriority((AdCacheEntry) obj);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTimedOut() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.loader;
        boolean usable = isUsable(loader);
        int effectiveTimeoutMinutes;
        // The snapshot's bidCacheTime replaces the loader's timeout only for priority-0 loaders
        // while the force-refresh flag is on; without a snapshot, the loader's own minutes apply.
        if (usable && FeatureFlags2.getInstance().shouldForceRefresh()) {
            if (AdPositionStore.loadAdSourceSnapshot() != null) {
                effectiveTimeoutMinutes = AdPositionStore.loadAdSourceSnapshot().bidCacheTime;
            } else {
                effectiveTimeoutMinutes = loader.getCacheTimeoutMinutes();
            }
        } else {
            effectiveTimeoutMinutes = loader.getCacheTimeoutMinutes();
        }
        long elapsedRealtime = SystemClock.elapsedRealtime() - createdAt;
        // Minutes become milliseconds, so 30 becomes 1,800,000; an entry exactly that old already
        // counts as timed out because the test is >=.
        boolean isTimedOut = elapsedRealtime >= TimeUnit.MINUTES.toMillis(effectiveTimeoutMinutes);
        LogUtil.debugChunked(logTag, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() 
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() 
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) 
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + usable 
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsedRealtime / 1000) 
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + effectiveTimeoutMinutes
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoadManager mainManager = loader.getLoadManager();
        // Only a timed-out priority-0 entry gets a second check; if the responsible manager still
        // reports that it can show the loader, the verdict is recomputed against the loader's own
        // timeout.
        if (isTimedOut && usable) {
            boolean canShow;
            // Without a manager, or for these manager kinds, only the owner manager is asked
            if (mainManager == null || mainManager.isSplash() || mainManager.isInterstitial() || mainManager.isRewardVideo() || mainManager.isFullVideo() || mainManager.isFeed() || mainManager.isBanner()) {
                canShow = loader.getOwnerManager() != null && loader.getOwnerManager().canShow(loader);
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
            } else {
                // For other manager kinds the owner manager is preferred and the load manager is
                // the fallback; with neither, canShow is false and the first verdict stands.
                AdLoadManager targetManager = (loader.getOwnerManager() != null)
                    ? loader.getOwnerManager()
                    : loader.getLoadManager();

                canShow = targetManager != null && targetManager.canShow(loader);
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
            }

            if (canShow) {
                int baseTimeoutMinutes = loader.getCacheTimeoutMinutes();
                // This can reverse the first verdict: with a 10-minute snapshot time, a 30-minute
                // loader timeout and an age of 15 minutes, the first check says timed out and this
                // one says not.
                isTimedOut = elapsedRealtime >= TimeUnit.MINUTES.toMillis(baseTimeoutMinutes);
                LogUtil.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseTimeoutMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + isTimedOut
                );
            } else {
                LogUtil.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + effectiveTimeoutMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isTimedOut) {
            // A timed-out entry whose priority is not 0 gets no second check; this branch only
            // logs before the true result is returned.
            LogUtil.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + effectiveTimeoutMinutes
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTimedOut;
    }

    private boolean isUsable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Here usable means only non-null with priority exactly 0; no load or show state is
        // checked.
        boolean result = loader != null && loader.getPriority() == 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only stores the flag; within this class, getUsed alone reads it, so it affects neither
     * ordering nor expiry.
     */
    public void setUsed(boolean used) {
        long startTime = System.currentTimeMillis();
        this.used = used;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        long timePassed = SystemClock.elapsedRealtime() - createdAt;
        // Uses the loader's own timeout only, never the snapshot value isTimedOut may choose, so
        // for priority-0 entries under force refresh the two can disagree; the 60L factor widens
        // the math to long before multiplying.
        long optimalTimeoutMs = loader.getCacheTimeoutMinutes() * 60L * 1000L;
        // Clamped at zero, so a 30-minute timeout at an age of 31 minutes gives 0 rather than a
        // negative value.
        long remaining = Math.max(0L, optimalTimeoutMs - timePassed);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The load manager's position id is added only when a load manager exists; otherwise an
        // empty string takes its place.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getCodeId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + '}'
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionId())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234932L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
