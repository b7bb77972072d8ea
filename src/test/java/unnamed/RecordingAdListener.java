package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A caller's listener for the network tests: each callback a loader hands on is recorded by a short name, in order
 * (the ad's own end, onAdComplete, arrives as AdListener2's onAdCompleted). */
public class RecordingAdListener extends AdListenerAdapter {
    public final List<String> events = new ArrayList<>();

    @Override public void onAdLoaded() { events.add("loaded"); }
    @Override public void onAdFailed(String message) { events.add("failed"); }
    @Override public void onAdShow() { events.add("shown"); }
    /** Some loaders report their show as onAdShowed (AdListener2's onAdShown); AdLoader hands one show on under both names,
     * onAdShow then onAdShowed: that is one "shown". */
    @Override public void onAdShown() { if (events.isEmpty() || !"shown".equals(events.get(events.size() - 1))) events.add("shown"); }
    @Override public void onAdClicked() { events.add("clicked"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void onAdRewarded(Object bundle) { events.add("rewarded"); }
    @Override public void onVideoComplete() { events.add("complete"); }
    @Override public void onAdCompleted() { events.add("completed"); }
}
