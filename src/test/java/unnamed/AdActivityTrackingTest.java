/*
 * Sets a rule that matches app.Activity for the reward-1 key, then creates an activity so the
 * tracker the Application registers can see it. It checks that the match can be released only once
 * and that a click id is reported as seen only on its second recording.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad-activity tracker the Application registers: an ad's activity is matched by its rule once, a click id counts once. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTrackingTest {

    @Test
    public void startedAdActivityIsMatchedOnceAndRepeatedClicksAreSeen() {
        ActivityAdTracker tracker = ActivityAdTracker.getInstance();
        tracker.setActivityRules("reward-1", new ArrayList<>(Collections.singletonList("app.Activity")));

        Robolectric.buildActivity(Activity.class).create();

        assertTrue(tracker.releaseActivity("reward-1"));
        assertFalse(tracker.releaseActivity("reward-1"));
        // recordKeyedEntry returns false the first time a key and click id are recorded, and true
        // once they repeat.
        assertFalse(tracker.recordKeyedEntry("reward-1", "click-1"));
        assertTrue(tracker.recordKeyedEntry("reward-1", "click-1"));
    }
}
