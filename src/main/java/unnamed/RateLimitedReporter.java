/*
 * Limits ad loads of one material type within a sliding time window. recordEvent marks an ad/event
 * key as pending, and recordLoad moves a matching pending key into a queue of send timestamps.
 * checkStatus drops expired timestamps and returns 6 when pending plus sent reaches maxCount, and
 * 0 otherwise. Until configure is called with a positive window and a positive count, all three
 * methods do nothing or return 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RateLimitedReporter implements TaskSource {
    /**
     * 统计窗口时长（秒）
     */
    private int windowSeconds;

    /**
     * 统计窗口内的总量: 待发+已发
     */
    private int maxCount;

    /**
     * This holds keys from buildKey for events whose load has not yet been recorded. Because it is
     * a set, repeated recordEvent calls for the same ad and event type count only once.
     */
    private Set pendingKeys;
    /**
     * Holds SystemClock.elapsedRealtime milliseconds, appended in call order so the oldest is
     * first. The monotonic clock keeps wall-clock changes from expiring entries early or late.
     */
    private LinkedList<Long> sendTimes;
    private boolean enabled;

    public RateLimitedReporter() {
        this.windowSeconds = 0;
        this.maxCount = 0;
        this.pendingKeys = new HashSet();
        this.sendTimes = new LinkedList();
        this.enabled = false;
    }

    /**
     * The same adId and eventType always give the same key, which is what lets recordLoad find the
     * entry that recordEvent added.
     */
    private String buildKey(String adId, String eventType) {
        long t = System.currentTimeMillis();
        String key = adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType;
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229234871L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    private void pruneExpired() {
        long t = System.currentTimeMillis();
        // Removes entries from the head while the oldest is at least one window old. It stops at
        // the first entry still inside the window, since later ones are newer. Example: with a 60
        // s window and now = 100000, the entry 30000 (70000 old) is removed and 50000 (50000 old)
        // stays.
        for (Long timestamp = sendTimes.peekFirst();
             timestamp != null && SystemClock.elapsedRealtime() - timestamp >= windowSeconds * 1000;
             timestamp = sendTimes.peekFirst()) {
            sendTimes.poll();
        }
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229234871L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordEvent(String adId, String eventType, String materialType) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long costTime = System.currentTimeMillis() - t;
            if (costTime > 1703229234871L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only events whose materialType equals the fixed value are tracked; all others return
        // without any change.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(materialType)) {
            long costTime = System.currentTimeMillis() - t;
            if (costTime > 1703229234871L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingKeys.add(buildKey(adId, eventType));
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229234871L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordLoad(String adId, String eventType, String materialType, int code, String msg) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long costTime = System.currentTimeMillis() - t;
            if (costTime > 1703229234871L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(materialType)) {
            long costTime = System.currentTimeMillis() - t;
            if (costTime > 1703229234871L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = buildKey(adId, eventType);
        // Only a key that was pending becomes a send timestamp. A load with no earlier recordEvent
        // is not counted, and a second load for the same key adds nothing.
        if (pendingKeys.remove(key)) {
            sendTimes.offer(SystemClock.elapsedRealtime());
        }
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229234871L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否限流：6表示被限流，0表示放过
     */
    @Override
    public int checkStatus(String tag, String eventType, String materialType, boolean needVideo, boolean isOnLoad) {
        long t = System.currentTimeMillis();

        if (!enabled) {
            long costTime = System.currentTimeMillis() - t;
            if (costTime > 1703229234871L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // In this method the eventType argument is the one compared with the fixed value. Any
        // other type returns 0 and is never limited.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
            long costTime = System.currentTimeMillis() - t;
            if (costTime > 1703229234871L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Requests that need video always return 0, whatever the counts are.
        if (needVideo) {
            long costTime = System.currentTimeMillis() - t;
            if (costTime > 1703229234871L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        pruneExpired();
        // Pending and already-sent entries both count. Example: maxCount 5 with 3 timestamps left
        // after pruning and 2 pending keys gives 5 >= 5, so the result is 6.
        int current = sendTimes.size() + pendingKeys.size();
        // The buffer only builds a debug log line from the tag and both counts; it does not affect
        // the result.
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(tag);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(sendTimes.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (current >= maxCount) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());
            long costTime = System.currentTimeMillis() - t;
            if (costTime > 1703229234871L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }

        DebugLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229234871L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * If either value is zero or negative, limiting is disabled. Pending keys and timestamps are
     * kept across calls, and a changed window takes effect at the next prune.
     */
    public void configure(int windowDuration, int maxCount) {
        long t = System.currentTimeMillis();
        this.windowSeconds = windowDuration;
        this.maxCount = maxCount;
        this.enabled = windowDuration > 0 && maxCount > 0;
        DebugLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + windowDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (this.enabled
                        ? StringDecoder.decode(new byte[]{-56, -115, -76, -41, -88, -97}, new byte[]{})
                        : StringDecoder.decode(new byte[]{-56, -76, -121, -37, -81, -99}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1703229234871L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
