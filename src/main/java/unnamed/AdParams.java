package unnamed;

/**
 * What the app hands the ad SDK at start-up (AnalyticsManager.start): its app id, display mode,
 * log switches, the start-up callback and the activity that ads return to.
 */
public class AdParams {
    public String appId;
    public int displayMode;
    public FlagSet logFlags;
    public AdConfig3.InitCallback callback;
    public Class<?> launchActivity;
}
