package unnamed;

/** Told whether the user agreed to the privacy policy (LaunchController.handleLaunch). */
public interface PrivacyListener {
    void onResult(boolean agreed);

    /** Asked again once an activity is there to show the consent steps. */
    default void onRetry() {
    }
}
