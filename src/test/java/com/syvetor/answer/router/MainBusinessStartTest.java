package com.syvetor.answer.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start reaches the main business service, which asks for the storage permission on its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainBusinessStartTest {

    @Test
    public void startReachesMainServiceAndOpensPermissionScreen() {
        assertTrue(ComponentManager.getInstance().getMainProvider() instanceof AnswerMainBusinessService);

        // what utilcodex's merged UtilsFileProvider does at a device's start; Robolectric starts no provider and keeps the
        // library's app of an earlier test, from which ActivityUtils would open the screen
        Utils.init(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(AnswerCheckPermissionActivity.class.getName(), started.getComponent().getClassName());
    }
}
