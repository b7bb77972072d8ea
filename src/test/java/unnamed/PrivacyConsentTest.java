/*
 * Launches MainActivity and follows the privacy consent flow through log lines under the tag
 * "MainActivity". Setup alone should log step 0. Pressing the dialog's positive button and then
 * idling the looper should add step 1 and the done line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Privacy consent at launch: MainActivity asks PrivacyManager.checkAndShowPrivacy; on a first start without network (the
 * login answers at once) the consent dialog shows (step 0); agreeing remembers the consent, reports step 1 and onDone.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Test
    public void launchShowsConsentAndAgreeingLetsLaunchGoOn() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Arrays.asList("privacy consent step 0"), consentLog());

        // The positive button is the agree choice, and idling runs the work it posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("privacy consent step 0", "privacy consent step 1",
                "privacy consent done: launch goes on"), consentLog());
        assertTrue(PrivacyManager.getInstance().isLoggedOut());
    }

    /**
     * Keeps only the messages that start with "privacy consent", in logged order, so other launch
     * logs under the same tag don't break the list comparison.
     */
    private static List<String> consentLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            if (item.msg.startsWith("privacy consent")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }
}
