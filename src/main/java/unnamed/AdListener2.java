/*
 * Widens AdListener with exposure, reward, dismissal, data, error and event callbacks, all empty
 * by default. Three inherited callbacks are rerouted to the new names, so an implementer may
 * override either name. Overriding the old name, though, skips the new one.
 */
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

    /** 加载链回调的是 AdListener 的名字：展示、奖励、播完即本接口的 onAdShown、onAdReward、onAdCompleted */
    @Override
    default void onAdShowed() {
        onAdShown();
    }

    @Override
    default void onAdComplete() {
        onAdCompleted();
    }

    @Override
    default void onAdRewarded(Object bundle) {
        // The bundle is dropped here, so an implementer that needs it overrides onAdRewarded
        // instead.
        onAdReward();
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

    /** 展示失败：广告位的监听先记下，再作为 onAdError 交给调用方。 */
    default void onAdShowFailed(TypedLabel label) {
        onAdError(label);
    }

    default void onEvent(TypedLabel label) {
    }
}
