/*
 * Decides whether a log tag string is enabled by matching it against a set of active tags, held in
 * one shared instance created through a holder class. The active set starts as a copy of sixteen
 * fixed default tags. excludeTags rebuilds it from the defaults each time and then removes the
 * given tags, and isEnabledFor checks a tag string against whatever set is current.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {

    /**
     * Filled once in the static block; instances copy it and nothing here changes it afterwards.
     */
    private static final Set<LogConfigE> defaultTags = new HashSet<>();

    static {
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Per-instance working set: the only set isEnabledFor reads and excludeTags changes.
     */
    private final Set<LogConfigE> activeTags = new HashSet<>();

    private LogFilter() {
        activeTags.addAll(defaultTags);
    }

    /**
     * Matches by substring, not equality: the tag passes if it contains the value of any active
     * tag anywhere, so an active value with a prefix or suffix added also passes. Null returns
     * false, and every tag returns false once all defaults have been excluded.
     */
    public boolean isEnabledFor(String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703229235316L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (LogConfigE logTag : activeTags) {
            if (tag.contains(logTag.getValue())) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703229235316L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235316L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Exclusions replace rather than accumulate: calling with [A] and then with [B] leaves only B
     * removed. A null or empty array restores all defaults, and tags outside the defaults have no
     * effect.
     */
    public void excludeTags(LogConfigE[] tags) {
        long startTime = System.currentTimeMillis();
        activeTags.clear();
        activeTags.addAll(defaultTags);
        if (tags != null) {
            for (LogConfigE tagBean : tags) {
                activeTags.remove(tagBean);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235316L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LogFilter getInstance() {
        long startTime = System.currentTimeMillis();
        LogFilter logFilter = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235316L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logFilter;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once
     * under its class-initialization lock, so getInstance needs no explicit locking.
     */
    public static class SingletonHolder {
        private static final LogFilter INSTANCE = new LogFilter();

        private SingletonHolder() {
        }

        public static LogFilter getInstance() {
            long startTime = System.currentTimeMillis();
            LogFilter anInstance = INSTANCE;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703229235316L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return anInstance;
        }
    }
}
