/*
 * Fans each incoming ad callback out to a primary listener and then an optional list of extra
 * listeners. Each event builds its own target list, so the extra list is read fresh on every call.
 * Base callbacks reach every target, while the extended ones reach only targets that also
 * implement AdListener2. onAdRequest, onAdStart, onAdStarted, onAdCompleted, onAdItemClicked and
 * onAdItemClosed are not overridden, so on this class they stay empty and reach no target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 转发回调：把每个广告事件依次交给主回调和附加的回调列表。
 */
public class AdListener3 implements AdListener2 {
    private final AdListener listener;
    /**
     * Held by reference rather than copied, so listeners added to this list later are seen by
     * later events.
     */
    private final List<AdListener> listeners;

    public AdListener3(AdListener listener, List<AdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * A null primary or a null list is skipped, so either may be left out; for example, a null
     * primary with two extras yields just those two.
     */
    private List<AdListener> targets() {
        List<AdListener> all = new ArrayList<>();
        if (listener != null) {
            all.add(listener);
        }
        if (listeners != null) {
            all.addAll(listeners);
        }
        return all;
    }

    /**
     * With a plain primary and one AdListener2 extra, only the extra is returned.
     */
    private List<AdListener2> targets2() {
        List<AdListener2> all = new ArrayList<>();
        for (AdListener l : targets()) {
            if (l instanceof AdListener2) {
                all.add((AdListener2) l);
            }
        }
        return all;
    }

    @Override
    public void onAdLoaded() {
        for (AdListener l : targets()) l.onAdLoaded();
    }

    @Override
    public void onAdFailed(String message) {
        for (AdListener l : targets()) l.onAdFailed(message);
    }

    @Override
    public void onAdReady() {
        for (AdListener l : targets()) l.onAdReady();
    }

    @Override
    public void onAdClicked() {
        for (AdListener l : targets()) l.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        for (AdListener l : targets()) l.onAdClosed();
    }

    @Override
    public void onSkippedVideo() {
        for (AdListener l : targets()) l.onSkippedVideo();
    }

    @Override
    public void onAdShow() {
        for (AdListener l : targets()) l.onAdShow();
    }

    @Override
    public void onAdShowed() {
        // Each target's own onAdShowed runs, so an AdListener2 target by default turns it into its
        // onAdShown; this class's onAdShown is not called.
        for (AdListener l : targets()) l.onAdShowed();
    }

    @Override
    public void onAdRewarded(Object bundle) {
        for (AdListener l : targets()) l.onAdRewarded(bundle);
    }

    @Override
    public void onVideoComplete() {
        for (AdListener l : targets()) l.onVideoComplete();
    }

    @Override
    public void onAdComplete() {
        for (AdListener l : targets()) l.onAdComplete();
    }

    @Override
    public void onAdShowFailed(TypedLabel error) {
        // Each target's onAdShowFailed by default calls that target's own onAdError, not this
        // class's, so no target gets the error twice.
        for (AdListener2 l : targets2()) l.onAdShowFailed(error);
    }

    @Override
    public void onAdExposed() {
        for (AdListener2 l : targets2()) l.onAdExposed();
    }

    @Override
    public void onAdShown() {
        for (AdListener2 l : targets2()) l.onAdShown();
    }

    @Override
    public void onAdReward() {
        for (AdListener2 l : targets2()) l.onAdReward();
    }

    @Override
    public void onAdDismissed() {
        for (AdListener2 l : targets2()) l.onAdDismissed();
    }

    @Override
    public void onAdData(AdData2 data) {
        for (AdListener2 l : targets2()) l.onAdData(data);
    }

    @Override
    public void onAdInfo(TypedLabel label) {
        for (AdListener2 l : targets2()) l.onAdInfo(label);
    }

    @Override
    public void onAdError(TypedLabel label) {
        for (AdListener2 l : targets2()) l.onAdError(label);
    }

    @Override
    public void onEvent(TypedLabel label) {
        for (AdListener2 l : targets2()) l.onEvent(label);
    }

    /** AdCacheManager.refresh hands over the cached ads by position type; a caller watching the cache overrides this. */
    public void onCacheChanged(HashMap<Integer, AdCacheEntry> ads) {
    }
}
