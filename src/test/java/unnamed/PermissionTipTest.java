/*
 * Drives PermissionTipHelper and AutoStartHelper under Robolectric. The first test shows a tip and
 * advances the main looper past the delayed start. It builds the started PermissionTipActivity
 * from that intent and checks its text, then cancels and expects the activity to finish. The
 * second test makes an intent with an empty action resolvable and expects AutoStartHelper to start
 * it from the application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Permissions: PermissionTipHelper shows the tip screen half a second after asking, and closes it on cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionTipTest {

    @Test
    public void tipIsShownThenClosedOnCancel() {
        Application app = RuntimeEnvironment.getApplication();
        SdkBootstrap2.init(app, null);
        PermissionTipHelper helper = new PermissionTipHelper();

        helper.showTip("Storage lets you save answers");
        // 600 ms is just over the half-second delay, so the tip's start has already happened when
        // the next line reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());

        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup().get();
        // The tip's message is read as the first child of the activity's content view.
        TextView text = (TextView) ((ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Storage lets you save answers", text.getText().toString());

        // Cancelling goes through the helper, not the activity, and idling then runs whatever
        // finish it posts.
        helper.cancelTip();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void autoStartFallsBackToItsPlainSettingsScreenFromTheAppContext() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, a start that no activity resolves fails instead of being
        // recorded.
        shadowOf(app).checkActivities(true);
        // Registers a resolver for an intent with an empty action so that this one intent can
        // start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(""), new ResolveInfo());
        AutoStartHelper.openAutoStartSettings(app);
        // The empty action shows that the fallback intent, and not some other settings intent, was
        // started.
        assertEquals("", shadowOf(app).getNextStartedActivity().getAction());
    }
}
