package unnamed;

/** Current time as the server sees it (ClockSync keeps the offset). */
public class TimeProvider {
    private static final TimeProvider INSTANCE = new TimeProvider();

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public long getServerTimeMillis() {
        return ClockSync.getServerTime();
    }

    public long currentTimeMillis() {
        return ClockSync.getServerTime();
    }
}
