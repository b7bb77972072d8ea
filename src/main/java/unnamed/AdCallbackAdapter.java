/*
 * Maps each component callback onto the other names pages use, in a fixed order: onLoad calls
 * onLoaded then onAdReady, onClose calls onClosed then onAdClosed, and onFailed calls onFailure
 * then onAdError. onReward, onStart, onComplete, onSkip, onExpired, onPause and onResume forward
 * nothing.
 */
package unnamed;

/**
 * 基础库广告组件的回调，全部空实现，按需覆盖。
 * 组件发出 onLoad/onShow/onImpression/onClick/onClose/onFailed/onLoadError 等，
 * 各页面用的其他叫法在这里接上。
 */
public class AdCallbackAdapter {

    /**
     * A subclass that overrides onLoad itself without calling super stops both aliases from
     * firing. The same holds for every forwarding method here.
     */
    public void onLoad() {
        onLoaded();
        onAdReady();
    }

    public void onShow() {
        onShown();
    }

    public void onImpression() {
        onAdExposed();
    }

    public void onClick() {
        onAdClicked();
    }

    public void onClose() {
        onClosed();
        onAdClosed();
    }

    public void onFailed(String message) {
        onFailure(message);
        onAdError(message);
    }

    public void onLoadError(LabeledCount error) {
        onError(error);
    }

    public void onReward() {
    }

    public void onStart() {
    }

    public void onComplete() {
    }

    public void onSkip() {
    }

    public void onExpired() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onLoaded() {
    }

    public void onAdReady() {
    }

    public void onShown() {
    }

    public void onAdExposed() {
    }

    public void onAdClicked() {
    }

    public void onClosed() {
    }

    public void onAdClosed() {
    }

    public void onFailure(String message) {
    }

    public void onAdError(String message) {
    }

    public void onError(LabeledCount error) {
    }
}
