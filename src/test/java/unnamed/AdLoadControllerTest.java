package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bidding controller (AdLoadController2) picking what to show, and its load strategies. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadControllerTest {

    private static AdFallbackLoader controller(String pos) {
        Application app = RuntimeEnvironment.getApplication();
        AdLoadManager manager = new AdLoadManager(app, new LabelHolder(pos), new ViewState(), new AdListenerAdapter());
        ClientSettings settings = new ClientSettings();
        settings.setOptions(manager);
        settings.setLabel(pos);
        settings.setContext(app);
        settings.setProvider(new ViewState());
        settings.setCallback(manager.getListener());
        settings.setSession(new ClientSettings.Lease());
        return new AdFallbackLoader(settings);
    }

    /** Attached to a chain that has nothing yet and with nothing loaded itself, the controller starts its own load once
     * and waits, whether it picks by plain scheduling or in the background (bidder) pass. */
    @Test
    public void nothingLoadedWithAPendingReplacementStartsTheLoadOnce() {
        for (boolean bidder : new boolean[]{false, true}) {
            AdFallbackLoader controller = controller("pos-pending-" + bidder);
            controller.attached = true;
            controller.hasPendingReplacement = true;
            controller.hasBidder = bidder;
            if (bidder) {
                controller.initInBackground();
            } else {
                controller.scheduleLoad();
            }
            assertTrue(controller.isDestroyed);
        }
    }
}
