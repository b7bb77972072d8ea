package unnamed;

/** The ad SDK's global under the name some of its classes use: the same state as SdkBootstrap2. */
public final class AppContextHolder2 extends SdkBootstrap2 {
    private AppContextHolder2() {
    }
}
