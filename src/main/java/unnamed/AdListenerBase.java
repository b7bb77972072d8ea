package unnamed;

/**
 * Base class for listeners that handle UpdateInfo events
 */
public abstract class AdListenerBase {

    /**
     * Handle update information
     * 
     * @param updateInfo The update information to handle
     */
    public abstract boolean onEvent(UpdateInfo updateInfo);

    /**
     * @return whether the listener is blocked
     */
    public abstract boolean isBlocked();

    /**
     * @return whether the listener is ready
     */
    public abstract boolean isReady();
}
