/*
 * Boots the real Application and launcher activity under Robolectric with native graphics, then
 * records what came up. It prints a tree of the first screen's views, MainActivity's log lines and
 * the title of any alert dialog that is showing, and it saves a PNG of the content view. Alongside
 * this, it checks the ad preload the Application starts: the preload is running before the main
 * looper has run, and it has ended within about ten seconds of polling. At the end the activity is
 * taken through pause, stop and destroy, so its lifecycle is closed.
 */
package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldezo.qtbl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AdPreloadManager;

/**
 * The app's start: the manifest's Application and launcher activity come up under Robolectric.
 * Also the README's start command: it prints what the first screen shows, MainActivity's log (where the privacy
 * consent ends), the dialog on top and where the ad preload ends, and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherStartsAndShowsMainScreen() throws Exception {
        // The manifest's Application class must be the one Robolectric created, or the preload
        // checks below would not be testing its start.
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuizApplication);
        // the ad SDK's start (AdService.preInit) began the ad preload (nothing has run the main looper yet)
        AdPreloadManager preload = AdPreloadManager.getInstance();
        assertTrue(preload.isPreloading());
        // setup() runs create, start, postCreate, resume and visible, so the decor view holds the
        // laid-out first screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(root.findViewById(R.id.main_content));
        StringBuilder tree = new StringBuilder("First screen of ").append(activity.getClass().getName()).append(":\n");
        describe(root, 0, tree);
        System.out.println(tree);
        // ShadowLog keeps its logs by tag, and only the lines logged under MainActivity are
        // printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            System.out.println("MainActivity: " + item.msg);
        }
        // This is null when no alert dialog was built; a dialog that was built and then dismissed
        // also prints as none.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog shown: " + (dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle() : "none"));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        View content = activity.findViewById(android.R.id.content);
        // Math.max(1, …) keeps createBitmap from failing when the content has not been laid out
        // and measures 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()),
                Bitmap.Config.ARGB_8888);
        content.draw(new android.graphics.Canvas(bitmap));
        // PNG is lossless, so the quality value has no effect; try-with-resources closes the
        // stream when the block ends.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "main.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // its config request goes to a hidden address and fails; the error path ends the preload
        for (int i = 0; i < 200 && preload.isPreloading(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(preload.isPreloading());
        System.out.println("Ad preload (AdService.preInit -> AdPreloadManager.startPreload): its config request failed, "
                + "the error path ended the preload");
        controller.pause().stop().destroy();
    }

    /**
     * Appends one line per view: an indent of two spaces per depth, the class name, the resource
     * entry name or raw id, quoted text for a TextView, and a hidden mark for anything not
     * VISIBLE. It then recurses into the children in order.
     */
    private static void describe(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids made at runtime have no resource entry, so getResourceEntryName throws and the
            // raw number is printed instead.
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // GONE and INVISIBLE both print as hidden.
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
