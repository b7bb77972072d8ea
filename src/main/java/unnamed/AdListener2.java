package unnamed;

/**
 * 带展示、曝光与事件回调的广告监听。
 */
public interface AdListener2 extends AdListener {
    default void onAdExposed() {
    }

    default void onAdShown() {
    }

    default void onAdStarted() {
    }

    default void onAdCompleted() {
    }

    default void onAdReward() {
    }

    default void onAdDismissed() {
    }

    default void onAdData(AdData2 data) {
    }

    default void onAdItemClicked(TypedLabel label) {
    }

    default void onAdItemClosed(TypedLabel label) {
    }

    default void onAdInfo(TypedLabel label) {
    }

    default void onAdError(TypedLabel label) {
    }

    default void onEvent(TypedLabel label) {
    }
}
