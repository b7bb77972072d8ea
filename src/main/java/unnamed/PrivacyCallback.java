package unnamed;

/** Told how the privacy consent steps at start went (PrivacyManager.checkAndShowPrivacy, LaunchController). */
public interface PrivacyCallback {
    void onStep(int step);

    void onDone();
}
