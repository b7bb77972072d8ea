package unnamed;

import static org.junit.Assert.assertEquals;

import com.syvetor.main.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * ActivityTracker3, which QuizApplication registers with the ad SDK's config (whose launch activity, MainActivity,
 * is the one AdSessionTracker counts sessions of): the app coming to the foreground and going to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackingTest {

    private final List<Integer> states = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onState(ActivityStateEvent event) {
        states.add(event.state);
    }

    @Test
    public void foregroundAndBackgroundArePosted() {
        EventBus.getDefault().register(this);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(controller.get(), ActivityTracker3.getCurrentActivity());
        controller.pause().stop();
        assertEquals(List.of(1, 2), states);
        EventBus.getDefault().unregister(this);
    }
}
