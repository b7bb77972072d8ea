/*
 * Tests the main business service's duties, reached the way MainActivity reaches it: through its
 * ARouter route. Each test calls one service method and reads back the state it changed, whether
 * in the UserGroupTestManager, UsageStore or BooleanStore singletons or in an activity's window
 * flags.
 */
package com.syvetor.answer.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BooleanStore;
import unnamed.TokenUtils;
import unnamed.UsageStore;

/** The main business service's duties, reached as MainActivity reaches it: through its ARouter route. */
@RunWith(RobolectricTestRunner.class)
public class MainBusinessServiceTest {

    private final IMainBusinessService service =
            (IMainBusinessService) ARouter.getInstance().build(MainActivity.MAIN_SERVICE_PATH).navigation();

    @Test
    public void userGroupConfigReachesTheGroupChecks() throws Exception {
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        // the config's keys are hidden strings, which are "" in this build: all three lists get the one value
        service.handleUserGroupConfig(new JSONObject().put("", new JSONObject().put("", "3")));
        // The primary and tertiary lists both read back the single value given in the config.
        assertEquals("3", groups.getPrimaryGroupList());
        assertEquals("3", groups.getTertiaryGroupList());
        // After a null config the secondary list still reads "3", so the values from the earlier
        // call are kept.
        service.handleUserGroupConfig(null);
        assertEquals("3", groups.getSecondaryGroupList());
        // no device id before the consent flag: the check digit is invalid and no group matches
        assertEquals(String.valueOf(TokenUtils.currentCheckDigit()).equals("3"), groups.isPrimaryGroupMatch());
        // A null group does not match.
        assertFalse(groups.matchesGroup(null));
    }

    @Test
    public void statusBarHidesAndShows() {
        // setup() runs the activity through create, start and resume, so its window exists before
        // the flags are read.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        service.hideStatusBar(activity);
        // Masking with FLAG_FULLSCREEN keeps only that bit: nonzero means hideStatusBar set it,
        // and zero below means showStatusBar cleared it.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        service.showStatusBar(activity);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void theQuizFragmentRouteGivesTheQuizFragment() {
        // This is the same route QuizPage navigates to get the quiz screen's fragment.
        assertTrue(ARouter.getInstance().build("/Answer/AnswerMainFragment").navigation() instanceof VideoWebViewFragment);
    }

    @Test
    public void usageResetClearsTheRecordAndTheFlag() {
        // A record and a true flag are put in place first, so the checks below prove the reset
        // changed both.
        UsageStore.INSTANCE.recordUsage();
        BooleanStore.INSTANCE.setValue(true);
        service.resetUsageState(null);
        assertNull(UsageStore.INSTANCE.loadRecord());
        // The check is against Boolean.FALSE rather than null, so the flag must be set to false,
        // not removed.
        assertEquals(Boolean.FALSE, BooleanStore.INSTANCE.getValue());
    }
}
