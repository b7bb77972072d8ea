/*
 * Writes one log line for an ad being shown.
 */
package unnamed;

/**
 * 展示事件的记录：写入日志。
 */
public final class EventRecorder {
    /**
     * The tag is decoded once, when the class initializes.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private EventRecorder() {
    }

    /**
     * Joins the ad info and the three timing values with single spaces in argument order. For
     * example, an info that prints as "A" with 10, 25 and 15 logs "A 10 25 15".
     */
    public static void recordShow(AdStatInfo info, long requestUptime, long showUptime, long latency) {
        LogUtil.logInfo(TAG, info + " " + requestUptime + " " + showUptime + " " + latency);
    }
}
