/*
 * A lazily created shared dispatcher that fans ad-control calls out to a chain of TaskSource
 * strategies: a RateLimitedReporter, then a FrequencyCapController. decide asks each strategy in
 * that order and returns the first positive status. dispatchRecord and dispatchEvent pass the same
 * arguments to every strategy. dispatchLimits sends each part of the configuration to the strategy
 * whose concrete type uses it. saveLog forwards to LogUtil under a prefixed tag. The list is
 * filled only in the constructor, so the order of the chain is fixed for the life of an instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DebugDispatcher {
    private static volatile DebugDispatcher instance;
    /**
     * Order matters: the rate limiter is asked before the frequency cap, so a positive answer from
     * the first means the second is never consulted by decide.
     */
    private ArrayList<TaskSource> strategies = new ArrayList<>();

    public DebugDispatcher() {
        strategies.add(new RateLimitedReporter());
        strategies.add(new FrequencyCapController());
    }

    /**
     * Reads the volatile field once without locking. When that read sees null, it builds a
     * dispatcher while holding the class lock and publishes it through the volatile field.
     */
    public static DebugDispatcher getInstance() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        DebugDispatcher result = instance;
        if (result == null) {
            synchronized (DebugDispatcher.class) {

                try {
                    if (result == null) {
                        result = new DebugDispatcher();
                        instance = result;
                    }
                } catch (Throwable e) {
                    elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;

                }
            }
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The loop stops at the first strictly positive status, taking strategies in list order; zero
     * or negative values count as no objection. For example, 0 from the rate limiter and 2 from
     * the frequency cap gives 2. If every strategy returns 0 or less, the result is 0, so negative
     * values never reach the caller.
     */
    public int decide(String adType, String source, String placement, boolean isOnline, boolean needCheck) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        Iterator iterator = strategies.iterator();

        while (iterator.hasNext()) {
            TaskSource item = (TaskSource) iterator.next();
            int flowCheck = item.checkStatus(adType, source, placement, isOnline, needCheck);
            if (flowCheck > 0) {
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return flowCheck;
            }
        }

        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * There is no early exit: every strategy records the load. An exception thrown by the first
     * strategy stops the second from recording.
     */
    public void dispatchRecord(String adType, String source, String placementId, int storageMode, String ext) {
        long startTime = System.currentTimeMillis();
        Iterator iterator = strategies.iterator();

        while (iterator.hasNext()) {
            TaskSource item = (TaskSource) iterator.next();
            item.recordLoad(adType, source, placementId, storageMode, ext);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * maxCount and intervalInHours reach only RateLimitedReporter. maxImpressions and the
     * high-layer list reach only FrequencyCapController. A strategy of any other type would get
     * nothing.
     */
    public void dispatchLimits(int maxCount, int intervalInHours, int maxImpressions, List<String> highLayerPlacementList) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        Iterator iterator = strategies.iterator();

        while (iterator.hasNext()) {
            TaskSource iAdControlSource = (TaskSource) iterator.next();
            if (iAdControlSource instanceof RateLimitedReporter) {
                ((RateLimitedReporter) iAdControlSource).configure(maxCount, intervalInHours);
            } else if (iAdControlSource instanceof FrequencyCapController) {
                ((FrequencyCapController) iAdControlSource).updateConfig(maxImpressions, highLayerPlacementList);
            }
        }

        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Every strategy is told about the event, in list order.
     */
    public void dispatchEvent(String adType, String source, String placementId) {
        long startTime = System.currentTimeMillis();
        Iterator iterator = strategies.iterator();

        while (iterator.hasNext()) {
            TaskSource item = (TaskSource) iterator.next();
            item.recordEvent(adType, source, placementId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void saveLog(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        // The tag given to LogUtil is a fixed prefix joined to the caller's tag.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
