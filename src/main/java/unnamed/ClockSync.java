/*
 * Estimates server time on the device by storing a server timestamp together with the monotonic
 * elapsed-realtime reading taken at the same moment. Later reads add the time elapsed since then
 * to that timestamp. Until setServerTime has been called, getServerTime falls back to the device
 * wall clock. isSameCutoffDay groups timestamps into days that roll over at a fixed hour, measured
 * on days counted from the epoch.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ClockSync {
  private static final long ONE_HOUR_MS = TimeUnit.HOURS.toMillis(1);
  private static final long ONE_DAY_MS = TimeUnit.DAYS.toMillis(1);
  // Times at or after this hour of the day count toward the next day.
  private static final long DAILY_CUTOFF_HOUR = 16;
  /**
   * Integer.MIN_VALUE marks "not yet synced"; getServerTime checks both fields against it before
   * using them.
   */
  private static long syncBaseTime = Integer.MIN_VALUE;
  private static long syncElapsedRealtime = Integer.MIN_VALUE;
  
  public static void setServerTime(long timeMs) {
    long startTime = System.currentTimeMillis();
    syncBaseTime = timeMs;
    // elapsedRealtime is monotonic and ignores wall-clock changes, so later differences measure
    // only the time passed since this sync.
    syncElapsedRealtime = SystemClock.elapsedRealtime();
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1703229235338L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    } 
    return;
  }
  
  public static boolean isSameCutoffDay(long previousTime, long newTime) {
    long startTime = System.currentTimeMillis();
    // Example: previous = 1 day + 17h floors to day 1, and hour 17 >= 16 moves it to day 2; new =
    // 2 days + 3h stays on day 2, so the result is true.
    long previousDay = (previousTime / ONE_DAY_MS) * ONE_DAY_MS;
    long newDay = (newTime / ONE_DAY_MS) * ONE_DAY_MS;
    if (((previousTime % ONE_DAY_MS) / ONE_HOUR_MS) >= DAILY_CUTOFF_HOUR)
      previousDay += ONE_DAY_MS; 
    if (((newTime % ONE_DAY_MS) / ONE_HOUR_MS) >= DAILY_CUTOFF_HOUR)
      newDay += ONE_DAY_MS; 
    boolean sameDay = (previousDay == newDay);
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1703229235338L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return sameDay;
  }
  
  public static long getServerTime() {
    long startTime = System.currentTimeMillis();
    if (syncBaseTime != Integer.MIN_VALUE && syncElapsedRealtime != Integer.MIN_VALUE) {
      // The server time advances with real elapsed time: a base of 1000 synced 500 ms ago yields
      // 1500.
      long sinceSync = SystemClock.elapsedRealtime() - syncElapsedRealtime;
      long serverTime = syncBaseTime + sinceSync;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1703229235338L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } 
      return serverTime;
    } 
    // Reached only before any sync, so the result is plain device time.
    long now = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1703229235338L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    } 
    return now;
  }
}
