package unnamed;

/** Whether the device query id (SdkBootstrap) came back valid. */
public final class InitStateHolder {

    private static volatile boolean queryIdReady;

    private InitStateHolder() {
    }

    public static void setQueryIdReady(boolean ready) {
        queryIdReady = ready;
    }
}
