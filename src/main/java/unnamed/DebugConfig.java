package unnamed;

/**
 * The app build's switches: debug on or off and the server environment (a release build: debug off,
 * the production environment, whose name the build keeps hidden). progressManager() is the video
 * player's memory of where each video stopped.
 */
public final class DebugConfig {

    private static final TimingTracker PROGRESS = new TimingTracker() {
        private final java.util.Map<String, Long> positions = new java.util.concurrent.ConcurrentHashMap<>();

        @Override
        public void record(String tag, long duration) {
            if (tag != null) positions.put(tag, duration);
        }

        @Override
        public long getDuration(String tag) {
            Long position = tag == null ? null : positions.get(tag);
            return position == null ? 0 : position;
        }
    };

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static String getEnvironment() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static TimingTracker progressManager() {
        return PROGRESS;
    }
}
