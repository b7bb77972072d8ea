package unnamed;

import android.os.SystemClock;

/**
 * Counts the time the app spends in the foreground (AppLifecycleManager: resume when the first
 * activity starts, stop when the last one stops).
 */
public class UsageTracker {
    private static final UsageTracker INSTANCE = new UsageTracker();

    private long resumedAt = -1;
    private long foregroundMillis;

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (resumedAt >= 0) {
            foregroundMillis += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1;
        }
    }
}
