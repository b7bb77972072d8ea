package unnamed;

/** The app's answer to the ad SDK's per-platform switch question (SettingsLoader), kept in AdConfig3. */
public interface ConfigCallbackHost {

    void fetchConfig(AdPlatformConfig adPlatformConfig, ResultCallback callback);

    /** LoginManager's form of the same question: the answer comes as a flag. */
    default void handleLogin(AdPlatformConfig config, FlagListener listener) {
        fetchConfig(config, result -> listener.onFlagResult(Boolean.TRUE.equals(result)));
    }

    interface FlagListener {
        void onFlagResult(boolean flag);
    }
}
