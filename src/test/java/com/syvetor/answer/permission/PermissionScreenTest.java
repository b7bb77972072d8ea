package com.syvetor.answer.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PreferenceStore2;

/**
 * The main business service's permission check drives the permission screen, which answers the callback and
 * remembers a denial for 24 hours. The screen's own asking stops at a span over a hidden (empty) text in onCreate,
 * so the system's answers are handed to the screen as the permission dispatcher hands them.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override public void onRequestStart() { answers.add("start"); }
        @Override public void onGranted() { answers.add("granted"); }
        @Override public void onDenied() { answers.add("denied"); }
    };
    private final IMainBusinessService service =
            (IMainBusinessService) ARouter.getInstance().build(MainActivity.MAIN_SERVICE_PATH).navigation();

    @Test
    public void theSystemsAnswerGoesToTheCaller() {
        service.checkPermission(callback);
        Robolectric.buildActivity(AnswerCheckPermissionActivity.class).get()
                .onRequestPermissionsResult(1, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("start", "granted"), answers);

        service.checkPermission(callback);
        AnswerCheckPermissionActivity screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class).get();
        screen.onRequestPermissionsResult(1, new String[0], new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("start", "granted", "start", "denied"), answers);
        assertTrue(screen.isFinishing());
        assertTrue(AnswerCheckPermissionActivity.needRequestPermission(app)); // "never ask again" is not remembered
    }

    @Test
    public void aDenialIsAnsweredAndRememberedFor24Hours() throws Exception {
        service.checkPermission(callback);
        Robolectric.buildActivity(AnswerCheckPermissionActivity.class).get().onStorageNotPhoneStateDenied();
        assertEquals(List.of("start", "denied"), answers);

        for (int i = 0; i < 100 && AnswerCheckPermissionActivity.needRequestPermission(app); i++) {
            Thread.sleep(20); // the denial is stored on a background thread
        }
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(app));
        service.checkPermission(callback); // not asked again within the 24 hours
        assertEquals(List.of("start", "denied", "granted"), answers);
        ActivityController<AnswerCheckPermissionActivity> reopened =
                Robolectric.buildActivity(AnswerCheckPermissionActivity.class).create();
        assertTrue(reopened.get().isFinishing()); // opened anyway, it answers at once
        assertEquals("denied", answers.get(answers.size() - 1));
        reopened.destroy();

        // a denial 25 hours old no longer holds the asking back (its key is a hidden string, "" here)
        PreferenceStore2 store = PreferenceStore2.forSession(app);
        store.putLong("", System.currentTimeMillis() - 25 * 3600 * 1000L);
        store.commit2();
        assertTrue(AnswerCheckPermissionActivity.needRequestPermission(app));
    }
}
