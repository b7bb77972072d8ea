/*
 * Static wrappers that pass each call, with its arguments unchanged, to the DebugDispatcher
 * singleton and measure wall-clock time around it with System.currentTimeMillis.
 */
package unnamed;

import java.util.List;

public class TimedCalls {
    public static void forwardTimed(int maxCount, int intervalInHours, int maxImpressions, List<String> highLayerPlacementList) {
        long startTime = System.currentTimeMillis();
        // Passes the count, the interval in hours, the impression limit and the placement list
        // straight to dispatchLimits.
        DebugDispatcher.getInstance().dispatchLimits(maxCount, intervalInHours, maxImpressions, highLayerPlacementList);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234870L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int queryTimed(String adType, String source, String placement, boolean isOnline, boolean needCheck) {
        long startTime = System.currentTimeMillis();
        // The int from decide is returned as is; this is the only wrapper that returns a result.
        int n = DebugDispatcher.getInstance().decide(adType, source, placement, isOnline, needCheck);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234870L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return n;
    }

    public static void sendTimed(String adType, String source, String placementId, int storageMode, String ext) {
        long startTime = System.currentTimeMillis();
        // Passes the storage mode and the ext string through to dispatchRecord untouched.
        DebugDispatcher.getInstance().dispatchRecord(adType, source, placementId, storageMode, ext);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234870L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void removeTimed(String adType, String source, String placementId) {
        long startTime = System.currentTimeMillis();
        // Forwards the three identifiers to dispatchEvent.
        DebugDispatcher.getInstance().dispatchEvent(adType, source, placementId);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234870L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
