package unnamed;

/** The app's answer to the ad SDK's per-platform switch question (SettingsLoader), kept in AdConfig3. */
public interface ConfigCallbackHost {

    void fetchConfig(AdPlatformConfig adPlatformConfig, ResultCallback callback);

    interface FlagListener {
        void onFlagResult(boolean flag);
    }
}
