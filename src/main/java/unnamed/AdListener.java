/*
 * Callbacks for one ad's life: the five without a body must be implemented, and each default one
 * is an empty hook to override only when needed.
 */
package unnamed;

/**
 * 广告回调：加载、展示、点击、关闭。
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    default void onAdReady() {
    }

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();

    default void onAdShow() {
    }

    default void onAdShowed() {
    }

    default void onAdRewarded(Object bundle) {
    }

    default void onAdRequest() {
    }

    default void onAdStart() {
    }

    default void onAdComplete() {
    }

    default void onVideoComplete() {
    }
}
