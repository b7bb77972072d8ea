package unnamed;

/** Told whether the device query id (SdkBootstrap) came back, and which. */
public interface NadusLoader {
    void onQueryIdResult(boolean valid, String queryId);
}
