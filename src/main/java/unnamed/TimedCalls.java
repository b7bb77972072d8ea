package unnamed;

import java.util.List;

public class TimedCalls {
    public static void forwardTimed(int a, int b, int c, List<String> list) {
        long startTime = System.currentTimeMillis();
        DebugDispatcher.getInstance().dispatchLimits(a, b, c, list);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234870L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int queryTimed(String a, String b, String c, boolean d, boolean e) {
        long startTime = System.currentTimeMillis();
        int n = DebugDispatcher.getInstance().decide(a, b, c, d, e);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234870L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return n;
    }

    public static void sendTimed(String a, String b, String c, int d, String e) {
        long startTime = System.currentTimeMillis();
        DebugDispatcher.getInstance().dispatchRecord(a, b, c, d, e);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234870L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void removeTimed(String a, String b, String c) {
        long startTime = System.currentTimeMillis();
        DebugDispatcher.getInstance().dispatchEvent(a, b, c);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1703229234870L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
