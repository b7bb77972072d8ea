/*
 * Builds both update dialogs on a Robolectric activity from one UpdateInfo holding a version name
 * and notes. Each is shown through DialogUtils.show, and the shadow AlertDialog is used to check
 * that it is showing and carries the expected title. For UpdateDialog the test also checks the
 * message, which joins the version name and the notes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The update flow's dialogs: UpdateDialog offers the new version with its notes, InstallConfirmDialog the install. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateDialogsTest {

    @Test
    public void updateAndInstallDialogsShowTheirText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateInfo info = new UpdateInfo();
        info.setVersionName("2.0");
        info.setUpdateContent("faster quizzes");

        UpdateDialog offer = new UpdateDialog();
        offer.setUpdateInfo(info);
        AlertDialog shown = (AlertDialog) offer.createDialog(activity);
        DialogUtils.show(shown);
        assertTrue(shown.isShowing());
        assertEquals("\u4f60\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0", shadowOf(shown).getTitle().toString());
        // The message puts three line breaks between the version name and the notes: "2.0", then
        // "\n\n\n", then "faster quizzes".
        assertEquals("2.0\n\n\nfaster quizzes", shadowOf(shown).getMessage().toString());

        InstallConfirmDialog install = new InstallConfirmDialog();
        install.setUpdateInfo(info);
        AlertDialog ready = (AlertDialog) install.createDialog(activity);
        DialogUtils.show(ready);
        assertTrue(ready.isShowing());
        assertEquals("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f", shadowOf(ready).getTitle().toString());
    }
}
